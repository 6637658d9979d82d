/*
 * Hosts the camera screen. It inflates activity_main and lets ButterKnife fill the view fields,
 * and the fields stay usable only until onDestroy unbinds them. Only two views get behaviour here.
 * The setup button shows a settings dialog built from a new SetupView, and the last-shot card
 * starts PhotosActivity.
 */
package com.lanlevio.stampcamera;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.Space;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import at.markushi.ui.CircleButton;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jaygoo.widget.VerticalRangeSeekBar;
import com.lanlevio.stampcamera.gallery.PhotosActivity;
import com.warkiz.widget.IndicatorSeekBar;

import devlight.io.library.ntb.NavigationTabBar;

import org.wysaid.view.CameraRecordGLSurfaceView;

/**
 * The camera screen. Its views are bound by MainActivity_ViewBinding.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Every view field is filled by ButterKnife.bind in onCreate and set back to null by unbind in
     * onDestroy, so reading one before create or after destroy gives null. AppTest checks both
     * states.
     */
    CameraRecordGLSurfaceView glsurfaceview;
    FrameLayout frame_background, frame_drag_area, frame_zoom_area;
    SurfaceView surfaceview_zoom;
    CircleButton btn_setup, btn_camera_switch, btn_auto_focus;
    Space space_auto_focus;
    CircleButton btn_camera_flash, btn_filters, btn_zoom_close, btn_zoom_filters_default, btn_test;
    IndicatorSeekBar seekbar_zoom;
    VerticalRangeSeekBar seekbar_zoom2;
    IndicatorSeekBar seekbar_exposure, seekbar_zoom_contrast, seekbar_zoom_brightness, seekbar_zoom_saturation, seekbar_zoom_sharpen, seekbar_zoom_value;
    FrameLayout frame_focus, frame_focus_in_circle;
    View view_focus_out_circle, view_focus_semi_circle, view_focus_inner_circle;
    CircleButton btn_quick_shot, btn_record;
    TextView textview_recoding;
    CardView cardview_shot;
    ImageView imageview_shot, imageview_shot_movie;
    LinearLayout linear_cur_filter_value;
    IndicatorSeekBar seekbar_filter_value;
    CircleButton btn_filter_favorite;
    FrameLayout frame_filters;
    CardView cardview_filters;
    LinearLayout linear_filters;
    NavigationTabBar tabbar_filter;
    CardView item_fliters1, item_fliters2, item_fliters3, item_fliters4, item_fliters5, item_fliters6, item_fliters7, item_fliters8, item_fliters9, item_fliters10, item_fliters11, item_fliters12;
    IndicatorSeekBar seekbar_filter;
    LinearLayout linear_admob;

    Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Binding must come after setContentView, because the views are looked up in the layout
        // that call inflates.
        unbinder = ButterKnife.bind(this);

        // The settings panel is a SetupView shown in a dialog.
        btn_setup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new SetupView is built on each click, so each opening reads the saved settings
                // again. SetupViewTest sees a change made in one dialog already shown when the
                // button is pressed again.
                SetupView setupView = new SetupView(R.layout.layout_setup, MainActivity.this);
                // The panel view is made with a null parent, and the dialog is the only container
                // that holds it.
                new AlertDialog.Builder(MainActivity.this).setView(setupView.getView(getLayoutInflater(), null)).show();
            }
        });

        cardview_shot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The gallery loads its own list on start and finishes itself at once when nothing
                // is found, so this click needs no check of its own.
                startActivity(new Intent(MainActivity.this, PhotosActivity.class));
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Unbinding before super.onDestroy nulls every bound field, and any code that runs later
        // must expect null.
        unbinder.unbind();
        super.onDestroy();
    }
}
