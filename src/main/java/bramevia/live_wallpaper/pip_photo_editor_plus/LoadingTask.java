/*
 * Runs BlurFrame.processImage off the UI thread behind a modal loading dialog. onPreExecute builds
 * and shows the dialog on the UI thread, doInBackground calls processImage through runProcessing,
 * and onPostExecute redraws the overlay view picked by level and then dismisses the dialog. The
 * dialog is kept in the activity's progressDialog field, which links the first and last steps; the
 * String result is always null.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

class LoadingTask extends AsyncTask<String, Void, String> {
	final BlurFrame outerFrame;

	LoadingTask(BlurFrame frame) {
		outerFrame = frame;
	}

	protected String runProcessing(String... params) {
		outerFrame.processImage();
		return null;
	}

	/**
	 * Runs on the UI thread after processing ends, because onPostExecute calls it.
	 */
	protected void refreshAfterTask(String result) {
		try {
			// level selects one of overlayView0 to overlayView21. Any value outside 0 to 21
			// redraws nothing.
			switch (outerFrame.level) {
			case 0:
				outerFrame.overlayView0.invalidate();
				break;

			case 1:
				outerFrame.overlayView1.invalidate();
				break;

			case 2:
				outerFrame.overlayView2.invalidate();
				break;

			case 3:
				outerFrame.overlayView3.invalidate();
				break;

			case 4:
				outerFrame.overlayView4.invalidate();
				break;

			case 5:
				outerFrame.overlayView5.invalidate();
				break;

			case 6:
				outerFrame.overlayView6.invalidate();
				break;

			case 7:
				outerFrame.overlayView7.invalidate();
				break;

			case 8:
				outerFrame.overlayView8.invalidate();
				break;

			case 9:
				outerFrame.overlayView9.invalidate();
				break;

			case 10:
				outerFrame.overlayView10.invalidate();
				break;

			case 11:
				outerFrame.overlayView11.invalidate();
				break;

			case 12:
				outerFrame.overlayView12.invalidate();
				break;

			case 13:
				outerFrame.overlayView13.invalidate();
				break;

			case 14:
				outerFrame.overlayView14.invalidate();
				break;

			case 15:
				outerFrame.overlayView15.invalidate();
				break;

			case 16:
				outerFrame.overlayView16.invalidate();
				break;

			case 17:
				outerFrame.overlayView17.invalidate();
				break;

			case 18:
				outerFrame.overlayView18.invalidate();
				break;

			case 19:
				outerFrame.overlayView19.invalidate();
				break;

			case 20:
				outerFrame.overlayView20.invalidate();
				break;

			case 21:
				outerFrame.overlayView21.invalidate();
				break;
			}

		} catch (Exception e) {

		}
		// Reached even when invalidate throws, since the empty catch above swallows the exception,
		// so the dialog is still dismissed.
		outerFrame.progressDialog.dismiss();

	}

	@Override
	protected String doInBackground(String... params) {
		return runProcessing(params);
	}

	@Override
	protected void onPostExecute(String result) {
		refreshAfterTask(result);
	}

	@Override
	protected void onPreExecute() {

		outerFrame.progressDialog = new Dialog(outerFrame);
		outerFrame.progressDialog
				.requestWindowFeature(Window.FEATURE_NO_TITLE);
		LayoutInflater inflater = (LayoutInflater) outerFrame
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.custom_progressbar,
				null);
		outerFrame.progressDialog.setContentView(layout);
		// Width and height are 300 pixels, set on the window's layout attributes.
		outerFrame.progressDialog.getWindow().getAttributes().width = 300;
		outerFrame.progressDialog.getWindow().getAttributes().height = 300;
		outerFrame.progressDialog.getWindow().setGravity(Gravity.CENTER);

		// Transparent window background, so the dialog's own frame background does not show around
		// the layout.
		outerFrame.progressDialog.getWindow().setBackgroundDrawableResource(
				android.R.color.transparent);
		// Neither Back nor a touch outside closes it; in this task only refreshAfterTask dismisses
		// it.
		outerFrame.progressDialog.setCancelable(false);
		outerFrame.progressDialog.setCanceledOnTouchOutside(false);

		// custom_progressbar must contain a TextView with id textView1, or this lookup returns
		// null and setTypeface throws.
		TextView textView = (TextView) outerFrame.progressDialog
				.findViewById(R.id.textView1);
		textView.setTypeface(null, Typeface.BOLD);
		textView.setText(" Loading... ");

		outerFrame.progressDialog.show();
	}
}
