package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.view.View;

class Image3ClickListener implements View.OnClickListener {
    final PhotoPickerFragment fragment;

    Image3ClickListener(PhotoPickerFragment photoPickerFragment) {
        super();
        fragment = photoPickerFragment;
    }

    @Override
    public void onClick(View view) {
        // Opens appLinks index 2, as tiles 7 and 8 do; nothing while that link is not loaded.
        MainActivity1.view(fragment.getActivity(), PhotoPickerFragment.appLinks, 2);
    }
}
