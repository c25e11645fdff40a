/*
 * Runs three scans side by side when startScan is called: an OverScanTask for files, a
 * SysCacheScanTask for system caches, and an asynchronous process query through ProcessManager.
 * Each scan reports found items and its own result to the IScanListener and sets its own finished
 * flag. dispatchIfReady checks the three flags and, once all are true, flattens the results into
 * JunkProcessInfo lists inside junkGroup and reports it with onScanFinished. init must run before
 * getInstance, and ProcessManager.init must run before startScan.
 */
package com.ralrobex.filemanager.manager;

import android.content.Context;
import android.os.AsyncTask;

import com.ralrobex.filemanager.bean.AppProcessInfo;
import com.ralrobex.filemanager.bean.JunkGroup;
import com.ralrobex.filemanager.bean.JunkInfo;
import com.ralrobex.filemanager.bean.JunkProcessInfo;
import com.ralrobex.filemanager.task.OverScanTask;
import com.ralrobex.filemanager.task.SysCacheScanTask;
import com.ralrobex.filemanager.task.callback.IScanCallBack;
import com.ralrobex.filemanager.task.callback.ISysScanCallBack;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;

/**
 * class to provide processes and junks scanning.
 * <p/>
 * This singleton is also responsible to talk back to the clients
 * once the scanning is done or when a new item is found.
 *
 * @see AppProcessInfo
 * @see JunkGroup
 */
public class ScanManager {

    public static ScanManager instance;

    public Context context;

    public ProcessManager processManager;

    /**
     * Each flag is set to true by its scan's result, finish or timeout callback; dispatchIfReady
     * needs all three true before it builds junkGroup.
     */
    public boolean overScanFinished;
    public boolean sysScanFinished;
    public boolean processScanFinished;
    public IScanListener listener;
    public OverScanTask overScanTask;
    public SysCacheScanTask sysCacheScanTask;
    /**
     * The same object is reused for every dispatch, so a listener that kept it from an earlier
     * onScanFinished sees the lists set by later dispatches.
     */
    public JunkGroup junkGroup;

    /**
     * Created empty in the constructor; the scan callbacks replace apkList, logList, tempList,
     * sysCacheList and processList, while residualList, adList, emptyDirList, duplicateList and
     * bigFileList are never assigned in this class and stay empty unless set from outside.
     */
    public ArrayList<JunkInfo> apkList;
    public ArrayList<JunkInfo> logList;
    public ArrayList<JunkInfo> tempList;
    public ArrayList<JunkInfo> bigFileList;
    public ArrayList<JunkInfo> residualList;
    public ArrayList<JunkInfo> adList;
    public ArrayList<JunkInfo> emptyDirList;
    public ArrayList<JunkInfo> duplicateList;
    public ArrayList<JunkInfo> sysCacheList;
    public ArrayList<AppProcessInfo> processList;

    public ScanManager(Context context) {
        // Keeps the application context, so the shared instance does not hold on to whichever
        // component passed the context in.
        this.context = context.getApplicationContext();
        apkList = new ArrayList<>();
        logList = new ArrayList<>();
        tempList = new ArrayList<>();
        bigFileList = new ArrayList<>();
        residualList = new ArrayList<>();
        adList = new ArrayList<>();
        emptyDirList = new ArrayList<>();
        duplicateList = new ArrayList<>();
        sysCacheList = new ArrayList<>();
        processList = new ArrayList<>();
        junkGroup = new JunkGroup();
    }

    public static void init(Context context) {
        if (instance == null) {
            // Checked again inside the lock so two threads passing the first check together create
            // only one instance.
            synchronized (ScanManager.class) {
                if (instance == null) {
                    instance = new ScanManager(context);
                }
            }
        }
    }

    public static ScanManager getInstance() {
        if (instance == null) {
            throw new IllegalStateException("You must be init ScanManager first");
        }
        return instance;
    }

    /**
     * Set listener with current getInstance()
     *
     * @param listener listener to be set
     * @return active getInstance()
     */
    public ScanManager setListener(IScanListener listener) {
        this.listener = listener;
        // Returns the static instance rather than this, so chained calls go to the shared manager.
        return instance;
    }

