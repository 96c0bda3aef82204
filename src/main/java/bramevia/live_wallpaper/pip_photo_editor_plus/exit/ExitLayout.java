/*
 * Exit screen with yes and no buttons and six app tiles. onCreate binds the views and refills the
 * static tile-view lists that AdsLoadTask writes into. When a network is connected or connecting,
 * it shows the tile area and starts AdsLoadTask; without one, the tile area is hidden and only an
 * exit question is shown. The static name, link and icon-URL lists outlive each activity instance
 * and are shared by index with the task and the tile listeners.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus.exit;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import bramevia.live_wallpaper.pip_photo_editor_plus.R;

import java.util.ArrayList;

public class ExitLayout extends Activity {
    /**
     * These lists are static, so each new ExitLayout empties and refills the view lists in
     * onCreate rather than keeping views from an earlier instance.
     */
    public static ArrayList adImages;
    public static ArrayList adNameViews;
    /**
     * AdsLoadTask fills this list, and entry i belongs to tile i+1 in all three data lists.
     */
    public static ArrayList adNames;
    public static ArrayList adLinks;
    public static ArrayList adIconUrls;
    LinearLayout mainLayout;
    ImageView yesButton;
    ImageView noButton;
    ImageView adImage1;
    ImageView adImage2;
    ImageView adImage3;
    ImageView adImage4;
    ImageView adImage5;
    ImageView adImage6;
    TextView adName1;
    TextView adName2;
    TextView adName3;
    TextView adName4;
    TextView adName5;
    TextView adName6;
    TextView titleText;
    TextView subtitleText;

    static {
        adImages = new ArrayList();
        adNames = new ArrayList();
        adLinks = new ArrayList();
        adIconUrls = new ArrayList();
        adNameViews = new ArrayList();
    }

    /**
     * getActiveNetworkInfo returns null when no network is active, and that case counts as offline
     * here.
     */
    public boolean isNetworkAvailable() {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService(
                Context.CONNECTIVITY_SERVICE
        )).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.exit_layout);
        mainLayout = findViewById(R.id.main_exit_);
        yesButton = findViewById(R.id.btnyes);
        noButton = findViewById(R.id.btnno);
        adImage1 = findViewById(R.id.img1);
        adImage2 = findViewById(R.id.img2);
        adImage3 = findViewById(R.id.img3);
        adImage4 = findViewById(R.id.img4);
        adImage5 = findViewById(R.id.img5);
        adImage6 = findViewById(R.id.img6);
        adName1 = findViewById(R.id.name1);
        adName2 = findViewById(R.id.name2);
        adName3 = findViewById(R.id.name3);
        adName4 = findViewById(R.id.name4);
        adName5 = findViewById(R.id.name5);
        adName6 = findViewById(R.id.name6);
        // The lists are emptied before the six views are added, so they hold this instance's views
        // in tile order, with index 0 being img1.
        adImages.removeAll(adImages);
        adImages.clear();
        adNameViews.removeAll(adNameViews);
        adNameViews.clear();
        adImages.add(adImage1);
        adImages.add(adImage2);
        adImages.add(adImage3);
        adImages.add(adImage4);
        adImages.add(adImage5);
        adImages.add(adImage6);
        adNameViews.add(adName1);
        adNameViews.add(adName2);
        adNameViews.add(adName3);
        adNameViews.add(adName4);
        adNameViews.add(adName5);
        adNameViews.add(adName6);
        titleText = findViewById(R.id.textdes);
        subtitleText = findViewById(R.id.textdes1);
        // The network is checked only once, in onCreate, and the task's result arrives later,
        // after the screen is shown.
        if (isNetworkAvailable()) {
            mainLayout.setVisibility(View.VISIBLE);
            titleText.setText("Try Best Apps for Free (Ads)");
            titleText.setVisibility(View.VISIBLE);
            subtitleText.setVisibility(View.VISIBLE);
            // Passing this twice gives the task both its ExitLayout and its Context.
            new AdsLoadTask(this, this).execute(new Void[0]);
        } else {
            mainLayout.setVisibility(View.GONE);
            titleText.setText("Are You Sure To Exit");
            titleText.setVisibility(View.VISIBLE);
            subtitleText.setVisibility(View.INVISIBLE);
        }

        // Listeners are attached in both branches, and tile listener n reads link index n.
        adImage1.setOnClickListener(new ExitAdLinkListener0(this));
        adImage2.setOnClickListener(new ExitAdLinkListener1(this));
        adImage3.setOnClickListener(new ExitAdLinkListener2(this));
        adImage4.setOnClickListener(new ExitAdLinkListener3(this));
        adImage5.setOnClickListener(new ExitAdLinkListener4(this));
        adImage6.setOnClickListener(new ExitAdLinkListener5(this));
        yesButton.setOnClickListener(new ExitAppListener(this));
        noButton.setOnClickListener(new ExitHomeListener(this));
    }
}
