/*
 * Declares an empty class with no fields and an empty constructor.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

class Holder {

	Holder(){

	}
}
