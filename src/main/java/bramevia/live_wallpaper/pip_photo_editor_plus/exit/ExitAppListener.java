/*
 * Yes-button handler: it broadcasts an Intent with action ACTION_CLOSE and then finishes the exit
 * activity, so the broadcast goes out first.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus.exit;

import android.content.Intent;
import android.view.View;

class ExitAppListener
        implements View.OnClickListener {
    final ExitLayout layout;

    ExitAppListener(ExitLayout exitLayout) {
        layout = exitLayout;
    }

    @Override
    public void onClick(View view) {
        layout.sendBroadcast(new Intent("ACTION_CLOSE"));
        layout.finish();
    }
}
