/*
 * Sets the shared CropImage.currentBitmap to ImageUtils' result for a 90 degree rotation, loads it
 * into the crop view, then runs updateRunnable on the calling thread.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.view.View;

class RotateRightClickListener implements View.OnClickListener
{
    final CropImage cropImage;

    RotateRightClickListener(CropImage cropImage1)
    {
        super();
        cropImage = cropImage1;
    }

    public void onClick(View view)
    {
        CropImage.currentBitmap = ImageUtils.rotateBitmap(CropImage.currentBitmap, 90F);
        BitmapWrapper cropInfo = new BitmapWrapper(CropImage.currentBitmap);
        cropImage.imageView.setImage(cropInfo, true);
        cropImage.updateRunnable.run();
    }

}
