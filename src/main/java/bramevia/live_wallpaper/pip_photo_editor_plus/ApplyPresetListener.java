/*
 * Click handler on the BlurFrameone screen that commits the frame whose index sits in the static
 * CameraButtonActivitycallba.selectedFrame. It hides every panel but mainPanel, decodes that frame
 * into previewImage, passes backgroundBitmap and the matching mask resource to applyFrameMask,
 * puts the result in resultImage and copies the index into frameIndex. Last, activeTab picks
 * whether panelFour or panelOne slides in, and activeTab returns to defaultTabId.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.graphics.BitmapFactory;
import android.view.View;

/**
 * Applies the frame at selectedFrame. It shows that frame's thumbnail, lays its overlay over
 * backgroundBitmap, then closes any open tab.
 */
class ApplyPresetListener implements View.OnClickListener {
	/**
	 * The BlurFrameone activity whose panels, bitmaps and frameIndex this handler rewrites; static
	 * views such as tabOneView are reached through the class instead.
	 */
	final BlurFrameone outerFrame;

	ApplyPresetListener(BlurFrameone frame) {
		outerFrame = frame;
	}

	@Override
	public void onClick(View v) {
		// Closes everything but mainPanel before any redraw, whatever activeTab holds, so the
		// checks further down only add an animation and reset activeTab.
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
		// selectedFrame must be a valid index into both frameResIds and frameMaskResIds.
		// ShowTabListener sets it from frameIndex.
		outerFrame.previewImage.setImageBitmap(BitmapFactory.decodeResource(
				outerFrame.getResources(),
				outerFrame.frameResIds[CameraButtonActivitycallba.selectedFrame]));
		// The overlay goes on the unblurred backgroundBitmap, whereas BlurFrame's listeners lay it over
		// blurredBitmap.
		outerFrame.framedBitmap = outerFrame.applyFrameMask(
				outerFrame.backgroundBitmap,
				BitmapFactory.decodeResource(outerFrame.getResources(),
						outerFrame.frameMaskResIds[CameraButtonActivitycallba.selectedFrame]));

		outerFrame.resultImage.setImageBitmap(outerFrame.framedBitmap);
		// Keeps the activity's own index in step with the frame just applied, so ShowTabListener
		// hands the same index back on its next click.
		outerFrame.frameIndex = CameraButtonActivitycallba.selectedFrame;

		// When targetTabId is open, panelFour slides in as the tab closes; activeTab then becomes
		// defaultTabId, and if defaultTabId is 1 the check below matches as well.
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

		// Tab 1 closing slides panelOne in instead, then resets activeTab the same way.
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
			BlurFrameone.activeTab = outerFrame.defaultTabId;

		}
	}
}
