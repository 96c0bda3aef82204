/*
 * Click handler that opens TextActivityba, first hiding the shared textSticker's controls when
 * TextActivityba.currentText is set.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.content.Intent;
import android.view.View;

class OpenTextEditorClickListener implements View.OnClickListener {
    final BlurFrameone activity;

    OpenTextEditorClickListener(BlurFrameone activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (TextActivityba.currentText != null) {
            BlurFrameone.textSticker.hideAllControls();
        }
        Intent intent = new Intent(this.activity.getApplicationContext(), TextActivityba.class);
        this.activity.startActivity(intent);
        // Called right after startActivity so the top_in and bottom_out animations replace the
        // default transition.
        this.activity.overridePendingTransition(R.anim.top_in, R.anim.bottom_out);
    }
}
