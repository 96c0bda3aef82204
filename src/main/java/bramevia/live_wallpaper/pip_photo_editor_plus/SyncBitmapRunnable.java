/*
 * Hands the current bitmap to the crop activity's handler, blocks until the posted
 * BitmapUpdateRunnable has applied it and opened the latch, then runs updateRunnable.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.graphics.Bitmap;

import java.util.concurrent.CountDownLatch;

class SyncBitmapRunnable implements Runnable
{
    final CropImage cropImage;

    SyncBitmapRunnable(CropImage cropImage1)
    {
        super();
        cropImage = cropImage1;
    }

    public void run()
    {
        java.util.concurrent.CountDownLatch countDownLatch = new CountDownLatch(1);
        // This snapshot is what the posted task compares with CropImage.currentBitmap when it
        // runs.
        Bitmap bitmap = CropImage.currentBitmap;
        cropImage.handler.post(new BitmapUpdateRunnable(this, bitmap, countDownLatch));
        try
        {
            // wait until the posted update has run
            countDownLatch.await();
        }

        catch(InterruptedException interruptedException)
        {
            // An interrupt while waiting is rethrown unchecked, so updateRunnable is skipped in
            // that case.
            throw new RuntimeException(interruptedException);
        }
        cropImage.updateRunnable.run();
    }

}
