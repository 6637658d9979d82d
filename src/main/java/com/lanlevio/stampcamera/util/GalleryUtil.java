/*
 * Reads rows from the MediaStore image and video tables into Image objects. getImagesFromPath
 * gathers images and then videos whose stored path begins with a prefix, converts date columns to
 * milliseconds, and sorts the combined list through comparatorImageName, which nameSort also uses.
 * getImageFromPath looks up one file by its exact path, trying the image table first and the video
 * table only when that finds nothing. All queries go through the caller's Context content
 * resolver.
 */
package com.lanlevio.stampcamera.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class GalleryUtil {
    public static ArrayList<Image> getImagesFromPath(Context context, String path) {
        // Delegates with a limit of -1.
        return getImagesFromPath(context, path, -1);
    }

    /**
     * Returns images, then videos, whose stored path starts with path, sorted by
     * comparatorImageName. It never returns null. An exception keeps whatever rows were collected
     * before it.
     */
    public static ArrayList<Image> getImagesFromPath(Context context, String path, int limit) {

        ArrayList<Image> images = new ArrayList<Image>();

        try {
            Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

            String[] projection = {MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DISPLAY_NAME,
                                   MediaStore.MediaColumns.DATE_ADDED, MediaStore.MediaColumns.DATE_MODIFIED,
                                   MediaStore.MediaColumns.MIME_TYPE,
                                   MediaStore.Images.ImageColumns.DATE_TAKEN, MediaStore.Images.ImageColumns.LONGITUDE,
                                   MediaStore.Images.ImageColumns.LATITUDE, MediaStore.Images.ImageColumns.ORIENTATION};

            // The path is used as a LIKE prefix, so "/a/b/" matches every file beneath that folder
            // and its subfolders; a % or _ inside path also acts as a wildcard.
            String condition = MediaStore.MediaColumns.DATA + " like ?";
            String[] conditionArgs = {path + "%"};

            // The query orders rows by display name descending, but the sort at the end sets the
            // order of the returned list.
            Cursor result = context.getContentResolver().query(uri, projection, condition, conditionArgs, MediaStore.MediaColumns.DISPLAY_NAME + " desc");

            // getColumnIndexOrThrow throws when a column is absent, and the outer catch then
            // returns an empty list.
            int idIndex = result.getColumnIndexOrThrow(MediaStore.MediaColumns._ID);
            int pathIndex = result.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA);
            int nameIndex = result.getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME);
            int dateIndex = result.getColumnIndexOrThrow(MediaStore.MediaColumns.DATE_ADDED);
            int dateModifiedIndex = result.getColumnIndexOrThrow(MediaStore.MediaColumns.DATE_MODIFIED);
            int mimeTypeIndex = result.getColumnIndexOrThrow(MediaStore.MediaColumns.MIME_TYPE);
            int dateTakenIndex = result.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATE_TAKEN);
            int lonIndex = result.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.LONGITUDE);
            int latIndex = result.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.LATITUDE);
            int orientationIndex = result.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.ORIENTATION);

            while (result.moveToNext()) {
                Image image = new Image();
                image.media_type = 0;
                image.id = result.getInt(idIndex);
                image.path = result.getString(pathIndex);
                image.name = result.getString(nameIndex);

                // values stored in seconds are converted to milliseconds
                image.date_added = result.getLong(dateIndex);
                // Values below 9999999999 are taken as seconds and multiplied by 1000, so
                // 1,700,000,000 becomes 1,700,000,000,000, while a value already in milliseconds
                // such as 1,700,000,000,000 is above the bound and kept.
                if (image.date_added < 9999999999L)
                    image.date_added *= 1000;

                image.date_modified = result.getLong(dateModifiedIndex);
                if (image.date_modified < 9999999999L)
                    image.date_modified *= 1000;

                image.mime_type = result.getString(mimeTypeIndex);

                image.date_taken = result.getLong(dateTakenIndex);
                if (image.date_taken < 9999999999L)
                    image.date_taken *= 1000;

                image.lon = result.getDouble(lonIndex);
                image.lat = result.getDouble(latIndex);
                image.orientation = result.getInt(orientationIndex);

                // Rows with a null or empty path are dropped.
                if (TextUtils.isEmpty(image.path) == false) {
                    images.add(image);
                }
            }

            result.close();

            // Extra video from videos folder
            Uri uri_video = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;

            // This projection lists the same first seven columns in the same order as the image
            // projection, which lets the video loop reuse the indexes found above; reordering
            // either projection would put the wrong columns into the video fields.
            projection = new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DISPLAY_NAME,
                                      MediaStore.MediaColumns.DATE_ADDED, MediaStore.MediaColumns.DATE_MODIFIED,
                                      MediaStore.MediaColumns.MIME_TYPE,
                                      MediaStore.Images.ImageColumns.DATE_TAKEN};

            result = context.getContentResolver().query(uri_video, projection, condition, conditionArgs, MediaStore.MediaColumns.DISPLAY_NAME + " desc");

            // Videos get media type 1 and no coordinates or orientation, so those keep the Image
            // constructor's -1 values.
            while (result.moveToNext()) {
                Image video = new Image();
                video.media_type = 1;
                video.id = result.getInt(idIndex);
                video.path = result.getString(pathIndex);
                video.name = result.getString(nameIndex);

                video.date_added = result.getLong(dateIndex);
                if (video.date_added < 9999999999L)
                    video.date_added *= 1000;

                video.date_modified = result.getLong(dateModifiedIndex);
                if (video.date_modified < 9999999999L)
                    video.date_modified *= 1000;

                video.mime_type = result.getString(mimeTypeIndex);

                video.date_taken = result.getLong(dateTakenIndex);
                if (video.date_taken < 9999999999L)
                    video.date_taken *= 1000;

                if (TextUtils.isEmpty(video.path) == false) {
                    images.add(video);
                }
            }

            result.close();
        } catch (Exception e) {
        }

        // Sorting interleaves images and videos by name, so the images-then-videos order of
        // collection does not survive into the result.
        Collections.sort(images, comparatorImageName);

        return images;
    }

    /**
     * Re-sorts a list in place into the same descending name order that getImagesFromPath returns.
     */
    public static void nameSort(ArrayList<Image> images) {
        Collections.sort(images, comparatorImageName);
    }

    /**
     * Returns the first row whose stored path equals path exactly, or null when neither table has
     * one. Unlike getImagesFromPath, dates are kept as stored, with no seconds-to-milliseconds
     * step, and exceptions from the queries are not caught here.
     */
    public static Image getImageFromPath(Context context, String path) {

        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

        String[] projection = {MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DISPLAY_NAME,
                               MediaStore.MediaColumns.DATE_ADDED, MediaStore.MediaColumns.DATE_MODIFIED,
                               MediaStore.MediaColumns.MIME_TYPE,
                               MediaStore.Images.ImageColumns.DATE_TAKEN};

        String condition = MediaStore.MediaColumns.DATA + "=?";
        String[] conditionArgs = {path};

        Cursor result = context.getContentResolver().query(uri, projection, condition, conditionArgs, MediaStore.Images.ImageColumns.DATE_TAKEN + " desc");

        int idIndex = result.getColumnIndexOrThrow(MediaStore.MediaColumns._ID);
        int pathIndex = result.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA);
        int nameIndex = result.getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME);
        int dateIndex = result.getColumnIndexOrThrow(MediaStore.MediaColumns.DATE_ADDED);
        int dateModifiedIndex = result.getColumnIndexOrThrow(MediaStore.MediaColumns.DATE_MODIFIED);
        int mimeTypeIndex = result.getColumnIndexOrThrow(MediaStore.MediaColumns.MIME_TYPE);
        int dateTakenIndex = result.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATE_TAKEN);

        // The loop returns on its first row, so at most one image is read, and the cursor is
        // closed before returning.
        if (result.getCount() > 0) {  // Image
            while (result.moveToNext()) {
                Image image = new Image();
                image.id = result.getInt(idIndex);
                image.path = result.getString(pathIndex);
                image.name = result.getString(nameIndex);
                image.date_added = result.getLong(dateIndex);
                image.date_modified = result.getLong(dateModifiedIndex);
                image.mime_type = result.getString(mimeTypeIndex);
                image.date_taken = result.getLong(dateTakenIndex);
                image.media_type = 0;
                result.close();
                return image;
            }
        } else {
            result.close();

            // Extra video from videos folder
            Uri uri_video = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            // The video query reuses this projection and the column indexes found on the image
            // cursor, which match because both cursors have the same columns in the same order.
            result = context.getContentResolver().query(uri_video, projection, condition, conditionArgs, MediaStore.Images.ImageColumns.DATE_TAKEN + " desc");

            if (result.getCount() > 0 && result.moveToNext()) {
                Image video = new Image();
                video.id = result.getInt(idIndex);
                video.path = result.getString(pathIndex);
                video.name = result.getString(nameIndex);
                video.date_added = result.getLong(dateIndex);
                video.date_modified = result.getLong(dateModifiedIndex);
                video.mime_type = result.getString(mimeTypeIndex);
                video.date_taken = result.getLong(dateTakenIndex);
                video.media_type = 1;
                result.close();
                return video;
            }
            result.close();
        }

        return null;
    }

    // sorts by file name, descending
    private static final Comparator<Image> comparatorImageName = new Comparator<Image>() {
        // Swapping the arguments gives the descending order. The comparison is by UTF-16 code
        // unit, so lowercase names come before uppercase ones and "IMG_9" comes before "IMG_10",
        // because '9' is greater than '1'.
        @Override
        public int compare(Image object1, Image object2) {
            return object2.name.compareTo(object1.name);
        }
    };

}
