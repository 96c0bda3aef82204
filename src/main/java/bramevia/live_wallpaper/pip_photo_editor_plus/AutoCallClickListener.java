package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

/**
 * The gallery option: picks an image for request 2, which copies it and starts the crop.
 */
class AutoCallClickListener implements View.OnClickListener {
    final PhotoPickerFragment fragment;

    AutoCallClickListener(PhotoPickerFragment photoPickerFragment) {
        super();
        fragment = photoPickerFragment;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        fragment.startActivityForResult(intent, 2);
    }
}
