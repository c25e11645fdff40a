/*
 * Shows the fragment_call layout as a tab page; every lifecycle hook beyond choosing that layout
 * is left empty.
 */
package com.ralrobex.filemanager.tabs.call

import android.view.View
import com.ralrobex.filemanager.R
import com.core.base.BaseFragment

class CallFragment : BaseFragment() {
    override fun layoutId(): Int {
        return R.layout.fragment_call
    }

    override fun initBinding(view: View) {
    }

    override fun initPage() {
    }

    override fun updatePage() {
    }

    override fun initViewModel() {
    }

}
