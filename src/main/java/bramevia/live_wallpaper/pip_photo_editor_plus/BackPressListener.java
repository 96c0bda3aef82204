/*
 * Hands a view click to the activity's onBackPressed, the same handler the system Back key calls.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.view.View;

class BackPressListener implements View.OnClickListener {
	final BlurFrame outerFrame;

	BackPressListener(BlurFrame frame) {
		outerFrame = frame;
	}

	@Override
	public void onClick(View v) {
		outerFrame.onBackPressed();

	}
}
