/*
 * Drives the confirm image in the text screen. Pressing tints the image. Releasing with text
 * entered builds a TextView from the preview text, hands it to drawTextSticker and closes the
 * activity; with no text, release only shows a toast. The tint is cleared on release and cancel,
 * but not on other actions.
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

class TextTouchListener implements View.OnTouchListener {
	final TextActivityfo activity;

	TextTouchListener(TextActivityfo activity) {
		this.activity=activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			TextActivityfo.okImageView.getDrawable().setColorFilter(0x77000000,
					PorterDuff.Mode.SRC_ATOP); // highlight the button
			// Returning true on down is what keeps the following up and cancel events coming to
			// this listener.
			return true;

		case MotionEvent.ACTION_UP:
			if (TextActivityfo.currentText.equals("")) { // check if there is no input
				Toast.makeText(activity, "Please enter some text",
						Toast.LENGTH_SHORT).show();
			} else {
				if (!TextActivityfo.currentText.equals("")) {
					TextActivityfo.textResult = new TextView(activity.getApplicationContext());
					activity.textPreview.setGravity(Gravity.CENTER);
					Paint tempPaint = new Paint();
					tempPaint.setTypeface(activity.typeface);
					// Adding 0.5 before the int cast rounds the value: a width of 40.3 becomes
					// (int)40.8 = 40, and 40.6 becomes 41.
					int textWidth = (int)(tempPaint.measureText(TextActivityfo.currentText)+0.5f);//round
				    float baseline = (int)(-tempPaint.ascent()+0.5f); //ascent() is negative
				    // Height is baseline plus descent, rounded; with ascent -11.2 and descent 2.9,
				    // the baseline is 11 and the height is (int)14.4 = 14.
				    int height = (int) (baseline + tempPaint.descent()+0.5f);
				    Bitmap image=Bitmap.createBitmap(textWidth,height,Bitmap.Config.ARGB_8888);
				    Canvas canvas = new Canvas(image);
				    canvas.drawText(TextActivityfo.currentText, 0, baseline, tempPaint);
				    ImageView imageView = new ImageView(activity.getApplicationContext());
				    imageView.setImageBitmap(image);
				    BitmapDrawable dr = new BitmapDrawable(activity.getResources(), image);
					TextActivityfo.textResult.setText(activity.textPreview.getText()
							.toString());
					activity.drawTextSticker(TextActivityfo.textResult.getText().toString());
					activity.finish();
				}
			}
		// ACTION_UP has no break, so it falls through to here and then clears the tint below.
		case MotionEvent.ACTION_CANCEL:
			break;
		// Other actions, such as moves, return early and keep the tint.
		default:
			return true;
		}
		TextActivityfo.okImageView.getDrawable().clearColorFilter();
		return true;
	}

}
