/*
 * Dialog button handler that simply cancels the dialog that was clicked, closing it without
 * further action.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.content.DialogInterface;

class CancelDialogListener2 implements DialogInterface.OnClickListener {
    final BlurFrameone activity;

    CancelDialogListener2(BlurFrameone activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
    }
}
