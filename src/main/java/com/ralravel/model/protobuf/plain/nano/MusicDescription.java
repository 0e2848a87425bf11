/*
 * Holds the metadata for one music item (title, source link, cover, album, artist and similar
 * strings) as a protobuf nano message that can also be passed as an Android Parcelable. Each of
 * the eleven string fields has its own bit in bitField0_. The setters and merge turn that bit on,
 * the clear methods turn it off, and writeTo, computeSerializedSize and mergeFrom use the bits to
 * decide which fields go on the wire. Fields are written in ascending field-number order, and the
 * size computation checks the same bits as writeTo, so the two stay consistent.
 */
package com.ralravel.model.protobuf.plain.nano;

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

public final class MusicDescription extends ParcelableMessageNano {
  /**
   * Shared zero-length array built lazily by emptyArray. It is volatile so the double-checked
   * locking there publishes a fully built array to other threads.
   */
  private static volatile MusicDescription[] _emptyArray;
  public static final Parcelable.Creator<MusicDescription> CREATOR = new ParcelableMessageNanoCreator<MusicDescription>(MusicDescription.class);
  /**
   * The first null check skips the lock once the array exists. The second check, inside the lock,
   * stops two threads that both saw null from each building an array.
   */
  public static MusicDescription[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new MusicDescription[0];

        }
      }
    }

    return _emptyArray;
  }
  /**
   * Presence bits, one per field: field number n uses bit 1 << (n - 1). For example title (field
   * 1) is 1, sourceUrl (field 6) is 32 and artistName (field 11) is 1024.
   */
  private int bitField0_;
  private String title_;
  private String src_;
  private String cover_;
  private String sid_;
  private String source_;
  private String sourceUrl_;
  private String name_;
  private String author_;
  private String albumName_;
  private String albumArtUrl_;
  private String artistName_;

  /**
   * Returns "" when the field was never set, so an unset field and an explicitly empty one look
   * the same here; hasTitle tells them apart.
   */
  public String getTitle() {
    return title_;
  }
  /**
   * Null is rejected so that writeTo and computeSerializedSize never get a null string. Setting ""
   * still turns the presence bit on, so an empty title is serialized as tag 10 followed by length
   * 0.
   */
  public MusicDescription setTitle(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    title_ = value;
    bitField0_ |= 1;
    return this;
  }
  public boolean hasTitle() {
    return (bitField0_ & 1) != 0;
  }
  /**
   * Turns the presence bit off so writeTo skips the field, and puts back the same "" default that
   * clear() uses.
   */
  public MusicDescription clearTitle() {
    title_ = "";
    bitField0_ &= ~1;
    return this;
  }

  public String getSrc() {
    return src_;
  }
  public MusicDescription setSrc(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    src_ = value;
    bitField0_ |= 2;
    return this;
  }
  public boolean hasSrc() {
    return (bitField0_ & 2) != 0;
  }
  public MusicDescription clearSrc() {
    src_ = "";
    bitField0_ &= ~2;
    return this;
  }

  public String getCover() {
    return cover_;
  }
  public MusicDescription setCover(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    cover_ = value;
    bitField0_ |= 4;
    return this;
  }
  public boolean hasCover() {
    return (bitField0_ & 4) != 0;
  }
  public MusicDescription clearCover() {
    cover_ = "";
    bitField0_ &= ~4;
    return this;
  }

  public String getSid() {
    return sid_;
  }
  public MusicDescription setSid(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    sid_ = value;
    bitField0_ |= 8;
    return this;
  }
  public boolean hasSid() {
    return (bitField0_ & 8) != 0;
  }
  public MusicDescription clearSid() {
    sid_ = "";
    bitField0_ &= ~8;
    return this;
  }

  public String getSource() {
    return source_;
  }
  public MusicDescription setSource(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    source_ = value;
    bitField0_ |= 16;
    return this;
  }
  public boolean hasSource() {
    return (bitField0_ & 16) != 0;
  }
  public MusicDescription clearSource() {
    source_ = "";
    bitField0_ &= ~16;
    return this;
  }

  public String getSourceUrl() {
    return sourceUrl_;
  }
  public MusicDescription setSourceUrl(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    sourceUrl_ = value;
    bitField0_ |= 32;
    return this;
  }
  public boolean hasSourceUrl() {
    return (bitField0_ & 32) != 0;
  }
  public MusicDescription clearSourceUrl() {
    sourceUrl_ = "";
    bitField0_ &= ~32;
    return this;
  }

  public String getName() {
    return name_;
  }
  public MusicDescription setName(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    name_ = value;
    bitField0_ |= 64;
    return this;
  }
  public boolean hasName() {
    return (bitField0_ & 64) != 0;
  }
  public MusicDescription clearName() {
    name_ = "";
    bitField0_ &= ~64;
    return this;
  }

  public String getAuthor() {
    return author_;
  }
  public MusicDescription setAuthor(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    author_ = value;
    bitField0_ |= 128;
    return this;
  }
  public boolean hasAuthor() {
    return (bitField0_ & 128) != 0;
  }
  public MusicDescription clearAuthor() {
    author_ = "";
    bitField0_ &= ~128;
    return this;
  }

  public String getAlbumName() {
    return albumName_;
  }
  public MusicDescription setAlbumName(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    albumName_ = value;
    bitField0_ |= 256;
    return this;
  }
  public boolean hasAlbumName() {
    return (bitField0_ & 256) != 0;
  }
  public MusicDescription clearAlbumName() {
    albumName_ = "";
    bitField0_ &= ~256;
    return this;
  }

  public String getAlbumArtUrl() {
    return albumArtUrl_;
  }
  public MusicDescription setAlbumArtUrl(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    albumArtUrl_ = value;
    bitField0_ |= 512;
    return this;
  }
  public boolean hasAlbumArtUrl() {
    return (bitField0_ & 512) != 0;
  }
  public MusicDescription clearAlbumArtUrl() {
    albumArtUrl_ = "";
    bitField0_ &= ~512;
    return this;
  }

  public String getArtistName() {
    return artistName_;
  }
  public MusicDescription setArtistName(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    artistName_ = value;
    bitField0_ |= 1024;
    return this;
  }
  public boolean hasArtistName() {
    return (bitField0_ & 1024) != 0;
  }
  public MusicDescription clearArtistName() {
    artistName_ = "";
    bitField0_ &= ~1024;
    return this;
  }

  /**
   * Goes through clear() so a new instance starts with all bits off, all strings "" and no cached
   * size.
   */
  public MusicDescription() {
    clear();
  }

  /**
   * Resets every field and bit together so no stale presence bit can survive. Setting cachedSize
   * to -1 marks the serialized size as unknown, so the next size request recomputes it rather than
   * reusing a value from before the reset.
   */
  public MusicDescription clear() {
    bitField0_ = 0;
    title_ = "";
    src_ = "";
    cover_ = "";
    sid_ = "";
    source_ = "";
    sourceUrl_ = "";
    name_ = "";
    author_ = "";
    albumName_ = "";
    albumArtUrl_ = "";
    artistName_ = "";
    cachedSize = -1;
    return this;
  }

  /**
   * Emits only the fields whose presence bit is set, in field-number order 1 to 11. A fresh or
   * fully cleared message therefore writes nothing from this class.
   */
  @Override
  public void writeTo(CodedOutputByteBufferNano output)
      throws IOException {
    if ((bitField0_ & 0x00000001) != 0) {
      output.writeString(1, title_);
    }
    if ((bitField0_ & 0x00000002) != 0) {
      output.writeString(2, src_);
    }
    if ((bitField0_ & 0x00000004) != 0) {
      output.writeString(3, cover_);
    }
    if ((bitField0_ & 0x00000008) != 0) {
      output.writeString(4, sid_);
    }
    if ((bitField0_ & 0x00000010) != 0) {
      output.writeString(5, source_);
    }
    if ((bitField0_ & 0x00000020) != 0) {
      output.writeString(6, sourceUrl_);
    }
    if ((bitField0_ & 0x00000040) != 0) {
      output.writeString(7, name_);
    }
    if ((bitField0_ & 0x00000080) != 0) {
      output.writeString(8, author_);
    }
    if ((bitField0_ & 0x00000100) != 0) {
      output.writeString(9, albumName_);
    }
    if ((bitField0_ & 0x00000200) != 0) {
      output.writeString(10, albumArtUrl_);
    }
    if ((bitField0_ & 0x00000400) != 0) {
      output.writeString(11, artistName_);
    }
    super.writeTo(output);
  }

  /**
   * Each bit test and field number here must match writeTo, or buffers sized from this value will
   * not fit what writeTo emits. Example: title "abc" alone gives 1 tag byte + 1 length byte + 3
   * bytes = 5.
   */
  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if ((bitField0_ & 0x00000001) != 0) {
      size += CodedOutputByteBufferNano
          .computeStringSize(1, title_);
    }
    if ((bitField0_ & 0x00000002) != 0) {
      size += CodedOutputByteBufferNano
          .computeStringSize(2, src_);
    }
    if ((bitField0_ & 0x00000004) != 0) {
      size += CodedOutputByteBufferNano
          .computeStringSize(3, cover_);
    }
    if ((bitField0_ & 0x00000008) != 0) {
      size += CodedOutputByteBufferNano
          .computeStringSize(4, sid_);
    }
    if ((bitField0_ & 0x00000010) != 0) {
      size += CodedOutputByteBufferNano
          .computeStringSize(5, source_);
    }
    if ((bitField0_ & 0x00000020) != 0) {
      size += CodedOutputByteBufferNano
          .computeStringSize(6, sourceUrl_);
    }
    if ((bitField0_ & 0x00000040) != 0) {
      size += CodedOutputByteBufferNano
          .computeStringSize(7, name_);
    }
    if ((bitField0_ & 0x00000080) != 0) {
      size += CodedOutputByteBufferNano
          .computeStringSize(8, author_);
    }
    if ((bitField0_ & 0x00000100) != 0) {
      size += CodedOutputByteBufferNano
          .computeStringSize(9, albumName_);
    }
    if ((bitField0_ & 0x00000200) != 0) {
      size += CodedOutputByteBufferNano
          .computeStringSize(10, albumArtUrl_);
    }
    if ((bitField0_ & 0x00000400) != 0) {
      size += CodedOutputByteBufferNano
          .computeStringSize(11, artistName_);
    }
    return size;
  }

  /**
   * Reads tags until the input ends and overwrites only the fields it finds, so data merged into
   * an existing instance keeps that instance's other fields. If a field appears twice, the later
   * value wins.
   */
  @Override
  public MusicDescription mergeFrom(
          CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        // A zero tag means the end of the buffer, which is the normal way out of the loop.
        case 0:
          return this;
        // Skips the value of any tag this class does not know. The method returns when the library
        // reports an end-group tag, which ends this message inside an enclosing group.
        default: {
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
        // Each case is the field number shifted left by 3, OR-ed with wire type 2
        // (length-delimited): 10 = (1 << 3) | 2 for title, up to 90 = (11 << 3) | 2 for
        // artistName.
        case 10: {
          title_ = input.readString();
          bitField0_ |= 0x00000001;
          break;
        }
        case 18: {
          src_ = input.readString();
          bitField0_ |= 0x00000002;
          break;
        }
        case 26: {
          cover_ = input.readString();
          bitField0_ |= 0x00000004;
          break;
        }
        case 34: {
          sid_ = input.readString();
          bitField0_ |= 0x00000008;
          break;
        }
        case 42: {
          source_ = input.readString();
          bitField0_ |= 0x00000010;
          break;
        }
        case 50: {
          sourceUrl_ = input.readString();
          bitField0_ |= 0x00000020;
          break;
        }
        case 58: {
          name_ = input.readString();
          bitField0_ |= 0x00000040;
          break;
        }
        case 66: {
          author_ = input.readString();
          bitField0_ |= 0x00000080;
          break;
        }
        case 74: {
          albumName_ = input.readString();
          bitField0_ |= 0x00000100;
          break;
        }
        case 82: {
          albumArtUrl_ = input.readString();
          bitField0_ |= 0x00000200;
          break;
        }
        case 90: {
          artistName_ = input.readString();
          bitField0_ |= 0x00000400;
          break;
        }
      }
    }
  }

  /**
   * Fills a fresh instance from the whole array. Malformed bytes surface as
   * InvalidProtocolBufferNanoException instead of returning a partial object.
   */
  public static MusicDescription parseFrom(byte[] data)
      throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new MusicDescription(), data);
  }

  /**
   * Reads until the buffer's end or an end-group tag, so the buffer passed in should be limited to
   * this one message.
   */
  public static MusicDescription parseFrom(
      CodedInputByteBufferNano input) throws IOException {
    return new MusicDescription().mergeFrom(input);
  }
}
