/*
 * Text-entry screen that turns typed words into a sticker on the BlurFrametwo editor. onCreate
 * puts a custom action bar with a confirm icon in place, gives the preview TextView an asset
 * typeface and right away shows a dialog at the bottom holding an EditText, with Ok and Cancel
 * handled by listener classes bound to this activity. The four option panels each get a listener.
 * drawTextSticker copies size, typeface and color from textPreview, so any change those listeners
 * make there is what the sticker shows.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

public class TextActivityfo extends AppCompatActivity {
	
	ListView fontList;
	/**
	 * Only increased here, one step per sticker, so this instance gives its stickers ids 0, 1, 2
	 * in order.
	 */
	private int nextViewId;
	android.app.AlertDialog.Builder dialogBuilder;

	/**
	 * Static, so one value is shared across instances and other classes.
	 */
	static String currentText = "";

	TableRow fontRow;

	TextView textPreview, fontLabel;

	/**
	 * Base names of .ttf files under assets/fonts; onCreate loads index 1.
	 */
	String[] fontNames = { "font1", "font2", "font3", "font4", "font5" };
	public final String prefName = "MyPreference";
	static TextView textResult;

	public final String logTag = "oncreate";

	int textSize = 30;
	int defaultColor = 0xFFFFFFFF;
	int toggleCount = 2;
	boolean enabled = true;
	LinearLayout colorPanel, sizePanel, stylePanel, textPanel;
	AlertDialog dialog;
	static ImageView okImageView;
	RelativeLayout.LayoutParams layoutParams;
	Typeface typeface;
	SharedPreferences prefs;
	private int selectedFont = -1;
	int selectedIndex;

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// After super so this animation pair replaces the default for the finish that super began.
		overridePendingTransition(R.anim.bottom_in, R.anim.top_out);
	};

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_text1);
		setTitle("Enter Text");
		/* looks up the views */
		textPreview = findViewById(R.id.textalertview);
		colorPanel = findViewById(R.id.coloralert);
		sizePanel = findViewById(R.id.sizealert);
		stylePanel = findViewById(R.id.stylealert);
		textPanel = findViewById(R.id.textalert);
		fontList = findViewById(R.id.listview);
		layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		View view = LayoutInflater.from(this).inflate(R.layout.cust_action,
				null);
		getSupportActionBar().setCustomView(view);
		getSupportActionBar().setDisplayShowCustomEnabled(true);
		okImageView = view.findViewById(R.id.oktextn);
		typeface = Typeface.createFromAsset(getAssets(),
				"fonts/" + fontNames[1] + ".ttf");
		textPreview.setTypeface(typeface);
		okImageView.setOnTouchListener(new TextTouchListener(this));

		// Replaces the WRAP_CONTENT params set above; the field ends up holding MATCH_PARENT.
		layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT);

		dialogBuilder = new AlertDialog.Builder(this);
		dialogBuilder.setTitle("Please Enter Name");

		final LinearLayout linearLayout = new LinearLayout(this);
		linearLayout.setOrientation(LinearLayout.VERTICAL);

		// A 140 px tall input with 5 px margins on every side.
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, 140);
		lp.setMargins(5, 5, 5, 5);

		final EditText textInput = new EditText(this);

		textInput.setHint("Brightstudio");
		textInput.setGravity(Gravity.TOP);

		textInput.setLayoutParams(lp);
		linearLayout.addView(textInput, lp);

		textInput.setBackground(getResources().getDrawable(
				R.drawable.list_background));
		textInput.setTextColor(Color.BLACK);

		dialogBuilder.setView(linearLayout);

		dialogBuilder.setPositiveButton("Ok", new TextDialogOkListener(this,
				textInput));
		dialogBuilder.setNegativeButton("Cancel", new TextDialogCancelListener(
				this));
		dialog = dialogBuilder.create();
		// Gravity goes on the created dialog's window before show, placing it at the bottom.
		dialog.getWindow().setGravity(Gravity.BOTTOM);
		dialog.show();

		stylePanel.setOnClickListener(new FontListToggleListener3(this));
		colorPanel.setOnClickListener(new ExportClickListener(this));
		sizePanel.setOnClickListener(new TextSizeClickListener(this));
		textPanel.setOnClickListener(new TextInputClickListener(this));
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = false;
		switch (item.getItemId()) {
		case android.R.id.home:
			// The up arrow goes through onBackPressed to get the same exit animation.
			onBackPressed();
			result = true;
			break;
		default:
			result = super.onOptionsItemSelected(item);
		}
		return result;
	}

	public void setTextColor(int color) {
		textPreview.setTextColor(color);
	}

	/*
	 * draws the text as a bitmap and adds it as a new StickerView to the frame
	 */
	void drawTextSticker(String text) {

		BitmapDrawable bd = null;
		try {
			Paint paint = new Paint();
			// Text is drawn at the preview's size, typeface and color.
			paint.setTextSize(textPreview.getTextSize());
			paint.setTypeface(textPreview.getTypeface());
			paint.setColor(textPreview.getCurrentTextColor());
			paint.setTextAlign(Align.LEFT);

			float baseline = (int) (-paint.ascent() + 0.5f); // ascent() is negative
			// The measured advance is rounded to the nearest pixel, e.g. 120.6 becomes 121; empty
			// text gives 0, createBitmap throws, and the catch leaves no sticker.
			int width = (int) (paint.measureText(text) + 0.5f);

			// Example: ascent -28.3 gives baseline 28; descent 7.4 then makes height (int)(7.4 +
			// 28 + 50) = 85.
			int height = (int) (paint.descent() + baseline + 50.0f);
			Bitmap image = Bitmap.createBitmap(width, height,
					Config.ARGB_8888);
			Canvas canvas = new Canvas(image);
			canvas.drawText(text, 0, baseline, paint);

			bd = new BitmapDrawable(this.getResources(), image);
			/*
			 * creates a new StickerView showing the drawn text and adds it
			 * to the frame
			 */

			StickerView stickerView = new StickerView(this);
			// The drawable goes to the static StickerView.clipArt, not to the stickerView made
			// above.
			StickerView.clipArt.setImageDrawable(bd);
			// Needs the static BlurFrametwo.stickerContainer to be set; a null throws and is
			// caught, so nothing is added.
			BlurFrametwo.stickerContainer.addView(stickerView);
			stickerView.setId(nextViewId++);
			stickerView.setOnClickListener(new BlurFrameClickListener2(this));
		} catch (Exception e) {
		}

	}

}
