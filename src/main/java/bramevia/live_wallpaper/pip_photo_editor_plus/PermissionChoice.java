package bramevia.live_wallpaper.pip_photo_editor_plus;

/** Whether a DecodeRequest may go on decoding or is cancelled. */
enum PermissionChoice {
    CANCEL, ALLOW
}
