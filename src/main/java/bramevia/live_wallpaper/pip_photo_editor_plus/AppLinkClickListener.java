package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.view.View;

class AppLinkClickListener implements View.OnClickListener {
    final PhotoPickerFragment fragment;

    AppLinkClickListener(PhotoPickerFragment photoPickerFragment) {
        super();
        fragment = photoPickerFragment;
    }

    @Override
    public void onClick(View view) {
        // Opens appLinks index 6 with ACTION_VIEW. It opens nothing while fewer than seven links
        // are loaded.
        MainActivity1.view(fragment.getActivity(), PhotoPickerFragment.appLinks, 6);
    }

}
