/*
 * Carries one access point's SSID, password, state, authentication code and encryption code, and
 * can be passed between Android components as a Parcelable.
 */
package jp.co.fenrovex.bsd.ad.sdk.extension.command.setup;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public final class APInfo implements Parcelable {
    public String ssid;
    public String password;
    public int state;
    public int auth;
    public int encryption;

    public APInfo() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them (ssid, password, state,
     * auth, encryption); changing one side without the other scrambles the values.
     */
    public APInfo(Parcel in) {
        ssid = in.readString();
        password = in.readString();
        state = in.readInt();
        auth = in.readInt();
        encryption = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @NonNull
    @Override
    public String toString() {
        return "APInfo{" +
                "ssid='" + ssid + '\'' +
                ", password='" + password + '\'' +
                ", state=" + state +
                ", auth=" + auth +
                ", encryption=" + encryption +
                '}';
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(ssid);
        dest.writeString(password);
        dest.writeInt(state);
        dest.writeInt(auth);
        dest.writeInt(encryption);
    }

    /**
     * Android uses this creator to rebuild instances from a Parcel and to allocate arrays of them.
     */
    public static final Creator<APInfo> CREATOR = new Creator<APInfo>() {
        @Override
        public APInfo createFromParcel(Parcel in) {
            return new APInfo(in);
        }

        @Override
        public APInfo[] newArray(int size) {
            return new APInfo[size];
        }
    };
}
