/*
 * Cancels a frame choice. Panels, bars and the action menu are hidden, the main toolbar is shown,
 * and CameraButtonActivitycallfo.selectedFrame is reset to the last applied frameIndex. No image
 * is redrawn, unlike FrameSelectListener, which shares the same panel-closing steps. If
 * activePanel names the secondary panel or equals 1, that panel also plays closeAnimation and
 * activePanel becomes noPanelMode.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.view.View;

class ModeSwitchListener implements View.OnClickListener {
    /**
     * Activity whose views, frameIndex and panel constants this listener reads.
     */
    final BlurFrametwo frameActivity;

    ModeSwitchListener(BlurFrametwo activity) { frameActivity = activity; }
    @Override
    public void onClick(View v) {
        // Hiding happens without condition, before activePanel is checked.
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
        // After this line, selectedFrame always equals frameIndex, the frame that was last
        // applied. FrameSelectListener copies it the other way.
        CameraButtonActivitycallfo.selectedFrame = frameActivity.frameIndex;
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
