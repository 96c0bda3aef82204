/*
 * Movable sticker view that inflates a layout with delete, rotate and scale buttons plus an image,
 * and wires touch listeners that move, rotate, resize and remove it. Those listeners share this
 * view's fields as scratch state, so each drag reads back what its own ACTION_DOWN stored.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class StickerView extends RelativeLayout {
    ImageView deleteButton, rotateButton, scaleButton,contentImage;
    RelativeLayout.LayoutParams layoutParams;
    /**
     * Shared by the drag, rotate and scale listeners with different meanings: the finger's offset
     * from the margins, the vector from the pivot, or the raw start point.
     */
    int touchStartX, touchStartY, pivotX, pivotY, startWidth, startHeight,startLeftMargin,startTopMargin;
    float scale=1.0F, startRotation;
    RelativeLayout parentLayout;
    RelativeLayout content;
    public LayoutInflater inflater;
    /**
     * Static, so each new sticker replaces it with its own clip-art view and setColor works on the
     * most recent one.
     */
    public static ImageView clipArt;
    /**
     * When true, the drag, rotate, scale and delete listeners leave the sticker's position, angle,
     * size and presence unchanged.
     */
    boolean locked=false;
    Context context;
    		public StickerView(Context context) {
                        super(context);
                        this.context = context;

                        content = this;
                        touchStartX = touchStartY = pivotX = pivotY = 0;
                        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                        inflater.inflate(R.layout.stickerlayout, this, true);

                        deleteButton = findViewById(R.id.del);
                        rotateButton = findViewById(R.id.rotate);
                        scaleButton = findViewById(R.id.sacle);
                        contentImage = findViewById(R.id.image);

                        // Starts at 400 by 400 px; the drag listener edits this object in place.
                        layoutParams = new RelativeLayout.LayoutParams(400, 400);
                        content.setLayoutParams(layoutParams);

                        clipArt = findViewById(R.id.clipart);
                        clipArt.setTag(0);

                        clipArt.setBackgroundColor(getResources().getColor(R.color.darkblue));
                        clipArt.getBackground().setAlpha(0);

                        // Dragging uses the whole view, while scaling and rotating use their own
                        // handle buttons.
                        setOnTouchListener(new StickerDragListener(this));
                        scaleButton.setOnTouchListener(new StickerScaleListener(this));
                        rotateButton.setOnTouchListener(new StickerRotateListener(this));
                        deleteButton.setOnClickListener(new StickerDeleteListener(this));
            }
    /**
     * The content image is hidden along with the three buttons.
     */
    public void hideControls() {

                        deleteButton.setVisibility(View.GONE);
                        rotateButton.setVisibility(View.GONE);
                        scaleButton.setVisibility(View.GONE);
                        contentImage.setVisibility(View.GONE);
            }

    public void showControls() {

                        deleteButton.setVisibility(View.VISIBLE);
                        rotateButton.setVisibility(View.VISIBLE);
                        scaleButton.setVisibility(View.VISIBLE);
                        contentImage.setVisibility(View.VISIBLE);
            }

    public void setColor(int tag) {
                        if (clipArt != null) {
                                System.out.println("rrrrrrrrrrrrrr44");
                                   clipArt.setBackgroundColor(getResources().getColor(android.R.color.white));

                                clipArt.setTag(tag);
                                content.performLongClick();
                        }
                }
            }
