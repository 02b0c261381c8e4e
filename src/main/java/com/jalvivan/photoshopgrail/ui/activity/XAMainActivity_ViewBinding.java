/*
 * Connects an XAMainActivity's view fields to its window's views and disconnects them later. The
 * constructor resolves each id under the chosen root, checks the view's class and assigns it.
 * unbind clears the target reference first, then nulls every field. The bound views are a
 * BannerLayout, fourteen ll_bt entries, a horizontal RecyclerView, six image_canvas views, an
 * express container and three further image views.
 */
package com.jalvivan.photoshopgrail.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvivan.photoshopgrail.R;
import com.xuexiang.xui.widget.banner.recycler.BannerLayout;

public class XAMainActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null afterwards marks the binding as spent.
     */
    private XAMainActivity target;

    @UiThread
    public XAMainActivity_ViewBinding(XAMainActivity target) {
        // The decor view spans the whole window, so ids are found only after the content view is
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public XAMainActivity_ViewBinding(XAMainActivity target, View source) {
        this.target = target;

        // A missing id or a view of another class throws IllegalStateException naming the quoted
        // field. Lookups stop at the first failure, leaving the rest unassigned.
        target.imageViewMine = Utils.findRequiredViewAsType(source, R.id.image_mine, "field 'imageViewMine'", ImageView.class);
        target.imageViewCamera = Utils.findRequiredViewAsType(source, R.id.iv_camera, "field 'imageViewCamera'", ImageView.class);
        // BannerLayout comes from the XUI library, so bl_horizontal must be declared with that
        // widget class in the layout.
        target.blHorizontal = Utils.findRequiredViewAsType(source, R.id.bl_horizontal, "field 'blHorizontal'", BannerLayout.class);
        // These eight ll_bt ids and the six further ones below are all cast to LinearLayout, and a
        // layout tag of another type breaks this cast.
        target.linearLayoutBtnDoodle = Utils.findRequiredViewAsType(source, R.id.ll_bt_doodle, "field 'linearLayoutBtnDoodle'", LinearLayout.class);
        target.linearLayoutBtnFilter = Utils.findRequiredViewAsType(source, R.id.ll_bt_filter, "field 'linearLayoutBtnFilter'", LinearLayout.class);
        target.linearLayoutBtnClipping = Utils.findRequiredViewAsType(source, R.id.ll_bt_clipping, "field 'linearLayoutBtnClipping'", LinearLayout.class);
        target.linearLayoutBtnSketch = Utils.findRequiredViewAsType(source, R.id.ll_bt_sketch, "field 'linearLayoutBtnSketch'", LinearLayout.class);
        target.linearLayoutBtnComic = Utils.findRequiredViewAsType(source, R.id.ll_bt_comic, "field 'linearLayoutBtnComic'", LinearLayout.class);
        target.linearLayoutBtnRepair = Utils.findRequiredViewAsType(source, R.id.ll_bt_repair, "field 'linearLayoutBtnRepair'", LinearLayout.class);
        target.linearLayoutBtnColor= Utils.findRequiredViewAsType(source, R.id.ll_bt_color, "field 'linearLayoutBtnColor'", LinearLayout.class);
        target.linearLayoutBtnPastepaper= Utils.findRequiredViewAsType(source, R.id.ll_bt_pastepaper, "field 'linearLayoutBtnPastepaper'", LinearLayout.class);
        // The field and id names differ, so renaming either side needs the matching change here
        // and in unbind.
        target.mRecyclerViewStyle = Utils.findRequiredViewAsType(source, R.id.recyclerViewHorizonal, "field 'mRecyclerViewStyle'", RecyclerView.class);
        // Each image_canvas id maps to one ImageView field. Their order does not matter, since
        // each lookup is independent.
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
        // Cast to FrameLayout, so the layout must declare express_container with that class or a
        // subclass.
        target.mExpressContainer = Utils.findRequiredViewAsType(source, R.id.express_container, "field 'mExpressContainer'", FrameLayout.class);
        target.imageIvaliAdvert = Utils.findRequiredViewAsType(source, R.id.image_ivaliAdvert, "field 'imageIvaliAdvert'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying to a local and nulling the field before the clears makes a second call throw
        // instead of running again.
        XAMainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears mirror the lookups one for one, so a field bound above but not cleared here would
        // keep its view alive after unbind.
        target.imageViewMine = null;
        target.imageViewCamera = null;
        target.blHorizontal = null;
        target.linearLayoutBtnDoodle = null;
        target.linearLayoutBtnFilter = null;
        target.linearLayoutBtnClipping = null;
        target.linearLayoutBtnSketch = null;
        target.linearLayoutBtnComic = null;
        target.linearLayoutBtnRepair = null;
        target.linearLayoutBtnColor= null;
        target.linearLayoutBtnPastepaper= null;
        target.mRecyclerViewStyle = null;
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
    }
}
