/*
 * Protocol buffer nano message for a draft, holding one optional Sense as field 3 and any number
 * of Attachment messages as repeated field 5. writeTo and computeSerializedSize walk the same
 * fields under the same null checks, so the size they report matches the bytes written. mergeFrom
 * reads tags until end of input, merging into what is already set and appending attachments.
 * Instances can also cross Android process boundaries as a Parcelable through CREATOR.
 */
package com.ralravel.model.protobuf.storge.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

/**
 * 草稿格式
 */
public final class SenseDraft extends ParcelableMessageNano {
  /**
   * Shared zero-length array, created at most once under the library lock; volatile lets the
   * unlocked first check see a fully published array.
   */
  private static volatile SenseDraft[] _emptyArray;
  public static SenseDraft[] emptyArray() {
    // Lazily initializes the empty array
    if (_emptyArray == null) {
      synchronized (
          InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new SenseDraft[0];
        }
      }
    }
    return _emptyArray;
  }

  /**
   * 动态描述
   */
  public com.ralravel.model.protobuf.composite.nano.Sense sense;

  /**
   * 附件
   */
  public com.ralravel.model.protobuf.storge.nano.Attachment[] attachments;

  public SenseDraft() {
    clear();
  }

  /**
   * Resetting cachedSize to -1 marks the serialized size as unknown, so it is computed again after
   * the fields change.
   */
  public SenseDraft clear() {
    sense = null;
    attachments = com.ralravel.model.protobuf.storge.nano.Attachment.emptyArray();
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output)
      throws IOException {
    if (sense != null) {
      output.writeMessage(3, sense);
    }
    if (attachments != null && attachments.length > 0) {
      // Null slots in the array are skipped here and in computeSerializedSize alike, so they never
      // reach the output.
      for (int i = 0; i < attachments.length; i++) {
        com.ralravel.model.protobuf.storge.nano.Attachment element = attachments[i];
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
    if (sense != null) {
      size += CodedOutputByteBufferNano
          .computeMessageSize(3, sense);
    }
    if (attachments != null && attachments.length > 0) {
      for (int i = 0; i < attachments.length; i++) {
        com.ralravel.model.protobuf.storge.nano.Attachment element = attachments[i];
        if (element != null) {
          size += CodedOutputByteBufferNano
            .computeMessageSize(5, element);
        }
      }
    }
    return size;
  }

  @Override
  public SenseDraft mergeFrom(
          CodedInputByteBufferNano input) throws IOException {
    while (true) {
      // A tag of 0 means the input is exhausted.
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        default: {
          // Fields this message does not know are skipped; a false result, such as an end-group
          // tag, ends this message.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
        // 26 is field 3 with wire type 2 (3 << 3 | 2), the length-delimited sense message.
        case 26: {
          // An existing sense is merged into rather than replaced, so repeated occurrences
          // combine.
          if (sense == null) {
            sense = new com.ralravel.model.protobuf.composite.nano.Sense();
          }
          input.readMessage(sense);
          break;
        }
        case 42: {
          // Counts how many tag-42 entries follow in a row, without consuming them. With 2
          // attachments already held and 3 on the wire, newArray has 5 slots; the loop fills slots
          // 2 and 3, reading the tag between entries, and slot 4 is read below.
          int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 42);
          int i = attachments == null ? 0 : attachments.length;
          com.ralravel.model.protobuf.storge.nano.Attachment[] newArray =
              new com.ralravel.model.protobuf.storge.nano.Attachment[i + arrayLength];
          if (i != 0) {
            System.arraycopy(attachments, 0, newArray, 0, i);
          }
          for (; i < newArray.length - 1; i++) {
            newArray[i] = new com.ralravel.model.protobuf.storge.nano.Attachment();
            input.readMessage(newArray[i]);
            input.readTag();
          }
          // Last one without readTag.
          newArray[i] = new com.ralravel.model.protobuf.storge.nano.Attachment();
          input.readMessage(newArray[i]);
          attachments = newArray;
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

  /**
   * Rebuilds SenseDraft instances when they are read back from a Parcel.
   */
  public static final Parcelable.Creator<SenseDraft> CREATOR
      = new ParcelableMessageNanoCreator<SenseDraft>(SenseDraft.class);
}
