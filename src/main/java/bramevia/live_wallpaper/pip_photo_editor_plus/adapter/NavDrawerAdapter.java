/*
 * Feeds a RecyclerView with rows for navigation items. onCreateViewHolder inflates nav_drawer_row
 * and wraps it in a NavDrawerHolder, and onBindViewHolder copies the title and icon of the NavItem
 * at that position into that holder. The list passed to the constructor is kept as given, and its
 * size is the row count.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import bramevia.live_wallpaper.pip_photo_editor_plus.R;
import bramevia.live_wallpaper.pip_photo_editor_plus.model.NavItem;

import java.util.Collections;
import java.util.List;

public class NavDrawerAdapter extends RecyclerView.Adapter {
    List items;
    private Context context;
    private LayoutInflater inflater;

    public NavDrawerAdapter(Context context, List navItems) {
        // The empty list is overwritten by navItems two lines below, so passing null leaves items
        // null and getItemCount would then throw.
        items = Collections.emptyList();
        this.context = context;
        inflater = LayoutInflater.from(context);
        items = navItems;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((NavDrawerHolder) holder, position);
    }

    public void bindItem(NavDrawerHolder viewHolder, int position) {
        // Every element must be a NavItem, or this cast throws.
        NavItem navItem = (NavItem) items.get(position);
        viewHolder.title.setText(navItem.getTitle());
        // The icon int is used as a drawable resource id for the view's background, not for its
        // image source.
        viewHolder.icon.setBackgroundResource(navItem.getIcon());
    }

    public NavDrawerHolder createHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.nav_drawer_row, parent, false);
        return new NavDrawerHolder(this, view);
    }
}
