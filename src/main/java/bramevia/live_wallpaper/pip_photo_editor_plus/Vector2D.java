/*
 * Point type used as a 2D vector, with in-place normalizing and the signed angle between two
 * vectors.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.graphics.PointF;

public class Vector2D extends PointF {

    /**
     * Normalizes both arguments in place; the result is a2 - a1 in degrees, unwrapped, so (1,0) to
     * (0,1) gives 90.
     */
    public static float angleBetween(Vector2D v1, Vector2D v2) {
        v1.normalize();
        v2.normalize();
        double a1 = Math.atan2(v1.y, v1.x);
        double a2 = Math.atan2(v2.y, v2.x);
        // radians to degrees
        return (float) (57.29577951308232 * (a2 - a1));
    }

    public void normalize() {
        float mod = (float) Math.sqrt(x * x + y * y);
        x = x / mod;
        y = y / mod;
    }
}
