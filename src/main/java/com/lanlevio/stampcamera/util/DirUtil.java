package com.lanlevio.stampcamera.util;

import android.os.Environment;

import java.io.File;

public class DirUtil {
    /**
     * The shared folder of the given type, such as Environment.DIRECTORY_DCIM, at the top of the
     * external storage, where the file provider's external-path root covers it.
     */
    public static String getExStoragePublicDir(String type) {
        // Only builds the path; the folder is not created here.
        return new File(Environment.getExternalStorageDirectory(), type).getPath();
    }
}
