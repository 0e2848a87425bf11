/*
 * Protobuf nano message with no declared fields, also usable as a Parcelable through CREATOR.
 * Parsing reads tags until the input ends or an end-group tag appears, and discards every field it
 * meets. Writing and size computation add nothing beyond what the base class does.
 */
package com.ralravel.model.protobuf.composite.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

/**
 * 发现页的频道分组。客户端不读取其内容，未知字段被跳过。
 */
public final class DiscoveryChannels extends
    ParcelableMessageNano {

  private static volatile DiscoveryChannels[] _emptyArray;
  /**
   * Double-checked lazy creation: the volatile field and the shared nano lock give every caller
   * the same zero-length array.
   */
  public static DiscoveryChannels[] emptyArray() {
    // Lazily initializes the empty array
    if (_emptyArray == null) {
      synchronized (
          InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new DiscoveryChannels[0];
        }
      }
    }
    return _emptyArray;
  }

  public static final Creator<DiscoveryChannels> CREATOR = new ParcelableMessageNanoCreator<>(
      DiscoveryChannels.class);

  public DiscoveryChannels() {
    clear();
  }

  public DiscoveryChannels clear() {
    // -1 marks the cached serialized size as not yet computed.
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output)
      throws java.io.IOException {
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    return size;
  }

  @Override
  public DiscoveryChannels mergeFrom(
          CodedInputByteBufferNano input) throws java.io.IOException {
    while (true) {
      // readTag returns 0 at the end of the input, which ends parsing normally.
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        default: {
          // Unknown fields are skipped. A false return, on an end-group tag, ends this message.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  public static DiscoveryChannels parseFrom(byte[] data)
      throws InvalidProtocolBufferNanoException {
    // Parses a whole byte array into a fresh instance, so nothing from an earlier object is merged
    // in.
    return MessageNano.mergeFrom(new DiscoveryChannels(), data);
  }

  public static DiscoveryChannels parseFrom(CodedInputByteBufferNano input)
      throws java.io.IOException {
    return new DiscoveryChannels().mergeFrom(input);
  }
}
