/*
 * Opens the filter tab: hides the other panels, slides panelOne in, sets menuState to 1, and
 * rebuilds the thumbnail row with one button per iconResIds entry, each handing its position to
 * ThumbnailClickListener.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

class FilterTabListener implements View.OnClickListener {
	final BlurFrame outerFrame;

	FilterTabListener(BlurFrame frame) {
		outerFrame = frame;
	}

	@Override
	public void onClick(View v) {
		if (TextActivity.previewView != null) {
			BlurFrame.textSticker.hideAllControls();
		}
		// GONE rather than INVISIBLE, so toolPanel also gives up its layout space.
		outerFrame.toolPanel.setVisibility(View.GONE);
		outerFrame.mainPanel.setVisibility(View.INVISIBLE);
		outerFrame.panelOne.setVisibility(View.VISIBLE);
		outerFrame.panelOne.startAnimation(BlurFrame.slideInAnimation);
		outerFrame.panelTwo.setVisibility(View.INVISIBLE);
		outerFrame.panelThree.setVisibility(View.INVISIBLE);
		BlurFrame.tabOneView.setVisibility(View.VISIBLE);
		outerFrame.panelFour.setVisibility(View.INVISIBLE);
		BlurFrame.tabOneView.startAnimation(BlurFrame.slideOutAnimation);
		BlurFrame.tabTwoView.setVisibility(View.INVISIBLE);
		BlurFrame.bottomBar.setVisibility(View.INVISIBLE);
		// Other listeners check menuState against 1 to decide which panel to animate when this
		// panel is closed.
		BlurFrame.menuState = 1;

		// Clearing first keeps repeated clicks from adding a second set of buttons.
		outerFrame.buttonContainer.removeAllViews();// remove all views from
													// thumbnail layout

		for (int index = 0; index < outerFrame.iconResIds.length; index++) {
			// create ImageButton dynamically
			outerFrame.optionButton = new ImageButton(outerFrame.getApplicationContext());
			outerFrame.optionButton.setImageResource(outerFrame.iconResIds[index]);
			outerFrame.optionButton.setPadding(7, 7, 7, 7);
			// Fixed 140 by 140 size in raw pixels, not density-scaled, with 7 px padding on each
			// side.
			LinearLayout.LayoutParams params =
					new LinearLayout.LayoutParams(140, 140);
			outerFrame.optionButton.setLayoutParams(params);
			outerFrame.optionButton.setAdjustViewBounds(true);

			outerFrame.buttonContainer.addView(outerFrame.optionButton);

			// optionButton is overwritten each pass, so after the loop it refers to the last
			// button only; each listener keeps its own index, e.g. five icons give indexes 0 to 4.
			outerFrame.optionButton
					.setOnClickListener(new ThumbnailClickListener(this, index));

		}
	}
}
