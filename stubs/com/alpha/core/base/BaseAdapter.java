// Stand-in for the maker's core library: a RecyclerView adapter whose items name their type; each type has a
// layout and a holder class (built by its View constructor).
package com.alpha.core.base;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralrobex.clean.filemanager.tab.ItemTypeEntity;

import java.util.List;

public class BaseAdapter<T extends ItemTypeEntity, VH extends BaseViewHolder> extends RecyclerView.Adapter<VH> {
    protected final Context context;
    protected List<T> data;
    private final SparseArray<Integer> layouts = new SparseArray<>();
    private final SparseArray<Class<? extends VH>> holders = new SparseArray<>();

    public BaseAdapter(Context context, List<T> data) {
        this.context = context;
        this.data = data;
    }

    public void addItemType(int type, int layoutId, Class<? extends VH> holderClass) {
        layouts.put(type, layoutId);
        holders.put(type, holderClass);
    }

    public List<T> getData() {
        return data;
    }

    @Override
    public int getItemViewType(int position) {
        return data.get(position).getItemType();
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layouts.get(viewType), parent, false);
        try {
            return holders.get(viewType).getConstructor(View.class).newInstance(view);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no holder for item type " + viewType, e);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@Nullable VH holder, int position) {
        holder.bindData(context, holder, data.get(position), position);
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }
}
