/*
 * Adapter that turns a list of store package names into centred text rows. Each row shows the
 * installed app's label with its icon above it, resolved through the package manager on every
 * getView. The list is held by reference, so changes to it appear after notifyDataSetChanged.
 */
package com.jalvivan.photoshopgrail.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalvivan.photoshopgrail.bean.MarketPkgsBean;

import java.util.ArrayList;

/**
 * 应用商店列表：图标和名称
 */
public class GwhpPopupwindowAdapter extends BaseAdapter {
    private final Context mContext;
    private final ArrayList<MarketPkgsBean> mList;

    public GwhpPopupwindowAdapter(Context context, ArrayList<MarketPkgsBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids stay stable only while the list order does.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused as they are, so every property below has to be set again on
        // each call.
        TextView view = convertView == null ? new TextView(mContext) : (TextView) convertView;
        PackageManager pm = mContext.getPackageManager();
        String pkg = mList.get(position).getPkgName();
        view.setGravity(Gravity.CENTER);
        // These padding values are raw pixels, not dp.
        view.setPadding(0, 24, 0, 24);
        try {
            view.setText(pm.getApplicationLabel(pm.getApplicationInfo(pkg, 0)));
            view.setCompoundDrawablesWithIntrinsicBounds(null, pm.getApplicationIcon(pkg), null, null);
        } catch (PackageManager.NameNotFoundException e) {
            // A package that is not installed falls back to showing its raw package name.
            view.setText(pkg);
        }
        return view;
    }
}
