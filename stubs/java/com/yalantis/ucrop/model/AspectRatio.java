/*
 * Stand-in for uCrop's AspectRatio (the served uCrop builds are pre-AndroidX): a named crop ratio
 * x:y with a unit label, passed between screens as a Parcelable.
 */
package com.yalantis.ucrop.model;

import android.os.Parcel;
import android.os.Parcelable;

public class AspectRatio implements Parcelable {

    private final String title;
    private final float x;
    private final float y;
    private final String unit;

    public AspectRatio(String title, float x, float y, String unit) {
        this.title = title;
        this.x = x;
        this.y = y;
        this.unit = unit;
    }

    public float getAspectRatioX() {
        return x;
    }

    public float getAspectRatioY() {
        return y;
    }

    public String getAspectRatioTitle() {
        return title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeFloat(x);
        dest.writeFloat(y);
        dest.writeString(unit);
    }

    public static final Creator<AspectRatio> CREATOR = new Creator<AspectRatio>() {
        @Override
        public AspectRatio createFromParcel(Parcel in) {
            return new AspectRatio(in.readString(), in.readFloat(), in.readFloat(), in.readString());
        }

        @Override
        public AspectRatio[] newArray(int size) {
            return new AspectRatio[size];
        }
    };
}
