package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

class MoreAppsClickListener 
        implements android.view.View.OnClickListener {

    final PhotoPickerFragment fragment;

    MoreAppsClickListener(PhotoPickerFragment photopickerfragment) {
        super();
        fragment = photopickerfragment;
    }

    @Override
    public void onClick(View view) {
        Uri uri = Uri.parse("market://search?q=pub:BrameVia&hl=en");
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(uri);
        try {
            fragment.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(fragment.getActivity(), R.string.no_app_for_link, Toast.LENGTH_SHORT).show();
        }
       
    }
}
