/*
 * Holds an optional image string, float duration and url string as a protobuf nano message that
 * can also be passed through an Android Parcel via CREATOR. Each setter stores a value and raises
 * one bit in bitField0_, and computeSerializedSize, writeTo and mergeFrom read or set those same
 * bits, so only fields marked present are sized, written or reported by the hasX methods. The
 * parseFrom methods build a cleared instance and merge wire data into it, and clear resets values,
 * bits and the cached size so a reused object starts empty.
 */
package com.ralravel.model.protobuf.composite.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

public final class Video extends
    ParcelableMessageNano {
  // Presence bits of the optional fields: img, duration, url.
  private int bitField0_;
  private String img_ = "";

  public String getImg() {
    return img_;
  }

  /**
   * Rejecting null keeps img_ non-null for the writer; even an empty string marks the field
   * present, so it is then written with field number 1.
   */
  public Video setImg(final String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    img_ = value;
    bitField0_ |= 0x00000001;
    return this;
  }

  public boolean hasImg() {
    return (bitField0_ & 0x00000001) != 0;
  }

  public Video clearImg() {
    img_ = "";
    bitField0_ = (bitField0_ & ~0x00000001);
    return this;
  }

  private float duration_;

  public float getDuration() {
    return duration_;
  }

  /**
   * Setting 0F still raises bit 0x2, so an explicit zero is serialized while a cleared zero is
   * not.
   */
  public Video setDuration(final float value) {
    duration_ = value;
    bitField0_ |= 0x00000002;
    return this;
  }

  public boolean hasDuration() {
    return (bitField0_ & 0x00000002) != 0;
  }

  public Video clearDuration() {
    duration_ = 0F;
    bitField0_ = (bitField0_ & ~0x00000002);
    return this;
  }

  private String url_ = "";

  public String getUrl() {
    return url_;
  }

  public Video setUrl(final String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    url_ = value;
    bitField0_ |= 0x00000004;
    return this;
  }

  public boolean hasUrl() {
    return (bitField0_ & 0x00000004) != 0;
  }

  public Video clearUrl() {
    url_ = "";
    bitField0_ = (bitField0_ & ~0x00000004);
    return this;
  }

  public Video() {
    // Starts from the cleared state, so all presence bits are zero and cachedSize is -1 before
    // first use.
    this.clear();
  }

  /**
   * Double-checked lazy init on the library lock; the volatile field lets callers that skip the
   * lock see the finished array, and all callers share one zero-length instance.
   */
  public static Video[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new Video[0];
        }
      }
    }
    return _emptyArray;
  }

  private static volatile Video[] _emptyArray;
  public static final Creator<Video> CREATOR =
      new ParcelableMessageNanoCreator<Video>(Video.class);

  @Override
  protected int computeSerializedSize() {
    // Example: with only img "abc" set, size is 1 tag byte + 1 length byte + 3 bytes = 5; setting
    // duration adds 1 tag byte + 4 fixed bytes, giving 10.
    int dataSize = super.computeSerializedSize();
    dataSize += ((bitField0_ & 0x00000001) != 0)
        ? CodedOutputByteBufferNano.computeStringSize(1, this.img_) : 0;
    dataSize += ((bitField0_ & 0x00000002) != 0)
        ? CodedOutputByteBufferNano.computeFloatSize(2, this.duration_) : 0;
    dataSize += ((bitField0_ & 0x00000004) != 0)
        ? CodedOutputByteBufferNano.computeStringSize(3, this.url_) : 0;
    return dataSize;
  }

  @Override
  public void writeTo(final CodedOutputByteBufferNano output) throws java.io.IOException {
    if ((bitField0_ & 0x00000001) != 0) {
      output.writeString(1, this.img_);
    }
    if ((bitField0_ & 0x00000002) != 0) {
      output.writeFloat(2, this.duration_);
    }
    if ((bitField0_ & 0x00000004) != 0) {
      output.writeString(3, this.url_);
    }
    super.writeTo(output);
  }

  @Override
  public Video mergeFrom(final CodedInputByteBufferNano input) throws java.io.IOException {
    while (true) {
      // A tag is the field number shifted left by 3, ORed with the wire type: 10 is field 1
      // length-delimited, 21 is field 2 as a 4-byte float, 26 is field 3 length-delimited, and 0
      // means the input has ended.
      final int tag = input.readTag();
      switch (tag) {
        case 0 : {
          return this;
        }
        case 10 : {
          // A repeated occurrence of a field overwrites the earlier value, so the last one read
          // wins.
          this.img_ = input.readString();
          bitField0_ |= 0x00000001;
          break;
        }
        case 21 : {
          this.duration_ = input.readFloat();
          bitField0_ |= 0x00000002;
          break;
        }
        case 26 : {
          this.url_ = input.readString();
          bitField0_ |= 0x00000004;
          break;
        }
        default: {
          // Unknown fields are skipped; a false result ends this message, for example on an
          // end-group tag.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  public static Video parseFrom(final CodedInputByteBufferNano input) throws java.io.IOException {
    return new Video()
        .mergeFrom(input);
  }

  public static Video parseFrom(final byte[] data) throws
      com.google.protobuf.nano.InvalidProtocolBufferNanoException {
    return com.google.protobuf.nano.MessageNano.mergeFrom(new Video(), data);
  }

  public Video clear() {
    bitField0_ = 0;
    img_ = "";
    duration_ = 0F;
    url_ = "";
    // -1 marks the cached size as stale, so the next size query recomputes it.
    cachedSize = -1;
    return this;
  }
}
