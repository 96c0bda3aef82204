/*
 * Opens the market details page whose id equals this app's package name by handing an ACTION_VIEW
 * intent, with the fragment's activity, to MainActivity1.view. PhotoPickerFragment attaches it to
 * rateButton.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class RateAppClickListener implements View.OnClickListener {
	
    final PhotoPickerFragment fragment;

    RateAppClickListener(PhotoPickerFragment photoPickerFragment) {
        super();
        fragment = photoPickerFragment;
    }

    @Override
    public void onClick(View view) {
        Uri uri = Uri.parse("market://details?id=bramevia.live_wallpaper.pip_photo_editor_plus");
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(uri);
        MainActivity1.view(fragment.getActivity(), intent);
       
    }
}
