/*
 * Drags a StickerView by rewriting its left and top margins inside the parent RelativeLayout.
 * Every touch shows the sticker's controls; when unlocked, ACTION_DOWN stores the finger's offset
 * from the margins and ACTION_MOVE turns raw positions back into margins.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

class StickerDragListener implements View.OnTouchListener {
		final StickerView 		sticker;
		final GestureDetector 	dragGestureDetector;
		
		StickerDragListener(StickerView sticker) {
			this.sticker = sticker;
			this.dragGestureDetector = new GestureDetector(this.sticker.context, new NoDoubleTapListener(this));
		}

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			
			sticker.showControls();
			
			if (sticker.locked==false) {
				switch (event.getAction()) {
				
				case MotionEvent.ACTION_DOWN:
					this.sticker.content.invalidate();
					this.dragGestureDetector.onTouchEvent(event);
					
					this.sticker.content.bringToFront();
					this.sticker.content.performClick();
					
					// Raw-screen offset of the finger from the margins, so the grab point stays
					// under the finger.
					this.sticker.touchStartX = (int) (event.getRawX() - this.sticker.layoutParams.leftMargin);
					this.sticker.touchStartY = (int) (event.getRawY() - this.sticker.layoutParams.topMargin);
				break;

				case MotionEvent.ACTION_MOVE:
					final int moveX = (int) event.getRawX();
					final int moveY = (int) event.getRawY();
					
					this.sticker.parentLayout = (RelativeLayout) this.sticker.getParent();
					
					// A new left margin is kept only if at least a third of the width stays inside
					// the parent: width 300 and parent 1000 give the open range -200 to 900.
					if ((moveX - this.sticker.touchStartX) >  (-((this.sticker.content.getWidth()*2)/3)) &&
						(moveX - this.sticker.touchStartX) < (this.sticker.parentLayout.getWidth() - ((this.sticker.content.getWidth())/3)))
					{
						this.sticker.layoutParams.leftMargin = moveX - this.sticker.touchStartX;
					}
					
					if ((moveY - this.sticker.touchStartY) > -((this.sticker.content.getHeight() * 2) / 3) &&
						(moveY - this.sticker.touchStartY) < (this.sticker.parentLayout.getHeight()  - (this.sticker.content.getHeight())/3))
					{
						this.sticker.layoutParams.topMargin = moveY - this.sticker.touchStartY;
					}
					
					// Large negative right and bottom margins stop the parent's edges from
					// squeezing the view near them.
					this.sticker.layoutParams.rightMargin = (-9999999);
					this.sticker.layoutParams.bottomMargin = (-9999999);
					
					this.sticker.content.setLayoutParams(this.sticker.layoutParams);
				break;
				default:
				}
			}
			return true;
		}
	}