    /**
     * Start scan junks and processes.
     */
    public void startScan() {
        if (listener != null) {
            listener.onScanStarted();
        }

        // Of the eight lists the over scan result carries, only apkList, logList and tempList are
        // kept; the archive, document, audio, video and image lists are dropped.
        overScanTask = new OverScanTask(new IScanCallBack() {
            @Override
            public void onBegin() {
                overScanFinished = false;
            }

            @Override
            public void onItemFound(JunkInfo junkInfo) {
                if (listener != null) {
                    listener.onOverScanItem(junkInfo);
                }
            }

            @Override
            public void onResult(ArrayList<JunkInfo> apkList,
                                 ArrayList<JunkInfo> archiveList,
                                 ArrayList<JunkInfo> documentList,
                                 ArrayList<JunkInfo> logList,
                                 ArrayList<JunkInfo> tempList,
                                 ArrayList<JunkInfo> audioList,
                                 ArrayList<JunkInfo> videoList,
                                 ArrayList<JunkInfo> imageList) {
                overScanFinished = true;
                ScanManager.this.apkList = apkList;
                ScanManager.this.logList = logList;
                ScanManager.this.tempList = tempList;

                // The result is stored even without a listener, but dispatchIfReady is only called
                // from this branch when a listener is set.
                if (listener != null) {
                    listener.onOverScanFinished(ScanManager.this.apkList,
                            ScanManager.this.logList,
                            ScanManager.this.tempList,
                            ScanManager.this.residualList,
                            ScanManager.this.emptyDirList,
                            ScanManager.this.adList,
                            ScanManager.this.duplicateList,
                            ScanManager.this.bigFileList);
                    dispatchIfReady();
                }
            }

            @Override
            public void onFinish() {
                // Stops whichever of the two AsyncTasks is still running, then marks the file scan
                // done so dispatchIfReady can go ahead once the other two flags are set.
                cancelScans();
                overScanFinished = true;
                dispatchIfReady();
            }

            @Override
            public void onCancel() {

            }
        });

        overScanTask.execute();

        sysCacheScanTask = new SysCacheScanTask(new ISysScanCallBack() {

            @Override
            public void onBegin() {
                sysScanFinished = false;
            }

            @Override
            public void onItemFound(JunkInfo junkInfo) {
                if (listener != null) {
                    listener.onSysCacheItem(junkInfo);
                }
            }

            @Override
            public void onResult(ArrayList<JunkInfo> sysCacheList) {
                sysScanFinished = true;
                ScanManager.this.sysCacheList = sysCacheList;
                if (listener != null) {
                    listener.onSysCacheFinished(sysCacheList);
                    dispatchIfReady();
                }
            }

            @Override
            public void onTimeout() {
                // Same handling as the over scan's onFinish, for the system cache scan.
                cancelScans();
                sysScanFinished = true;
                dispatchIfReady();
            }

            @Override
            public void onCancel() {
            }
        });

        sysCacheScanTask.execute();

        //Scans all application processes.
        processScanFinished = false;
        // ProcessManager.get throws IllegalStateException if ProcessManager.init has not run, and
        // by this point both AsyncTasks have already been started.
        processManager = ProcessManager.get();
        processManager.queryProcessesAsync()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((list)->{
                    processScanFinished = true;
                    // The cast holds because ProcessManager.scanProcesses returns its own
                    // processes ArrayList, so processList shares that list, which the next
                    // scanProcesses call clears and refills.
                    ScanManager.this.processList = (ArrayList<AppProcessInfo>) list;
                    if (null != listener) {
                        listener.onProcessesLoaded(ScanManager.this.processList);
                        dispatchIfReady();
                    }
                });
    }

