/*
 * Connects VideoDetailsActivity's player, title and icon fields to the layout. It sends the
 * collect, back and share taps to the single btn_Login_Click handler. The three clickable views
 * are kept here only so unbind can remove their listeners. unbind clears everything and may run
 * only once.
 */
package com.jalvivan.photoshopgrail.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import cn.jzvd.JzvdStd;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvivan.photoshopgrail.R;

public class VideoDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which makes a repeated unbind throw.
   */
  private VideoDetailsActivity target;

  private View imgBackView;

  private View imageShareView;

  private View imageCollectView;

  @UiThread
  public VideoDetailsActivity_ViewBinding(VideoDetailsActivity target) {
    // Searches from the window decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoDetailsActivity_ViewBinding(final VideoDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.jzvdStd = Utils.findRequiredViewAsType(source, R.id.jzvdStd, "field 'jzvdStd'", JzvdStd.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.img_h_sc = Utils.findRequiredViewAsType(source, R.id.img_h_sc, "field 'img_h_sc'", ImageView.class);
    // image_collect serves both the iv_collect field and the click handler, from one lookup.
    view = Utils.findRequiredView(source, R.id.image_collect, "field 'iv_collect' and method 'btn_Login_Click'");
    target.iv_collect = Utils.castView(view, R.id.image_collect, "field 'iv_collect'", ImageView.class);
    imageCollectView = view;
    // The debouncing listener drops rapid repeat taps, and btn_Login_Click receives the tapped
    // view so it can tell collect, back and share apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_Login_Click(p0);
      }
    });
    // Back and share have no activity field; they are looked up here only to receive listeners.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'btn_Login_Click'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_Login_Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_share, "method 'btn_Login_Click'");
    imageShareView = view;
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
    VideoDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields lets the activity drop its hold on views from the layout being torn
    // down.
    target.jzvdStd = null;
    target.tvTitle = null;
    target.img_h_sc = null;
    target.iv_collect = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
    imageShareView.setOnClickListener(null);
    imageShareView = null;
    imageCollectView.setOnClickListener(null);
    imageCollectView = null;
  }
}
