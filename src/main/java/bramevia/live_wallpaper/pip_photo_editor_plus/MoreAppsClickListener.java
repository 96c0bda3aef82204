/*
 * Opens a market search URI when clicked by building an ACTION_VIEW intent and handing it, with
 * the fragment's activity, to MainActivity1.view. PhotoPickerFragment attaches it to shareButton.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class MoreAppsClickListener 
        implements android.view.View.OnClickListener {

    final PhotoPickerFragment fragment;

    MoreAppsClickListener(PhotoPickerFragment photoPickerFragment) {
        super();
        fragment = photoPickerFragment;
    }

    @Override
    public void onClick(View view) {
        Uri uri = Uri.parse("market://search?q=pub:BrameVia&hl=en");
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(uri);
        MainActivity1.view(fragment.getActivity(), intent);
       
    }
}
