/*
 * Empty view model for WebActivity; all behaviour comes from BaseViewModel.
 */
package com.ralrobex.filemanager.web;

import com.core.base.BaseViewModel;

public class WebActivityViewModel extends BaseViewModel {

}
