/*
 * Holds only the item-click callback type, which passes the clicked view and its position.
 */
package com.jalvivan.photoshopgrail.utils;

import android.view.View;

/**
 * 列表项点击回调
 */
public class SmartViewHolder {
    public interface OnItemClickListener {
        void onItemClick(View itemView, int position);
    }
}
