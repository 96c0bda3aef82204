/*
 * Not-now button of the same permission dialog: it only closes it, asking for nothing, so
 * permissions stay unchanged.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.view.View;

class PermissionNotNowClickListener implements View.OnClickListener {
    final PhotoPickerFragment fragment;

    PermissionNotNowClickListener(PhotoPickerFragment photoPickerFragment) {
        super();
        fragment = photoPickerFragment;
    }

    @Override
    public void onClick(View view) {
        fragment.permissionDialog.dismiss();
    }
}
