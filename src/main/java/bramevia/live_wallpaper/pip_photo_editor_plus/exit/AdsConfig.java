/*
 * Process-wide cache of the exit-screen config, which AdsLoadTask reads and downloads only while
 * it is null.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus.exit;

import org.json.JSONObject;

public class AdsConfig {
    public static JSONObject config;
}
