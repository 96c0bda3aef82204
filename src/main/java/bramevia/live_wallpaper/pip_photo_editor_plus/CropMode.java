package bramevia.live_wallpaper.pip_photo_editor_plus;

/** What a touch on a crop handle does: nothing, move the box, or grow it by an edge. */
enum CropMode {
	None, Move, Grow
}
