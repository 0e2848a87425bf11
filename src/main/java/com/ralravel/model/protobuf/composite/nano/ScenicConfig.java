/*
 * Holds one scenic spot's record of eleven optional fields (city code, longitude, latitude, name,
 * summary, open time, play duration, star level, user rank, photos, hot index) and converts it to
 * and from the protocol buffer wire format. Each field has get, set, has and clear methods, and
 * set and clear flip one presence bit per field in bitField0_. writeTo, computeSerializedSize and
 * mergeFrom read or update those same bits, so only fields marked present are encoded. parseFrom
 * fills a fresh instance through mergeFrom, and CREATOR lets instances pass through Android
 * Parcels.
 */
package com.ralravel.model.protobuf.composite.nano;

import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

public final class ScenicConfig extends ParcelableMessageNano{

  /**
   * Shared zero-length array handed out by emptyArray; volatile so a thread that sees it non-null
   * without taking the lock also sees a fully built array.
   */
  private static volatile ScenicConfig[] _emptyArray;

  /**
   * Gives the class object to the library's Parcelable creator so Android can produce ScenicConfig
   * instances and arrays when unparcelling.
   */
  public static final android.os.Parcelable.Creator<com.ralravel.model.protobuf.composite.nano.ScenicConfig> CREATOR
  = new ParcelableMessageNanoCreator<com.ralravel.model.protobuf.composite.nano.ScenicConfig>(
        com.ralravel.model.protobuf.composite.nano.ScenicConfig.class);

