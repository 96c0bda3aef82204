package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.app.AlertDialog;
import android.view.View;

/**
 * Long press on an item placed on BlurFrameone's picture: the item becomes currentView and a
 * dialog asks whether to remove it (RemoveOverlayDialogListener) or keep it (CancelDialogListener2).
 */
class ViewDragListener implements View.OnLongClickListener {
    static View currentView;
    final BlurFrameone activity;

    ViewDragListener(BlurFrameone activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View view) {
        currentView = view;
        new AlertDialog.Builder(activity).setMessage("Remove this item?")
                .setPositiveButton("Yes", new RemoveOverlayDialogListener(activity))
                .setNegativeButton("No", new CancelDialogListener2(activity)).show();
        return true;
    }
}
