package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.view.View;

/**
 * Mode listener for mode 4; starts the colour effect first, then records mode.
 */
class ModeClickListener4 implements View.OnClickListener {
	final ColorEffectsClickListener2 host;
	ModeClickListener4(ColorEffectsClickListener2 host) {
		this.host = host;
	}
	@Override
	public void onClick(View v) {
		host.frameActivity.applyColorEffect();host.frameActivity.mode = 4;
	}
}
