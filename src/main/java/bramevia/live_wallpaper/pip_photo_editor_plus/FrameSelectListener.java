/*
 * Applies the frame chosen in CameraButtonActivitycallfo.selectedFrame. The frame image goes into
 * frameView, the existing blurredBitmap is masked with the matching mask and shown in
 * backgroundView, and frameIndex records the choice. ModeSwitchListener copies frameIndex back
 * into selectedFrame when a choice is cancelled, and ApplyEffectListener masks with
 * frameMasks[frameIndex], so later effects keep this frame. If activePanel names the secondary
 * panel or equals 1, that panel plays closeAnimation and activePanel becomes noPanelMode.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.graphics.BitmapFactory;
import android.view.View;

class FrameSelectListener implements View.OnClickListener {
    final BlurFrametwo frameActivity;

    FrameSelectListener(BlurFrametwo activity) { frameActivity = activity; }
    @Override
    public void onClick(View v) {
        // Hiding comes before the frame is decoded, so the panels and bars are already hidden even
        // if the index turns out to be out of range.
        frameActivity.mainToolbar.setVisibility(View.VISIBLE);
        frameActivity.primaryPanel.setVisibility(View.INVISIBLE);
        frameActivity.toolsPanel.setVisibility(View.INVISIBLE);
        frameActivity.extraPanel.setVisibility(View.INVISIBLE);
        frameActivity.secondaryPanel.setVisibility(View.INVISIBLE);
        frameActivity.colorEffectsPanel.setVisibility(View.INVISIBLE);
        BlurFrametwo.upperBar.setVisibility(View.INVISIBLE);
        BlurFrametwo.upperBar.startAnimation(BlurFrametwo.slideAnimation);
        BlurFrametwo.lowerBar.setVisibility(View.INVISIBLE);
        BlurFrametwo.lowerBar.startAnimation(BlurFrametwo.slideAnimation);
        BlurFrametwo.actionMenu.setVisibility(View.INVISIBLE);
        // selectedFrame must be a valid index into both frameImages and frameMasks. Otherwise an
        // ArrayIndexOutOfBoundsException is thrown here.
        frameActivity.frameView.setImageBitmap(BitmapFactory.decodeResource(
                frameActivity.getResources(), frameActivity.frameImages[CameraButtonActivitycallfo.selectedFrame]));

        // The same index picks both the frame image and the mask, so they always come from one
        // entry; both resources are decoded again on every click.
        frameActivity.maskedBitmap = frameActivity.applyMask(frameActivity.blurredBitmap, BitmapFactory.decodeResource(
                frameActivity.getResources(), frameActivity.frameMasks[CameraButtonActivitycallfo.selectedFrame]));

        frameActivity.backgroundView.setImageBitmap(frameActivity.maskedBitmap);
        // Keeps frameIndex in step with selectedFrame. ModeSwitchListener copies frameIndex
        // back into selectedFrame.
        frameActivity.frameIndex = CameraButtonActivitycallfo.selectedFrame;
        // The two checks run in order; the first sets activePanel to noPanelMode before the second
        // compares it with 1.
        if (BlurFrametwo.activePanel == frameActivity.secondaryPanelMode) {
            frameActivity.mainToolbar.setVisibility(View.VISIBLE);
            frameActivity.primaryPanel.setVisibility(View.INVISIBLE);
            frameActivity.toolsPanel.setVisibility(View.INVISIBLE);
            frameActivity.extraPanel.setVisibility(View.INVISIBLE);
            frameActivity.secondaryPanel.setVisibility(View.INVISIBLE);
            // Apart from this closing animation, the block repeats the hiding already done above.
            frameActivity.secondaryPanel.startAnimation(BlurFrametwo.closeAnimation);
            frameActivity.colorEffectsPanel.setVisibility(View.INVISIBLE);
            BlurFrametwo.upperBar.setVisibility(View.INVISIBLE);
            BlurFrametwo.upperBar.startAnimation(BlurFrametwo.slideAnimation);
            BlurFrametwo.lowerBar.setVisibility(View.INVISIBLE);
            BlurFrametwo.lowerBar.startAnimation(BlurFrametwo.slideAnimation);
            BlurFrametwo.actionMenu.setVisibility(View.INVISIBLE);
            BlurFrametwo.activePanel = frameActivity.noPanelMode;
        }
        if (BlurFrametwo.activePanel == 1) {
            frameActivity.mainToolbar.setVisibility(View.VISIBLE);
            frameActivity.primaryPanel.setVisibility(View.INVISIBLE);
            frameActivity.toolsPanel.setVisibility(View.INVISIBLE);
            frameActivity.extraPanel.setVisibility(View.INVISIBLE);
            frameActivity.secondaryPanel.setVisibility(View.INVISIBLE);
            // Here primaryPanel plays the closing animation instead.
            frameActivity.primaryPanel.startAnimation(BlurFrametwo.closeAnimation);
            frameActivity.colorEffectsPanel.setVisibility(View.INVISIBLE);
            BlurFrametwo.upperBar.setVisibility(View.INVISIBLE);
            BlurFrametwo.upperBar.startAnimation(BlurFrametwo.slideAnimation);
            BlurFrametwo.lowerBar.setVisibility(View.INVISIBLE);
            BlurFrametwo.lowerBar.startAnimation(BlurFrametwo.slideAnimation);
            BlurFrametwo.actionMenu.setVisibility(View.INVISIBLE);
            BlurFrametwo.activePanel = frameActivity.noPanelMode;
        }
    }
}
