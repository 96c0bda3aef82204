/*
 * Callback contract that receives the ColorPickerDialog and the color picked in it.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

public interface FrameSelectCallback {
    void onColorPicked(ColorPickerDialog dialog, int color);
}
