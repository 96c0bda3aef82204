package bramevia.live_wallpaper.pip_photo_editor_plus;

/**
 * The add buttons stand in the offline layout in place of the app tiles, so each opens the
 * publisher's apps in the store, as the more-apps button does.
 */
class AddButton1ClickListener extends MoreAppsClickListener {

    AddButton1ClickListener(PhotoPickerFragment photoPickerFragment) {
        super(photoPickerFragment);
    }
}
