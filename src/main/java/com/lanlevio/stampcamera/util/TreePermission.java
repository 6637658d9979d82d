package com.lanlevio.stampcamera.util;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;

/**
 * Runtime permission helpers; the answer to a request comes to the activity's
 * onRequestPermissionsResult.
 */
public class TreePermission {
    /**
     * Every request uses this code, for onRequestPermissionsResult to match.
     */
    private static final int REQUEST_CODE = 1;

    /**
     * True when every permission is granted; otherwise asks for the missing ones and returns false.
     */
    public static boolean check(Activity activity, String[] permissions) {
        ArrayList<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED)
                missing.add(permission);
        }
        // Also true for an empty array, with nothing asked.
        if (missing.isEmpty())
            return true;

        // Only the missing ones are asked, so the result arrays cover just those.
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[missing.size()]), REQUEST_CODE);
        return false;
    }

    /**
     * An empty array counts as all granted.
     */
    public static boolean isGrantAll(int[] grantResults) {
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED)
                return false;
        }
        return true;
    }

    /**
     * True when the system advises explaining any of the permissions before asking again.
     */
    public static boolean isRationale(Activity activity, String[] permissions) {
        // This is false both before the first request and after the user chose not to be asked
        // again.
        for (String permission : permissions) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission))
                return true;
        }
        return false;
    }

    /**
     * Opens this app's page in the system settings.
     */
    public static void goAppSetting(Activity activity) {
        // The data is "package:" followed by this app's package name.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }
}
