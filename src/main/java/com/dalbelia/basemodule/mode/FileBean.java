/*
 * Describes one file and can be passed between Android components through Parcel. A bean is built
 * from a path, a java.io.File, a DocumentFile or a Parcel. The File and DocumentFile constructors
 * capture the name, size, last-modified time and a formatted date, and the DocumentFile one also
 * keeps its Uri, which getInputStream prefers over the path. compareTo orders beans newest first,
 * using fileTime when it is set and the parsed date string otherwise.
 */
package com.dalbelia.basemodule.mode;

import android.content.Context;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.documentfile.provider.DocumentFile;

import com.dalbelia.basemodule.utils.FileUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class FileBean implements Parcelable, Comparable {


    /**
     * path
     */
    private String filePath;
    /**
     * 名称
     */
    private String fileName;
    /**
     * 时间
     */
    private String fileDate;
    /**
     * ICON
     */
    private int fileIcon;
    /**
     * 是否选中
     */
    private boolean isCheck;
    /**
     * 文件属性
     */
    private int fileState;
    private boolean showTip;
    /**
     * 0 means unknown; getFileTime and compareTo then fall back to the fileDate string.
     */
    private long fileTime = 0;
    private long fileSize;

    /**
     * Set only by the DocumentFile constructor or from a Parcel; when non-null, reading goes
     * through it instead of filePath.
     */
    private Uri fileUri;

    public Uri getFileUri() {
        return fileUri;
    }

    public FileBean(String fileUrl) {
        this(new File(fileUrl));
    }
    /**
     * Replaces the disk modification time with the given value, but fileDate keeps the string
     * formatted from the disk time.
     */
    public FileBean(String fileUrl,long time) {
        this(new File(fileUrl));
        this.fileTime = time;
    }
    /**
     * Reads fields in exactly the order writeToParcel writes them; changing one side without the
     * other misaligns every later field.
     */
    public FileBean(Parcel p) {
        filePath = p.readString();
        fileUri =  p.readParcelable(Uri.class.getClassLoader());
        fileName = p.readString();
        fileDate = p.readString();
        fileIcon = p.readInt();
        fileTime = p.readLong();
        fileSize = p.readLong();
        fileState = p.readInt();
        // Booleans travel as single bytes, where 0 is false and any other value is true.
        isCheck = p.readByte() == 0 ? false : true;
        showTip = p.readByte() == 0 ? false : true;
    }

    public FileBean(File file) {
        this.filePath = file.getAbsolutePath();
        this.fileName = file.getName();
        this.fileSize=file.length();
        fileTime = file.lastModified();
        fileDate = FileUtils.longToString(fileTime);
    }
    public FileBean(DocumentFile file) {
        this.fileUri = file.getUri();
        this.filePath = file.getUri().getPath();
        this.fileName = file.getName();
        this.fileSize=file.length();
        fileTime = file.lastModified();
        fileDate = FileUtils.longToString(fileTime);
    }
    /**
     * Returns null when the Uri or path cannot be opened; the caller owns the returned stream and
     * must close it.
     */
    public InputStream getInputStream(Context context){
        try {
            if(fileUri!=null){
                return context.getContentResolver().openInputStream(fileUri);
            }
            return new FileInputStream(filePath);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }
    public long getFileSize() {
        // Treats 0 as not yet known and re-reads the length from filePath, so an empty file is
        // measured again on each call; a missing file also gives 0.
        if(fileSize==0){
            fileSize =  new File(filePath).length();
        }
        return fileSize;
    }

    public String getFilePath() {
        return filePath == null ? "" : filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFileName() {
        // Falls back to the text after the last slash, e.g. "/x/y/b.pdf" gives "b.pdf". With no
        // slash, lastIndexOf returns -1, so index 0 is used and the whole path is returned.
        return TextUtils.isEmpty(fileName) ? filePath.substring(filePath.lastIndexOf("/") + 1) : fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileDate() {
        return fileDate == null ? "" : fileDate;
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

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(filePath);
        dest.writeParcelable(fileUri,flags);
        dest.writeString(fileName);
        dest.writeString(fileDate);
        dest.writeInt(fileIcon);
        dest.writeLong(fileTime);
        dest.writeLong(fileSize);
        dest.writeInt(fileState);
        dest.writeByte((byte) (isCheck ? 1 : 0));
        dest.writeByte((byte) (showTip ? 1 : 0));
    }

    public static final Creator<FileBean> CREATOR = new Creator<FileBean>() {
        @Override
        public FileBean createFromParcel(Parcel p) {
            return new FileBean(p);
        }

        @Override
        public FileBean[] newArray(int size) {
            return new FileBean[size];
        }
    };

    /**
     * Compares the other bean's date against this one's, which reverses the natural order so newer
     * items sort first: if this bean is newer, the result is negative. Each side uses fileTime when
     * set and its fileDate string otherwise; if that string cannot be parsed, the call throws.
     * The cast means the argument must be a FileBean.
     */
    @Override
    public int compareTo(Object o) {
        FileBean f = (FileBean) o;
        Date t1 = f.fileTime > 0 ? new Date(f.fileTime) : stringToDate(f.getFileDate());
        Date t2 = fileTime > 0 ? new Date(fileTime) : stringToDate(fileDate);
        return t1.compareTo(t2);
    }

    public Date stringToDate(String time) {
        Date date = null;
        try {
            // The pattern has minute precision, so beans that differ only in seconds compare equal
            // when fileTime is unset; parse failures are logged and yield null.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            date = simpleDateFormat.parse(time);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;
    }

    public String getFileTime() {
        // Formats fileTime when it is positive; otherwise returns the stored date string, which
        // may be null.
        return fileTime>0?FileUtils.longToString(fileTime):fileDate;
    }

    public long getFileTimeLong() {
        return fileTime;
    }
    public boolean isImg(){
        String path=filePath.toLowerCase();
        // Matches the suffix of the lowercased path without a dot, so a name ending in "jpg" with
        // no extension separator also counts as an image.
        return path.endsWith("jpg")||path.endsWith("jpeg")||path.endsWith("png")||path.endsWith("webp");
    }
}
