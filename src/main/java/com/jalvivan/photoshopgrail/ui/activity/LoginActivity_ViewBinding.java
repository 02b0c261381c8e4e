/*
 * Connects LoginActivity to its views: three fields are filled by id, and eight views get click
 * listeners that all call btn_Login_Click. Each listener is a DebouncingOnClickListener, which
 * drops a click arriving right after another. The view references are kept only so that unbind can
 * detach the listeners and clear the fields. unbind works once, and the binding cannot be used
 * after that.
 */
package com.jalvivan.photoshopgrail.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvivan.photoshopgrail.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null target marks the binding as already released.
   */
  private LoginActivity target;

  private View imgSelectView;

  private View wxLoginView;

  private View tvYhxyView;

  private View tvYszyView;

  private View llPhoneLoginView;

  private View tvLoginRegisterView;

  private View tvLoginForgetView;

  private View ivBackView;

  /**
   * Uses the window's decor view as the search root, so the activity's content must be set before
   * this constructor runs.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // img_select is both a field and a click source, so a single lookup serves both roles and its
    // message names both.
    view = Utils.findRequiredView(source, R.id.img_select, "field 'img_select' and method 'btn_Login_Click'");
    target.img_select = Utils.castView(view, R.id.img_select, "field 'img_select'", ImageView.class);
    imgSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_Login_Click(p0);
      }
    });
    // The two text fields are only assigned and get no click listener.
    target.et_login_account = Utils.findRequiredViewAsType(source, R.id.et_login_account, "field 'et_login_account'", EditText.class);
    target.et_login_password = Utils.findRequiredViewAsType(source, R.id.et_login_password, "field 'et_login_password'", EditText.class);
    view = Utils.findRequiredView(source, R.id.wx_login, "method 'btn_Login_Click'");
    wxLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_Login_Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yhxy, "method 'btn_Login_Click'");
    tvYhxyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_Login_Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yszy, "method 'btn_Login_Click'");
    tvYszyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_Login_Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_phone_login, "method 'btn_Login_Click'");
    llPhoneLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_Login_Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_register, "method 'btn_Login_Click'");
    tvLoginRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_Login_Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_forget, "method 'btn_Login_Click'");
    tvLoginForgetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_Login_Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'btn_Login_Click'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_Login_Click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_select = null;
    target.et_login_account = null;
    target.et_login_password = null;

    // Each listener is removed before its reference is dropped, so these views no longer call back
    // into the released activity.
    imgSelectView.setOnClickListener(null);
    imgSelectView = null;
    wxLoginView.setOnClickListener(null);
    wxLoginView = null;
    tvYhxyView.setOnClickListener(null);
    tvYhxyView = null;
    tvYszyView.setOnClickListener(null);
    tvYszyView = null;
    llPhoneLoginView.setOnClickListener(null);
    llPhoneLoginView = null;
    tvLoginRegisterView.setOnClickListener(null);
    tvLoginRegisterView = null;
    tvLoginForgetView.setOnClickListener(null);
    tvLoginForgetView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
