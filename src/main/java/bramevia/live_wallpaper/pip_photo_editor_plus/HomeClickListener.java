/*
 * Click listener that opens MainActivity1 from the settings activity's application context. It
 * keeps the activity both for that context and to call startActivity.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.content.Intent;
import android.view.View;

class HomeClickListener implements View.OnClickListener
{
    final Christmas_Photo_Frames_Settings_Activity activity;
    
    HomeClickListener(final Christmas_Photo_Frames_Settings_Activity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(final View view) {
        final Intent intent = new Intent(this.activity.getApplicationContext(), MainActivity1.class);
        // An existing MainActivity1 is brought forward and the activities above it are closed.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.activity.startActivity(intent);
    }
}
