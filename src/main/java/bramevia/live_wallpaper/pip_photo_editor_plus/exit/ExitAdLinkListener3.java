package bramevia.live_wallpaper.pip_photo_editor_plus.exit;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class ExitAdLinkListener3
        implements View.OnClickListener {
    final ExitLayout layout;

    ExitAdLinkListener3(ExitLayout exitlayout) {
        layout = exitlayout;
    }

    @Override
    public void onClick(View view) {
        layout.startActivity(new Intent(
                "android.intent.action.VIEW",
                Uri.parse((String) ExitLayout.adLinks.get(3))
        ));
    }
}
