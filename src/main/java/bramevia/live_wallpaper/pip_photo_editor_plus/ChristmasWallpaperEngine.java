/*
 * Runs a live wallpaper that paints a background bitmap, and one animated sprite list chosen by a
 * stored preference on top of it. The background is held statically on the service class and
 * shared by every engine. onCreate decodes the bitmaps and reads the settings, and the preference
 * listener keeps them current afterwards. After onSurfaceCreated measures the canvas, it sends
 * message 0 to the handler. With effects on, each drawFrame grows seven capped sprite lists, draws
 * the chosen one, posts the canvas and queues message 0 again one millisecond later. Touches pass
 * through a GestureDetector: onDown marks sprites near the finger so later frames steer them
 * toward that point, and a double tap can open MainActivity1.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.service.wallpaper.WallpaperService;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import java.util.ArrayList;
import java.util.Random;

/**
 * Acts as its own preference listener and gesture listener, which is why onCreate registers this
 * with SharedPreferences and passes this to the GestureDetector.
 */
class ChristmasWallpaperEngine extends WallpaperService.Engine implements SharedPreferences.OnSharedPreferenceChangeListener, GestureDetector.OnDoubleTapListener, GestureDetector.OnGestureListener
{
    /**
     * Size setting from "bubblesize", passed to each new HeartSprite; a change to it empties the
     * hearts list so the hearts built from then on use the new value.
     */
    private int bubbleSize;
    /**
     * Raw string of the "Heart_direction" preference; effect holds its parsed value.
     */
    private String effectPref;
    /**
     * Each raw list holds one sprite type, added in drawFrame: bubbles FallingOrnament, rainbows
     * RainbowSprite, snowflakes SimpleFlake, hearts HeartSprite, flowers RotatingFlake, roses
     * RoseSprite, stickers FallingSnowflake. The casts in drawFrame, onDown and updateSprites
     * depend on that pairing, so putting another type into a list would fail with
     * ClassCastException.
     */
    private ArrayList bubbles;
    private ArrayList rainbows;
    private ArrayList snowflakes;
    private ArrayList hearts;
    private ArrayList flowers;
    private ArrayList roses;
    private ArrayList stickers;
    /**
     * Flower bitmaps are decoded once in onCreate, and drawFrame picks among them at random for
     * every new flower, so they are shared rather than decoded per sprite.
     */
    private Bitmap flowerBitmap4;
    private Bitmap flowerBitmap2;
    private Bitmap flowerBitmap3;
    private Bitmap flowerBitmap1;
    /**
     * roseBitmap3 and roseBitmapAlt are decoded from the same rose3 resource in onCreate, so two
     * of the three rose fields show the same image.
     */
    private Bitmap roseBitmap3;
    private Bitmap roseBitmap2;
    private Bitmap roseBitmapAlt;
    /**
     * Five sticker bitmaps from onCreate, one picked at random with equal odds for each new
     * sticker.
     */
    private Bitmap stickerBitmap1;
    private Bitmap stickerBitmap2;
    private Bitmap stickerBitmap3;
    private Bitmap stickerBitmap4;
    private Bitmap stickerBitmap5;
    /**
     * How many sprites of the chosen list this frame moves and draws: the list size, capped at the
     * settings activity's maxCount.
     */
    private int visibleCount;
    /**
     * Holds the bubble most recently spawned by drawFrame; the draw loop walks the bubbles through
     * lastBubble instead.
     */
    FallingOrnament currentBubble;
    private RainbowSprite currentRainbow;
    private SimpleFlake currentSnowflake;
    private HeartSprite currentHeart;
    private FallingOrnament lastBubble;
    private Bitmap bubbleBitmap;
    /**
     * Canvas size measured in onSurfaceCreated and passed to each new sprite; both stay 0 until
     * the first surface is created.
     */
    private int canvasHeight;
    private int canvasWidth;
    /**
     * Position of the last onDown, or -1 before any touch; sprites marked by onDown are steered
     * toward this point on every frame.
     */
    private float touchX;
    private float touchY;
    private Paint paint;
    /**
     * Chosen effect index from "Heart_direction"; drawFrame draws one list for values 0 to 6.
     */
    private int effect;
    private Bitmap[] bitmaps;
    /**
     * Display size read once at construction; drawBackground scales the background to it,
     * independently of the measured canvas size.
     */
    private final int displayWidth;
    private final int displayHeight;
    /**
     * Counts frames to pace spawning; onCreate sets it to -1 so the first drawFrame sees 0.
     */
    private int frameCounter;
    /**
     * Frame handler built around this engine; message 0 is what the frame loop queues and what
     * onSurfaceDestroyed and onDestroy remove.
     */
    @SuppressLint({"HandlerLeak"})
    private Handler handler;
    private Bitmap heartBitmap;
    private Random random;
    private GestureDetector gestureDetector;
    /**
     * Mirrors "symbolheart": when false, drawFrame neither spawns nor draws sprites, and only the
     * background is shown.
     */
    boolean effectsEnabled;
    boolean sparkleEnabled;
    /**
     * Mirrors "double_tap" and decides whether onDoubleTap opens MainActivity1.
     */
    boolean doubleTapEnabled;
    /**
     * Owning wallpaper service, used for resources, the application context and starting
     * activities.
     */
    final Christmas_Photo_Frames_Service service;
    
