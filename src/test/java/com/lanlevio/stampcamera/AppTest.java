/*
 * Checks the app's start-up side effect and the bind and unbind life cycle of both camera screens
 * under Robolectric. The folder test relies on MainApplication having made photoDir before any
 * test method runs. The screen tests build each activity through setup, read fields that are only
 * set by binding, then destroy it and expect those fields to be null.
 */
package com.lanlevio.stampcamera;

import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The app as the manifest starts it, and both camera screens.
 */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void launchCreatesThePhotoFolderOfThisPackage() {
        File dcim = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DCIM);
        // The photo folder is expected directly inside DCIM on external storage, as a plain path
        // string.
        assertEquals(new File(dcim, "U-Telescope").getPath(), MainApplication.photoDir);
        // The path must also exist as a directory, which shows that creating the application made
        // it.
        assertTrue(new File(MainApplication.photoDir).isDirectory());
    }

    @Test
    public void cameraScreenBindsAndUnbinds() {
        // setup carries the activity through create, start and resume, so binding has run by the
        // next line.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        assertNotNull(activity.glsurfaceview);
        assertNotNull(activity.space_auto_focus);
        assertNotNull(activity.item_fliters12);
        assertNotNull(activity.linear_admob);
        controller.destroy();
        // After destroy, unbind has set the fields back to null, including ones whose views are
        // never used.
        assertNull(activity.btn_setup);
        assertNull(activity.linear_admob);
    }

    @Test
    public void splitViewScreenBindsAndUnbinds() {
        ActivityController<SplitViewActivity> controller = Robolectric.buildActivity(SplitViewActivity.class).setup();
        SplitViewActivity activity = controller.get();
        assertNotNull(activity.glsurfaceview);
        assertNotNull(activity.frmae_split_line);
        assertNotNull(activity.imageview_split_drag);
        controller.destroy();
        assertNull(activity.glsurfaceview);
        assertNull(activity.imageview_split_drag);
    }
}
