/*
 * Shows the gallery's chosen images as an automatic slideshow: onCreate takes each index from
 * New_Gallery.selectedPositions, loads the matching file from New_Gallery.imageFiles at reduced
 * size through loadScaledBitmap, puts it in a stretched ImageView and adds it to a ViewFlipper
 * that then cycles through them on its own.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class Slide_show extends Activity {
	ViewFlipper flipper;
	ImageView imageView;
	
	  /**
	   * Decodes in two passes: the first reads only the image size, the second decodes pixels at a
	   * power-of-two sample size. An IOException before the second decode returns leaves result
	   * null.
	   */
	  private Bitmap loadScaledBitmap(File file) //load bitmap 
      {
              Bitmap result = null;

              try
              {
                      BitmapFactory.Options options = new BitmapFactory.Options();
                      options.inJustDecodeBounds = true;
                      FileInputStream in = new FileInputStream(file);
                      BitmapFactory.decodeStream(in, null, options);
                      in.close();

                      int scale = 1;
                      // Doubles scale while both halved dimensions stay at least 150; a 1200x800
                      // image stops at scale 4 and decodes to about 300x200.
                      while ((((options.outWidth / scale) / 2) >= 150)
                                              && (((options.outHeight / scale) / 2) >= 150))
                      {
                              scale *= 2;
                      }

                      options = new BitmapFactory.Options();
                      options.inSampleSize = scale;
                      in = new FileInputStream(file);
                      result = BitmapFactory.decodeStream(in, null, options);
                      in.close();
              } 
              catch (IOException e) 
              {
              }

              return result;
      }
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.slide_show);
		flipper=findViewById(R.id.myflipper);
		for(int i=0;i<New_Gallery.selectedPositions.size();i++)
		{
			imageView= new ImageView(getApplicationContext());
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			 Bitmap bitmap = loadScaledBitmap(New_Gallery.imageFiles[New_Gallery.selectedPositions.get(i)]);
			imageView.setImageBitmap(bitmap);
			flipper.addView(imageView);
		}
		flipper.setAutoStart(true);
		// Each image stays on screen 2000 ms before the next.
		flipper.setFlipInterval(2000);
		flipper.startFlipping();
	}
}
