/*
 * Stand-in: the support action bar under the name ProGuard gave it. It hands on to the real
 * android.support.v7.app.ActionBar: a(View) is setCustomView, b(boolean) setDisplayHomeAsUpEnabled
 * and c(boolean) setDisplayShowCustomEnabled.
 */
package android.support.v7.a;

import android.support.v7.app.ActionBar;
import android.view.View;

public class a {
	private final ActionBar actionBar;

	a(ActionBar actionBar) {
		this.actionBar = actionBar;
	}

	public void a(View view) {
		actionBar.setCustomView(view);
	}

	public void b(boolean enabled) {
		actionBar.setDisplayHomeAsUpEnabled(enabled);
	}

	public void c(boolean enabled) {
		actionBar.setDisplayShowCustomEnabled(enabled);
	}
}
