package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.Random;

/**
 * Same fall, wrap and push logic as RotatingFlake, without rotation. Fall speed is 1 to 11 px per
 * frame.
 */
public class SimpleFlake {

    private Bitmap bitmap;
    private float x, y, fallSpeed, startX, drift;
    private int fallLimit, scaledWidth, scaledHeight;
    private float moveStep;   // how far we move away from the touch point per frame
    private boolean active;  // whether we are currently being pushed away from a touch point
    float speed;
    public SimpleFlake(Bitmap bitmap,int cvHeight,int cvWidth) {
        Random rand = new Random();
        //set a random fall speed
        fallSpeed=1.0f+10*rand.nextFloat();
        //set a random scale
        float scale= rand.nextFloat()*0.2f;
        // Scale starts in [0, 0.2). Values at or below 0.01 become 0.1, so a 200 px source ends up
        // between 3 and 40 px.
        if(scale<=0.01) scale=0.1f;
        scaledWidth = (int) (bitmap.getWidth() * scale);
        scaledHeight = (int) (bitmap.getHeight() * scale);
        if((scaledWidth == 0)||(scaledHeight == 0)){

            scaledWidth = bitmap.getWidth()/4;
            scaledHeight =  bitmap.getHeight()/4;
        }
        this.bitmap = Bitmap.createScaledBitmap(bitmap, scaledWidth,
                scaledHeight, true);
        //get a random x position based on the shades width
        startX = rand.nextFloat() * cvWidth;
        x = startX;
        //set y to be just above the shade so they appear to fall into view
        y = -this.bitmap.getHeight();


        fallLimit = cvHeight+this.bitmap.getHeight();
        moveStep = 8;    // start with 8px steps
        active=false;
        // Drift starts in [0, 9). Values at or above 1.5 lose 3, giving [0, 1.5) or [-1.5, 6): 7.0
        // becomes 4.0.
        drift=rand.nextFloat()*9;
        if(drift>=1.5) drift-=3;
    }

    public float getX() {
        return x;
    }

    /**
     * Step decays from 8 by 0.9 per call. After 20 calls it resets and clears active.
     */
    public void moveTowards(float touchX, float touchY) {
        float centerX = x + bitmap.getWidth() / 2.0f;
        float centerY = y + bitmap.getHeight() / 2.0f;

        if (centerX <= touchX) {
            // Snowflake is to the LEFT of touch point → push it further LEFT
            x -= moveStep;

            if (centerY <= touchY) {
                // Snowflake is ABOVE touch point → push it further UP
                y -= moveStep;
            } else {
                // Snowflake is BELOW touch point → push it FURTHER DOWN
                y += moveStep;
            }
        } else {
            // Snowflake is to the RIGHT of touch point → push it further RIGHT
            x += moveStep;

            if (centerY <= touchY) {
                y -= moveStep;
            } else {
                y += moveStep;
            }
        }

        // Gradually slow down movement (like inertia)
        moveStep *= 0.9;

        // Once the push has faded out, reset the step and stop
        if (moveStep < 1) {  // finished moving out of touch area
            moveStep = 8;
            active = false;
        }
    }

    /**
     * The top-left corner is drawn at x, y plus half the bitmap size. Integer division halves a 25
     * px width to 12.
     */
    public void draw(Canvas canvas, Paint paint) {


        float centerX = x + bitmap.getWidth() / 2;
        float centerY = y + bitmap.getHeight() / 2;

        canvas.drawBitmap(bitmap, centerX, centerY, null);
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean isActive() {
        return active;
    }
    public float getY() {
        return y;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
    //move down the shade
    public void advance(boolean falling) {
        // Wrapping in either direction resets x to startX, so accumulated drift never carries over
        // between passes.
        if(falling){
            y += fallSpeed;
            x=x+drift;
            if (y >= fallLimit) {
                y = -bitmap.getHeight();
                x=startX;
            }}
        else
        {y -= fallSpeed;
            x=x+drift;
            if (y <= -bitmap.getHeight()) {
                y = fallLimit;
                x=startX;
            }
        }
    }

    /**
     * Copies the shared speed value from the settings activity's static field.
     */
    public void loadSettings() {
        speed=Christmas_Photo_Frames_Settings_Activity.speed;
    }
}
