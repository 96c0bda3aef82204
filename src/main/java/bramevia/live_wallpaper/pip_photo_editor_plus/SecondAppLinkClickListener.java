package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

class SecondAppLinkClickListener implements View.OnClickListener {
	
    final PhotoPickerFragment fragment;

    SecondAppLinkClickListener(PhotoPickerFragment photopickerfragment) {
        super();
        fragment = photopickerfragment;
    }

    @Override
    public void onClick(View view) {
        // Opens appLinks index 7 with ACTION_VIEW. It opens nothing while fewer than eight links
        // are loaded.
        if (PhotoPickerFragment.appLinks.size() <= 7) {
            return;
        }
        try {
            fragment.startActivity(new Intent("android.intent.action.VIEW", 
                    Uri.parse(
                    		(String)PhotoPickerFragment.appLinks.get(7))
                    )
            );
        } catch (ActivityNotFoundException e) {
            Toast.makeText(fragment.getActivity(), R.string.no_app_for_link, Toast.LENGTH_SHORT).show();
        }
        
    }

}
