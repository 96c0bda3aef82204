/*
 * Stand-in: the support library's ActionBarDrawerToggle under the name ProGuard gave it, which no
 * registry serves. A thin class on the real android.support.v7.app.ActionBarDrawerToggle.
 */
package android.support.v7.a;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;

public class f extends ActionBarDrawerToggle {

	public f(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar, int openDrawerContentDescRes,
			int closeDrawerContentDescRes) {
		super(activity, drawerLayout, toolbar, openDrawerContentDescRes, closeDrawerContentDescRes);
	}
}
