/*
 * Builds a settings panel for a DialogPlus dialog and keeps its controls in step with values
 * stored through PreferenceUtil. getView inflates the layout, binds every widget field, routes
 * clicks on the interactive widgets to this object, changes which sections are visible based on
 * the running package name, and loads the stored values into the controls. onClick then calls a
 * set* method, stores a checkbox state, or starts an outside activity. Each set* method writes its
 * value first and then marks at most one control in its group. The widget fields stay null until
 * getView has run, so onClick and the set* methods depend on getView being called first.
 */
package com.lanlevio.stampcamera;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import at.markushi.ui.CircleButton;

import com.lanlevio.stampcamera.util.PreferenceUtil;
import com.orhanobut.dialogplus.ViewHolder;

/**
 * Acts as both the dialog content holder and the single click listener for every control it wires
 * up, so all the panel's logic lives in one object.
 */
public class SetupView extends ViewHolder implements View.OnClickListener {

    /**
     * Widget references assigned by getView from the inflated layout; none of them is set by the
     * constructors.
     */
    LinearLayout linear_backlight;
    LinearLayout linear_first_screen;
    LinearLayout linear_first_zoom_rate;
    LinearLayout linear_option_after_drag;
    LinearLayout linear_recommend;
    LinearLayout linear_sound_vibration;
    /**
     * One button per backlight level, 1 to 5; setBrightness shows the chosen level through the
     * selected state rather than a checked state.
     */
    ImageButton imgbtn_brightness_1;
    ImageButton imgbtn_brightness_2;
    ImageButton imgbtn_brightness_3;
    ImageButton imgbtn_brightness_4;
    ImageButton imgbtn_brightness_5;
    /**
     * Stored as 1 for the rear choice and 2 for the front choice by setOptionFirstCameraScreen.
     */
    RadioButton radio_first_screen_rear;
    RadioButton radio_first_screen_front;
    /**
     * These four map to stored zoom values 0, 10, 20 and 30, in that order.
     */
    RadioButton radio_first_zoom_0;
    RadioButton radio_first_zoom_1;
    RadioButton radio_first_zoom_2;
    RadioButton radio_first_zoom_3;

    /**
     * These three map to stored values 1, 2 and 3.
     */
    RadioButton radio_option1_after_drag;
    RadioButton radio_option2_after_drag;
    RadioButton radio_option3_after_drag;

    LinearLayout linear_friend_recommend;
    CheckBox check_shutter_sound;
    CheckBox check_shutter_vibration;
    CheckBox check_use_manual_focus;

    LinearLayout linear_check_use_manual_focus;

    /**
     * getView only ever switches one of these frames to visible and never hides any of them; the
     * button inside each frame opens a store page.
     */
    FrameLayout frame_mag_pro_version;
    FrameLayout frame_mag2_pro_version;
    FrameLayout frame_tele_pro_version;
    FrameLayout frame_dual_mag_pro_version;
    CircleButton btn_mag_pro;
    CircleButton btn_mag2_pro;
    CircleButton btn_tele_pro;
    CircleButton btn_dual_mag_pro;

    LinearLayout linear_magnifier_color;
    ImageView imageview_color;

    /**
     * The constructors only pass their arguments to ViewHolder; no widget is bound until getView
     * runs.
     */
    public SetupView(View view) {
        super(view);
    }

    public SetupView(int layoutId) {
        super(layoutId);
    }

    public SetupView(int layoutId, Context context) {
        super(layoutId, context);
    }

