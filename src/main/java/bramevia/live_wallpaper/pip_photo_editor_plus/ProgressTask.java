/*
 * Runs BlurFrametwo.processImage on a background thread behind a modal loading dialog.
 * onPreExecute builds the dialog on the UI thread and stores it in the activity's progressDialog.
 * doInBackground runs the processing, and onPostExecute redraws the effect thumbnail picked by the
 * activity's mode, then dismisses that same stored dialog. AsyncTask runs these three methods in
 * that order, so the dialog exists before it is dismissed.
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

class ProgressTask extends AsyncTask<String, String, String> {
    final BlurFrametwo activity;

    ProgressTask(final BlurFrametwo activity) {
        this.activity = activity;
    }

    @Override
    protected String doInBackground(String... params) {
        activity.processImage();
        // The result is always null, and onPostExecute makes no use of it.
        return null;
    }

    @Override
    protected void onPostExecute(String result) {
        // An exception from invalidate, such as one from a null thumbnail field, is swallowed so
        // the dismissal below still runs.
        try {
            // mode 0 to 21 picks one of 22 thumbnails; any other value redraws none.
            switch (activity.mode) {
                // The view number is mode plus one: mode 0 redraws colorEffect1 and mode 9 redraws
                // colorEffect10.
                case 0:
                    activity.colorEffect1.invalidate();
                    break;

                case 1:
                    activity.colorEffect2.invalidate();
                    break;

                case 2:
                    activity.colorEffect3.invalidate();
                    break;

                case 3:
                    activity.colorEffect4.invalidate();
                    break;

                case 4:
                    activity.colorEffect5.invalidate();
                    break;

                case 5:
                    activity.colorEffect6.invalidate();
                    break;

                case 6:
                    activity.colorEffect7.invalidate();
                    break;

                case 7:
                    activity.colorEffect8.invalidate();
                    break;

                case 8:
                    activity.colorEffect9.invalidate();
                    break;

                case 9:
                    activity.colorEffect10.invalidate();
                    break;

                case 10:
                    activity.colorEffect11.invalidate();
                    break;

                case 11:
                    activity.colorEffect12.invalidate();
                    break;

                case 12:
                    activity.colorEffect13.invalidate();
                    break;

                case 13:
                    activity.colorEffect14.invalidate();
                    break;

                case 14:
                    activity.colorEffect15.invalidate();
                    break;

                case 15:
                    activity.colorEffect16.invalidate();
                    break;

                case 16:
                    activity.colorEffect17.invalidate();
                    break;

                case 17:
                    activity.colorEffect18.invalidate();
                    break;

                case 18:
                    activity.colorEffect19.invalidate();
                    break;

                case 19:
                    activity.colorEffect20.invalidate();
                    break;

                case 20:
                    activity.colorEffect21.invalidate();
                    break;

                case 21:
                    activity.colorEffect22.invalidate();
                    break;

            }
        } catch (Exception e) {
        }

        // Dismissal runs whatever mode was, ending the dialog started in onPreExecute.
        activity.progressDialog.dismiss();
    }

    @Override
    protected void onPreExecute() {
        // Each run creates a new dialog and replaces the reference held by the activity.
        activity.progressDialog = new Dialog(activity);
        activity.progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with a null root drops the layout parameters of the XML root, so the window
        // size is set explicitly below.
        View dialogView = inflater.inflate(R.layout.custom_progressbar, null);
        activity.progressDialog.setContentView(dialogView);
        // The window size is a fixed 300 by 300 pixels, not scaled for screen density.
        activity.progressDialog.getWindow().getAttributes().width = 300;
        activity.progressDialog.getWindow().getAttributes().height = 300;
        activity.progressDialog.getWindow().setGravity(Gravity.CENTER);
        activity.progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // The dialog can't be closed with Back or by touching outside it, so only onPostExecute
        // dismisses it, and it stays up for as long as processImage runs.
        activity.progressDialog.setCancelable(false);
        activity.progressDialog.setCanceledOnTouchOutside(false);
        // textView1 must exist in custom_progressbar, or setTypeface throws before the dialog is
        // shown.
        TextView textView = activity.progressDialog.findViewById(R.id.textView1);
        textView.setTypeface(null, Typeface.BOLD);
        textView.setText(" Loading... ");
        activity.progressDialog.show();
    }
}
