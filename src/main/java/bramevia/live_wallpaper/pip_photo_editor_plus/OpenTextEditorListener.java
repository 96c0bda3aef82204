package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.content.Intent;
import android.view.View;

class OpenTextEditorListener implements View.OnClickListener {
	final BlurFrame outerFrame;

	OpenTextEditorListener(BlurFrame frame) {
		outerFrame = frame;
	}

	@Override
	public void onClick(View v) {
		if (TextActivity.previewView != null) {
			BlurFrame.textSticker.hideAllControls();
		}
		 Intent intent = new Intent(outerFrame.getApplicationContext(),
		 TextActivity.class);
		 outerFrame.startActivity(intent);
		 outerFrame.overridePendingTransition(R.anim.top_in, R.anim.bottom_out);
		 // Runs only when the timer has not finished and the count is zero, or the timer has
		 // finished and the count is above zero, and interstitialAd.isLoaded() also returns true.
		 if ((!PhotoPickerFragment.adTimerFinished && PhotoPickerFragment.adShowCount == 0 || PhotoPickerFragment.adTimerFinished
					&& PhotoPickerFragment.adShowCount > 0)
					&& PhotoPickerFragment.interstitialAd.isLoaded()) {
				PhotoPickerFragment.interstitialAd.show();
			}
		
	}
}
