/*
 * Connects each view field of MainActivity to its view in the inflated layout and later detaches
 * them. The constructor looks up each resource id under a root view, checks its type and assigns
 * it to the matching activity field; unbind sets those same fields back to null and drops the
 * stored activity. The fields must be visible from this class, since it writes them directly, and
 * unbind can run only once per binding.
 */
package com.lanlevio.stampcamera;

import android.support.v4.widget.Space;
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

import com.jaygoo.widget.VerticalRangeSeekBar;
import com.warkiz.widget.IndicatorSeekBar;

import devlight.io.library.ntb.NavigationTabBar;

import org.wysaid.view.CameraRecordGLSurfaceView;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Kept only for unbind; set to null there, which is how a second call is detected.
   */
  private MainActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or the lookups fail.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is absent under source or the view has another class, and the
   * quoted field name goes into that error message. A failure stops the constructor partway,
   * leaving the fields bound before it already assigned.
   */
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // The typed lookup checks the cast here, so if the layout switches this view to another class,
    // the binding fails at once rather than at first use.
    target.glsurfaceview = Utils.findRequiredViewAsType(source, R.id.glsurfaceview, "field 'glsurfaceview'", CameraRecordGLSurfaceView.class);
    target.frame_background = Utils.findRequiredViewAsType(source, R.id.frame_background, "field 'frame_background'", FrameLayout.class);
    target.frame_drag_area = Utils.findRequiredViewAsType(source, R.id.frame_drag_area, "field 'frame_drag_area'", FrameLayout.class);
    target.frame_zoom_area = Utils.findRequiredViewAsType(source, R.id.frame_zoom_area, "field 'frame_zoom_area'", FrameLayout.class);
    // A plain SurfaceView, bound separately from the GL surface above; both are looked up every
    // time, whichever one is shown.
    target.surfaceview_zoom = Utils.findRequiredViewAsType(source, R.id.surfaceview_zoom, "field 'surfaceview_zoom'", SurfaceView.class);
    // The buttons that follow are all CircleButton; changing a button's class in the layout means
    // changing the type passed here too.
    target.btn_setup = Utils.findRequiredViewAsType(source, R.id.btn_setup, "field 'btn_setup'", CircleButton.class);
    target.btn_camera_switch = Utils.findRequiredViewAsType(source, R.id.btn_camera_switch, "field 'btn_camera_switch'", CircleButton.class);
    target.btn_auto_focus = Utils.findRequiredViewAsType(source, R.id.btn_auto_focus, "field 'btn_auto_focus'", CircleButton.class);
    // Space is the class from the support v4 widget import, so the layout must use that same class
    // or the type check fails.
    target.space_auto_focus = Utils.findRequiredViewAsType(source, R.id.space_auto_focus, "field 'space_auto_focus'", Space.class);
    target.btn_camera_flash = Utils.findRequiredViewAsType(source, R.id.btn_camera_flash, "field 'btn_camera_flash'", CircleButton.class);
    target.btn_filters = Utils.findRequiredViewAsType(source, R.id.btn_filters, "field 'btn_filters'", CircleButton.class);
    target.btn_zoom_close = Utils.findRequiredViewAsType(source, R.id.btn_zoom_close, "field 'btn_zoom_close'", CircleButton.class);
    target.btn_zoom_filters_default = Utils.findRequiredViewAsType(source, R.id.btn_zoom_filters_default, "field 'btn_zoom_filters_default'", CircleButton.class);
    target.btn_test = Utils.findRequiredViewAsType(source, R.id.btn_test, "field 'btn_test'", CircleButton.class);
    // seekbar_zoom and seekbar_zoom2 use different widget classes, IndicatorSeekBar and
    // VerticalRangeSeekBar, so each must match its own layout element.
    target.seekbar_zoom = Utils.findRequiredViewAsType(source, R.id.seekbar_zoom, "field 'seekbar_zoom'", IndicatorSeekBar.class);
    target.seekbar_zoom2 = Utils.findRequiredViewAsType(source, R.id.seekbar_zoom2, "field 'seekbar_zoom2'", VerticalRangeSeekBar.class);
    // The sliders from here down are all IndicatorSeekBar, one field per resource id.
    target.seekbar_exposure = Utils.findRequiredViewAsType(source, R.id.seekbar_exposure, "field 'seekbar_exposure'", IndicatorSeekBar.class);
    target.seekbar_zoom_contrast = Utils.findRequiredViewAsType(source, R.id.seekbar_zoom_contrast, "field 'seekbar_zoom_contrast'", IndicatorSeekBar.class);
    target.seekbar_zoom_brightness = Utils.findRequiredViewAsType(source, R.id.seekbar_zoom_brightness, "field 'seekbar_zoom_brightness'", IndicatorSeekBar.class);
    target.seekbar_zoom_saturation = Utils.findRequiredViewAsType(source, R.id.seekbar_zoom_saturation, "field 'seekbar_zoom_saturation'", IndicatorSeekBar.class);
    target.seekbar_zoom_sharpen = Utils.findRequiredViewAsType(source, R.id.seekbar_zoom_sharpen, "field 'seekbar_zoom_sharpen'", IndicatorSeekBar.class);
    target.seekbar_zoom_value = Utils.findRequiredViewAsType(source, R.id.seekbar_zoom_value, "field 'seekbar_zoom_value'", IndicatorSeekBar.class);
    target.frame_focus = Utils.findRequiredViewAsType(source, R.id.frame_focus, "field 'frame_focus'", FrameLayout.class);
    target.frame_focus_in_circle = Utils.findRequiredViewAsType(source, R.id.frame_focus_in_circle, "field 'frame_focus_in_circle'", FrameLayout.class);
    // These three use the untyped lookup, so any View subclass in the layout is accepted for them.
    target.view_focus_out_circle = Utils.findRequiredView(source, R.id.view_focus_out_circle, "field 'view_focus_out_circle'");
    target.view_focus_semi_circle = Utils.findRequiredView(source, R.id.view_focus_semi_circle, "field 'view_focus_semi_circle'");
    target.view_focus_inner_circle = Utils.findRequiredView(source, R.id.view_focus_inner_circle, "field 'view_focus_inner_circle'");
    target.btn_quick_shot = Utils.findRequiredViewAsType(source, R.id.btn_quick_shot, "field 'btn_quick_shot'", CircleButton.class);
    target.btn_record = Utils.findRequiredViewAsType(source, R.id.btn_record, "field 'btn_record'", CircleButton.class);
    // The field name textview_recoding must match both the activity field and the resource id as
    // spelled; renaming either means editing this line and its unbind counterpart.
    target.textview_recoding = Utils.findRequiredViewAsType(source, R.id.textview_recoding, "field 'textview_recoding'", TextView.class);
    target.cardview_shot = Utils.findRequiredViewAsType(source, R.id.cardview_shot, "field 'cardview_shot'", CardView.class);
    target.imageview_shot = Utils.findRequiredViewAsType(source, R.id.imageview_shot, "field 'imageview_shot'", ImageView.class);
    target.imageview_shot_movie = Utils.findRequiredViewAsType(source, R.id.imageview_shot_movie, "field 'imageview_shot_movie'", ImageView.class);
    target.linear_cur_filter_value = Utils.findRequiredViewAsType(source, R.id.linear_cur_filter_value, "field 'linear_cur_filter_value'", LinearLayout.class);
    target.seekbar_filter_value = Utils.findRequiredViewAsType(source, R.id.seekbar_filter_value, "field 'seekbar_filter_value'", IndicatorSeekBar.class);
    target.btn_filter_favorite = Utils.findRequiredViewAsType(source, R.id.btn_filter_favorite, "field 'btn_filter_favorite'", CircleButton.class);
    target.frame_filters = Utils.findRequiredViewAsType(source, R.id.frame_filters, "field 'frame_filters'", FrameLayout.class);
    target.cardview_filters = Utils.findRequiredViewAsType(source, R.id.cardview_filters, "field 'cardview_filters'", CardView.class);
    target.linear_filters = Utils.findRequiredViewAsType(source, R.id.linear_filters, "field 'linear_filters'", LinearLayout.class);
    target.tabbar_filter = Utils.findRequiredViewAsType(source, R.id.tabbar_filter, "field 'tabbar_filter'", NavigationTabBar.class);
    // Twelve filter cards, each a separate field with its own id; another card needs a field on
    // the activity, a line here and a line in unbind.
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
    // Last binding; any view newly bound for the activity needs a line here and a matching null in
    // unbind.
    target.linear_admob = Utils.findRequiredViewAsType(source, R.id.linear_admob, "field 'linear_admob'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared before the views are released.
    MainActivity target = this.target;
    // A second unbind on the same binding throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each view reference is released so the activity no longer holds the view tree; this list
    // mirrors the constructor one for one.
    target.glsurfaceview = null;
    target.frame_background = null;
    target.frame_drag_area = null;
    target.frame_zoom_area = null;
    target.surfaceview_zoom = null;
    target.btn_setup = null;
    target.btn_camera_switch = null;
    target.btn_auto_focus = null;
    target.space_auto_focus = null;
    target.btn_camera_flash = null;
    target.btn_filters = null;
    target.btn_zoom_close = null;
    target.btn_zoom_filters_default = null;
    target.btn_test = null;
    target.seekbar_zoom = null;
    target.seekbar_zoom2 = null;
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
    target.tabbar_filter = null;
    // The filter cards are cleared in the same order they were bound.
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
    // After this last clear, any access to these fields from the activity sees null.
    target.linear_admob = null;
  }
}
