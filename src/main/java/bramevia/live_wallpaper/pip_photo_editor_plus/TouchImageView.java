/*
 * Custom ImageView that draws a base bitmap and an optional overlay bitmap at the view's top-left,
 * on top of what ImageView itself draws. The matrices, points and mode constants hold drag and
 * pinch-zoom state, starting in mode none at scale 1. A text mode, off after construction, draws
 * the text string instead of the bitmaps.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.widget.ImageView;

public class TouchImageView extends ImageView
{
    /**
     * The three matrices and the start and mid points are drag and zoom state; draw does not apply
     * them, so both bitmaps are painted unscaled at the origin.
     */
    Matrix imageMatrix;
    Matrix savedMatrix;
    /**
     * mode holds one of these three values and starts as modeNone.
     */
    final int modeNone = 0;
    final int modeDrag = 1;
    final int modeZoom = 2;
    int mode;
    Matrix tempMatrix;
    float oldDistance;
    PointF startPoint;
    PointF midPoint;
    float scale;
    float[] matrixValues;
    protected boolean dragStarted;
    protected boolean zoomStarted;
    private float maxScale;
    protected int activePointer;
    private Paint paint;
    private boolean enabled;
    private String text;
    public Bitmap image;
    public Bitmap overlay;

    private float[] valueBuffer;
    private int imageWidth;
    private int imageHeight;
    private boolean textMode;
    
    public TouchImageView(final Context context, final Bitmap image) {
        super(context);
        this.imageMatrix = new Matrix();
        this.savedMatrix = new Matrix();
        this.mode = this.modeNone;
        this.tempMatrix = new Matrix();
        this.oldDistance = 0.0f;
        this.startPoint = new PointF();
        this.midPoint = new PointF();
        this.scale = 1.0f;
        this.matrixValues = null;
        this.dragStarted = false;
        this.zoomStarted = false;
        this.maxScale = 100.0f;
        this.activePointer = -1;
        this.textMode = false;
        this.image = image;
        this.setFocusable(true);
        this.valueBuffer = new float[9];
        this.setEnabled(true);
        if (this.image == null) {
            // Width and height come from image, or from overlay when image is null; with neither
            // (overlay is only set after construction) they are 0.
            this.imageWidth = this.overlay == null ? 0 : this.overlay.getWidth();
            this.imageHeight = this.overlay == null ? 0 : this.overlay.getHeight();
        }
        else {
            this.imageWidth = this.image.getWidth();

            this.imageHeight = this.image.getHeight();
        }
        this.invalidate();
    }
    
    /**
     * ImageView draws first, then this paints over it. In text mode, text, paint and image must
     * all be set, because the text's x position subtracts half the image width from the canvas
     * centre: a 1080 wide canvas and a 400 wide image put it at x 340.
     */
    public void draw(final Canvas canvas) {
        super.draw(canvas);
        if (this.textMode) {
            canvas.save();
            canvas.drawText(this.text, canvas.getWidth() / 2 - this.image.getWidth() / 2, canvas.getHeight() / 2, this.paint);
            canvas.restore();
        }
        else {
            if (this.image != null) {
                canvas.drawBitmap(this.image, 0.0f, 0.0f, null);
            }
            if (this.overlay != null) {
                // The overlay is drawn after the image, so it covers it where both have opaque
                // pixels.
                canvas.drawBitmap(this.overlay, 0.0f, 0.0f, null);
            }
        }
    }
    

    
    /**
     * Stores the flag in the private field only; View.setEnabled is not called here, and the
     * constructor's call runs this version.
     */
    public void setEnabled(final boolean enabled) {
        this.enabled = enabled;
    }
}