    ChristmasWallpaperEngine(final Christmas_Photo_Frames_Service service) {
        // WallpaperService.Engine is an inner class of WallpaperService, so the engine must be
        // bound to the outer service instance through this qualified super call.
        service.super();
        this.currentBubble = null;
        this.bitmaps = new Bitmap[4];
        this.random = new Random();
        // The handler is created in the constructor, before onCreate, so it exists by the time
        // onSurfaceCreated sends the first message.
        this.handler = new FrameHandler(this);
        this.service = service;
        // Display metrics come from the service's resources and give the screen size in pixels at
        // the moment the engine is built.
        final DisplayMetrics displayMetrics = service.getResources().getDisplayMetrics();
        this.displayWidth = displayMetrics.widthPixels;
        this.displayHeight = displayMetrics.heightPixels;
    }
    
    /**
     * Runs one frame: with effects on, it first spawns sprites, then locks the canvas, fills it
     * black, and draws the background and the chosen list before posting. On success, or after an
     * Exception with a locked canvas, it queues message 0 for 1 ms later; an
     * IllegalArgumentException from posting skips that queueing.
     */
    final void drawFrame() {
        ++this.frameCounter;
        // Wraps back to 0 at 10000. Because 10000 is a multiple of 5, the every-fifth-frame spawns
        // stay evenly spaced across the wrap: 9995, then 10000 reset to 0, then 5.
        if (this.frameCounter >= 10000) {
            this.frameCounter = 0;
        }
        if (this.effectsEnabled) {
            // Bubbles and most other lists gain one sprite on every fifth frame (counter 0, 5, 10,
            // ...) until they reach maxCount. Nothing is removed here, so each list simply stops
            // growing at the cap.
            if (this.frameCounter % 5 == 0 && this.bubbles.size() < Christmas_Photo_Frames_Settings_Activity.maxCount) {
                this.currentBubble = new FallingOrnament(this.bubbleBitmap, this.canvasHeight, this.canvasWidth);
                this.bubbles.add(this.currentBubble);
            }
            // Hearts have no frame check, so one is added on every frame until the cap, five times
            // faster than the other lists.
            if (this.hearts.size() < Christmas_Photo_Frames_Settings_Activity.maxCount) {
                this.hearts.add(new HeartSprite(this.heartBitmap, this.canvasHeight, this.canvasWidth, this.bubbleSize));
            }
            if (this.frameCounter % 5 == 0 && this.snowflakes.size() < Christmas_Photo_Frames_Settings_Activity.maxCount) {
                // Each new snowflake and rainbow gets a bitmap freshly decoded from its resource
                // at spawn time, unlike flowers, roses and stickers, which share bitmaps decoded
                // in onCreate.
                this.snowflakes.add(new SimpleFlake(BitmapFactory.decodeResource(this.service.getResources(), R.mipmap.snowflake0), this.canvasHeight, this.canvasWidth));
            }
            if (this.frameCounter % 5 == 0 && this.rainbows.size() < Christmas_Photo_Frames_Settings_Activity.maxCount) {
                // RainbowSprite is given width before height, the reverse order of the other
                // sprite constructors in this method.
                this.rainbows.add(new RainbowSprite(BitmapFactory.decodeResource(this.service.getResources(), R.mipmap.rainbig), this.canvasWidth, this.canvasHeight));
            }
            if (this.frameCounter % 5 == 0 && this.flowers.size() < Christmas_Photo_Frames_Settings_Activity.maxCount) {
                Bitmap bitmap = null;
                // nextInt(5) + 1 yields 1 to 5, and 5 falls to default and reuses flowerBitmap2.
                // That bitmap is therefore chosen two times in five, and each of the others one
                // time in five.
                switch (this.random.nextInt(5) + 1) {
                    case 1: {
                        bitmap = this.flowerBitmap4;
                        break;
                    }
                    case 2: {
                        bitmap = this.flowerBitmap2;
                        break;
                    }
                    case 3: {
                        bitmap = this.flowerBitmap3;
                        break;
                    }
                    case 4: {
                        bitmap = this.flowerBitmap1;
                        break;
                    }
                    default: {
                        bitmap = this.flowerBitmap2;
                        break;
                    }
                }
                this.flowers.add(new RotatingFlake(bitmap, this.canvasHeight, this.canvasWidth));
            }
            if (this.frameCounter % 5 == 0 && this.roses.size() < Christmas_Photo_Frames_Settings_Activity.maxCount) {
                Bitmap bitmap = null;
                // nextInt(4) + 1 yields 1 to 4, and 4 falls to default. Since roseBitmap3 and
                // roseBitmapAlt share a resource, the rose3 and rose2 images each come up half the
                // time.
                switch (this.random.nextInt(4) + 1) {
                    case 1: {
                        bitmap = this.roseBitmap3;
                        break;
                    }
                    case 2: {
                        bitmap = this.roseBitmap2;
                        break;
                    }
                    case 3: {
                        bitmap = this.roseBitmapAlt;
                        break;
                    }
                    default: {
                        bitmap = this.roseBitmap2;
                        break;
                    }
                }
                this.roses.add(new RoseSprite(bitmap, this.canvasHeight, this.canvasWidth));
            }
            if (this.frameCounter % 5 == 0 && this.stickers.size() < Christmas_Photo_Frames_Settings_Activity.maxCount) {
                Bitmap bitmap = null;
                // Here the default branch takes value 5 with its own bitmap, so each of the five
                // stickers has a one in five chance.
                switch (this.random.nextInt(5) + 1) {
                    case 1: {
                        bitmap = this.stickerBitmap1;
                        break;
                    }
                    case 2: {
                        bitmap = this.stickerBitmap2;
                        break;
                    }
                    case 3: {
                        bitmap = this.stickerBitmap3;
                        break;
                    }
                    case 4: {
                        bitmap = this.stickerBitmap4;
                        break;
                    }
                    default: {
                        bitmap = this.stickerBitmap5;
                        break;
                    }
                }
                this.stickers.add(new FallingSnowflake(bitmap, this.canvasHeight, this.canvasWidth));
            }
        }
        // The holder is fetched before the try so both catch blocks can post a canvas that was
        // locked before the failure.
        SurfaceHolder surfaceHolder = this.getSurfaceHolder();
        Canvas canvas = null;
        try {
            surfaceHolder = this.getSurfaceHolder();
            // If lockCanvas returns null, drawRGB throws and the catch below runs with a null
            // canvas. In that case nothing is posted and the next frame is queued to try again.
            canvas = surfaceHolder.lockCanvas();
            // The black fill comes first so any area the background bitmap does not cover shows
            // black rather than a stale frame.
            canvas.drawRGB(0, 0, 0);
            this.drawBackground(canvas);
            if (this.effectsEnabled) {
                // effect picks the single list that is moved and drawn, for values 0 to 6.
                // Any other value shows only the background. The other lists still spawn up to
                // their caps but stay frozen and hidden.
                switch (this.effect) {
                    // Cases map 0 to snowflakes, 1 to roses, 2 to bubbles, 3 to stickers, 4 to
                    // flowers, 5 to rainbows and 6 to hearts.
                    case 0: {
                        // Capping at maxCount again matters when maxCount has dropped below the
                        // list size: the extra sprites stay in the list but are neither moved nor
                        // drawn.
                        this.visibleCount = Math.min(Christmas_Photo_Frames_Settings_Activity.maxCount, this.snowflakes.size());
                        for (int i = 0; i < this.visibleCount; ++i) {
                            this.currentSnowflake = (SimpleFlake) this.snowflakes.get(i);
                            // Sprites marked by onDown are moved toward the last touch point; the
                            // rest take their normal step.
                            if (this.currentSnowflake.isActive()) {
                                this.currentSnowflake.moveTowards(this.touchX, this.touchY);
                            }
                            else {
                                this.currentSnowflake.advance(true);
                            }
                            this.currentSnowflake.draw(canvas, this.paint);
                        }
                        break;
                    }
                    case 1: {
                        this.visibleCount = Math.min(Christmas_Photo_Frames_Settings_Activity.maxCount, this.roses.size());
                        for (int i = 0; i < this.visibleCount; ++i) {
                            final RoseSprite roseSprite = (RoseSprite) this.roses.get(i);
                            if (roseSprite.isActive()) {
                                roseSprite.moveTowards(this.touchX, this.touchY);
                            }
                            else {
                                roseSprite.advance(true);
                            }
                            roseSprite.draw(canvas, this.paint);
                        }
                        break;
                    }
                    case 2: {
                        this.visibleCount = Math.min(Christmas_Photo_Frames_Settings_Activity.maxCount, this.bubbles.size());
                        for (int i = 0; i < this.visibleCount; ++i) {
                            this.lastBubble = (FallingOrnament) this.bubbles.get(i);
                            // Bubbles and stickers use isBounced and moveToward where the other
                            // sprite types use isActive and moveTowards, so these two cases call
                            // differently named methods.
                            if (this.lastBubble.isBounced()) {
                                this.lastBubble.moveToward(this.touchX, this.touchY);
                            }
                            else {
                                this.lastBubble.move(false);
                            }
                            this.lastBubble.draw(canvas, this.paint);
                        }
                        break;
                    }
                    case 3: {
                        this.visibleCount = Math.min(Christmas_Photo_Frames_Settings_Activity.maxCount, this.stickers.size());
                        for (int i = 0; i < this.visibleCount; ++i) {
                            final FallingSnowflake fallingSnowflake = (FallingSnowflake) this.stickers.get(i);
                            if (fallingSnowflake.isBounced()) {
                                fallingSnowflake.moveToward(this.touchX, this.touchY);
                            }
                            else {
                                fallingSnowflake.fall(true);
                            }
                            fallingSnowflake.draw(canvas, this.paint);
                        }
                        break;
                    }
                    case 4: {
                        this.visibleCount = Math.min(Christmas_Photo_Frames_Settings_Activity.maxCount, this.flowers.size());
                        for (int i = 0; i < this.visibleCount; ++i) {
                            final RotatingFlake rotatingFlake = (RotatingFlake) this.flowers.get(i);
                            if (rotatingFlake.isActive()) {
                                rotatingFlake.moveTowards(this.touchX, this.touchY);
                            }
                            else {
                                rotatingFlake.advance(true);
                            }
                            rotatingFlake.draw(canvas, this.paint);
                        }
                        break;
                    }
                    case 5: {
                        this.visibleCount = Math.min(Christmas_Photo_Frames_Settings_Activity.maxCount, this.rainbows.size());
                        for (int i = 0; i < this.visibleCount; ++i) {
                            this.currentRainbow = (RainbowSprite) this.rainbows.get(i);
                            if (this.currentRainbow.isActive()) {
                                this.currentRainbow.moveTowards(this.touchX, this.touchY);
                            }
                            else {
                                this.currentRainbow.advance(true);
                            }
                            this.currentRainbow.draw(canvas, this.paint);
                        }
                        break;
                    }
                    case 6: {
                        this.visibleCount = Math.min(Christmas_Photo_Frames_Settings_Activity.maxCount, this.hearts.size());
                        for (int i = 0; i < this.visibleCount; ++i) {
                            this.currentHeart = (HeartSprite) this.hearts.get(i);
                            if (this.currentHeart.isActive()) {
                                this.currentHeart.moveTowards(this.touchX, this.touchY);
                            }
                            else {
                                this.currentHeart.advance(true);
                            }
                            this.currentHeart.draw(canvas, this.paint);
                        }
                        break;
                    }
                }
            }
            if (canvas == null) {
                return;
            }
        }
        catch (Exception ex) {
            // An Exception after the lock still posts the partly drawn frame and queues the next
            // one, so one bad frame does not stop the loop.
            if (canvas != null) {
                try {
                    surfaceHolder.unlockCanvasAndPost(canvas);
                    this.handler.sendEmptyMessageDelayed(0, 1L);
                }
                catch (IllegalArgumentException ex2) {
                    ex2.printStackTrace();
                }
            }
            else {
                this.handler.sendEmptyMessageDelayed(0, 1L);
            }
            return;
        }
        catch (final Throwable throwable) {
            if (canvas != null) {
                try {
                    surfaceHolder.unlockCanvasAndPost(canvas);
                    this.handler.sendEmptyMessageDelayed(0, 1L);
                }
                catch (IllegalArgumentException ex3) {
                    ex3.printStackTrace();
                }
            }
            throw throwable;
        }
        // Normal path: posting the finished frame and queueing message 0 one millisecond later
        // keeps the loop going.
        try {
            surfaceHolder.unlockCanvasAndPost(canvas);
            this.handler.sendEmptyMessageDelayed(0, 1L);
        }
        catch (IllegalArgumentException ex4) {
            ex4.printStackTrace();
        }
    }
    
