/*
 * Click handler for a TextActivity screen: every tap calls hideAllControls on the sticker held in
 * the static field BlurFrame.textSticker.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

class BlurFrameClickListener implements android.view.View.OnClickListener {
    final TextActivity activity;

    BlurFrameClickListener(TextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(  android.view.View view) {
        bramevia.live_wallpaper.pip_photo_editor_plus.BlurFrame.textSticker.hideAllControls();
    }
}
