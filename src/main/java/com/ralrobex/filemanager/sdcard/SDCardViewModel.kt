/*
 * Empty view model for the SD card screen that adds nothing to BaseViewModel.
 */
package com.ralrobex.filemanager.sdcard

import com.core.base.BaseViewModel

class SDCardViewModel : BaseViewModel()
