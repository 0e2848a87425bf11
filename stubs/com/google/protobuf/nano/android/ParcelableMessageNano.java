// Replacement for com.google.protobuf.nano.android.ParcelableMessageNano (protobuf-javanano's Android
// part, not published on Maven Central): a nano message that travels in a Parcel as its class name
// and its serialized bytes.
package com.google.protobuf.nano.android;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.protobuf.nano.MessageNano;

public abstract class ParcelableMessageNano extends MessageNano implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(getClass().getName());
        out.writeByteArray(MessageNano.toByteArray(this));
    }
}
