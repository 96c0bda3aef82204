/*
 * Works only on PhotoPickerFragment's static lists, not on the stored fragment: indices below 4
 * are hidden and later ones shown, tile and name alike, then the row runs rightAnimation.
 * nameViews needs at least as many entries as imageViews, since both are indexed up to its size.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.view.View;

/**
 * Pages the app tiles forward: tiles 1-4 go and tiles 5-8 come in from the right.
 */
class ButtonImage1ClickListener implements View.OnClickListener {
    final PhotoPickerFragment fragment;

    ButtonImage1ClickListener(PhotoPickerFragment photoPickerFragment) {
        super();
        fragment = photoPickerFragment;
    }

    @Override
    public void onClick(View view) {
        for (int i = 0; i < PhotoPickerFragment.imageViews.size(); i++) {
            int visibility = i < 4 ? View.GONE : View.VISIBLE;
            ((View) PhotoPickerFragment.imageViews.get(i)).setVisibility(visibility);
            ((View) PhotoPickerFragment.nameViews.get(i)).setVisibility(visibility);
        }
        PhotoPickerFragment.linearLayout.startAnimation(PhotoPickerFragment.rightAnimation);
    }
}
