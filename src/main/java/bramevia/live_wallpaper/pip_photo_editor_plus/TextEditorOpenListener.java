/*
 * Opens TextActivityfo over the editor with a top-in, bottom-out transition, hiding the text
 * overlay's controls first when a text result exists.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.content.Intent;
import android.view.View;

class TextEditorOpenListener implements View.OnClickListener {
    final BlurFrametwo activity;

    TextEditorOpenListener(final BlurFrametwo activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (TextActivityfo.textResult != null) {
            BlurFrametwo.textOverlay.hideAllControls();
        }
        Intent intent = new Intent(activity.getApplicationContext(), TextActivityfo.class);
        activity.startActivity(intent);
        // The transition is set right after startActivity so that it applies to this launch.
        activity.overridePendingTransition(R.anim.top_in, R.anim.bottom_out);
    }
}
