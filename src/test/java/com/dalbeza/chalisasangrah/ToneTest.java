/*
 * Robolectric tests of the player's menu dialog: saving part of a track as ringtone, alarm or
 * notification tone, assigning a contact ringtone, and setting the wallpaper. Before each test,
 * grantAndOpenPlayer grants contact and audio permissions, registers Provider for both the
 * contacts and media authorities, and opens the player on track 0. The Wallpapers shadow records
 * bitmaps by target flag in a static array that the wallpaper tests read. Each action goes menu
 * button, message dialog, apply; the permission and write-settings tests step in before the
 * dialog.
 */
package com.dalbeza.chalisasangrah;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.os.Process;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.ViewGroup;
import android.util.SparseArray;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileNotFoundException;

/** The player's menu dialog: tones, contact ringtone and wallpaper. */
@Config(shadows = ToneTest.Wallpapers.class)
public class ToneTest extends Device {
    /**
     * The device's wallpaper service (Robolectric's own shadow needs API 36 classes). Like Android's,
     * it refuses an app whose manifest does not ask for the permission a call needs.
     */
    @Implements(WallpaperManager.class)
    public static class Wallpapers {
        /**
         * Bitmaps keyed by the which argument, FLAG_SYSTEM or FLAG_LOCK, so each test reads back
         * the bitmap for the target it chose.
         */
        static final SparseArray<Bitmap> set = new SparseArray<>();

        @Implementation
        protected void suggestDesiredDimensions(int width, int height) {
            enforce(Manifest.permission.SET_WALLPAPER_HINTS);
        }

        @Implementation
        protected int setBitmap(Bitmap bitmap, Rect crop, boolean allowBackup, int which) {
            enforce(Manifest.permission.SET_WALLPAPER);
            set.put(which, bitmap);
            // The value 1 is returned as the new wallpaper id.
            return 1;
        }

        private static void enforce(String permission) {
            if (!requested(permission)) {
                throw new SecurityException("Permission Denial: requires " + permission);
            }
        }
    }

