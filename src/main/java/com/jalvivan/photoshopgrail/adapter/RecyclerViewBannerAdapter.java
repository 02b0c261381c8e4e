/*
 * Banner adapter that shows one full-size, centre-cropped ImageView per URI string and reports
 * taps by adapter position. Views are built in code, so no layout file is needed.
 */
package com.jalvivan.photoshopgrail.adapter;

import android.net.Uri;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.xuexiang.xui.widget.banner.recycler.BannerLayout;

import java.util.List;

/**
 * 首页轮播图适配器：显示图片地址，点击回调位置
 */
public class RecyclerViewBannerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<String> mUris;
    private BannerLayout.OnBannerItemClickListener mListener;

    public RecyclerViewBannerAdapter(List<String> uris) {
        mUris = uris;
    }

    public void setOnBannerItemClickListener(BannerLayout.OnBannerItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        // RecyclerView.LayoutParams is used because the view's parent is the RecyclerView.
        imageView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is made.
        RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(imageView) {
        };
        // The position is read at tap time, so it stays correct after items move. It is -1 for a
        // row that is being removed.
        imageView.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onItemClick(holder.getAdapterPosition());
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ImageView) holder.itemView).setImageURI(Uri.parse(mUris.get(position)));
    }

    @Override
    public int getItemCount() {
        return mUris.size();
    }
}
