/*
 * Media scanner completion callback with an empty body, so a finished scan triggers no further
 * work.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.media.MediaScannerConnection;
import android.net.Uri;

class MediaScanListener implements
		MediaScannerConnection.OnScanCompletedListener {
	final BlurFrame outerFrame;

	MediaScanListener(BlurFrame frame) {
		outerFrame = frame;
	}

	@Override
	public void onScanCompleted(String path, Uri uri) {

	}
}
