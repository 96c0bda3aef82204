/*
 * Scan-completion callback for BlurFrametwo whose body is empty: the scanned path and the
 * resulting uri are ignored.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.media.MediaScannerConnection;
import android.net.Uri;

class MediaScanListener2 implements MediaScannerConnection.OnScanCompletedListener {
    final BlurFrametwo activity;

    MediaScanListener2(final BlurFrametwo activity) {
        this.activity = activity;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
    }
}
