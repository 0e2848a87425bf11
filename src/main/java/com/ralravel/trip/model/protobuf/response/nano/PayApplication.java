/*
 * Describes a payment with an optional id, an optional URL string and a string-to-string map
 * wxMap, as a Parcelable protobuf nano message. The two strings use presence bits, while the map
 * has no bit: it counts as present whenever it is non-null. Each map entry is written as its own
 * nested record under field 3. mergeFrom adds entries one at a time and creates the map on first
 * use through the factory from MapFactories.
 */
package com.ralravel.trip.model.protobuf.response.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MapFactories;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;
import java.util.Map;

public final class PayApplication
    extends ParcelableMessageNano {
  private static volatile PayApplication[] _emptyArray;
  public static final Parcelable.Creator<PayApplication> CREATOR =
    new ParcelableMessageNanoCreator<PayApplication>(
        PayApplication.class);

  public static PayApplication[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (
          InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new PayApplication[0];
        }
      }
    }
    return _emptyArray;
  }

  private int bitField0_;
  private String payId_;
  private String aliUrl_;
  /**
   * Public and nullable; clear sets it to null, and writeTo and computeSerializedSize then skip it
   * entirely.
   */
  public Map<String, String>
      wxMap;

  public String getPayId() {
    return payId_;
  }

  public PayApplication setPayId(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    payId_ = value;
    bitField0_ |= 0x00000001;
    return this;
  }

  public boolean hasPayId() {
    return (bitField0_ & 0x00000001) != 0;
  }

  public PayApplication clearPayId() {
    payId_ = "";
    bitField0_ = (bitField0_ & ~0x00000001);
    return this;
  }

  public String getAliUrl() {
    return aliUrl_;
  }

  public PayApplication setAliUrl(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    aliUrl_ = value;
    bitField0_ |= 0x00000002;
    return this;
  }

  public boolean hasAliUrl() {
    return (bitField0_ & 0x00000002) != 0;
  }

  public PayApplication clearAliUrl() {
    aliUrl_ = "";
    bitField0_ = (bitField0_ & ~0x00000002);
    return this;
  }

  public PayApplication() {
    clear();
  }

  public PayApplication clear() {
    bitField0_ = 0;
    payId_ = "";
    aliUrl_ = "";
    wxMap = null;
    // Marks the cached size stale so the next size query reflects the reset fields.
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output)
      throws IOException {
    if ((bitField0_ & 0x00000001) != 0) {
      output.writeString(1, payId_);
    }
    if ((bitField0_ & 0x00000002) != 0) {
      output.writeString(2, aliUrl_);
    }
    if (wxMap != null) {
      // Field number 3; the two 9s are the key and value type codes and must match those passed to
      // computeMapFieldSize and mergeMapEntry.
      InternalNano.serializeMapField(
          output, wxMap,
          3, 9, 9);
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if ((bitField0_ & 0x00000001) != 0) {
      size += CodedOutputByteBufferNano
          .computeStringSize(1, payId_);
    }
    if ((bitField0_ & 0x00000002) != 0) {
      size += CodedOutputByteBufferNano
          .computeStringSize(2, aliUrl_);
    }
    // Uses the same field number and type codes as writeTo, so the computed size matches the bytes
    // written.
    if (wxMap != null) {
      size += InternalNano.computeMapFieldSize(
          wxMap, 3, 9, 9);
    }
    return size;
  }

  @Override
  public PayApplication mergeFrom(
          CodedInputByteBufferNano input)
      throws IOException {
    // Fetched once per call so every entry read in this parse uses the same factory.
    MapFactories.MapFactory mapFactory =
      MapFactories.getMapFactory();
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        default: {
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
        case 10: {
          payId_ = input.readString();
          bitField0_ |= 0x00000001;
          break;
        }
        case 18: {
          aliUrl_ = input.readString();
          bitField0_ |= 0x00000002;
          break;
        }
        case 26: {
          // Each tag-26 record holds one entry whose key and value carry inner tags 10 and 18.
          // mergeMapEntry puts the entry into the map, creating the map when it is null, and
          // returns it, so the reassignment keeps a newly created map. A later entry with the same
          // key replaces the earlier one.
          wxMap = InternalNano.mergeMapEntry(
              input, wxMap, mapFactory, 9, 9, null, 10, 18);
          break;
        }
      }
    }
  }

  public static PayApplication parseFrom(byte[] data)
      throws InvalidProtocolBufferNanoException {
    // Starts from a fresh instance, so wxMap is null unless the bytes hold at least one entry.
    return MessageNano.mergeFrom(new PayApplication(), data);
  }

  public static PayApplication parseFrom(
          CodedInputByteBufferNano input)
      throws IOException {
    return new PayApplication().mergeFrom(input);
  }
}
