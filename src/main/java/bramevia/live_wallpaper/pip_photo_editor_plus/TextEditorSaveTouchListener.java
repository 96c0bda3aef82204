/*
 * Makes the activity's ok image act as a pressed button. Down tints the image. Up either shows a
 * toast for an empty currentText or hands the preview text to drawTextSticker and finishes the
 * activity, then clears the tint, as cancel also does. Other actions return early, so the tint
 * stays while the finger moves.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

class TextEditorSaveTouchListener implements android.view.View.OnTouchListener {
    final TextActivityba activity;

    TextEditorSaveTouchListener(TextActivityba textActivity) {
        activity = textActivity;
    }

    @Override
    public boolean onTouch( android.view.View view,  android.view.MotionEvent event) {
        switch (event.getAction()) {
            // Translucent black drawn with SRC_ATOP darkens only the image's non-transparent
            // pixels.
            case  android.view.MotionEvent.ACTION_DOWN:
                activity.okImageView.getDrawable()
                        .setColorFilter(0x77000000,  android.graphics.PorterDuff.Mode.SRC_ATOP);
                // Consuming the down event is what makes the later up and cancel events arrive
                // here.
                return true;
            case  android.view.MotionEvent.ACTION_UP:
                if (activity.currentText.equals("")) {
                     android.widget.Toast.makeText(activity, "Please enter some text",
                             android.widget.Toast.LENGTH_SHORT).show();
                } else if (!activity.currentText.equals("")) {

                    activity.previewView = new  android.widget.TextView(
                            activity.getApplicationContext());
                    activity.textPreview.setGravity( android.view.Gravity.CENTER);
                    android.graphics.Paint paint = new  android.graphics.Paint();
                    paint.setTypeface(activity.typeface);
                    // Adding 0.5 before the int cast rounds to the nearest pixel: a width of 40.6
                    // becomes 41.
                    int size = (int) ( paint.measureText(activity.currentText) + 0.5f);
                    // ascent is negative, so its negation is the height above the baseline; an
                    // ascent of -11.2 gives 11.
                    float baseline = (int) ( -paint.ascent() + 0.5f);
                    // Adding descent leaves room below the baseline: 11 plus 2.9 plus 0.5 gives a
                    // height of 14.
                    int height = (int) ( baseline + paint.descent() + 0.5f);
                    android.graphics.Bitmap image = android.graphics.Bitmap.createBitmap(size, height,
                             android.graphics.Bitmap.Config.ARGB_8888);
                    android.graphics.Canvas canvas = new  android.graphics.Canvas(image);
                    canvas.drawText(activity.currentText, 0, baseline, paint);
                     android.widget.ImageView imageView = new  android.widget.ImageView(
                            activity.getApplicationContext());
                    imageView.setImageBitmap(image);
                    android.graphics.drawable.BitmapDrawable drawable = new  android.graphics.drawable.BitmapDrawable(
                            activity.getResources(), image);
                    // The sticker text comes from the text textPreview shows, not from
                    // currentText.
                    activity.previewView.setText(activity.textPreview.getText()
                            .toString());
                    activity.drawTextSticker(activity.previewView.getText()
                            .toString());
                    activity.finish();
                }
                // break, not return, so up falls through to clearing the tint.
                break;
            case  android.view.MotionEvent.ACTION_CANCEL:
                break;
            default:
                return true;
        }
        activity.okImageView.getDrawable().clearColorFilter();
        return true;
    }
}
