/*
 * Fills the home screen's app tiles on a background thread from the ads config JSON, downloading
 * that config into AdsConfig.config only when none is held yet. doInBackground rebuilds three
 * parallel static lists of PhotoPickerFragment (names, links and icon URLs) in step, capped at the
 * number of tile image views. onPostExecute then runs on the UI thread: it shows the offline
 * layout when no link was read, or sets each tile's name and loads its icon with Picasso.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import bramevia.live_wallpaper.pip_photo_editor_plus.exit.AdsConfig;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Fills the home screen's app tiles from the ads config, which the exit screen reads too. It uses
 * the config already loaded if present, otherwise downloads it first. With no config the offline
 * layout shows, as when there is no network.
 */
class AppsLoaderTask extends AsyncTask {
    final PhotoPickerFragment fragment;
    Context context;

    AppsLoaderTask(PhotoPickerFragment photoPickerFragment, Context context1) {
        super();
        fragment = photoPickerFragment;
        context = context1;
    }

    @Override
    protected Object doInBackground(Object params[]) {
        // Once a config is stored, later runs reuse it without touching the network.
        if (AdsConfig.config == null) {
            try {
                HttpResponse httpResponse = new DefaultHttpClient().execute(new HttpGet("https://ads.example/config/exit.txt"));
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(httpResponse.getEntity().getContent()));
                StringBuilder json = new StringBuilder();
                for (String line = bufferedReader.readLine(); line != null; line = bufferedReader.readLine()) {
                    json.append(line);
                }
                bufferedReader.close();
                AdsConfig.config = new JSONObject(json.toString());
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
        // The three lists are cleared together and then filled in the same loop, so index i names,
        // links and shows the same app in each list.
        PhotoPickerFragment.appLinks.clear();
        PhotoPickerFragment.pendingItems.clear();
        PhotoPickerFragment.cachedItems.clear();
        JSONArray apps = AdsConfig.config == null ? null : AdsConfig.config.optJSONArray("exitlayout");
        // The loop stops at the shorter of the config's array and the tile count. For example, 8
        // entries with 6 image views fill 6 tiles, and a missing "exitlayout" array fills none.
        for (int i = 0; apps != null && i < apps.length() && i < PhotoPickerFragment.imageViews.size(); i++) {
            JSONObject obj = apps.optJSONObject(i);
            // optString never returns null, so an entry with a missing key still adds an item and
            // the three lists keep the same length.
            PhotoPickerFragment.pendingItems.add(obj.optString("exit_appname"));
            PhotoPickerFragment.appLinks.add(obj.optString("exit_applink"));
            PhotoPickerFragment.cachedItems.add(obj.optString("exit_appicon"));
        }
        return null;
    }

    @Override
    protected void onPostExecute(Object obj) {
        // An empty link list means there was no config, no "exitlayout" array or no tiles. In that
        // case the tile container is hidden and the offline layout and its title are shown
        // instead.
        if (PhotoPickerFragment.appLinks.isEmpty()) {
            fragment.adContainer.setVisibility(View.GONE);
            fragment.offlineLayout.setVisibility(View.VISIBLE);
            fragment.offlineTitle.setVisibility(View.VISIBLE);
            fragment.jsonText.setVisibility(View.GONE);
            return;
        }
        // The loop runs over appLinks' size, which the loop above keeps no larger than imageViews'
        // size. nameViews must hold at least that many views.
        for (int i = 0; i < PhotoPickerFragment.appLinks.size(); i++) {
            ((TextView) PhotoPickerFragment.nameViews.get(i)).setText((CharSequence) PhotoPickerFragment.pendingItems.get(i));
            // NO_CACHE makes Picasso skip its memory-cache lookup for each icon, so the URL is
            // loaded again on every run.
            Picasso.with(context).load((String) PhotoPickerFragment.cachedItems.get(i)).memoryPolicy(MemoryPolicy.NO_CACHE)
                    .into((ImageView) PhotoPickerFragment.imageViews.get(i));
        }
    }
}
