package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

/**
 * Applies the frame at one thumbnail position. The same index reads frameIds and
 * maskIds, so both must be at least as long as iconResIds.
 */
class ThumbnailClickListener implements View.OnClickListener {
	final FilterTabListener parent;
	final int index;

	ThumbnailClickListener(FilterTabListener listener, int pos) {
		parent = listener;
		index = pos;
	}

	@Override
	public void onClick(View v) {

		// RestoreSelectionListener copies this into selectedFrameIndex, which ApplyFilterListener later
		// applies again.
		parent.outerFrame.frameIndex = index;

		BlurFrame.frameView.setImageBitmap(BitmapFactory
				.decodeResource(parent.outerFrame.getResources(),
						parent.outerFrame.frameIds[index]));
		// Blur Effect

		parent.outerFrame.blurredBitmap = parent.outerFrame.blur(
				parent.outerFrame.backgroundBitmap, 0.3F, 1);

		// overlay effect
		parent.outerFrame.maskedBitmap = parent.outerFrame.applyMask(
				parent.outerFrame.blurredBitmap,

				BitmapFactory.decodeResource(
						parent.outerFrame.getResources(),
						parent.outerFrame.maskIds[index]));

		// Each click blurs backgroundBitmap again, so overlays never pile up on an earlier result.
		BlurFrame.resultImage.setImageBitmap(parent.outerFrame.maskedBitmap);
		if (!parent.outerFrame.showOriginal) {
			Bitmap visiblePreview = parent.outerFrame.thumbnails[parent.outerFrame.thumbnailIndex];
		} else {
			BlurFrame.frameView.setImageBitmap(BitmapFactory
					.decodeResource(parent.outerFrame.getResources(),
							parent.outerFrame.frameIds[index]));
		}
	}
}
