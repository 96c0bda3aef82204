package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Toast;

import java.util.List;

import bramevia.live_wallpaper.pip_photo_editor_plus.exit.ExitLayout;

/**
 * The launcher screen: a toolbar, the navigation drawer and the home fragment. Back and the
 * drawer's exit item open the exit screen, whose Yes broadcasts "ACTION_CLOSE" to finish this one.
 */
public class MainActivity1 extends AppCompatActivity implements DrawerItemListener {
	static final String PLAY_LINK = "https://play.google.com/store/apps/details?id=bramevia.live_wallpaper.pip_photo_editor_plus";
	FragmentDrawer drawerFragment;
	Toolbar toolbar;
	DrawerLayout drawerLayout;

	final BroadcastReceiver closeReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			finish();
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		toolbar = findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		drawerLayout = findViewById(R.id.drawer_layout);
		drawerFragment = (FragmentDrawer) getSupportFragmentManager().findFragmentById(R.id.fragment_navigation_drawer);
		drawerFragment.setUp(R.id.fragment_navigation_drawer, drawerLayout, toolbar);
		drawerFragment.setCallbacks(this);
		if (savedInstanceState == null) {
			showHome();
		}
		IntentFilter filter = new IntentFilter("ACTION_CLOSE");
		if (Build.VERSION.SDK_INT >= 33) {
			registerReceiver(closeReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			registerReceiver(closeReceiver, filter);
		}
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(closeReceiver);
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		if (FragmentDrawer.drawerOpened) {
			drawerLayout.closeDrawer(FragmentDrawer.drawerView);
		} else {
			startActivity(new Intent(this, ExitLayout.class));
		}
	}

	void showHome() {
		getSupportFragmentManager().beginTransaction().replace(R.id.container_body, new PhotoPickerFragment()).commit();
	}

	void view(String uri) {
		view(this, new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
	}

	/** Starts a link's intent, or says so when no app on the device can open it. */
	public static void view(Activity activity, Intent intent) {
		try {
			activity.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(activity, R.string.no_app_for_link, Toast.LENGTH_SHORT).show();
		}
	}

	/** Opens the loaded link at index; nothing while fewer links are loaded. */
	public static void view(Activity activity, List links, int index) {
		if (index < links.size())
			view(activity, new Intent(Intent.ACTION_VIEW, Uri.parse((String) links.get(index))));
	}

	/**
	 * Each item does what its twin on the home screen does. The promoted apps open the loaded app
	 * links, or the publisher's apps while none are loaded.
	 */
	@Override
	public void onDrawerItemSelected(View view, int position) {
		switch (position) {
		case 0:
			showHome();
			break;
		case 1:
			view("market://details?id=bramevia.live_wallpaper.pip_photo_editor_plus");
			break;
		case 2:
		case 3:
		case 4:
			Intent share = new Intent(Intent.ACTION_SEND);
			share.setType("text/plain");
			share.putExtra(Intent.EXTRA_TEXT, PLAY_LINK);
			startActivity(Intent.createChooser(share, "Share via"));
			break;
		case 6:
		case 7:
		case 8:
		case 9:
		case 10:
			if (position - 6 < PhotoPickerFragment.appLinks.size()) {
				view((String) PhotoPickerFragment.appLinks.get(position - 6));
				break;
			}
		case 5:
			view("market://search?q=pub:BrameVia&hl=en");
			break;
		case 11:
			startActivity(new Intent(this, ExitLayout.class));
			break;
		default:
			break;
		}
	}
}
