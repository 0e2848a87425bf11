// Replacement for com.google.protobuf.nano.android.ParcelableMessageNanoCreator (protobuf-javanano's
// Android part): rebuilds a nano message from the class name and bytes written by
// ParcelableMessageNano.writeToParcel.
package com.google.protobuf.nano.android;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.protobuf.nano.MessageNano;

import java.lang.reflect.Array;

public final class ParcelableMessageNanoCreator<T extends MessageNano> implements Parcelable.Creator<T> {

    private final Class<T> mClazz;

    public ParcelableMessageNanoCreator(Class<T> clazz) {
        mClazz = clazz;
    }

    @Override
    public T createFromParcel(Parcel in) {
        String className = in.readString();
        byte[] data = in.createByteArray();
        try {
            Class<?> c = Class.forName(className, true, mClazz.getClassLoader());
            T proto = mClazz.cast(c.getDeclaredConstructor().newInstance());
            MessageNano.mergeFrom(proto, data);
            return proto;
        } catch (Exception e) {
            throw new RuntimeException("Exception reading parcel for " + className, e);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public T[] newArray(int size) {
        return (T[]) Array.newInstance(mClazz, size);
    }
}
