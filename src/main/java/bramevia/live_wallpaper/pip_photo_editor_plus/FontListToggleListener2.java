package bramevia.live_wallpaper.pip_photo_editor_plus;

class FontListToggleListener2 implements android.view.View.OnClickListener {
    final TextActivityba activity;

    FontListToggleListener2(TextActivityba textActivity) {
        activity = textActivity;
    }

    @Override
    @android.annotation.SuppressLint("InflateParams")
    public void onClick(  android.view.View view) {
        // Even counts show the list and odd counts hide it, so clicks alternate, starting with
        // show.
        if (activity.toggleCount % 2 == 0)
            activity.fontList.setVisibility( android.view.View.VISIBLE);
        else
            activity.fontList.setVisibility( android.view.View.INVISIBLE);
        activity.toggleCount += 1;
         // A new adapter is set on every click, including the clicks that hide the list; it keeps
         // the checked row of the old one.
         android.widget.ArrayAdapter adapter = new FontListAdapter(activity,
                activity, android.R.layout.simple_list_item_single_choice, activity.fontNames);
        if (activity.fontList.getAdapter() != null)
            ((FontListAdapter) adapter).selectedIndex = ((FontListAdapter) activity.fontList.getAdapter()).selectedIndex;
        activity.fontList.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        activity.fontList.setOnItemClickListener(new FontItemClickListener(this));
    }
}
