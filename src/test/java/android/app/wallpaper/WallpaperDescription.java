/*
 * Test stand-in: Robolectric 4.18.1's ShadowWallpaperManager declares members of this API 36 type,
 * which the SDK 35 jar lacks, so the shadow (and WallpaperManager with it) cannot load without it.
 */
package android.app.wallpaper;

public final class WallpaperDescription {
}
