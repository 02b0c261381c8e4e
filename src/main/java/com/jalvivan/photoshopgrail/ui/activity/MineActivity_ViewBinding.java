/*
 * Connects MineActivity's view fields and click handling to the inflated layout. The constructor
 * looks up each required view by id and casts it into the activity's field where one exists. It
 * attaches a debouncing listener that sends every tappable view to the single btn_Login_Click
 * method, which has to tell the views apart from the clicked view. The clickable views are also
 * kept in this class so unbind can detach their listeners. unbind may run only once: it nulls the
 * activity fields, removes the listeners and drops this object's own references.
 */
package com.jalvivan.photoshopgrail.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import com.jalvivan.photoshopgrail.view.XCRoundImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvivan.photoshopgrail.R;

public class MineActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, which is how a second unbind is detected.
   */
  private MineActivity target;

  /**
   * Each of these view fields holds a clickable view only so unbind can remove its listener; some
   * of them also have a matching field on the activity, others do not.
   */
  private View rlBzfkView;

  private View rlGywmView;

  private View rlYszcView;

  private View rlFxhyView;

  private View rlGwhpView;

  private View tvVesionView;

  private View rlBbgxView;

  private View ivApplyVipView;

  private View rlBuyvipView;

  private View btApplyVipView;

  private View ivBackView;

  @UiThread
  public MineActivity_ViewBinding(MineActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineActivity_ViewBinding(final MineActivity target, View source) {
    this.target = target;

    // Reused for each clickable lookup: found with findRequiredView, cast into the activity field
    // when there is one, then given its listener.
    View view;
    // Required lookups throw, naming the field, when the id is missing or the view has another
    // type, so a layout that drops one of these ids fails here rather than as a later null.
    target.img_user = Utils.findRequiredViewAsType(source, R.id.img_user, "field 'img_user'", XCRoundImageView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.tv_vip = Utils.findRequiredViewAsType(source, R.id.tv_vip, "field 'tv_vip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'btn_Login_Click'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops repeated taps that come in quick succession, so a fast double
    // tap reaches btn_Login_Click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_Login_Click(p0);
      }
    });
    // rl_zx and rl_tcdl are bound only as fields; no listener is attached here, so any click
    // handling for them has to be set elsewhere.
    target.rl_zx = Utils.findRequiredViewAsType(source, R.id.rl_zx, "field 'rl_zx'", RelativeLayout.class);
    target.rl_tcdl = Utils.findRequiredViewAsType(source, R.id.rl_tcdl, "field 'rl_tcdl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_vesion, "field 'tv_vesion' and method 'btn_Login_Click'");
    target.tv_vesion = Utils.castView(view, R.id.tv_vesion, "field 'tv_vesion'", TextView.class);
    tvVesionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_Login_Click(p0);
      }
    });
    target.mLlVip = Utils.findRequiredViewAsType(source, R.id.ll_vip, "field 'mLlVip'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_apply_vip, "field 'iv_apply_vip' and method 'btn_Login_Click'");
    target.iv_apply_vip = Utils.castView(view, R.id.iv_apply_vip, "field 'iv_apply_vip'", ImageView.class);
    ivApplyVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_Login_Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_apply_vip, "field 'bt_apply_vip' and method 'btn_Login_Click'");
    target.bt_apply_vip = Utils.castView(view, R.id.bt_apply_vip, "field 'bt_apply_vip'", Button.class);
    btApplyVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_Login_Click(p0);
      }
    });
    // mExpressContainer is also bound as a field only, with no listener.
    target.mExpressContainer = Utils.findRequiredViewAsType(source, R.id.express_container, "field 'mExpressContainer'", FrameLayout.class);
    // From here on the views have no activity field; they are looked up only to receive the shared
    // click handler.
    view = Utils.findRequiredView(source, R.id.rl_bzfk, "method 'btn_Login_Click'");
    rlBzfkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_Login_Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_gywm, "method 'btn_Login_Click'");
    rlGywmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_Login_Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_yszc, "method 'btn_Login_Click'");
    rlYszcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_Login_Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_fxhy, "method 'btn_Login_Click'");
    rlFxhyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_Login_Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_gwhp, "method 'btn_Login_Click'");
    rlGwhpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_Login_Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bbgx, "method 'btn_Login_Click'");
    rlBbgxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_Login_Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_buyvip, "method 'btn_Login_Click'");
    rlBuyvipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_Login_Click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineActivity target = this.target;
    // target is cleared before any other work, so a second call throws instead of touching fields
    // that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to views that belong to the layout being
    // torn down.
    target.img_user = null;
    target.tv_user_name = null;
    target.tv_vip = null;
    target.ivBack = null;
    target.rl_zx = null;
    target.rl_tcdl = null;
    target.tv_vesion = null;
    target.mLlVip = null;
    target.iv_apply_vip = null;
    target.bt_apply_vip = null;
    target.mExpressContainer = null;

    // Each listener is removed before its reference is dropped, since the anonymous listener holds
    // the activity and would otherwise keep it reachable through the view.
    rlBzfkView.setOnClickListener(null);
    rlBzfkView = null;
    rlGywmView.setOnClickListener(null);
    rlGywmView = null;
    rlYszcView.setOnClickListener(null);
    rlYszcView = null;
    rlFxhyView.setOnClickListener(null);
    rlFxhyView = null;
    rlGwhpView.setOnClickListener(null);
    rlGwhpView = null;
    tvVesionView.setOnClickListener(null);
    tvVesionView = null;
    rlBbgxView.setOnClickListener(null);
    rlBbgxView = null;
    ivApplyVipView.setOnClickListener(null);
    ivApplyVipView = null;
    rlBuyvipView.setOnClickListener(null);
    rlBuyvipView = null;
    btApplyVipView.setOnClickListener(null);
    btApplyVipView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
