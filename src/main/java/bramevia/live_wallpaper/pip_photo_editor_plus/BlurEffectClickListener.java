/*
 * Handles a click that switches the editor to its blur panel. It takes the selected filtered
 * bitmap from BlurFrameone, blurs it, cuts it through the current frame mask and shows the result
 * in maskedImageView. It then hides every other layout and the static bars and shows only
 * blurLayout, with slide-down animations on the bars. Two follow-up checks on the shared static
 * panelState hide the same views again, slide the header or menu layout in, and set panelState to
 * stateClosed.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.graphics.BitmapFactory;
import android.view.View;

/**
 * Opens the blur panel for the current frame. Hidden layouts are INVISIBLE, so they still keep
 * their space.
 */
class BlurEffectClickListener implements View.OnClickListener {
    /**
     * The editor activity whose bitmaps, layouts and index fields each click reads and overwrites.
     */
    final BlurFrameone frame;

    BlurEffectClickListener(BlurFrameone blurFrameone) {
        frame = blurFrameone;
    }

    @Override
    public void onClick(View view) {
        // Each click recomputes backgroundBitmap, blurredBitmap and framedBitmap in that order,
        // and each step feeds the next, so reordering them would use a stale bitmap.
        frame.backgroundBitmap = frame.filterBitmaps[frame.blurSourceIndex];
        // The blur always starts from the selected entry of filterBitmaps, so blurSourceIndex must
        // be a valid index into that array.
        frame.blurredBitmap = frame.blurBitmap(frame.backgroundBitmap, 0.3f, 1);
        // The mask is decoded again on every click, and frameIndex must be within frameMaskResIds.
        frame.framedBitmap = frame.applyFrameMask(frame.blurredBitmap, BitmapFactory.decodeResource(frame.getResources(), frame.frameMaskResIds[frame.frameIndex]));
        frame.maskedImageView.setImageBitmap(frame.framedBitmap);
        frame.optionsLayout.setVisibility(View.INVISIBLE);
        frame.blurLayout.setVisibility(View.VISIBLE);
        frame.menuLayout.setVisibility(View.INVISIBLE);
        frame.footerLayout.setVisibility(View.INVISIBLE);
        frame.sideLayout.setVisibility(View.INVISIBLE);
        frame.headerLayout.setVisibility(View.INVISIBLE);
        frame.colorEffectLayout.setVisibility(View.INVISIBLE);
        // toolBar, photoBar, shareMenu and the animations are static fields of BlurFrameone,
        // reached through the class rather than through frame.
        BlurFrameone.toolBar.setVisibility(View.INVISIBLE);
        BlurFrameone.toolBar.startAnimation(BlurFrameone.slideDownAnimation);
        BlurFrameone.photoBar.setVisibility(View.INVISIBLE);
        BlurFrameone.photoBar.startAnimation(BlurFrameone.slideDownAnimation);
        BlurFrameone.shareMenu.setVisibility(View.INVISIBLE);
        // When panelState equals stateBlurOpen, the same views are hidden again, the header slides
        // in and panelState becomes stateClosed. If stateClosed is 1, the next check also passes
        // on this same click.
        if (BlurFrameone.panelState == frame.stateBlurOpen) {
            frame.blurLayout.setVisibility(View.VISIBLE);
            frame.menuLayout.setVisibility(View.INVISIBLE);
            frame.footerLayout.setVisibility(View.INVISIBLE);
            frame.sideLayout.setVisibility(View.INVISIBLE);
            frame.headerLayout.setVisibility(View.INVISIBLE);
            frame.headerLayout.startAnimation(BlurFrameone.slideInAnimation);
            frame.colorEffectLayout.setVisibility(View.INVISIBLE);
            BlurFrameone.toolBar.setVisibility(View.INVISIBLE);
            BlurFrameone.toolBar.startAnimation(BlurFrameone.slideDownAnimation);
            BlurFrameone.photoBar.setVisibility(View.INVISIBLE);
            BlurFrameone.photoBar.startAnimation(BlurFrameone.slideDownAnimation);
            BlurFrameone.shareMenu.setVisibility(View.INVISIBLE);
            BlurFrameone.panelState = frame.stateClosed;
        }
        // Compares panelState with the literal 1. A match hides the same views, slides the menu
        // layout in and also sets stateClosed.
        if (BlurFrameone.panelState == 1) {
            frame.blurLayout.setVisibility(View.VISIBLE);
            frame.menuLayout.setVisibility(View.INVISIBLE);
            frame.footerLayout.setVisibility(View.INVISIBLE);
            frame.sideLayout.setVisibility(View.INVISIBLE);
            frame.headerLayout.setVisibility(View.INVISIBLE);
            frame.menuLayout.startAnimation(BlurFrameone.slideInAnimation);
            frame.colorEffectLayout.setVisibility(View.INVISIBLE);
            BlurFrameone.toolBar.setVisibility(View.INVISIBLE);
            BlurFrameone.toolBar.startAnimation(BlurFrameone.slideDownAnimation);
            BlurFrameone.photoBar.setVisibility(View.INVISIBLE);
            BlurFrameone.photoBar.startAnimation(BlurFrameone.slideDownAnimation);
            BlurFrameone.shareMenu.setVisibility(View.INVISIBLE);
            BlurFrameone.panelState = frame.stateClosed;
        }
    }
}
