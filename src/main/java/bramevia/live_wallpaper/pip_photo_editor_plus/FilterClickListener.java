/*
 * Applies the pending filter. The bitmap at selectedFilterIndex is blurred, cut by the mask of the
 * frame last applied, and shown in the static masked view. Every panel but the main menu is then
 * hidden, as in the cancel listeners. blurredBitmap is kept so that a later frame change can
 * re-mask it without blurring again.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.graphics.BitmapFactory;
import android.view.View;

class FilterClickListener implements View.OnClickListener {
    final BlurFrame frame;

    FilterClickListener(BlurFrame blurFrame) {
        frame = blurFrame;
    }

    @Override
    public void onClick(View view) {
        // selectedFilterIndex must be a valid index into filterBitmaps; otherwise the access
        // throws before any field changes.
        frame.filterBitmap = frame.filterBitmaps[frame.selectedFilterIndex];
        // Kept as the filter in use, which AltModeClickListener falls back to.
        frame.filterIndex = frame.selectedFilterIndex;
        // Blurring runs on the UI thread on each click, with the fixed arguments 0.3f and 1.
        frame.blurredBitmap = frame.blur(frame.filterBitmap, 0.3f, 1);
        // The mask follows frameIndex, the committed frame, not selectedFrameIndex, so a frame
        // still pending in the frame menu is ignored here.
        frame.maskedBitmap = frame.applyMask(frame.blurredBitmap,
                BitmapFactory.decodeResource(frame.getResources(), frame.maskIds[frame.frameIndex]));
        BlurFrame.maskedImageView.setImageBitmap(frame.maskedBitmap);
        // The filter list is hidden along with every menu, leaving only the main menu visible.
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
        // When the effect menu was open, its hide animation plays and menuState becomes
        // closedMenuState.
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
        // Runs after the effect branch and sees its result; for state 1 the frame menu animates
        // out instead.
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
