/*
 * Click handler that asks the crop activity to apply its crop, and finishes that activity instead
 * when applyCrop throws any exception.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.view.View;

class ApplyClickListener implements View.OnClickListener
{
    final CropImage cropImage;

    ApplyClickListener(CropImage cropImage1)
    {
        super();
        cropImage = cropImage1;
    }

    public void onClick(View view)
    {
        try
        {
        	cropImage.applyCrop();
        }
        catch(Exception exception)
        {
        	cropImage.finish();
        }
    }
}
