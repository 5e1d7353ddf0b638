/*
 * Checks whether a possibly null file exists, and deletes a named file inside a directory.
 */
package com.ixbenex.zhihuifuwu.utils;

import java.io.File;

public class FileUtils {
    public static boolean isExists(File file) {
        return file != null && file.exists();
    }

    public static boolean delete(String dir, String fileName) {
        File file = new File(dir, fileName);
        // Returns false both when the file is absent and when deletion fails.
        return file.exists() && file.delete();
    }
}
