package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.Random;

/**
 * A rain drop that falls fast and wraps to the top. The engine never switches it active, so
 * touches leave the rain alone.
 */
public class RainbowSprite {

    private Bitmap bitmap;
    private float x, y, fallSpeed;
    private int fallLimit;
    private float moveStep = 8;
    private boolean active;
    float speed;

    public RainbowSprite(Bitmap drop, int cvWidth, int cvHeight) {
        Random rand = new Random();
        // 10 to 20 px per frame, several times faster than the snow.
        fallSpeed = 10 + 10 * rand.nextFloat();
        float scale = 0.1f + rand.nextFloat() * 0.2f;
        bitmap = Bitmap.createScaledBitmap(drop, Math.max(1, (int) (drop.getWidth() * scale)),
                Math.max(1, (int) (drop.getHeight() * scale)), true);
        x = rand.nextFloat() * cvWidth;
        y = -bitmap.getHeight();
        fallLimit = cvHeight + bitmap.getHeight();
    }

    public boolean isActive() {
        return active;
    }

    public void moveTowards(float touchX, float touchY) {
        x += (x + bitmap.getWidth() / 2.0f <= touchX) ? -moveStep : moveStep;
        y += (y + bitmap.getHeight() / 2.0f <= touchY) ? -moveStep : moveStep;
        moveStep *= 0.9;
        if (moveStep < 1) {
            moveStep = 8;
            active = false;
        }
    }

    // true falls and wraps to the top; false rises and wraps to the bottom.
    public void advance(boolean falling) {
        if (falling) {
            y += fallSpeed;
            if (y >= fallLimit) {
                y = -bitmap.getHeight();
            }
        } else {
            y -= fallSpeed;
            if (y <= -bitmap.getHeight()) {
                y = fallLimit;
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
