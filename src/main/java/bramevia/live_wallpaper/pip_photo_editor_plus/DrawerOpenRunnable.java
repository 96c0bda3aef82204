package bramevia.live_wallpaper.pip_photo_editor_plus;

/**
 * Syncs the drawer button with the drawer once the layout is up.
 */
class DrawerOpenRunnable implements Runnable {
	final FragmentDrawer fragment;

	DrawerOpenRunnable(FragmentDrawer fragmentDrawer) {
		fragment = fragmentDrawer;
	}

	@Override
	public void run() {
		fragment.drawerToggle.syncState();
	}
}
