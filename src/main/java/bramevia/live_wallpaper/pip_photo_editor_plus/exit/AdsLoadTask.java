/*
 * Fills the exit screen's six app tiles from a JSON config. In the background, loadAds takes the
 * cached AdsConfig.config or, when that is null, downloads and parses it, then rebuilds
 * ExitLayout's static name, link and icon-URL lists from its exitlayout array. On the main thread,
 * showAds writes each name into the matching tile text and loads each icon with Picasso. Both
 * halves share the adsArray field, so showAds fills nothing when no array was found.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus.exit;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONObject;

public class AdsLoadTask
        extends AsyncTask {
    JSONObject adsJson;
    /**
     * This is set in doInBackground and read in onPostExecute, and it stays null when the download
     * fails or the config has no such array.
     */
    JSONArray adsArray;
    Context context;
    final ExitLayout layout;

    public AdsLoadTask(ExitLayout exitLayout, Context context1) {
        super();
        adsJson = null;
        layout = exitLayout;
        context = context1;
    }

    // Uses the already loaded config if present, otherwise downloads it first
    protected String loadAds(Void params[]) {
        if (AdsConfig.config != null) {

            // Clearing first keeps the three lists aligned, so index i holds the name, link and
            // icon of the same entry.
            ExitLayout.adNames.clear();
            ExitLayout.adIconUrls.clear();
            ExitLayout.adLinks.clear();
            adsArray = AdsConfig.config.optJSONArray("exitlayout");
            if (adsArray != null && adsArray.length() != 0) {
                for (int i = 0; i < adsArray.length(); i++) {
                    JSONObject obj = adsArray.optJSONObject(i);
                    // optString does not throw on a missing key, so each entry adds one item to
                    // every list and the indexes stay matched.
                    ExitLayout.adNames.add(obj.optString("exit_appname"));
                    ExitLayout.adLinks.add(obj.optString("exit_applink"));
                    ExitLayout.adIconUrls.add(obj.optString("exit_appicon"));
                }

            }
        } else {
            DefaultHttpClient httpClient = new DefaultHttpClient();
            HttpGet httpGet = new HttpGet("https://ads.example/config/exit.txt");
            try {
                HttpResponse httpResponse = httpClient.execute(httpGet);
                InputStream inputStream = httpResponse.getEntity().getContent();
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(
                        inputStream
                ));
                String json = "";
                do
                {
                    String line = bufferedReader.readLine();
                    if (line == null) {
                        break;
                    }
                    json = json + line;
                } while (true);
                bufferedReader.close();
                // The cache is set only after the text parses as JSON, so a network or parse
                // failure leaves it null and the next task downloads again.
                AdsConfig.config = new JSONObject(json);
                ExitLayout.adNames.clear();
                ExitLayout.adIconUrls.clear();
                ExitLayout.adLinks.clear();
                adsArray = AdsConfig.config.optJSONArray("exitlayout");
                if (adsArray != null && adsArray.length() != 0) {
                    for (int j = 0; j < adsArray.length(); j++) {
                        JSONObject obj = adsArray.optJSONObject(j);
                        ExitLayout.adNames.add(obj.optString("exit_appname"));
                        ExitLayout.adLinks.add(obj.optString("exit_applink"));
                        ExitLayout.adIconUrls.add(obj.optString("exit_appicon"));
                    }

                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
        // The result is always null, so showAds decides what to show from adsArray instead.
        return null;
    }

    protected void showAds(String result) {
        try {

            if (adsArray != null && adsArray.length() != 0) {
                // With more than six entries the seventh index has no tile view, and the exception
                // that follows ends the loop and is ignored by the catch below.
                for (int i = 0; i < ExitLayout.adLinks.size(); i++) {
                    ((TextView) ExitLayout.adNameViews.get(i)).setText((CharSequence) ExitLayout.adNames
                            .get(i));
                    // NO_CACHE makes Picasso skip its memory cache, so each icon is loaded again
                    // instead of being taken from memory.
                    Picasso.with(layout.getApplicationContext())
                            .load((String) ExitLayout.adIconUrls.get(i))
                            .memoryPolicy(MemoryPolicy.NO_CACHE)
                            .into((ImageView) ExitLayout.adImages.get(i));
                }

            }
        } catch (Exception exception) {
        }
    }

    @Override
    protected Object doInBackground(Object params[]) {
        // The untyped AsyncTask parameters are cast back, so execute must be given a Void array,
        // as ExitLayout does.
        return loadAds((Void[]) params);
    }

    @Override
    protected void onPostExecute(Object obj) {
        showAds((String) obj);
    }
}
