/*
 * Holds channel settings as a protobuf nano message: repeated ChannelUserIdentity entries (field
 * 1), nested VideoConfig, PunchConfig, VoteConfig and ScenicConfig messages (fields 2, 3, 4 and
 * 6), a string mediaPageUrl (field 5) and a fixed32 mediaType (field 20). A nested message counts
 * as present when it is non-null, while the string and the fixed32 track presence in bitField0_.
 * writeTo and computeSerializedSize walk the same fields in the same order. mergeFrom reads them
 * back, appending identities and merging into nested messages that are already set.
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
import com.ralravel.model.protobuf.plain.nano.ChannelUserIdentity;
import com.ralravel.model.protobuf.plain.nano.PunchConfig;
import com.ralravel.model.protobuf.plain.nano.VideoConfig;

import java.io.IOException;

public final class ChannelConfig extends ParcelableMessageNano {


  public static final Parcelable.Creator<ChannelConfig> CREATOR =
          new ParcelableMessageNanoCreator<>(ChannelConfig.class);

  /**
   * This is the shared zero-length array used as the default for ChannelConfig lists elsewhere;
   * double-checked locking creates it only once.
   */
  private static volatile ChannelConfig[] _emptyArray;

  public static ChannelConfig[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new ChannelConfig[0];
        }
      }
    }
    return _emptyArray;
  }

  /**
   * 0x1 marks mediaPageUrl and 0x2 marks mediaType; the list and the nested messages have no bit.
   */
  private int bitField0_;

  // repeated .ChannelUserIdentity userIdentities = 1;
  public ChannelUserIdentity[] userIdentities;

  // optional .VideoConfig video = 2;
  public VideoConfig video;

  // optional .PunchConfig punch = 3;
  public PunchConfig punch;

  // optional .VoteConfig vote = 4;
  public com.ralravel.model.protobuf.composite.nano.VoteConfig vote;

  // optional string mediaPageUrl = 5;
  private String mediaPageUrl_;

  public String getMediaPageUrl() {
    return mediaPageUrl_;
  }

  /**
   * Null is rejected before any state changes, so a failed call leaves both the string and its
   * presence bit as they were.
   */
  public ChannelConfig setMediaPageUrl(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    mediaPageUrl_ = value;
    bitField0_ |= 0x00000001;
    return this;
  }

  public boolean hasMediaPageUrl() {
    return (bitField0_ & 0x00000001) != 0;
  }

  /**
   * Clearing the bit keeps the string out of output and makes hasMediaPageUrl false, whatever
   * value the field holds.
   */
  public ChannelConfig clearMediaPageUrl() {
    mediaPageUrl_ = "";
    bitField0_ = (bitField0_ & ~0x00000001);
    return this;
  }

  // optional .ScenicConfig scenic = 6;
  public com.ralravel.model.protobuf.composite.nano.ScenicConfig scenic;

  // optional fixed32 mediaType = 20;
  private int mediaType_;

  public int getMediaType() {
    return mediaType_;
  }

  public ChannelConfig setMediaType(int value) {
    mediaType_ = value;
    bitField0_ |= 0x00000002;
    return this;
  }

  public boolean hasMediaType() {
    return (bitField0_ & 0x00000002) != 0;
  }

  public ChannelConfig clearMediaType() {
    mediaType_ = 0;
    bitField0_ = (bitField0_ & ~0x00000002);
    return this;
  }


  public ChannelConfig() {
    clear();
  }

  /**
   * The nested messages go back to null, which means absent on the wire. userIdentities gets the
   * shared empty array, which mergeFrom replaces rather than writes into.
   */
  public ChannelConfig clear() {
    bitField0_ = 0;
    userIdentities = ChannelUserIdentity.emptyArray();
    video = null;
    punch = null;
    vote = null;
    mediaPageUrl_ = "";
    scenic = null;
    mediaType_ = 0;
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    // Null identities are skipped, and the loop keeps list order on the wire.
    if (userIdentities != null && userIdentities.length > 0) {
      for (int i = 0; i < userIdentities.length; i++) {
        ChannelUserIdentity element = userIdentities[i];
        if (element != null) {
          output.writeMessage(1, element);
        }
      }
    }
    if (video != null) {
      output.writeMessage(2, video);
    }
    if (punch != null) {
      output.writeMessage(3, punch);
    }
    if (vote != null) {
      output.writeMessage(4, vote);
    }
    // The string is written whenever its bit is set, even if it is empty.
    if ((bitField0_ & 0x00000001) != 0) {
      output.writeString(5, mediaPageUrl_);
    }
    com.ralravel.model.protobuf.composite.nano.ScenicConfig scenicCfg = scenic;
    if (scenicCfg != null) {
      output.writeMessage(6, scenicCfg);
    }
    if ((bitField0_ & 0x00000002) != 0) {
      output.writeFixed32(20, mediaType_);
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (userIdentities != null && userIdentities.length > 0) {
      for (int i = 0; i < userIdentities.length; i++) {
        ChannelUserIdentity element = userIdentities[i];
        if (element != null) {
          size += CodedOutputByteBufferNano.computeMessageSize(1, element);
        }
      }
    }
    if (video != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(2, video);
    }
    if (punch != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(3, punch);
    }
    if (vote != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(4, vote);
    }
    if ((bitField0_ & 0x00000001) != 0) {
      size += CodedOutputByteBufferNano.computeStringSize(5, mediaPageUrl_);
    }
    com.ralravel.model.protobuf.composite.nano.ScenicConfig scenicCfg = scenic;

    if (scenicCfg != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(6, scenicCfg);
    }
    if ((bitField0_ & 0x00000002) != 0) {
      // Field 20 needs a two-byte tag because its tag value 165 exceeds 127, so this adds 6 bytes:
      // 2 tag bytes plus 4 value bytes.
      size += CodedOutputByteBufferNano.computeFixed32Size(20, mediaType_);
    }
    return size;
  }

  @Override
  public ChannelConfig mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        // Tags 10, 18, 26, 34, 42 and 50 are fields 1 to 6 with wire type 2 (field*8+2); 165 is
        // field 20 with wire type 5.
        case 10: {
          // The array grows once for this and every directly following tag of 10. For example, one
          // identity held plus two on the wire gives three slots, with slots 1 and 2 read.
          int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
          int i = userIdentities == null ? 0 : userIdentities.length;
          ChannelUserIdentity[] newArray = new ChannelUserIdentity[i + arrayLength];
          if (i != 0) {
            System.arraycopy(userIdentities, 0, newArray, 0, i);
          }
          for (; i < newArray.length - 1; i++) {
            newArray[i] = new ChannelUserIdentity();
            input.readMessage(newArray[i]);
            // This consumes the next identity's tag. The final read skips it, so the outer loop
            // sees the tag after the run.
            input.readTag();
          }
          // Last one without readTag.
          newArray[i] = new ChannelUserIdentity();
          input.readMessage(newArray[i]);
          userIdentities = newArray;
          break;
        }
        case 18: {
          // When field 2 occurs again, it merges into the existing VideoConfig instead of
          // replacing it, so fields from both occurrences combine.
          if (video == null) {
            video = new VideoConfig();
          }
          input.readMessage(video);
          break;
        }
        case 26: {
          if (punch == null) {
            punch = new PunchConfig();
          }
          input.readMessage(punch);
          break;
        }
        case 34: {
          if (vote == null) {
            vote = new com.ralravel.model.protobuf.composite.nano.VoteConfig();
          }
          input.readMessage(vote);
          break;
        }
        case 42: {
          mediaPageUrl_ = input.readString();
          bitField0_ |= 0x00000001;
          break;
        }
        case 50: {
          if (scenic == null) {
            scenic = new com.ralravel.model.protobuf.composite.nano.ScenicConfig();
          }
          input.readMessage(scenic);
          break;
        }
        case 165: {
          mediaType_ = input.readFixed32();
          bitField0_ |= 0x00000002;
          break;
        }
        default: {
          // Unrecognized tags are skipped, which includes fields 7 to 19; a false return ends
          // parsing.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  /**
   * Malformed bytes surface as InvalidProtocolBufferNanoException.
   */
  public static ChannelConfig parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new ChannelConfig(), data);
  }

  public static ChannelConfig parseFrom(CodedInputByteBufferNano input) throws IOException {
    return new ChannelConfig().mergeFrom(input);
  }
}
