/*
 * Opens the photo panel. If a current text exists, it first hides the text-sticker controls. It
 * then shows the options, footer and header layouts and photoBar, hides the menu, side,
 * colour-effect and blur layouts and toolBar, and starts slide-up animations on both bars.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.view.View;

class PhotoPanelToggleListener implements View.OnClickListener {
    final BlurFrameone frame;

    PhotoPanelToggleListener(BlurFrameone blurFrameone) {
        frame = blurFrameone;
    }

    @Override
    public void onClick(View view) {
        if (TextActivityba.currentText != null) {
            BlurFrameone.textSticker.hideAllControls();
        }
        frame.optionsLayout.setVisibility(View.VISIBLE);
        frame.menuLayout.setVisibility(View.INVISIBLE);
        frame.footerLayout.setVisibility(View.VISIBLE);
        frame.sideLayout.setVisibility(View.INVISIBLE);
        frame.headerLayout.setVisibility(View.VISIBLE);
        frame.colorEffectLayout.setVisibility(View.INVISIBLE);
        frame.blurLayout.setVisibility(View.INVISIBLE);
        BlurFrameone.toolBar.setVisibility(View.INVISIBLE);
        BlurFrameone.toolBar.startAnimation(BlurFrameone.slideUpAnimation);
        BlurFrameone.photoBar.setVisibility(View.VISIBLE);
        BlurFrameone.photoBar.startAnimation(BlurFrameone.slideUpAnimation);
    }
}
