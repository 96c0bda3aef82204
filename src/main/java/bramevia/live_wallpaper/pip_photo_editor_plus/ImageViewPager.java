/*
 * Pages through saved images whose paths are in New_Gallery.imagePaths, starting at the "position"
 * extra. Each path is decoded downsampled into its own ImageView up front, and the views go to
 * ImagePagerAdapter. The share item decodes the current page at full size and stores it in
 * Christmas_Photo_Frames_Service.wallpaperBitmap, then opens the system live wallpaper screen.
 * Home and back both restart New_Gallery and finish this activity, and delete asks for
 * confirmation through separate listener classes.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ImageViewPager extends AppCompatActivity {

	Drawable wallpaperDrawable;
	Bitmap shareBitmap;
	ImageButton setWallButton;
	AlertDialog.Builder deleteDialog;

	int position;
	ViewPager pager;
	DisplayMetrics metrics;
	int screenWidth;
	int screenHeight;
	Point screenSize;
	ImageView pageView;
	static Bitmap pageBitmap;
	static Bitmap cachedBitmap;

	/**
	 * Two passes: the first reads only the bounds, then the sample size doubles while both halved
	 * sides stay at least 300. Example: 1600x1200 gives scale 4 and a 400x300 bitmap. Returns null
	 * on IOException or if the decode fails.
	 */
	private Bitmap decodeSampledBitmap(File pathName) {
		Bitmap bitmap = null;
		final int REQUIRED_DIMENSION = 300;
		try {
			// Decode image size only
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			FileInputStream in = new FileInputStream(pathName);
			BitmapFactory.decodeStream(in, null,
					options);
			in.close();

			// Find the approximate scale factor
			int scale = 1;
			while ((options.outWidth / scale / 2 >= REQUIRED_DIMENSION)
					&& (options.outHeight / scale / 2 >= REQUIRED_DIMENSION))
				scale *= 2;

			// Decode with inSampledBitmap factor
			BitmapFactory.Options options2 = new BitmapFactory.Options();
			options2.inSampleSize = scale;
			in = new FileInputStream(pathName);
			bitmap = BitmapFactory.decodeStream(in,
					null, options2);
			in.close();

		} catch (IOException e) {
		}
		return bitmap;
	}

	/**
	 * Copies bm into a new bitmap of the same size and config, then draws the text twice at the
	 * baseline point: a white 2px bold outline first and a black bold fill over it.
	 */
	public Bitmap drawTextOverBitmap(Bitmap bm, String text, Point point,
			int width, int height, int textSize, boolean underline) {
		Bitmap bmOverlay = Bitmap.createBitmap(bm.getWidth(), bm.getHeight(),
				bm.getConfig());
		Canvas canvas = new Canvas(bmOverlay);
		// drawing text

		Paint strokePaint = new Paint();
		strokePaint.setARGB(255, 255, 255, 255);
		strokePaint.setTextSize(textSize);
		strokePaint.setTypeface(Typeface.DEFAULT_BOLD);
		strokePaint.setStyle(Paint.Style.STROKE);
		strokePaint.setStrokeWidth(2);
		Paint fillPaint = new Paint();
		fillPaint.setARGB(255, 0, 0, 0);

		fillPaint.setTextSize(textSize);
		fillPaint.setUnderlineText(underline);
		fillPaint.setTypeface(Typeface.DEFAULT_BOLD);
		canvas.drawBitmap(bm, 0, 0, null);
		canvas.drawText(text, point.x, point.y, strokePaint);
		canvas.drawText(text, point.x, point.y, fillPaint);
		return bmOverlay;
	}

	@Override
	public void onBackPressed() {
		// super.onBackPressed already finishes; the gallery is then started again.
		super.onBackPressed();
		startActivity(new Intent(getApplicationContext(), New_Gallery.class));
		this.finish();

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle("Saved Pics");
		setContentView(R.layout.view_pager);
		setWallButton = findViewById(R.id.setwall);
		metrics = getApplicationContext().getResources().getDisplayMetrics();
		screenWidth = metrics.widthPixels;
		screenHeight = metrics.heightPixels;
		screenSize = new Point();
		// 1/1.2 of the screen, e.g. 1080x1920 becomes 900x1600.
		screenSize.set((int) (screenWidth / 1.2), (int) (screenHeight / 1.2));

		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		Bundle extras = getIntent().getExtras();
		// getExtras must not be null; getInt returns 0 when "position" is absent.
		position = extras.getInt("position");
		List images = new ArrayList();

		// Every image is decoded here before the pager shows; the static pageBitmap ends up
		// holding the last one.
		for (int i = 0; i < New_Gallery.imagePaths.size(); i++) {

			pageView = new ImageView(this);

			pageBitmap = decodeSampledBitmap(new File(
					New_Gallery.imagePaths.get(i)));

			pageView.setImageBitmap(pageBitmap);
			pageView.setScaleType(ImageView.ScaleType.FIT_XY);
			images.add(pageView);
		}

		// The swipe hint only shows when there are at least two pages.
		if (images.size() >= 2) {
			Toast swipeHint = Toast.makeText(getApplicationContext(),
					"To change frame swipe horizontally", Toast.LENGTH_LONG);
			swipeHint.setGravity(Gravity.BOTTOM, 0, 150);
			swipeHint.show();
		}

		ImagePagerAdapter adapter = new ImagePagerAdapter(images);

		pager = findViewById(R.id.pager);
		pager.setAdapter(adapter);

		// Set after the adapter so the index refers to the loaded pages.
		pager.setCurrentItem(position);

		setWallButton.setOnClickListener(new SetWallpaperClickListener(this));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.camimage, menu);

		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) {

		case android.R.id.home:
			startActivity(new Intent(getApplicationContext(),
					New_Gallery.class));
			this.finish();
			break;
		case R.id.share:
			// The current page is decoded at full size and passed to the live wallpaper service
			// through a static field. If decoding gives null, a message shows and no preview opens.
			Bitmap selectedBitmap = BitmapFactory.decodeFile(
					New_Gallery.imagePaths.get(pager.getCurrentItem()));
			if (selectedBitmap == null) {
				Toast.makeText(this, "Error setting Wallpaper", Toast.LENGTH_SHORT).show();
				break;
			}

			try {
				shareBitmap = Bitmap.createBitmap(selectedBitmap.getWidth(),
						selectedBitmap.getHeight(), Bitmap.Config.ARGB_8888);
				Canvas canvas = new Canvas(shareBitmap);
				wallpaperDrawable = new BitmapDrawable(selectedBitmap);
				wallpaperDrawable.setBounds(0, 0, selectedBitmap.getWidth(),
						selectedBitmap.getHeight());
				wallpaperDrawable.draw(canvas);
				Christmas_Photo_Frames_Service.wallpaperBitmap = selectedBitmap;
			} catch (Exception ex) {
			}

			Intent wallpaperIntent = new Intent();
			// API 16 and above can open the preview for a chosen service through the component
			// extra; older versions get the general chooser plus a custom toast.
			if (Build.VERSION.SDK_INT > 15) {
				wallpaperIntent.setAction(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
				String packageName = Christmas_Photo_Frames_Service.class.getPackage()
						.getName();
				String className = Christmas_Photo_Frames_Service.class.getCanonicalName();
				ComponentName component = new ComponentName(packageName,
						className);
				wallpaperIntent.putExtra(
						WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
						component);
			} else {
				wallpaperIntent.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
				
				LayoutInflater inflater = getLayoutInflater();
				View layout = inflater.inflate(R.layout.photo_toast,
						(ViewGroup) findViewById(R.id.custom_toast_layout));
				Toast toast = new Toast(getApplicationContext());
				toast.setDuration(Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
				toast.setView(layout);
				toast.show();
			}

			startActivityForResult(wallpaperIntent, 0);

			break;

		case R.id.delete:

			deleteDialog = new AlertDialog.Builder(this);
			deleteDialog.setTitle("Confirm Delete...");
			deleteDialog.setMessage("Are you sure you want to delete this file permanently?");
			deleteDialog.setIcon(android.R.drawable.ic_delete);
			// DeleteNegativeListener is bound to the button labelled YES and
			// DeletePositiveListener to the one labelled NO, so the label, not the button role,
			// decides which listener a choice reaches.
			deleteDialog.setNegativeButton("YES", new DeleteNegativeListener(this));
			deleteDialog.setPositiveButton("NO", new DeletePositiveListener(this));
			deleteDialog.show();
			break;

		}
		// Every item, handled or not, is also passed to the superclass, and its result is
		// returned.
		return super.onOptionsItemSelected(item);
	}
}
