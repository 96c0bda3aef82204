/*
 * Delete button handler that removes its sticker from the parent layout unless the sticker is
 * locked.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.view.View;
import android.widget.RelativeLayout;

class StickerDeleteListener implements View.OnClickListener 
	{
		final StickerView sticker;
		
		StickerDeleteListener(StickerView sticker) {
			this.sticker = sticker;
		}

		@Override
		public void onClick(View v) 
		{
			if (this.sticker.locked==true)
			{
				return;
			}

			else
			{
				this.sticker.parentLayout = (RelativeLayout) this.sticker.getParent();
				// The parent's click is fired before removal; content is the sticker itself.
				this.sticker.parentLayout.performClick();
				this.sticker.parentLayout.removeView(this.sticker.content);
			}
		}
	}
