package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.view.View;

/**
 * Switches to the blur tool by showing the seek bar and blur panel, hiding the other panels and
 * swapping the main toolbar for the edit toolbar.
 */
class ResetViewsClickListener implements View.OnClickListener {
    final BlurFrame frame;

    ResetViewsClickListener(BlurFrame frame) {
        this.frame = frame;
    }

    public void onClick(View view) {
        if (TextActivity.previewView != null) {
            BlurFrame.textSticker.hideAllControls();
        }
        // Visibility 4 is INVISIBLE, which keeps layout space; 0 is VISIBLE.
        this.frame.framesLayout.setVisibility(4);
        this.frame.seekBarLayout.setVisibility(0);
        this.frame.blurSeekBar.setVisibility(0);
        this.frame.backgroundsLayout.setVisibility(4);
        this.frame.blurLayout.setVisibility(0);
        this.frame.textLayout.setVisibility(4);
        this.frame.colorLayout.setVisibility(4);
        this.frame.blurLayout.startAnimation(BlurFrame.slideAnimation);
        BlurFrame.mainToolbar.setVisibility(4);
        BlurFrame.mainToolbar.startAnimation(BlurFrame.fadeAnimation);
        BlurFrame.editToolbar.setVisibility(0);
        BlurFrame.editToolbar.startAnimation(BlurFrame.fadeAnimation);
        BlurFrame.activeTool = this.frame.blurTool;
    }
}
