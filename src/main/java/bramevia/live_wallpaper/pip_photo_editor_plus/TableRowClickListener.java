/*
 * Listener set on each font row's container by FontOptionAdapter; its onClick changes nothing.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

class TableRowClickListener implements android.view.View.OnClickListener {
    final FontOptionAdapter adapter;

    TableRowClickListener(FontOptionAdapter fontAdapter) {
        adapter = fontAdapter;
    }

    @Override
    public void onClick(  android.view.View v) {
    }
}
