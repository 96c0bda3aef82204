package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.app.Activity;
import android.view.View;

class CancelClickListener implements View.OnClickListener
{
    final CropImage cropImage;

    CancelClickListener(CropImage cropImage1)
    {
        super();
        cropImage = cropImage1;
    }

    public void onClick(View view)
    {
        // The result code is set before finish() so it is the result the caller receives.
        cropImage.setResult(Activity.RESULT_CANCELED);
        cropImage.finish();
    }
}
