/*
 * Base class for RecyclerView adapters that binds a list of items with one row layout. Subclasses
 * implement only the three-argument onBindViewHolder, which receives the item already looked up by
 * position. Clicks go to the optional SmartViewHolder.OnItemClickListener.
 */
package com.jalvivan.photoshopgrail.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jalvivan.photoshopgrail.utils.SmartViewHolder;

import java.util.List;

/**
 * 通用列表适配器：子类只需绑定数据
 */
public abstract class MyAdapter<T> extends RecyclerView.Adapter<MyHolder> {
    /**
     * Kept by reference: changes made to the caller's list show only after the matching notify
     * call.
     */
    private final List<T> mList;
    private final int mLayoutId;
    private SmartViewHolder.OnItemClickListener mListener;

    public MyAdapter(List<T> list, int layoutId) {
        mList = list;
        mLayoutId = layoutId;
    }

    public void setOnItemClickListener(SmartViewHolder.OnItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyHolder holder = new MyHolder(LayoutInflater.from(parent.getContext()).inflate(mLayoutId, parent, false));
        // Set once per holder, and both the listener and the position are read at click time. A
        // listener set after the holders exist still fires, and a moved row reports its current
        // position. getAdapterPosition gives RecyclerView.NO_POSITION (-1) for a row that is being
        // removed.
        holder.itemView.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onItemClick(v, holder.getAdapterPosition());
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        onBindViewHolder(holder, mList.get(position), position);
    }

    protected abstract void onBindViewHolder(MyHolder holder, T item, int position);

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
