/*
 * A response message with no declared fields. Parsing reads tags until the end of input and skips
 * every field it meets, storing none of them, so a parsed instance carries no data. writeTo and
 * computeSerializedSize contribute nothing beyond the superclass calls. CREATOR lets instances
 * travel as Android Parcelables.
 */
package com.ralravel.model.protobuf.response.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

/**
 * 投票明细。客户端不读取其内容，未知字段被跳过。
 */
public final class VoteDetail extends
    ParcelableMessageNano {

  /**
   * Zero-length array shared by all callers, created once under the library lock.
   */
  private static volatile VoteDetail[] _emptyArray;
  public static VoteDetail[] emptyArray() {
    // Lazily initializes the empty array
    if (_emptyArray == null) {
      synchronized (
          InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new VoteDetail[0];
        }
      }
    }
    return _emptyArray;
  }

  public static final Creator<VoteDetail> CREATOR = new ParcelableMessageNanoCreator<>(
      VoteDetail.class);

  public VoteDetail() {
    clear();
  }

  public VoteDetail clear() {
    // Resets only the cached size, since there are no fields.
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
  public VoteDetail mergeFrom(
          CodedInputByteBufferNano input) throws java.io.IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        // Tag 0 means the input ran out, which is the normal way parsing ends here.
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

  /**
   * Throws InvalidProtocolBufferNanoException on malformed bytes even though no field is kept.
   */
  public static VoteDetail parseFrom(byte[] data)
      throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new VoteDetail(), data);
  }

  public static VoteDetail parseFrom(CodedInputByteBufferNano input)
      throws java.io.IOException {
    return new VoteDetail().mergeFrom(input);
  }
}
