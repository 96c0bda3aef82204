package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.graphics.Bitmap;
import android.preference.PreferenceManager;
import android.service.wallpaper.WallpaperService;

/**
 * The live wallpaper. The editors and the gallery put the chosen picture in wallpaperBitmap before
 * they open the wallpaper preview, and every engine draws it under the sprites.
 */
public class Christmas_Photo_Frames_Service extends WallpaperService
{
    public static Bitmap wallpaperBitmap;
    
    @Override
    public void onCreate() {
        super.onCreate();
        // The sprite count chosen in the settings outlives the process only in the preferences.
        Christmas_Photo_Frames_Settings_Activity.maxCount = Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(this).getString("bubblenumber", "20"));
    }
    
    @Override
    public Engine onCreateEngine() {
        return new ChristmasWallpaperEngine(this);
    }
}
