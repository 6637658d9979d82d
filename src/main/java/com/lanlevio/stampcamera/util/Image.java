/*
 * Holds one MediaStore row, image or video, plus per-item UI state: selection, its frame, a
 * Process stage and a few flags. The parcel carries the media fields, storage and sliderNum in one
 * fixed order. Selection, frame, process and the remaining flags are not parceled, so an
 * unparceled copy starts with their defaults.
 */
package com.lanlevio.stampcamera.util;

import android.os.Parcel;
import android.os.Parcelable;
import android.widget.FrameLayout;

public class Image implements Parcelable {
    /**
     * This class only stores and returns a stage through setProcess and getProcess; nothing here
     * moves between stages.
     */
    public enum Process {PROCESS_NONE, PROCESS_ING, PROCESS_FAIL, PROCESS_COPY_SUCCESS, PROCESS_DELETE_SUCCESS, PROCESS_COPY_DELETE_SUCCESS}

    public int id;
    public String lock_org_path;
    public String path;
    public String name;
    public long date_added;
    public long date_modified;
    public String mime_type;
    public long date_taken;
    /**
     * 0 for images and 1 for videos, as GalleryUtil sets and FileUtil.deleteMediaFile reads; the
     * constructor leaves it at 0.
     */
    public int media_type;

    public double lon;
    public double lat;

    public int storage;
    public int orientation;

    FrameLayout mSelectFrame;
    boolean mIsSelected = false;
    Process mProcess = Process.PROCESS_NONE;
    boolean isRestoreDirIsExSd = false;

    int sliderNum;

    boolean physicsAdded = false;

    /**
     * -1 marks date_taken, coordinates and orientation as unknown, while numeric fields not set
     * here stay 0.
     */
    public Image() {
        id = 0;

        lock_org_path = "";
        path = "";
        name = "";
        mime_type = "";
        date_taken = -1;

        lon = -1;
        lat = -1;

        orientation = -1;
    }

    /**
     * Field initializers run first, so fields absent from the parcel keep their defaults, such as
     * PROCESS_NONE and unselected.
     */
    public Image(Parcel in) {
        readFromParcel(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The write order must match readFromParcel field for field; adding a field means writing
        // and reading it at the same position in both.
        out.writeInt(id);
        out.writeString(lock_org_path);
        out.writeString(path);
        out.writeString(name);

        out.writeLong(date_added);
        out.writeLong(date_modified);

        out.writeString(mime_type);
        out.writeInt(media_type);
        out.writeLong(date_taken);
        out.writeDouble(lon);
        out.writeDouble(lat);
        out.writeInt(orientation);

        out.writeInt(storage);
        out.writeInt(sliderNum);
    }

    private void readFromParcel(Parcel in) {
        id = in.readInt();
        lock_org_path = in.readString();
        path = in.readString();
        name = in.readString();

        date_added = in.readLong();
        date_modified = in.readLong();

        mime_type = in.readString();
        media_type = in.readInt();
        date_taken = in.readLong();
        lon = in.readDouble();
        lat = in.readDouble();
        orientation = in.readInt();

        storage = in.readInt();
        sliderNum = in.readInt();
    }

    public void setSelected(boolean on) {
        mIsSelected = on;
    }

    public boolean isSelected() {
        return mIsSelected;
    }

    public FrameLayout getSelectFrame() {
        return mSelectFrame;
    }

    public void setSelectFrame(FrameLayout selectFrame) {
        mSelectFrame = selectFrame;
    }

    public Process getProcess() {
        return mProcess;
    }

    public void setProcess(Process process) {
        mProcess = process;
    }

    public boolean isRestoreDirIsExSd() {
        return isRestoreDirIsExSd;
    }

    public void setRestoreDirIsExSd(boolean restoreDirIsExSd) {
        isRestoreDirIsExSd = restoreDirIsExSd;
    }

    public int getSliderNum() {
        return sliderNum;
    }

    public void setSliderNum(int sliderNum) {
        this.sliderNum = sliderNum;
    }

    public boolean isPhysicsAdded() {
        return physicsAdded;
    }

    public void setPhysicsAdded(boolean physicsAdded) {
        this.physicsAdded = physicsAdded;
    }

    /**
     * Rebuilds an Image through the Parcel constructor, and newArray supplies typed arrays for the
     * framework.
     */
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        @Override
        public Image createFromParcel(Parcel in) {
            return new Image(in);
        }

        @Override
        public Image[] newArray(int size) {
            return new Image[size];
        }
    };
}
