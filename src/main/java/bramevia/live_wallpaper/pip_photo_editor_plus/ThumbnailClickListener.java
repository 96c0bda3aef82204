package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

/**
 * Applies the filter at one thumbnail position. The same index reads previewResIds and
 * overlayResIds, so both must be at least as long as iconResIds.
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

		// RestoreSelectionListener copies this into previousIndex, which ApplyFilterListener later
		// applies again.
		parent.outerFrame.selectedIndex = index;

		BlurFrame.previewImage.setImageBitmap(BitmapFactory
				.decodeResource(parent.outerFrame.getResources(),
						parent.outerFrame.previewResIds[index]));
		// Blur Effect

		parent.outerFrame.blurredBitmap = parent.outerFrame.blurBitmap(
				parent.outerFrame.baseBitmap, 0.3F, 1);

		// overlay effect
		parent.outerFrame.outputBitmap = parent.outerFrame.overlayBitmap(
				parent.outerFrame.blurredBitmap,

				BitmapFactory.decodeResource(
						parent.outerFrame.getResources(),
						parent.outerFrame.overlayResIds[index]));

		// Each click blurs baseBitmap again, so overlays never pile up on an earlier result.
		BlurFrame.resultImage.setImageBitmap(parent.outerFrame.outputBitmap);
		if (!parent.outerFrame.showOriginal) {
			Bitmap visiblePreview = parent.outerFrame.thumbnails[parent.outerFrame.thumbnailIndex];
		} else {
			BlurFrame.previewImage.setImageBitmap(BitmapFactory
					.decodeResource(parent.outerFrame.getResources(),
							parent.outerFrame.previewResIds[index]));
		}
	}
}
