/*
 * Touch handler for the text screen's OK image: pressing darkens it, and releasing with text
 * entered creates a sticker from the preview's text through drawTextSticker and closes the
 * activity. Releasing with no text shows a toast instead.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

class TextConfirmListener implements View.OnTouchListener
	{
		final TextActivity activity;
		
		TextConfirmListener(TextActivity activity) 
		{
			this.activity = activity;
		}

		@Override
		public boolean onTouch(View v, MotionEvent event)
		{
			switch (event.getAction()) 
			{
			    case MotionEvent.ACTION_DOWN: 
			    { 
			    	// SRC_ATOP with a semi-transparent black darkens only the icon's drawn pixels.
			    	TextActivity.okImageView.getDrawable().setColorFilter(0x77000000,PorterDuff.Mode.SRC_ATOP);
			        return true;
			    }
			    case MotionEvent.ACTION_UP: 
			    {
			    	if (TextActivity.currentText.equals(""))
						Toast.makeText(activity, "Please enter some text", Toast.LENGTH_SHORT).show();
					else if (!TextActivity.currentText.equals(""))
					{
						TextActivity.previewView = new TextView(this.activity.getApplicationContext());
						this.activity.textPreview.setGravity(Gravity.CENTER);
						
						Paint paint = new Paint();
						
						paint.setTypeface(activity.fontTypeface);
						
						// Ascent is negative, so its negation is the baseline offset; the +0.5
						// rounds when cast, so ascent -11.1 gives 11.
						float baseline = (int) (-paint.ascent() + 0.5f); // ~ +0.5
						int width = (int) (paint.measureText(TextActivity.currentText) + 0.5f);  // ~+0.5
						int height = (int) (paint.descent() + baseline + 0.5f);
						Bitmap image = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

						Canvas canvas = new Canvas(image);
						
						canvas.drawText(TextActivity.currentText, 0, baseline, paint);
						
						ImageView iv = new ImageView(this.activity.getApplicationContext());
						iv.setImageBitmap(image);

						BitmapDrawable bm = new BitmapDrawable(this.activity.getResources(), image);

						TextActivity.previewView.setText(this.activity.textPreview.getText().toString());
						
						// The sticker text comes from textPreview through the new previewView, not
						// directly from currentText.
						this.activity.drawTextSticker(TextActivity.previewView.getText().toString());
						
						this.activity.finish();
					}
			    }
			    // ACTION_UP has no return, so it falls through here and the tint is cleared after
			    // every release.
			    case MotionEvent.ACTION_CANCEL: 
			    {
			    	TextActivity.okImageView.getDrawable().clearColorFilter();
			        return true;
			    }
			}

		     return true;
		}
	}
