/*
 * Watches touches passing through a RecyclerView, lets a GestureDetector decide when a tap ends,
 * and hands the row under it to DrawerItemClickCallback.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Turns a single tap on a drawer row into a click on that row. It never consumes the event.
 */
class DrawerItemTouchListener implements RecyclerView.OnItemTouchListener {
	private final GestureDetector gestureDetector;
	private final DrawerItemClickCallback callback;

	DrawerItemTouchListener(Context context, RecyclerView recyclerView, DrawerItemClickCallback clickCallback) {
		callback = clickCallback;
		// Only onSingleTapUp returns true, so the detector reports true just for the lifting event
		// of a single tap.
		gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onSingleTapUp(MotionEvent e) {
				return true;
			}
		});
	}

	@Override
	public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
		View child = rv.findChildViewUnder(e.getX(), e.getY());
		// The detector only sees events over a row, so the callback never gets a null view.
		if (child != null && gestureDetector.onTouchEvent(e)) {
			callback.onClick(child, rv.getChildAdapterPosition(child));
		}
		// With false, onTouchEvent below is never called.
		return false;
	}

	@Override
	public void onTouchEvent(RecyclerView rv, MotionEvent e) {
	}

	@Override
	public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
	}
}
