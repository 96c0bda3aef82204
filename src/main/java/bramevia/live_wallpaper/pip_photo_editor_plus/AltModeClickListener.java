/*
 * Cancels a pending filter choice and returns the screen to the main menu. A click hides the
 * filter list, each sub-menu, the share list and both toolbars, animates the toolbars out, and
 * discards the pending filter index. When the effect menu or menu state 1 was open, that menu's
 * hide animation also plays and menuState is set to closedMenuState.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.view.View;

class AltModeClickListener implements View.OnClickListener {
    final BlurFrame frame;

    AltModeClickListener(BlurFrame blurFrame) {
        frame = blurFrame;
    }

    @Override
    public void onClick(View view) {
        // All panels are hidden before the state checks, so the main menu ends up as the only
        // visible panel whichever menu was open.
        frame.filterListLayout.setVisibility(View.INVISIBLE);
        frame.mainMenuLayout.setVisibility(View.VISIBLE);
        frame.frameMenuLayout.setVisibility(View.INVISIBLE);
        frame.blurMenuLayout.setVisibility(View.INVISIBLE);
        frame.shapeMenuLayout.setVisibility(View.INVISIBLE);
        frame.effectMenuLayout.setVisibility(View.INVISIBLE);
        frame.textMenuLayout.setVisibility(View.INVISIBLE);
        frame.topToolbar.setVisibility(View.INVISIBLE);
        frame.topToolbar.startAnimation(frame.toolbarHideAnimation);
        frame.bottomToolbar.setVisibility(View.INVISIBLE);
        frame.bottomToolbar.startAnimation(frame.toolbarHideAnimation);
        frame.shareMenuList.setVisibility(View.INVISIBLE);
        // Resets the pending choice to filterIndex, the filter last applied, so a later
        // FilterClickListener click reapplies that filter and not the abandoned pick.
        frame.selectedFilterIndex = frame.filterIndex;
        // Only this branch plays the effect menu's own hide animation; its other visibility calls
        // match the ones above.
        if (frame.menuState == frame.effectMenuState) {
            frame.mainMenuLayout.setVisibility(View.VISIBLE);
            frame.frameMenuLayout.setVisibility(View.INVISIBLE);
            frame.blurMenuLayout.setVisibility(View.INVISIBLE);
            frame.shapeMenuLayout.setVisibility(View.INVISIBLE);
            frame.effectMenuLayout.setVisibility(View.INVISIBLE);
            frame.effectMenuLayout.startAnimation(BlurFrame.menuHideAnimation);
            frame.textMenuLayout.setVisibility(View.INVISIBLE);
            frame.topToolbar.setVisibility(View.INVISIBLE);
            frame.topToolbar.startAnimation(frame.toolbarHideAnimation);
            frame.bottomToolbar.setVisibility(View.INVISIBLE);
            frame.bottomToolbar.startAnimation(frame.toolbarHideAnimation);
            frame.shareMenuList.setVisibility(View.INVISIBLE);
            frame.menuState = frame.closedMenuState;
        }
        // Checked after the effect branch, so it sees menuState as that branch left it; state 1
        // gets the frame menu's hide animation.
        if (frame.menuState == 1) {
            frame.mainMenuLayout.setVisibility(View.VISIBLE);
            frame.frameMenuLayout.setVisibility(View.INVISIBLE);
            frame.blurMenuLayout.setVisibility(View.INVISIBLE);
            frame.shapeMenuLayout.setVisibility(View.INVISIBLE);
            frame.effectMenuLayout.setVisibility(View.INVISIBLE);
            frame.frameMenuLayout.startAnimation(BlurFrame.menuHideAnimation);
            frame.textMenuLayout.setVisibility(View.INVISIBLE);
            frame.topToolbar.setVisibility(View.INVISIBLE);
            frame.topToolbar.startAnimation(frame.toolbarHideAnimation);
            frame.bottomToolbar.setVisibility(View.INVISIBLE);
            frame.bottomToolbar.startAnimation(frame.toolbarHideAnimation);
            frame.shareMenuList.setVisibility(View.INVISIBLE);
            frame.menuState = frame.closedMenuState;
        }
    }
}
