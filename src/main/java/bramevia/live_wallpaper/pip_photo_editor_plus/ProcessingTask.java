/*
 * AsyncTask that runs the activity's applyFilter behind a modal loading dialog. onPreExecute
 * builds and shows the dialog and stores it in activity.progressDialog; doInBackground forwards to
 * runInBackground, whose null result onPostExecute passes to refreshFilterView, which redraws one
 * effect view and dismisses that same dialog. The dialog field is shared with the activity, and
 * AsyncTask's call order guarantees it is set before refreshFilterView reads it.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.app.Dialog;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Shows a blocking loading dialog, runs applyFilter on a worker thread, then redraws the view for
 * colorEffectIndex on the UI thread.
 */
class ProcessingTask extends AsyncTask {
    final BlurFrameone activity;

    ProcessingTask(BlurFrameone activity) {
        this.activity = activity;
    }

    /**
     * Returns null because the result carries no data; refreshFilterView does not read its
     * argument.
     */
    protected String runInBackground(String... args) {
        this.activity.applyFilter();
        return null;
    }

    /**
     * colorEffectIndex picks one of colorEffect1 through colorEffect22; any other value redraws nothing.
     */
    protected void refreshFilterView(String result) {
        // Any exception from invalidate, such as a null colorEffect field, is swallowed so the
        // dismiss below still runs.
        try {
            switch (this.activity.colorEffectIndex) {
                case 0:
                    this.activity.colorEffect1.invalidate();
                    break;
                case 1:
                    this.activity.colorEffect2.invalidate();
                    break;
                case 2:
                    this.activity.colorEffect3.invalidate();
                    break;
                case 3:
                    this.activity.colorEffect4.invalidate();
                    break;
                case 4:
                    this.activity.colorEffect5.invalidate();
                    break;
                case 5:
                    this.activity.colorEffect6.invalidate();
                    break;
                case 6:
                    this.activity.colorEffect7.invalidate();
                    break;
                case 7:
                    this.activity.colorEffect8.invalidate();
                    break;
                case 8:
                    this.activity.colorEffect9.invalidate();
                    break;
                case 9:
                    this.activity.colorEffect10.invalidate();
                    break;
                case 10:
                    this.activity.colorEffect11.invalidate();
                    break;
                case 11:
                    this.activity.colorEffect12.invalidate();
                    break;
                case 12:
                    this.activity.colorEffect13.invalidate();
                    break;
                case 13:
                    this.activity.colorEffect14.invalidate();
                    break;
                case 14:
                    this.activity.colorEffect15.invalidate();
                    break;
                case 15:
                    this.activity.colorEffect16.invalidate();
                    break;
                case 16:
                    this.activity.colorEffect17.invalidate();
                    break;
                case 17:
                    this.activity.colorEffect18.invalidate();
                    break;
                case 18:
                    this.activity.colorEffect19.invalidate();
                    break;
                case 19:
                    this.activity.colorEffect20.invalidate();
                    break;
                case 20:
                    this.activity.colorEffect21.invalidate();
                    break;
                case 21:
                    this.activity.colorEffect22.invalidate();
                    break;
            }
        } catch (Exception e) {
        }
        // Runs after the switch whatever the index, so an out-of-range colorEffectIndex still
        // closes the dialog.
        this.activity.progressDialog.dismiss();
    }

    @Override
    protected Object doInBackground(Object[] args) {
        // Runs on the worker thread, so applyFilter must not touch views directly.
        return runInBackground((String[]) args);
    }

    @Override
    protected void onPostExecute(Object result) {
        // Runs on the UI thread, which is why the view invalidation and dismiss live here.
        refreshFilterView((String) result);
    }

    @Override
    protected void onPreExecute() {
        this.activity.progressDialog = new Dialog(this.activity);
        // Feature 1 is Window.FEATURE_NO_TITLE, dropping the title bar; it must be requested
        // before setContentView.
        this.activity.progressDialog.requestWindowFeature(1);
        // layout_inflater is the value of Context.LAYOUT_INFLATER_SERVICE.
        LayoutInflater inflater = (LayoutInflater) this.activity.getSystemService("layout_inflater");
        View v = inflater.inflate(R.layout.custom_progressbar, (ViewGroup) null);
        this.activity.progressDialog.setContentView(v);
        // Width and height are raw pixels, 300 each, not density-independent units.
        this.activity.progressDialog.getWindow().getAttributes().width = 300;
        this.activity.progressDialog.getWindow().getAttributes().height = 300;
        // Gravity 17 is Gravity.CENTER, placing the dialog in the middle of the screen.
        this.activity.progressDialog.getWindow().setGravity(17);
        // A transparent window background lets only the custom_progressbar layout show.
        this.activity.progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Neither back nor an outside touch closes the dialog; the dismiss in refreshFilterView is
        // what removes it.
        this.activity.progressDialog.setCancelable(false);
        this.activity.progressDialog.setCanceledOnTouchOutside(false);
        TextView textView = this.activity.progressDialog.findViewById(R.id.textView1);
        // Style 1 is Typeface.BOLD; a null typeface keeps the default family.
        textView.setTypeface(null, 1);
        textView.setText(" Loading... ");
        this.activity.progressDialog.show();
    }
}
