/*
 * One ornament sprite in a falling animation. The constructor picks a random size, a start column
 * in the middle third of the screen, a fall speed and a sideways drift. move then advances the
 * sprite each frame and wraps it to the opposite edge once it leaves the screen. moveToward shifts
 * it away from a target point by a step that shrinks each call, and clears bounced once that step
 * has decayed. Every instance draws with one static Paint, so an alpha set on it applies to every
 * ornament.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.Random;

public class FallingOrnament {
    static Paint paint = new Paint();
    float scale;
    int alpha = 255;
    private Bitmap bitmap;
    private float x, initialX, y, speed, drift;
    private int resetY, scaledWidth, scaledHeight;
    private boolean bounced;
    private float fallSpeed;

    public FallingOrnament(Bitmap ornament, int height, int width) {
        Random rand = new Random();

        // The fall speed lies in [1, 4) pixels per move call.
        fallSpeed = 1 + rand.nextFloat() * (4 - 1);

        // The local scale hides the field. Any draw up to 0.3 becomes 0.2, so the scale is either
        // 0.2 or in (0.3, 0.4); a 200-pixel-wide ornament at 0.2 gives 40, halved to 20 below.
        float scale = rand.nextFloat() * 0.4f;
        if (scale <= 0.3) {
            scale = 0.2f;
        }

        scaledWidth = (int) (ornament.getWidth() * scale);
        scaledHeight = (int) (ornament.getHeight() * scale);
        // A small source can round a side to zero, which createScaledBitmap rejects, so the size
        // falls back to a quarter of the source.
        if (scaledWidth == 0 || scaledHeight == 0) {
            scaledWidth = ornament.getWidth() / 4;
            scaledHeight = ornament.getHeight() / 4;
        }
        // The drawn bitmap is half the scaled size on each side.
        bitmap = Bitmap.createScaledBitmap(ornament, scaledWidth / 2, scaledHeight / 2, true);
        // The start column is in the middle third: on a 900-pixel-wide screen x falls between 300
        // and 600.
        x = width / 3 + rand.nextFloat() * width / 3;
        initialX = x;
        // The sprite starts just above the top edge and resets once it is a full bitmap height
        // below the bottom edge.
        y = -bitmap.getHeight();
        resetY = height + bitmap.getHeight();
        speed = 8;
        bounced = false;
        // Draws of 1.5 or more are shifted down by 3, so drift lies in [-1.5, 1.5); for example
        // 2.0 becomes -1.0 and drifts left.
        drift = rand.nextFloat() * 3;
        if (drift >= 1.5) {
            drift -= 3;
        }

        paint.setAlpha(alpha);
    }

    public float getX() {
        return x;
    }

    public void moveToward(float targetX, float targetY) {
        float centerX = x + bitmap.getWidth() / 2.0f;
        float centerY = y + bitmap.getHeight() / 2.0f;
        if (centerX <= targetX) {
            x -= speed;
            if (centerY <= targetY) {
                y -= speed;
            } else {
                y += speed;
            }
        } else {
            x += speed;
            if (centerY <= targetY) {
                y -= speed;
            } else {
                y += speed;
            }
        }

        // The step decays by 0.9 per call: 8, 7.2, 6.48, and so on. The 20th call drops it below
        // 1, which restores 8 and clears bounced.
        speed = (float) (speed * 0.9);
        if (speed < 1) {
            speed = 8;
            bounced = false;
        }

    }

    public void draw(Canvas canvas, Paint unused) {
        // The second parameter is ignored; the sprite is drawn 50 pixels left of x with the shared
        // static paint.
        canvas.drawBitmap(bitmap, x - 50, y, paint);
    }

    public void setBounced(boolean bounced) {
        this.bounced = bounced;
    }

    public float getY() {
        return y;
    }

    /**
     * When falling, the sprite moves down and returns to the top at initialX after passing resetY.
     * Otherwise it moves up and returns to resetY at initialX after clearing the top.
     */
    public void move(boolean isFalling) {
        if (isFalling) {
            y += fallSpeed;
            x += drift;
            if (y >= resetY) {
                y = -bitmap.getHeight();
                x = initialX;
            }
        } else {
            y -= fallSpeed;
            x += drift;
            if (y <= -bitmap.getHeight()) {
                y = resetY;
                x = initialX;
            }

        }

    }

    public boolean isBounced() {
        return bounced;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    /**
     * Copies the static scale of the settings activity into this sprite's scale field.
     */
    public void syncScale() {
        this.scale = Christmas_Photo_Frames_Settings_Activity.scale;
    }
}
