package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.View;

/**
 * The toolbar's drawer button. It keeps FragmentDrawer.drawerOpened and the options menu in step
 * with the drawer, and fades the toolbar a little while the drawer slides open.
 */
class DrawerToggle extends ActionBarDrawerToggle {
	final FragmentDrawer fragment;
	final Toolbar toolbar;

	DrawerToggle(FragmentDrawer fragmentDrawer, Activity activity, DrawerLayout drawerLayout, Toolbar toolbar1,
			int openRes, int closeRes, Toolbar toolbar2) {
		super(activity, drawerLayout, toolbar1, openRes, closeRes);
		fragment = fragmentDrawer;
		toolbar = toolbar2;
	}

	@Override
	public void onDrawerOpened(View drawerView) {
		super.onDrawerOpened(drawerView);
		FragmentDrawer.drawerOpened = true;
		fragment.getActivity().invalidateOptionsMenu();
	}

	@Override
	public void onDrawerClosed(View drawerView) {
		super.onDrawerClosed(drawerView);
		FragmentDrawer.drawerOpened = false;
		fragment.getActivity().invalidateOptionsMenu();
	}

	@Override
	public void onDrawerSlide(View drawerView, float slideOffset) {
		super.onDrawerSlide(drawerView, slideOffset);
		toolbar.setAlpha(1 - slideOffset / 2);
	}
}
