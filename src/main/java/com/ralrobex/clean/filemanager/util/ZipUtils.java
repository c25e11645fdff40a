/*
 * Builds zip archives from files and directory trees, and extracts archives into a target
 * directory, streaming bytes through buffers. zipFiles opens one ZipOutputStream and hands each
 * source to addDirectoryToZip, which recurses, or to addFileToZip. unzip walks the entries of a
 * ZipFile and uses isInsideDir to keep each written file within the target. In zipFiles and unzip,
 * I/O failures are printed rather than thrown, so callers get no signal of success.
 */
package com.ralrobex.clean.filemanager.util;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

/**
 * 压缩文件工具类
 */

public class ZipUtils {
    public static final int BUFFER_SIZE = 8192;

    /**
     * @param srcFiles 源文件路径数组
     * @param zipFile  zip压缩到路径
     */
    public static void zipFiles(String[] srcFiles, String zipFile) {
        ZipOutputStream out = null;
        try {
            out = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(zipFile)));
            for (String srcFile : srcFiles) {
                File file = new File(srcFile);
                if (file.isDirectory()) {
                    // Passing the parent's path length keeps the directory's own name in entry
                    // names: for /sdcard/docs, the file /sdcard/docs/a.txt becomes "/docs/a.txt".
                    addDirectoryToZip(out, file, file.getParent().length());
                } else {
                    addFileToZip(out, file);

                }
            }

        } catch (Exception e) {
            // Any failure stops the remaining sources, leaving a partial archive at zipFile once
            // the stream is closed.
            e.printStackTrace();

        } finally {
            try {
                if (null != out) {
                    out.close();
                }
            } catch (IOException e) {
                // 关闭失败时忽略
            }
        }
    }

    /**
     * 解压缩zip文件到制定项目
     *
     * @param zipFile   zip压缩文件
     * @param unzipPath 解压缩到路径
     */
    public static void unzip(File zipFile, File unzipPath) {
        ZipFile zip = null;
        try {
            zip = new ZipFile(zipFile);
            // The canonical form resolves ".." and symbolic links, so the containment test
            // compares like with like.
            String basePath = unzipPath.getCanonicalPath();
            Enumeration<? extends ZipEntry> entries = zip.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                File file = new File(unzipPath, entry.getName());
                // Entries that resolve outside the target, such as "../x.txt", are skipped
                // silently rather than ending the extraction.
                if (!isInsideDir(basePath, file)) {
                    continue;
                }
                // Creates the parent folders for a file entry; a directory entry only gets its
                // parent created here, and its own folder appears when a file inside it is
                // written.
                file.getParentFile().mkdirs();
                if (!entry.isDirectory()) {
                    //Copy the bytes
                    BufferedInputStream in = new BufferedInputStream(zip.getInputStream(entry));
                    try {
                        int count;
                        byte data[] = new byte[BUFFER_SIZE];
                        FileOutputStream fileOutputStream = new FileOutputStream(file);
                        try {
                            BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(fileOutputStream, BUFFER_SIZE);
                            // Reads at most 1024 bytes per call even though the buffer holds
                            // BUFFER_SIZE, so copies run in 1 KB steps.
                            while ((count = in.read(data, 0, 1024)) != -1) {
                                bufferedOutputStream.write(data, 0, count);
                            }
                            bufferedOutputStream.flush();
                            bufferedOutputStream.close();
                        } finally {
                            fileOutputStream.close();
                        }
                    } finally {
                        in.close();
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (null != zip) {
                try {
                    zip.close();
                } catch (IOException e) {
                    // 关闭失败时忽略
                }
            }
        }
    }

    private static boolean isInsideDir(String basePath, File file) throws IOException {
        String filePath = file.getCanonicalPath();
        // The trailing separator keeps a sibling with a shared prefix from passing: with base
        // /data/out, /data/outside/x is rejected while /data/out/x is accepted.
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        return filePath.equals(basePath) || filePath.startsWith(prefix);
    }


    /**
     * 添加文件夹到zip中，支持递归中添加（也就是文件夹下还有文件夹的情况中，会直接把所有包含到zip中）
     * 压缩文件中的条目名为文件路径去掉前basePath个字符后的部分
     *
     * @param zip      zipOutputStream
     * @param dir      源文件
     * @param basePath zip中所包括的文件起点位置（basePath 的长度)
     * @throws IOException
     */
    public static void addDirectoryToZip(ZipOutputStream zip, File dir, int basePath) throws IOException {
        // Only files become entries, so empty directories are not recorded in the archive.
        File[] files = dir.listFiles();
        for (File file : files) {
            if (file.isDirectory()) {
                addDirectoryToZip(zip, file, basePath);
            } else {
                byte[] buffer = new byte[BUFFER_SIZE];
                String path = file.getPath();
                String name = path.substring(basePath);
                FileInputStream inputStream = new FileInputStream(path);
                BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream, BUFFER_SIZE);
                try {
                    // putNextEntry closes the previous entry, so no explicit closeEntry is needed
                    // between files.
                    zip.putNextEntry(new ZipEntry(name));
                    int read;
                    while ((read = bufferedInputStream.read(buffer, 0, BUFFER_SIZE)) != -1) {
                        zip.write(buffer, 0, read);
                    }
                } finally {
                    bufferedInputStream.close();
                }
            }
        }
    }


    /**
     * 添加文件到压缩包中
     *
     * @param zip  zipOutputStream流
     * @param file 文件
     * @throws IOException
     */
    public static void addFileToZip(ZipOutputStream zip, File file) throws IOException {
        byte[] buffer = new byte[BUFFER_SIZE];
        String path = file.getPath();
        FileInputStream inputStream = new FileInputStream(path);
        BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream, BUFFER_SIZE);

        try {
            // The entry name is the text after the last "/", so /sdcard/a/b.txt is stored as
            // "b.txt"; two sources with the same file name give duplicate entry names, which
            // ZipOutputStream rejects with an exception.
            zip.putNextEntry(new ZipEntry(path.substring(path.lastIndexOf("/") + 1)));
            int read;
            while ((read = bufferedInputStream.read(buffer, 0, BUFFER_SIZE)) != -1) {
                zip.write(buffer, 0, read);
            }
        } finally {
            bufferedInputStream.close();
        }
    }
}
