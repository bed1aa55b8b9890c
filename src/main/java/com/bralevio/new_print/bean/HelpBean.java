/*
 * Holds a help entry made of a title and an int image value, plus an index that defaults to 1. It
 * implements Parcelable: writeToParcel writes title then image, and the Parcel constructor, which
 * CREATOR calls, reads them back in that same order to rebuild the object.
 */
package com.bralevio.new_print.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class HelpBean implements Parcelable {

    String title = "";
    int image = 0;
    /**
     * Not written to the parcel, so an instance rebuilt through CREATOR always has index 1,
     * whatever value was set before parceling.
     */
    int index = 1;

    public HelpBean(String title, int image) {
        this.title = title;
        this.image = image;
    }

    /**
     * Reads must follow the write order in writeToParcel exactly, string first and then int;
     * reordering either side would misread the data.
     */
    public HelpBean(Parcel parcel) {
        this.title = parcel.readString();
        this.image = parcel.readInt();
    }

    public static final Creator<HelpBean> CREATOR = new Creator<HelpBean>() {
        @Override
        public HelpBean createFromParcel(Parcel in) {
            return new HelpBean(in);
        }

        @Override
        public HelpBean[] newArray(int size) {
            return new HelpBean[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * Describe the kinds of special objects contained in this Parcelable
     * instance's marshaled representation. For example, if the object will
     * include a file descriptor in the output of {@link #writeToParcel(Parcel, int)},
     * the return value of this method must include the
     * {@link #CONTENTS_FILE_DESCRIPTOR} bit.
     *
     * @return a bitmask indicating the set of special object types marshaled
     * by this Parcelable object instance.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Flatten this object in to a Parcel.
     *
     * @param dest  The Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be written.
     *              May be 0 or {@link #PARCELABLE_WRITE_RETURN_VALUE}.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only title and image are written; any field added here must be read at the same position
        // in the Parcel constructor.
        dest.writeString(title);
        dest.writeInt(image);
    }
}
