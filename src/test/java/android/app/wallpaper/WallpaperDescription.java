// For the host only: Robolectric 4.18.1's WallpaperManager shadow names this Android 16 class in its method
// signatures, and the SDK 35 runtime jar does not hold it, so WallpaperManager could not load at all.
package android.app.wallpaper;

public final class WallpaperDescription {
}
