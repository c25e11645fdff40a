// Stand-in for the maker's core library: a RecyclerView holder that binds one item of BaseAdapter.
package com.alpha.core.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {
    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bindData(Context context, RecyclerView.ViewHolder viewHolder, T data, int position);
}
