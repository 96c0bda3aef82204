/*
 * Click handler for ad tile 1: it hands the exit activity, the shared link list and index 0 to
 * MainActivity1.view, matching the first entry AdsLoadTask loads.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus.exit;

import android.view.View;

import bramevia.live_wallpaper.pip_photo_editor_plus.MainActivity1;

class ExitAdLinkListener0
        implements View.OnClickListener {
    final ExitLayout layout;

    ExitAdLinkListener0(ExitLayout exitLayout) {
        layout = exitLayout;
    }

    @Override
    public void onClick(View view) {
        // Opens nothing while this tile's link is not loaded.
        MainActivity1.view(layout, ExitLayout.adLinks, 0);
    }
}
