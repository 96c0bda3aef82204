/*
 * Checks that a plain start gives an action bar, the four home buttons and a drawer list of
 * thirteen rows whose row 11 is titled Exit.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void startShowsToolbarHomeButtonsAndThirteenDrawerRows() {
		MainActivity1 activity = Robolectric.buildActivity(MainActivity1.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		assertNotNull(activity.getSupportActionBar());
		for (int id : new int[] { R.id.singlephoto, R.id.newcreations, R.id.rate, R.id.share }) {
			assertNotNull(activity.findViewById(id));
		}
		RecyclerView drawerList = (RecyclerView) activity.findViewById(R.id.drawerList);
		// Without a measure and layout pass the RecyclerView has no child views, and
		// getChildAt(11) would return null.
		drawerList.measure(0, 0);
		drawerList.layout(0, 0, 400, 2000);
		assertEquals(13, drawerList.getAdapter().getItemCount());
		assertEquals("Exit", ((TextView) drawerList.getChildAt(11).findViewById(R.id.title)).getText().toString());
	}
}
