/*
 * No-button handler: it starts MainActivity1 from the application context and then finishes the
 * exit screen, which removes that screen from the back stack.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus.exit;

import android.content.Intent;
import android.view.View;

import bramevia.live_wallpaper.pip_photo_editor_plus.MainActivity1;

class ExitHomeListener
        implements View.OnClickListener {
    final ExitLayout layout;

    ExitHomeListener(ExitLayout exitLayout) {
        layout = exitLayout;
    }

    @Override
    public void onClick(View view) {
        layout.startActivity(new Intent(layout.getApplicationContext(), MainActivity1.class));
        layout.finish();
    }
}
