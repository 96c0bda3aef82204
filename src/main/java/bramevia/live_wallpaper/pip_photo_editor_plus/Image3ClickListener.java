package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

class Image3ClickListener implements View.OnClickListener {
    final PhotoPickerFragment fragment;

    Image3ClickListener(PhotoPickerFragment photopickerfragment) {
        super();
        fragment = photopickerfragment;
    }

    @Override
    public void onClick(View view) {
        // Opens appLinks index 2 with ACTION_VIEW, as tiles 7 and 8 do; nothing while that link
        // is not loaded.
        if (PhotoPickerFragment.appLinks.size() <= 2) {
            return;
        }
        try {
            fragment.startActivity(new Intent("android.intent.action.VIEW",
                    Uri.parse((String) PhotoPickerFragment.appLinks.get(2))));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(fragment.getActivity(), R.string.no_app_for_link, Toast.LENGTH_SHORT).show();
        }
    }
}
