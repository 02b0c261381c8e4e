/*
 * ViewHolder with chainable setters that look up a child view by id and set its text or image
 * resource, such as holder.text(a, s).image(b, r). Each call runs findViewById again. The id must
 * belong to a view of the matching type, or the cast throws ClassCastException.
 */
package com.jalvivan.photoshopgrail.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 通用列表ViewHolder：按id设置文字和图片
 */
public class MyHolder extends RecyclerView.ViewHolder {
    public MyHolder(View itemView) {
        super(itemView);
    }

    public MyHolder text(int viewId, String text) {
        ((TextView) itemView.findViewById(viewId)).setText(text);
        return this;
    }

    public MyHolder image(int viewId, int resId) {
        ((ImageView) itemView.findViewById(viewId)).setImageResource(resId);
        return this;
    }
}
