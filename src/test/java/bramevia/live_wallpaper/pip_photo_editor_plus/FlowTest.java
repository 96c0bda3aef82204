/*
 * Drives whole journeys through the app's activities under Robolectric, from MainActivity1 to an
 * editor. Each step takes the intent the previous activity started, has open check its target
 * class, builds that activity from it and idles the main looper so posted work has run. Results
 * from picker and crop screens are delivered by hand with receiveResult. Camera bytes come from
 * FrontCameraTest.JpegCamera, whose static jpeg must be set before a capture and keeps its value
 * across tests.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.SurfaceView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;

/** The jobs' paths from the program's start: pick, crop and edit; camera, capture and edit. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = FrontCameraTest.JpegCamera.class)
public class FlowTest {

	private static MainActivity1 startAndOpenSinglePhoto() {
		Context context = RuntimeEnvironment.getApplication();
		// The connectivity service reports no active network before the home screen starts.
		shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		MainActivity1 activity = Robolectric.buildActivity(MainActivity1.class).setup().get();
		// Single photo shows the picker fragment whose buttons the tests press next.
		activity.findViewById(R.id.singlephoto).performClick();
		return activity;
	}

	private static <T extends Activity> T open(Class<T> type, Intent intent) {
		// Fails early when the previous step started some other activity than the one expected.
		assertEquals(type.getName(), intent.getComponent().getClassName());
		T activity = Robolectric.buildActivity(type, intent).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	private static byte[] jpeg(int width, int height) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// FrontCameraTest.photo has a red left half and a blue right half, saved here at JPEG
		// quality 90.
		FrontCameraTest.photo(width, height).compress(Bitmap.CompressFormat.JPEG, 90, out);
		return out.toByteArray();
	}

	@Test
	public void pickedPhotoIsCroppedToThreeByFiveAndOpensInBlurFrame() throws Exception {
		MainActivity1 home = startAndOpenSinglePhoto();
		home.findViewById(R.id.auto_call).performClick();
		ShadowActivity.IntentForResult pick = shadowOf(home).getNextStartedActivityForResult();
		Uri picked = Uri.parse("content://media/external/images/media/1");
		// The picked URI resolves to a 400×300 JPEG through the shadow content resolver.
		shadowOf(home.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(jpeg(400, 300)));
		shadowOf(home).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));

		ShadowActivity.IntentForResult crop = shadowOf(home).getNextStartedActivityForResult();
		CropImage cropImage = open(CropImage.class, crop.intent);
		// the crop box comes from a background thread, as in CropTest
		for (int i = 0; i < 500 && cropImage.selectedHandle == null; i++) {
			// Up to 500 rounds of 10 ms, about five seconds, each idling the main looper so a
			// posted crop box can land and set selectedHandle.
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		cropImage.findViewById(R.id.save).performClick();
		assertEquals(Activity.RESULT_OK, shadowOf(cropImage).getResultCode());
		// The crop screen's own result intent is passed back to the home screen as if the system
		// returned it.
		shadowOf(home).receiveResult(crop.intent, Activity.RESULT_OK, shadowOf(cropImage).getResultIntent());

		BlurFrame editor = open(BlurFrame.class, shadowOf(home).getNextStartedActivity());
		// 0.6 is 3 wide by 5 high, so the landscape 400×300 pick has been cropped to a portrait
		// shape.
		assertEquals(0.6f, editor.originalBitmap.getWidth() / (float) editor.originalBitmap.getHeight(), 0.02f);
	}

	@Test
	public void aPickedImageWithNoFilePathOpensNothing() {
		MainActivity1 home = startAndOpenSinglePhoto();
		PhotoPickerFragment picker = (PhotoPickerFragment) home.getSupportFragmentManager().findFragmentById(R.id.container_body);
		Uri picked = Uri.parse("content://picker/images/2");
		Intent result = new Intent().setData(picked);
		// Drops activities started while the home screen set up, so the final null check sees only
		// what the three results started.
		shadowOf(home).clearNextStartedActivities();
		// First result: nothing is registered for the URI, so no cursor is returned.
		picker.onActivityResult(4, Activity.RESULT_OK, result);
		RoboCursor cursor = new RoboCursor();
		cursor.setColumnNames(Arrays.asList(MediaStore.Images.Media.DATA));
		cursor.setResults(new Object[][] {});
		shadowOf(home.getContentResolver()).setCursor(picked, cursor);
		// Second result: a cursor with a DATA column but no rows.
		picker.onActivityResult(4, Activity.RESULT_OK, result);
		cursor.setColumnNames(Arrays.asList("_id"));
		cursor.setResults(new Object[][] { { 1 } });
		// Third result: a row but no DATA column.
		picker.onActivityResult(4, Activity.RESULT_OK, result);
		assertNull(shadowOf(home).getNextStartedActivity());
	}

	@Test
	public void captureOpensTheEditorOfEachCamera() {
		for (int facing = 0; facing < 2; facing++) {
			// Ids 0 and 1 are registered so both the front and the back camera screens can open a
			// camera.
			ShadowCamera.addCameraInfo(facing, new Camera.CameraInfo());
		}
		// A portrait 320×470 JPEG is what every capture in this test returns.
		FrontCameraTest.JpegCamera.jpeg = jpeg(320, 470);
		MainActivity1 home = startAndOpenSinglePhoto();
		home.findViewById(R.id.smart_call).performClick();
		CameraButtonActivitycallfo front = open(CameraButtonActivitycallfo.class, shadowOf(home).getNextStartedActivity());
		front.surfaceCreated(((SurfaceView) front.findViewById(R.id.camerapreview)).getHolder());
		front.findViewById(R.id.takepic).performClick();
		BlurFrametwo frontEditor = open(BlurFrametwo.class, shadowOf(front).getNextStartedActivity());
		// The editor shows the very bitmap the camera screen stored in its static field.
		assertSame(CameraButtonActivitycallfo.sharedBitmap, frontEditor.originalBitmap);

		frontEditor.findViewById(R.id.camera).performClick();
		front = open(CameraButtonActivitycallfo.class, shadowOf(frontEditor).getNextStartedActivity());
		front.surfaceCreated(((SurfaceView) front.findViewById(R.id.camerapreview)).getHolder());
		// Swap on the reopened front screen leads to the back camera screen, whose capture opens
		// BlurFrameone instead of BlurFrametwo.
		front.findViewById(R.id.swap).performClick();
		CameraButtonActivitycallba back = open(CameraButtonActivitycallba.class, shadowOf(front).getNextStartedActivity());
		back.surfaceCreated(((SurfaceView) back.findViewById(R.id.camerapreview)).getHolder());
		back.findViewById(R.id.takepic).performClick();
		BlurFrameone backEditor = open(BlurFrameone.class, shadowOf(back).getNextStartedActivity());
		assertSame(CameraButtonActivitycallba.sharedBitmap, backEditor.originalBitmap);
	}
}
