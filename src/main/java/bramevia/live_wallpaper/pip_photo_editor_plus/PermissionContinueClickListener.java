/*
 * Continue button of the home screen's permission dialog: it closes the dialog first, then asks
 * the system for storage and camera permissions under request code 0, whose answer goes to the
 * activity's permission callback.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.Manifest;
import android.support.v4.app.ActivityCompat;
import android.view.View;

class PermissionContinueClickListener implements View.OnClickListener {
    final PhotoPickerFragment fragment;

    PermissionContinueClickListener(PhotoPickerFragment photoPickerFragment) {
        super();
        fragment = photoPickerFragment;
    }

    @Override
    public void onClick(View view) {
        fragment.permissionDialog.dismiss();
        ActivityCompat.requestPermissions(fragment.getActivity(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 0);
    }
}
