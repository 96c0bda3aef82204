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

    public NavDrawerAdapter(Context paramContext, List paramList) {
        items = Collections.emptyList();
        context = paramContext;
        inflater = LayoutInflater.from(paramContext);
        items = paramList;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup paramViewGroup, int paramInt) {
        return createHolder(paramViewGroup, paramInt);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder paramViewHolder, int paramInt) {
        bindItem((NavDrawerHolder) paramViewHolder, paramInt);
    }

    public void bindItem(NavDrawerHolder viewHolder, int paramInt) {
        NavItem navitem = (NavItem) items.get(paramInt);
        viewHolder.title.setText(navitem.getTitle());
        viewHolder.icon.setBackgroundResource(navitem.getIcon());
    }

    public NavDrawerHolder createHolder(ViewGroup paramViewGroup, int paramInt) {
        View view = inflater.inflate(R.layout.nav_drawer_row, paramViewGroup, false);
        return new NavDrawerHolder(this, view);
    }
}
