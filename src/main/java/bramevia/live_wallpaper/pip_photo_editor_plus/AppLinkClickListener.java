package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class AppLinkClickListener implements View.OnClickListener {
    final PhotoPickerFragment fragment;

    AppLinkClickListener(PhotoPickerFragment photopickerfragment) {
        super();
        fragment = photopickerfragment;
    }

    @Override
    public void onClick(View view) {
        // Opens appLinks index 6 with ACTION_VIEW. It throws IndexOutOfBoundsException if fewer
        // than seven links are loaded.
        fragment.startActivity(
                new Intent("android.intent.action.VIEW", 
                        Uri.parse(
                                (String)PhotoPickerFragment.appLinks.get(6))
                )
        );
        
    }

}
