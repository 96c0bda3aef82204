/*
 * Click handler that closes the BlurFrame option panels back to panelFour while keeping the frame
 * the user picked. It hides every other panel, tab and the bottom bar, records frameIndex, then
 * uses menuState to choose a fade-in animation and resets menuState to closedMenuState.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.view.View;

/**
 * Closes the option panel and keeps the current choice, saving frameIndex into selectedFrameIndex
 * for ApplyFilterListener.
 */
class RestoreSelectionListener implements View.OnClickListener {
	/**
	 * The BlurFrame activity that owns the panels and both frame indexes.
	 */
	final BlurFrame outerFrame;

	RestoreSelectionListener(BlurFrame frame) {
		outerFrame = frame;
	}

	@Override
	public void onClick(View v) {
		// This first block closes everything whatever menuState is; the branches below repeat it
		// only to add an animation.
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
		// Nothing is redrawn: the bitmap ThumbnailClickListener last placed in resultImage stays
		// as shown, and only its index is kept.
		outerFrame.selectedFrameIndex = outerFrame.frameIndex;
		// Same two-step check as ApplyFilterListener. If closedMenuState is 1, the tab-1 branch below
		// also runs.
		if (BlurFrame.menuState == outerFrame.effectMenuState) {

			outerFrame.panelFour.setVisibility(View.VISIBLE);
			outerFrame.panelOne.setVisibility(View.INVISIBLE);
			outerFrame.toolPanel.setVisibility(View.INVISIBLE);
			outerFrame.mainPanel.setVisibility(View.INVISIBLE);
			outerFrame.panelTwo.setVisibility(View.INVISIBLE);
			// Leaving effectMenuState fades panelTwo in.
			outerFrame.panelTwo.startAnimation(BlurFrame.fadeInAnimation);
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

		// 1 is the value FilterTabListener sets when it opens panelOne.
		if (BlurFrame.menuState == 1) {

			outerFrame.panelFour.setVisibility(View.VISIBLE);

			outerFrame.panelOne.setVisibility(View.INVISIBLE);

			outerFrame.toolPanel.setVisibility(View.INVISIBLE);
			outerFrame.mainPanel.setVisibility(View.INVISIBLE);
			outerFrame.panelTwo.setVisibility(View.INVISIBLE);
			// Fades in panelOne, the panel that tab opened.
			outerFrame.panelOne.startAnimation(BlurFrame.fadeInAnimation);
			outerFrame.panelThree.setVisibility(View.INVISIBLE);
			BlurFrame.tabOneView.setVisibility(View.INVISIBLE);
			BlurFrame.tabOneView.startAnimation(BlurFrame.fadeOutAnimation);
			BlurFrame.tabTwoView.setVisibility(View.INVISIBLE);
			BlurFrame.tabTwoView.startAnimation(BlurFrame.fadeOutAnimation);
			BlurFrame.tabThreeView.setVisibility(View.INVISIBLE);
			BlurFrame.tabThreeView.startAnimation(BlurFrame.fadeOutAnimation);

			BlurFrame.bottomBar.setVisibility(View.INVISIBLE);

			// A repeat click then matches neither check unless closedMenuState equals
			// effectMenuState or 1.
			BlurFrame.menuState = outerFrame.closedMenuState;

		}

	}
}
