/*
 * Collects each media category's entries (file paths, or Music entries for music) and their total
 * size in bytes into live-data fields for a screen to observe. A shared CategoryManager supplies
 * one stream per category, and every emission is summed and written into that category's pair of
 * list and size fields. getAllData subscribes to all six categories and keeps those subscriptions
 * itself. getData subscribes only to the category named by categoryType and returns that
 * subscription to its caller. The init block must run before either method because it assigns the
 * manager and every lateinit field.
 */
package com.evernote.android.category

import com.ralrobex.clean.filemanager.util.SortUtil
import com.ralrobex.filemanager.bean.Music
import com.ralrobex.filemanager.manager.CategoryManager
import com.core.base.BaseLiveData
import com.core.base.BaseViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.io.File

/**
 * categoryType chooses the branch in getData and is compared with fixed, case-sensitive strings
 * such as "APK"; any other value subscribes to nothing.
 */
class CategoryViewModel(val categoryType: String) : BaseViewModel() {

    private lateinit var categoryManager: CategoryManager

    // Subscriptions made by getAllData; each call replaces the previous ones, and clearing the
    // view model ends them.
    private val allDataDisposables = CompositeDisposable()

    /**
     * Unlike the other lists, this one holds Music entries, and its total comes from each entry's
     * own size rather than from files on disk.
     */
    lateinit var musicList: BaseLiveData<ArrayList<Music>>
    lateinit var musicSize: BaseLiveData<Long>

    lateinit var videoList: BaseLiveData<List<String>>
    lateinit var videoSize: BaseLiveData<Long>

    lateinit var pictureList: BaseLiveData<List<String>>
    lateinit var pictureSize: BaseLiveData<Long>

    lateinit var apkList: BaseLiveData<List<String>>
    lateinit var apkSize: BaseLiveData<Long>

    lateinit var docList: BaseLiveData<List<String>>
    lateinit var docSize: BaseLiveData<Long>

    lateinit var bigFileList: BaseLiveData<List<String>>
    lateinit var bigSize: BaseLiveData<Long>

    /**
     * getData copies the APK, DOC, VIDEO, PICTURE or BIG_FILE results into this pair, so one
     * screen can observe a single list and size whatever the category.
     */
    lateinit var currentFileList: BaseLiveData<List<String>>
    lateinit var currentSize: BaseLiveData<Long>

    init {
        // Runs at construction, so each lateinit field is set before getAllData or getData reads
        // it; reading one earlier would throw UninitializedPropertyAccessException.
        init()
    }

    fun getAllData() {
        // Clearing first disposes of the earlier subscriptions, so a second call doesn't leave two
        // subscribers writing into the same fields.
        allDataDisposables.clear()
        allDataDisposables.add(categoryManager.observeMusic()
                .subscribe { t ->
                    var size = 0L
                    for (music in t) {
                        // The total starts at 0L, so an empty list yields 0; entries with sizes
                        // 1200 and 800 give 2000.
                        size += music.size
                    }
                    // The size is set before the list, so an observer that reacts to the list
                    // finds the matching total already stored.
                    musicSize.setValue(size)
                    musicList.setValue(t)
                })

        allDataDisposables.add(categoryManager.observeVideos()
                .subscribe { t ->
                    var size = 0L
                    for (video in t) {
                        // File.length() returns 0 for a path that no longer exists, so a stale
                        // path adds nothing to the total instead of failing.
                        size += File(video).length()
                    }
                    videoSize.setValue(size)
                    videoList.setValue(t)
                })

        allDataDisposables.add(categoryManager
                .observePicturePaths()
                .subscribe { t ->
                    var size = 0L
                    for (picture in t) {
                        size += File(picture).length()
                    }
                    pictureSize.setValue(size)
                    pictureList.setValue(t)
                })

        allDataDisposables.add(categoryManager.observeApkPaths()
                .subscribe { t ->
                    var size = 0L
                    for (apk in t) {
                        size += File(apk).length()
                    }
                    apkSize.setValue(size)
                    apkList.setValue(t)
                })

        allDataDisposables.add(categoryManager.observeDocPaths().subscribe { t ->
            var size = 0L
            for (doc in t) {
                size += File(doc).length()
            }
            docSize.setValue(size)
            docList.setValue(t)
        })

        allDataDisposables.add(categoryManager.observeBigFilePaths().subscribe { t ->
            var size = 0L
            for (bigFile in t) {
                size += File(bigFile).length()
            }
            bigSize.setValue(size)
            bigFileList.setValue(t)
        })
    }

