/*
 * Applies the effect chosen in the effects layout. The filtered bitmap at selectedEffect becomes
 * the background, is blurred, masked with the current frame's mask and shown in backgroundView.
 * The choice is recorded in appliedEffect, which EffectSelectListener copies back into
 * selectedEffect when the layout closes without applying. Afterwards the effects layout, panels,
 * bars and action menu are hidden and the main toolbar is shown. If activePanel names the
 * secondary panel or equals 1, that panel also plays closeAnimation and activePanel becomes
 * noPanelMode.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.graphics.BitmapFactory;
import android.view.View;

class ApplyEffectListener implements View.OnClickListener {
    final BlurFrametwo frameActivity;

    ApplyEffectListener(BlurFrametwo activity) { frameActivity = activity; }
    @Override
    public void onClick(View v) {
        // selectedEffect must be a valid index into filterResults. An out-of-range value throws
        // before any bitmap or view changes.
        frameActivity.backgroundBitmap = frameActivity.filterResults[frameActivity.selectedEffect];
        frameActivity.appliedEffect = frameActivity.selectedEffect;
        // The result replaces blurredBitmap, which FrameSelectListener masks again when another
        // frame is chosen, so later frame changes keep this effect.
        frameActivity.blurredBitmap = frameActivity.blur(frameActivity.backgroundBitmap, 0.3f, 1);

        // This uses frameIndex, not selectedFrame, so the mask comes from the frame that was last
        // applied.
        frameActivity.maskedBitmap = frameActivity.applyMask(frameActivity.blurredBitmap, BitmapFactory.decodeResource(
                frameActivity.getResources(), frameActivity.frameMasks[frameActivity.frameIndex]));

        frameActivity.backgroundView.setImageBitmap(frameActivity.maskedBitmap);
        // Everything is hidden without condition, whichever panel was open.
        frameActivity.effectsLayout.setVisibility(View.INVISIBLE);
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
        // The two checks run in order, and the first one rewrites activePanel to noPanelMode
        // before the second reads it.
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
            // Same as the block above, but the closing animation plays on primaryPanel.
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
