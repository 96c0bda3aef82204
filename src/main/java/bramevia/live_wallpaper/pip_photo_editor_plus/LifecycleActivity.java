package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.app.Activity;

import java.util.ArrayList;

/** An Activity that tells its listeners when it starts, stops and is destroyed. */
public class LifecycleActivity extends Activity {

	private final ArrayList<LifecycleListenerAdapter> listeners = new ArrayList<LifecycleListenerAdapter>();

	public void addListener(LifecycleListenerAdapter listener) {
		listeners.add(listener);
	}

	public void removeListener(LifecycleListenerAdapter listener) {
		listeners.remove(listener);
	}

	// Each loop walks a copy, because a listener may remove itself while it is called.
	@Override
	protected void onStart() {
		super.onStart();
		for (LifecycleListenerAdapter l : new ArrayList<LifecycleListenerAdapter>(listeners))
			l.onStarted(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		for (LifecycleListenerAdapter l : new ArrayList<LifecycleListenerAdapter>(listeners))
			l.onStopped(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		for (LifecycleListenerAdapter l : new ArrayList<LifecycleListenerAdapter>(listeners))
			l.onDestroyed(this);
	}
}
