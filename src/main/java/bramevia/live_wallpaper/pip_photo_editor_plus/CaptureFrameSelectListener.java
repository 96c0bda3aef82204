/*
 * Each instance is bound to one frame index. A click records the display size, stores the index in
 * the activity's maskIndex and in the static pickedFrame and selectedFrame, shows the matching
 * frame resource, and rebuilds maskBitmap and maskedBitmap from the matching mask resource.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;
import android.view.View;

class CaptureFrameSelectListener implements View.OnClickListener {
    final CameraButtonActivitycallfo activity;
    final int index;

    CaptureFrameSelectListener(CameraButtonActivitycallfo activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        activity.displayHeight = metrics.heightPixels;
        activity.displayWidth = metrics.widthPixels;
        activity.maskIndex = activity.selectedIndex;
        activity.maskIndex = index;
        // pickedFrame and selectedFrame are static, so the chosen index outlives this instance. index
        // must be valid for both frameIds and maskIds.
        CameraButtonActivitycallfo.pickedFrame = index;
        CameraButtonActivitycallfo.selectedFrame = index;

        // Both images are decoded from resources at full size on every click; selectedFrame was
        // just set to index, so frameIds and maskIds are read at the same position.
        activity.frameImage.setImageBitmap(BitmapFactory.decodeResource(activity.getResources(), activity.frameIds[CameraButtonActivitycallfo.selectedFrame]));
        activity.maskBitmap = Bitmap.createBitmap(BitmapFactory.decodeResource(activity.getResources(), activity.maskIds[CameraButtonActivitycallfo.selectedFrame]));
        activity.maskedBitmap = activity.applyMask(activity.maskBitmap, activity.maskIndex);
    }
}
