package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.view.View;

class ModeClickListener1 implements View.OnClickListener {
	final ColorEffectsClickListener2 host;
	ModeClickListener1(ColorEffectsClickListener2 host) {
		this.host = host;
	}
	@Override
	public void onClick(View v) {
		// Unlike the other mode listeners, mode is assigned before applyColorEffect runs.
		host.frameActivity.mode = 1;host.frameActivity.applyColorEffect();
	}
}
