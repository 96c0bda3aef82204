/*
 * Click handler for a TextActivityba screen: every tap hides all controls of the sticker in the
 * static field BlurFrameone.textSticker.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

class BlurFrameOneClickListener implements android.view.View.OnClickListener {
    final TextActivityba activity;

    BlurFrameOneClickListener(TextActivityba textActivity) {
        activity = textActivity;
    }

    @Override
    public void onClick( android.view.View view) {
        BlurFrameone.textSticker.hideAllControls();
    }
}
