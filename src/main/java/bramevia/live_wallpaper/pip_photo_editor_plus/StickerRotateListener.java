/*
 * Rotates a sticker by the angle the finger sweeps around its centre, relative to the rotation it
 * had at ACTION_DOWN; locked stickers consume the touch unchanged.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

class StickerRotateListener implements View.OnTouchListener {
		final StickerView sticker;
		
		StickerRotateListener(StickerView sticker) {
			this.sticker = sticker;
		}

		@SuppressLint("NewApi")
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			
			if (this.sticker.locked==true) {
				return this.sticker.locked;
			}
			
			this.sticker.layoutParams = (RelativeLayout.LayoutParams) this.sticker.content.getLayoutParams();
			this.sticker.parentLayout = (RelativeLayout) this.sticker.getParent();
			
			final int parentLocation[] = { 0, 0 };
			this.sticker.parentLayout.getLocationOnScreen(parentLocation);
			
			// Touch point in parent coordinates, like the pivot.
			final int X = (int) event.getRawX() - parentLocation[0];
			final int Y = (int) event.getRawY() - parentLocation[1];
			
			switch (event.getAction()) {
			
			case MotionEvent.ACTION_DOWN:
				
				this.sticker.content.invalidate();
				
				this.sticker.startRotation = this.sticker.content.getRotation();
				
				this.sticker.pivotX = this.sticker.layoutParams.leftMargin + (this.sticker.getWidth() / 2);
				this.sticker.pivotY = this.sticker.layoutParams.topMargin + (this.sticker.getHeight() / 2);
				
				this.sticker.touchStartX = X - this.sticker.pivotX;
				// The y term is flipped (pivot minus touch) so atan2 measures angles
				// counter-clockwise, as in maths.
				this.sticker.touchStartY = this.sticker.pivotY - Y;
				
			break;
				
			case MotionEvent.ACTION_MOVE:
				
				final double radians0 		= Math.atan2(this.sticker.touchStartY, this.sticker.touchStartX);
				final double radians1 		= Math.atan2(this.sticker.pivotY - Y, X - this.sticker.pivotX);
				// Start angle minus current angle makes a clockwise sweep positive, matching
				// setRotation: starting right of the centre (0°) and moving below it (-90°) gives
				// 90.
				final int degrees 		= (int) ((Math.toDegrees(radians0) - Math.toDegrees(radians1)));
				// Negative sweeps wrap into 0..359, so -30 becomes 330, and the sum with
				// startRotation is reduced mod 360.
				final int rotation 	= degrees < 0 ? 360 + degrees : degrees;
				
				this.sticker.content.setRotation((rotation + this.sticker.startRotation) % 360);

			break;


			default:
				break;
				
			}
			return true;
		}
	}
