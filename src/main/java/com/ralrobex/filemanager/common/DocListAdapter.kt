/*
 * Binds a list of file path strings to rows that show the name, the size or child count, the
 * modified time and a check box, and tracks a multi-select edit mode. Selections live in a
 * SparseBooleanArray keyed by adapter position, so they describe positions rather than files and
 * only match the data they were made on. loadPath stores a directory, then lists and sorts it;
 * reloadFiles repeats this for the stored path. Row clicks, check box clicks and long clicks
 * toggle selections, switch editMode, call the listener and post EditMode events on RxBus.
 */
package com.ralrobex.filemanager.common

import android.content.Context
import android.util.SparseBooleanArray
import android.view.View
import android.widget.ImageView

import com.base.clog.Logger
import com.ralrobex.clean.filemanager.util.FileUtil
import com.ralrobex.clean.filemanager.util.RxBus.RxBus
import com.ralrobex.clean.filemanager.util.Settings
import com.ralrobex.clean.filemanager.util.SortUtils
import com.ralrobex.filemanager.R
import com.ralrobex.filemanager.widget.preview.IconPreview
import com.evernote.android.category.picture.EditMode

import java.io.File
import java.text.DateFormat
import java.util.Locale

class DocListAdapter(context: Context) : BaseAdapter<String, BaseViewHolder>(R.layout.item_browserlist) {

