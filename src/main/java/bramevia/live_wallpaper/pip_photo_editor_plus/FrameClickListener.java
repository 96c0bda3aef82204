/*
 * Commits the pending frame. The overlay view gets the new frame image, the current blurredBitmap
 * is re-masked with the matching mask, and frameIndex takes the pending index. The filter and blur
 * are not recomputed, so changing the frame keeps the chosen filter. The menus then close in the
 * same sequence as in the other menu listeners.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.graphics.BitmapFactory;
import android.view.View;

/**
 * Applies the pending frame: the overlay and the mask both come from selectedFrameIndex, and
 * frameIds and maskIds are indexed in parallel.
 */
class FrameClickListener implements View.OnClickListener {
    final BlurFrame frame;

    FrameClickListener(BlurFrame blurFrame) {
        frame = blurFrame;
    }

    @Override
    public void onClick(View view) {
        // Both resources are decoded afresh on every click, on the UI thread.
        BlurFrame.frameImageView.setImageBitmap(BitmapFactory.decodeResource(frame.getResources(),
                frame.frameIds[frame.selectedFrameIndex]));
        // blurredBitmap must already hold a bitmap, as FilterClickListener sets it, because the
        // new mask is applied to it.
        frame.maskedBitmap = frame.applyMask(frame.blurredBitmap,
                BitmapFactory.decodeResource(frame.getResources(), frame.maskIds[frame.selectedFrameIndex]));
        BlurFrame.maskedImageView.setImageBitmap(frame.maskedBitmap);
        // Set only after both images are updated, so if a decode or applyMask throws, frameIndex
        // still names the old frame and ModeClickListener resets to that one.
        frame.frameIndex = frame.selectedFrameIndex;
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
        // An open effect menu gets its hide animation, and menuState is set to closedMenuState.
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
        // Tested after the effect branch, so it sees any state that branch set; state 1 animates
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
