/*
 * Connects ToolActivity's fields to views in its layout by id, wires two click handlers, and
 * undoes all of it in unbind. Views are looked up in the given source, or in the window's decor
 * view by default. Each lookup is required, so a missing id or a wrong view type fails at binding
 * time. The banner and the back button both send debounced clicks to target.onViewClicked. Their
 * views are kept so that unbind can detach the listeners.
 */
package com.jalvivan.photoshopgrail.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvivan.photoshopgrail.R;
import com.youth.banner.Banner;

public class ToolActivity_ViewBinding implements Unbinder {
  private ToolActivity target;

  /**
   * Kept only so unbind can remove the banner's click listener.
   */
  private View mBannerView;

  /**
   * Kept only so unbind can remove the back button's click listener.
   */
  private View ivBackView;

  public ToolActivity_ViewBinding(ToolActivity target) {
    // Using the decor view makes the whole window the search root.
    this(target, target.getWindow().getDecorView());
  }

  public ToolActivity_ViewBinding(final ToolActivity target, View source) {
    this.target = target;

    // Reused for the two views that also get click listeners.
    View view;
    // Each lookup throws if the id is missing or the view is not of the given class; the string
    // names the field in that error.
    target.linearLayoutBtnDoodle = Utils.findRequiredViewAsType(source, R.id.ll_bt_doodle, "field 'linearLayoutBtnDoodle'", LinearLayout.class);
    target.linearLayoutBtnFilter = Utils.findRequiredViewAsType(source, R.id.ll_bt_filter, "field 'linearLayoutBtnFilter'", LinearLayout.class);
    target.linearLayoutBtnClipping = Utils.findRequiredViewAsType(source, R.id.ll_bt_clipping, "field 'linearLayoutBtnClipping'", LinearLayout.class);
    target.linearLayoutBtnColor = Utils.findRequiredViewAsType(source, R.id.ll_bt_color, "field 'linearLayoutBtnColor'", LinearLayout.class);
    target.rv_practical_function = Utils.findRequiredViewAsType(source, R.id.rv_practical_function, "field 'rv_practical_function'", RecyclerView.class);
    target.imageViewShout = Utils.findRequiredViewAsType(source, R.id.image_canvas_shout, "field 'imageViewShout'", ImageView.class);
    target.imageViewStrange = Utils.findRequiredViewAsType(source, R.id.image_canvas_strange, "field 'imageViewStrange'", ImageView.class);
    target.imageViewLavender = Utils.findRequiredViewAsType(source, R.id.image_canvas_lavender, "field 'imageViewLavender'", ImageView.class);
    target.imageViewJapan = Utils.findRequiredViewAsType(source, R.id.image_canvas_japan, "field 'imageViewJapan'", ImageView.class);
    target.imageViewGothic = Utils.findRequiredViewAsType(source, R.id.image_canvas_gothic, "field 'imageViewGothic'", ImageView.class);
    target.imageViewSugar = Utils.findRequiredViewAsType(source, R.id.image_canvas_sugar, "field 'imageViewSugar'", ImageView.class);
    target.linearLayoutBtnDemist = Utils.findRequiredViewAsType(source, R.id.ll_bt_demist, "field 'linearLayoutBtnDemist'", LinearLayout.class);
    target.linearLayoutBtnContrast = Utils.findRequiredViewAsType(source, R.id.ll_bt_contrast, "field 'linearLayoutBtnContrast'", LinearLayout.class);
    target.linearLayoutBtnAmplification = Utils.findRequiredViewAsType(source, R.id.ll_bt_amplification, "field 'linearLayoutBtnAmplification'", LinearLayout.class);
    target.linearLayoutBtnStretching = Utils.findRequiredViewAsType(source, R.id.ll_bt_stretching, "field 'linearLayoutBtnStretching'", LinearLayout.class);
    target.linearLayoutBtnColorenhancement = Utils.findRequiredViewAsType(source, R.id.ll_bt_colorenhancement, "field 'linearLayoutBtnColorenhancement'", LinearLayout.class);
    target.linearLayoutBtnClarity = Utils.findRequiredViewAsType(source, R.id.ll_bt_clarity, "field 'linearLayoutBtnClarity'", LinearLayout.class);
    target.mExpressContainer = Utils.findRequiredViewAsType(source, R.id.express_container, "field 'mExpressContainer'", FrameLayout.class);
    target.imageIvaliAdvert = Utils.findRequiredViewAsType(source, R.id.image_ivaliAdvert, "field 'imageIvaliAdvert'", ImageView.class);
    // The banner is both a bound field and a click source, so it is found once as a plain View and
    // then cast to Banner for the field.
    view = Utils.findRequiredView(source, R.id.banner, "field 'mBanner' and method 'onViewClicked'");
    target.mBanner = Utils.castView(view, R.id.banner, "field 'mBanner'", Banner.class);
    mBannerView = view;
    // The debouncing listener ignores repeat clicks that come in quick succession, so a double tap
    // does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back button has no field on the target; only its click is routed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ToolActivity target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is set to null so the activity holds no views after unbind.
    target.linearLayoutBtnDoodle = null;
    target.linearLayoutBtnFilter = null;
    target.linearLayoutBtnClipping = null;
    target.linearLayoutBtnColor = null;
    target.rv_practical_function = null;
    target.imageViewShout = null;
    target.imageViewStrange = null;
    target.imageViewLavender = null;
    target.imageViewJapan = null;
    target.imageViewGothic = null;
    target.imageViewSugar = null;
    target.linearLayoutBtnDemist = null;
    target.linearLayoutBtnContrast = null;
    target.linearLayoutBtnAmplification = null;
    target.linearLayoutBtnStretching = null;
    target.linearLayoutBtnColorenhancement = null;
    target.linearLayoutBtnClarity = null;
    target.mExpressContainer = null;
    target.imageIvaliAdvert = null;
    target.mBanner = null;

    // Listeners are removed through the saved views, because the target's fields no longer reach
    // them.
    mBannerView.setOnClickListener(null);
    mBannerView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
