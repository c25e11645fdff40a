package com.ralrobex.clean.filemanager.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import com.ralrobex.filemanager.AppContext;
import com.ralrobex.filemanager.bean.entity.ApkInfo;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Locale;

/**
 * File helpers of the file manager: delete, name parts, sizes, listing, moving and opening.
 */
public class FileUtil {

    private static final String[] ARCHIVES = {"zip"};

    /** Deletes a file, or a folder with all it holds. */
    public static boolean deleteFile(String path) {
        return delete(new File(path));
    }

    public static boolean delete(String path) {
        return delete(new File(path));
    }

    private static boolean delete(File file) {
        File[] children = file.isDirectory() ? file.listFiles() : null;
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        return file.delete();
    }

    /** 1536 gives "1.50 KB". */
    public static String formatSize(long size) {
        if (size <= 0) {
            return "0 B";
        }
        String[] units = {"B", "KB", "MB", "GB", "TB"};
        int group = Math.min(units.length - 1, (int) (Math.log10(size) / Math.log10(1024)));
        return new DecimalFormat("#,##0.##").format(size / Math.pow(1024, group)) + " " + units[group];
    }

    public static String getFileName(String path) {
        return path.substring(path.lastIndexOf(File.separatorChar) + 1);
    }

    /** The lower-case text after the last dot, or "" when there is none. */
    public static String getExtension(String name) {
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.ROOT);
    }

    public static String getMimeType(File file) {
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(getExtension(file.getName()));
        return type == null ? "*/*" : type;
    }

    /** Opens the file in the app that views its type. */
    public static void openFile(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(file), getMimeType(file));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /** Archives are opened by extracting them into a folder. */
    public static boolean opensAsFolder(File file) {
        String ext = getExtension(file.getName());
        for (String archive : ARCHIVES) {
            if (archive.equals(ext)) {
                return file.isFile();
            }
        }
        return false;
    }

    /** A search result that is shown as a folder (an archive, to be extracted). */
    public static boolean shouldShowInFolder(File file) {
        return opensAsFolder(file);
    }

    /** The paths of the folder's entries, or null when it can't be read. */
    public static ArrayList<String> listFiles(String path, Context context) {
        File[] files = path == null ? null : new File(path).listFiles();
        if (files == null) {
            return null;
        }
        ArrayList<String> paths = new ArrayList<>();
        for (File file : files) {
            paths.add(file.getPath());
        }
        return paths;
    }

    /** Renames in place, falling back to copy and delete across storages. */
    public static boolean moveFile(File source, File target, Context context) {
        if (source.renameTo(target)) {
            return true;
        }
        return com.blankj.utilcode.util.FileUtils.copy(source, target) && delete(source);
    }

    /** Renames the file at path to newName in the same folder. */
    public static boolean renameFile(String path, String newName) {
        File file = new File(path);
        return file.exists() && file.renameTo(new File(file.getParentFile(), newName));
    }

    /** Package name and version of an APK file, or null when it isn't one. */
    public static ApkInfo getApkInfo(String path) {
        PackageManager pm = AppContext.getApplication().getPackageManager();
        PackageInfo info = pm.getPackageArchiveInfo(path, 0);
        if (info == null) {
            return null;
        }
        return new ApkInfo(info.packageName, info.versionCode, info.versionName);
    }
}
