/*
 * Navigation drawer fragment. onCreate loads the label string array and a fixed icon list into
 * static arrays. onCreateView pairs label i with icon i into NavItems, shows them in a
 * RecyclerView, and sends item touches to DrawerItemClickCallback. The host calls setUp
 * afterwards: it stores the drawer view and layout in static fields, installs a DrawerToggle as
 * the drawer listener, and queues DrawerOpenRunnable on the layout.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import bramevia.live_wallpaper.pip_photo_editor_plus.adapter.NavDrawerAdapter;
import bramevia.live_wallpaper.pip_photo_editor_plus.model.NavItem;

import java.util.ArrayList;
import java.util.List;

public class FragmentDrawer extends Fragment {
	private static String TAG = FragmentDrawer.class.getSimpleName();
	/**
	 * Static and filled in onCreate, so getDrawerItems only works after an onCreate has run.
	 */
	private static String[] labels = null;
	private static int[] icons = null;
	public static boolean drawerOpened;
	private NavDrawerAdapter adapter;
	private RecyclerView drawerList;
	public static View drawerView;
	public static DrawerLayout drawerLayout;
	DrawerItemListener callbacks;
	ActionBarDrawerToggle drawerToggle;

	public FragmentDrawer() {

	}

	// populate the drawer with menu items
	public static List<NavItem> getDrawerItems() {

		// One item per label, with each icon read at the same index; a label array longer than the
		// 13 icons would throw ArrayIndexOutOfBoundsException.
		List<NavItem> navDrawerItems = new ArrayList<NavItem>();
		for (int i = 0; i < labels.length; i++) {
			NavItem item = new NavItem();
			item.setTitle(labels[i]);
			item.setIcon(icons[i]);
			navDrawerItems.add(item);
		}

		return navDrawerItems;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View layout = inflater.inflate(R.layout.fragment_navigation_drawer,
				container, false);
		drawerList = layout.findViewById(R.id.drawerList);

		adapter = new NavDrawerAdapter(getActivity(), getDrawerItems());
		drawerList.setAdapter(adapter);
		drawerList.setLayoutManager(new LinearLayoutManager(getActivity()));

		drawerList.addOnItemTouchListener(new DrawerItemTouchListener(getActivity(), drawerList,
				new DrawerItemClickCallback(this)));

		return layout;
	}

	public void setUp(int fragmentId, DrawerLayout drawerLayout,
			Toolbar toolbar) {
		this.drawerView = getActivity().findViewById(fragmentId);

		this.drawerLayout = drawerLayout;

		drawerToggle = new DrawerToggle(this, getActivity(), drawerLayout, toolbar,
				R.string.drawer_open, R.string.drawer_close, toolbar);
		this.drawerLayout.setDrawerListener(drawerToggle);

		// post runs the runnable later from the layout's message queue rather than during setUp.
		this.drawerLayout.post(new DrawerOpenRunnable(this));

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// drawer labels
		labels = getActivity().getResources().getStringArray(R.array.nav_drawer_labels);

		// Order must match the labels array, since position i of each is paired into one item.
		icons = new int[] { R.mipmap.homen, R.mipmap.raten, R.mipmap.sharen,
				R.mipmap.fb, R.mipmap.google, R.mipmap.morenn, R.mipmap.logo_2,
				R.mipmap.grid30, R.mipmap.flower30, R.mipmap.hair30,

				R.mipmap.photoclockicon, R.mipmap.exit, R.mipmap.backst };

	}

	public void setCallbacks(DrawerItemListener callbacks) {
		this.callbacks = callbacks;
	}

}
