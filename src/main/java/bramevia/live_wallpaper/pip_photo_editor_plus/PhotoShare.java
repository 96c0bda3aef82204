package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

/**
 * The screen an editor opens after saving: it shows the saved picture, which the editor hands over
 * in sharedBitmap, and offers share, set as wallpaper and home.
 */
public class PhotoShare extends Activity implements View.OnClickListener {
	public static Bitmap sharedBitmap;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.photo_share);
		((ImageView) findViewById(R.id.shareImage)).setImageBitmap(sharedBitmap);
		findViewById(R.id.shareButton).setOnClickListener(this);
		findViewById(R.id.wallpaperButton).setOnClickListener(this);
		findViewById(R.id.homeButton).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.shareButton) {
			// As the editors share: the picture goes into the media store and its content URI is
			// sent; null means the store took nothing.
			String path = MediaStore.Images.Media.insertImage(getContentResolver(),
					sharedBitmap, "Pip Photo Frames HD", null);
			if (path == null) {
				Toast.makeText(this, R.string.share_failed, Toast.LENGTH_SHORT).show();
				return;
			}
			Uri uri = Uri.parse(path);
			Intent intent = new Intent(Intent.ACTION_SEND);
			intent.setType("image/*");
			intent.putExtra(Intent.EXTRA_STREAM, uri);
			startActivity(Intent.createChooser(intent, "Send Image via"));
		} else if (v.getId() == R.id.wallpaperButton) {
			try {
				WallpaperManager.getInstance(this).setBitmap(sharedBitmap);
				Toast.makeText(this, "Wallpaper is set", Toast.LENGTH_SHORT).show();
			} catch (Exception e) {
				Toast.makeText(this, "Error setting Wallpaper", Toast.LENGTH_SHORT).show();
			}
		} else {
			startActivity(new Intent(this, MainActivity1.class));
			finish();
		}
	}
}
