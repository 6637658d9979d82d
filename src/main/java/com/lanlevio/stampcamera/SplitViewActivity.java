/*
 * Hosts the split-view camera screen, which inflates activity_split_view and lets ButterKnife fill
 * its view fields. Unlike the main camera screen, no listener is set here, so every control is
 * only laid out and bound. The fields are valid between the bind call in onCreate and the unbind
 * call in onDestroy, which leaves them null again.
 */
package com.lanlevio.stampcamera;

import android.os.Bundle;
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

import com.warkiz.widget.IndicatorSeekBar;

import devlight.io.library.ntb.NavigationTabBar;

import org.wysaid.view.CameraRecordGLSurfaceView;

/**
 * The split-view camera screen. Its views are bound by SplitViewActivity_ViewBinding.
 */
public class SplitViewActivity extends AppCompatActivity {

    /**
     * Each field is assigned by the generated binding, so a field left out of that binding stays
     * null even while the screen is up. AppTest checks glsurfaceview, frmae_split_line and
     * imageview_split_drag before and after destroy.
     */
    CameraRecordGLSurfaceView glsurfaceview;
    ImageView imageview_drag;
    FrameLayout frame_drag_area, frame_zoom_area;
    SurfaceView surfaceview_zoom;
    CircleButton btn_setup, btn_camera_switch, btn_camera_flash, btn_filters, btn_zoom_close, btn_zoom_filters_default, btn_play_pause, btn_test;
    IndicatorSeekBar seekbar_zoom, seekbar_exposure, seekbar_zoom_contrast, seekbar_zoom_brightness, seekbar_zoom_saturation, seekbar_zoom_sharpen, seekbar_zoom_value;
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
    LinearLayout linear_filters, linear_filters1, linear_filters2, linear_filters3;
    NavigationTabBar tabbar_filter;
    CardView item_fliters1, item_fliters2, item_fliters3, item_fliters4, item_fliters5, item_fliters6, item_fliters7, item_fliters8, item_fliters9, item_fliters10, item_fliters11, item_fliters12;
    IndicatorSeekBar seekbar_filter;
    LinearLayout linear_admob, linear_screen_area;
    FrameLayout frame_top, frame_bottom;
    /**
     * frmae_split_line is named as it stands in the binding, and renaming it here alone would
     * break that binding.
     */
    View frmae_split_line, view_split_line;
    ImageView imageview_split_drag;

    Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_split_view);
        // Bind after inflating, because the binding looks each view up in the tree setContentView
        // has just built.
        unbinder = ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // The unbinder is the one returned by bind in onCreate, so onDestroy relies on onCreate
        // having run.
        unbinder.unbind();
        super.onDestroy();
    }
}
