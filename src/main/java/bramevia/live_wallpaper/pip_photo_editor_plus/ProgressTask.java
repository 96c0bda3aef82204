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

/**
 * Runs processImage off the UI thread behind a loading dialog, then redraws the thumbnail for the
 * current effect.
 */
class ProgressTask extends AsyncTask<String, String, String> {
    final BlurFrametwo activity;

    ProgressTask(final BlurFrametwo _activity) {
        activity = _activity;
    }

    @Override
    protected String doInBackground(String... params) {
        // This runs on a background thread, so processImage must not touch views.
        activity.processImage();
        return null;
    }

    @Override
    protected void onPostExecute(String result) {
        // Any exception while invalidating is swallowed, so the dialog below is still dismissed.
        try {
            // effectIndex 0 to 21 picks one of 22 thumbnails; any other value redraws none.
            switch (activity.effectIndex) {
                case 0:
                    activity.effectThumb0.invalidate();
                    break;

                case 1:
                    activity.effectThumb1.invalidate();
                    break;

                case 2:
                    activity.effectThumb2.invalidate();
                    break;

                case 3:
                    activity.effectThumb3.invalidate();
                    break;

                case 4:
                    activity.effectThumb4.invalidate();
                    break;

                case 5:
                    activity.effectThumb5.invalidate();
                    break;

                case 6:
                    activity.effectThumb6.invalidate();
                    break;

                case 7:
                    activity.effectThumb7.invalidate();
                    break;

                case 8:
                    activity.effectThumb8.invalidate();
                    break;

                case 9:
                    activity.effectThumb9.invalidate();
                    break;

                case 10:
                    activity.effectThumb10.invalidate();
                    break;

                case 11:
                    activity.effectThumb11.invalidate();
                    break;

                case 12:
                    activity.effectThumb12.invalidate();
                    break;

                case 13:
                    activity.effectThumb13.invalidate();
                    break;

                case 14:
                    activity.effectThumb14.invalidate();
                    break;

                case 15:
                    activity.effectThumb15.invalidate();
                    break;

                case 16:
                    activity.effectThumb16.invalidate();
                    break;

                case 17:
                    activity.effectThumb17.invalidate();
                    break;

                case 18:
                    activity.effectThumb18.invalidate();
                    break;

                case 19:
                    activity.effectThumb19.invalidate();
                    break;

                case 20:
                    activity.effectThumb20.invalidate();
                    break;

                case 21:
                    activity.effectThumb21.invalidate();
                    break;

            }
        } catch (Exception e) {
        }

        // Dismissal runs whatever effectIndex was, ending the dialog started in onPreExecute.
        activity.progressDialog.dismiss();
    }

    @Override
    protected void onPreExecute() {
        // onPreExecute runs on the UI thread before doInBackground, so progressDialog exists
        // before onPostExecute dismisses it.
        activity.progressDialog = new Dialog(activity);
        activity.progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogView = inflater.inflate(R.layout.custom_progressbar, null);
        activity.progressDialog.setContentView(dialogView);
        // Width and height are 300 pixels each, set on the window attributes.
        activity.progressDialog.getWindow().getAttributes().width = 300;
        activity.progressDialog.getWindow().getAttributes().height = 300;
        activity.progressDialog.getWindow().setGravity(Gravity.CENTER);
        // A transparent window background leaves only the inflated layout visible.
        activity.progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Neither back nor outside taps close the dialog; only onPostExecute does.
        activity.progressDialog.setCancelable(false);
        activity.progressDialog.setCanceledOnTouchOutside(false);
        TextView textView = (TextView) activity.progressDialog.findViewById(R.id.textView1);
        textView.setTypeface(null, Typeface.BOLD);
        textView.setText(" Loading... ");
        activity.progressDialog.show();
    }
}
