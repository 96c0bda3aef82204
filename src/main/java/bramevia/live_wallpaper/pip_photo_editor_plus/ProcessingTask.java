package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.app.Dialog;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Shows a blocking loading dialog, runs applyFilter on a worker thread, then redraws the view for
 * filterIndex on the UI thread.
 */
class ProcessingTask extends AsyncTask {
    final BlurFrameone activity;

    ProcessingTask(BlurFrameone activity) {
        this.activity = activity;
    }

    /**
     * Its arguments are not read; the null it returns reaches refreshFilterView.
     */
    protected String runInBackground(String... args) {
        this.activity.applyFilter();
        return null;
    }

    /**
     * filterIndex picks one of filterView0 through filterView21; any other value redraws nothing.
     */
    protected void refreshFilterView(String file_url) {
        try {
            switch (this.activity.filterIndex) {
                case 0:
                    this.activity.filterView0.invalidate();
                    break;
                case 1:
                    this.activity.filterView1.invalidate();
                    break;
                case 2:
                    this.activity.filterView2.invalidate();
                    break;
                case 3:
                    this.activity.filterView3.invalidate();
                    break;
                case 4:
                    this.activity.filterView4.invalidate();
                    break;
                case 5:
                    this.activity.filterView5.invalidate();
                    break;
                case 6:
                    this.activity.filterView6.invalidate();
                    break;
                case 7:
                    this.activity.filterView7.invalidate();
                    break;
                case 8:
                    this.activity.filterView8.invalidate();
                    break;
                case 9:
                    this.activity.filterView9.invalidate();
                    break;
                case 10:
                    this.activity.filterView10.invalidate();
                    break;
                case 11:
                    this.activity.filterView11.invalidate();
                    break;
                case 12:
                    this.activity.filterView12.invalidate();
                    break;
                case 13:
                    this.activity.filterView13.invalidate();
                    break;
                case 14:
                    this.activity.filterView14.invalidate();
                    break;
                case 15:
                    this.activity.filterView15.invalidate();
                    break;
                case 16:
                    this.activity.filterView16.invalidate();
                    break;
                case 17:
                    this.activity.filterView17.invalidate();
                    break;
                case 18:
                    this.activity.filterView18.invalidate();
                    break;
                case 19:
                    this.activity.filterView19.invalidate();
                    break;
                case 20:
                    this.activity.filterView20.invalidate();
                    break;
                case 21:
                    this.activity.filterView21.invalidate();
                    break;
            }
        } catch (Exception e) {
        }
        // Kept outside the try, so the dialog closes even when a redraw throws or no case matches.
        // Only this call dismisses it, since it cannot be cancelled.
        this.activity.progressDialog.dismiss();
    }

    @Override // android.os.AsyncTask
    protected Object doInBackground(Object[] args) {
        return runInBackground((String[]) args);
    }

    @Override // android.os.AsyncTask
    protected void onPostExecute(Object result) {
        refreshFilterView((String) result);
    }

    @Override // android.os.AsyncTask
    protected void onPreExecute() {
        this.activity.progressDialog = new Dialog(this.activity);
        // Feature 1 is FEATURE_NO_TITLE and has to be requested before setContentView.
        this.activity.progressDialog.requestWindowFeature(1);
        LayoutInflater inflater = (LayoutInflater) this.activity.getSystemService("layout_inflater");
        View v = inflater.inflate(R.layout.custom_progressbar, (ViewGroup) null);
        this.activity.progressDialog.setContentView(v);
        // 300 by 300 pixels; gravity 17 is CENTER.
        this.activity.progressDialog.getWindow().getAttributes().width = 300;
        this.activity.progressDialog.getWindow().getAttributes().height = 300;
        this.activity.progressDialog.getWindow().setGravity(17);
        // Transparent, so only the inflated layout is visible.
        this.activity.progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        this.activity.progressDialog.setCancelable(false);
        this.activity.progressDialog.setCanceledOnTouchOutside(false);
        TextView textView = (TextView) this.activity.progressDialog.findViewById(R.id.textView1);
        // Style 1 is bold on the default typeface.
        textView.setTypeface(null, 1);
        textView.setText(" Loading... ");
        this.activity.progressDialog.show();
    }
}
