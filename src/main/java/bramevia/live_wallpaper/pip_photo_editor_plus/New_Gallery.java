/*
 * onCreate scans both folders once, fills the public statics imageFiles and imagePaths in the same
 * order and clears the selection, so every launch replaces what other screens read from them.
 * SetWallpaperClickListener, for one, looks up imagePaths by the pager's page index, so page order
 * must follow this list. ThumbAdapter decodes each thumbnail the first time its cell is drawn and
 * caches it by position. Long taps change selectedPositions and redraw the grid, so the selection
 * frames always match the list.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * "My creations": a grid of the pictures the editors saved to "My Creations" and the camera to
 * "Pip Camera Photos". A tap opens ImageViewPager at that position; a long tap selects or
 * deselects a picture for Slide_show.
 */
public class New_Gallery extends Activity implements AdapterView.OnItemClickListener,
		AdapterView.OnItemLongClickListener, View.OnClickListener {

	// imagePaths.get(i) is the path of imageFiles[i]; selectedPositions holds indexes into both.
	public static List<String> imagePaths = new ArrayList<String>();
	public static File[] imageFiles = new File[0];
	public static List<Integer> selectedPositions = new ArrayList<Integer>();

	GridView grid;
	ThumbAdapter adapter;
	int cellSize;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.new_gallery);
		List<File> files = new ArrayList<File>();
		// Grid order is every picture of My Creations, sorted by path, followed by those of Pip
		// Camera Photos; positions and intent extras follow this order.
		for (String folder : new String[] { "/My Creations", "/Pip Camera Photos" }) {
			// A folder that does not exist yet lists as null: nothing to add.
			File[] list = new File(Environment.getExternalStorageDirectory().toString() + folder).listFiles();
			if (list != null) {
				Arrays.sort(list);
				for (File file : list) {
					// Lower-casing makes the extension test ignore case: A.JPG and b.Png pass,
					// c.gif does not.
					String name = file.getName().toLowerCase();
					if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png"))
						files.add(file);
				}
			}
		}
		imageFiles = files.toArray(new File[files.size()]);
		imagePaths = new ArrayList<String>();
		for (File file : imageFiles)
			imagePaths.add(file.getPath());
		// A new scan drops the old selection, because its positions could now point at other
		// files.
		selectedPositions = new ArrayList<Integer>();

		// A third of the screen width: a 1080 px wide screen gives 360 px, used as each cell's
		// height and as the smallest side a thumbnail is decoded to.
		cellSize = getResources().getDisplayMetrics().widthPixels / 3;
		adapter = new ThumbAdapter();
		grid = findViewById(R.id.gridview);
		grid.setAdapter(adapter);
		grid.setOnItemClickListener(this);
		grid.setOnItemLongClickListener(this);
		findViewById(R.id.slideshow).setOnClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The extra is an index into imagePaths and imageFiles, the order the grid shows.
		Intent intent = new Intent(getApplicationContext(), ImageViewPager.class);
		intent.putExtra("position", position);
		startActivity(intent);
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		// remove(Object) returns false when the position was not selected, so one call both
		// deselects and decides whether to select; Integer.valueOf is needed because remove(int)
		// would remove by list index instead.
		if (!selectedPositions.remove(Integer.valueOf(position)))
			selectedPositions.add(position);
		adapter.notifyDataSetChanged();
		// Returning true consumes the long tap, so no ordinary click follows it.
		return true;
	}

	@Override
	public void onClick(View view) {
		// Slide_show is only started with at least one picture chosen.
		if (selectedPositions.isEmpty()) {
			Toast.makeText(getApplicationContext(), "Long press pictures to select them",
					Toast.LENGTH_SHORT).show();
			return;
		}
		startActivity(new Intent(getApplicationContext(), Slide_show.class));
	}

	class ThumbAdapter extends BaseAdapter {
		/**
		 * One slot per file, sized once when the adapter is made; a null slot means not yet
		 * decoded.
		 */
		Bitmap[] thumbs = new Bitmap[imageFiles.length];

		@Override
		public int getCount() {
			return imageFiles.length;
		}

		@Override
		public Object getItem(int position) {
			return imageFiles[position];
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A recycled cell already has its size, scaling and padding, so only new cells are set
			// up.
			ImageView view = (ImageView) convertView;
			if (view == null) {
				view = new ImageView(New_Gallery.this);
				view.setLayoutParams(new GridView.LayoutParams(GridView.LayoutParams.MATCH_PARENT, cellSize));
				view.setScaleType(ImageView.ScaleType.CENTER_CROP);
				// The 6 px padding with cropToPadding keeps the picture inside, leaving a border
				// where the background colour shows; 0 below clears that colour on a recycled
				// cell.
				view.setPadding(6, 6, 6, 6);
				view.setCropToPadding(true);
			}
			if (thumbs[position] == null) {
				// Bounds first, then a power-of-two sample size that keeps both sides at least
				// the cell size.
				BitmapFactory.Options options = new BitmapFactory.Options();
				options.inJustDecodeBounds = true;
				BitmapFactory.decodeFile(imagePaths.get(position), options);
				int scale = 1;
				// Example with 360 px cells and a 4000x3000 photo: 2000 and 1500 pass, scale 2;
				// 1000 and 750 pass, scale 4; 500 and 375 pass, scale 8; 250 fails, so the
				// thumbnail decodes at 500x375. A file that cannot be decoded stops the loop at
				// once and stores null, so it is tried again at every redraw.
				while (options.outWidth / scale / 2 >= cellSize && options.outHeight / scale / 2 >= cellSize)
					scale *= 2;
				// New options, so inJustDecodeBounds is false and the second decode returns
				// pixels.
				options = new BitmapFactory.Options();
				options.inSampleSize = scale;
				thumbs[position] = BitmapFactory.decodeFile(imagePaths.get(position), options);
			}
			view.setImageBitmap(thumbs[position]);
			// A selected picture gets a frame in the primary colour.
			view.setBackgroundColor(selectedPositions.contains(position) ? getResources().getColor(R.color.primary) : 0);
			return view;
		}
	}
}
