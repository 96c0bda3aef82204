package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.Random;

/**
 * A heart that floats up from below the canvas and wraps to the bottom again. Its size follows
 * the "bubblesize" setting, and it is pushed away from a touch while active.
 */
public class HeartSprite {

    private Bitmap bitmap;
    private float x, y, riseSpeed, startX, drift;
    private int startY;
    private float moveStep;   // how far we move away from the touch point per frame
    private boolean active;  // whether we are currently being pushed away from a touch point
    float speed;

    public HeartSprite(Bitmap heart, int cvHeight, int cvWidth, int bubbleSize) {
        Random rand = new Random();
        riseSpeed = 1.0f + 3 * rand.nextFloat();
        // Size 0 (nothing chosen yet) gives 5 to 10 % of the source; each size step adds as much.
        float scale = (bubbleSize + 1) * (0.05f + rand.nextFloat() * 0.05f);
        bitmap = Bitmap.createScaledBitmap(heart, Math.max(1, (int) (heart.getWidth() * scale)),
                Math.max(1, (int) (heart.getHeight() * scale)), true);
        startX = rand.nextFloat() * cvWidth;
        x = startX;
        // Starts just below the canvas so it rises into view.
        startY = cvHeight;
        y = startY;
        moveStep = 8;
        drift = rand.nextFloat() * 3 - 1.5f;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    /**
     * Same push as SimpleFlake: away from the touch on both axes, by a step that decays from 8.
     */
    public void moveTowards(float touchX, float touchY) {
        x += (x + bitmap.getWidth() / 2.0f <= touchX) ? -moveStep : moveStep;
        y += (y + bitmap.getHeight() / 2.0f <= touchY) ? -moveStep : moveStep;
        moveStep *= 0.9;
        if (moveStep < 1) {
            moveStep = 8;
            active = false;
        }
    }

    // true rises and wraps to the bottom once fully above the top; false sinks and wraps the other way.
    public void advance(boolean rising) {
        x += drift;
        if (rising) {
            y -= riseSpeed;
            if (y <= -bitmap.getHeight()) {
                y = startY;
                x = startX;
            }
        } else {
            y += riseSpeed;
            if (y >= startY) {
                y = -bitmap.getHeight();
                x = startX;
            }
        }
    }

    public void draw(Canvas canvas, Paint paint) {
        canvas.drawBitmap(bitmap, x, y, paint);
    }

    public void loadSettings() {
        speed = Christmas_Photo_Frames_Settings_Activity.speed;
    }
}
