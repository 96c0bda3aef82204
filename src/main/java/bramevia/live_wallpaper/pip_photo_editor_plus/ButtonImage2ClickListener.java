/*
 * Mirror of ButtonImage1ClickListener on the same static lists: indices below 4 are shown and
 * later ones hidden, tile and name alike, then the row runs leftAnimation. nameViews needs at
 * least as many entries as imageViews, since both are indexed up to its size.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.view.View;

/**
 * Pages the app tiles back: tiles 5-8 go and tiles 1-4 come in from the left.
 */
class ButtonImage2ClickListener implements View.OnClickListener {
    final PhotoPickerFragment fragment;

    ButtonImage2ClickListener(PhotoPickerFragment photoPickerFragment) {
        super();
        fragment = photoPickerFragment;
    }

    @Override
    public void onClick(View view) {
        for (int i = 0; i < PhotoPickerFragment.imageViews.size(); i++) {
            int visibility = i < 4 ? View.VISIBLE : View.GONE;
            ((View) PhotoPickerFragment.imageViews.get(i)).setVisibility(visibility);
            ((View) PhotoPickerFragment.nameViews.get(i)).setVisibility(visibility);
        }
        PhotoPickerFragment.linearLayout.startAnimation(PhotoPickerFragment.leftAnimation);
    }
}
