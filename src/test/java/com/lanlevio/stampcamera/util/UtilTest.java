/*
 * Tests the file helpers, the gallery's media lookups and the media item parcel under Robolectric.
 * Before each test, setUp registers a MediaStoreProvider subclass for authority "media", so the
 * lookups query an in-memory table and each cursor they open is recorded. addRow pairs a path
 * under the photo directory with a media row, which lets the tests check how lookups and moves
 * treat files that the media store knows about.
 */
package com.lanlevio.stampcamera.util;

import android.app.Application;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Parcel;
import android.provider.MediaStore;

import com.lanlevio.stampcamera.MainApplication;

import mediastore.MediaStoreProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The file helpers, the media lookups and the media item parcel.
 */
@RunWith(RobolectricTestRunner.class)
public class UtilTest {
    Application app;
    String dir;
    /**
     * Static because Robolectric builds the provider itself, so KeptCursors can reach the list
     * only through a static field.
     */
    static final List<Cursor> cursors = new ArrayList<>();

    /** Keeps each cursor that the lookups get, to see that they close it. */
    public static class KeptCursors extends MediaStoreProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            Cursor cursor = super.query(uri, projection, selection, selectionArgs, sortOrder);
            // Each cursor is recorded before it is returned, so a test can later check that
            // whoever received it closed it.
            cursors.add(cursor);
            return cursor;
        }
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        dir = MainApplication.photoDir;
        // Drops the previous test's cursors, so a test checks only the ones its own lookups
        // opened.
        cursors.clear();
        // A new provider per test runs onCreate again, so each test starts with empty image and
        // video tables.
        Robolectric.buildContentProvider(KeptCursors.class).create("media");
    }

    /**
     * The row's DATA column is the full path, and the video flag chooses the video table over the
     * images table. The returned Image is whatever the path lookup then finds.
     */
    Image addRow(String name, boolean video) {
        ContentValues row = new ContentValues();
        row.put(MediaStore.MediaColumns.DATA, dir + "/" + name);
        row.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        app.getContentResolver().insert(video ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                : MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
        return GalleryUtil.getImageFromPath(app, dir + "/" + name);
    }

    @Test
    public void fileHelpersWriteReadCopyMoveRenameDeleteAndList() {
        String a = dir + "/a.txt";
        assertTrue(FileUtil.WriteTextFile(app, a, "été"));
        assertEquals("été", FileUtil.ReadTextFile(app, a));
        assertTrue(FileUtil.WriteTextFile(app, a, "a longer text"));
        // Writing a short text over a longer one checks that the file is replaced, with no tail of
        // "a longer text" left behind.
        assertTrue(FileUtil.WriteTextFile(app, a, "stamp"));
        assertEquals("stamp", FileUtil.ReadTextFile(app, a));
        assertNull(FileUtil.ReadTextAssets(app, "none.txt"));

        // The sub folder does not exist yet, so this passes only if copy creates the destination's
        // parent folders.
        assertTrue(FileUtil.copy(a, dir + "/sub/b.txt"));
        assertEquals("stamp", FileUtil.ReadTextFile(app, dir + "/sub/b.txt"));
        FileUtil.makeDir(dir + "/made/deep");
        assertTrue(new File(dir + "/made/deep").isDirectory());
        List<String> folders = FileUtil.getDirInDir(dir);
        Collections.sort(folders);
        // Only folders are listed, each with a trailing slash, and a.txt is left out. The list is
        // sorted first because no order is assumed.
        assertEquals(Arrays.asList(dir + "/made/", dir + "/sub/"), folders);
        assertTrue(FileUtil.getDirInDir(dir + "/none").isEmpty());

        assertTrue(FileUtil.rename(dir + "/sub/b.txt", dir + "/c.txt"));
        // The source was already moved by the rename above, so a second rename of it fails.
        assertFalse(FileUtil.rename(dir + "/sub/b.txt", dir + "/d.txt"));
        assertTrue(FileUtil.deleteFile(app, dir + "/c.txt"));
        assertFalse(FileUtil.deleteFile(app, dir + "/c.txt"));

        Image image = addRow("a.txt", false);
        // After the move, the old path has neither a file nor a media row, as the next asserts
        // check.
        assertTrue(FileUtil.move(app, image, dir + "/moved/a.txt"));
        assertEquals("stamp", FileUtil.ReadTextFile(app, dir + "/moved/a.txt"));
        assertFalse(new File(a).exists());
        assertNull(GalleryUtil.getImageFromPath(app, a));
    }

    @Test
    public void copyReportsEachChunkAndFailsOnAMissingSource() throws Exception {
        final List<String> messages = new ArrayList<>();
        // Captures every message that copy posts. The finally block resets the handler so that
        // later tests do not post to it.
        FileUtil.mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                messages.add(msg.what + ":" + msg.arg1);
            }
        };
        try {
            try (FileOutputStream out = new FileOutputStream(dir + "/big.bin")) {
                // 25000 bytes arrive as 10240 + 10240 + 4520, which is the expected list of what=2
                // messages with the chunk size in arg1.
                out.write(new byte[25000]);
            }
            assertTrue(FileUtil.copy(dir + "/big.bin", dir + "/big2.bin"));
            // A missing source returns false and posts nothing, since only three messages are
            // expected.
            assertFalse(FileUtil.copy(dir + "/none.bin", dir + "/none2.bin"));
            // Runs the messages queued on the main looper so that handleMessage records them.
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            FileUtil.mHandler = null;
        }
        assertEquals(Arrays.asList("2:10240", "2:10240", "2:4520"), messages);
        assertEquals(25000, new File(dir + "/big2.bin").length());
        assertFalse(new File(dir + "/none2.bin").exists());
    }

    @Test
    public void imageFromPathFindsAnImageElseAVideoElseNothing() {
        addRow("v.mp4", true);
        addRow("v.mp4", false);
        // The same path has a row in both tables, and the image row wins, with media_type 0.
        assertEquals(0, GalleryUtil.getImageFromPath(app, dir + "/v.mp4").media_type);
        Image video = addRow("w.mp4", true);
        assertEquals(1, video.media_type);
        assertEquals("w.mp4", video.name);
        assertNull(GalleryUtil.getImageFromPath(app, dir + "/none.jpg"));
        // Three rows: v.mp4 once in each table, plus w.mp4.
        assertEquals(3, GalleryUtil.getImagesFromPath(app, dir).size());
        for (Cursor cursor : cursors) {
            assertTrue(cursor.isClosed());
        }
    }

    @Test
    public void parcelGivesBackEveryParcelledField() {
        Image image = new Image();
        image.id = 7;
        image.lock_org_path = "/locked";
        image.path = "/a.jpg";
        image.name = "a.jpg";
        image.date_added = 1;
        image.date_modified = 2;
        image.mime_type = "image/jpeg";
        image.media_type = 1;
        image.date_taken = 3;
        image.lon = 4.5;
        image.lat = 5.5;
        image.orientation = 90;
        image.storage = 2;
        image.setSliderNum(6);
        Parcel parcel = Parcel.obtain();
        image.writeToParcel(parcel, 0);
        // Rewinds the parcel so that reading starts at the first written field.
        parcel.setDataPosition(0);
        Image copy = (Image) Image.CREATOR.createFromParcel(parcel);
        // The literals use 1L, 4.5 and similar forms so that each boxed type matches its field,
        // because a boxed Long never equals a boxed Integer.
        assertEquals(Arrays.asList(7, "/locked", "/a.jpg", "a.jpg", 1L, 2L, "image/jpeg", 1, 3L, 4.5, 5.5, 90, 2, 6),
                Arrays.asList(copy.id, copy.lock_org_path, copy.path, copy.name, copy.date_added, copy.date_modified,
                        copy.mime_type, copy.media_type, copy.date_taken, copy.lon, copy.lat, copy.orientation,
                        copy.storage, copy.getSliderNum()));
    }
}
