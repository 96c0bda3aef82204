/*
 * Holds a decode options object together with a PermissionChoice state that starts as ALLOW.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.graphics.BitmapFactory;

class DecodeRequest {
    public PermissionChoice state;
    public BitmapFactory.Options options;

    public DecodeRequest() {
        state = PermissionChoice.ALLOW;
    }

    @Override
    public String toString() {
        // Any state other than CANCEL or ALLOW prints as "?", and null options print as "null".
        return "thread state = " + (state == PermissionChoice.CANCEL ? "Cancel" :
            (state == PermissionChoice.ALLOW ? "Allow" : "?")) +
            ", options = " + options;
    }
};
