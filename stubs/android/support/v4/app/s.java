/*
 * Stand-in: the support library's Fragment under the name ProGuard gave it, which no registry
 * serves. A thin class on the real android.support.v4.app.Fragment: a(Bundle) is onCreate,
 * a(LayoutInflater, ViewGroup, Bundle) is onCreateView and g() is getActivity.
 */
package android.support.v4.app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class s extends Fragment {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		a(savedInstanceState);
	}

	public void a(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return a(inflater, container, savedInstanceState);
	}

	public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	public final FragmentActivity g() {
		return getActivity();
	}
}
