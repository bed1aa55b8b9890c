/*
 * A Parcelable value describing a device to set up: a mode, a primary and a secondary address, a
 * label, an enabled flag and an optional byte payload. The Parcel constructor reads the fields in
 * exactly the order writeToParcel writes them, so the two must change together. Two devices are
 * equal only in mode 0 with the same address, and hashCode picks the address or the secondary
 * address by mode.
 */
package jp.co.fenrovex.bsd.ad.sdk.extension.command.setup;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 設定対象デバイスの情報
 */
public final class SetupDevice implements Parcelable {

    public final int mode;
    public final String address;
    public final String secondaryAddress;
    public final String label;
    public final boolean enabled;
    @Nullable public byte[] data;

    /**
     * Builds a mode-0 device from an address alone, leaving every other field null or false, so
     * its equality rests only on the address.
     */
    public SetupDevice(@NonNull String address) {

        this.mode = 0;
        this.address = address;
        this.secondaryAddress = null;
        this.label = null;
        this.enabled = false;
        this.data = null;
    }

    public SetupDevice(Parcel in) {
        this.mode = in.readInt();
        this.address = in.readString();
        this.secondaryAddress = in.readString();
        this.label = in.readString();

        // writeToParcel では true を 0 として書き込む
        this.enabled = in.readInt() == 0;
        // A length of 0 stands for both a null and an empty payload, so an empty array that is
        // written out reads back as null.
        int len = in.readInt();
        this.data = (len != 0)? new byte[len] : null;

        if (len != 0 && this.data != null) {
            // writeByteArray also writes its own length prefix, and readByteArray checks it
            // against this array, which is sized from the separate int read above.
            in.readByteArray(this.data);
        }
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.mode);
        dest.writeString(this.address);
        dest.writeString(this.secondaryAddress);
        dest.writeString(this.label);

        // -1 marks false, and the reader treats any non-zero value as false.
        dest.writeInt(this.enabled ? 0 : -1);
        int len = (this.data != null)? this.data.length : 0;
        dest.writeInt(len);
        if (len != 0) {
            dest.writeByteArray(this.data);
        }
    }

    public static final Creator<SetupDevice> CREATOR = new Creator<SetupDevice>() {
        @Override
        public SetupDevice createFromParcel(Parcel in) {
            return new SetupDevice(in);
        }

        @Override
        public SetupDevice[] newArray(int size) {
            return new SetupDevice[size];
        }
    };

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The class must match exactly, not by instanceof. Devices with a non-zero mode are equal
        // only to themselves, because mode must be 0 and the address non-null.
        if (other != null && SetupDevice.class.equals(other.getClass())) {
            SetupDevice that = (SetupDevice) other;
            return this.mode == that.mode
                    && this.mode == 0
                    && this.address != null
                    && this.address.equals(that.address);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mode 0 hashes the address that equals compares, and other modes hash the secondary
        // address. This stays consistent because non-zero-mode devices equal only themselves.
        String str = (this.mode == 0)? this.address : this.secondaryAddress;
        return (str != null)? str.hashCode() : 0;
    }

    @Override
    public String toString() {
        // Only the address is shown.
        return "SetupDevice{" +
                "b='" + address + '\'' +
                '}';
    }
}