    /** The device's contacts (one contact, the last update) and media store (rows kept as files). */
    public static class Provider extends ContentProvider {
        static ContentValues updated;
        static File media;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // addRow needs exactly one value per column, so callers here must ask for three
            // columns. The first value echoes the URI's last segment, giving 7 for a contact URI
            // ending in 7.
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{uri.getLastPathSegment(), "Asha", 1});
            return cursor;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            // Only the last update is kept, and the contact test reads its raw_contact_id.
            updated = values;
            return 1;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Every insert gets id 1, which is why the ringtone setting ends in audio/media/1.
            return ContentUris.withAppendedId(uri, 1);
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // The media row's bytes go to a cache file named after the URI's last segment, so the
            // test can measure what was written.
            media = new File(getContext().getCacheDir(), uri.getLastPathSegment());
            return ParcelFileDescriptor.open(media, ParcelFileDescriptor.parseMode(mode));
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }
    }

    MPA player;

    @Before
    public void grantAndOpenPlayer() throws Exception {
        // Granting before the player opens lets menu actions go straight to their message dialog
        // instead of requesting permissions.
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_CONTACTS, Manifest.permission.READ_CONTACTS,
                Manifest.permission.READ_MEDIA_AUDIO);
        Robolectric.setupContentProvider(Provider.class, ContactsContract.AUTHORITY);
        Robolectric.setupContentProvider(Provider.class, MediaStore.AUTHORITY);
        player = PlayerTest.openPlayer(0);
    }

    /**
     * Taps a menu button and waits a second before returning messageDialog.
     */
    Dialog chooseFromMenu(int button) throws InterruptedException {
        tap(PlayerTest.openMenu(player).findViewById(button));
        run(1000);
        return player.messageDialog;
    }

    void apply(Dialog message) throws InterruptedException {
        tap(message.findViewById(R.id.btn_message_apply));
        run(10);
    }

    long firstPart(int divisor) throws Exception {
        // available() on the raw resource is taken as its full length. Divided by 9 it is the size
        // a saved tone must have, so 90000 bytes gives 10000.
        return player.getResources().openRawResource(R.raw.chalisa_durga).available() / divisor;
    }

    @Test
    public void ringtoneSavesFirstPartOfTrackAndSetsDefault() throws Exception {
        Dialog message = chooseFromMenu(R.id.btn_menu_ringtone);
        assertEquals(player.getString(R.string.msg_ringtone),
                ((TextView) message.findViewById(R.id.txt_message)).getText().toString());
        apply(message);
        // The tone is saved in the app's external Ringtones folder, named after the track's
        // English title plus .mp3.
        File saved = new File(player.getExternalFilesDir(Environment.DIRECTORY_RINGTONES), "Maa Durga Chalisa.mp3");
        assertEquals(firstPart(9), saved.length());
        assertEquals("Ringtone has been set!", ShadowToast.getTextOfLatestToast());
        assertFalse(message.isShowing());
        // The media store copy must match the saved file's length.
        assertEquals(firstPart(9), Provider.media.length());
        // The setting joins the external_primary volume path with the id 1 returned by
        // Provider.insert.
        assertEquals("content://media/external_primary/audio/media/1",
                Settings.System.getString(player.getContentResolver(), Settings.System.RINGTONE));
    }

    @Test
    public void alarmToneSavesUnderAlarmsAndOpensAlarmClock() throws Exception {
        apply(chooseFromMenu(R.id.btn_menu_alarm));
        File saved = new File(player.getExternalFilesDir(Environment.DIRECTORY_ALARMS), "Maa Durga Chalisa.mp3");
        assertEquals(firstPart(9), saved.length());
        assertEquals("Alarm tone has been set!", ShadowToast.getTextOfLatestToast());
        assertEquals("android.intent.action.SET_ALARM", shadowOf(app()).getNextStartedActivity().getAction());
        // The alarm clock takes that intent only from apps that hold its permission.
        assertTrue(requested("com.android.alarm.permission.SET_ALARM"));
    }

    @Test
    public void notificationToneSavesUnderNotifications() throws Exception {
        apply(chooseFromMenu(R.id.btn_menu_notification));
        File saved = new File(player.getExternalFilesDir(Environment.DIRECTORY_NOTIFICATIONS), "Maa Durga Chalisa.mp3");
        assertEquals(firstPart(9), saved.length());
        assertEquals("Notification tone has been set!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void contactRingtoneGoesToThePickedContact() throws Exception {
        Dialog message = chooseFromMenu(R.id.btn_menu_contact);
        apply(message);
        Intent pick = shadowOf(player).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The result is a contact URI ending in 7. Provider.query echoes that segment, so the
        // update carries raw_contact_id 7 and the toast names Asha.
        shadowOf(player).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "7")));
        assertEquals("7", Provider.updated.getAsString("raw_contact_id"));
        assertEquals("Ringtone assigned to: Asha", ShadowToast.getTextOfLatestToast());
        assertFalse(message.isShowing());
    }

    @Test
    public void wallpaperTabsChooseLockScreenAndStretch() throws Exception {
        Dialog message = chooseFromMenu(R.id.btn_menu_wallpaper);
        // The second child of each tab strip picks the lock screen and stretch. Stretched, the
        // bitmap matches the screen in both width and height.
        tap(((ViewGroup) message.findViewById(R.id.tabs_wallpaper_target)).getChildAt(1));
        tap(((ViewGroup) message.findViewById(R.id.tabs_wallpaper_scale)).getChildAt(1));
        apply(message);
        Bitmap lock = Wallpapers.set.get(WallpaperManager.FLAG_LOCK);
        assertEquals(player.screenWidth, lock.getWidth());
        assertEquals(player.screenHeight, lock.getHeight());
        assertEquals("Wallpaper has been set on lock screen!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wallpaperDefaultsToHomeScreenKeepingRatio() throws Exception {
        apply(chooseFromMenu(R.id.btn_menu_wallpaper));
        Bitmap home = Wallpapers.set.get(WallpaperManager.FLAG_SYSTEM);
        assertEquals(player.screenWidth, home.getWidth());
        // Keeping a 90:160 ratio at full width gives height = width / (90/160), so a width of 1080
        // gives 1920.
        assertEquals((int) (player.screenWidth / (90 / 160f)), home.getHeight());
        assertEquals("Wallpaper has been set on home screen!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutWriteSettingsTheSystemScreenIsAskedFor() throws Exception {
        // MODE_ERRORED for WRITE_SETTINGS makes the player open ACTION_MANAGE_WRITE_SETTINGS with
        // request code 2, not the message dialog.
        shadowOf(player.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OP_WRITE_SETTINGS,
                Process.myUid(), player.getPackageName(), AppOpsManager.MODE_ERRORED);
        tap(PlayerTest.openMenu(player).findViewById(R.id.btn_menu_notification));
        ShadowActivity.IntentForResult request = shadowOf(player).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, request.intent.getAction());
        assertEquals(2, request.requestCode);
        // A cancelled result while the app op is still denied leads to the prompt toast.
        shadowOf(player).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        assertEquals("Please enable system settings for use it!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deniedPermissionWithRationaleOnlyExplains() throws Exception {
        // With rationale allowed, a denial only shows a toast: permissionDialog stays null and no
        // settings screen is started.
        shadowOf(app().getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_CONTACTS, true);
        player.onRequestPermissionsResult(1, new String[]{Manifest.permission.WRITE_CONTACTS}, new int[]{-1});
        assertEquals("Permission denied, Please accept all permission for use it!", ShadowToast.getTextOfLatestToast());
        assertEquals(null, player.permissionDialog);
        ShadowActivity.IntentForResult started;
        // Every recorded launch is drained, so a request code 2 anywhere in the queue fails the
        // test.
        while ((started = shadowOf(player).getNextStartedActivityForResult()) != null) {
            assertNotEquals(2, started.requestCode);
        }
    }

    @Test
    public void missingPermissionsAreRequestedAndDenialOffersSettings() throws Exception {
        // With WRITE_CONTACTS denied, the ringtone button requests permissions with code 1 instead
        // of showing its message.
        shadowOf(app()).denyPermissions(Manifest.permission.WRITE_CONTACTS);
        tap(PlayerTest.openMenu(player).findViewById(R.id.btn_menu_ringtone));
        assertEquals(1, shadowOf(player).getLastRequestedPermission().requestCode);
        player.onRequestPermissionsResult(1, new String[]{Manifest.permission.WRITE_CONTACTS}, new int[]{-1});
        Dialog denied = player.permissionDialog;
        assertTrue(denied.isShowing());
        tap(denied.findViewById(R.id.btn_open_settings));
        assertFalse(denied.isShowing());
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(app()).getNextStartedActivity().getAction());
    }
}
