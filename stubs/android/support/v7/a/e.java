/*
 * Stand-in: the support library's AppCompatActivity under the name ProGuard gave it, which no
 * registry serves. A thin class on the real android.support.v7.app.AppCompatActivity whose g() is
 * the support action bar.
 */
package android.support.v7.a;

import android.support.v7.app.AppCompatActivity;

public class e extends AppCompatActivity {

	public a g() {
		return new a(getSupportActionBar());
	}
}
