/*
 * Carries two optional int32 counts, likes and views, each paired with a repeated list of
 * UserDescription messages, as a Parcelable protobuf nano message. The counts use presence bits in
 * bitField0_; the lists are public arrays with no bits. Fields are written in number order 1 to 4,
 * with counts and lists interleaved, and computeSerializedSize mirrors writeTo exactly. mergeFrom
 * overwrites counts but appends incoming list elements after existing ones, so merging twice grows
 * the arrays.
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
import com.ralravel.model.protobuf.plain.nano.UserDescription;

import java.io.IOException;

public final class Together
    extends ParcelableMessageNano {
  private static volatile Together[] _emptyArray;
  public static final Parcelable.Creator<Together> CREATOR =
    new ParcelableMessageNanoCreator<Together>(
        Together.class);

  public static Together[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (
          InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new Together[0];
        }
      }
    }
    return _emptyArray;
  }

  private int bitField0_;
  private int likes_;
  /**
   * Public array; clear sets it to the empty array from UserDescription.emptyArray(), though
   * writeTo also tolerates null.
   */
  public UserDescription[] likeUsers;
  private int views_;
  public UserDescription[] viewUsers;

  public int getLikes() {
    return likes_;
  }

  public Together setLikes(int value) {
    likes_ = value;
    bitField0_ |= 0x00000001;
    return this;
  }

  public boolean hasLikes() {
    return (bitField0_ & 0x00000001) != 0;
  }

  public Together clearLikes() {
    likes_ = 0;
    bitField0_ = (bitField0_ & ~0x00000001);
    return this;
  }

  public int getViews() {
    return views_;
  }

  public Together setViews(int value) {
    views_ = value;
    bitField0_ |= 0x00000002;
    return this;
  }

  public boolean hasViews() {
    return (bitField0_ & 0x00000002) != 0;
  }

  public Together clearViews() {
    views_ = 0;
    bitField0_ = (bitField0_ & ~0x00000002);
    return this;
  }

  public Together() {
    clear();
  }

  public Together clear() {
    bitField0_ = 0;
    likes_ = 0;
    likeUsers = UserDescription.emptyArray();
    views_ = 0;
    viewUsers = UserDescription.emptyArray();
    // Marks the cached size stale, since both lists and both counts were just reset.
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output)
      throws IOException {
    if ((bitField0_ & 0x00000001) != 0) {
      output.writeInt32(1, likes_);
    }
    // Each non-null element becomes its own field-2 record; null slots are skipped, so fewer
    // records than likeUsers.length may be written.
    if (likeUsers != null && likeUsers.length > 0) {
      for (int i = 0; i < likeUsers.length; i++) {
        UserDescription element = likeUsers[i];
        if (element != null) {
          output.writeMessage(2, element);
        }
      }
    }
    if ((bitField0_ & 0x00000002) != 0) {
      output.writeInt32(3, views_);
    }
    if (viewUsers != null && viewUsers.length > 0) {
      for (int i = 0; i < viewUsers.length; i++) {
        UserDescription element = viewUsers[i];
        if (element != null) {
          output.writeMessage(4, element);
        }
      }
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if ((bitField0_ & 0x00000001) != 0) {
      size += CodedOutputByteBufferNano
          .computeInt32Size(1, likes_);
    }
    // Skips nulls exactly as writeTo does, so the size matches the bytes written.
    if (likeUsers != null && likeUsers.length > 0) {
      for (int i = 0; i < likeUsers.length; i++) {
        UserDescription element = likeUsers[i];
        if (element != null) {
          size += CodedOutputByteBufferNano
              .computeMessageSize(2, element);
        }
      }
    }
    if ((bitField0_ & 0x00000002) != 0) {
      size += CodedOutputByteBufferNano
          .computeInt32Size(3, views_);
    }
    if (viewUsers != null && viewUsers.length > 0) {
      for (int i = 0; i < viewUsers.length; i++) {
        UserDescription element = viewUsers[i];
        if (element != null) {
          size += CodedOutputByteBufferNano
              .computeMessageSize(4, element);
        }
      }
    }
    return size;
  }

  @Override
  public Together mergeFrom(
          CodedInputByteBufferNano input)
      throws IOException {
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
        case 8: {
          likes_ = input.readInt32();
          bitField0_ |= 0x00000001;
          break;
        }
        case 18: {
          // Counts the field-18 records that follow back to back, including the one whose tag was
          // just read, then rewinds so one array of the final size can be built; e.g. 2 existing
          // plus 3 incoming gives 5 slots.
          int arrayLength = WireFormatNano
              .getRepeatedFieldArrayLength(input, 18);
          int i = likeUsers == null ? 0 : likeUsers.length;
          UserDescription[] newArray =
            new UserDescription[i + arrayLength];
          if (i != 0) {
            System.arraycopy(likeUsers, 0, newArray, 0, i);
          }
          // Every element but the last consumes the following tag, which the count guarantees is
          // another 18; in the example, slots 2 and 3 are filled here.
          for (; i < newArray.length - 1; i++) {
            newArray[i] = new UserDescription();
            input.readMessage(newArray[i]);
            input.readTag();
          }
          // The last element is read without consuming a tag, which leaves the next tag for the
          // outer loop's readTag.
          newArray[i] = new UserDescription();
          input.readMessage(newArray[i]);
          // Swapped in only after every read succeeds; if one throws, likeUsers keeps its previous
          // contents.
          likeUsers = newArray;
          break;
        }
        case 24: {
          views_ = input.readInt32();
          bitField0_ |= 0x00000002;
          break;
        }
        // Uses the same counting and append scheme for viewUsers under tag 34 (field 4, wire type
        // 2).
        case 34: {
          int arrayLength = WireFormatNano
              .getRepeatedFieldArrayLength(input, 34);
          int i = viewUsers == null ? 0 : viewUsers.length;
          UserDescription[] newArray =
            new UserDescription[i + arrayLength];
          if (i != 0) {
            System.arraycopy(viewUsers, 0, newArray, 0, i);
          }
          for (; i < newArray.length - 1; i++) {
            newArray[i] = new UserDescription();
            input.readMessage(newArray[i]);
            input.readTag();
          }
          newArray[i] = new UserDescription();
          input.readMessage(newArray[i]);
          viewUsers = newArray;
          break;
        }
      }
    }
  }

  public static Together parseFrom(byte[] data)
      throws InvalidProtocolBufferNanoException {
    // Starts from a fresh instance, so the lists hold only elements read from the bytes.
    return MessageNano.mergeFrom(new Together(), data);
  }

  public static Together parseFrom(
          CodedInputByteBufferNano input)
      throws IOException {
    return new Together().mergeFrom(input);
  }
}
