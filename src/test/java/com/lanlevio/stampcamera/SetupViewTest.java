/*
 * Drives the settings dialog through the camera screen's setup button and reads the results both
 * from the views and from PreferenceUtil. openPanel clicks the real button and returns the
 * dialog's decor view, and panelFor builds the same panel under a context that reports another
 * package name, to show which sections each package gets. The tests cover how saved ints map to
 * checked buttons, writing back on each click, the share and upgrade intents, and the colour
 * picker, whose effect is read only after the main looper has run.
 */
package com.lanlevio.stampcamera;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.GridView;

import com.lanlevio.stampcamera.util.PreferenceUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The settings panel from the camera screen's setup button, sharing, upgrade links
 * and the magnifier colour picker.
 */
@RunWith(RobolectricTestRunner.class)
public class SetupViewTest {
    /**
     * A fresh camera screen for each test, made in setUp.
     */
    MainActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.setupActivity(MainActivity.class);
    }

    /** The shown panel as the setup button opens it. */
    View openPanel() {
        // Clicking the real button goes through the listener MainActivity sets, rather than
        // building SetupView directly.
        activity.findViewById(R.id.btn_setup).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The decor view holds the whole dialog, so findViewById reaches every control of the
        // panel.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** The panel as it is built for a build of another package. */
    SetupView panelFor(final String packageName) {
        // Only getPackageName is overridden, so the panel sees another package while resources and
        // everything else still come from the activity.
        Context context = new ContextWrapper(activity) {
            @Override
            public String getPackageName() {
                return packageName;
            }
        };
        SetupView setup = new SetupView(R.layout.layout_setup, context);
        // getView must run before the fields are read, since it is what binds them and applies the
        // package-specific visibility.
        setup.getView(activity.getLayoutInflater(), null);
        return setup;
    }

    static boolean checked(View panel, int id) {
        return ((CompoundButton) panel.findViewById(id)).isChecked();
    }

    static int visibility(View panel, int id) {
        return panel.findViewById(id).getVisibility();
    }

    /**
     * With nothing saved, the panel shows its defaults and also stores them. Each click then saves
     * right away, and a reopened dialog shows the saved choice.
     */
    @Test
    public void setupButtonShowsDefaultsWritesThemBackAndSavesEachClick() {
        View panel = openPanel();
        assertTrue(panel.findViewById(R.id.imgbtn_brightness_4).isSelected());
        assertTrue(checked(panel, R.id.radio_first_screen_rear));
        assertTrue(checked(panel, R.id.radio_first_zoom_1));
        assertTrue(checked(panel, R.id.radio_option1_after_drag));
        assertFalse(checked(panel, R.id.check_shutter_sound));
        assertTrue(checked(panel, R.id.check_shutter_vibration));
        assertTrue(checked(panel, R.id.check_use_manual_focus));
        PreferenceUtil pref = PreferenceUtil.instance(activity);
        // These values were never set by the test, so reading 4, 1, 10 and 1 proves that opening
        // the panel wrote its defaults back.
        assertEquals(4, pref.get("BacklightBrightness", 0));
        assertEquals(1, pref.get("optionFirstCameraScreen", 0));
        assertEquals(10, pref.get("optionFirstZoomRate", 0));
        assertEquals(1, pref.get("optionAfterDrag", 0));

        // Clicking brightness button 2 stores 2, and the front-screen radio stores 2 where rear is
        // 1.
        panel.findViewById(R.id.imgbtn_brightness_2).performClick();
        panel.findViewById(R.id.radio_first_screen_front).performClick();
        panel.findViewById(R.id.check_shutter_sound).performClick();
        assertEquals(2, pref.get("BacklightBrightness", 0));
        assertEquals(2, pref.get("optionFirstCameraScreen", 0));
        assertTrue(pref.get("checkShutterSound", false));
        // Selection is exclusive within a group: choosing brightness 2 deselects 4, and choosing
        // front unchecks rear.
        assertTrue(panel.findViewById(R.id.imgbtn_brightness_2).isSelected());
        assertFalse(panel.findViewById(R.id.imgbtn_brightness_4).isSelected());
        assertFalse(checked(panel, R.id.radio_first_screen_rear));

        View reopened = openPanel();
        assertTrue(reopened.findViewById(R.id.imgbtn_brightness_2).isSelected());
        assertTrue(checked(reopened, R.id.check_shutter_sound));
    }

    /**
     * Values are seeded before opening. Saved zoom 20 and after-drag 3 each check the button at
     * index 2, while brightness 9 and screen 0 match no button and leave the whole group clear.
     */
    @Test
    public void eachGroupChecksOnlyTheSavedValueAndNoneForAnUnknownOne() {
        PreferenceUtil pref = PreferenceUtil.instance(activity);
        pref.set("optionFirstZoomRate", 20);
        pref.set("optionAfterDrag", 3);
        pref.set("BacklightBrightness", 9);
        pref.set("optionFirstCameraScreen", 0);
        View panel = openPanel();
        int[] zoom = {R.id.radio_first_zoom_0, R.id.radio_first_zoom_1, R.id.radio_first_zoom_2, R.id.radio_first_zoom_3};
        int[] drag = {R.id.radio_option1_after_drag, R.id.radio_option2_after_drag, R.id.radio_option3_after_drag};
        int[] screen = {R.id.radio_first_screen_rear, R.id.radio_first_screen_front};
        int[] brightness = {R.id.imgbtn_brightness_1, R.id.imgbtn_brightness_2, R.id.imgbtn_brightness_3,
                R.id.imgbtn_brightness_4, R.id.imgbtn_brightness_5};
        // Zoom rates map to buttons by tens, with 10 for index 1, 20 for index 2 and 30 for index
        // 3, so the saved 20 checks only radio_first_zoom_2.
        for (int i = 0; i < zoom.length; i++) assertEquals(i == 2, checked(panel, zoom[i]));
        // After-drag values count from 1, so the saved 3 checks the third button, at index 2.
        for (int i = 0; i < drag.length; i++) assertEquals(i == 2, checked(panel, drag[i]));
        for (int id : screen) assertFalse(checked(panel, id));
        for (int id : brightness) assertFalse(panel.findViewById(id).isSelected());
        // An unknown brightness is kept as it was and is not replaced by the default 4.
        assertEquals(9, pref.get("BacklightBrightness", 0));

        panel.findViewById(R.id.radio_first_zoom_3).performClick();
        for (int i = 0; i < zoom.length; i++) assertEquals(i == 3, checked(panel, zoom[i]));
        // Clicking index 3 stores 3 × 10 = 30 and moves the check off index 2.
        assertEquals(30, pref.get("optionFirstZoomRate", 0));
    }

    @Test
    public void sectionsFollowThePackageName() {
        View own = openPanel();
        for (int id : new int[]{R.id.frame_mag_pro_version, R.id.frame_mag2_pro_version, R.id.frame_tele_pro_version,
                R.id.frame_dual_mag_pro_version, R.id.linear_magnifier_color}) {
            assertEquals(View.GONE, visibility(own, id));
        }
        assertEquals(View.VISIBLE, visibility(own, R.id.linear_first_zoom_rate));

        SetupView dual = panelFor("com.lanlevio.dualmagnifier2free");
        assertEquals(View.VISIBLE, dual.frame_dual_mag_pro_version.getVisibility());
        assertEquals(View.GONE, dual.linear_first_zoom_rate.getVisibility());
        assertEquals(View.GONE, dual.linear_check_use_manual_focus.getVisibility());
        assertEquals(View.GONE, dual.linear_option_after_drag.getVisibility());
        assertEquals(View.GONE, dual.linear_magnifier_color.getVisibility());

        assertEquals(View.VISIBLE, panelFor("com.lanlevio.utelescopefree").frame_tele_pro_version.getVisibility());
        assertEquals(View.VISIBLE, panelFor("com.lanlevio.magnifier2free").frame_mag2_pro_version.getVisibility());
        SetupView magnifier = panelFor("com.lanlevio.magnifier");
        assertEquals(View.VISIBLE, magnifier.frame_mag_pro_version.getVisibility());
        assertEquals(View.GONE, magnifier.frame_mag2_pro_version.getVisibility());
        assertEquals(View.VISIBLE, magnifier.linear_magnifier_color.getVisibility());
        // For the package that shows the colour row, the swatch starts gray when no colour has
        // been saved.
        assertEquals(Color.GRAY, colour(magnifier.imageview_color));
        assertEquals(View.VISIBLE, magnifier.linear_first_zoom_rate.getVisibility());
    }

    /**
     * The recommend row wraps an ACTION_SEND of plain text in a chooser titled friend_share. The
     * shared text is the store page link built from this app's package id.
     */
    @Test
    public void recommendRowSharesTheStoreLinkOfThisPackage() {
        openPanel().findViewById(R.id.linear_friend_recommend).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(activity.getString(R.string.friend_share), chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(activity.getString(R.string.friend_share_title), send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("https://play.google.com/store/apps/details?id=com.threeb.utelescope", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void proButtonOpensItsStorePage() {
        // The upgrade button opens a market: URI with the view action, which takes the user to
        // that version's store page.
        openPanel().findViewById(R.id.btn_tele_pro).performClick();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("market://details?id=com.lanlevio.utelescopepro", view.getDataString());
    }

    /**
     * Choosing a colour from the grid both paints the swatch and saves it. Closing with the close
     * button or with back leaves both unchanged, and the "no" button resets both to transparent.
     */
    @Test
    public void colourPickIsShownAndSavedWhileCloseAndBackKeepIt() {
        View panel = openPanel();
        View row = panel.findViewById(R.id.linear_magnifier_color);
        View swatch = panel.findViewById(R.id.imageview_color);
        PreferenceUtil pref = PreferenceUtil.instance(activity);

        Color2Dialog picker = pick(row);
        GridView grid = (GridView) picker.findViewById(R.id.gridview);
        // The grid holds one cell per entry of HSVColors(), so position 25 stays within range.
        assertEquals(picker.HSVColors().size(), grid.getAdapter().getCount());
        grid.performItemClick(null, 25, 0);
        // The picked colour is read from the dialog's own colors array at the clicked position,
        // rather than being fixed in the test.
        int picked = picker.colors[25];
        assertEquals(picked, colour(swatch));
        assertEquals(picked, pref.get("MagnifierColor", 0));

        pick(row).findViewById(R.id.imagebtn_close).performClick();
        pick(row).onBackPressed();
        assertEquals(picked, colour(swatch));
        assertEquals(picked, pref.get("MagnifierColor", 0));

        pick(row).findViewById(R.id.imagebtn_no).performClick();
        assertEquals(Color.TRANSPARENT, colour(swatch));
        assertEquals(Color.TRANSPARENT, pref.get("MagnifierColor", 0));
    }

    /** The swatch's colour once the picker's dismissal has been handled. */
    static int colour(View swatch) {
        // Idling the main looper first lets any pending dismissal handling repaint the swatch
        // before its colour is read.
        shadowOf(Looper.getMainLooper()).idle();
        return ((ColorDrawable) swatch.getBackground()).getColor();
    }

    /**
     * Each call clicks the row again and returns the newest dialog, so every pick starts a new
     * picker.
     */
    static Color2Dialog pick(View row) {
        row.performClick();
        return (Color2Dialog) ShadowDialog.getLatestDialog();
    }
}
