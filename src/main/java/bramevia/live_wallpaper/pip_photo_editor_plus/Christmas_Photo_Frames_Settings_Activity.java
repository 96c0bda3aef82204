package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.view.View;

/**
 * The wallpaper's settings screen, opened from the wallpaper preview. The engine reads the
 * preferences, and the statics below, while it runs.
 */
public class Christmas_Photo_Frames_Settings_Activity extends PreferenceActivity implements Preference.OnPreferenceChangeListener
{
    static int maxCount = 20;
    static float scale = 1.0f;
    static float speed = 1.0f;
    private FinishHandler finishHandler;
    
    @Override
    protected void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.wallpaper_settings);
        this.addPreferencesFromResource(R.xml.wallpaper_settings);
        this.findPreference("bubblenumber").setOnPreferenceChangeListener(this);
        this.findPreference("bubblesize").setOnPreferenceChangeListener(this);
        this.finishHandler = new FinishHandler(this);
        this.findViewById(R.id.home).setOnClickListener(new HomeClickListener(this));
        this.findViewById(R.id.done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                Christmas_Photo_Frames_Settings_Activity.this.finishHandler.sendEmptyMessage(0);
            }
        });
    }
    
    /**
     * Runs before a new value is stored, so maxCount is set by the time the engine hears of
     * "bubblenumber". "bubblesize" is stored here as the int the engine reads.
     */
    @Override
    public boolean onPreferenceChange(final Preference preference, final Object value) {
        final int n = Integer.parseInt((String) value);
        if (preference.getKey().equals("bubblesize")) {
            preference.getSharedPreferences().edit().putInt("bubblesize", n).apply();
        }
        else {
            maxCount = n;
        }
        return true;
    }
}
