package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.view.View;

/**
 * The overlay view of BlurFrametwo's editor that is selected for removal; RemoveViewDialogListener
 * removes it from the editor layout.
 */
class OverlayViews {
	static View selectedView;
}
