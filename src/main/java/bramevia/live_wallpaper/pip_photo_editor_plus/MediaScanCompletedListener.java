/*
 * Scan-completion callback for MediaScannerConnection that holds the activity but takes no action
 * when a scan finishes.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.media.MediaScannerConnection;
import android.net.Uri;

class MediaScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
    final BlurFrameone activity;

    MediaScanCompletedListener(BlurFrameone activity) {
        this.activity = activity;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
    }
}
