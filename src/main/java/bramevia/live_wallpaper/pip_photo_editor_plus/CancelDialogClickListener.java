/*
 * Dialog button handler that only cancels the dialog it was clicked in; the stored frame is never
 * used.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.content.DialogInterface;

class CancelDialogClickListener implements DialogInterface.OnClickListener {
    final BlurFrame frame;

    CancelDialogClickListener(BlurFrame frame) {
        this.frame = frame;
    }

    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.cancel();
    }
}
