/*
 * Carries a push notification: an optional nested Contacts message, eight string fields, a
 * fixed-width createAt value and three int codes. It converts them to and from protobuf wire
 * format and Android Parcels. Each field except contacts has a presence bit in bitField0_: its
 * setter and mergeFrom set the bit, and its clear method removes it. contacts counts as present
 * when non-null. writeTo and computeSerializedSize walk the same fields in field-number order, and
 * mergeFrom reads them back. As a result, a round trip keeps which fields were set, including
 * those set to default values.
 */
package com.ralravel.model.protobuf.composite.nano;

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

public final class PushMessage extends ParcelableMessageNano {
  /**
   * Lets Android rebuild instances of this class from a Parcel, through the nano Parcelable
   * support.
   */
  public static final Parcelable.Creator<PushMessage> CREATOR = new ParcelableMessageNanoCreator<PushMessage>(
      PushMessage.class);

  /**
   * Shared zero-length array, created on first use by emptyArray and reused by every caller.
   */
  private static volatile PushMessage[] _emptyArray;

  public static PushMessage[] emptyArray() {
    // Lazily initializes the empty array
    if (_emptyArray == null) {
      // Double-checked locking on the library's shared lock. The volatile field makes the array
      // visible to other threads once it is assigned.
      synchronized (
          InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new PushMessage[0];
        }
      }
    }
    return _emptyArray;
  }

  /**
   * Presence bits: 0x001 title, 0x002 content, 0x004 createAt, 0x008 img, 0x010 style, 0x020 url,
   * 0x040 isDev, 0x080 relationship, 0x100 type, 0x200 typeDesc, 0x400 pushId, 0x800 targetName.
   */
  private int bitField0_;
  /**
   * Field 1 is a public nested message with no presence bit; null means absent.
   */
  public Contacts contacts;
  private String title_;
  private String content_;
  private int createAt_;
  private String img_;
  private String style_;
  private String url_;
  private int isDev_;
  private int relationship_;
  private int type_;
  private String typeDesc_;
  private String pushId_;
  private String targetName_;

  public String getTitle() {
    return title_;
  }

  /**
   * Null is rejected here and in every other string setter, so the string fields never hold null.
   * The clear methods reset them to the empty string.
   */
  public PushMessage setTitle(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    bitField0_ |= 0x00000001;
    title_ = value;
    return this;
  }

  public boolean hasTitle() {
    return (bitField0_ & 0x00000001) != 0;
  }

  /**
   * Clearing restores the default and drops the bit, so writeTo omits the field even if it was set
   * to the same value.
   */
  public PushMessage clearTitle() {
    title_ = "";
    bitField0_ &= ~0x00000001;
    return this;
  }

  public String getContent() {
    return content_;
  }

  public PushMessage setContent(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    bitField0_ |= 0x00000002;
    content_ = value;
    return this;
  }

  public boolean hasContent() {
    return (bitField0_ & 0x00000002) != 0;
  }

  public PushMessage clearContent() {
    content_ = "";
    bitField0_ &= ~0x00000002;
    return this;
  }

  public int getCreateAt() {
    return createAt_;
  }

  /**
   * The value is written as fixed32, four bytes whatever its value, while the other ints use
   * varints.
   */
  public PushMessage setCreateAt(int value) {
    createAt_ = value;
    bitField0_ |= 0x00000004;
    return this;
  }

  public boolean hasCreateAt() {
    return (bitField0_ & 0x00000004) != 0;
  }

  public PushMessage clearCreateAt() {
    createAt_ = 0;
    bitField0_ &= ~0x00000004;
    return this;
  }

  public String getImg() {
    return img_;
  }

  public PushMessage setImg(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    bitField0_ |= 0x00000008;
    img_ = value;
    return this;
  }

  public boolean hasImg() {
    return (bitField0_ & 0x00000008) != 0;
  }

  public PushMessage clearImg() {
    img_ = "";
    bitField0_ &= ~0x00000008;
    return this;
  }

  public String getStyle() {
    return style_;
  }

  public PushMessage setStyle(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    bitField0_ |= 0x00000010;
    style_ = value;
    return this;
  }

  public boolean hasStyle() {
    return (bitField0_ & 0x00000010) != 0;
  }

  public PushMessage clearStyle() {
    style_ = "";
    bitField0_ &= ~0x00000010;
    return this;
  }

  public String getUrl() {
    return url_;
  }

  public PushMessage setUrl(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    bitField0_ |= 0x00000020;
    url_ = value;
    return this;
  }

  public boolean hasUrl() {
    return (bitField0_ & 0x00000020) != 0;
  }

  public PushMessage clearUrl() {
    url_ = "";
    bitField0_ &= ~0x00000020;
    return this;
  }

  public int getIsDev() {
    return isDev_;
  }

  /**
   * Setting marks the field present, so writeTo outputs even a value of 0.
   */
  public PushMessage setIsDev(int value) {
    isDev_ = value;
    bitField0_ |= 0x00000040;
    return this;
  }

  public boolean hasIsDev() {
    return (bitField0_ & 0x00000040) != 0;
  }

  public PushMessage clearIsDev() {
    isDev_ = 0;
    bitField0_ &= ~0x00000040;
    return this;
  }

  public int getRelationship() {
    return relationship_;
  }

  public PushMessage setRelationship(int value) {
    relationship_ = value;
    bitField0_ |= 0x00000080;
    return this;
  }

  public boolean hasRelationship() {
    return (bitField0_ & 0x00000080) != 0;
  }

  public PushMessage clearRelationship() {
    relationship_ = 0;
    bitField0_ &= ~0x00000080;
    return this;
  }

  public int getType() {
    return type_;
  }

  public PushMessage setType(int value) {
    type_ = value;
    bitField0_ |= 0x00000100;
    return this;
  }

  public boolean hasType() {
    return (bitField0_ & 0x00000100) != 0;
  }

  public PushMessage clearType() {
    type_ = 0;
    bitField0_ &= ~0x00000100;
    return this;
  }

  public String getTypeDesc() {
    return typeDesc_;
  }

  public PushMessage setTypeDesc(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    bitField0_ |= 0x00000200;
    typeDesc_ = value;
    return this;
  }

  public boolean hasTypeDesc() {
    return (bitField0_ & 0x00000200) != 0;
  }

  public PushMessage clearTypeDesc() {
    typeDesc_ = "";
    bitField0_ &= ~0x00000200;
    return this;
  }

  public String getPushId() {
    return pushId_;
  }

  public PushMessage setPushId(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    bitField0_ |= 0x00000400;
    pushId_ = value;
    return this;
  }

  public boolean hasPushId() {
    return (bitField0_ & 0x00000400) != 0;
  }

  public PushMessage clearPushId() {
    pushId_ = "";
    bitField0_ &= ~0x00000400;
    return this;
  }

  public String getTargetName() {
    return targetName_;
  }

  public PushMessage setTargetName(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    bitField0_ |= 0x00000800;
    targetName_ = value;
    return this;
  }

  public boolean hasTargetName() {
    return (bitField0_ & 0x00000800) != 0;
  }

  public PushMessage clearTargetName() {
    targetName_ = "";
    bitField0_ &= ~0x00000800;
    return this;
  }

  public PushMessage() {
    clear();
  }

  /**
   * contacts is set to null rather than cleared in place, so a Contacts object still referenced
   * elsewhere keeps its contents.
   */
  public PushMessage clear() {
    bitField0_ = 0;
    contacts = null;
    title_ = "";
    content_ = "";
    createAt_ = 0;
    img_ = "";
    style_ = "";
    url_ = "";
    isDev_ = 0;
    relationship_ = 0;
    type_ = 0;
    typeDesc_ = "";
    pushId_ = "";
    targetName_ = "";
    // -1 marks the cached serialized size as stale after the reset.
    cachedSize = -1;
    return this;
  }

  /**
   * Fields are written in field-number order, and each one is guarded by its presence bit or, for
   * contacts, by non-null.
   */
  @Override
  public void writeTo(CodedOutputByteBufferNano output)
      throws IOException {
    if (this.contacts != null) {
      // The nested message is written length-delimited: tag, then the byte size of contacts, then
      // its body.
      output.writeMessage(1, this.contacts);
    }
    if ((bitField0_ & 0x00000001) != 0) {
      output.writeString(2, this.title_);
    }
    if ((bitField0_ & 0x00000002) != 0) {
      output.writeString(3, this.content_);
    }
    if ((bitField0_ & 0x00000004) != 0) {
      // Uses wire type 5, matching tag 37 in mergeFrom. If the encoding changed here alone,
      // parsing would skip the field as unknown.
      output.writeFixed32(4, this.createAt_);
    }
    if ((bitField0_ & 0x00000008) != 0) {
      output.writeString(5, this.img_);
    }
    if ((bitField0_ & 0x00000010) != 0) {
      output.writeString(6, this.style_);
    }
    if ((bitField0_ & 0x00000020) != 0) {
      output.writeString(7, this.url_);
    }
    if ((bitField0_ & 0x00000040) != 0) {
      output.writeInt32(8, this.isDev_);
    }
    if ((bitField0_ & 0x00000080) != 0) {
      output.writeInt32(9, this.relationship_);
    }
    if ((bitField0_ & 0x00000100) != 0) {
      output.writeInt32(10, this.type_);
    }
    if ((bitField0_ & 0x00000200) != 0) {
      output.writeString(11, this.typeDesc_);
    }
    if ((bitField0_ & 0x00000400) != 0) {
      output.writeString(12, this.pushId_);
    }
    if ((bitField0_ & 0x00000800) != 0) {
      output.writeString(13, this.targetName_);
    }
    super.writeTo(output);
  }

  /**
   * Must count exactly the bytes writeTo produces, field for field, or a length prefix taken from
   * it would not match the body.
   */
  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.contacts != null) {
      size += CodedOutputByteBufferNano
          .computeMessageSize(1, this.contacts);
    }
    if ((bitField0_ & 0x00000001) != 0) {
      // A string costs its tag, a length varint and its UTF-8 bytes. For example, a title of "Hi"
      // gives 1 + 1 + 2 = 4 bytes.
      size += CodedOutputByteBufferNano
          .computeStringSize(2, this.title_);
    }
    if ((bitField0_ & 0x00000002) != 0) {
      size += CodedOutputByteBufferNano
          .computeStringSize(3, this.content_);
    }
    if ((bitField0_ & 0x00000004) != 0) {
      // One tag byte plus four data bytes makes 5 for any createAt value.
      size += CodedOutputByteBufferNano
          .computeFixed32Size(4, this.createAt_);
    }
    if ((bitField0_ & 0x00000008) != 0) {
      size += CodedOutputByteBufferNano
          .computeStringSize(5, this.img_);
    }
    if ((bitField0_ & 0x00000010) != 0) {
      size += CodedOutputByteBufferNano
          .computeStringSize(6, this.style_);
    }
    if ((bitField0_ & 0x00000020) != 0) {
      size += CodedOutputByteBufferNano
          .computeStringSize(7, this.url_);
    }
    if ((bitField0_ & 0x00000040) != 0) {
      // An int32 varint from 0 to 127 takes one byte, so isDev 1 costs 2 bytes with its tag.
      // Negative values take 10 bytes plus the tag.
      size += CodedOutputByteBufferNano
          .computeInt32Size(8, this.isDev_);
    }
    if ((bitField0_ & 0x00000080) != 0) {
      size += CodedOutputByteBufferNano
          .computeInt32Size(9, this.relationship_);
    }
    if ((bitField0_ & 0x00000100) != 0) {
      size += CodedOutputByteBufferNano
          .computeInt32Size(10, this.type_);
    }
    if ((bitField0_ & 0x00000200) != 0) {
      size += CodedOutputByteBufferNano
          .computeStringSize(11, this.typeDesc_);
    }
    if ((bitField0_ & 0x00000400) != 0) {
      size += CodedOutputByteBufferNano
          .computeStringSize(12, this.pushId_);
    }
    if ((bitField0_ & 0x00000800) != 0) {
      size += CodedOutputByteBufferNano
          .computeStringSize(13, this.targetName_);
    }
    return size;
  }

  /**
   * Reads tags until 0 (end of input) and dispatches on the full tag, which is the field number
   * shifted left by 3 plus the wire type. Every tag here fits in one byte: tag 106 is field 13
   * length-delimited. Scalars are overwritten by later occurrences.
   */
  @Override
  public PushMessage mergeFrom(
          CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        // Unknown fields, or known fields with an unexpected wire type, are skipped. A false
        // result, as for an end-group tag, ends parsing.
        default: {
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
        case 10: {
          // An existing contacts is merged into rather than replaced, so several occurrences of
          // field 1, or a parse into a filled instance, combine their fields.
          if (this.contacts == null) {
            this.contacts = new Contacts();
          }
          input.readMessage(this.contacts);
          break;
        }
        case 18: {
          this.title_ = input.readString();
          bitField0_ |= 0x00000001;
          break;
        }
        case 26: {
          this.content_ = input.readString();
          bitField0_ |= 0x00000002;
          break;
        }
        // Tag 37 is field 4 with wire type 5 (fixed32). A createAt sent as a varint would carry
        // tag 32, fall to default and be dropped.
        case 37: {
          this.createAt_ = input.readFixed32();
          bitField0_ |= 0x00000004;
          break;
        }
        case 42: {
          this.img_ = input.readString();
          bitField0_ |= 0x00000008;
          break;
        }
        case 50: {
          this.style_ = input.readString();
          bitField0_ |= 0x00000010;
          break;
        }
        case 58: {
          this.url_ = input.readString();
          bitField0_ |= 0x00000020;
          break;
        }
        case 64: {
          this.isDev_ = input.readInt32();
          bitField0_ |= 0x00000040;
          break;
        }
        case 72: {
          this.relationship_ = input.readInt32();
          bitField0_ |= 0x00000080;
          break;
        }
        case 80: {
          this.type_ = input.readInt32();
          bitField0_ |= 0x00000100;
          break;
        }
        case 90: {
          this.typeDesc_ = input.readString();
          bitField0_ |= 0x00000200;
          break;
        }
        case 98: {
          this.pushId_ = input.readString();
          bitField0_ |= 0x00000400;
          break;
        }
        case 106: {
          this.targetName_ = input.readString();
          bitField0_ |= 0x00000800;
          break;
        }
      }
    }
  }

  /**
   * Parses a complete byte array into a fresh instance. Malformed data is reported as
   * InvalidProtocolBufferNanoException.
   */
  public static PushMessage parseFrom(byte[] data)
      throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new PushMessage(), data);
  }

  /**
   * Starts from an empty instance, so the result holds only what the input contains.
   */
  public static PushMessage parseFrom(
          CodedInputByteBufferNano input) throws IOException {
    return new PushMessage().mergeFrom(input);
  }
}
