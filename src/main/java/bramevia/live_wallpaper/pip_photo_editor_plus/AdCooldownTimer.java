/*
 * Keeps the shared adTimerFinished flag false while a cooldown runs and sets it true when the time
 * is up, which reopens the interstitial gate in the click listeners.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.os.CountDownTimer;

class AdCooldownTimer extends CountDownTimer {

    final PhotoPickerFragment fragment;

    AdCooldownTimer(PhotoPickerFragment photoPickerFragment, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        fragment = photoPickerFragment;
    }

    @Override
    public void onFinish() {
    	PhotoPickerFragment.adTimerFinished = true;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    	PhotoPickerFragment.adTimerFinished = false;
    }
}
