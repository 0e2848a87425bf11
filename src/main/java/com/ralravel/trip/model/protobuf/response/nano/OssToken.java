/*
 * Carries four optional strings (an access key id, key secret, security token and expiration) as a
 * protobuf nano message that is also Parcelable through CREATOR. Setters refuse null and mark a
 * presence bit in bitField0_, and clear methods reset a value to the empty default and drop its
 * bit. writeTo and computeSerializedSize must stay in step, testing the same bits in the same
 * order for fields 1 to 4. mergeFrom fills values from length-delimited fields and leaves absent
 * ones untouched.
 */
package com.ralravel.trip.model.protobuf.response.nano;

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

public final class OssToken
    extends ParcelableMessageNano {
  private static volatile OssToken[] _emptyArray;
  public static final Parcelable.Creator<OssToken> CREATOR =
    new ParcelableMessageNanoCreator<OssToken>(
        OssToken.class);

  public static OssToken[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (
          InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new OssToken[0];
        }
      }
    }
    return _emptyArray;
  }

  /**
   * Presence bits 0x1, 0x2, 0x4 and 0x8 belong to the four strings in declaration order and to
   * fields 1 to 4.
   */
  private int bitField0_;
  private String accessKeyId_;
  private String accessKeySecret_;
  private String securityToken_;
  private String expiration_;

  public String getAccessKeyId() {
    return accessKeyId_;
  }

  public OssToken setAccessKeyId(String value) {
    // Null is refused up front, so a value marked present always has a string to write.
    if (value == null) {
      throw new NullPointerException();
    }
    accessKeyId_ = value;
    bitField0_ |= 0x00000001;
    return this;
  }

  public boolean hasAccessKeyId() {
    return (bitField0_ & 0x00000001) != 0;
  }

  public OssToken clearAccessKeyId() {
    // The getter still returns a non-null string afterwards, but with the bit cleared
    // hasAccessKeyId reports false and writeTo skips the field.
    accessKeyId_ = "";
    bitField0_ = (bitField0_ & ~0x00000001);
    return this;
  }

  public String getAccessKeySecret() {
    return accessKeySecret_;
  }

  public OssToken setAccessKeySecret(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    accessKeySecret_ = value;
    bitField0_ |= 0x00000002;
    return this;
  }

  public boolean hasAccessKeySecret() {
    return (bitField0_ & 0x00000002) != 0;
  }

  public OssToken clearAccessKeySecret() {
    accessKeySecret_ = "";
    bitField0_ = (bitField0_ & ~0x00000002);
    return this;
  }

  public String getSecurityToken() {
    return securityToken_;
  }

  public OssToken setSecurityToken(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    securityToken_ = value;
    bitField0_ |= 0x00000004;
    return this;
  }

  public boolean hasSecurityToken() {
    return (bitField0_ & 0x00000004) != 0;
  }

  public OssToken clearSecurityToken() {
    securityToken_ = "";
    bitField0_ = (bitField0_ & ~0x00000004);
    return this;
  }

  public String getExpiration() {
    return expiration_;
  }

  public OssToken setExpiration(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    expiration_ = value;
    bitField0_ |= 0x00000008;
    return this;
  }

  public boolean hasExpiration() {
    return (bitField0_ & 0x00000008) != 0;
  }

  public OssToken clearExpiration() {
    expiration_ = "";
    bitField0_ = (bitField0_ & ~0x00000008);
    return this;
  }

  public OssToken() {
    clear();
  }

  public OssToken clear() {
    bitField0_ = 0;
    accessKeyId_ = "";
    accessKeySecret_ = "";
    securityToken_ = "";
    expiration_ = "";
    // -1 invalidates the cached size, since every field has just changed.
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output)
      throws IOException {
    // Presence comes from the bit, not the content, so an explicitly set value is written even if
    // it equals the cleared default.
    if ((bitField0_ & 0x00000001) != 0) {
      output.writeString(1, accessKeyId_);
    }
    if ((bitField0_ & 0x00000002) != 0) {
      output.writeString(2, accessKeySecret_);
    }
    if ((bitField0_ & 0x00000004) != 0) {
      output.writeString(3, securityToken_);
    }
    if ((bitField0_ & 0x00000008) != 0) {
      output.writeString(4, expiration_);
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    // computeStringSize counts the tag, the length prefix and the encoded string bytes for each
    // present field.
    if ((bitField0_ & 0x00000001) != 0) {
      size += CodedOutputByteBufferNano
          .computeStringSize(1, accessKeyId_);
    }
    if ((bitField0_ & 0x00000002) != 0) {
      size += CodedOutputByteBufferNano
          .computeStringSize(2, accessKeySecret_);
    }
    if ((bitField0_ & 0x00000004) != 0) {
      size += CodedOutputByteBufferNano
          .computeStringSize(3, securityToken_);
    }
    if ((bitField0_ & 0x00000008) != 0) {
      size += CodedOutputByteBufferNano
          .computeStringSize(4, expiration_);
    }
    return size;
  }

  @Override
  public OssToken mergeFrom(
          CodedInputByteBufferNano input)
      throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        default: {
          // Unknown fields are skipped; a false result means an end-group tag, which stops parsing
          // this message.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
        // Tags 10, 18, 26 and 34 are fields 1 to 4 with wire type 2 (length-delimited), e.g.
        // 4<<3|2 = 34; if a tag repeats, the last string read wins.
        case 10: {
          accessKeyId_ = input.readString();
          bitField0_ |= 0x00000001;
          break;
        }
        case 18: {
          accessKeySecret_ = input.readString();
          bitField0_ |= 0x00000002;
          break;
        }
        case 26: {
          securityToken_ = input.readString();
          bitField0_ |= 0x00000004;
          break;
        }
        case 34: {
          expiration_ = input.readString();
          bitField0_ |= 0x00000008;
          break;
        }
      }
    }
  }

  public static OssToken parseFrom(byte[] data)
      throws InvalidProtocolBufferNanoException {
    // A fresh instance is filled, so no earlier values can leak into the result.
    return MessageNano.mergeFrom(new OssToken(), data);
  }

  public static OssToken parseFrom(CodedInputByteBufferNano input)
      throws IOException {
    return new OssToken().mergeFrom(input);
  }
}
