/*
 * Opens CameraButtonActivitycallfo from the fragment's activity when clicked; PhotoPickerFragment
 * attaches it to smartCallLayout, which ShowMenuClickListener reveals.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.content.Intent;
import android.view.View;

class CameraClickListener implements View.OnClickListener {

    final PhotoPickerFragment fragment;

    CameraClickListener(PhotoPickerFragment photoPickerFragment) {
        super();
        fragment = photoPickerFragment;
    }

    @Override
    public void onClick(View view) {
        fragment.startActivity(new Intent(fragment.getActivity(), CameraButtonActivitycallfo.class));
        
    }
}
