package com.evernote.android.category.picture;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ralrobex.clean.filemanager.util.RxBus.RxBus;
import com.ralrobex.filemanager.R;
import com.ralrobex.filemanager.event.MultipleCancelEvent;
import com.ralrobex.filemanager.event.MultipleChoiceEvent;
import com.ralrobex.filemanager.widget.gridview.ExpandableGridView;
import com.ralrobex.filemanager.widget.gridview.SimpleExpandableGridAdapter;

import java.io.File;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The photo manager's grid: one group of pictures per day, each picture with a check box. Each
 * change of the selection posts MultipleChoiceEvent (or MultipleCancelEvent when it is empty).
 */
public class PictureAdapter extends SimpleExpandableGridAdapter<String> {

    public final Set<String> checked = new LinkedHashSet<>();

    public PictureAdapter(List<List<String>> groups) {
        super(groups);
    }

    public String getItemPath(int group, int child) {
        return getChildItem(group, child);
    }

    @Override
    public int getColumnsForGroup(int groupPosition) {
        return 4;
    }

    @Override
    public View getGroupHeaderView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(parent.getContext()).inflate(R.layout.item_picture_group, parent, false);
        List<String> group = groups.get(groupPosition);
        String day = DateFormat.getDateInstance().format(new File(group.get(0)).lastModified());
        ((TextView) view.findViewById(R.id.tv_date)).setText(day + " (" + group.size() + ")");
        return view;
    }

    @Override
    public View getChildItemView(int groupPosition, int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(parent.getContext()).inflate(R.layout.item_picture_grid, parent, false);
        final String path = getChildItem(groupPosition, position);
        Glide.with(parent.getContext()).load(new File(path)).into((ImageView) view.findViewById(R.id.iv_picture));
        CheckBox box = view.findViewById(R.id.cb_check);
        box.setOnCheckedChangeListener(null);
        box.setChecked(checked.contains(path));
        box.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!checked.remove(path)) {
                    checked.add(path);
                }
                postSelection();
            }
        });
        return view;
    }

    public void selectAll() {
        for (List<String> group : groups) {
            checked.addAll(group);
        }
        postSelection();
        notifyDataSetChanged();
    }

    public void clearChoices() {
        checked.clear();
        notifyDataSetChanged();
    }

    @Override
    public void removeItem(String item) {
        checked.remove(item);
        super.removeItem(item);
    }

    /** Redraws the rows after a change at the list position. */
    public void refreshItem(ExpandableGridView view, int position) {
        notifyDataSetChanged();
    }

    public void postSelection() {
        if (checked.isEmpty()) {
            RxBus.getInstance().post(new MultipleCancelEvent());
        } else {
            RxBus.getInstance().post(new MultipleChoiceEvent(new ArrayList<>(checked)));
        }
    }
}
