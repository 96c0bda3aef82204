/*
 * One snowflake sprite, built like FallingOrnament but drawn at the full scaled size from a random
 * column across the whole width. fall always moves the flake up by its fall speed plus its drift
 * and wraps it to the bottom; its argument is only stored in falling. Each fall or moveToward call
 * passes through updateAlpha, which writes this flake's alpha into the static Paint shared by all
 * snowflakes and then lowers it. The Paint therefore holds whichever alpha was written last.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.Random;

public class FallingSnowflake {
    static Paint paint = new Paint();
    float scale;
    int alpha = 255;
    private Bitmap bitmap;
    private float x, initialX, y, speed, drift;
    private int resetY, scaledWidth, scaledHeight;
    private boolean bounced, falling;
    private float fallSpeed;

    public FallingSnowflake(Bitmap snowflake, int height, int width) {
        Random rand = new Random();

        // The fall speed lies in [1, 3) pixels per call.
        fallSpeed = 1 + rand.nextFloat() * (3 - 1);

        // Only draws of 0.01 or less are replaced by 0.1, so the scale is 0.1 or in (0.01, 0.4).
        float scale = rand.nextFloat() * 0.4f;
        if (scale <= 0.01) {
            scale = 0.1f;
        }
        scaledWidth = (int) (snowflake.getWidth() * scale);
        scaledHeight = (int) (snowflake.getHeight() * scale);
        // As in FallingOrnament: quarter size when scaling rounds a side down to zero.
        if (scaledWidth == 0 || scaledHeight == 0) {
            scaledWidth = snowflake.getWidth() / 4;
            scaledHeight = snowflake.getHeight() / 4;
        }
        bitmap = Bitmap.createScaledBitmap(snowflake, scaledWidth, scaledHeight, true);

        // The start column can be anywhere from 0 up to the screen width.
        x = rand.nextFloat() * width;
        initialX = x;
        y = -bitmap.getHeight();
        resetY = height + bitmap.getHeight();
        speed = 8;
        bounced = false;
        // The raw drift is in [0, 4); values of 1.0 or more lose 3, so drift ends in [-2, 1). For
        // example, 3.5 becomes 0.5 and 1.0 becomes -2.0.
        drift = rand.nextFloat() * 4;
        if (drift >= 1.0) {
            drift -= 3;
        }
        paint.setAlpha(255);
    }

    public float getX() {
        return x;
    }

    /**
     * Same decaying push away from the target as in FallingOrnament, with an alpha step on every
     * call.
     */
    public void moveToward(float targetX, float targetY) {
        float centerX = x + bitmap.getWidth() / 2.0f;
        float centerY = y + bitmap.getHeight() / 2.0f;
        if (centerX <= targetX) {
            x -= speed;
            if (centerY <= targetY) {
                y -= speed;
                updateAlpha();
            } else {
                y += speed;
                updateAlpha();
            }
        } else {
            x += speed;
            if (centerY <= targetY) {
                y -= speed;
                updateAlpha();
            } else {
                y += speed;
                updateAlpha();
            }
        }

        speed = (float) (speed * 0.9);
        if (speed < 1) {
            speed = 8;
            bounced = false;
        }

    }

    /**
     * The paint parameter is ignored, and the static paint carries the current alpha.
     */
    public void draw(Canvas canvas, Paint paint) {
        canvas.drawBitmap(bitmap, x, y, FallingSnowflake.paint);
    }

    public void setBounced(boolean bounced) {
        this.bounced = bounced;
    }

    public float getY() {
        return y;
    }

    /**
     * The flake rises by fallSpeed, and once it is fully above the top it jumps to resetY at its
     * starting column.
     */
    public void fall(boolean isFalling) {
        falling = isFalling;
        y -= fallSpeed;
        x += drift;
        updateAlpha();
        if (y <= -bitmap.getHeight()) {
            y = resetY;
            x = initialX;
        }
    }

    public boolean isBounced() {
        return bounced;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    /**
     * Both branches do the same thing. The current alpha goes to the shared Paint and then drops
     * by 15, so it cycles 255, 240, down to 15, and the next step from 15 reaches 0 and restores
     * 255.
     */
    public void updateAlpha() {
        if (x <= resetY) {
            paint.setAlpha(alpha);
            alpha = alpha - 15;
            if (alpha <= 0)
                alpha = 255;
        } else {
            paint.setAlpha(alpha);
            alpha = alpha - 15;
            if (alpha <= 0)
                alpha = 255;
        }
    }

    /**
     * Copies the static scale of the settings activity into this flake's scale field.
     */
    public void syncScale() {
        this.scale = Christmas_Photo_Frames_Settings_Activity.scale;
    }
}
