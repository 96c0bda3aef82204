/*
 * Click handler on the BlurFrameone screen that closes the open tab to mainPanel and hands
 * frameIndex to a static field that ApplyPresetListener reads. The static activeTab decides which
 * panel slides in as the tab closes, and is then reset to defaultTabId.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.view.View;

class ShowTabListener implements View.OnClickListener {
	/**
	 * BlurFrameone activity whose panels and frameIndex this handler hides or reads.
	 */
	final BlurFrameone outerFrame;

	ShowTabListener(BlurFrameone frame) {
		outerFrame = frame;
	}

	@Override
	public void onClick(View v) {
		// All panels but mainPanel close here whatever activeTab holds; the branches below repeat
		// this and add one animation.
		outerFrame.mainPanel.setVisibility(View.VISIBLE);
		outerFrame.panelOne.setVisibility(View.INVISIBLE);
		outerFrame.panelTwo.setVisibility(View.INVISIBLE);
		outerFrame.panelThree.setVisibility(View.INVISIBLE);
		outerFrame.panelFour.setVisibility(View.INVISIBLE);
		outerFrame.panelFive.setVisibility(View.INVISIBLE);
		BlurFrameone.tabOneView.setVisibility(View.INVISIBLE);
		BlurFrameone.tabOneView.startAnimation(BlurFrameone.slideOutAnimation);
		BlurFrameone.tabTwoView.setVisibility(View.INVISIBLE);

		BlurFrameone.tabTwoView.startAnimation(BlurFrameone.slideOutAnimation);
		BlurFrameone.overlayLayer.setVisibility(View.INVISIBLE);
		// Publishes frameIndex through a static field. ApplyPresetListener reads it back as its
		// index into frameResIds and frameMaskResIds.
		CameraButtonActivitycallba.selectedFrame=outerFrame.frameIndex;

		// With targetTabId open, panelFour slides in; the reset to defaultTabId lets the tab-1
		// check below match too when defaultTabId is 1.
		if (BlurFrameone.activeTab == outerFrame.targetTabId) {
			outerFrame.mainPanel.setVisibility(View.VISIBLE);

			outerFrame.panelOne.setVisibility(View.INVISIBLE);
			outerFrame.panelTwo.setVisibility(View.INVISIBLE);
			outerFrame.panelThree.setVisibility(View.INVISIBLE);
			outerFrame.panelFour.setVisibility(View.INVISIBLE);

			outerFrame.panelFour.startAnimation(BlurFrameone.slideInAnimation);

			outerFrame.panelFive.setVisibility(View.INVISIBLE);
			BlurFrameone.tabOneView.setVisibility(View.INVISIBLE);
			BlurFrameone.tabOneView.startAnimation(BlurFrameone.slideOutAnimation);
			BlurFrameone.tabTwoView.setVisibility(View.INVISIBLE);

			BlurFrameone.tabTwoView.startAnimation(BlurFrameone.slideOutAnimation);
			BlurFrameone.overlayLayer.setVisibility(View.INVISIBLE);
			BlurFrameone.activeTab = outerFrame.defaultTabId;

		}

		// Tab 1 open: panelOne slides in.
		if (BlurFrameone.activeTab == 1) {
			outerFrame.mainPanel.setVisibility(View.VISIBLE);

			outerFrame.panelOne.setVisibility(View.INVISIBLE);
			outerFrame.panelTwo.setVisibility(View.INVISIBLE);
			outerFrame.panelThree.setVisibility(View.INVISIBLE);
			outerFrame.panelFour.setVisibility(View.INVISIBLE);

			outerFrame.panelOne.startAnimation(BlurFrameone.slideInAnimation);

			outerFrame.panelFive.setVisibility(View.INVISIBLE);
			BlurFrameone.tabOneView.setVisibility(View.INVISIBLE);
			BlurFrameone.tabOneView.startAnimation(BlurFrameone.slideOutAnimation);
			BlurFrameone.tabTwoView.setVisibility(View.INVISIBLE);

			BlurFrameone.tabTwoView.startAnimation(BlurFrameone.slideOutAnimation);
			BlurFrameone.overlayLayer.setVisibility(View.INVISIBLE);
			// Leaves activeTab at defaultTabId, so a second click runs a branch only if that value
			// is targetTabId or 1.
			BlurFrameone.activeTab = outerFrame.defaultTabId;

		}
	}
}
