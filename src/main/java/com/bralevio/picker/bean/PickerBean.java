/*
 * Describes one pickable file, built from a File, a path, a DocumentFile or a Parcel, and carries
 * selection, tip, watermark and password flags next to its metadata. Constructors fill path, name,
 * size, time and a formatted date through FileTypeUtil. Getters fall back to derived values when a
 * field is empty, such as the name cut from the path or the size read from disk. Instances pass
 * between components as Parcelables, with writeToParcel and the Parcel constructor sharing one
 * field order. compareTo sorts them newest first, and getInputStream opens the content either
 * through the Uri or the path.
 */
package com.bralevio.picker.bean;

import android.content.Context;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.documentfile.provider.DocumentFile;

import com.bralevio.print.utils.FileTypeUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class PickerBean implements Parcelable, Comparable {
    private String filePath;
    private Uri fileUri;
    private String fileName;
    private String fileDate;
    private int fileIcon;
    /**
     * Milliseconds of last modification; 0 means unknown, and getFileTime and compareTo then fall
     * back to the fileDate string.
     */
    private long fileTime = 0;
    /**
     * 0 also means not yet known: getFileSize then reads the length from filePath and caches it.
     */
    private long fileSize = 0;
    private int fileState;
    private boolean isCheck;
    private boolean showTip;

    private boolean watermark = false;
    private String password = null;

    public PickerBean() {

    }

    public PickerBean(String path) {
        this(new File(path));
    }

    /**
     * Only fileTime is replaced by lastTime; fileDate keeps the date formatted from the file's own
     * lastModified, so getFileTime and getFileDate can disagree.
     */
    public PickerBean(String path, long lastTime) {
        this(new File(path));
        this.fileTime = lastTime;
    }

    public PickerBean(File f) {
        this.filePath = f.getAbsolutePath();
        this.fileName = f.getName();
        this.fileSize = f.length();
        this.fileTime = f.lastModified();
        this.fileDate = FileTypeUtil.formatTime(fileTime);
        this.setFileIcon(FileTypeUtil.getIconRes(FileTypeUtil.getExtension(filePath)));
    }

    /**
     * Keeps the Uri so getInputStream can read through the content resolver; filePath here is only
     * the Uri's path component, not necessarily a file on disk.
     */
    public PickerBean(DocumentFile f) {
        this.fileUri = f.getUri();
        this.filePath = f.getUri().getPath();
        this.fileName = f.getName();
        this.fileSize = f.length();
        this.fileTime = f.lastModified();
        this.fileDate = FileTypeUtil.formatTime(fileTime);
        this.setFileIcon(FileTypeUtil.getIconRes(FileTypeUtil.getExtension(filePath)));
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; adding or moving a field in one
     * place without the other shifts every later value. Booleans travel as one byte each, where
     * non-zero means true.
     */
    public PickerBean(Parcel in) {
        filePath = in.readString();
        fileUri = in.readParcelable(Uri.class.getClassLoader());
        fileName = in.readString();
        fileDate = in.readString();
        fileIcon = in.readInt();
        fileTime = in.readLong();
        fileSize = in.readLong();
        fileState = in.readInt();
        isCheck = in.readByte() != 0;
        showTip = in.readByte() != 0;
        watermark = in.readByte() != 0;
        password = in.readString();
    }

    /**
     * Parcelable needs this to rebuild instances; it delegates to the Parcel constructor.
     */
    public static final Creator<PickerBean> CREATOR = new Creator<PickerBean>() {
        @Override
        public PickerBean createFromParcel(Parcel in) {
            return new PickerBean(in);
        }

        @Override
        public PickerBean[] newArray(int size) {
            return new PickerBean[size];
        }
    };

    public String getFilePath() {
        // Never returns null; a missing path reads as an empty string.
        return null == filePath ? "" : filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFileName() {
        if (TextUtils.isEmpty(fileName)) {
            if (!(TextUtils.isEmpty(filePath))) {
                // With no stored name, the text after the last slash is used, so
                // /sdcard/docs/a.pdf gives a.pdf; a path without any slash gives index -1 + 1 = 0,
                // hence the whole path.
                return filePath.substring(filePath.lastIndexOf("/") + 1);
            }
            return "";
        } else {
            return fileName;
        }
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileDate() {
        return null == fileDate ? "" : fileDate;
    }

    public void setFileDate(String fileDate) {
        this.fileDate = fileDate;
    }

    public int getFileIcon() {
        return fileIcon;
    }

    public void setFileIcon(int fileIcon) {
        this.fileIcon = fileIcon;
    }

    public String getFileTime() {
        // A positive timestamp is formatted fresh on each call; otherwise the stored fileDate
        // string is returned as is, which may be null.
        if (fileTime > 0) {
            return FileTypeUtil.formatTime(fileTime);
        }
        return fileDate;
    }

    public long getFileTimeLong() {
        return fileTime;
    }

    public String getFileTimeStr() {
        // Builds year-month-day hour:minute with no zero padding, so a minute of 7 prints as 7
        // rather than 07.
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(fileTime);
        // Calendar.MONTH is zero-based
        return cal.get(Calendar.YEAR) + "-" + (cal.get(Calendar.MONTH) + 1) + "-" + cal.get(Calendar.DAY_OF_MONTH) + " " + cal.get(Calendar.HOUR_OF_DAY) + ":" + cal.get(Calendar.MINUTE);
    }

    public long getFileSize() {
        // Fills a zero size lazily from the file at filePath; File.length gives 0 for a missing
        // file, so that case is read again on every call.
        if (fileSize == 0 && !TextUtils.isEmpty(filePath)) {
            fileSize = new File(filePath).length();
        }
        return fileSize;
    }

    public int getFileState() {
        return fileState;
    }

    public void setFileState(int fileState) {
        this.fileState = fileState;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public boolean isImg() {
        // Matches only the ending of the path, ignoring case, so a.PNG counts while a.gif does
        // not.
        String path = filePath.toLowerCase();
        return path.endsWith("jpg") || path.endsWith("jpeg") || path.endsWith("png") || path.endsWith("webp");
    }

    public boolean isShowTip() {
        return showTip;
    }

    public boolean isWatermark() {
        return watermark;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setWatermark(boolean watermark) {
        this.watermark = watermark;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setShowTip(boolean showTip) {
        this.showTip = showTip;
    }

    public void setFileUri(Uri fileUri) {
        this.fileUri = fileUri;
    }

    public Uri getFileUri() {
        return fileUri;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(filePath);
        dest.writeParcelable(fileUri, flags);
        dest.writeString(fileName);
        dest.writeString(fileDate);
        dest.writeInt(fileIcon);
        dest.writeLong(fileTime);
        dest.writeLong(fileSize);
        dest.writeInt(fileState);
        dest.writeByte((byte) (isCheck ? 1 : 0));
        dest.writeByte((byte) (showTip ? 1 : 0));
        dest.writeByte((byte) (watermark ? 1 : 0));
        dest.writeString(password);
    }

    @Override
    public int compareTo(@NonNull Object o) {
        // The other item's date is compared against this one's, the reverse of the usual order, so
        // sorting puts newer files first: if this file is newer, otherDate.compareTo(thisDate) is
        // negative and this one comes before. Each side uses fileTime when it is positive and its
        // fileDate string otherwise.
        PickerBean other = (PickerBean) o;
        Date date = other.fileTime > 0 ? new Date(other.fileTime) : stringToDate(other.getFileDate());
        Date mine = fileTime > 0 ? new Date(fileTime) : stringToDate(fileDate);
        return (date == null ? new Date(0) : date).compareTo(mine == null ? new Date(0) : mine);
    }

    private Date stringToDate(String date) {
        // Uses the yyyy-MM-dd HH:mm pattern; a string that does not match, or a null one, is
        // caught and the method returns null rather than throwing.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date temp = null;
        try {
            temp = sdf.parse(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return temp;
    }

    public InputStream getInputStream(Context context) {
        try {
            // A Uri takes priority, so DocumentFile sources are read through the ContentResolver;
            // otherwise the path is opened directly. A missing file yields null, so callers must
            // check the result and close the stream themselves.
            if (null != fileUri) {
                return context.getContentResolver().openInputStream(fileUri);
            }
            return new FileInputStream(filePath);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }
}
