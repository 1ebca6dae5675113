/*
 * Helpers for the downloader's file handling: preparing a target directory, listing plain file
 * names, hashing a URL into a file name and deleting a single file, each logged under one tag.
 */
package unnamed;

import android.support.annotation.NonNull;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.common.utils.MD5Util;

import java.io.File;
import java.io.IOException;
import java.util.Vector;

/**
 * 描述：文件操作类
 */
public class FileUtils {

    private static final String LOG_TAG = "Splash-FileUtils";

    /**
     * The absolute path is returned whatever mkdirs did. When mkdirs returns false, for example
     * because the directory already exists, createNewFile is tried on the same path.
     */
    public static String ensureDirectory(String path) throws IOException {
        File dirFile = new File(path);
        if (!dirFile.mkdirs()) {
            dirFile.createNewFile();
        }
        return dirFile.getAbsolutePath();
    }


    /**
     * 功能：遍历 path 目录下所有文件的名字
     */
    public static Vector<String> listFileNames(String path) {
        // Only the top level is read. Subdirectories are skipped rather than descended into.
        Vector<String> fileNames = new Vector<>();
        File file = new File(path);
        File[] files = file.listFiles();
        if (!file.exists()) {
            return fileNames;
        }
        for (int i = 0; i < files.length; i++) {

            if (files[i].isDirectory()) {//如果下面还有文件
            } else {
                String fileName = files[i].getName();
                L.d(LOG_TAG, "file name ： " + fileName);
                fileNames.add(fileName);
            }
        }
        return fileNames;
    }

    @NonNull
    public static String md5Base64(String url) {
        // FileDownloader uses this value as the cached file's name and, with '.temp' appended, as
        // the partial download's name.
        return MD5Util.md5AsBase64For16(url);
    }

    /**
     * 删除单个文件
     *
     * @param filePath 被删除文件的文件名
     * @return 文件删除成功返回true, 否则返回false
     */
    public static boolean deleteFile(String filePath) {
        File file = new File(filePath);
        // A missing path and a directory both return false without deleting anything.
        if (file.exists() && file.isFile()) {
            if (file.delete()) {
                L.i(LOG_TAG, "Copy_Delete.deleteSingleFile: delete file : " + filePath + " success！");
                return true;
            } else {
                L.i(LOG_TAG, "Copy_Delete.deleteSingleFile: delete file : " + filePath + " failure！");
                return false;
            }
        } else {
            L.i(LOG_TAG, "Copy_Delete.deleteSingleFile: delete file : " + filePath + " failure！");
            return false;
        }
    }

}
