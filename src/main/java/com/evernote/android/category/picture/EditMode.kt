package com.evernote.android.category.picture

/**
 * 用于保存当前是否为多选状态
 */
open class EditMode(var editMode:Boolean)
