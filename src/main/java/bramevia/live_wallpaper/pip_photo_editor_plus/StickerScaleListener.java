/*
 * Resizes a sticker from its scale handle: ACTION_DOWN records the raw touch point, size and
 * margins, and each ACTION_MOVE recomputes size from that start, so moves do not accumulate.
 * Locked stickers consume the touch unchanged.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

class StickerScaleListener implements View.OnTouchListener {
		final StickerView sticker;
		
		StickerScaleListener(StickerView sticker) {
			this.sticker = sticker;
		}

		@SuppressLint("NewApi")
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			
			if (this.sticker.locked==true) {
				return this.sticker.locked;
			}
			
			final int X 		= (int) event.getRawX();
			final int Y 		= (int) event.getRawY();
			final int location[] 	= { 0, 0 };
			
			this.sticker.layoutParams = (RelativeLayout.LayoutParams) this.sticker.content.getLayoutParams();
			
			switch (event.getAction()) {
			
			case MotionEvent.ACTION_DOWN:
				
				this.sticker.content.invalidate();
				
				this.sticker.touchStartX = X;
				this.sticker.touchStartY = Y;
				
				this.sticker.startWidth = this.sticker.content.getWidth();
				this.sticker.startHeight = this.sticker.content.getHeight();
				
				this.sticker.content.getLocationOnScreen(location);
				
				this.sticker.startLeftMargin = this.sticker.layoutParams.leftMargin;
				this.sticker.startTopMargin = this.sticker.layoutParams.topMargin;
			
				break;

			case MotionEvent.ACTION_MOVE:
				
				// Direction of the drag in screen coordinates, where y grows downward, wrapped
				// into 0..360.
				float angle 			= (float) Math.toDegrees(Math.atan2(Y - this.sticker.touchStartY, (X - this.sticker.touchStartX)));
				if (angle < 0) {
					angle += 360;
				}
				
				final int dx 			= X - this.sticker.touchStartX;
				final int dy 			= Y - this.sticker.touchStartY;
				
				// project the drag onto the sticker's own (rotated) axes
				final int deltaX 		= (int) (Math.sqrt((dx * dx) + (dy * dy)) * Math.cos(Math.toRadians(angle - this.sticker.content.getRotation())));
				final int deltaY		= (int) (Math.sqrt((dx * dx) + (dy * dy)) * Math.sin(Math.toRadians(angle - this.sticker.content.getRotation())));
				
				// Each side grows by twice the projected drag and the margin moves back by one
				// drag, so the sticker grows about its centre: with no rotation, dragging 50 px
				// right turns width 400 into 500 and lowers leftMargin by 50.
				final int newWidth 		= (deltaX * 2) + this.sticker.startWidth;
				final int newHeight 	= (deltaY * 2) + this.sticker.startHeight;
				
				// A dimension updates only while it stays above 150, so shrinking stops at the
				// last value over 150.
				if ((newWidth > 150)) {
					this.sticker.layoutParams.width = newWidth;
					this.sticker.layoutParams.leftMargin = this.sticker.startLeftMargin -  deltaX;
				}
				
				if ((newHeight > 150)) {
					this.sticker.layoutParams.height = newHeight;
					this.sticker.layoutParams.topMargin = this.sticker.startTopMargin -  deltaY;
				}
				
				this.sticker.content.setLayoutParams(this.sticker.layoutParams);
				// Fires the sticker's long-click handling on every move step.
				this.sticker.content.performLongClick();
				
				break;
				
			default:
				
				break;
			}
			return true;
		}		
	}
