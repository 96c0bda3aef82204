package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.view.View;

class Image5ClickListener implements View.OnClickListener {
    final PhotoPickerFragment fragment;

    Image5ClickListener(PhotoPickerFragment photoPickerFragment) {
        super();
        fragment = photoPickerFragment;
    }

    @Override
    public void onClick(View view) {
        // Opens appLinks index 4, as tiles 7 and 8 do; nothing while that link is not loaded.
        MainActivity1.view(fragment.getActivity(), PhotoPickerFragment.appLinks, 4);
    }
}
