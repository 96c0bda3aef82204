package bramevia.live_wallpaper.pip_photo_editor_plus;

class BlurFrameTouchListener implements android.view.View.OnTouchListener {
    final BlurFrame frame;

    BlurFrameTouchListener(BlurFrame frame) {
        this.frame = frame;
    }

    @Override
    public boolean onTouch(  android.view.View view,  android.view.MotionEvent event) {
        // Deselects only once TextActivity has a preview view.
        if (bramevia.live_wallpaper.pip_photo_editor_plus.TextActivity.previewView != null) {
            bramevia.live_wallpaper.pip_photo_editor_plus.BlurFrame.textSticker.hideAllControls();
        }
        bramevia.live_wallpaper.pip_photo_editor_plus.BlurFrame.controlPanel
                .setVisibility( android.view.View.INVISIBLE);
        // Returning false lets the touch continue to the view's other handling.
        return false;
    }
}
