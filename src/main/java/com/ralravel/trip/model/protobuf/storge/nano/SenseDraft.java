/*
 * Holds a draft post as a protobuf-nano message: an optional Sense in field 3 and a repeated list
 * of Attachment messages in field 5. writeTo and computeSerializedSize walk the same fields in the
 * same order and under the same conditions, so the size the library caches matches the bytes
 * written. mergeFrom reads tags until the input ends and folds each field into the current object,
 * which parseFrom starts from a freshly cleared instance. CREATOR lets an instance travel through
 * an Android Parcel.
 */
package com.ralravel.trip.model.protobuf.storge.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;
import com.ralravel.model.protobuf.composite.nano.Sense;

import java.io.IOException;

public final class SenseDraft extends
        ParcelableMessageNano {

    /**
     * Shared zero-length array handed out by emptyArray; volatile so the double-checked
     * initialisation below publishes a fully built array to other threads.
     */
    private static volatile SenseDraft[] _emptyArray;
    public static final Parcelable.Creator<SenseDraft> CREATOR = new ParcelableMessageNanoCreator<>(SenseDraft.class);
    public Sense sense;
    public com.ralravel.model.protobuf.storge.nano.Attachment[] attachments;

    public static SenseDraft[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new SenseDraft[0];
                }
            }
        }
        return _emptyArray;
    }

    public SenseDraft() {
        clear();
    }

    public SenseDraft clear() {
        sense = null;
        // Uses the shared empty Attachment array instead of null, so an unset list serialises to
        // nothing and mergeFrom can append to it; cachedSize -1 marks the cached serialized size
        // as stale.
        attachments = com.ralravel.model.protobuf.storge.nano.Attachment.emptyArray();
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
        if (this.sense != null) {
            output.writeMessage(3, this.sense);
        }
        // Null slots in the array are skipped rather than written, and computeSerializedSize skips
        // the same slots so the two results stay equal.
        if (this.attachments != null && this.attachments.length > 0) {
            for (int i = 0; i < this.attachments.length; i++) {
                com.ralravel.model.protobuf.storge.nano.Attachment element =
                        this.attachments[i];
                if (element != null) {
                    output.writeMessage(5, element);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.sense != null) {
            size += CodedOutputByteBufferNano
                    .computeMessageSize(3, this.sense);
        }
        if (this.attachments != null && this.attachments.length > 0) {
            for (int i = 0; i < this.attachments.length; i++) {
                com.ralravel.model.protobuf.storge.nano.Attachment element =
                        this.attachments[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano
                            .computeMessageSize(5, element);
                }
            }
        }
        return size;
    }

    @Override
    public SenseDraft mergeFrom(CodedInputByteBufferNano input)
            throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    // Unknown fields are skipped; parseUnknownField returns false on an end-group
                    // tag, which ends this message.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                // Tag 26 is field 3 with the length-delimited wire type (3 << 3 | 2); a repeated
                // occurrence merges into the existing Sense instead of replacing it.
                case 26: {
                    if (this.sense == null) {
                        this.sense = new Sense();
                    }
                    input.readMessage(this.sense);
                    break;
                }
                case 42: {
                    // getRepeatedFieldArrayLength counts how many tag-42 entries follow back to
                    // back, so the array grows once. Example: 2 existing attachments and 3
                    // consecutive entries give a length-5 array; slots 2 and 3 are read, each
                    // followed by readTag to consume the next tag, and slot 4 is read without one
                    // because the outer loop's readTag fetches whatever follows.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 42);
                    int i = this.attachments == null ? 0 : this.attachments.length;
                    com.ralravel.model.protobuf.storge.nano.Attachment[] newArray =
                            new com.ralravel.model.protobuf.storge.nano.Attachment[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.attachments, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new com.ralravel.model.protobuf.storge.nano.Attachment();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new com.ralravel.model.protobuf.storge.nano.Attachment();
                    input.readMessage(newArray[i]);
                    this.attachments = newArray;
                    break;
                }
            }
        }
    }

    public static SenseDraft parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new SenseDraft(), data);
    }

    public static SenseDraft parseFrom(CodedInputByteBufferNano input)
            throws IOException {
        return new SenseDraft().mergeFrom(input);
    }
}
