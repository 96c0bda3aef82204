/*
 * Click handler that opens the frames panel. It hides text sticker controls, hides the blur
 * controls and other panels, shows and slides up the frames scroller, then refills
 * thumbnailContainer with one ImageButton per frameThumbResIds entry, each wired to a
 * FilterItemClickListener for its index.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

class ShowThumbnailsClickListener implements View.OnClickListener {
    final BlurFrameone activity;

    ShowThumbnailsClickListener(BlurFrameone activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (TextActivityba.currentText != null) {
            BlurFrameone.textSticker.hideAllControls();
        }
        // GONE frees the space; INVISIBLE keeps it.
        this.activity.blurSeekBar.setVisibility(View.GONE);
        this.activity.seekBarPanel.setVisibility(View.INVISIBLE);
        this.activity.framesPanel.setVisibility(View.VISIBLE);
        this.activity.backgroundsPanel.setVisibility(View.INVISIBLE);
        this.activity.textPanel.setVisibility(View.INVISIBLE);
        BlurFrameone.framesScrollView.setVisibility(View.VISIBLE);
        BlurFrameone.framesScrollView.startAnimation(BlurFrameone.slideUpAnimation);
        BlurFrameone.backgroundsScrollView.setVisibility(View.INVISIBLE);
        this.activity.mainMenuPanel.setVisibility(View.INVISIBLE);
        BlurFrameone.bottomScrollView.setVisibility(View.INVISIBLE);
        // Clearing first keeps repeated clicks from stacking duplicate buttons; for example, 12
        // thumbnails stay 12 after a second click.
        this.activity.thumbnailContainer.removeAllViews();
        for (int i = 0; i < this.activity.frameThumbResIds.length; i++) {
            // thumbnailButton is an activity field overwritten on each pass, so afterwards it
            // holds only the last button; each listener receives i, not the field.
            this.activity.thumbnailButton = new ImageButton(this.activity.getApplicationContext());
            this.activity.thumbnailButton.setImageResource(this.activity.frameThumbResIds[i]);
            this.activity.thumbnailButton.setPadding(7, 7, 7, 7);
            // The 140 by 140 size and the padding of 7 are raw pixels, not dp, so thumbnails look
            // smaller on denser screens.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(140, 140);
            this.activity.thumbnailButton.setLayoutParams(params);
            this.activity.thumbnailButton.setAdjustViewBounds(true);
            this.activity.thumbnailContainer.addView(this.activity.thumbnailButton);
            this.activity.thumbnailButton.setOnClickListener(new FilterItemClickListener(this, i));
        }
    }
}
