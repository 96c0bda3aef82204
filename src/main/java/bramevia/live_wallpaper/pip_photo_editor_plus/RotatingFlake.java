package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.graphics.Bitmap;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import java.util.Random;

/**
 * A bitmap that falls down or rises up the canvas and wraps around, drifting sideways and tilting
 * by its frame count. It is pushed away from a touch while active.
 */
public class RotatingFlake {

    private Bitmap bitmap;
    int frames;
    private float x, y, fallSpeed, startX, drift;
    private int fallLimit, scaledWidth, scaledHeight;
    private float moveStep;   // how far we move away from the touch point per frame
    private boolean active;  // whether we are currently being pushed away from a touch point
    public RotatingFlake(Bitmap bitmap,int cvHeight,int cvWidth) {
        this.frames=0;
        Random rand = new Random();
        //set a random fall speed
        fallSpeed=1.0f+4*rand.nextFloat();
        // Scale starts in [0, 0.4). Anything at or below 0.2 becomes 0.4, so a 100 px source ends
        // up between 21 and 40 px.
        float scale= rand.nextFloat()*0.4f;
        if(scale<=0.2) scale=0.4f;
        //set a random scale
        scaledWidth = (int) (bitmap.getWidth() * scale);
        scaledHeight = (int) (bitmap.getHeight() * scale);
        // createScaledBitmap needs sizes above zero. If truncation gives 0, the size falls back to
        // a quarter of the source.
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

        // Wrapping happens one bitmap height below the canvas, so the flake leaves the view fully
        // before it reappears at the top.
        fallLimit = cvHeight+this.bitmap.getHeight();
        moveStep = 8;    // start with 8px steps
        active=false;
        // Drift starts in [0, 3). Values at or above 1.5 are shifted down by 3, giving [-1.5,
        // 1.5): 2.1 becomes -0.9.
        drift=rand.nextFloat()*3;
        if(drift>=1.5) drift-=3;
    }

    public float getX() {
        return x;
    }

    /**
     * Call once per frame while active. The step decays from 8 by 0.9 per call and drops below 1
     * after 20 calls, then resets to 8 and clears active.
     */
    public void moveTowards(float touchX, float touchY) {
        float centerX = x + bitmap.getWidth() / 2.0f;
        float centerY = y + bitmap.getHeight() / 2.0f;

        // A centre exactly on the touch line counts as left or above.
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

    public void draw(Canvas canvas, Paint paint) {

        Matrix matrix = new Matrix();
        Camera camera = new Camera();
        camera.save();
        matrix.reset();
        matrix.postTranslate(-bitmap.getWidth()/2,-bitmap.getHeight() / 2);
        // frames sets the angle in degrees and only grows while falling.
        matrix.postRotate(frames);
        camera.rotateX(frames);
        camera.rotateY(0);
        Matrix tilt = new Matrix();
        camera.getMatrix(tilt);
        matrix.postConcat(tilt);
        matrix.postTranslate(x+bitmap.getWidth()/2, y+bitmap.getHeight()/2);

        canvas.drawBitmap(bitmap, matrix, paint);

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
    //increase rotation
    //move down the shade
    public void advance(boolean falling) {
        // true falls and advances the tilt, false rises. Either wrap puts x back at startX, so
        // drift starts over on each pass.
        if(falling){
            y += fallSpeed;
            x=x+drift;
            frames++;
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

}
