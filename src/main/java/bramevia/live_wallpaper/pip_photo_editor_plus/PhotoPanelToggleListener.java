package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.view.View;

/**
 * Shows the options, footer and header layouts and the photo bar. It hides the menu, side,
 * colour-effect and blur layouts and the tool bar.
 */
class PhotoPanelToggleListener implements View.OnClickListener {
    final BlurFrameone frame;

    PhotoPanelToggleListener(BlurFrameone blurframeone) {
        frame = blurframeone;
    }

    @Override
    public void onClick(View view) {
        if (TextActivityba.currentText != null) {
            BlurFrameone.textSticker.hideAllControls();
        }
        frame.optionsLayout.setVisibility(0);
        frame.menuLayout.setVisibility(4);
        frame.footerLayout.setVisibility(0);
        frame.sideLayout.setVisibility(4);
        frame.headerLayout.setVisibility(0);
        frame.colorEffectLayout.setVisibility(4);
        frame.blurLayout.setVisibility(4);
        // The tool bar is set INVISIBLE but still plays the slide-up animation.
        BlurFrameone.toolBar.setVisibility(4);
        BlurFrameone.toolBar.startAnimation(BlurFrameone.slideUpAnimation);
        BlurFrameone.photoBar.setVisibility(0);
        BlurFrameone.photoBar.startAnimation(BlurFrameone.slideUpAnimation);
    }
}
