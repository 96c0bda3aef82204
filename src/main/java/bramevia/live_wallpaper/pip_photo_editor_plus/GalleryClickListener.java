/*
 * Handles a tap on newCreationsButton by checking storage read and write permissions on API 23 and
 * up. If either is missing, it sets permissionMode to 1 so the fragment's rationale dialog uses
 * the gallery wording, then asks again. Otherwise it opens New_Gallery and may show the shared
 * interstitial.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.view.View;

class GalleryClickListener
        implements android.view.View.OnClickListener {

    final PhotoPickerFragment fragment;

    GalleryClickListener(PhotoPickerFragment photoPickerFragment) {
        super();
        fragment = photoPickerFragment;
    }

    @Override
    public void onClick(View view) {
        if (Build.VERSION.SDK_INT >= 23 &&
                (ActivityCompat.checkSelfPermission(fragment.getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                 ActivityCompat.checkSelfPermission(fragment.getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
            fragment.permissionMode = 1;
            fragment.requestStoragePermissions();

        } else {
            fragment.startActivity(
                    new Intent(
                            fragment.getActivity().getApplicationContext(),
                            New_Gallery.class)
            );
            // Ads pass only before the first close (count 0, flag still false) or after a later
            // cooldown ends (count above 0, flag true). In the 60 s after a close, both halves
            // fail.
            if ((!PhotoPickerFragment.adTimerFinished
                    && PhotoPickerFragment.adShowCount == 0
                    || PhotoPickerFragment.adTimerFinished
                    && PhotoPickerFragment.adShowCount > 0)
                    && PhotoPickerFragment.interstitialAd.isLoaded()) {
                PhotoPickerFragment.interstitialAd.show();
            }
        }
    }

}
