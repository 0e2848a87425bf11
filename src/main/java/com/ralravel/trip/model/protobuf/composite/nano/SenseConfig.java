/*
 * Holds a protobuf nano message with two optional nested messages, foot (field 1) and push (field
 * 3), plus a repeated actions list (field 2). None of these uses presence bits, so a non-null
 * reference or non-empty array alone marks a field present. clear() sets the defaults, including
 * the shared empty SenseAction array, and writeTo and computeSerializedSize emit and size the same
 * fields under the same conditions. mergeFrom overlays parsed data on the current instance through
 * nested tests on the tag, appending actions and merging into existing foot and push objects.
 */
package com.ralravel.trip.model.protobuf.composite.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;
import com.ralravel.model.protobuf.plain.nano.SenseAction;
import com.ralravel.model.protobuf.plain.nano.SenseFoot;
import com.ralravel.model.protobuf.plain.nano.SensePush;

import java.io.IOException;

public final class SenseConfig extends ParcelableMessageNano {
    /**
     * Lazily created shared zero-length array. It is volatile so that the double-checked lock in
     * emptyArray publishes it safely.
     */
    private static volatile SenseConfig[] _emptyArray;
    public static final Parcelable.Creator<SenseConfig> CREATOR = new ParcelableMessageNanoCreator(SenseConfig.class);
    public SenseAction[] actions;
    public SenseFoot foot;
    public SensePush push;

    public static SenseConfig[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new SenseConfig[0];
                }
            }
        }
        return _emptyArray;
    }

    public SenseConfig() {
        clear();
    }

    public SenseConfig clear() {
        this.foot = null;
        // actions starts as the shared empty array, not null, so it can be iterated straight after
        // clear. The cachedSize of -1 below forces the next size request to recompute.
        this.actions = SenseAction.emptyArray();
        this.push = null;
        this.cachedSize = -1;
        return this;
    }

    /**
     * Writes in field order 1, 2, 3, matching computeSerializedSize; null elements in actions
     * produce no entry.
     */
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.foot != null) {
            output.writeMessage(1, this.foot);
        }
        if (this.actions != null && this.actions.length > 0) {
            for (MessageNano element : this.actions) {
                if (element != null) {
                    output.writeMessage(2, element);
                }
            }
        }
        if (this.push != null) {
            output.writeMessage(3, this.push);
        }
        super.writeTo(output);
    }

    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.foot != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.foot);
        }
        if (this.actions != null && this.actions.length > 0) {
            for (MessageNano element : this.actions) {
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                }
            }
        }
        if (this.push != null) {
            return size + CodedOutputByteBufferNano.computeMessageSize(3, this.push);
        }
        return size;
    }

    /**
     * Tag 10 is field 1, 18 is field 2 and 26 is field 3, each length-delimited (number << 3 | 2).
     * Tag 0 marks end of input.
     */
    public SenseConfig mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag != 10) {
                if (tag != 18) {
                    if (tag != 26) {
                        // The library skips the unknown field's data and returns false only on an
                        // end-group tag, which ends parsing.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    } else if (this.push == null) {
                        this.push = new SensePush();
                        input.readMessage(this.push);
                    } else {
                        input.readMessage(this.push);
                    }
                } else {
                    int i;
                    // Counts the run of consecutive field-2 entries and appends them after the
                    // existing actions, consuming the tag after every element except the last. For
                    // example, 1 existing action and 2 entries give a 3-slot array in which slot 1
                    // is followed by readTag and slot 2 is not.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    if (this.actions == null) {
                        i = 0;
                    } else {
                        i = this.actions.length;
                    }
                    SenseAction[] newArray = new SenseAction[(i + arrayLength)];
                    if (i != 0) {
                        System.arraycopy(this.actions, 0, newArray, 0, i);
                    }
                    while (i < newArray.length - 1) {
                        newArray[i] = new SenseAction();
                        input.readMessage(newArray[i]);
                        input.readTag();
                        i++;
                    }
                    newArray[i] = new SenseAction();
                    input.readMessage(newArray[i]);
                    this.actions = newArray;
                }
            } else if (this.foot == null) {
                this.foot = new SenseFoot();
                input.readMessage(this.foot);
            } else {
                input.readMessage(this.foot);
            }
        }
    }

    public static SenseConfig parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return (SenseConfig) MessageNano.mergeFrom(new SenseConfig(), data);
    }

    public static SenseConfig parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new SenseConfig().mergeFrom(input);
    }
}