    /**
     * The caller owns the returned subscription and must dispose of it: it is not added to
     * allDataDisposables, so onCleared doesn't end it.
     */
    fun getData(): Disposable {
        return when (categoryType) {
            "APK" -> {
                categoryManager.observeApkPaths()
                        .subscribe { t ->
                            var size = 0L
                            for (apk in t) {
                                size += File(apk).length()
                            }
                            apkSize.setValue(size)
                            apkList.setValue(t)
                            // Also fills the shared current pair so a single-category screen can
                            // show these values.
                            currentSize.setValue(size)
                            currentFileList.setValue(t)
                        }
            }
            "DOC" -> {
                categoryManager.observeDocPaths().subscribe { t ->
                    var size = 0L
                    for (doc in t) {
                        size += File(doc).length()
                    }
                    docSize.setValue(size)
                    docList.setValue(t)
                    currentSize.setValue(size)
                    currentFileList.setValue(t)
                }
            }
            "MUSIC" -> {
                categoryManager.observeMusic()
                        .subscribe { t ->
                            var size = 0L
                            for (music in t) {
                                size += music.size
                            }
                            musicSize.setValue(size)
                            musicList.setValue(t)
                        }
            }
            "VIDEO" -> {
                categoryManager.observeVideos()
                        .subscribe { t ->
                            var size = 0L
                            for (video in t) {
                                size += File(video).length()
                            }
                            videoSize.setValue(size)
                            videoList.setValue(t)
                            currentSize.setValue(size)
                            currentFileList.setValue(t)
                        }
            }
            "PICTURE" -> {
                categoryManager.observePicturePaths().subscribe { t ->
                    var size = 0L
                    for (picture in t) {
                        size += File(picture).length()
                    }
                    pictureSize.setValue(size)
                    pictureList.setValue(t)
                    currentSize.setValue(size)
                    currentFileList.setValue(t)
                }
            }
            "BIG_FILE" -> {
                // Big files are listed largest first
                categoryManager.setSortMethod(SortUtil.SortMethod.SIZE)
                // The sort method is set on the manager before subscribing, so the first emission
                // this subscription receives already follows it.
                categoryManager.observeBigFilePaths().subscribe { t ->
                    var size = 0L
                    for (bigFile in t) {
                        size += File(bigFile).length()
                    }
                    bigSize.setValue(size)
                    bigFileList.setValue(t)
                    currentSize.setValue(size)
                    currentFileList.setValue(t)
                }
            }
            else -> {
                // Returning an empty CompositeDisposable lets callers dispose of the result the
                // same way in every case; disposing of it does nothing.
                CompositeDisposable()
            }
        }

    }

    fun init() {
        // init is public, so calling it again replaces every live-data object, and observers
        // attached to the old objects stop receiving updates.
        categoryManager = CategoryManager.getInstance()

        musicList = BaseLiveData()
        musicSize = BaseLiveData()

        videoList = BaseLiveData()
        videoSize = BaseLiveData()

        pictureList = BaseLiveData()
        pictureSize = BaseLiveData()

        apkList = BaseLiveData()
        apkSize = BaseLiveData()

        docList = BaseLiveData()
        docSize = BaseLiveData()

        bigFileList = BaseLiveData()
        bigSize = BaseLiveData()

        currentFileList = BaseLiveData()
        currentSize = BaseLiveData()
    }

    override fun onCleared() {
        // This ends only the getAllData subscriptions; any subscription returned by getData stays
        // with its caller.
        allDataDisposables.clear()
    }
}
