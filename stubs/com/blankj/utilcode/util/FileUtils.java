// Stand-in for blankj utilcode's FileUtils (the served build is AndroidX only): copy of a file or
// a folder with all it holds.
package com.blankj.utilcode.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {

    public static boolean copy(File src, File dest) {
        if (src.isDirectory()) {
            File[] children = src.listFiles();
            if (children == null || !(dest.isDirectory() || dest.mkdirs())) {
                return false;
            }
            boolean ok = true;
            for (File child : children) {
                ok &= copy(child, new File(dest, child.getName()));
            }
            return ok;
        }
        File parent = dest.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return false;
        }
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dest)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
