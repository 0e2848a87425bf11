/*
 * Carries a vote payload as a protobuf nano message with five optional strings (style, url, txt,
 * img, choice) and a nested UserDescription, and can be passed through an Android Parcel via
 * CREATOR. The string fields track presence with bits in bitField0_, while user counts as present
 * when it is non-null. computeSerializedSize and writeTo visit fields in field-number order 1 to
 * 6, which puts user between img and choice, and mergeFrom reads tags until input ends. The
 * parseFrom methods merge into a fresh cleared instance, and clear resets every field, bit and the
 * cached size.
 */
package com.ralravel.model.protobuf.composite.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;
import com.ralravel.model.protobuf.plain.nano.UserDescription;

public final class VoteMessage extends
    ParcelableMessageNano {
  // Presence bits of the optional string fields: style, url, txt, img, choice.
  private int bitField0_;
  private String style_ = "";

  public String getStyle() {
    return style_;
  }

  /**
   * Rejecting null keeps style_ non-null; any value, including an empty string, raises bit 0x1 so
   * the field is written.
   */
  public VoteMessage setStyle(final String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    style_ = value;
    bitField0_ |= 0x00000001;
    return this;
  }

  public boolean hasStyle() {
    return (bitField0_ & 0x00000001) != 0;
  }

  public VoteMessage clearStyle() {
    style_ = "";
    bitField0_ = (bitField0_ & ~0x00000001);
    return this;
  }

  private String url_ = "";

  public String getUrl() {
    return url_;
  }

  public VoteMessage setUrl(final String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    url_ = value;
    bitField0_ |= 0x00000002;
    return this;
  }

  public boolean hasUrl() {
    return (bitField0_ & 0x00000002) != 0;
  }

  public VoteMessage clearUrl() {
    url_ = "";
    bitField0_ = (bitField0_ & ~0x00000002);
    return this;
  }

  private String txt_ = "";

  public String getTxt() {
    return txt_;
  }

  public VoteMessage setTxt(final String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    txt_ = value;
    bitField0_ |= 0x00000004;
    return this;
  }

  public boolean hasTxt() {
    return (bitField0_ & 0x00000004) != 0;
  }

  public VoteMessage clearTxt() {
    txt_ = "";
    bitField0_ = (bitField0_ & ~0x00000004);
    return this;
  }

  private String img_ = "";

  public String getImg() {
    return img_;
  }

  public VoteMessage setImg(final String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    img_ = value;
    bitField0_ |= 0x00000008;
    return this;
  }

  public boolean hasImg() {
    return (bitField0_ & 0x00000008) != 0;
  }

  public VoteMessage clearImg() {
    img_ = "";
    bitField0_ = (bitField0_ & ~0x00000008);
    return this;
  }

  // Message field; presence is tracked by null.
  public UserDescription user;

  /**
   * Choice takes bit 0x10 even though it is field 6, because user, field 5, has no bit.
   */
  private String choice_ = "";

  public String getChoice() {
    return choice_;
  }

  /**
   * Null is rejected here as in the other string setters, so choice_ never holds null when
   * written.
   */
  public VoteMessage setChoice(final String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    choice_ = value;
    bitField0_ |= 0x00000010;
    return this;
  }

  public boolean hasChoice() {
    return (bitField0_ & 0x00000010) != 0;
  }

  public VoteMessage clearChoice() {
    choice_ = "";
    bitField0_ = (bitField0_ & ~0x00000010);
    return this;
  }

  /**
   * Clearing in the constructor leaves user null and all bits zero, so a new message serializes to
   * nothing.
   */
  public VoteMessage() {
    this.clear();
  }

  /**
   * Lazily creates one shared zero-length array under the library lock; the volatile field makes
   * the finished array visible to callers that never take the lock.
   */
  public static VoteMessage[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new VoteMessage[0];
        }
      }
    }
    return _emptyArray;
  }

  private static volatile VoteMessage[] _emptyArray;
  public static final Creator<VoteMessage> CREATOR =
      new ParcelableMessageNanoCreator<VoteMessage>(VoteMessage.class);

  @Override
  protected int computeSerializedSize() {
    // Example: style "up" and a user that encodes to 7 bytes give (1 tag + 1 length + 2) + (1 tag
    // + 1 length + 7) = 13 bytes.
    int dataSize = super.computeSerializedSize();
    dataSize += ((bitField0_ & 0x00000001) != 0)
        ? CodedOutputByteBufferNano.computeStringSize(1, this.style_) : 0;
    dataSize += ((bitField0_ & 0x00000002) != 0)
        ? CodedOutputByteBufferNano.computeStringSize(2, this.url_) : 0;
    dataSize += ((bitField0_ & 0x00000004) != 0)
        ? CodedOutputByteBufferNano.computeStringSize(3, this.txt_) : 0;
    dataSize += ((bitField0_ & 0x00000008) != 0)
        ? CodedOutputByteBufferNano.computeStringSize(4, this.img_) : 0;
    // computeMessageSize includes the nested message's own length prefix, and a user with no
    // fields set still costs 2 bytes because it is non-null.
    dataSize += this.user != null
        ? CodedOutputByteBufferNano.computeMessageSize(5, this.user) : 0;
    dataSize += ((bitField0_ & 0x00000010) != 0)
        ? CodedOutputByteBufferNano.computeStringSize(6, this.choice_) : 0;
    return dataSize;
  }

  @Override
  public void writeTo(final CodedOutputByteBufferNano output) throws java.io.IOException {
    if ((bitField0_ & 0x00000001) != 0) {
      output.writeString(1, this.style_);
    }
    if ((bitField0_ & 0x00000002) != 0) {
      output.writeString(2, this.url_);
    }
    if ((bitField0_ & 0x00000004) != 0) {
      output.writeString(3, this.txt_);
    }
    if ((bitField0_ & 0x00000008) != 0) {
      output.writeString(4, this.img_);
    }
    // A non-null user is always written, even if none of its own fields are set.
    if (this.user != null) {
      output.writeMessage(5, this.user);
    }
    if ((bitField0_ & 0x00000010) != 0) {
      output.writeString(6, this.choice_);
    }
    // Fields kept by the superclass are written after all known fields.
    super.writeTo(output);
  }

  @Override
  public VoteMessage mergeFrom(final CodedInputByteBufferNano input) throws java.io.IOException {
    while (true) {
      // All six fields are length-delimited (wire type 2), so their tags are field number times 8
      // plus 2: 10, 18, 26, 34, 42 and 50; 0 means the input has ended.
      final int tag = input.readTag();
      switch (tag) {
        case 0 : {
          return this;
        }
        case 10 : {
          this.style_ = input.readString();
          bitField0_ |= 0x00000001;
          break;
        }
        case 18 : {
          this.url_ = input.readString();
          bitField0_ |= 0x00000002;
          break;
        }
        case 26 : {
          this.txt_ = input.readString();
          bitField0_ |= 0x00000004;
          break;
        }
        case 34 : {
          this.img_ = input.readString();
          bitField0_ |= 0x00000008;
          break;
        }
        case 42 : {
          // An existing user is reused, so repeated field-5 occurrences merge into one nested
          // message instead of replacing it, while string fields are simply overwritten.
          if (this.user == null) {
            this.user = new UserDescription();
          }
          // readMessage reads the length prefix and limits parsing of the nested message to that
          // many bytes.
          input.readMessage(this.user
          );
          break;
        }
        case 50 : {
          this.choice_ = input.readString();
          bitField0_ |= 0x00000010;
          break;
        }
        default: {
          // Unrecognized tags are skipped; a false result, for example on an end-group tag, ends
          // parsing of this message.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  public static VoteMessage parseFrom(final CodedInputByteBufferNano input) throws
      java.io.IOException {
    return new VoteMessage()
        .mergeFrom(input);
  }

  public static VoteMessage parseFrom(final byte[] data) throws
      com.google.protobuf.nano.InvalidProtocolBufferNanoException {
    // Malformed bytes surface as InvalidProtocolBufferNanoException instead of a plain
    // IOException.
    return com.google.protobuf.nano.MessageNano.mergeFrom(new VoteMessage(), data);
  }

  public VoteMessage clear() {
    bitField0_ = 0;
    style_ = "";
    url_ = "";
    txt_ = "";
    img_ = "";
    // Dropping the reference removes user's presence, so it is neither sized nor written until set
    // again.
    this.user = null;
    choice_ = "";
    // Marks the cached size as stale so the next size query recomputes it after the reset.
    cachedSize = -1;
    return this;
  }
}
