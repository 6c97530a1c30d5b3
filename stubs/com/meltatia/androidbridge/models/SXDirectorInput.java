// Stand-in for the renderer bridge's director input (not served here): the picks to export.
package com.meltatia.androidbridge.models;

import android.os.Parcel;
import android.os.Parcelable;

public class SXDirectorInput implements Parcelable {

    public final String effect;
    public final String colorCode;
    public final String photoUrl;

    public SXDirectorInput(String effect, String colorCode, String photoUrl) {
        this.effect = effect;
        this.colorCode = colorCode;
        this.photoUrl = photoUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(effect);
        dest.writeString(colorCode);
        dest.writeString(photoUrl);
    }

    public static final Creator<SXDirectorInput> CREATOR = new Creator<SXDirectorInput>() {
        @Override
        public SXDirectorInput createFromParcel(Parcel in) {
            return new SXDirectorInput(in.readString(), in.readString(), in.readString());
        }

        @Override
        public SXDirectorInput[] newArray(int size) {
            return new SXDirectorInput[size];
        }
    };

    @Override
    public String toString() {
        return "effect=" + effect + " color=" + colorCode + " photo=" + photoUrl;
    }
}
