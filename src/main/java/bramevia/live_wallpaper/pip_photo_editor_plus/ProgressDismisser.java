/*
 * Detaches the progress task from lifecycle events and dismisses its dialog while a window
 * remains.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

class ProgressDismisser implements Runnable {
	final ProgressTask2 owner;

	ProgressDismisser(ProgressTask2 owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.host.removeListener(owner);
		if (owner.dialog.getWindow() != null)
			owner.dialog.dismiss();
	}
}
