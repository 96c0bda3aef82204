/*
 * Handler that closes the given settings activity on message 0 and ignores any other message. The
 * no-argument Handler constructor binds it to the looper of the thread that creates it.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.os.Handler;
import android.os.Message;

class FinishHandler extends Handler
{
    final Christmas_Photo_Frames_Settings_Activity activity;
    
    FinishHandler(final Christmas_Photo_Frames_Settings_Activity activity) {
        super();
        this.activity = activity;
    }
    
    @Override
    public void handleMessage(final Message message) {
        super.handleMessage(message);
        switch (message.what) {
            case 0: {
                this.activity.finish();
                break;
            }
            default: {
                break;
            }
        }
    }
}
