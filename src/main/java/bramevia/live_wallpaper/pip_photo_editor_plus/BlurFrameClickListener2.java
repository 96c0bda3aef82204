package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.view.View;

/**
 * Acts on the static BlurFrametwo.textOverlay, which must be set before the click. The stored
 * activity is not read.
 */
class BlurFrameClickListener2 implements View.OnClickListener {
	final TextActivityfo activity;

	BlurFrameClickListener2(TextActivityfo activity) {
		this.activity=activity;
	}

	@Override
	public void onClick(View v) {
		BlurFrametwo.textOverlay.hideAllControls();
	}
}
