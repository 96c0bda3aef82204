/*
 * Stand-in for tests only: an SDK 36 class that Robolectric 4.18.1's ShadowWallpaperManager names in
 * its method signatures but that the SDK 35 android-all jar lacks (robolectric issue 11520). Without
 * it, the first use of WallpaperManager throws NoClassDefFoundError.
 */
package android.app.wallpaper;

public final class WallpaperDescription {
}
