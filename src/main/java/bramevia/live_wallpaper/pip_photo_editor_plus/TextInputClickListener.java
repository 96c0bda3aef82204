package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.app.AlertDialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Shows a bottom dialog with a multi-line text box for entering the text.
 */
class TextInputClickListener implements View.OnClickListener {
		final TextActivityfo activity;

		TextInputClickListener(TextActivityfo activity) {
			this.activity=activity;
		}

		@Override
		public void onClick(View v) { // for text input
			AlertDialog.Builder builder = new AlertDialog.Builder(activity);
			builder.setTitle("Please enter any text"); // Title of Input text
			// box
			LinearLayout mainview = new LinearLayout(activity
					.getApplicationContext());
			mainview.setOrientation(LinearLayout.VERTICAL);
			// The box fills the width and is 140 px tall, with 5 px margins.
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, 140);
			params.setMargins(5, 5, 5, 5);
			final EditText input = new EditText(activity); // Assign the EditView
			// to a variable
			input.setHint("Bramevia"); // pre-define any text by
			// default
			input.setGravity(Gravity.TOP); // Set the position of the text to
			// top
			input.setLayoutParams(params); // set the layout for the
			// input;
			mainview.addView(input, params); // add the edit view to its
			// parent layout
			input.setBackground(activity.getResources().getDrawable(
					R.drawable.list_background)); // background of the editview
			input.setTextColor(Color.BLACK); // initial color of the input
			// text
			builder.setView(mainview); // set the view in the builder
			// The listener keeps a reference to the EditText so it can read the entered text on
			// OK.
			builder.setPositiveButton("Ok", new TextInputOkListener(this,input));
			// When the Ok button is pressed

			builder.setNegativeButton("Cancel",
					new TextInputCancelListener(this)); // cancel button pressed

			AlertDialog dialog = builder.create();
			dialog.getWindow().setGravity(Gravity.BOTTOM);
			dialog.show();
		}
	
}
