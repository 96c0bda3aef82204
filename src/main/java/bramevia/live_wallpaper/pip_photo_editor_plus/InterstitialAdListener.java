/*
 * Keeps the shared interstitial ready for PhotoPickerFragment's listeners by replacing the
 * fragment's adRequest and loading the static ad again, and ties closing an ad to the cooldown.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

/**
 * Two callbacks rebuild the request and reload interstitialAd. Only onAdClosed also counts a show and
 * starts the cooldown.
 */
class InterstitialAdListener extends AdListener
{

   
   final PhotoPickerFragment fragment;

    InterstitialAdListener(PhotoPickerFragment photoPickerFragment)
    {
        super();
        fragment = photoPickerFragment;
    }

    /**
     * Nothing is needed here, since the gate checks isLoaded directly.
     */
    @Override
    public void onAdLoaded()
    {
    }

    @Override
    public void onAdFailedToLoad(int errorCode)
    {
      
      fragment.adRequest = new AdRequest.Builder()
                .addTestDevice("YOUR_TEST_DEVICE_ID")
               .build();

        PhotoPickerFragment.interstitialAd.loadAd(fragment.adRequest);
    }

    @Override
    public void onAdClosed()
    {
    		  // The count goes up before the cooldown starts. Once it is above zero, the gate
    		  // waits for adTimerFinished, which the timer's ticks hold false for 60 s.
    		  PhotoPickerFragment.adShowCount++;
              PhotoPickerFragment.cooldownTimer.start();
        fragment.adRequest = new AdRequest.Builder()
                .addTestDevice("YOUR_TEST_DEVICE_ID")
               .build();

        PhotoPickerFragment.interstitialAd.loadAd(fragment.adRequest);
    }
}
