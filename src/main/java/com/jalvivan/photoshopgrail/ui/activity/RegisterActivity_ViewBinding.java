/*
 * Connects RegisterActivity to its layout. It looks up the consent image and three text fields
 * into the activity's fields, and routes clicks on five views to btn_Login_Click. The clickable
 * views are kept in fields so unbind can later detach their listeners and release both the views
 * and the activity.
 */
package com.jalvivan.photoshopgrail.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvivan.photoshopgrail.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View imgSelectView;

  private View tvYhxyView;

  private View tvYszyView;

  private View ivBackView;

  private View btnRegisterCommitView;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the window's decor view as the search root, so ids anywhere in the activity's content
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.img_select, "field 'img_select' and method 'btn_Login_Click'");
    target.img_select = Utils.castView(view, R.id.img_select, "field 'img_select'", ImageView.class);
    imgSelectView = view;
    // The debouncing listener drops clicks that follow too quickly after one already being
    // handled, so a double tap does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_Login_Click(p0);
      }
    });
    // These three are bound as fields only and get no click listener.
    target.et_register_account = Utils.findRequiredViewAsType(source, R.id.et_register_account, "field 'et_register_account'", EditText.class);
    target.et_register_password1 = Utils.findRequiredViewAsType(source, R.id.et_register_password1, "field 'et_register_password1'", EditText.class);
    target.et_register_password2 = Utils.findRequiredViewAsType(source, R.id.et_register_password2, "field 'et_register_password2'", EditText.class);
    // Views bound only for clicks are not stored on the activity, just in this binding for later
    // cleanup.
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
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'btn_Login_Click'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_Login_Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register_commit, "method 'btn_Login_Click'");
    btnRegisterCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_Login_Click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // Clearing target on the first call makes a second unbind throw instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_select = null;
    target.et_register_account = null;
    target.et_register_password1 = null;
    target.et_register_password2 = null;

    // Removing each listener drops the anonymous listener's reference to the activity held by the
    // view.
    imgSelectView.setOnClickListener(null);
    imgSelectView = null;
    tvYhxyView.setOnClickListener(null);
    tvYhxyView = null;
    tvYszyView.setOnClickListener(null);
    tvYszyView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnRegisterCommitView.setOnClickListener(null);
    btnRegisterCommitView = null;
  }
}
