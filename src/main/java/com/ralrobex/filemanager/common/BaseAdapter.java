package com.ralrobex.filemanager.common;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evernote.android.category.picture.EditMode;
import com.ralrobex.clean.filemanager.util.RxBus.RxBus;
import com.ralrobex.filemanager.R;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter of the file lists: one row layout, the items in data, a click listener,
 * and the multi-choice of the rows (a long press starts it, taps then toggle rows; EditMode is
 * posted when it starts and ends).
 */
public abstract class BaseAdapter<T, VH extends BaseViewHolder> extends RecyclerView.Adapter<VH> {

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(int position);

        void onMultipeChoiceStart();

        void onMultipeChoice(List<String> items);

        void onMultipeChoiceCancel();
    }

    public Context context;
    /** The context of the list's rows, set when the first row is made. */
    public Context itemContext;
    public List<T> data;
    public final int layoutId;
    public OnRecyclerViewItemClickListener listener;
    public boolean multipleChoiceMode;
    public final SparseBooleanArray checkedPositions = new SparseBooleanArray();

    public BaseAdapter(int layoutId) {
        this.layoutId = layoutId;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        itemContext = parent.getContext();
        return (VH) new BaseViewHolder(LayoutInflater.from(itemContext).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        convert(holder, data.get(position));
    }

    public abstract void convert(VH holder, T item);

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public void setData(List<T> data) {
        this.data = data;
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    /** The path an item stands for. */
    public String pathOf(T item) {
        return String.valueOf(item);
    }

    public boolean isMultiChoice() {
        return multipleChoiceMode;
    }

    public void setMultiChoice(boolean multiChoice) {
        multipleChoiceMode = multiChoice;
    }

    public List<String> getCheckedPaths() {
        List<String> paths = new ArrayList<>();
        for (int i = 0; i < checkedPositions.size(); i++) {
            if (checkedPositions.keyAt(i) < getItemCount()) {
                paths.add(pathOf(getItem(checkedPositions.keyAt(i))));
            }
        }
        return paths;
    }

    public void checkAll() {
        for (int i = 0; i < getItemCount(); i++) {
            checkedPositions.put(i, true);
        }
        if (listener != null) {
            listener.onMultipeChoice(getCheckedPaths());
        }
        RxBus.getInstance().post(new EditMode(true));
        notifyDataSetChanged();
    }

    public void uncheckAll() {
        checkedPositions.clear();
        multipleChoiceMode = false;
        notifyDataSetChanged();
        RxBus.getInstance().post(new EditMode(false));
    }

    /** Shows the row's check box and handles its taps and long presses. */
    public void bindChoice(final BaseViewHolder holder, final int position) {
        holder.setVisibilityMode(R.id.iv_check, multipleChoiceMode ? View.VISIBLE : View.GONE);
        holder.setCheckedBox(R.id.iv_check, checkedPositions.get(position, false));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (multipleChoiceMode) {
                    toggleChecked(position);
                } else if (listener != null) {
                    listener.onItemClick(position);
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!multipleChoiceMode) {
                    multipleChoiceMode = true;
                    if (listener != null) {
                        listener.onMultipeChoiceStart();
                    }
                    RxBus.getInstance().post(new EditMode(true));
                }
                toggleChecked(position);
                return true;
            }
        });
    }

    public void toggleChecked(int position) {
        if (checkedPositions.get(position, false)) {
            checkedPositions.delete(position);
        } else {
            checkedPositions.put(position, true);
        }
        if (checkedPositions.size() == 0) {
            multipleChoiceMode = false;
            if (listener != null) {
                listener.onMultipeChoiceCancel();
            }
            RxBus.getInstance().post(new EditMode(false));
        } else if (listener != null) {
            listener.onMultipeChoice(getCheckedPaths());
        }
        notifyDataSetChanged();
    }
}
