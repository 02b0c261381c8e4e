/*
 * Connects a VipBuyingActivity's view fields to the views of its inflated layout and later
 * disconnects them. The constructor looks up each id under a root view, checks its class and
 * writes it into the activity. unbind nulls the same fields so the activity stops holding the
 * views. Each instance binds once and can be unbound exactly once.
 */
package com.jalvivan.photoshopgrail.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvivan.photoshopgrail.R;

public class VipBuyingActivity_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; null marks the binding as already cleared.
   */
  private VipBuyingActivity target;

  @UiThread
  public VipBuyingActivity_ViewBinding(VipBuyingActivity target) {
    // The window's decor view is the search root, so the activity's content must already be set or
    // every lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipBuyingActivity_ViewBinding(VipBuyingActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException when the id is absent or the view is not of the
    // given class, and the quoted field text names the field in that message. Lookups run in
    // order, so the first failure leaves earlier fields set and later ones unassigned.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvTimeleft = Utils.findRequiredViewAsType(source, R.id.tv_timeleft, "field 'tvTimeleft'", TextView.class);
      target.img_wx_zf=Utils.findRequiredViewAsType(source, R.id.img_wx_zf, "field 'img_wx_zf'", ImageView.class);
      target.img_zfb_zf=Utils.findRequiredViewAsType(source, R.id.img_zfb_zf, "field 'img_zfb_zf'", ImageView.class);
      target.tv_price=Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
     // The yjhy, ndhy and ydhy blocks each get a current-price and an original-price text view.
     target.tv_current_yjhy_price = Utils.findRequiredViewAsType(source, R.id.tv_current_yjhy_price, "field 'tv_current_yjhy_price'", TextView.class);
     target.tv_original_price_yjhy = Utils.findRequiredViewAsType(source, R.id.tv_original_price_yjhy, "field 'tv_original_price_yjhy'", TextView.class);
     target.tv_current_ndhy_price = Utils.findRequiredViewAsType(source, R.id.tv_current_ndhy_price, "field 'tv_current_ndhy_price'", TextView.class);
      target.tv_original_price_ndhy = Utils.findRequiredViewAsType(source, R.id.tv_original_price_ndhy, "field 'tv_original_price_ndhy'", TextView.class);
      target.tv_current_ydhy_price = Utils.findRequiredViewAsType(source, R.id.tv_current_ydhy_price, "field 'tv_current_ydhy_price'", TextView.class);
    target.tv_original_price_ydhy = Utils.findRequiredViewAsType(source, R.id.tv_original_price_ydhy, "field 'tv_original_price_ydhy'", TextView.class);
    // rl_wx and rl_zfb are cast to LinearLayout, so the layout must declare them with that class
    // or a subclass.
    target.rl_wx = Utils.findRequiredViewAsType(source, R.id.rl_wx, "field 'rl_wx'", LinearLayout.class);
    target.rl_zfb = Utils.findRequiredViewAsType(source, R.id.rl_zfb, "field 'rl_zfb'", LinearLayout.class);
      target.ll_ydhy=Utils.findRequiredViewAsType(source, R.id.ll_ydhy, "field 'll_ydhy'", LinearLayout.class);
    target.ll_yjhy= Utils.findRequiredViewAsType(source, R.id.ll_yjhy, "field 'll_yjhy'", LinearLayout.class);
    target.ll_ndhy=Utils.findRequiredViewAsType(source, R.id.ll_ndhy, "field 'll_ndhy'", LinearLayout.class);
    target.fl_zf=Utils.findRequiredViewAsType(source, R.id.fl_zf, "field 'fl_zf'", FrameLayout.class);
    target.tv_type_vip=Utils.findRequiredViewAsType(source, R.id.tv_type_vip, "field 'tv_type_vip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipBuyingActivity target = this.target;
    // Reading into a local and then nulling the field makes a second unbind throw instead of
    // silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here, and a field added there must be cleared
    // here too.
    target.iv_back = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.tvUserName = null;
    target.tvTimeleft = null;
    target.img_wx_zf=null;
    target.img_zfb_zf=null;
    target.tv_price=null;
    target.tv_current_yjhy_price = null;
    target.tv_original_price_yjhy = null;
    target.tv_current_ndhy_price = null;
    target.tv_original_price_ndhy = null;
    target.tv_current_ydhy_price = null;
    target.tv_original_price_ydhy = null;
    target.rl_wx = null;
    target.rl_zfb = null;
    target.ll_ydhy=null;
    target.ll_yjhy=null;
    target.ll_ndhy=null;
    target.fl_zf=null;
    target.tv_type_vip=null;
  }
}
