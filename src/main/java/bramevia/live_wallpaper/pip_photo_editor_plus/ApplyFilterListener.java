package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.graphics.BitmapFactory;
import android.view.View;

/**
 * Applies the filter at previousIndex again on top of the existing blurredBitmap, then returns to
 * panelFour.
 */
class ApplyFilterListener implements View.OnClickListener {
	final BlurFrame outerFrame;

	ApplyFilterListener(BlurFrame frame) {
		outerFrame = frame;
	}

	@Override
	public void onClick(View v) {
		BlurFrame.previewImage.setImageBitmap(BitmapFactory
				.decodeResource(outerFrame.getResources(),
						outerFrame.previewResIds[outerFrame.previousIndex]));
		// Uses blurredBitmap as it is, without blurring again, so it must already be set, for
		// example by a thumbnail click.
		outerFrame.outputBitmap = outerFrame.overlayBitmap(
				outerFrame.blurredBitmap,
				BitmapFactory.decodeResource(outerFrame.getResources(),
						outerFrame.overlayResIds[outerFrame.previousIndex]));

		BlurFrame.resultImage.setImageBitmap(outerFrame.outputBitmap);
		// Sets selectedIndex back to previousIndex, undoing any thumbnail picked since
		// RestoreSelectionListener last saved it.
		outerFrame.selectedIndex = outerFrame.previousIndex;

		outerFrame.panelFour.setVisibility(View.VISIBLE);

		outerFrame.panelOne.setVisibility(View.INVISIBLE);
		outerFrame.toolPanel.setVisibility(View.INVISIBLE);
		outerFrame.mainPanel.setVisibility(View.INVISIBLE);
		outerFrame.panelTwo.setVisibility(View.INVISIBLE);
		outerFrame.panelThree.setVisibility(View.INVISIBLE);
		BlurFrame.tabOneView.setVisibility(View.INVISIBLE);
		BlurFrame.tabOneView.startAnimation(BlurFrame.fadeOutAnimation);
		BlurFrame.tabTwoView.setVisibility(View.INVISIBLE);
		BlurFrame.tabTwoView.startAnimation(BlurFrame.fadeOutAnimation);
		BlurFrame.tabThreeView.setVisibility(View.INVISIBLE);
		BlurFrame.tabThreeView.startAnimation(BlurFrame.fadeOutAnimation);
		BlurFrame.bottomBar.setVisibility(View.INVISIBLE);
		// Order matters. This branch sets activeTab to defaultTabId, so if defaultTabId is 1 the
		// tab-1 branch below also runs.
		if (BlurFrame.activeTab == outerFrame.primaryTabId) {

			outerFrame.panelFour.setVisibility(View.VISIBLE);

			outerFrame.panelOne.setVisibility(View.INVISIBLE);
			outerFrame.toolPanel.setVisibility(View.INVISIBLE);
			outerFrame.mainPanel.setVisibility(View.INVISIBLE);
			outerFrame.panelTwo.setVisibility(View.INVISIBLE);
			// panelTwo is the panel animated when leaving primaryTabId. panelOne is the one
			// animated when leaving tab 1.
			outerFrame.panelTwo.startAnimation(BlurFrame.fadeInAnimation);
			outerFrame.panelThree.setVisibility(View.INVISIBLE);
			BlurFrame.tabOneView.setVisibility(View.INVISIBLE);
			BlurFrame.tabOneView.startAnimation(BlurFrame.fadeOutAnimation);
			BlurFrame.tabTwoView.setVisibility(View.INVISIBLE);

			BlurFrame.tabTwoView.startAnimation(BlurFrame.fadeOutAnimation);
			BlurFrame.tabThreeView.setVisibility(View.INVISIBLE);
			BlurFrame.tabThreeView.startAnimation(BlurFrame.fadeOutAnimation);

			BlurFrame.bottomBar.setVisibility(View.INVISIBLE);
			// After this reset, a second click skips this branch unless defaultTabId equals
			// primaryTabId.
			BlurFrame.activeTab = outerFrame.defaultTabId;
		}
		if (BlurFrame.activeTab == 1) {

			outerFrame.panelFour.setVisibility(View.VISIBLE);

			outerFrame.panelOne.setVisibility(View.INVISIBLE);

			outerFrame.toolPanel.setVisibility(View.INVISIBLE);
			outerFrame.mainPanel.setVisibility(View.INVISIBLE);
			outerFrame.panelTwo.setVisibility(View.INVISIBLE);
			outerFrame.panelOne.startAnimation(BlurFrame.fadeInAnimation);
			outerFrame.panelThree.setVisibility(View.INVISIBLE);
			BlurFrame.tabOneView.setVisibility(View.INVISIBLE);
			BlurFrame.tabOneView.startAnimation(BlurFrame.fadeOutAnimation);
			BlurFrame.tabTwoView.setVisibility(View.INVISIBLE);

			BlurFrame.tabTwoView.startAnimation(BlurFrame.fadeOutAnimation);
			BlurFrame.tabThreeView.setVisibility(View.INVISIBLE);
			BlurFrame.tabThreeView.startAnimation(BlurFrame.fadeOutAnimation);

			BlurFrame.bottomBar.setVisibility(View.INVISIBLE);
			BlurFrame.activeTab = outerFrame.defaultTabId;
		}
	}
}
