/*
 * Switches the editor to the blur panel. It hides any text overlay controls, shows the blur panel,
 * seek bar and label, hides the frame and effect panels and their labels, and then animates the
 * frame menu out and the blur menu in.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.view.View;

class PanelSwitchClickListener implements View.OnClickListener {
	final BlurFrametwo frame;
	PanelSwitchClickListener(BlurFrametwo frame) {
		this.frame = frame;
	}
	@Override
	public void onClick(View v) {
		// The overlay controls are hidden only when a current text exists.
		if(TextActivityfo.currentText!=null)
		{
			BlurFrametwo.textOverlay.hideAllControls();		
		}
		
		frame.blurPanel.setVisibility(View.VISIBLE);
		frame.framePanel.setVisibility(View.INVISIBLE);
		frame.blurSeekBar.setVisibility(View.VISIBLE);
		frame.effectPanel.setVisibility(View.INVISIBLE);
		frame.blurLabel.setVisibility(View.VISIBLE);	
		frame.frameLabel.setVisibility(View.INVISIBLE);
		frame.effectLabel.setVisibility(View.INVISIBLE);
		// The same menuAnimation instance is started on both menus, first on the outgoing one.
		BlurFrametwo.frameMenu.startAnimation(BlurFrametwo.menuAnimation);
		BlurFrametwo.frameMenu.setVisibility(View.INVISIBLE);
		BlurFrametwo.blurMenu.setVisibility(View.VISIBLE);
		BlurFrametwo.blurMenu.startAnimation(BlurFrametwo.menuAnimation);
	}
}
