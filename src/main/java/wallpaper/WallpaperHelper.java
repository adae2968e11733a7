/*
 * Thin wrappers over WallpaperManager.setBitmap that choose the target screen by flag. Any
 * IOException from the manager passes to the caller.
 */
package wallpaper;

import android.app.WallpaperManager;
import android.graphics.Bitmap;

import java.io.IOException;

// Sets a wallpaper on the home screen or on the lock screen only (API 24+).
public final class WallpaperHelper {
    public static void setHomeWallpaper(WallpaperManager manager, Bitmap bitmap) throws IOException {
        // A null crop rectangle uses the whole bitmap, true allows the wallpaper to be backed up,
        // and the returned wallpaper id is discarded.
        manager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_SYSTEM);
    }

    public static void setLockWallpaper(WallpaperManager manager, Bitmap bitmap) throws IOException {
        manager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_LOCK);
    }
}
