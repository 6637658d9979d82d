/*
 * Static helpers that list subfolders, create folders, copy, move, rename and delete files, and
 * read or write text. A move first copies the file, then removes the source's MediaStore row
 * through deleteMediaFile, which picks the image or video table from Image.media_type. While the
 * shared static mHandler is set, every copy in the process reports progress to it.
 */
package com.lanlevio.stampcamera.util;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.util.ArrayList;

public class FileUtil {
    /**
     * While this is non-null, copy sends one message per chunk with what 2 and arg1 set to that
     * chunk's byte count, so a listener sums arg1 to get the bytes copied. Being static, it is
     * shared by every caller.
     */
    public static Handler mHandler;

    /**
     * Lists only direct subfolders, not files or deeper levels, each path ending in "/". A missing
     * path, a plain file or an unreadable folder makes listFiles return null, which yields an
     * empty list.
     */
    public static ArrayList<String> getDirInDir(String target_folder) {
        ArrayList<String> list_dir = new ArrayList<>();
        File file = new File(target_folder);
        File[] files = file.listFiles();
        if (files == null) {
            return list_dir;
        }

        for (int i = 0; i < files.length; i++) {
            if (files[i].isDirectory()) {
                list_dir.add(files[i].getPath() + "/");
            }
        }

        return list_dir;
    }

    public static void makeDir(String dir_path) {
        File file = new File(dir_path);
        if (!file.exists()) {
            file.mkdirs();
        }
    }

    public static boolean copy(String from, String to) {
        // The parent folder is whatever precedes the last slash, so "a/b/c.jpg" creates "a/b"; a
        // destination with no slash skips this step.
        int last_slash = to.lastIndexOf("/");
        if (last_slash >= 0) {
            String dir_path = to.substring(0, last_slash);
            File dir_file = new File(dir_path);
            if (!dir_file.exists()) {
                dir_file.mkdirs();
            }
        }

        File fromFile = new File(from);
        File toFile = new File(to);

        boolean bFileCopy = false;

        if (fromFile.exists()) {
            int byteread = 0;
            try (InputStream inStream = new FileInputStream(fromFile);
                 FileOutputStream fs = new FileOutputStream(toFile)) {
                byte[] buffer = new byte[10240]; // 10k buffer
                // For example, a 25,000-byte file read with full chunks gives writes of 10,240,
                // 10,240 and 4,520 bytes, each followed by its own progress message.
                while ((byteread = inStream.read(buffer, 0, buffer.length)) != -1) {
                    fs.write(buffer, 0, byteread);

                    // report progress (bytes copied in this chunk)
                    if (mHandler != null) {
                        Message msg = Message.obtain(mHandler, 2, byteread, 0, null);
                        mHandler.sendMessage(msg);
                    }
                }

                fs.close();
                inStream.close();
                bFileCopy = true;

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return bFileCopy;
    }

    public static boolean move(Context context, Image image, String to) {
        // The media row is removed only after a successful copy, and the result then comes from
        // deleteMediaFile, which is true unless its delete call throws.
        if (copy(image.path, to)) {
            return deleteMediaFile(context, image);
        }

        return false;
    }

    public static boolean rename(String from, String to) {
        File fromFile = new File(from);

        if (fromFile.exists()) {
            return fromFile.renameTo(new File(to));
        } else
            return false;
    }

    public static boolean deleteMediaFile(Context context, Image image) {

        boolean result = true;
        try {
            // Type 0 deletes from the image table and 1 from the video table, matching rows whose
            // stored path equals image.path. Any other type deletes nothing and still returns
            // true, and the count of removed rows is not checked.
            if (image.media_type == 0) {
                context.getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.Images.Media.DATA + "=?", new String[]{image.path});
            } else if (image.media_type == 1) {
                context.getContentResolver().delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, MediaStore.Video.Media.DATA + "=?", new String[]{image.path});
            }
        } catch (Exception e) {
            result = false;
        }

        return result;
    }

    public static boolean deleteFile(Context context, String file_path) {

        boolean result = false;
        File delFile = new File(file_path);

        // The result reports that the file existed, not that delete succeeded, because delete's
        // return value is ignored.
        if (delFile.exists()) {
            delFile.delete();
            result = true;
        }

        return result;
    }

    public static String ReadTextAssets(Context context, String file_name) {
        String Result = null;
        try (InputStream iS = context.getAssets().open(file_name)) {
            // The buffer is sized by available() and filled by one read, and the bytes are decoded
            // with the platform default charset. An IOException yields null.
            byte[] buffer = new byte[iS.available()];
            iS.read(buffer);
            iS.close();
            Result = new String(buffer);
        } catch (IOException e) {
        }

        return Result;
    }

    public static boolean WriteTextFile(Context context, String file_name, String text) {

        boolean result = false;
        try {
            File file = new File(file_name);
            // Removing and recreating the file makes the text replace the old contents. True is
            // returned only after the UTF-8 writer has closed.
            if (file.exists()) {
                file.delete();
            }

            file.createNewFile();
            try (FileOutputStream fOS = new FileOutputStream(file)) {
                Writer w = new OutputStreamWriter(fOS,"UTF-8");
                w.write(text);
                w.close();
                result = true;
            }
        } catch (IOException e) {
        }

        return result;
    }

    public static String ReadTextFile(Context context, String file_name) {
        String Result = null;
        File file = new File(file_name);
        // A missing file yields null and an empty file yields an empty string. The reader decodes
        // with the platform default charset.
        try (FileInputStream fIS = new FileInputStream(file)) {
            Reader r = new InputStreamReader(fIS);
            // The byte count bounds the chars; only the chars read are kept.
            char[] buffer = new char[fIS.available()];
            int length = r.read(buffer);

            r.close();
            Result = new String(buffer, 0, length);
        } catch (IOException e) {
        }

        return Result;
    }
}
