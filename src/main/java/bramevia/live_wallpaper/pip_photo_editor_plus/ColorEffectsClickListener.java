/*
 * Switches the editor to colour-effect mode. It sets the static menuState and effectMode to 2,
 * hides the other layouts and bars, and shows the colour-effect layout and its bar. It then resets
 * the main image to originalBitmap. Each thumbnail listener it creates holds this object and
 * reaches the editor as panel.frame, so the option classes share the editor state through it.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.graphics.Bitmap;
import android.view.View;

/**
 * Opens the colour-effect panel. It binds the 22 thumbnails and rebuilds their previews from
 * originalBitmap on every click.
 */
class ColorEffectsClickListener implements View.OnClickListener {
    /**
     * The editor whose views and bitmaps are bound here. The option listeners read it as
     * panel.frame.
     */
    final BlurFrameone frame;

    ColorEffectsClickListener(BlurFrameone blurFrameone) {
        frame = blurFrameone;
    }

    @Override
    public void onClick(View view) {
        // Sticker controls are hidden only when TextActivityba holds a current text, so
        // textSticker is touched only in that case.
        if (TextActivityba.currentText != null) {
            BlurFrameone.textSticker.hideAllControls();
        }
        BlurFrameone.menuState = 2;
        BlurFrameone.shareMenu.setVisibility(View.INVISIBLE);
        BlurFrameone.effectMode = 2;
        frame.menuLayout.setVisibility(View.INVISIBLE);
        // The footer is GONE, unlike the INVISIBLE layouts, so it gives up its layout space.
        frame.footerLayout.setVisibility(View.GONE);
        frame.sideLayout.setVisibility(View.INVISIBLE);
        frame.headerLayout.setVisibility(View.INVISIBLE);
        frame.colorEffectLayout.setVisibility(View.VISIBLE);
        BlurFrameone.toolBar.setVisibility(View.INVISIBLE);
        BlurFrameone.photoBar.setVisibility(View.INVISIBLE);
        BlurFrameone.colorEffectBar.setVisibility(View.VISIBLE);
        // setAttaches the slide-down to the bar rather than starting it at once, whereas the other
        // listeners call startAnimation on their bars.
        BlurFrameone.colorEffectBar.setAnimation(BlurFrameone.slideDownAnimation);
        frame.blurLayout.setVisibility(View.INVISIBLE);
        // Every one of these ids must exist in the current layout, because each field found here
        // is given a listener below. The views are looked up again on every click.
        frame.colorEffect1 = frame.findViewById(R.id.colorEffect_1);
        frame.colorEffect2 = frame.findViewById(R.id.colorEffect_2);
        frame.colorEffect3 = frame.findViewById(R.id.colorEffect_3);
        frame.colorEffect4 = frame.findViewById(R.id.colorEffect_4);
        frame.colorEffect5 = frame.findViewById(R.id.colorEffect_5);
        frame.colorEffect6 = frame.findViewById(R.id.colorEffect_6);
        frame.colorEffect7 = frame.findViewById(R.id.colorEffect_7);
        frame.colorEffect8 = frame.findViewById(R.id.colorEffect_8);
        frame.colorEffect9 = frame.findViewById(R.id.colorEffect_9);
        frame.colorEffect10 = frame.findViewById(R.id.colorEffect_10);
        frame.colorEffect11 = frame.findViewById(R.id.colorEffect_11);
        frame.colorEffect12 = frame.findViewById(R.id.colorEffect_12);
        frame.colorEffect13 = frame.findViewById(R.id.colorEffect_13);
        frame.colorEffect14 = frame.findViewById(R.id.colorEffect_14);
        frame.colorEffect15 = frame.findViewById(R.id.colorEffect_15);
        frame.colorEffect16 = frame.findViewById(R.id.colorEffect_16);
        frame.colorEffect17 = frame.findViewById(R.id.colorEffect_17);
        frame.colorEffect18 = frame.findViewById(R.id.colorEffect_18);
        frame.colorEffect19 = frame.findViewById(R.id.colorEffect_19);
        frame.colorEffect20 = frame.findViewById(R.id.colorEffect_20);
        frame.colorEffect21 = frame.findViewById(R.id.colorEffect_21);
        frame.colorEffect22 = frame.findViewById(R.id.colorEffect_22);
        // Previews are built from a 70x70 filtered copy, so originalBitmap must be non-null.
        frame.thumbnailBitmap = Bitmap.createScaledBitmap(frame.originalBitmap, 70, 70, true);
        frame.setColorEffectThumbnails(frame.thumbnailBitmap);
        // The main image shows the unfiltered original again, and both the image view and the
        // preview layout are invalidated so the change is redrawn.
        frame.photoImageView.setImageBitmap(frame.originalBitmap);
        frame.photoImageView.invalidate();
        frame.previewLayout.invalidate();
        // Each thumbnail gets the listener numbered one below its own: colorEffect1 gets index 0
        // and colorEffect22 gets index 21. New listener objects replace the earlier ones on every
        // click.
        frame.colorEffect1.setOnClickListener(new ColorEffectOption0Listener(this));
        frame.colorEffect2.setOnClickListener(new ColorEffectOption1Listener(this));
        frame.colorEffect3.setOnClickListener(new ColorEffectOption2Listener(this));
        frame.colorEffect4.setOnClickListener(new ColorEffectOption3Listener(this));
        frame.colorEffect5.setOnClickListener(new ColorEffectOption4Listener(this));
        frame.colorEffect6.setOnClickListener(new ColorEffectOption5Listener(this));
        frame.colorEffect7.setOnClickListener(new ColorEffectOption6Listener(this));
        frame.colorEffect8.setOnClickListener(new ColorEffectOption7Listener(this));
        frame.colorEffect9.setOnClickListener(new ColorEffectOption8Listener(this));
        frame.colorEffect10.setOnClickListener(new ColorEffectOption9Listener(this));
        frame.colorEffect11.setOnClickListener(new ColorEffectOption10Listener(this));
        frame.colorEffect12.setOnClickListener(new ColorEffectOption11Listener(this));
        frame.colorEffect13.setOnClickListener(new ColorEffectOption12Listener(this));
        frame.colorEffect14.setOnClickListener(new ColorEffectOption13Listener(this));
        frame.colorEffect15.setOnClickListener(new ColorEffectOption14Listener(this));
        frame.colorEffect16.setOnClickListener(new ColorEffectOption15Listener(this));
        frame.colorEffect17.setOnClickListener(new ColorEffectOption16Listener(this));
        frame.colorEffect18.setOnClickListener(new ColorEffectOption17Listener(this));
        frame.colorEffect19.setOnClickListener(new ColorEffectOption18Listener(this));
        frame.colorEffect20.setOnClickListener(new ColorEffectOption19Listener(this));
        frame.colorEffect21.setOnClickListener(new ColorEffectOption20Listener(this));
        frame.colorEffect22.setOnClickListener(new ColorEffectOption21Listener(this));
    }
}