  /**
   * Double-checked lazy init: the unlocked null test keeps later calls lock-free, and every caller
   * gets the same immutable empty array.
   */
  public static com.ralravel.model.protobuf.composite.nano.ScenicConfig[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (
          com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
        // Rechecked under the lock because another thread may have created the array between the
        // first test and acquiring the lock.
        if (_emptyArray == null) {
          _emptyArray = new com.ralravel.model.protobuf.composite.nano.ScenicConfig[0];
        }
      }
    }
    return _emptyArray;
  }

  
  /**
   * One presence bit per field, in field-number order: bit 0x1 is cityCode (field 1) up to 0x400
   * for hotIndex (field 11). For example, setCityCode then setStarLevel leaves 0x81, so writeTo
   * emits only fields 1 and 8.
   */
  private int bitField0_;

  
  /**
   * Never null here: the constructor's clear, clearCityCode and the null check in setCityCode all
   * leave it a String.
   */
  private java.lang.String cityCode;

  
  private double locationLng;

  
  private double locationLat;

  
  private java.lang.String locationName;

  
  private java.lang.String summary;

  
  private java.lang.String openTime;

  
  private java.lang.String playDuration;

  
  private int starLevel;

  
  private int userRank;

  
  private java.lang.String photos;

  
  private int hotIndex;

  
  public java.lang.String getCityCode() {
    return cityCode;
  }

  
  /**
   * Rejects null with NullPointerException; an empty string is accepted and still marks the field
   * present, so it is written on the wire.
   */
  public com.ralravel.model.protobuf.composite.nano.ScenicConfig setCityCode(java.lang.String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    cityCode = value;
    bitField0_ |= 0x00000001;
    return this;
  }

  
  /**
   * The only way to tell an unset field from one set to the default, since getCityCode returns the
   * same value in both cases.
   */
  public boolean hasCityCode() {
    return (bitField0_ & 0x00000001) != 0;
  }

  
  /**
   * Resets both the value and its presence bit, so the field drops out of writeTo and
   * computeSerializedSize.
   */
  public com.ralravel.model.protobuf.composite.nano.ScenicConfig clearCityCode() {
    cityCode = "";
    bitField0_ &= ~0x00000001;
    return this;
  }

  
  public double getLocationLng() {
    return locationLng;
  }

  
  /**
   * No range check, so any double, including NaN or values outside valid coordinates, is stored
   * and serialized as given.
   */
  public com.ralravel.model.protobuf.composite.nano.ScenicConfig setLocationLng(double value) {
    locationLng = value;
    bitField0_ |= 0x00000002;
    return this;
  }

  
  public boolean hasLocationLng() {
    return (bitField0_ & 0x00000002) != 0;
  }

  
  /**
   * After this, getLocationLng returns 0 just like an explicit setLocationLng(0); only
   * hasLocationLng differs.
   */
  public com.ralravel.model.protobuf.composite.nano.ScenicConfig clearLocationLng() {
    locationLng = 0D;
    bitField0_ &= ~0x00000002;
    return this;
  }

  
  public double getLocationLat() {
    return locationLat;
  }

  
  public com.ralravel.model.protobuf.composite.nano.ScenicConfig setLocationLat(double value) {
    locationLat = value;
    bitField0_ |= 0x00000004;
    return this;
  }

  
  public boolean hasLocationLat() {
    return (bitField0_ & 0x00000004) != 0;
  }

  
  public com.ralravel.model.protobuf.composite.nano.ScenicConfig clearLocationLat() {
    locationLat = 0D;
    bitField0_ &= ~0x00000004;
    return this;
  }

  
  public java.lang.String getLocationName() {
    return locationName;
  }

  
  public com.ralravel.model.protobuf.composite.nano.ScenicConfig setLocationName(java.lang.String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    locationName = value;
    bitField0_ |= 0x00000008;
    return this;
  }

  
  public boolean hasLocationName() {
    return (bitField0_ & 0x00000008) != 0;
  }

  
  public com.ralravel.model.protobuf.composite.nano.ScenicConfig clearLocationName() {
    locationName = "";
    bitField0_ &= ~0x00000008;
    return this;
  }

  
  public java.lang.String getSummary() {
    return summary;
  }

  
  public com.ralravel.model.protobuf.composite.nano.ScenicConfig setSummary(java.lang.String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    summary = value;
    bitField0_ |= 0x00000010;
    return this;
  }

  
  public boolean hasSummary() {
    return (bitField0_ & 0x00000010) != 0;
  }

  
  public com.ralravel.model.protobuf.composite.nano.ScenicConfig clearSummary() {
    summary = "";
    bitField0_ &= ~0x00000010;
    return this;
  }

  
  public java.lang.String getOpenTime() {
    return openTime;
  }

  
  public com.ralravel.model.protobuf.composite.nano.ScenicConfig setOpenTime(java.lang.String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    openTime = value;
    bitField0_ |= 0x00000020;
    return this;
  }

  
  public boolean hasOpenTime() {
    return (bitField0_ & 0x00000020) != 0;
  }

  
  public com.ralravel.model.protobuf.composite.nano.ScenicConfig clearOpenTime() {
    openTime = "";
    bitField0_ &= ~0x00000020;
    return this;
  }

  
  public java.lang.String getPlayDuration() {
    return playDuration;
  }

  
  public com.ralravel.model.protobuf.composite.nano.ScenicConfig setPlayDuration(java.lang.String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    playDuration = value;
    bitField0_ |= 0x00000040;
    return this;
  }

  
  public boolean hasPlayDuration() {
    return (bitField0_ & 0x00000040) != 0;
  }

  
  public com.ralravel.model.protobuf.composite.nano.ScenicConfig clearPlayDuration() {
    playDuration = "";
    bitField0_ &= ~0x00000040;
    return this;
  }

  
  public int getStarLevel() {
    return starLevel;
  }

  
  /**
   * No range check; a negative value is still stored, and the wire format encodes a negative int32
   * as a ten-byte varint.
   */
  public com.ralravel.model.protobuf.composite.nano.ScenicConfig setStarLevel(int value) {
    starLevel = value;
    bitField0_ |= 0x00000080;
    return this;
  }

  
  public boolean hasStarLevel() {
    return (bitField0_ & 0x00000080) != 0;
  }

  
  public com.ralravel.model.protobuf.composite.nano.ScenicConfig clearStarLevel() {
    starLevel = 0;
    bitField0_ &= ~0x00000080;
    return this;
  }

  
  public int getUserRank() {
    return userRank;
  }

  
  public com.ralravel.model.protobuf.composite.nano.ScenicConfig setUserRank(int value) {
    userRank = value;
    bitField0_ |= 0x00000100;
    return this;
  }

  
  public boolean hasUserRank() {
    return (bitField0_ & 0x00000100) != 0;
  }

  
  public com.ralravel.model.protobuf.composite.nano.ScenicConfig clearUserRank() {
    userRank = 0;
    bitField0_ &= ~0x00000100;
    return this;
  }

  
  public java.lang.String getPhotos() {
    return photos;
  }

  
  public com.ralravel.model.protobuf.composite.nano.ScenicConfig setPhotos(java.lang.String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    photos = value;
    bitField0_ |= 0x00000200;
    return this;
  }

  
  public boolean hasPhotos() {
    return (bitField0_ & 0x00000200) != 0;
  }

  
  public com.ralravel.model.protobuf.composite.nano.ScenicConfig clearPhotos() {
    photos = "";
    bitField0_ &= ~0x00000200;
    return this;
  }

  
  public int getHotIndex() {
    return hotIndex;
  }

  
  public com.ralravel.model.protobuf.composite.nano.ScenicConfig setHotIndex(int value) {
    hotIndex = value;
    bitField0_ |= 0x00000400;
    return this;
  }

  
  public boolean hasHotIndex() {
    return (bitField0_ & 0x00000400) != 0;
  }

  
  public com.ralravel.model.protobuf.composite.nano.ScenicConfig clearHotIndex() {
    hotIndex = 0;
    bitField0_ &= ~0x00000400;
    return this;
  }

  /**
   * Starts every instance in the all-unset state with non-null empty strings and an unknown cached
   * size.
   */
  public ScenicConfig() {
    clear();
  }

  public com.ralravel.model.protobuf.composite.nano.ScenicConfig clear() {
    // Zeroing the bits first means no field counts as present, whatever values it held before.
    bitField0_ = 0;
    cityCode = "";
    locationLng = 0D;
    locationLat = 0D;
    locationName = "";
    summary = "";
    openTime = "";
    playDuration = "";
    starLevel = 0;
    userRank = 0;
    photos = "";
    hotIndex = 0;
    // Minus one marks the cached serialized size as not yet computed, so the next size query
    // recomputes it from the current fields.
    cachedSize = -1;
    return this;
  }

  /**
   * Writes only fields whose presence bit is set, in ascending field number; the checks must stay
   * in step with computeSerializedSize so the precomputed length matches the bytes written.
   */
  @Override
  public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
      throws java.io.IOException {
    if ((bitField0_ & 0x00000001) != 0) {
      output.writeString(1, this.cityCode);
    }
    if ((bitField0_ & 0x00000002) != 0) {
      output.writeDouble(2, this.locationLng);
    }
    if ((bitField0_ & 0x00000004) != 0) {
      output.writeDouble(3, this.locationLat);
    }
    if ((bitField0_ & 0x00000008) != 0) {
      output.writeString(4, this.locationName);
    }
    if ((bitField0_ & 0x00000010) != 0) {
      output.writeString(5, this.summary);
    }
    if ((bitField0_ & 0x00000020) != 0) {
      output.writeString(6, this.openTime);
    }
    if ((bitField0_ & 0x00000040) != 0) {
      output.writeString(7, this.playDuration);
    }
    if ((bitField0_ & 0x00000080) != 0) {
      output.writeInt32(8, this.starLevel);
    }
    if ((bitField0_ & 0x00000100) != 0) {
      output.writeInt32(9, this.userRank);
    }
    if ((bitField0_ & 0x00000200) != 0) {
      output.writeString(10, this.photos);
    }
    if ((bitField0_ & 0x00000400) != 0) {
      output.writeInt32(11, this.hotIndex);
    }
    // The superclass part comes last, after all eleven known fields.
    super.writeTo(output);
  }

  /**
   * Adds the encoded length of each present field to the superclass's size, mirroring writeTo's
   * bit tests exactly.
   */
  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if ((bitField0_ & 0x00000001) != 0) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(1, this.cityCode);
    }
    if ((bitField0_ & 0x00000002) != 0) {
      // A double field costs one tag byte plus eight fixed bytes, so a present locationLng adds 9.
      size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeDoubleSize(2, this.locationLng);
    }
    if ((bitField0_ & 0x00000004) != 0) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeDoubleSize(3, this.locationLat);
    }
    if ((bitField0_ & 0x00000008) != 0) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(4, this.locationName);
    }
    if ((bitField0_ & 0x00000010) != 0) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(5, this.summary);
    }
    if ((bitField0_ & 0x00000020) != 0) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(6, this.openTime);
    }
    if ((bitField0_ & 0x00000040) != 0) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(7, this.playDuration);
    }
    if ((bitField0_ & 0x00000080) != 0) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(8, this.starLevel);
    }
    if ((bitField0_ & 0x00000100) != 0) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(9, this.userRank);
    }
    if ((bitField0_ & 0x00000200) != 0) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(10, this.photos);
    }
    if ((bitField0_ & 0x00000400) != 0) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(11, this.hotIndex);
    }
    return size;
  }

  /**
   * Reads tags until the input ends; present fields overwrite current values and set their bits,
   * while fields absent from the input keep their existing values, so calling this on a filled
   * instance merges rather than replaces.
   */
  @Override
  public com.ralravel.model.protobuf.composite.nano.ScenicConfig mergeFrom(
          com.google.protobuf.nano.CodedInputByteBufferNano input)
      throws java.io.IOException {
    while (true) {
      // Each tag is the field number shifted left three bits, OR'd with the wire type.
      int tag = input.readTag();
      switch (tag) {
        // Zero means no more input, so parsing ends normally.
        case 0:
          return this;
        default: {
          // Unrecognised tags are skipped through the library; when it reports false, parsing
          // stops and returns what was read so far.
          if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
        // 10 is field 1 (1 << 3 = 8) with wire type 2, a length-delimited string.
        case 10: {
          this.cityCode = input.readString();
          bitField0_ |= 0x00000001;
          break;
        }
        // 17 is field 2 (16) with wire type 1, a fixed 64-bit double; 25 below is field 3 the same
        // way.
        case 17: {
          this.locationLng = input.readDouble();
          bitField0_ |= 0x00000002;
          break;
        }
        case 25: {
          this.locationLat = input.readDouble();
          bitField0_ |= 0x00000004;
          break;
        }
        case 34: {
          this.locationName = input.readString();
          bitField0_ |= 0x00000008;
          break;
        }
        case 42: {
          this.summary = input.readString();
          bitField0_ |= 0x00000010;
          break;
        }
        case 50: {
          this.openTime = input.readString();
          bitField0_ |= 0x00000020;
          break;
        }
        case 58: {
          this.playDuration = input.readString();
          bitField0_ |= 0x00000040;
          break;
        }
        // 64 is field 8 (8 << 3) with wire type 0, a varint; 72 and 88 below are fields 9 and 11
        // likewise.
        case 64: {
          this.starLevel = input.readInt32();
          bitField0_ |= 0x00000080;
          break;
        }
        case 72: {
          this.userRank = input.readInt32();
          bitField0_ |= 0x00000100;
          break;
        }
        // 82 is field 10 (80) with wire type 2, read as a single string.
        case 82: {
          this.photos = input.readString();
          bitField0_ |= 0x00000200;
          break;
        }
        case 88: {
          this.hotIndex = input.readInt32();
          bitField0_ |= 0x00000400;
          break;
        }
      }
    }
  }

  /**
   * Parses a complete byte array into a new instance; malformed data surfaces as
   * InvalidProtocolBufferNanoException rather than a plain IOException.
   */
  public static com.ralravel.model.protobuf.composite.nano.ScenicConfig parseFrom(
      byte[] data)
      throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
    return com.google.protobuf.nano.MessageNano.mergeFrom(new com.ralravel.model.protobuf.composite.nano.ScenicConfig(), data);
  }

  /**
   * Parses from an existing stream into a new instance, reading until a zero tag or until the
   * unknown-field skip stops it.
   */
  public static com.ralravel.model.protobuf.composite.nano.ScenicConfig parseFrom(
          com.google.protobuf.nano.CodedInputByteBufferNano input)
      throws java.io.IOException {
    return new com.ralravel.model.protobuf.composite.nano.ScenicConfig().mergeFrom(input);
  }
}
