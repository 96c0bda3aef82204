/*
 * Holds the title text view and icon image view of one inflated navigation row, along with the
 * adapter that created it.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import bramevia.live_wallpaper.pip_photo_editor_plus.R;

class NavDrawerHolder extends RecyclerView.ViewHolder {
    final NavDrawerAdapter owner;
    TextView title;
    ImageView icon;

    public NavDrawerHolder(NavDrawerAdapter adapter, View view) {
        super(view);
        owner = adapter;
        // Both ids must be present in nav_drawer_row for binding to work.
        title = view.findViewById(R.id.title);
        icon = view.findViewById(R.id.imaged);
    }
}
