package com.ralrobex.filemanager.preview;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Sorts a file into a kind by its extension (case ignored): "a.APK" is an APK, "x.tar.gz" an
 * archive, a file without an extension is none of them.
 */
public class MimeTypes {
    private static final Set<String> ARCHIVE = set("zip", "rar", "7z", "tar", "gz", "tgz", "bz2", "xz", "jar");
    private static final Set<String> DOCUMENT = set("txt", "pdf", "doc", "docx", "xls", "xlsx", "ppt", "pptx",
            "rtf", "wps", "odt", "ods", "odp", "csv", "epub");
    private static final Set<String> LOG = set("log");
    private static final Set<String> TEMP = set("tmp", "temp");
    private static final Set<String> IMAGE = set("jpg", "jpeg", "png", "gif", "bmp", "webp", "heic");
    private static final Set<String> AUDIO = set("mp3", "wav", "aac", "m4a", "ogg", "flac", "amr", "wma", "mid");
    private static final Set<String> VIDEO = set("mp4", "3gp", "mkv", "avi", "mov", "flv", "wmv", "webm", "m4v", "rmvb");

    private static Set<String> set(String... extensions) {
        return new HashSet<>(Arrays.asList(extensions));
    }

    private static String extension(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.US);
    }

    public static boolean isApk(File file) {
        return "apk".equals(extension(file));
    }

    public static boolean isArchive(File file) {
        return ARCHIVE.contains(extension(file));
    }

    public static boolean isDocument(File file) {
        return DOCUMENT.contains(extension(file));
    }

    public static boolean isLog(File file) {
        return LOG.contains(extension(file));
    }

    public static boolean isTemp(File file) {
        return TEMP.contains(extension(file));
    }

    public static boolean isImage(File file) {
        return IMAGE.contains(extension(file));
    }

    public static boolean isAudio(File file) {
        return AUDIO.contains(extension(file));
    }

    public static boolean isVideo(File file) {
        return VIDEO.contains(extension(file));
    }
}
