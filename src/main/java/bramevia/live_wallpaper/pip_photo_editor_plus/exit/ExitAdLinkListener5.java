package bramevia.live_wallpaper.pip_photo_editor_plus.exit;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import bramevia.live_wallpaper.pip_photo_editor_plus.R;

class ExitAdLinkListener5
        implements View.OnClickListener {
    final ExitLayout layout;

    ExitAdLinkListener5(ExitLayout exitlayout) {
        layout = exitlayout;
    }

    @Override
    public void onClick(View view) {
        // Opens nothing while this tile's link is not loaded.
        if (ExitLayout.adLinks.size() <= 5) {
            return;
        }
        try {
            layout.startActivity(new Intent(
                    "android.intent.action.VIEW",
                    Uri.parse((String) ExitLayout.adLinks.get(5))
            ));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(layout, R.string.no_app_for_link, Toast.LENGTH_SHORT).show();
        }
    }
}