    /**
     * Called when the dialog needs its content; it binds, wires, adjusts visibility and loads
     * stored values in that order, so the later steps can use the fields set by the earlier ones.
     */
    @Override
    public View getView(LayoutInflater inflater, ViewGroup parent) {
        // The parent class supplies the inflated view, so every findViewById call below searches
        // that view.
        View view = super.getView(inflater, parent);

        linear_backlight = (LinearLayout) view.findViewById(R.id.linear_backlight);
        linear_first_screen = (LinearLayout) view.findViewById(R.id.linear_first_screen);
        linear_first_zoom_rate = (LinearLayout) view.findViewById(R.id.linear_first_zoom_rate);
        linear_option_after_drag = (LinearLayout) view.findViewById(R.id.linear_option_after_drag);
        linear_recommend = (LinearLayout) view.findViewById(R.id.linear_recommend);
        linear_sound_vibration = (LinearLayout) view.findViewById(R.id.linear_sound_vibration);

        imgbtn_brightness_1 = (ImageButton) view.findViewById(R.id.imgbtn_brightness_1);
        imgbtn_brightness_2 = (ImageButton) view.findViewById(R.id.imgbtn_brightness_2);
        imgbtn_brightness_3 = (ImageButton) view.findViewById(R.id.imgbtn_brightness_3);
        imgbtn_brightness_4 = (ImageButton) view.findViewById(R.id.imgbtn_brightness_4);
        imgbtn_brightness_5 = (ImageButton) view.findViewById(R.id.imgbtn_brightness_5);

        radio_first_screen_rear = (RadioButton) view.findViewById(R.id.radio_first_screen_rear);
        radio_first_screen_front = (RadioButton) view.findViewById(R.id.radio_first_screen_front);

        radio_first_zoom_0 = (RadioButton) view.findViewById(R.id.radio_first_zoom_0);
        radio_first_zoom_1 = (RadioButton) view.findViewById(R.id.radio_first_zoom_1);
        radio_first_zoom_2 = (RadioButton) view.findViewById(R.id.radio_first_zoom_2);
        radio_first_zoom_3 = (RadioButton) view.findViewById(R.id.radio_first_zoom_3);

        radio_option1_after_drag = (RadioButton) view.findViewById(R.id.radio_option1_after_drag);
        radio_option2_after_drag = (RadioButton) view.findViewById(R.id.radio_option2_after_drag);
        radio_option3_after_drag = (RadioButton) view.findViewById(R.id.radio_option3_after_drag);

        linear_friend_recommend = (LinearLayout) view.findViewById(R.id.linear_friend_recommend);

        check_shutter_sound = (CheckBox) view.findViewById(R.id.check_shutter_sound);
        check_shutter_vibration = (CheckBox) view.findViewById(R.id.check_shutter_vibration);
        check_use_manual_focus = (CheckBox) view.findViewById(R.id.check_use_manual_focus);
        linear_check_use_manual_focus = (LinearLayout) view.findViewById(R.id.linear_check_use_manual_focus);
        frame_mag_pro_version = (FrameLayout) view.findViewById(R.id.frame_mag_pro_version);
        frame_mag2_pro_version = (FrameLayout) view.findViewById(R.id.frame_mag2_pro_version);
        frame_tele_pro_version = (FrameLayout) view.findViewById(R.id.frame_tele_pro_version);
        frame_dual_mag_pro_version = (FrameLayout) view.findViewById(R.id.frame_dual_mag_pro_version);
        btn_mag_pro = (CircleButton) view.findViewById(R.id.btn_mag_pro);
        btn_mag2_pro = (CircleButton) view.findViewById(R.id.btn_mag2_pro);
        btn_tele_pro = (CircleButton) view.findViewById(R.id.btn_tele_pro);
        btn_dual_mag_pro = (CircleButton) view.findViewById(R.id.btn_dual_mag_pro);
        linear_magnifier_color = (LinearLayout) view.findViewById(R.id.linear_magnifier_color);
        imageview_color = (ImageView) view.findViewById(R.id.imageview_color);


        // Every click goes to onClick, which tells the sources apart by comparing object
        // references against these fields.
        imgbtn_brightness_1.setOnClickListener(this);
        imgbtn_brightness_2.setOnClickListener(this);
        imgbtn_brightness_3.setOnClickListener(this);
        imgbtn_brightness_4.setOnClickListener(this);
        imgbtn_brightness_5.setOnClickListener(this);

        radio_first_screen_rear.setOnClickListener(this);
        radio_first_screen_front.setOnClickListener(this);

        radio_first_zoom_0.setOnClickListener(this);
        radio_first_zoom_1.setOnClickListener(this);
        radio_first_zoom_2.setOnClickListener(this);
        radio_first_zoom_3.setOnClickListener(this);

        radio_option1_after_drag.setOnClickListener(this);
        radio_option2_after_drag.setOnClickListener(this);
        radio_option3_after_drag.setOnClickListener(this);

        linear_friend_recommend.setOnClickListener(this);

        check_shutter_sound.setOnClickListener(this);
        check_shutter_vibration.setOnClickListener(this);
        check_use_manual_focus.setOnClickListener(this);


        btn_mag_pro.setOnClickListener(this);
        btn_mag2_pro.setOnClickListener(this);
        btn_tele_pro.setOnClickListener(this);
        btn_dual_mag_pro.setOnClickListener(this);

        linear_magnifier_color.setOnClickListener(this);

        // Exact matches on the package name pick which upgrade frame to reveal; at most one branch
        // runs, and any other package name leaves all four frames as the layout defines them.
        if (getContext().getPackageName().equals("com.lanlevio.dualmagnifier2free")) {
            frame_dual_mag_pro_version.setVisibility(View.VISIBLE);
        } else if (getContext().getPackageName().equals("com.lanlevio.utelescopefree")) {
            frame_tele_pro_version.setVisibility(View.VISIBLE);
        } else if (getContext().getPackageName().equals("com.lanlevio.magnifier2free")) {
            frame_mag2_pro_version.setVisibility(View.VISIBLE);
        } else if (getContext().getPackageName().equals("com.lanlevio.magnifier")) {
            frame_mag_pro_version.setVisibility(View.VISIBLE);
        }


        // For these three package names the zoom, manual focus and after-drag sections are hidden.
        // Their controls are still bound and loaded below, so those preferences are still read and
        // rewritten even though the user cannot see them.
        if (getContext().getPackageName().equals("com.threeb.dualmagnifier2") ||
                getContext().getPackageName().equals("com.lanlevio.dualmagnifier2free") ||
                getContext().getPackageName().equals("com.lanlevio.dualmagnifier2pro") ) {
            linear_first_zoom_rate.setVisibility(View.GONE);
            linear_check_use_manual_focus.setVisibility(View.GONE);
            linear_option_after_drag.setVisibility(View.GONE);
        }

        // The colour row is shown only for these four package names. The swatch shows the stored
        // colour, which is gray when nothing has been saved yet.
        if (getContext().getPackageName().equals("com.lanlevio.magnifier2free") ||
                getContext().getPackageName().equals("com.lanlevio.magnifier2pro") ||
                getContext().getPackageName().equals("com.lanlevio.magnifier") ||
                getContext().getPackageName().equals("com.lanlevio.magnifierpro")  ) {
            linear_magnifier_color.setVisibility(View.VISIBLE);
            int nColor = PreferenceUtil.instance(getContext()).get("MagnifierColor", Color.GRAY);
            imageview_color.setBackgroundColor(nColor);
        }

        // Each loaded value is passed through a setter that also writes it back. On a first run,
        // level 4 is read as the default and then stored, so the default becomes a saved value.
        int nBacklightBrightness = PreferenceUtil.instance(getContext()).get("BacklightBrightness", 4);
        setBrightness(nBacklightBrightness);

        int optionFirstCameraScreen = PreferenceUtil.instance(getContext()).get("optionFirstCameraScreen", 1);
        setOptionFirstCameraScreen(optionFirstCameraScreen);

        // A default of 10 checks radio_first_zoom_1, the second zoom choice.
        int optionFirstZoomRate = PreferenceUtil.instance(getContext()).get("optionFirstZoomRate", 10);
        setOptionFirstZoomRate(optionFirstZoomRate);

        int optionAfterDrag = PreferenceUtil.instance(getContext()).get("optionAfterDrag", 1);
        setOptionAfterDrag(optionAfterDrag);

        // Defaults are sound off, vibration on and manual focus on. setChecked alone does not
        // store anything; these keys are written only when the user taps a checkbox.
        boolean checkShutterSound = PreferenceUtil.instance(getContext()).get("checkShutterSound", false);
        check_shutter_sound.setChecked(checkShutterSound);

        boolean checkShutterVibration = PreferenceUtil.instance(getContext()).get("checkShutterVibration", true);
        check_shutter_vibration.setChecked(checkShutterVibration);

        boolean checkUseManualFocus = PreferenceUtil.instance(getContext()).get("checkUseManualFocus", true);
        check_use_manual_focus.setChecked(checkUseManualFocus);

        return view;
    }

