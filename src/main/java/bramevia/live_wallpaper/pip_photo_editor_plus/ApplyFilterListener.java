package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.graphics.BitmapFactory;
import android.view.View;

/**
 * Applies the frame at selectedFrameIndex again on top of the existing blurredBitmap, then returns to
 * panelFour.
 */
class ApplyFilterListener implements View.OnClickListener {
	final BlurFrame outerFrame;

	ApplyFilterListener(BlurFrame frame) {
		outerFrame = frame;
	}

	@Override
	public void onClick(View v) {
		BlurFrame.frameView.setImageBitmap(BitmapFactory
				.decodeResource(outerFrame.getResources(),
						outerFrame.frameIds[outerFrame.selectedFrameIndex]));
		// Uses blurredBitmap as it is, without blurring again, so it must already be set, for
		// example by a thumbnail click.
		outerFrame.maskedBitmap = outerFrame.applyMask(
				outerFrame.blurredBitmap,
				BitmapFactory.decodeResource(outerFrame.getResources(),
						outerFrame.maskIds[outerFrame.selectedFrameIndex]));

		BlurFrame.resultImage.setImageBitmap(outerFrame.maskedBitmap);
		// Sets frameIndex back to selectedFrameIndex, undoing any thumbnail picked since
		// RestoreSelectionListener last saved it.
		outerFrame.frameIndex = outerFrame.selectedFrameIndex;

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
		// Order matters. This branch sets menuState to closedMenuState, so if closedMenuState is 1 the
		// tab-1 branch below also runs.
		if (BlurFrame.menuState == outerFrame.effectMenuState) {

			outerFrame.panelFour.setVisibility(View.VISIBLE);

			outerFrame.panelOne.setVisibility(View.INVISIBLE);
			outerFrame.toolPanel.setVisibility(View.INVISIBLE);
			outerFrame.mainPanel.setVisibility(View.INVISIBLE);
			outerFrame.panelTwo.setVisibility(View.INVISIBLE);
			// panelTwo is the panel animated when leaving effectMenuState. panelOne is the one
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
			// After this reset, a second click skips this branch unless closedMenuState equals
			// effectMenuState.
			BlurFrame.menuState = outerFrame.closedMenuState;
		}
		if (BlurFrame.menuState == 1) {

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
			BlurFrame.menuState = outerFrame.closedMenuState;
		}
	}
}
