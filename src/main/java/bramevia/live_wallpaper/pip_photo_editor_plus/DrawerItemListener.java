/*
 * Receives a tapped drawer row as its view and adapter position.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.view.View;

public interface DrawerItemListener {
	void onDrawerItemSelected(View view, int position);
}