    /**
     * Only the first matching branch runs, and a view that matches none of the fields is ignored.
     * The handler either updates a preference together with its controls or starts an activity
     * through the context.
     */
    @Override
    public void onClick(View view) {
        if (view == imgbtn_brightness_1) {
            // The level passed matches the button's position, 1 to 5.
            setBrightness(1);
        } else if (view == imgbtn_brightness_2) {
            setBrightness(2);
        } else if (view == imgbtn_brightness_3) {
            setBrightness(3);
        } else if (view == imgbtn_brightness_4) {
            setBrightness(4);
        } else if (view == imgbtn_brightness_5) {
            setBrightness(5);
        } else if (view == radio_first_screen_rear) {
            setOptionFirstCameraScreen(1);
        } else if (view == radio_first_screen_front) {
            setOptionFirstCameraScreen(2);
        } else if (view == radio_first_zoom_0) {
            setOptionFirstZoomRate(0);
        } else if (view == radio_first_zoom_1) {
            setOptionFirstZoomRate(10);
        } else if (view == radio_first_zoom_2) {
            setOptionFirstZoomRate(20);
        } else if (view == radio_first_zoom_3) {
            setOptionFirstZoomRate(30);
        } else if (view == radio_option1_after_drag) {
            setOptionAfterDrag(1);
        } else if (view == radio_option2_after_drag) {
            setOptionAfterDrag(2);
        } else if (view == radio_option3_after_drag) {
            setOptionAfterDrag(3);
        } else if (view == linear_friend_recommend) {
            // The shared link is built from the running package name, so each build shares its own
            // store listing.
            String link = "https://play.google.com/store/apps/details?id=" + getContext().getPackageName();
            // A plain-text send intent wrapped in a chooser lets the user pick any app that can
            // share text, with the subject and chooser title taken from string resources.
            Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
            sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, getContext().getString(R.string.friend_share_title));
            sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, link);
            sharingIntent.setType("text/plain");
            getContext().startActivity(Intent.createChooser(sharingIntent, getContext().getString(R.string.friend_share)));
        } else if( view == check_shutter_sound ) {
            // By the time the click listener fires, the CheckBox has already toggled itself, so
            // isChecked returns the new state that needs to be stored.
            boolean checkShutterSound = check_shutter_sound.isChecked();
            PreferenceUtil.instance(getContext()).set("checkShutterSound", checkShutterSound);
        } else if( view == check_shutter_vibration ) {
            boolean checkShutterVibration = check_shutter_vibration.isChecked();
            PreferenceUtil.instance(getContext()).set("checkShutterVibration", checkShutterVibration);
        } else if( view == check_use_manual_focus ) {
            boolean checkUseManualFocus = check_use_manual_focus.isChecked();
            PreferenceUtil.instance(getContext()).set("checkUseManualFocus", checkUseManualFocus);
        } else if( view == btn_tele_pro ) {
            // Each of these four branches opens a fixed store page through a market: URI. If no
            // app on the device handles that scheme, startActivity throws
            // ActivityNotFoundException.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("market://details?id=com.lanlevio.utelescopepro"));
            getContext().startActivity(intent);
        } else if( view == btn_dual_mag_pro ) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("market://details?id=com.lanlevio.dualmagnifier2pro"));
            getContext().startActivity(intent);
        } else if( view == btn_mag2_pro ) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("market://details?id=com.lanlevio.magnifier2pro"));
            getContext().startActivity(intent);
        }  else if( view == btn_mag_pro ) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("market://details?id=com.lanlevio.magnifierpro"));
            getContext().startActivity(intent);
        } else if( view == linear_magnifier_color ) {
            // The dialog is final so the anonymous dismiss listener can read its selection after
            // it closes.
            final   Color2Dialog dlg = new Color2Dialog(getContext());
            dlg.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {

                    // The selection is read on dismiss, so any way of closing the dialog reaches
                    // this code.
                    int nColor = dlg.getSelColor();
                    // A selected value of -1 returns early, leaving both the swatch and the stored
                    // colour unchanged.
                    if( nColor == -1 ) return;
                    // The swatch is updated before the value is stored, so the row shows the new
                    // colour at once.
                    imageview_color.setBackgroundColor(nColor);
                    PreferenceUtil.instance(getContext()).set("MagnifierColor", nColor);
                }
            });
            dlg.show();


        }
    }

    /**
     * Stores the level and then clears all five buttons before selecting one, so at most one
     * appears selected. A level outside 1 to 5, for example 0, is still stored, but no button is
     * selected.
     */
    void setBrightness(int nLevel) {
        PreferenceUtil.instance(getContext()).set("BacklightBrightness", nLevel);

        imgbtn_brightness_1.setSelected(false);
        imgbtn_brightness_2.setSelected(false);
        imgbtn_brightness_3.setSelected(false);
        imgbtn_brightness_4.setSelected(false);
        imgbtn_brightness_5.setSelected(false);

        if (nLevel == 1) {
            imgbtn_brightness_1.setSelected(true);
        } else if (nLevel == 2) {
            imgbtn_brightness_2.setSelected(true);
        } else if (nLevel == 3) {
            imgbtn_brightness_3.setSelected(true);
        } else if (nLevel == 4) {
            imgbtn_brightness_4.setSelected(true);
        } else if (nLevel == 5) {
            imgbtn_brightness_5.setSelected(true);
        }
    }

    /**
     * Follows the same store-then-redraw pattern as setBrightness. A value other than 1 or 2 is
     * stored but leaves both radios unchecked.
     */
    void setOptionFirstCameraScreen(int nScreen) {
        PreferenceUtil.instance(getContext()).set("optionFirstCameraScreen", nScreen);

        // Both radios are cleared by hand because the code sets each one directly and does not
        // rely on a RadioGroup to clear the others.
        radio_first_screen_rear.setChecked(false);
        radio_first_screen_front.setChecked(false);

        if (nScreen == 1) {
            radio_first_screen_rear.setChecked(true);
        } else if (nScreen == 2) {
            radio_first_screen_front.setChecked(true);
        }
    }

    /**
     * Maps a stored rate to its radio: for example, 20 clears all four and checks
     * radio_first_zoom_2. Any value other than 0, 10, 20 or 30 is stored but shows no choice.
     */
    void setOptionFirstZoomRate(int nRate) {
        PreferenceUtil.instance(getContext()).set("optionFirstZoomRate", nRate);

        radio_first_zoom_0.setChecked(false);
        radio_first_zoom_1.setChecked(false);
        radio_first_zoom_2.setChecked(false);
        radio_first_zoom_3.setChecked(false);

        if (nRate == 0) {
            radio_first_zoom_0.setChecked(true);
        } else if (nRate == 10) {
            radio_first_zoom_1.setChecked(true);
        } else if (nRate == 20) {
            radio_first_zoom_2.setChecked(true);
        } else if (nRate == 30) {
            radio_first_zoom_3.setChecked(true);
         }
    }

    /**
     * Stores 1, 2 or 3 and checks the matching radio. Any other value is stored, and all three
     * radios are left unchecked.
     */
    void setOptionAfterDrag(int nOption) {
        PreferenceUtil.instance(getContext()).set("optionAfterDrag", nOption);

        radio_option1_after_drag.setChecked(false);
        radio_option2_after_drag.setChecked(false);
        radio_option3_after_drag.setChecked(false);

        if (nOption == 1) {
            radio_option1_after_drag.setChecked(true);
        } else if (nOption == 2) {
            radio_option2_after_drag.setChecked(true);
        } else if (nOption == 3) {
            radio_option3_after_drag.setChecked(true);
        }
    }

}
