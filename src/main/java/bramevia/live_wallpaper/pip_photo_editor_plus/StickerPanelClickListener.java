/*
 * Opens the frames panel. It hides text controls and the other panels and bars, slides in the
 * frames bar, and refills thumbnailContainer with one button per frameThumbIds entry. Each button
 * gets a StickerItemClickListener holding its index, and a tap on it applies that frame.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

class StickerPanelClickListener implements View.OnClickListener {
    final BlurFrametwo activity;

    StickerPanelClickListener(final BlurFrametwo activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (TextActivityfo.textResult != null) {
            BlurFrametwo.textOverlay.hideAllControls();
        }
        activity.extraLayout.setVisibility(View.GONE);
        activity.toolsLayout.setVisibility(View.INVISIBLE);
        activity.framesPanel.setVisibility(View.VISIBLE);
        activity.optionsPanel.setVisibility(View.INVISIBLE);
        activity.colorEffectsPanel.setVisibility(View.INVISIBLE);
        BlurFrametwo.framesBar.setVisibility(View.VISIBLE);
        BlurFrametwo.framesBar.startAnimation(BlurFrametwo.slideInAnimation);
        BlurFrametwo.toolsBar.setVisibility(View.INVISIBLE);
        activity.mainToolbar.setVisibility(View.INVISIBLE);
        BlurFrametwo.textBar.setVisibility(View.INVISIBLE);
        // Clearing first keeps repeated taps from adding a second set of thumbnails.
        activity.thumbnailContainer.removeAllViews();
        for (int i = 0; i < activity.frameThumbIds.length; i++) {
            // thumbButton is overwritten on each pass, so after the loop it holds only the last
            // button.
            activity.thumbButton = new ImageButton(activity.getApplicationContext());
            activity.thumbButton.setImageResource(activity.frameThumbIds[i]);
            activity.thumbButton.setPadding(7, 7, 7, 7);
            // Thumbnails are 140 by 140 pixels, not density-scaled, with 7 pixels of padding
            // inside.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(140, 140);
            activity.thumbButton.setLayoutParams(layoutParams);
            activity.thumbButton.setAdjustViewBounds(true);
            activity.thumbnailContainer.addView(activity.thumbButton);
            // Each button keeps its index i, which StickerItemClickListener uses for frameImages and
            // frameMasks too, so those arrays must be at least as long as frameThumbIds.
            activity.thumbButton.setOnClickListener(new StickerItemClickListener(this, i));
        }
    }
}
