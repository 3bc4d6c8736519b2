// Stand-in for Huawei Scan Kit's decoded code (com.huawei.hms.ml.scan), which is not served: the
// text a code holds; Parcelable, as it travels in intents.
package com.huawei.hms.ml.scan;

import android.os.Parcel;
import android.os.Parcelable;

public class HmsScan implements Parcelable {
    public String originalValue;

    public HmsScan(String originalValue) {
        this.originalValue = originalValue;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(originalValue);
    }

    public static final Creator<HmsScan> CREATOR = new Creator<HmsScan>() {
        @Override
        public HmsScan createFromParcel(Parcel source) {
            return new HmsScan(source.readString());
        }

        @Override
        public HmsScan[] newArray(int size) {
            return new HmsScan[size];
        }
    };
}
