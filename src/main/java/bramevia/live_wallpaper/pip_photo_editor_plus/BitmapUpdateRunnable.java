/*
 * Runs on the crop activity's handler, posted by SyncBitmapRunnable. It swaps a new bitmap into
 * the crop view and recentres a view at scale 1, then opens the latch so the waiting poster can go
 * on.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.graphics.Bitmap;

import java.util.concurrent.CountDownLatch;

class BitmapUpdateRunnable implements Runnable
{
    final SyncBitmapRunnable parent;
    final Bitmap bitmap;
    final CountDownLatch latch;

    BitmapUpdateRunnable(SyncBitmapRunnable syncBitmapRunnable1, Bitmap bitmap1, CountDownLatch countDownLatch)
    {
        super();
        parent = syncBitmapRunnable1;
        bitmap = bitmap1;
        latch = countDownLatch;
    }

    public void run()
    {
        // The swap is skipped when the bitmap is null or already current, so the bitmap the view
        // keeps showing is not the one recycled next.
        if (bitmap != CropImage.currentBitmap && bitmap != null)
        {
            parent.cropImage.imageView.setBitmap(bitmap, true);
            // The view gets the new bitmap before the old one is recycled, and the static field
            // then points at the new one.
            CropImage.currentBitmap.recycle();
            CropImage.currentBitmap = bitmap;
        }
        if (parent.cropImage.imageView.getScale() == 1.0F)
        {
            parent.cropImage.imageView.center(true, true);
        }
        // This runs on every path through run, so the thread blocked in await is always released.
        latch.countDown();
    }

}
