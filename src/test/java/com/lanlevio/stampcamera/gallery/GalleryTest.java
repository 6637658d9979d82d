/*
 * Runs the photo gallery against a media store provider registered in each test, with real image
 * files written under the photo folder. add writes a small PNG and inserts a matching row, and
 * open starts PhotosActivity and drains the main looper so the load and the paging have finished.
 * The helpers tapThumbnail and answerDelete then drive the thumbnail strip and the delete dialog.
 * The tests cover ordering, date fallback, sharing, deletion, video playback, full-screen toggling
 * and the storage permission flow.
 */
package com.lanlevio.stampcamera.gallery;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v4.content.FileProvider;
import android.view.MotionEvent;
import android.view.View;

import com.lanlevio.stampcamera.MainActivity;
import com.lanlevio.stampcamera.MainApplication;
import com.lanlevio.stampcamera.R;
import com.lanlevio.stampcamera.util.DateUtil;
import com.lanlevio.stampcamera.util.Image;

import mediastore.MediaStoreProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The gallery over the media-store stand-in, with files under the photo folder.
 */
@RunWith(RobolectricTestRunner.class)
public class GalleryTest {
    /**
     * The only permission the gallery is tested against, granted in setUp and denied again by the
     * permission test.
     */
    static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
    Application app;

    /**
     * Runs before each test: it clears FileProvider's root cache, registers the media provider and
     * grants storage access.
     */
    @Before
    public void setUp() throws Exception {
        // FileProvider keeps each authority's roots for the life of the process, but each test has
        // a storage folder of its own.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        app = RuntimeEnvironment.getApplication();
        // Registering the provider under the authority "media" sends the resolver's inserts here
        // and the gallery's queries to the same rows.
        Robolectric.buildContentProvider(MediaStoreProvider.class).create("media");
        shadowOf(app).grantPermissions(STORAGE);
    }

