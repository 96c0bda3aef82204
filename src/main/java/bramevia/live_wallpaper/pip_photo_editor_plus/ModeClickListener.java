/*
 * Cancels a pending frame choice. The main menu is shown, each sub-menu, the share list and both
 * toolbars are hidden with the toolbars animated out, and selectedFrameIndex falls back to
 * frameIndex. An open effect menu or menu state 1 also plays its hide animation and moves
 * menuState to closedMenuState.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.view.View;

class ModeClickListener implements View.OnClickListener {
    final BlurFrame frame;

    ModeClickListener(BlurFrame blurFrame) {
        frame = blurFrame;
    }

    @Override
    public void onClick(View view) {
        // Unlike AltModeClickListener, this listener leaves the visibility of filterListLayout as
        // it is.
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
        // frameIndex is the frame that FrameClickListener last committed, so the next apply
        // redraws that frame and not the abandoned pick.
        frame.selectedFrameIndex = frame.frameIndex;
        // Only this branch plays the effect menu's hide animation; its other calls match the
        // hiding above.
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
        // Checked after the effect branch, so it sees the state that branch left; state 1 animates
        // the frame menu out.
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
