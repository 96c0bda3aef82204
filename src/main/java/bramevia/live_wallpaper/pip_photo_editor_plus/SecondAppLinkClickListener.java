package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.view.View;

class SecondAppLinkClickListener implements View.OnClickListener {
	
    final PhotoPickerFragment fragment;

    SecondAppLinkClickListener(PhotoPickerFragment photoPickerFragment) {
        super();
        fragment = photoPickerFragment;
    }

    @Override
    public void onClick(View view) {
        // Opens appLinks index 7 with ACTION_VIEW. It opens nothing while fewer than eight links
        // are loaded.
        MainActivity1.view(fragment.getActivity(), PhotoPickerFragment.appLinks, 7);
    }

}