    /** A picture under the photo folder and its media-store row; a name ending in .mp4 is a video. */
    File add(String name, long taken, long added, long modified) throws Exception {
        // The file must really exist, because sharing, deleting and image loading work on the
        // path, not only on the row.
        File file = new File(MainApplication.photoDir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ContentValues row = new ContentValues();
        // DATA holds the full path, which the gallery uses to find the file, while DISPLAY_NAME is
        // the text shown as the page's name.
        row.put(MediaStore.MediaColumns.DATA, file.getPath());
        row.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        row.put(MediaStore.Images.ImageColumns.DATE_TAKEN, taken);
        row.put(MediaStore.MediaColumns.DATE_ADDED, added);
        row.put(MediaStore.MediaColumns.DATE_MODIFIED, modified);
        // The table is chosen by extension, so a .mp4 goes into the video table and the gallery
        // treats it as a video page.
        app.getContentResolver().insert(name.endsWith(".mp4") ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                : MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
        return file;
    }

    File add(String name) throws Exception {
        // Only DATE_TAKEN is set, in seconds, so each file shows the same date and pages fall back
        // to name order.
        return add(name, 1600000000L, 0, 0);
    }

    static PhotosActivity open() {
        PhotosActivity activity = Robolectric.buildActivity(PhotosActivity.class).setup().get();
        // Idling runs the posted load and layout work, so page text and view holders are ready
        // when this returns.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static void tapThumbnail(PhotosActivity activity, int position) {
        // Only positions the strip has laid out have a view holder; a position off screen would
        // give null here.
        activity.recycler_hor_photo.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void answerDelete(PhotosActivity activity, int button) {
        activity.btn_delete.performClick();
        // The button constant picks the dialog answer, either BUTTON_POSITIVE to delete or
        // BUTTON_NEGATIVE to keep.
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void shotPreviewOpensTheGalleryByNameWithPagerAndStripInStep() throws Exception {
        add("a.jpg");
        add("b.mp4");
        add("c.jpg");
        MainActivity camera = Robolectric.setupActivity(MainActivity.class);
        // The camera's shot card only starts an intent, which is then used to build the gallery so
        // it starts exactly as the camera asks.
        camera.findViewById(R.id.cardview_shot).performClick();
        Intent started = shadowOf(camera).getNextStartedActivity();
        PhotosActivity activity = Robolectric.buildActivity(PhotosActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // With equal dates the pages run in reverse name order, so c.jpg is page 1 of 3 and b.mp4
        // is page 2.
        assertEquals("1/3", activity.textview_page.getText().toString());
        assertEquals("c.jpg", activity.textview_name.getText().toString());
        // The taken value of 1600000000 seconds is shown as 1600000000000 milliseconds, so seconds
        // are scaled by 1000 before formatting.
        assertEquals(DateUtil.localeFormat(activity, 1600000000000L), activity.textview_date.getText().toString());
        assertEquals(3, activity.recycler_hor_photo.getAdapter().getItemCount());

        // Tapping a thumbnail moves the pager to that page and marks only that thumbnail selected.
        tapThumbnail(activity, 1);
        assertEquals("2/3", activity.textview_page.getText().toString());
        assertEquals("b.mp4", activity.textview_name.getText().toString());
        assertEquals(1, activity.recyclerViewPager.getCurrentPosition());
        assertTrue(activity.recycler_hor_photo.findViewHolderForAdapterPosition(1).itemView.isSelected());
        assertFalse(activity.recycler_hor_photo.findViewHolderForAdapterPosition(0).itemView.isSelected());
    }

    @Test
    public void emptyFolderClosesTheScreen() {
        assertTrue(open().isFinishing());
    }

    @Test
    public void dateFallsBackFromTakenToAddedToModifiedInSecondsOrMilliseconds() throws Exception {
        // Each file fills in a different column. d has only taken (seconds), c has only added
        // (milliseconds), b has only modified (seconds), and a has none.
        add("d.jpg", 1600000000L, 1, 1);
        add("c.jpg", 0, 1500000000000L, 1);
        add("b.jpg", 0, 0, 1400000000L);
        add("a.jpg", 0, 0, 0);
        PhotosActivity activity = open();
        // The expected dates all end up in milliseconds, whether the stored value was in seconds
        // or already in milliseconds.
        long[] shown = {1600000000000L, 1500000000000L, 1400000000000L};
        for (int page = 0; page < 3; page++) {
            tapThumbnail(activity, page);
            assertEquals(DateUtil.localeFormat(activity, shown[page]), activity.textview_date.getText().toString());
        }
        tapThumbnail(activity, 3);
        // When all three dates are zero, the date line is left empty.
        assertEquals("", activity.textview_date.getText().toString());
    }

    @Test
    public void shareSendsTheCurrentFileThroughTheFileProvider() throws Exception {
        add("a.jpg");
        PhotosActivity activity = open();
        activity.btn_share.performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(activity.getString(R.string.image_share), chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // A single file is still sent with ACTION_SEND_MULTIPLE, in a stream list holding one
        // content URI.
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        ArrayList<Uri> uris = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        // The URI comes from this app's file provider authority, and its path ends in the file's
        // place under DCIM.
        assertEquals("com.threeb.utelescope.fileprovider", uris.get(0).getAuthority());
        assertTrue(uris.get(0).getPath().endsWith("/DCIM/U-Telescope/a.jpg"));
    }

    @Test
    public void deleteOkRemovesTheCurrentItemAndNoKeepsIt() throws Exception {
        add("a.jpg");
        File b = add("b.jpg");
        PhotosActivity activity = open();
        // b.jpg is the first page in reverse name order. Answering no keeps the file and leaves
        // the count at 2.
        answerDelete(activity, DialogInterface.BUTTON_NEGATIVE);
        assertEquals("1/2", activity.textview_page.getText().toString());
        assertTrue(b.exists());

        answerDelete(activity, DialogInterface.BUTTON_POSITIVE);
        // Answering yes deletes the file on disk and removes the item from both the pager and the
        // strip, so both adapters count 1.
        assertFalse(b.exists());
        assertEquals("1/1", activity.textview_page.getText().toString());
        assertEquals("a.jpg", activity.textview_name.getText().toString());
        assertEquals(1, activity.recycler_hor_photo.getAdapter().getItemCount());
        assertEquals(1, activity.recyclerViewPager.getAdapter().getItemCount());
    }

    @Test
    public void deletingTheLastItemStepsBackAndTheOnlyItemCloses() throws Exception {
        add("a.jpg");
        add("b.jpg");
        PhotosActivity activity = open();
        // Position 1 is a.jpg, the last page, and deleting it makes the view step back to b.jpg.
        tapThumbnail(activity, 1);
        answerDelete(activity, DialogInterface.BUTTON_POSITIVE);
        assertEquals("1/1", activity.textview_page.getText().toString());
        assertEquals("b.jpg", activity.textview_name.getText().toString());

        answerDelete(activity, DialogInterface.BUTTON_POSITIVE);
        // Deleting the only remaining item finishes the screen, the same as opening it with an
        // empty folder.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void playButtonOpensTheVideoWithAReadGrant() throws Exception {
        add("b.mp4");
        add("a.jpg");
        PhotosActivity activity = open();
        // Page 0 is b.mp4, so its holder shows the play button.
        PhotosActivity.RecyclerAdapter.VHItem page = (PhotosActivity.RecyclerAdapter.VHItem)
                activity.recyclerViewPager.findViewHolderForAdapterPosition(0);
        assertEquals(View.VISIBLE, page.btn_play.getVisibility());
        page.btn_play.performClick();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("video/*", view.getType());
        assertEquals("com.threeb.utelescope.fileprovider", view.getData().getAuthority());
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);

        tapThumbnail(activity, 1);
        page = (PhotosActivity.RecyclerAdapter.VHItem) activity.recyclerViewPager.findViewHolderForAdapterPosition(1);
        // The photo page hides the play button instead of showing a disabled one.
        assertEquals(View.GONE, page.btn_play.getVisibility());
    }

    @Test
    public void tappingThePhotoTogglesFullScreen() throws Exception {
        add("a.jpg");
        PhotosActivity activity = open();
        PhotosActivity.RecyclerAdapter.VHItem page = null;
        // The tap listener is attached once Glide has loaded the picture on its own threads.
        for (int wait = 0; wait < 100 && (page == null || !(page.imageview_photo.getTag() instanceof Image)); wait++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            page = (PhotosActivity.RecyclerAdapter.VHItem) activity.recyclerViewPager.findViewHolderForAdapterPosition(0);
        }
        tap(page.imageview_photo);
        // A tap hides the thumbnail area and the ad row and dims the buttons to 0.2 alpha.
        assertEquals(View.GONE, activity.linear_small_photo_area.getVisibility());
        assertEquals(View.GONE, activity.linear_admob.getVisibility());
        assertEquals(0.2f, activity.btn_share.getAlpha(), 0);

        tap(page.imageview_photo);
        // A second tap shows both again and raises the buttons to 0.6 alpha.
        assertEquals(View.VISIBLE, activity.linear_small_photo_area.getVisibility());
        assertEquals(View.VISIBLE, activity.linear_admob.getVisibility());
        assertEquals(0.6f, activity.btn_delete.getAlpha(), 0);
    }

    static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        // Advancing the looper by one second lets delayed tap handling run, so one tap is not read
        // as the start of a double tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void storagePermissionGrantLoadsAndRefusalOpensAppSettings() throws Exception {
        add("a.jpg");
        shadowOf(app).denyPermissions(STORAGE);
        PhotosActivity granted = open();
        // Opening without the grant makes the screen ask for storage access, and the request code
        // is reused when answering.
        ShadowActivity.PermissionsRequest request = shadowOf(granted).getLastRequestedPermission();
        assertEquals(STORAGE[0], request.requestedPermissions[0]);
        shadowOf(app).grantPermissions(STORAGE);
        granted.onRequestPermissionsResult(request.requestCode, STORAGE, new int[]{PackageManager.PERMISSION_GRANTED});
        // Once the permission is granted and the result is delivered, the list loads and shows
        // page 1/1.
        assertEquals("1/1", granted.textview_page.getText().toString());

        shadowOf(app).denyPermissions(STORAGE);
        PhotosActivity refused = open();
        // A refusal leads to the app's page in the system settings, which is opened with a
        // package: URI for this app.
        refused.onRequestPermissionsResult(request.requestCode, STORAGE, new int[]{PackageManager.PERMISSION_DENIED});
        Intent settings = shadowOf(refused).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:com.threeb.utelescope", settings.getDataString());
    }
}
