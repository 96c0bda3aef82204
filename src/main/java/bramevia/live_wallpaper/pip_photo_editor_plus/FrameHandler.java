package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * The engine's drawing loop: message 0 draws one frame, and drawFrame queues the next one.
 */
class FrameHandler extends Handler
{
    final ChristmasWallpaperEngine engine;
    
    FrameHandler(final ChristmasWallpaperEngine engine) {
        super(Looper.getMainLooper());
        this.engine = engine;
    }
    
    @Override
    public void handleMessage(final Message message) {
        if (message.what == 0) {
            this.engine.drawFrame();
        }
    }
}
