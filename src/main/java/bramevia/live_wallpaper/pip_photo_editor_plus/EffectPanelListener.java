/*
 * Opens the color-effect panel of a BlurFrame when its button is clicked. Each click hides the
 * menus, toolbars and slider layers, shows the options layer and the effect panel with slide-in
 * and fade-in animations, and looks up the 22 effect thumbnails in the frame's layout. A 70x70
 * copy of the frame's source bitmap goes to BlurFrame.applyScaledEffects, while the full-size
 * bitmap goes into the preview image. Finally each thumbnail gets its own listener built with this
 * panel, and that listener reaches the frame through it to set the level.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.graphics.Bitmap;
import android.view.View;

class EffectPanelListener
        implements View.OnClickListener {
    final BlurFrame frame;

    EffectPanelListener(BlurFrame blurFrame) {
        frame = blurFrame;
    }

    @Override
    public void onClick(View view) {
        // The text sticker is touched only when TextActivity's static preview view exists, and its
        // controls are hidden before the panel opens.
        if (TextActivity.previewView != null) {
            BlurFrame.textSticker.hideAllControls();
        }

        // These are static flags shared by all BlurFrame users, and each opening of the panel sets
        // both of them to 2.
        BlurFrame.shareState = 2;

        BlurFrame.bottomBar.setVisibility(View.INVISIBLE);
        BlurFrame.effectState = 2;
        frame.mainMenu.setVisibility(View.INVISIBLE);
        frame.toolsLayer.setVisibility(View.GONE);
        frame.effectsHeader.setVisibility(View.INVISIBLE);
        frame.sliderLayer.setVisibility(View.INVISIBLE);
        frame.optionsLayer.setVisibility(View.VISIBLE);
        BlurFrame.effectPanel.setVisibility(View.VISIBLE);
        BlurFrame.effectPanelInner.setVisibility(View.VISIBLE);
        // The inner panel's animation is only attached here, while the outer panel's fade-in is
        // started after the top and bottom bars are hidden.
        BlurFrame.effectPanelInner.setAnimation(BlurFrame.slideInAnimation);

        BlurFrame.topBar.setVisibility(View.INVISIBLE);
        BlurFrame.bottomToolbar.setVisibility(View.INVISIBLE);
        BlurFrame.effectPanel.startAnimation(BlurFrame.fadeInAnimation);
        frame.toolbarLayer.setVisibility(View.INVISIBLE);

        // The thumbnails are looked up again on every click, and a missing id gives null, which
        // would make the listener setup below throw.
        frame.effectView1 = frame.findViewById(R.id.colorEffect_1);
        frame.effectView2 = frame.findViewById(R.id.colorEffect_2);
        frame.effectView3 = frame.findViewById(R.id.colorEffect_3);
        frame.effectView4 = frame.findViewById(R.id.colorEffect_4);
        frame.effectView5 = frame.findViewById(R.id.colorEffect_5);
        frame.effectView6 = frame.findViewById(R.id.colorEffect_6);
        frame.effectView7 = frame.findViewById(R.id.colorEffect_7);
        frame.effectView8 = frame.findViewById(R.id.colorEffect_8);
        frame.effectView9 = frame.findViewById(R.id.colorEffect_9);
        frame.effectView10 = frame.findViewById(R.id.colorEffect_10);
        frame.effectView11 = frame.findViewById(R.id.colorEffect_11);
        frame.effectView12 = frame.findViewById(R.id.colorEffect_12);
        frame.effectView13 = frame.findViewById(R.id.colorEffect_13);
        frame.effectView14 = frame.findViewById(R.id.colorEffect_14);
        frame.effectView15 = frame.findViewById(R.id.colorEffect_15);
        frame.effectView16 = frame.findViewById(R.id.colorEffect_16);
        frame.effectView17 = frame.findViewById(R.id.colorEffect_17);
        frame.effectView18 = frame.findViewById(R.id.colorEffect_18);
        frame.effectView19 = frame.findViewById(R.id.colorEffect_19);
        frame.effectView20 = frame.findViewById(R.id.colorEffect_20);
        frame.effectView21 = frame.findViewById(R.id.colorEffect_21);
        frame.effectView22 = frame.findViewById(R.id.colorEffect_22);

        // The source is squashed to exactly 70x70 with filtering and its aspect ratio is ignored,
        // so a 1200x800 source also becomes 70x70. sourceBitmap must already be set, and a new
        // small bitmap is made on each opening.
        frame.scaledBitmap = Bitmap.createScaledBitmap(frame.sourceBitmap, 70, 70, true);
        BlurFrame.applyScaledEffects(frame, frame.scaledBitmap);
        // The preview keeps the full-size source, and only the small copy goes through
        // applyScaledEffects; both views are invalidated so they redraw.
        BlurFrame.previewImage.setImageBitmap(frame.sourceBitmap);
        BlurFrame.previewImage.invalidate();
        frame.canvasView.invalidate();

        // Thumbnail n gets a listener for index n-1, and in the shown handlers that index is the
        // value stored in frame.level, so effectView13 sets level 12. New listeners replace the
        // ones set on earlier openings.
        frame.effectView1.setOnClickListener(new EffectModeListener0(this));
        frame.effectView2.setOnClickListener(new Level1ClickListener(this));
        frame.effectView3.setOnClickListener(new Level2ClickListener(this));
        frame.effectView4.setOnClickListener(new Level3ClickListener(this));
        frame.effectView5.setOnClickListener(new Level4ClickListener(this));
        frame.effectView6.setOnClickListener(new Level5ClickListener(this));
        frame.effectView7.setOnClickListener(new Level6ClickListener(this));
        frame.effectView8.setOnClickListener(new Level7ClickListener(this));
        frame.effectView9.setOnClickListener(new Level8ClickListener(this));
        frame.effectView10.setOnClickListener(new EffectModeListener9(this));
        frame.effectView11.setOnClickListener(new EffectModeListener10(this));
        frame.effectView12.setOnClickListener(new EffectModeListener11(this));
        frame.effectView13.setOnClickListener(new EffectModeListener12(this));
        frame.effectView14.setOnClickListener(new Level13ClickListener(this));
        frame.effectView15.setOnClickListener(new Level14ClickListener(this));
        frame.effectView16.setOnClickListener(new Level15ClickListener(this));
        frame.effectView17.setOnClickListener(new Level16ClickListener(this));
        frame.effectView18.setOnClickListener(new Level17ClickListener(this));
        frame.effectView19.setOnClickListener(new Level18ClickListener(this));
        frame.effectView20.setOnClickListener(new Level19ClickListener(this));
        frame.effectView21.setOnClickListener(new Level20ClickListener(this));
        frame.effectView22.setOnClickListener(new Level21ClickListener(this));
    }
}