    /**
     * Null until loadPath is called; reloadFiles passes it on as it is.
     */
    private var currentPath: String? = null
    /**
     * Short date and short time style in the default locale, replaceable through setDateFormat; it
     * formats each row's modified time.
     */
    private var dateFormat = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT, Locale.getDefault())

    /**
     * Assigned only by setOnEditMode; calling getOnEditMode before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var onEditMode: (Boolean) -> Unit

    init {
        this.context = context
    }

    override fun setData(data: List<String>) {
        this.data = data
        notifyDataSetChanged()
    }

    fun getDateFormat() = dateFormat

    fun getOnEditMode() = onEditMode

    /**
     * Keys are positions mapped to true. Unchecked positions are deleted rather than set to false,
     * so size() equals the number of checked rows.
     */
    private val selections = SparseBooleanArray()

    /**
     * Maps each checked position back to its path through getItem, in ascending position order
     * because SparseBooleanArray keeps its keys sorted. Example: checking positions 2 then 0
     * yields the paths of items 0 and 2, in that order.
     */
    fun getSelectedPaths(): List<String> {
        val keyList = ArrayList<Int>(selections.size())
        for (i in 0 until selections.size()) {
            keyList.add(selections.keyAt(i))
        }
        return ArrayList<String>().also { array ->
            keyList.forEach {
                array.add(getItem(it))
            }
        }
    }

    fun getSelectedCount() = selections.size()

    /**
     * Returns the same ascending positions as getSelectedPaths, without the path lookup.
     */
    fun getSelectedPositions(): List<Int> {
        val keyList = ArrayList<Int>(selections.size())
        for (i in 0 until selections.size()) {
            keyList.add(selections.keyAt(i))
        }
        return keyList
    }

    private var editMode = false

    fun isEditMode() = editMode

    /**
     * Lists currentPath again and sorts the result in place when the listing is non-null; existing
     * selections are left as they are.
     */
    fun reloadFiles() {
        data = FileUtil.listFiles(currentPath, context)
        data?.let {
            SortUtils.sort(it, currentPath)
        }
        notifyDataSetChanged()
    }

    /**
     * Marks positions 0 until itemCount, so with 5 rows the map holds 0 to 4. It then enters edit
     * mode and reports every path to the listener. Unlike the row handlers, it posts no EditMode
     * event.
     */
    fun selectAll() {
        for (i in 0 until itemCount) {
            selections.put(i, true)
        }
        editMode = true
        listener.onMultipeChoice(getSelectedPaths())
        notifyDataSetChanged()
    }

    /**
     * Only changes the flag; callers post EditMode and notify the listener themselves.
     */
    fun setEditMode(editMode: Boolean) {
        this.editMode = editMode
    }

    /**
     * Redraws only the toggled row, so handlers that also change editMode follow it with
     * notifyDataSetChanged to update every row's expand icon.
     */
    fun toggleSelection(position: Int) {
        if (selections.get(position, false)) {
            selections.delete(position)
        } else {
            selections.put(position, true)
        }
        notifyItemChanged(position)
    }

    fun setOnEditMode(onEditMode: ((Boolean) -> Unit)) {
        this.onEditMode = onEditMode
    }

    /**
     * Always posts EditMode(false), whatever the previous mode, so it also fires when nothing was
     * selected.
     */
    fun clearSelection() {
        selections.clear()
        notifyDataSetChanged()
        editMode = false
        RxBus.getInstance().post(EditMode(editMode))
    }

    fun setDateFormat(dateFormat: DateFormat) {
        this.dateFormat = dateFormat
    }

    override fun convert(holder: BaseViewHolder, path: String) {
        val file = File(path)
        // Any positive setting shows the date view; zero or below hides it.
        if (Settings.getShowDate() > 0) {
            holder.setVisibilityMode(R.id.dateview, View.VISIBLE)
        } else {
            holder.setVisibilityMode(R.id.dateview, View.GONE)
        }
        IconPreview.loadIcon(file, holder.getView(R.id.row_image) as ImageView)
        // Files show their size in bytes. Directories show how many entries FileUtil lists in
        // them, counted as 0 when the listing is null.
        if (!file.isDirectory) {
            holder.setVisibilityMode(R.id.iv_expand, View.GONE)
            holder.setText(R.id.bottom_view, FileUtil.formatSize(file.length()))
        } else {
            // The expand arrow shows only outside edit mode, which matches the row click: it opens
            // an item only outside edit mode.
            if (editMode) holder.setVisibilityMode(R.id.iv_expand, View.GONE) else holder.setVisibilityMode(R.id.iv_expand, View.VISIBLE)
            // Every directory row is listed during binding, so binding cost grows with the number
            // of children.
            val files = FileUtil.listFiles(file.path, context)
            holder.setText(R.id.bottom_view, (files?.size ?: 0).toString() + itemContext.getString(R.string.files))
        }
        holder.setText(R.id.top_view, file.name)
            .setText(R.id.dateview, dateFormat.format(file.lastModified()))
        // The position is captured at bind time and used by all three listeners below; the full
        // notify after each toggle rebinds the rows so the captured values stay current.
        val position = holder.layoutPosition
        if (selections.get(position, false)) {
            holder.setCheckedBox(R.id.iv_check, true)
        } else {
            holder.setCheckedBox(R.id.iv_check, false)
        }
        // In edit mode a tap toggles the row. When the count drops to 0, for example by unchecking
        // the only checked row, the adapter leaves edit mode, reports cancel and posts
        // EditMode(false). Outside edit mode the tap goes to onItemClick instead.
        holder.itemView.setOnClickListener {
            if (isEditMode()) {
                toggleSelection(position)
                if (getSelectedCount() <= 0) {
                    setEditMode(false)
                    clearSelection()
                    listener.onMultipeChoiceCancel()
                    RxBus.getInstance().post(EditMode(isEditMode()))
                }
                notifyDataSetChanged()
            } else {
                listener.onItemClick(position)
            }
        }
        // Example: when the count goes from 0 to 1, the adapter enters edit mode and reports
        // start. When it goes from 1 to 0, it leaves edit mode and reports cancel. Other counts
        // change nothing but the row.
        holder.getView(R.id.iv_check).setOnClickListener {
            toggleSelection(position)
            if (getSelectedCount() > 0) {
                if (isEditMode().not()) {
                    setEditMode(true)
                    listener.onMultipeChoiceStart()
                    RxBus.getInstance().post(EditMode(isEditMode()))
                }
            } else {
                setEditMode(false)
                listener.onMultipeChoiceCancel()
                RxBus.getInstance().post(EditMode(isEditMode()))
            }
            notifyDataSetChanged()
        }
        // Makes the same transitions as the check box, then also reports the current checked
        // paths; returning true consumes the long press, so no click follows it.
        holder.itemView.setOnLongClickListener {
            toggleSelection(position)
            if (getSelectedCount() > 0) {
                if (isEditMode().not()) {
                    setEditMode(true)
                    listener.onMultipeChoiceStart()
                    RxBus.getInstance().post(EditMode(isEditMode()))
                }
            } else {
                setEditMode(false)
                listener.onMultipeChoiceCancel()
                RxBus.getInstance().post(EditMode(isEditMode()))
            }
            listener.onMultipeChoice(getSelectedPaths())
            notifyDataSetChanged()
            return@setOnLongClickListener true
        }
    }

    /**
     * Stores the directory for later reloadFiles calls, then lists and sorts it; existing
     * selections are not cleared.
     */
    fun loadPath(path: String) {
        currentPath = path
        Logger.log("aaa", path)
        data = FileUtil.listFiles(path, context)
        data?.let {
            SortUtils.sort(it, path)
        }
        notifyDataSetChanged()
    }
}
