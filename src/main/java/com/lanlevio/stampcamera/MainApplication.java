/*
 * Picks the app's photo folder once when the process starts and makes sure it exists. onCreate
 * compares the package name against a fixed set of application ids, appends the matching folder
 * name to the public DCIM directory path and stores the result in the static photoDir for other
 * classes to read.
 */
package com.lanlevio.stampcamera;

import android.os.Environment;
import android.support.multidex.MultiDexApplication;

import com.lanlevio.stampcamera.util.DirUtil;

import java.io.File;

public class MainApplication extends MultiDexApplication {

    /**
     * Empty until onCreate runs; Application.onCreate runs before any activity is created, so
     * activities see the resolved path.
     */
    static public String photoDir = "";

    @Override
    public void onCreate() {
        super.onCreate();

        // Depending on the package name, photoDir is determined differently.
        if (getPackageName().equals("com.threeb.utelescope")) {
            photoDir = DirUtil.getExStoragePublicDir(Environment.DIRECTORY_DCIM) + "/U-Telescope";
        }

        else if (getPackageName().equals("com.threeb.dualmagnifier") ||
                getPackageName().equals("com.threeb.dualmagnifier2")) {
            photoDir = DirUtil.getExStoragePublicDir(Environment.DIRECTORY_DCIM) + "/Dual-Magnifier";
        }

        else if (getPackageName().equals("com.lanlevio.magnifier2free") ||
                getPackageName().equals("com.lanlevio.magnifier2pro")) {
            photoDir = DirUtil.getExStoragePublicDir(Environment.DIRECTORY_DCIM) + "/Magnifier-v2";
        }

        else if (getPackageName().equals("com.lanlevio.utelescopefree") ||
                getPackageName().equals("com.lanlevio.utelescopepro")) {
            photoDir = DirUtil.getExStoragePublicDir(Environment.DIRECTORY_DCIM) + "/JoyTelescope";
        }

        else if (getPackageName().equals("com.lanlevio.dualmagnifier2free") ||
                getPackageName().equals("com.lanlevio.dualmagnifier2pro")) {
            photoDir = DirUtil.getExStoragePublicDir(Environment.DIRECTORY_DCIM) + "/JoyDualMagnifier";
        } 
        
        else if (getPackageName().equals("com.lanlevio.magnifier") ||
                getPackageName().equals("com.lanlevio.magnifierpro")) {
            photoDir = DirUtil.getExStoragePublicDir(Environment.DIRECTORY_DCIM) + "/Magnifier";
        }
        
        else {
            // Any package name not matched above falls through to this default folder.
            photoDir = DirUtil.getExStoragePublicDir(Environment.DIRECTORY_DCIM) + "/Microscope";
        }

        // Creates the folder and any missing parent directories only when it is absent; an
        // existing folder is left as it is.
        File dir = new File(photoDir);
        if(!dir.exists()) dir.mkdirs();
    }
}
