package bramevia.live_wallpaper.pip_photo_editor_plus;

/**
 * Two callbacks rebuild the request and reload interstitialAd. Only b also counts a show and
 * starts the cooldown.
 */
class InterstitialAdListener extends com.google.android.gms.ads.a_2
{

   
   final PhotoPickerFragment fragment;

    InterstitialAdListener(PhotoPickerFragment photopickerfragment)
    {
        super();
        fragment = photopickerfragment;
    }

    @Override
    public void a()
    {
    }

    @Override
    public void a(int i)
    {
      
      fragment.adRequest = (new com.google.android.gms.ads.f())
                .b("YOUR_TEST_DEVICE_ID")
               .a();

        PhotoPickerFragment.interstitialAd.a(fragment.adRequest);
    }

    @Override
    public void b()
    {
    		  // The count and the timer drive the show rule used by ShowMenuClickListener and
    		  // GalleryClickListener.
    		  PhotoPickerFragment.adShowCount++;
              PhotoPickerFragment.cooldownTimer.start();
        fragment.adRequest = (new com.google.android.gms.ads.f())
                .b("YOUR_TEST_DEVICE_ID")
               .a();

        PhotoPickerFragment.interstitialAd.a(fragment.adRequest);
    }
}
