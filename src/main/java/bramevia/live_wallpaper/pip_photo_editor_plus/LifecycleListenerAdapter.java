package bramevia.live_wallpaper.pip_photo_editor_plus;

/** Listener of a LifecycleActivity; every callback does nothing unless overridden. */
class LifecycleListenerAdapter {

	public void onDestroyed(LifecycleActivity activity) {
	}

	public void onStarted(LifecycleActivity activity) {
	}

	public void onStopped(LifecycleActivity activity) {
	}
}
