package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.view.View;

/**
 * A tap on a drawer row tells the activity and closes the drawer.
 */
class DrawerItemClickCallback {
	final FragmentDrawer fragment;

	DrawerItemClickCallback(FragmentDrawer fragmentDrawer) {
		fragment = fragmentDrawer;
	}

	public void onClick(View view, int position) {
		fragment.callbacks.onDrawerItemSelected(view, position);
		FragmentDrawer.drawerLayout.closeDrawer(FragmentDrawer.drawerView);
	}
}
