/*
 * Dialog button handler that closes the dialog and removes the view held in
 * ViewDragListener.currentView from the shared editorLayout.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.content.DialogInterface;

class RemoveOverlayDialogListener implements DialogInterface.OnClickListener {
    final BlurFrameone activity;

    RemoveOverlayDialogListener(BlurFrameone activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
        BlurFrameone.editorLayout.removeView(ViewDragListener.currentView);
    }
}