    /**
     * Dispatch all junks and processes when scanning has done
     */
    private void dispatchIfReady() {
        // Each call that finds all three flags true rebuilds every list and calls onScanFinished
        // again.
        if (overScanFinished && sysScanFinished && processScanFinished) {
            //Construct the returned JunkGroup object.
            //Construct the JunkProcessInfo list
            ArrayList<JunkProcessInfo> junkList = new ArrayList<>();
            for (AppProcessInfo info : processList) {
                JunkProcessInfo process = new JunkProcessInfo(info);
                // Every process entry starts checked, while file items keep the check state of
                // their source JunkInfo.
                process.setCheck(true);
                junkList.add(process);
            }
            junkGroup.setProcessList(junkList);

            // Type codes passed here are 1 for the system cache, 2 for apk, 4 for log, 3 for temp
            // and 5 for big files; buildProcessItems hands that code to every JunkProcessInfo it
            // builds for the list.
            junkGroup.setSysCacheList(buildProcessItems(sysCacheList, 1))
                    .setApkList(buildProcessItems(apkList, 2))
                    .setLogList(buildProcessItems(logList, 4))
                    .setTempList(buildProcessItems(tempList, 3))
                    .setBigFileList(buildProcessItems(bigFileList, 5));

            if (listener != null) {
                listener.onScanFinished(junkGroup);
            }
        }
    }

    /**
     * Convert the children of each JunkInfo to JunkProcessInfo items
     *
     * @param junks  junks to be convert
     * @param type   type of junks
     * @return convert a arraylist of junk process info
     */
    private ArrayList<JunkProcessInfo> buildProcessItems(ArrayList<JunkInfo> junks, int type) {
        ArrayList<JunkProcessInfo> result = new ArrayList<>();
        // Flattens one level: only the children of each JunkInfo become items and the parent
        // itself is not added, so two groups with 3 and 0 children give 3 items, and an empty
        // input gives an empty list.
        for (JunkInfo item : junks) {
            for (int i = 0; i < item.getChildren().size(); ++i) {
                JunkInfo cur = item.getChildren().get(i);
                JunkProcessInfo process = new JunkProcessInfo(cur, type);
                process.setCheck(cur.isCheck());
                result.add(process);
            }
        }
        return result;
    }

    /**
     * Since the context registering these listeners won't be
     * able to receive these events if it's no longer visible,
     * we need to stop all the ongoing tasks when the owner is destroyed
     */
    public void cancelScans() {
        // Only tasks in the RUNNING state are cancelled; a task still PENDING or already FINISHED
        // is left as it is, and cancel(true) also interrupts the worker thread.
        if (overScanTask != null && overScanTask.getStatus() == AsyncTask.Status.RUNNING) {
            overScanTask.cancel(true);
        }

        if (sysCacheScanTask != null && sysCacheScanTask.getStatus() == AsyncTask.Status.RUNNING) {
            sysCacheScanTask.cancel(true);
        }
    }

    /**
     * Listener to handle the scanning events. To set the listener,
     * see {@link ScanManager#setListener(IScanListener)}.
     *
     * @see IScanListener#onScanStarted()
     * @see IScanListener#onProcessesLoaded(ArrayList)
     * @see IScanListener#onOverScanItem(JunkInfo)
     * @see IScanListener#onOverScanFinished(ArrayList, ArrayList, ArrayList, ArrayList, ArrayList, ArrayList, ArrayList, ArrayList)
     * @see IScanListener#onSysCacheItem(JunkInfo)
     * @see IScanListener#onSysCacheFinished(ArrayList)
     * @see IScanListener#onScanFinished(JunkGroup)
     */
    public  interface IScanListener {

        void onScanStarted();

        void onProcessesLoaded(final ArrayList<AppProcessInfo> processList);

        void onOverScanItem(JunkInfo junkInfo);

        /**
         * ScanManager passes emptyDirList in the fifth position, which this signature names
         * cacheList.
         */
        void onOverScanFinished(ArrayList<JunkInfo> apkList, ArrayList<JunkInfo> logList,
                                ArrayList<JunkInfo> tempList, ArrayList<JunkInfo> residualList,
                                ArrayList<JunkInfo> cacheList, ArrayList<JunkInfo> adList,
                                ArrayList<JunkInfo> duplicateList, ArrayList<JunkInfo> bigList);

        void onSysCacheItem(JunkInfo junkInfo);

        void onSysCacheFinished(ArrayList<JunkInfo> junkInfos);

        void onScanFinished(JunkGroup junks);
    }
}
