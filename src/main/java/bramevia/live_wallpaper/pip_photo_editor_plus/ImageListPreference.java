/*
 * A list preference whose dialog shows an image next to each entry. The constructor reads a string
 * array through the last styled attribute index and turns each string into a resource id. It keeps
 * the text between the first '/' and the last '.', so "res/drawable/a.png" becomes "drawable/a",
 * which getIdentifier resolves in type/name form.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.preference.ListPreference;
import android.util.AttributeSet;

public class ImageListPreference extends ListPreference {

	private int[] resourceIds = null;

	public ImageListPreference(Context context, AttributeSet attrs) {
		super(context, attrs);

		TypedArray imagePreferenceStyling = context.obtainStyledAttributes(
				attrs, R.styleable.ImageListPreference);

		int textArrayResId = imagePreferenceStyling.getResourceId(
				imagePreferenceStyling.getIndexCount() - 1, -1);
		String[] imageNames = context.getResources()
				.getStringArray(textArrayResId);

		resourceIds = new int[imageNames.length];
		for (int i = 0; i < imageNames.length; i++) {

			String value = imageNames[i].substring(
					imageNames[i].indexOf('/') + 1,
					imageNames[i].lastIndexOf('.'));

			resourceIds[i] = context.getResources().getIdentifier(value, null,
					context.getPackageName());
		}
		imagePreferenceStyling.recycle();
	}

	@Override
	protected void onPrepareDialogBuilder(AlertDialog.Builder builder) {

		// The stored value defaults to "1"; findIndexOfValue gives -1 when the value is not among
		// the entry values, and that index marks the row shown as chosen.
		int index = this.findIndexOfValue(getSharedPreferences().getString(
				getKey(), "1"));

		ImageChoiceAdapter imageAdapter = new ImageChoiceAdapter(getContext(),
				R.layout.single_list_item, getEntries(), resourceIds, index);

		// The preference itself is the click listener for rows.
		builder.setAdapter(imageAdapter, this);
		super.onPrepareDialogBuilder(builder);
	}

}
