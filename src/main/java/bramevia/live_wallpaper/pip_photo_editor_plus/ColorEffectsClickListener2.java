/*
 * Opens the color-effects screen. Any text overlay controls are hidden, the other panels and bars
 * give way to colorEffectsPanel and effectsBar, and the 22 effect thumbnail views are looked up
 * again. A 70 x 70 copy of currentBitmap is passed to createEffectThumbnails, the full bitmap goes
 * into effectPreview, and each thumbnail view gets its own ModeClickListener. The lookups must run
 * before the listeners are attached, because the listeners go onto the fields those lookups fill.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.graphics.Bitmap;
import android.view.View;

class ColorEffectsClickListener2 implements View.OnClickListener {
    final BlurFrametwo frameActivity;

    ColorEffectsClickListener2(BlurFrametwo activity) { frameActivity = activity; }
    @Override
    public void onClick(View view) {
        // hideAllControls runs only when TextActivityfo.currentText is set; with no text, the
        // overlay is left alone.
        if (TextActivityfo.currentText != null) {
            BlurFrametwo.textOverlay.hideAllControls();

        }

        // menuState 2 matches the value ActionItemClickListener sets when it hides the action
        // menu.
        BlurFrametwo.menuState = 2;
        BlurFrametwo.actionMenu.setVisibility(View.INVISIBLE);
        BlurFrametwo.editMode = 2;
        frameActivity.primaryPanel.setVisibility(View.INVISIBLE);
        // GONE also frees the tools panel's layout space, unlike the INVISIBLE used for the other
        // panels.
        frameActivity.toolsPanel.setVisibility(View.GONE);
        frameActivity.extraPanel.setVisibility(View.INVISIBLE);
        frameActivity.secondaryPanel.setVisibility(View.INVISIBLE);
        frameActivity.colorEffectsPanel.setVisibility(View.VISIBLE);
        BlurFrametwo.upperBar.setVisibility(View.INVISIBLE);
        BlurFrametwo.lowerBar.setVisibility(View.INVISIBLE);
        BlurFrametwo.effectsBar.setVisibility(View.VISIBLE);
        BlurFrametwo.effectsBar.setAnimation(BlurFrametwo.slideAnimation);
        frameActivity.mainToolbar.setVisibility(View.INVISIBLE);

        // Every id must exist in the current layout; a missing one leaves the field null, and the
        // matching setOnClickListener below throws NullPointerException.
        frameActivity.colorEffect1 = frameActivity.findViewById(R.id.colorEffect_1);
        frameActivity.colorEffect2 = frameActivity.findViewById(R.id.colorEffect_2);
        frameActivity.colorEffect3 = frameActivity.findViewById(R.id.colorEffect_3);
        frameActivity.colorEffect4 = frameActivity.findViewById(R.id.colorEffect_4);
        frameActivity.colorEffect5 = frameActivity.findViewById(R.id.colorEffect_5);
        frameActivity.colorEffect6 = frameActivity.findViewById(R.id.colorEffect_6);
        frameActivity.colorEffect7 = frameActivity.findViewById(R.id.colorEffect_7);
        frameActivity.colorEffect8 = frameActivity.findViewById(R.id.colorEffect_8);
        frameActivity.colorEffect9 = frameActivity.findViewById(R.id.colorEffect_9);
        frameActivity.colorEffect10 = frameActivity.findViewById(R.id.colorEffect_10);
        frameActivity.colorEffect11 = frameActivity.findViewById(R.id.colorEffect_11);
        frameActivity.colorEffect12 = frameActivity.findViewById(R.id.colorEffect_12);
        frameActivity.colorEffect13 = frameActivity.findViewById(R.id.colorEffect_13);
        frameActivity.colorEffect14 = frameActivity.findViewById(R.id.colorEffect_14);
        frameActivity.colorEffect15 = frameActivity.findViewById(R.id.colorEffect_15);
        frameActivity.colorEffect16 = frameActivity.findViewById(R.id.colorEffect_16);
        frameActivity.colorEffect17 = frameActivity.findViewById(R.id.colorEffect_17);
        frameActivity.colorEffect18 = frameActivity.findViewById(R.id.colorEffect_18);
        frameActivity.colorEffect19 = frameActivity.findViewById(R.id.colorEffect_19);
        frameActivity.colorEffect20 = frameActivity.findViewById(R.id.colorEffect_20);
        frameActivity.colorEffect21 = frameActivity.findViewById(R.id.colorEffect_21);
        frameActivity.colorEffect22 = frameActivity.findViewById(R.id.colorEffect_22);

        // The 70 x 70 size ignores aspect ratio: a 1080 x 1920 photo shrinks about 15.4 times in
        // width and 27.4 times in height, and filtering smooths the result.
        frameActivity.effectThumbnail = Bitmap.createScaledBitmap(frameActivity.currentBitmap, 70, 70, true);
        // Only this small copy is passed in, so each effect thumbnail starts from 70 * 70 = 4,900
        // pixels instead of the full image.
        frameActivity.createEffectThumbnails(frameActivity.effectThumbnail);
        frameActivity.effectPreview.setImageBitmap(frameActivity.currentBitmap);
        // Both the preview and its container are invalidated so they redraw with the new bitmap.
        frameActivity.effectPreview.invalidate();
        frameActivity.effectContainer.invalidate();
        // View n gets ModeClickListener n - 1, and each listener is built with this listener
        // rather than the activity.
        frameActivity.colorEffect1.setOnClickListener(new ModeClickListener0(this));
        frameActivity.colorEffect2.setOnClickListener(new ModeClickListener1(this));
        frameActivity.colorEffect3.setOnClickListener(new ModeClickListener2(this));
        frameActivity.colorEffect4.setOnClickListener(new ModeClickListener3(this));
        frameActivity.colorEffect5.setOnClickListener(new ModeClickListener4(this));
        frameActivity.colorEffect6.setOnClickListener(new ModeClickListener5(this));
        frameActivity.colorEffect7.setOnClickListener(new ModeClickListener6(this));
        frameActivity.colorEffect8.setOnClickListener(new ModeClickListener7(this));
        frameActivity.colorEffect9.setOnClickListener(new ModeClickListener8(this));
        frameActivity.colorEffect10.setOnClickListener(new ModeClickListener9(this));
        frameActivity.colorEffect11.setOnClickListener(new ModeClickListener10(this));
        frameActivity.colorEffect12.setOnClickListener(new ModeClickListener11(this));
        frameActivity.colorEffect13.setOnClickListener(new ModeClickListener12(this));
        frameActivity.colorEffect14.setOnClickListener(new ModeClickListener13(this));
        frameActivity.colorEffect15.setOnClickListener(new ModeClickListener14(this));
        frameActivity.colorEffect16.setOnClickListener(new ModeClickListener15(this));
        frameActivity.colorEffect17.setOnClickListener(new ModeClickListener16(this));
        frameActivity.colorEffect18.setOnClickListener(new ModeClickListener17(this));
        frameActivity.colorEffect19.setOnClickListener(new ModeClickListener18(this));
        frameActivity.colorEffect20.setOnClickListener(new ModeClickListener19(this));
        frameActivity.colorEffect21.setOnClickListener(new ModeClickListener20(this));
        frameActivity.colorEffect22.setOnClickListener(new ModeClickListener21(this));
    }
}