    // Stretches the background a little taller on two specific screen sizes.
    private void drawBackground(final Canvas canvas) {
        // On a 720x1184 display the bitmap is scaled to 720x1290 (1184 x 1.09, truncated), and on
        // 540x888 to 540x959. Both are drawn from the top-left, so the extra rows extend below the
        // display height.
        if (this.displayWidth == 720 && this.displayHeight == 1184) {
            canvas.drawBitmap(Bitmap.createScaledBitmap(Christmas_Photo_Frames_Service.wallpaperBitmap, this.displayWidth, (int)(this.displayHeight * 1.09), true), 0.0f, 0.0f, this.paint);
        }
        else if (this.displayWidth == 540 && this.displayHeight == 888) {
            canvas.drawBitmap(Bitmap.createScaledBitmap(Christmas_Photo_Frames_Service.wallpaperBitmap, this.displayWidth, (int)(this.displayHeight * 1.08), true), 0.0f, 0.0f, this.paint);
        }
        else {
            // Other screens get an exact display-size scale; each call builds a new scaled bitmap
            // from the shared wallpaperBitmap.
            canvas.drawBitmap(Bitmap.createScaledBitmap(Christmas_Photo_Frames_Service.wallpaperBitmap, this.displayWidth, this.displayHeight, true), 0.0f, 0.0f, this.paint);
        }
    }
    
