/*
 * Looks up the widgets of the split-view camera screen in a view hierarchy, stores each one into a
 * field of a SplitViewActivity, and later clears the same fields on request. Both constructors
 * follow one path: the one-argument form takes the activity window's decor view and passes it to
 * the two-argument form, which does every lookup in one pass. Each lookup is required, so a layout
 * that lacks a listed ID or holds the wrong widget type makes construction fail. unbind may run
 * once; it drops the activity reference and then nulls the fields in the order they were set.
 */
package com.lanlevio.stampcamera;

import android.support.v7.widget.CardView;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import at.markushi.ui.CircleButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.warkiz.widget.IndicatorSeekBar;

import devlight.io.library.ntb.NavigationTabBar;

import org.wysaid.view.CameraRecordGLSurfaceView;

/**
 * Implements ButterKnife's Unbinder, so the activity can keep this object and call unbind when it
 * wants to let go of its view references.
 */
public class SplitViewActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. It is non-null from construction until unbind runs,
   * and its null value is what marks the bindings as cleared.
   */
  private SplitViewActivity target;

  /**
   * Binding against the decor view searches the whole window, so the activity's content must
   * already be set, or the first required lookup fails.
   */
  public SplitViewActivity_ViewBinding(SplitViewActivity target) {
    // Delegates so that there is only one lookup routine for both constructors.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source can be any view that holds every listed ID at or below itself, not only the decor view,
   * since each lookup searches downward from it.
   */
  public SplitViewActivity_ViewBinding(SplitViewActivity target, View source) {
    // Stored first, so that unbind can later tell a live binding from a cleared one.
    this.target = target;

    // Each call finds the view by ID under source and casts it to the given class. The quoted text
    // is used only in the exception message, when the ID is missing or the type does not match, so
    // it names the activity field to check. If, for example, the lookup on the fifth line throws,
    // the first four fields stay set and the rest stay unset, because the remaining assignments
    // never run.
    target.glsurfaceview = Utils.findRequiredViewAsType(source, R.id.glsurfaceview, "field 'glsurfaceview'", CameraRecordGLSurfaceView.class);
    target.imageview_drag = Utils.findRequiredViewAsType(source, R.id.imageview_drag, "field 'imageview_drag'", ImageView.class);
    target.frame_drag_area = Utils.findRequiredViewAsType(source, R.id.frame_drag_area, "field 'frame_drag_area'", FrameLayout.class);
    target.frame_zoom_area = Utils.findRequiredViewAsType(source, R.id.frame_zoom_area, "field 'frame_zoom_area'", FrameLayout.class);
    target.surfaceview_zoom = Utils.findRequiredViewAsType(source, R.id.surfaceview_zoom, "field 'surfaceview_zoom'", SurfaceView.class);
    target.btn_setup = Utils.findRequiredViewAsType(source, R.id.btn_setup, "field 'btn_setup'", CircleButton.class);
    target.btn_camera_switch = Utils.findRequiredViewAsType(source, R.id.btn_camera_switch, "field 'btn_camera_switch'", CircleButton.class);
    target.btn_camera_flash = Utils.findRequiredViewAsType(source, R.id.btn_camera_flash, "field 'btn_camera_flash'", CircleButton.class);
    target.btn_filters = Utils.findRequiredViewAsType(source, R.id.btn_filters, "field 'btn_filters'", CircleButton.class);
    target.btn_zoom_close = Utils.findRequiredViewAsType(source, R.id.btn_zoom_close, "field 'btn_zoom_close'", CircleButton.class);
    target.btn_zoom_filters_default = Utils.findRequiredViewAsType(source, R.id.btn_zoom_filters_default, "field 'btn_zoom_filters_default'", CircleButton.class);
    target.btn_play_pause = Utils.findRequiredViewAsType(source, R.id.btn_play_pause, "field 'btn_play_pause'", CircleButton.class);
    target.btn_test = Utils.findRequiredViewAsType(source, R.id.btn_test, "field 'btn_test'", CircleButton.class);
    target.seekbar_zoom = Utils.findRequiredViewAsType(source, R.id.seekbar_zoom, "field 'seekbar_zoom'", IndicatorSeekBar.class);
    target.seekbar_exposure = Utils.findRequiredViewAsType(source, R.id.seekbar_exposure, "field 'seekbar_exposure'", IndicatorSeekBar.class);
    target.seekbar_zoom_contrast = Utils.findRequiredViewAsType(source, R.id.seekbar_zoom_contrast, "field 'seekbar_zoom_contrast'", IndicatorSeekBar.class);
    target.seekbar_zoom_brightness = Utils.findRequiredViewAsType(source, R.id.seekbar_zoom_brightness, "field 'seekbar_zoom_brightness'", IndicatorSeekBar.class);
    target.seekbar_zoom_saturation = Utils.findRequiredViewAsType(source, R.id.seekbar_zoom_saturation, "field 'seekbar_zoom_saturation'", IndicatorSeekBar.class);
    target.seekbar_zoom_sharpen = Utils.findRequiredViewAsType(source, R.id.seekbar_zoom_sharpen, "field 'seekbar_zoom_sharpen'", IndicatorSeekBar.class);
    target.seekbar_zoom_value = Utils.findRequiredViewAsType(source, R.id.seekbar_zoom_value, "field 'seekbar_zoom_value'", IndicatorSeekBar.class);
    target.frame_focus = Utils.findRequiredViewAsType(source, R.id.frame_focus, "field 'frame_focus'", FrameLayout.class);
    target.frame_focus_in_circle = Utils.findRequiredViewAsType(source, R.id.frame_focus_in_circle, "field 'frame_focus_in_circle'", FrameLayout.class);
    // These three lookups use findRequiredView with no class, so the fields get a plain View and
    // any widget type at these IDs passes.
    target.view_focus_out_circle = Utils.findRequiredView(source, R.id.view_focus_out_circle, "field 'view_focus_out_circle'");
    target.view_focus_semi_circle = Utils.findRequiredView(source, R.id.view_focus_semi_circle, "field 'view_focus_semi_circle'");
    target.view_focus_inner_circle = Utils.findRequiredView(source, R.id.view_focus_inner_circle, "field 'view_focus_inner_circle'");
    target.btn_quick_shot = Utils.findRequiredViewAsType(source, R.id.btn_quick_shot, "field 'btn_quick_shot'", CircleButton.class);
    target.btn_record = Utils.findRequiredViewAsType(source, R.id.btn_record, "field 'btn_record'", CircleButton.class);
    target.textview_recoding = Utils.findRequiredViewAsType(source, R.id.textview_recoding, "field 'textview_recoding'", TextView.class);
    // Required lookups ignore visibility. Views that are normally hidden, such as the shot preview
    // card and its two images, must still be present in the layout.
    target.cardview_shot = Utils.findRequiredViewAsType(source, R.id.cardview_shot, "field 'cardview_shot'", CardView.class);
    target.imageview_shot = Utils.findRequiredViewAsType(source, R.id.imageview_shot, "field 'imageview_shot'", ImageView.class);
    target.imageview_shot_movie = Utils.findRequiredViewAsType(source, R.id.imageview_shot_movie, "field 'imageview_shot_movie'", ImageView.class);
    target.linear_cur_filter_value = Utils.findRequiredViewAsType(source, R.id.linear_cur_filter_value, "field 'linear_cur_filter_value'", LinearLayout.class);
    target.seekbar_filter_value = Utils.findRequiredViewAsType(source, R.id.seekbar_filter_value, "field 'seekbar_filter_value'", IndicatorSeekBar.class);
    target.btn_filter_favorite = Utils.findRequiredViewAsType(source, R.id.btn_filter_favorite, "field 'btn_filter_favorite'", CircleButton.class);
    target.frame_filters = Utils.findRequiredViewAsType(source, R.id.frame_filters, "field 'frame_filters'", FrameLayout.class);
    target.cardview_filters = Utils.findRequiredViewAsType(source, R.id.cardview_filters, "field 'cardview_filters'", CardView.class);
    target.linear_filters = Utils.findRequiredViewAsType(source, R.id.linear_filters, "field 'linear_filters'", LinearLayout.class);
    target.linear_filters1 = Utils.findRequiredViewAsType(source, R.id.linear_filters1, "field 'linear_filters1'", LinearLayout.class);
    target.linear_filters2 = Utils.findRequiredViewAsType(source, R.id.linear_filters2, "field 'linear_filters2'", LinearLayout.class);
    target.linear_filters3 = Utils.findRequiredViewAsType(source, R.id.linear_filters3, "field 'linear_filters3'", LinearLayout.class);
    target.tabbar_filter = Utils.findRequiredViewAsType(source, R.id.tabbar_filter, "field 'tabbar_filter'", NavigationTabBar.class);
    // Each filter card has its own field and lookup. Adding another card means adding an
    // assignment here and a matching null in unbind, or the new view stays referenced after
    // unbind.
    target.item_fliters1 = Utils.findRequiredViewAsType(source, R.id.item_fliters1, "field 'item_fliters1'", CardView.class);
    target.item_fliters2 = Utils.findRequiredViewAsType(source, R.id.item_fliters2, "field 'item_fliters2'", CardView.class);
    target.item_fliters3 = Utils.findRequiredViewAsType(source, R.id.item_fliters3, "field 'item_fliters3'", CardView.class);
    target.item_fliters4 = Utils.findRequiredViewAsType(source, R.id.item_fliters4, "field 'item_fliters4'", CardView.class);
    target.item_fliters5 = Utils.findRequiredViewAsType(source, R.id.item_fliters5, "field 'item_fliters5'", CardView.class);
    target.item_fliters6 = Utils.findRequiredViewAsType(source, R.id.item_fliters6, "field 'item_fliters6'", CardView.class);
    target.item_fliters7 = Utils.findRequiredViewAsType(source, R.id.item_fliters7, "field 'item_fliters7'", CardView.class);
    target.item_fliters8 = Utils.findRequiredViewAsType(source, R.id.item_fliters8, "field 'item_fliters8'", CardView.class);
    target.item_fliters9 = Utils.findRequiredViewAsType(source, R.id.item_fliters9, "field 'item_fliters9'", CardView.class);
    target.item_fliters10 = Utils.findRequiredViewAsType(source, R.id.item_fliters10, "field 'item_fliters10'", CardView.class);
    target.item_fliters11 = Utils.findRequiredViewAsType(source, R.id.item_fliters11, "field 'item_fliters11'", CardView.class);
    target.item_fliters12 = Utils.findRequiredViewAsType(source, R.id.item_fliters12, "field 'item_fliters12'", CardView.class);
    target.seekbar_filter = Utils.findRequiredViewAsType(source, R.id.seekbar_filter, "field 'seekbar_filter'", IndicatorSeekBar.class);
    target.linear_admob = Utils.findRequiredViewAsType(source, R.id.linear_admob, "field 'linear_admob'", LinearLayout.class);
    target.linear_screen_area = Utils.findRequiredViewAsType(source, R.id.linear_screen_area, "field 'linear_screen_area'", LinearLayout.class);
    target.frame_top = Utils.findRequiredViewAsType(source, R.id.frame_top, "field 'frame_top'", FrameLayout.class);
    target.frame_bottom = Utils.findRequiredViewAsType(source, R.id.frame_bottom, "field 'frame_bottom'", FrameLayout.class);
    // Bound as a plain View like the focus circles, so the layout may use any view type for this
    // ID and for the split line below.
    target.frmae_split_line = Utils.findRequiredView(source, R.id.frmae_split_line, "field 'frmae_split_line'");
    target.view_split_line = Utils.findRequiredView(source, R.id.view_split_line, "field 'view_split_line'");
    target.imageview_split_drag = Utils.findRequiredViewAsType(source, R.id.imageview_split_drag, "field 'imageview_split_drag'", ImageView.class);
  }

  /**
   * Releases the references, so the views are no longer reachable through this activity's fields
   * once unbind returns.
   */
  @Override
  public void unbind() {
    // Copied into a local, so the field can be cleared before the nulling steps while they still
    // reach the activity.
    SplitViewActivity target = this.target;
    // A second call finds target already null and throws. Callers with more than one teardown path
    // must make sure only one of them calls unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field here is what makes any later call fail the check above.
    this.target = null;

    // Nulls each field the constructor set, in the same order. After this, activity code that
    // reads these fields gets null, so view logic must not run after unbind.
    target.glsurfaceview = null;
    target.imageview_drag = null;
    target.frame_drag_area = null;
    target.frame_zoom_area = null;
    target.surfaceview_zoom = null;
    target.btn_setup = null;
    target.btn_camera_switch = null;
    target.btn_camera_flash = null;
    target.btn_filters = null;
    target.btn_zoom_close = null;
    target.btn_zoom_filters_default = null;
    target.btn_play_pause = null;
    target.btn_test = null;
    target.seekbar_zoom = null;
    target.seekbar_exposure = null;
    target.seekbar_zoom_contrast = null;
    target.seekbar_zoom_brightness = null;
    target.seekbar_zoom_saturation = null;
    target.seekbar_zoom_sharpen = null;
    target.seekbar_zoom_value = null;
    target.frame_focus = null;
    target.frame_focus_in_circle = null;
    target.view_focus_out_circle = null;
    target.view_focus_semi_circle = null;
    target.view_focus_inner_circle = null;
    target.btn_quick_shot = null;
    target.btn_record = null;
    target.textview_recoding = null;
    target.cardview_shot = null;
    target.imageview_shot = null;
    target.imageview_shot_movie = null;
    target.linear_cur_filter_value = null;
    target.seekbar_filter_value = null;
    target.btn_filter_favorite = null;
    target.frame_filters = null;
    target.cardview_filters = null;
    target.linear_filters = null;
    target.linear_filters1 = null;
    target.linear_filters2 = null;
    target.linear_filters3 = null;
    target.tabbar_filter = null;
    target.item_fliters1 = null;
    target.item_fliters2 = null;
    target.item_fliters3 = null;
    target.item_fliters4 = null;
    target.item_fliters5 = null;
    target.item_fliters6 = null;
    target.item_fliters7 = null;
    target.item_fliters8 = null;
    target.item_fliters9 = null;
    target.item_fliters10 = null;
    target.item_fliters11 = null;
    target.item_fliters12 = null;
    target.seekbar_filter = null;
    target.linear_admob = null;
    target.linear_screen_area = null;
    target.frame_top = null;
    target.frame_bottom = null;
    target.frmae_split_line = null;
    target.view_split_line = null;
    // Matches the last lookup in the constructor. A field added there without a line here would
    // keep its view referenced after unbind.
    target.imageview_split_drag = null;
  }
}
