package android.app.wallpaper;

/**
 * Empty stand-in: Robolectric's wallpaper shadow names this class, which Android SDK 35 lacks.
 */
public final class WallpaperDescription
{
}
