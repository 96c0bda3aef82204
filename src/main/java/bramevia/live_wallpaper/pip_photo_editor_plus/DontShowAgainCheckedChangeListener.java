package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.widget.CheckBox;
import android.widget.CompoundButton;

/**
 * Stores "show_dialog1" as the opposite of the box: a ticked box means the dialog is not shown again.
 */
class DontShowAgainCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    final PhotoPickerFragment fragment;
    final CheckBox checkBox;

    DontShowAgainCheckedChangeListener(PhotoPickerFragment photoPickerFragment, CheckBox checkbox) {
        super();
        fragment = photoPickerFragment;
        checkBox = checkbox;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        fragment.preferences.edit().putBoolean("show_dialog1", !isChecked).apply();
    }
}
