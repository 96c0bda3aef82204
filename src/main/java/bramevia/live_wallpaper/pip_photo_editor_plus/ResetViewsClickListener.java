/*
 * Opens the blur tool panel: hides the sticker controls if a text preview exists, shows the blur
 * layout and seek bar while hiding the frames, backgrounds, text and colour panels, then swaps the
 * main toolbar for the edit toolbar with animations.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.view.View;

class ResetViewsClickListener implements View.OnClickListener {
    final BlurFrame frame;

    ResetViewsClickListener(BlurFrame frame) {
        this.frame = frame;
    }

    public void onClick(View view) {
        if (TextActivity.previewView != null) {
            BlurFrame.textSticker.hideAllControls();
        }
        // INVISIBLE keeps layout space.
        this.frame.framesLayout.setVisibility(View.INVISIBLE);
        this.frame.seekBarLayout.setVisibility(View.VISIBLE);
        this.frame.blurSeekBar.setVisibility(View.VISIBLE);
        this.frame.backgroundsLayout.setVisibility(View.INVISIBLE);
        this.frame.blurLayout.setVisibility(View.VISIBLE);
        this.frame.textLayout.setVisibility(View.INVISIBLE);
        this.frame.colorLayout.setVisibility(View.INVISIBLE);
        // slideAnimation and fadeAnimation are static, so both toolbars below run the same fade
        // instance.
        this.frame.blurLayout.startAnimation(BlurFrame.slideAnimation);
        BlurFrame.mainToolbar.setVisibility(View.INVISIBLE);
        BlurFrame.mainToolbar.startAnimation(BlurFrame.fadeAnimation);
        BlurFrame.editToolbar.setVisibility(View.VISIBLE);
        BlurFrame.editToolbar.startAnimation(BlurFrame.fadeAnimation);
        // activeTool is static, so the choice is seen by every user of BlurFrame.
        BlurFrame.activeTool = this.frame.blurTool;
    }
}
