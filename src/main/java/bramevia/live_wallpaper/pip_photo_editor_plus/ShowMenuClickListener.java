/*
 * Reveals the two option layouts when the single-photo button is tapped. It slides autoCallLayout
 * in from the left and smartCallLayout from the right, sets mode to single, then may show the
 * interstitial. It relies on the static layouts assigned in onCreateView.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.view.View;

class ShowMenuClickListener
        implements android.view.View.OnClickListener {

    final PhotoPickerFragment fragment;

    ShowMenuClickListener(PhotoPickerFragment photoPickerFragment) {
        super();
        fragment = photoPickerFragment;
    }

    @Override
    public void onClick(View view) {
        PhotoPickerFragment.autoCallLayout.setVisibility(View.VISIBLE);
        PhotoPickerFragment.smartCallLayout.setVisibility(View.VISIBLE);
        PhotoPickerFragment.autoCallLayout.startAnimation(fragment.slideInFromLeft());
        PhotoPickerFragment.smartCallLayout.startAnimation(fragment.slideInFromRight());
        PhotoPickerFragment.mode = PhotoPickerFragment.modeSingle;
        // This is the same gate as in GalleryClickListener: one ad before any close, then one per
        // finished 60 s cooldown, and only while an ad is loaded.
        if ((!PhotoPickerFragment.adTimerFinished
                && PhotoPickerFragment.adShowCount == 0
                || PhotoPickerFragment.adTimerFinished
                && PhotoPickerFragment.adShowCount > 0)
                && PhotoPickerFragment.interstitialAd.isLoaded()) {
            PhotoPickerFragment.interstitialAd.show();
        }
    }

}
