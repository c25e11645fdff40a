/*
 * Acts as a single entry point over the category managers and the database: its constructor
 * initializes each manager singleton and DataManager, then keeps their instances in fields. Its
 * observe methods fall into two groups. The Cached ones, and observeDocs, read stored results from
 * DataManager under fixed keys such as "apk" or "doc"; the others run live queries with the
 * current sortMethod. refreshCache joins the two by running the live queries and saving their
 * results under the same keys, so the cached reads return what the last refresh stored.
 */
package com.ralrobex.filemanager.manager;

import android.content.Context;

import com.blankj.utilcode.util.AppUtils;
import com.ralrobex.clean.filemanager.util.SortUtil;
import com.ralrobex.filemanager.AppContext;
import com.ralrobex.filemanager.bean.AppProcessInfo;
import com.ralrobex.filemanager.bean.ImageFolder;
import com.ralrobex.filemanager.bean.Music;
import com.ralrobex.filemanager.sqlite.DataManager;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class CategoryManager {

    public String tag = CategoryManager.class.getSimpleName();
    public static CategoryManager instance;
    /**
     * Starts as DATE. Each live observe method passes the value current when it is called, so
     * setSortMethod affects only Observables created afterwards.
     */
    public SortUtil.SortMethod sortMethod = SortUtil.SortMethod.DATE;

    public MusicManager musicManager;
    public VideoManager videoManager;
    public PictureManager pictureManager;
    public ApkManager apkManager;
    public DocManager docManager;
    public ZipManager zipManager;
    public MemoryManager memoryManager;
    public ProcessManager processManager ;
    public DataManager dataManager;
    public BigFileManager bigFileManager;

    /**
     * Only the first call builds the instance, and with it every sub-manager; later calls do
     * nothing.
     */
    public static void init(Context context){
        if(instance == null){
            instance = new CategoryManager(context);
        }
    }

    public static CategoryManager getInstance(){
        if(instance == null)
            throw new IllegalStateException("You must be init CategoryManager first");
        return instance;
    }

    /**
     * CleanManager.init runs first, and loading that class installs its global RxJava error
     * handler before any subscription made here can fail. All init calls must come before the
     * getInstance and get calls below; ApkManager and BigFileManager, for example, throw when init
     * has not run. DataManager is given the installed app's version code.
     */
    public CategoryManager(Context context) {
        //初始化配置管理器
        CleanManager.init( context);
        ScanManager.init( context);

        ApkManager.init( context);
        MusicManager.init( context);
        VideoManager.init( context);
        PictureManager.init( context);
        ApkManager.init( context);
        DocManager.init( context);
        ZipManager.init( context);
        MemoryManager.init( context);
        ProcessManager.init( context);
        BigFileManager.init( context);

        //init data base
        DataManager.init(context, AppUtils.getAppVersionCode(AppContext.getApplication().getPackageName()));

        //获取各个管理器
        musicManager = MusicManager.getInstance();
        videoManager = VideoManager.get();
        pictureManager = PictureManager.getInstance();
        apkManager = ApkManager.getInstance();
        docManager = DocManager.getInstance();
        zipManager = ZipManager.getInstance();
        memoryManager = MemoryManager.getInstance();
        processManager = ProcessManager.get();
        dataManager = DataManager.getInstance();
        bigFileManager = BigFileManager.getInstance();
    }


    /**
     * Returns this so a sort change can be chained straight into an observe call, e.g.
     * setSortMethod(m).observeZips().
     */
    public CategoryManager setSortMethod(SortUtil.SortMethod sortMethod){
        this.sortMethod = sortMethod;
        return  this;
    }

    public SortUtil.SortMethod getSortMethod(){
        return sortMethod;
    }

    /**
     * Reads from the database rather than MediaStore; the "apk" key must match the one
     * refreshCache saves under.
     */
    public Observable<ArrayList<String>> observeCachedApks(){
        return dataManager.queryPathsAsync("apk");
    }

    public Observable<Long> observeAvailableMemory() {
        return memoryManager.observeAvailableMemory();
    }

    public Observable<ArrayList<String>> observeCachedZips() {
        return dataManager.queryPathsAsync("zip");
    }

    public Observable<ArrayList<String>> observeCachedVideos() {
        return dataManager.queryPathsAsync("video");
    }

    public Observable<ArrayList<ImageFolder>> observeCachedPictureFolders() {
        return dataManager.queryImageFoldersAsync();
    }

    /**
     * Although "Cached" is not in its name, this reads the stored "doc" list; observeDocPaths is
     * the live query.
     */
    public Observable<ArrayList<String>> observeDocs(){
        return dataManager.queryPathsAsync("doc");
    }

    public Observable<ArrayList<Music>> observeCachedMusic() {
        return dataManager.queryMusicAsync();
    }

    /**
     * Live query: ApkManager runs it on Schedulers.io(), delivers on the main thread and also
     * replaces its stored apkPaths.
     */
    public Observable<List<String>> observeApkPaths(){
        return apkManager.observeApks(sortMethod);
    }

    public Observable<List<String>> observeVideos() {
        return videoManager.queryVideosAsync(sortMethod);
    }

    public Observable<ArrayList<String>> observePicturePaths() {
        return pictureManager.observeImagePaths(sortMethod);
    }

    public Observable<ArrayList<ImageFolder>> observePictureFolders() {
        return pictureManager.observeFolders(sortMethod);
    }

    public Observable<List<String>> observeDocPaths() {
        return docManager.queryDocsAsync(sortMethod);
    }

    public Observable<List<String>> observeZips() {
        return zipManager.queryZipsAsync(sortMethod);
    }

    public Observable<ArrayList<Music>> observeMusic(){ return musicManager.observeMusic(sortMethod);}

    /**
     * Uses BigFileManager's size threshold, 200 MiB by default, with the current sort method.
     */
    public Observable<List<String>> observeBigFilePaths() {
        return bigFileManager.observeBigFiles(sortMethod);
    }

    public Observable<Long> observeMemoryTotal() {
        return memoryManager.observeTotalMemory();
    }

    public Observable<List<AppProcessInfo>> observeProcesses(){
        return processManager.queryProcessesAsync();
    }

    /**
     * All three process calls delegate to ProcessManager; this one covers every process, while
     * cleanProcesses and cleanProcess limit the release to the given package names.
     */
    public Observable<Long> observeProcessMemory() {
        return processManager.releaseAllMemoryAsync();
    }

    public Observable<Long> cleanProcesses(Set<String> pkgs){
        return processManager.releaseProcessesMemoryAsync(pkgs);
    }

    public Observable<Long> cleanProcess(String pkg){
        return processManager.releaseProcessMemoryAsync(pkg);
    }

    /**
     * Starts six independent queries and saves each result as it arrives, on Schedulers.io().
     * Completion order is not fixed. No Disposable is kept, so the queries cannot be cancelled. No
     * error consumer is given, so failures go to the global handler CleanManager sets when its
     * class loads. Big files and single picture paths are not cached here.
     */
    public void refreshCache(){
        // observeOn(Schedulers.io()) moves each save off the main thread even where the live query
        // delivers there, as the apk query does.
        observeMusic().observeOn(Schedulers.io()).subscribe(new Consumer<ArrayList<Music>>() {
            @Override
            public void accept(ArrayList<Music> musicList) throws Exception {
                dataManager.saveMusic(musicList);
            }
        });

        observeVideos().observeOn(Schedulers.io()).subscribe(new Consumer<List<String>>() {
            @Override
            public void accept(List<String> videoPaths) throws Exception {
                // Each savePaths key pairs with one cached read: "video", "doc", "zip" and "apk";
                // renaming one side alone would make the read look under a different key.
                dataManager.savePaths("video",videoPaths);
            }
        });

        observePictureFolders().observeOn(Schedulers.io()).subscribe(new Consumer<ArrayList<ImageFolder>>() {
            @Override
            public void accept(ArrayList<ImageFolder> imageFolders) throws Exception {
                // Picture folders and music go through their own DataManager methods rather than
                // savePaths, matching observeCachedPictureFolders and observeCachedMusic.
                dataManager.saveImageFolders(imageFolders);
            }
        });

        observeDocPaths().observeOn(Schedulers.io()).subscribe(new Consumer<List<String>>() {
            @Override
            public void accept(List<String> docPaths) throws Exception {
                dataManager.savePaths("doc",docPaths);
            }
        });

        observeZips().observeOn(Schedulers.io()).subscribe(new Consumer<List<String>>() {
            @Override
            public void accept(List<String> zipPaths) throws Exception {
                dataManager.savePaths("zip",zipPaths);
            }
        });

        observeApkPaths().observeOn(Schedulers.io()).subscribe(new Consumer<List<String>>() {
            @Override
            public void accept(List<String> apkPaths) throws Exception {
                dataManager.savePaths("apk",apkPaths);
            }
        });
    }

    /**
     * Passes the directory, extensions and recursion flag straight to PictureManager.observeFiles
     * and ignores sortMethod.
     */
    public Observable<List<String>> searchPictures(String path,String[]extensions,boolean recursion){
        return pictureManager.observeFiles(path,extensions,recursion);
    }
}
