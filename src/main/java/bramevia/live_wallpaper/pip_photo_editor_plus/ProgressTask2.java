/*
 * Runs a background task while its progress dialog follows the host activity: the dialog is shown
 * on start, hidden on stop and torn down on destroy. The task registers itself as a listener when
 * it is constructed.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.app.ProgressDialog;
import android.os.Handler;

class ProgressTask2 extends LifecycleListenerAdapter implements Runnable {
	final LifecycleActivity host;
	final ProgressDialog dialog;
	private final Runnable task;
	private final Handler handler;
	private final Runnable hideDialogTask = new ProgressDismisser(this);

	public ProgressTask2(LifecycleActivity host,
			Runnable task, ProgressDialog dialog,
			Handler handler) {
		this.host = host;
		this.dialog = dialog;
		this.task = task;
		host.addListener(this);
		this.handler = handler;
	}

	@Override
	public void onDestroyed(LifecycleActivity activity) {
		hideDialogTask.run();
		handler.removeCallbacks(hideDialogTask);
	}

	@Override
	public void onStarted(LifecycleActivity activity) {
		dialog.show();
	}

	@Override
	public void onStopped(LifecycleActivity activity) {
		dialog.hide();
	}

	@Override
	public void run() {
		try {
			task.run();
		} finally {
			// Posting from finally dismisses the dialog through the handler even when the task
			// throws.
			handler.post(hideDialogTask);
		}
	}
}