    /**
     * Runs when "bubblenumber" changes and asks each sprite in five lists to reload its settings
     * or rescale; flowers and roses are not visited.
     */
    private void updateSprites() {
        for (final HeartSprite heartSprite : (ArrayList<HeartSprite>) this.hearts) {
            heartSprite.loadSettings();
        }
        for (final FallingOrnament fallingOrnament : (ArrayList<FallingOrnament>) this.bubbles) {
            fallingOrnament.syncScale();
        }
        for (final RainbowSprite rainbowSprite : (ArrayList<RainbowSprite>) this.rainbows) {
            rainbowSprite.loadSettings();
        }
        for (final SimpleFlake simpleFlake : (ArrayList<SimpleFlake>) this.snowflakes) {
            simpleFlake.loadSettings();
        }
        for (final FallingSnowflake fallingSnowflake : (ArrayList<FallingSnowflake>) this.stickers) {
            fallingSnowflake.syncScale();
        }
    }
    
    /**
     * Sets up everything the frame loop reads: the lists, decoded bitmaps, shared background,
     * paint, counter, touch state and settings. The lists are created here rather than in the
     * constructor, so drawFrame and onDown depend on onCreate having run.
     */
    @SuppressLint({"NewApi"})
    @Override
    public void onCreate(final SurfaceHolder surfaceHolder) {
        super.onCreate(surfaceHolder);
        this.bubbles = new ArrayList();
        this.snowflakes = new ArrayList();
        this.rainbows = new ArrayList();
        this.hearts = new ArrayList();
        this.stickers = new ArrayList();
        this.heartBitmap = BitmapFactory.decodeResource(this.service.getResources(), R.drawable.heartupp);
        this.flowerBitmap4 = BitmapFactory.decodeResource(this.service.getResources(), R.drawable.shivaflower4);
        this.flowerBitmap2 = BitmapFactory.decodeResource(this.service.getResources(), R.drawable.shivaflower2);
        this.flowerBitmap3 = BitmapFactory.decodeResource(this.service.getResources(), R.drawable.shivaflower3);
        this.flowerBitmap1 = BitmapFactory.decodeResource(this.service.getResources(), R.drawable.shivaflower1);
        this.roseBitmap3 = BitmapFactory.decodeResource(this.service.getResources(), R.drawable.rose3);
        this.roseBitmap2 = BitmapFactory.decodeResource(this.service.getResources(), R.drawable.rose2);
        this.roseBitmapAlt = BitmapFactory.decodeResource(this.service.getResources(), R.drawable.rose3);
        this.stickerBitmap1 = BitmapFactory.decodeResource(this.service.getResources(), R.drawable.s1);
        this.stickerBitmap2 = BitmapFactory.decodeResource(this.service.getResources(), R.drawable.s4);
        this.stickerBitmap3 = BitmapFactory.decodeResource(this.service.getResources(), R.drawable.s6);
        this.stickerBitmap4 = BitmapFactory.decodeResource(this.service.getResources(), R.drawable.s9);
        this.stickerBitmap5 = BitmapFactory.decodeResource(this.service.getResources(), R.drawable.s10);
        this.flowers = new ArrayList();
        this.roses = new ArrayList();
        // wallpaperBitmap is static on the service; the default resource is decoded only when
        // nothing is stored there yet, so a bitmap set elsewhere is kept.
        if (Christmas_Photo_Frames_Service.wallpaperBitmap == null) {
            Christmas_Photo_Frames_Service.wallpaperBitmap = BitmapFactory.decodeResource(this.service.getResources(), R.drawable.bglive);
        }
        (this.paint = new Paint()).setAntiAlias(true);
        this.frameCounter = -1;
        // Because this engine also implements OnDoubleTapListener, GestureDetector registers it
        // for double taps as well, which is how onDoubleTap gets called.
        this.gestureDetector = new GestureDetector(this);
        // -1 marks that no touch has happened yet.
        this.touchX = -1.0f;
        this.touchY = -1.0f;
        this.bubbleBitmap = BitmapFactory.decodeResource(this.service.getResources(), R.mipmap.waterbubble_2);
        final SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this.service.getApplicationContext());
        // Registered here and unregistered in onDestroy, so later changes to these keys reach
        // onSharedPreferenceChanged.
        defaultSharedPreferences.registerOnSharedPreferenceChangeListener(this);
        this.sparkleEnabled = defaultSharedPreferences.getBoolean("sparkle", true);
        this.doubleTapEnabled = defaultSharedPreferences.getBoolean("double_tap", true);
        this.bubbleSize = defaultSharedPreferences.getInt("bubblesize", 0);
        defaultSharedPreferences.getString("wq", "0");
        this.effectPref = defaultSharedPreferences.getString("Heart_direction", "0");
        // parseInt throws NumberFormatException if the stored value is not numeric; the default
        // "0" selects snowflakes.
        this.effect = Integer.parseInt(this.effectPref);
        this.effectsEnabled = defaultSharedPreferences.getBoolean("symbolheart", true);
        // Without this the engine receives no touch events, so onTouchEvent and the gestures would
        // never run.
        this.setTouchEventsEnabled(true);
    }
    
    @Override
    public void onDestroy() {
        // Dropping pending message 0 stops the frame loop before the engine is torn down.
        this.handler.removeMessages(0);
        PreferenceManager.getDefaultSharedPreferences(this.service.getApplicationContext()).unregisterOnSharedPreferenceChangeListener(this);
        super.onDestroy();
    }
    
    /**
     * A double tap opens MainActivity1 when enabled; returning false leaves the event unconsumed.
     */
    @Override
    public boolean onDoubleTap(final MotionEvent motionEvent) {
        if (this.doubleTapEnabled) {
            final Intent intent = new Intent(this.service.getApplicationContext(), MainActivity1.class);
            // A new task is needed because the activity is started from a service context, not
            // from an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.service.startActivity(intent);
        }
        return false;
    }
    
    @Override
    public boolean onDoubleTapEvent(final MotionEvent motionEvent) {
        return false;
    }
    
    /**
     * Records the touch point and checks every list, whether shown or not. Each sprite up to
     * maxCount whose bitmap centre lies within 80 px of the point on both axes (100 px for hearts)
     * is marked. Marked sprites then follow the point in drawFrame.
     */
    @Override
    public boolean onDown(final MotionEvent motionEvent) {
        this.touchX = motionEvent.getX();
        this.touchY = motionEvent.getY();
        for (int count = Math.min(Christmas_Photo_Frames_Settings_Activity.maxCount, this.bubbles.size()), i = 0; i < count; ++i) {
            final FallingOrnament fallingOrnament = (FallingOrnament) this.bubbles.get(i);
            // The centre is the top-left plus half the bitmap size: a 60x60 sprite at (100, 200)
            // has centre (130, 230).
            final float centerX = fallingOrnament.getX() + fallingOrnament.getBitmap().getWidth() / 2.0f;
            final float centerY = fallingOrnament.getY() + fallingOrnament.getBitmap().getHeight() / 2.0f;
            // With that centre, a touch at (200, 300) gives offsets of 70 and 70, both within 80,
            // so the sprite is marked. A sprite whose centre x equals the touch x exactly is
            // skipped, and already marked sprites are left alone.
            if (!fallingOrnament.isBounced() && Math.abs(centerX - this.touchX) <= 80.0f && Math.abs(centerY - this.touchY) <= 80.0f && centerX != this.touchX) {
                fallingOrnament.setBounced(true);
            }
        }
        for (int count = Math.min(Christmas_Photo_Frames_Settings_Activity.maxCount, this.hearts.size()), i = 0; i < count; ++i) {
            final HeartSprite heartSprite = (HeartSprite) this.hearts.get(i);
            final float centerX = heartSprite.getX() + heartSprite.getBitmap().getWidth() / 2.0f;
            final float centerY = heartSprite.getY() + heartSprite.getBitmap().getHeight() / 2.0f;
            // Hearts use a wider 100 px box than the other sprites.
            if (!heartSprite.isActive() && Math.abs(centerX - this.touchX) <= 100.0f && Math.abs(centerY - this.touchY) <= 100.0f && centerX != this.touchX) {
                heartSprite.setActive(true);
            }
        }
        for (int count = Math.min(Christmas_Photo_Frames_Settings_Activity.maxCount, this.snowflakes.size()), i = 0; i < count; ++i) {
            final SimpleFlake simpleFlake = (SimpleFlake) this.snowflakes.get(i);
            final float centerX = simpleFlake.getX() + simpleFlake.getBitmap().getWidth() / 2.0f;
            final float centerY = simpleFlake.getY() + simpleFlake.getBitmap().getHeight() / 2.0f;
            if (!simpleFlake.isActive() && Math.abs(centerX - this.touchX) <= 80.0f && Math.abs(centerY - this.touchY) <= 80.0f && centerX != this.touchX) {
                simpleFlake.setActive(true);
            }
        }
        for (int count = Math.min(Christmas_Photo_Frames_Settings_Activity.maxCount, this.flowers.size()), i = 0; i < count; ++i) {
            final RotatingFlake rotatingFlake = (RotatingFlake) this.flowers.get(i);
            final float centerX = rotatingFlake.getX() + rotatingFlake.getBitmap().getWidth() / 2.0f;
            final float centerY = rotatingFlake.getY() + rotatingFlake.getBitmap().getHeight() / 2.0f;
            if (!rotatingFlake.isActive() && Math.abs(centerX - this.touchX) <= 80.0f && Math.abs(centerY - this.touchY) <= 80.0f && centerX != this.touchX) {
                rotatingFlake.setActive(true);
            }
        }
        for (int count = Math.min(Christmas_Photo_Frames_Settings_Activity.maxCount, this.roses.size()), i = 0; i < count; ++i) {
            final RoseSprite roseSprite = (RoseSprite) this.roses.get(i);
            final float centerX = roseSprite.getX() + roseSprite.getBitmap().getWidth() / 2.0f;
            final float centerY = roseSprite.getY() + roseSprite.getBitmap().getHeight() / 2.0f;
            if (!roseSprite.isActive() && Math.abs(centerX - this.touchX) <= 80.0f && Math.abs(centerY - this.touchY) <= 80.0f && centerX != this.touchX) {
                roseSprite.setActive(true);
            }
        }
        for (int count = Math.min(Christmas_Photo_Frames_Settings_Activity.maxCount, this.stickers.size()), i = 0; i < count; ++i) {
            final FallingSnowflake fallingSnowflake = (FallingSnowflake) this.stickers.get(i);
            final float centerX = fallingSnowflake.getX() + fallingSnowflake.getBitmap().getWidth() / 2.0f;
            final float centerY = fallingSnowflake.getY() + fallingSnowflake.getBitmap().getHeight() / 2.0f;
            if (!fallingSnowflake.isBounced() && Math.abs(centerX - this.touchX) <= 80.0f && Math.abs(centerY - this.touchY) <= 80.0f && centerX != this.touchX) {
                fallingSnowflake.setBounced(true);
            }
        }
        // Returning true reports the down event as handled to the GestureDetector.
        return true;
    }
    
    @Override
    public boolean onFling(final MotionEvent motionEvent, final MotionEvent motionEvent2, final float velocityX, final float velocityY) {
        return false;
    }
    
    @Override
    public void onLongPress(final MotionEvent motionEvent) {
    }
    
    @Override
    public void onOffsetsChanged(final float xOffset, final float yOffset, final float xOffsetStep, final float yOffsetStep, final int xPixelOffset, final int yPixelOffset) {
        super.onOffsetsChanged(xOffset, yOffset, xOffsetStep, yOffsetStep, xPixelOffset, yPixelOffset);
    }
    
    @Override
    public boolean onScroll(final MotionEvent motionEvent, final MotionEvent motionEvent2, final float distanceX, final float distanceY) {
        return false;
    }
    
    /**
     * Applies one changed key to the engine's fields; unrelated keys are ignored.
     */
    @SuppressLint({"NewApi"})
    @Override
    public void onSharedPreferenceChanged(final SharedPreferences sharedPreferences, final String key) {
        if (key.equals("double_tap")) {
            this.doubleTapEnabled = sharedPreferences.getBoolean(key, true);
        }
        else if (key.equals("symbolheart")) {
            this.effectsEnabled = sharedPreferences.getBoolean(key, true);
            // Turning effects off empties six lists so they respawn from scratch when re-enabled;
            // hearts are not cleared here.
            if (!this.effectsEnabled) {
                this.bubbles.removeAll(this.bubbles);
                this.rainbows.removeAll(this.rainbows);
                this.snowflakes.removeAll(this.snowflakes);
                this.flowers.removeAll(this.flowers);
                this.roses.removeAll(this.roses);
                this.stickers.removeAll(this.stickers);
            }
        }
        else if (key.equals("sparkle")) {
            this.sparkleEnabled = sharedPreferences.getBoolean(key, true);
        }
        else if (key.equals("Heart_direction")) {
            this.effectPref = sharedPreferences.getString(key, "0");
            // Switching effect keeps every list's sprites, so a list shown again resumes from
            // where it stopped.
            this.effect = Integer.parseInt(this.effectPref);
        }
        else if (key.equals("bubblenumber")) {
            // A count change refreshes existing sprites through updateSprites instead of
            // rebuilding the lists.
            this.updateSprites();
        }
        else if (key.equals("bubblesize")) {
            this.bubbleSize = sharedPreferences.getInt(key, 3);
            // Clearing hearts lets drawFrame rebuild them with the new bubbleSize, one per frame.
            this.hearts.removeAll(this.hearts);
        }
        else if (key.equals("wq")) {
            sharedPreferences.getString(key, "0");
        }
    }
    
    @Override
    public void onShowPress(final MotionEvent motionEvent) {
    }
    
    @Override
    public boolean onSingleTapConfirmed(final MotionEvent motionEvent) {
        return false;
    }
    
    @Override
    public boolean onSingleTapUp(final MotionEvent motionEvent) {
        return false;
    }
    
    @Override
    public void onSurfaceChanged(final SurfaceHolder surfaceHolder, final int format, final int width, final int height) {
        super.onSurfaceChanged(surfaceHolder, format, width, height);
    }
    
    /**
     * Locks the new surface once, only to read its size, posts it back, then sends message 0 to
     * start the frame loop.
     */
    @Override
    public void onSurfaceCreated(final SurfaceHolder surfaceHolder) {
        super.onSurfaceCreated(surfaceHolder);
        Canvas canvas;
        try {
            canvas = surfaceHolder.lockCanvas();
            this.canvasHeight = canvas.getHeight();
            this.canvasWidth = canvas.getWidth();
            surfaceHolder.unlockCanvasAndPost(canvas);
            // Message 0 is sent only after the size is stored, so sprites spawned in the first
            // frame get the real canvas bounds.
            this.handler.sendEmptyMessage(0);
        }
        catch (Exception ex) {}
    }
    
    @Override
    public void onSurfaceDestroyed(final SurfaceHolder surfaceHolder) {
        super.onSurfaceDestroyed(surfaceHolder);
        // The frame loop stops with the surface; onSurfaceCreated starts it again.
        this.handler.removeMessages(0);
    }
    
    /**
     * Each touch goes to the base engine and then to the GestureDetector, which calls onDown and
     * onDoubleTap.
     */
    @Override
    public void onTouchEvent(final MotionEvent motionEvent) {
        super.onTouchEvent(motionEvent);
        this.gestureDetector.onTouchEvent(motionEvent);
    }
    
    @Override
    public void onVisibilityChanged(final boolean visible) {
        super.onVisibilityChanged(visible);
    }
}
