/*
 * Handles a tap on one frame choice on the camera screen. It records the screen size and stores
 * the tapped index as maskIndex and as the static pickedFrame and selectedFrame. It then shows the
 * frame image for that index and rebuilds the masked bitmap from the mask resource at the same
 * index, so frameIds and maskIds must stay in the same order.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;
import android.view.View;

class CameraSizeClickListener implements View.OnClickListener {
    final CameraButtonActivitycallba activity;
    final int index;

    CameraSizeClickListener(final CameraButtonActivitycallba activity, final int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        DisplayMetrics screen = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(screen);

        activity.displayHeight = screen.heightPixels;
        activity.displayWidth = screen.widthPixels;

        activity.maskIndex = activity.selectedIndex;
        activity.maskIndex = index;

        CameraButtonActivitycallba.pickedFrame = index;
        CameraButtonActivitycallba.selectedFrame = index;
        activity.frameImage.setImageBitmap(BitmapFactory.decodeResource(activity.getResources(), activity.frameIds[CameraButtonActivitycallba.selectedFrame]));

        // createBitmap makes a copy of the decoded mask, and applyMask gets that copy with
        // maskIndex, which equals the tapped index by this point.
        activity.maskBitmap = Bitmap.createBitmap(BitmapFactory.decodeResource(activity.getResources(), activity.maskIds[CameraButtonActivitycallba.selectedFrame]));

        activity.maskedBitmap = activity.applyMask(activity.maskBitmap, activity.maskIndex);
    }
}
