/*
 * Holds one app-wide configuration record as a nano protobuf message that can also travel through
 * an Android Parcel. Nested messages and maps count as present when non-null, and repeated arrays
 * when they have elements. The eleven optional strings each track presence with one bit of
 * bitField0_, which is set by the setters and mergeFrom and cleared by the clear methods. writeTo
 * and computeSerializedSize walk the fields in ascending field-number order with identical
 * presence tests, so a field added to one must be added to the other. parseFrom builds a fresh
 * instance, whose constructor runs clear(), and then mergeFrom reads tags into it.
 */
package com.ralravel.model.protobuf.composite.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.ralravel.model.protobuf.plain.nano.ConfigurationSplash;
import com.ralravel.model.protobuf.plain.nano.ConfigurationTab;
import com.ralravel.model.protobuf.plain.nano.ConfigurationUrlDomain;
import com.ralravel.model.protobuf.plain.nano.ConfigurationVersion;

/**
 * 全平台统一配置
 */
public final class AppConfiguration extends ParcelableMessageNano {

  /**
   * The nano Parcelable support is given the class here, so it can create AppConfiguration
   * instances when a Parcel is read back.
   */
  public static final Parcelable.Creator<AppConfiguration> CREATOR
      = new com.google.protobuf.nano.android.ParcelableMessageNanoCreator<AppConfiguration>(
      AppConfiguration.class);

  /**
   * This is the zero-length array that emptyArray() shares. It is volatile so that a thread seeing
   * it non-null under the double-checked locking below also sees the finished array.
   */
  private static volatile AppConfiguration[] _emptyArray;

  // Presence bits of the optional string fields
  private int bitField0_;

  /**
   * 统一域名
   */
  public ConfigurationUrlDomain urlDomain;
  /**
   * IOS 版本配置
   */
  public ConfigurationVersion ios;
  /**
   * Android 版本配置
   */
  public ConfigurationVersion android;
  /**
   * 启动页
   */
  public ConfigurationSplash[] splashes;
  /**
   * 首页中心 Tab ( HomeTabs 不配置中心 Tab )
   */
  public ConfigurationTab centerTab;
  /**
   * 首页分页
   */
  public ConfigurationTab[] homeTabs;

  // optional string user_agreement = 8;
  private String userAgreement_;

  // optional string owner_notice = 9;
  private String ownerNotice_;

  // optional string faq = 10;
  private String faq_;


  /**
   * <pre>
   * 特殊联系人
   *ConfigurationSpecialContactKey -----> uid
   * </pre>
   *
   * <code>map&lt;int32, string&gt; special_contacts = 20;</code>
   */
  public java.util.Map<java.lang.Integer, java.lang.String> specialContacts;


  // optional string leancloud_app_id = 50;
  private String leanCloudAppId_;

  // optional string leancloud_app_key = 51;
  private String leanCloudAppKey_;

  // optional string ali_push_app_id = 52;
  private String aliPushAppId_;

  // optional string ali_push_app_key = 53;
  private String aliPushAppKey_;

  // optional string xm_push_app_key = 54;
  private String xmPushAppKey_;

  // optional string xm_push_app_id = 55;
  private String xmPushAppId_;

  // optional string hw_push_app_key = 56;
  private String hwPushAppKey_;

  // optional string hw_push_app_id = 57;
  private String hwPushAppId_;

  /**
   * <pre>
   * 各个国家和地区使用的方言
   * key: 国码
   * </pre>
   *
   * <code>map&lt;int32, string&gt; service_dialects = 70;</code>
   */
  public java.util.Map<java.lang.Integer, java.lang.String> serviceDialects;


  /**
   * Returns the same zero-length array on every call, so callers can use it as a non-null default
   * for AppConfiguration arrays without allocating.
   */
  public static com.ralravel.model.protobuf.composite.nano.AppConfiguration[] emptyArray() {
    // Lazily initializes the empty array
    if (_emptyArray == null) {
      // The second null check inside the lock is needed because another thread may have created
      // the array while this one waited for the lock.
      synchronized (
          com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new com.ralravel.model.protobuf.composite.nano.AppConfiguration[0];
        }
      }
    }
    return _emptyArray;
  }

  // optional string user_agreement = 8;
  public String getUserAgreement() {
    // Returns "" rather than null when the value was never set, because clear() fills every
    // string. Use hasUserAgreement() to tell an unset value from one set to empty.
    return userAgreement_;
  }

  /**
   * <pre>
   * 用户协议
   * </pre>
   *
   * <code>optional string user_agreement = 8;</code>
   */
  public AppConfiguration setUserAgreement(String value) {
    // The null check comes before the bit is set, so a rejected call leaves both the value and its
    // presence bit unchanged.
    if (value == null) {
      throw new NullPointerException();
    }
    // Bit 0x00000001 ties this value to field 8. writeTo and computeSerializedSize emit the field
    // while this bit is set, even when the value is "".
    bitField0_ |= 0x00000001;
    userAgreement_ = value;
    return this;
  }

  /**
   * Presence follows the bit, not the content: setUserAgreement("") makes this true, and
   * clearUserAgreement() makes it false.
   */
  public boolean hasUserAgreement() {
    return (bitField0_ & 0x00000001) != 0;
  }

  /**
   * Resets the value and drops the bit, so field 8 is no longer serialized.
   */
  public AppConfiguration clearUserAgreement() {
    userAgreement_ = "";
    bitField0_ = (bitField0_ & ~0x00000001);
    return this;
  }

  // optional string owner_notice = 9;
  public String getOwnerNotice() {
    return ownerNotice_;
  }

  /**
   * optional string owner_notice = 9;
   */
  public AppConfiguration setOwnerNotice(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    // Bit 0x00000002 is field 9. The same mask must appear in writeTo, computeSerializedSize and
    // mergeFrom case 74.
    bitField0_ |= 0x00000002;
    ownerNotice_ = value;
    return this;
  }

  public boolean hasOwnerNotice() {
    return (bitField0_ & 0x00000002) != 0;
  }

  public AppConfiguration clearOwnerNotice() {
    ownerNotice_ = "";
    bitField0_ = (bitField0_ & ~0x00000002);
    return this;
  }

  // optional string faq = 10;
  public String getFaq() {
    return faq_;
  }

  /**
   * <pre>
   * 常见问题
   * </pre>
   *
   * <code>optional string faq = 10;</code>
   */
  public AppConfiguration setFaq(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    // Bit 0x00000004 is field 10, read in mergeFrom case 82.
    bitField0_ |= 0x00000004;
    faq_ = value;
    return this;
  }

  public boolean hasFaq() {
    return (bitField0_ & 0x00000004) != 0;
  }

  public AppConfiguration clearFaq() {
    faq_ = "";
    bitField0_ = (bitField0_ & ~0x00000004);
    return this;
  }

  // optional string leancloud_app_id = 50;
  public String getLeanCloudAppId() {
    return leanCloudAppId_;
  }

  /**
   * <pre>
   * LeanCloud 客户端配置
   * </pre>
   *
   * <code>optional string leancloud_app_id = 50;</code>
   */
  public AppConfiguration setLeanCloudAppId(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    // Bit 0x00000008 is field 50, read in mergeFrom case 402 (50 << 3 | 2).
    bitField0_ |= 0x00000008;
    leanCloudAppId_ = value;
    return this;
  }

  public boolean hasLeanCloudAppId() {
    return (bitField0_ & 0x00000008) != 0;
  }

  public AppConfiguration clearLeanCloudAppId() {
    leanCloudAppId_ = "";
    bitField0_ = (bitField0_ & ~0x00000008);
    return this;
  }

  // optional string leancloud_app_key = 51;
  public String getLeanCloudAppKey() {
    return leanCloudAppKey_;
  }

  /**
   * optional string leancloud_app_key = 51;
   */
  public AppConfiguration setLeanCloudAppKey(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    // Bit 0x00000010 is field 51, read in case 410.
    bitField0_ |= 0x00000010;
    leanCloudAppKey_ = value;
    return this;
  }

  public boolean hasLeanCloudAppKey() {
    return (bitField0_ & 0x00000010) != 0;
  }

  public AppConfiguration clearLeanCloudAppKey() {
    leanCloudAppKey_ = "";
    bitField0_ = (bitField0_ & ~0x00000010);
    return this;
  }

  // optional string ali_push_app_id = 52;
  public String getAliPushAppId() {
    return aliPushAppId_;
  }

  /**
   * <pre>
   * 阿里云推送
   * </pre>
   *
   * <code>optional string ali_push_app_id = 52;</code>
   */
  public AppConfiguration setAliPushAppId(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    // Bit 0x00000020 is field 52, read in case 418.
    bitField0_ |= 0x00000020;
    aliPushAppId_ = value;
    return this;
  }

  public boolean hasAliPushAppId() {
    return (bitField0_ & 0x00000020) != 0;
  }

  public AppConfiguration clearAliPushAppId() {
    aliPushAppId_ = "";
    bitField0_ = (bitField0_ & ~0x00000020);
    return this;
  }

  // optional string ali_push_app_key = 53;
  public String getAliPushAppKey() {
    return aliPushAppKey_;
  }

  /**
   * <code>optional string ali_push_app_key = 53;</code>
   */
  public AppConfiguration setAliPushAppKey(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    // Bit 0x00000040 is field 53, read in case 426.
    bitField0_ |= 0x00000040;
    aliPushAppKey_ = value;
    return this;
  }

  public boolean hasAliPushAppKey() {
    return (bitField0_ & 0x00000040) != 0;
  }

  public AppConfiguration clearAliPushAppKey() {
    aliPushAppKey_ = "";
    bitField0_ = (bitField0_ & ~0x00000040);
    return this;
  }

  // optional string xm_push_app_key = 54;
  public String getXmPushAppKey() {
    return xmPushAppKey_;
  }

  /**
   * <pre>
   * 小米推送
   * </pre>
   *
   * <code>optional string xm_push_app_key = 54;</code>
   */
  public AppConfiguration setXmPushAppKey(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    // Bit 0x00000080 is field 54, read in case 434. Field 54 is the key, and the id follows at 55.
    bitField0_ |= 0x00000080;
    xmPushAppKey_ = value;
    return this;
  }

  public boolean hasXmPushAppKey() {
    return (bitField0_ & 0x00000080) != 0;
  }

  public AppConfiguration clearXmPushAppKey() {
    xmPushAppKey_ = "";
    bitField0_ = (bitField0_ & ~0x00000080);
    return this;
  }

  // optional string xm_push_app_id = 55;
  public String getXmPushAppId() {
    return xmPushAppId_;
  }

  /**
   * <code>optional string xm_push_app_id = 55;</code>
   */
  public AppConfiguration setXmPushAppId(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    // Bit 0x00000100 is field 55, read in case 442.
    bitField0_ |= 0x00000100;
    xmPushAppId_ = value;
    return this;
  }

  public boolean hasXmPushAppId() {
    return (bitField0_ & 0x00000100) != 0;
  }

  public AppConfiguration clearXmPushAppId() {
    xmPushAppId_ = "";
    bitField0_ = (bitField0_ & ~0x00000100);
    return this;
  }


  // optional string hw_push_app_key = 56;
  public String getHwPushAppKey() {
    return hwPushAppKey_;
  }

  /**
   * <pre>
   * 华为推送
   * </pre>
   *
   * <code>optional string hw_push_app_key = 56;</code>
   */
  public AppConfiguration setHwPushAppKey(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    // Bit 0x00000200 is field 56, read in case 450.
    bitField0_ |= 0x00000200;
    hwPushAppKey_ = value;
    return this;
  }

  public boolean hasHwPushAppKey() {
    return (bitField0_ & 0x00000200) != 0;
  }

  public AppConfiguration clearHwPushAppKey() {
    hwPushAppKey_ = "";
    bitField0_ = (bitField0_ & ~0x00000200);
    return this;
  }

  // optional string hw_push_app_id = 57;
  public String getHwPushAppId() {
    return hwPushAppId_;
  }

  /**
   * <code>optional string hw_push_app_id = 57;</code>
   */
  public AppConfiguration setHwPushAppId(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    // Bit 0x00000400 is the highest bit in use and marks field 57, read in case 458. A new
    // optional string would take 0x00000800.
    bitField0_ |= 0x00000400;
    hwPushAppId_ = value;
    return this;
  }

  public boolean hasHwPushAppId() {
    return (bitField0_ & 0x00000400) != 0;
  }

  public AppConfiguration clearHwPushAppId() {
    hwPushAppId_ = "";
    bitField0_ = (bitField0_ & ~0x00000400);
    return this;
  }

  /**
   * Calling clear() gives every field its default: null messages and maps, shared empty arrays, ""
   * strings and no presence bits.
   */
  public AppConfiguration() {
    super();
    clear();
  }

  /**
   * Resets this instance in place and returns it, so it can be reused or chained into mergeFrom.
   */
  public AppConfiguration clear() {
    // Zeroing the whole int drops all eleven presence bits at once.
    bitField0_ = 0;
    urlDomain = null;
    ios = null;
    android = null;
    // The arrays get the shared empty arrays rather than null, but writeTo and
    // computeSerializedSize still check for null in case a caller assigns null directly.
    splashes = ConfigurationSplash.emptyArray();
    centerTab = null;
    homeTabs = ConfigurationTab.emptyArray();
    userAgreement_ = "";
    ownerNotice_ = "";
    faq_ = "";
    // A null map means the field is absent. mergeFrom passes it to mergeMapEntry and stores back
    // whatever map that returns.
    specialContacts = null;
    leanCloudAppId_ = "";
    leanCloudAppKey_ = "";
    aliPushAppId_ = "";
    aliPushAppKey_ = "";
    xmPushAppKey_ = "";
    xmPushAppId_ = "";
    hwPushAppKey_ = "";
    hwPushAppId_ = "";
    serviceDialects = null;
    // Marks the cached size as not computed, so the next size query recomputes it from the reset
    // fields.
    cachedSize = -1;
    return this;
  }

  /**
   * Writes each present field in ascending field number. Nested messages go as length-delimited
   * records under fields 1, 2, 3 and 5.
   */
  @Override
  public void writeTo(
      com.google.protobuf.nano.CodedOutputByteBufferNano output)
      throws java.io.IOException {
    if (urlDomain != null) {
      output.writeMessage(1, urlDomain);
    }
    if (ios != null) {
      output.writeMessage(2, ios);
    }
    if (android != null) {
      output.writeMessage(3, android);
    }
    // Each non-null element becomes its own field-4 record, so three splashes produce three
    // records. Null entries are skipped without an error.
    if (splashes != null && splashes.length > 0) {
      for (int i = 0; i < splashes.length; i++) {
        com.ralravel.model.protobuf.plain.nano.ConfigurationSplash element = splashes[i];
        if (element != null) {
          output.writeMessage(4, element);
        }
      }
    }
    if (centerTab != null) {
      output.writeMessage(5, centerTab);
    }
    if (homeTabs != null && homeTabs.length > 0) {
      for (int i = 0; i < homeTabs.length; i++) {
        com.ralravel.model.protobuf.plain.nano.ConfigurationTab element = homeTabs[i];
        if (element != null) {
          output.writeMessage(6, element);
        }
      }
    }
    // Strings are written by presence bit, not by content, so a string set to "" still goes out.
    if ((bitField0_ & 0x00000001) != 0) {
      output.writeString(8, userAgreement_);
    }
    if ((bitField0_ & 0x00000002) != 0) {
      output.writeString(9, ownerNotice_);
    }
    if ((bitField0_ & 0x00000004) != 0) {
      output.writeString(10, faq_);
    }
    // Every map entry is written under field 20. The 5 and 9 are the library's type codes for the
    // int32 key and the string value, matching the map<int32, string> declaration.
    if (this.specialContacts != null) {
      com.google.protobuf.nano.InternalNano
          .serializeMapField(
              output, this.specialContacts, 20, 5, 9);
    }
    if ((bitField0_ & 0x00000008) != 0) {
      output.writeString(50, leanCloudAppId_);
    }
    if ((bitField0_ & 0x00000010) != 0) {
      output.writeString(51, leanCloudAppKey_);
    }
    if ((bitField0_ & 0x00000020) != 0) {
      output.writeString(52, aliPushAppId_);
    }
    if ((bitField0_ & 0x00000040) != 0) {
      output.writeString(53, aliPushAppKey_);
    }
    if ((bitField0_ & 0x00000080) != 0) {
      output.writeString(54, xmPushAppKey_);
    }
    if ((bitField0_ & 0x00000100) != 0) {
      output.writeString(55, xmPushAppId_);
    }
    if ((bitField0_ & 0x00000200) != 0) {
      output.writeString(56, hwPushAppKey_);
    }
    if ((bitField0_ & 0x00000400) != 0) {
      output.writeString(57, hwPushAppId_);
    }
    if (this.serviceDialects != null) {
      com.google.protobuf.nano.InternalNano
          .serializeMapField(
              output, this.serviceDialects, 70, 5, 9);
    }
    // The superclass gets the last write, after all fields of this message.
    super.writeTo(output);
  }

  /**
   * Adds up the bytes writeTo would produce, using the same presence checks in the same order, so
   * the length prefixes the library derives from it match the written bytes.
   */
  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (urlDomain != null) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(1, urlDomain);
    }
    if (ios != null) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(2, ios);
    }
    if (android != null) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(3, android);
    }
    // Each non-null element adds its own tag and length-prefixed size, so the skipped null entries
    // cost nothing, as in writeTo.
    if (splashes != null && splashes.length > 0) {
      for (int i = 0; i < splashes.length; i++) {
        com.ralravel.model.protobuf.plain.nano.ConfigurationSplash element = splashes[i];
        if (element != null) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeMessageSize(4, element);
        }
      }
    }
    if (centerTab != null) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(5, centerTab);
    }
    if (homeTabs != null && homeTabs.length > 0) {
      for (int i = 0; i < homeTabs.length; i++) {
        com.ralravel.model.protobuf.plain.nano.ConfigurationTab element = homeTabs[i];
        if (element != null) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeMessageSize(6, element);
        }
      }
    }
    if ((bitField0_ & 0x00000001) != 0) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(8, userAgreement_);
    }
    if ((bitField0_ & 0x00000002) != 0) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(9, ownerNotice_);
    }
    if ((bitField0_ & 0x00000004) != 0) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(10, faq_);
    }
    // Uses the same field number and key and value type codes as writeTo, so the size counts every
    // entry written.
    if (this.specialContacts != null) {
      size += com.google.protobuf.nano.InternalNano
          .computeMapFieldSize(this.specialContacts, 20, 5, 9);
    }
    if ((bitField0_ & 0x00000008) != 0) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(50, leanCloudAppId_);
    }
    if ((bitField0_ & 0x00000010) != 0) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(51, leanCloudAppKey_);
    }
    if ((bitField0_ & 0x00000020) != 0) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(52, aliPushAppId_);
    }
    if ((bitField0_ & 0x00000040) != 0) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(53, aliPushAppKey_);
    }
    if ((bitField0_ & 0x00000080) != 0) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(54, xmPushAppKey_);
    }
    if ((bitField0_ & 0x00000100) != 0) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(55, xmPushAppId_);
    }
    if ((bitField0_ & 0x00000200) != 0) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(56, hwPushAppKey_);
    }
    if ((bitField0_ & 0x00000400) != 0) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(57, hwPushAppId_);
    }
    if (this.serviceDialects != null) {
      size += com.google.protobuf.nano.InternalNano
          .computeMapFieldSize(this.serviceDialects, 70, 5, 9);
    }
    return size;
  }

  /**
   * Reads tags until the input ends or an unparseable field appears, merging values into this
   * instance. A tag is field << 3 | wire type: field 1, length-delimited (2), gives 8 + 2 = 10.
   */
  @Override
  public com.ralravel.model.protobuf.composite.nano.AppConfiguration mergeFrom(
      com.google.protobuf.nano.CodedInputByteBufferNano input)
      throws java.io.IOException {
    // Fetched once per call and shared by both map fields while this parse runs.
    com.google.protobuf.nano.MapFactories.MapFactory mapFactory
        = com.google.protobuf.nano.MapFactories.getMapFactory();
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        // A tag of 0 means the buffer or its current limit is exhausted, so parsing ends normally.
        case 0:
          return this;
        default: {
          // Unknown fields are skipped and not kept. A false result stops parsing and returns what
          // has been read so far.
          if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
        case 10: {
          // An existing message is merged into rather than replaced, so two field-1 records
          // combine into one ConfigurationUrlDomain.
          if (urlDomain == null) {
            urlDomain = new com.ralravel.model.protobuf.plain.nano.ConfigurationUrlDomain();
          }
          input.readMessage(urlDomain);
          break;
        }
        case 18: {
          if (ios == null) {
            ios = new com.ralravel.model.protobuf.plain.nano.ConfigurationVersion();
          }
          input.readMessage(ios);
          break;
        }
        case 26: {
          if (android == null) {
            android = new com.ralravel.model.protobuf.plain.nano.ConfigurationVersion();
          }
          input.readMessage(android);
          break;
        }
        case 34: {
          // Counts how many field-4 records follow in a row. With 2 splashes already present and 3
          // records ahead, newArray has 5 slots, indices 0 and 1 are copied, and 2 to 4 are read.
          int arrayLength = com.google.protobuf.nano.WireFormatNano.getRepeatedFieldArrayLength(input, 34);
          // Starting at the current length makes incoming elements append to existing ones instead
          // of replacing them.
          int i = splashes == null ? 0 : splashes.length;
          com.ralravel.model.protobuf.plain.nano.ConfigurationSplash[] newArray = new com.ralravel.model.protobuf.plain.nano.ConfigurationSplash[i + arrayLength];
          if (i != 0) {
            System.arraycopy(splashes, 0, newArray, 0, i);
          }
          // Inside the run the next tag is known to be 34, so readTag here only consumes it before
          // reading the following element.
          for (; i < newArray.length - 1; ++i) {
            newArray[i] = new com.ralravel.model.protobuf.plain.nano.ConfigurationSplash();
            input.readMessage(newArray[i]);
            input.readTag();
          }
          // Last one without readTag.
          newArray[i] = new com.ralravel.model.protobuf.plain.nano.ConfigurationSplash();
          // The last element is read without readTag, leaving the tag after the run for the outer
          // loop's switch.
          input.readMessage(newArray[i]);
          splashes = newArray;
          break;
        }
        case 42: {
          if (centerTab == null) {
            centerTab = new com.ralravel.model.protobuf.plain.nano.ConfigurationTab();
          }
          input.readMessage(centerTab);
          break;
        }
        case 50: {
          // Same append pattern as splashes, for tag 50 (6 << 3 | 2).
          int arrayLength = com.google.protobuf.nano.WireFormatNano.getRepeatedFieldArrayLength(input, 50);
          int i = homeTabs == null ? 0 : homeTabs.length;
          com.ralravel.model.protobuf.plain.nano.ConfigurationTab[] newArray = new com.ralravel.model.protobuf.plain.nano.ConfigurationTab[i + arrayLength];
          if (i != 0) {
            System.arraycopy(homeTabs, 0, newArray, 0, i);
          }
          for (; i < newArray.length - 1; ++i) {
            newArray[i] = new com.ralravel.model.protobuf.plain.nano.ConfigurationTab();
            input.readMessage(newArray[i]);
            input.readTag();
          }
          // Last one without readTag.
          newArray[i] = new com.ralravel.model.protobuf.plain.nano.ConfigurationTab();
          input.readMessage(newArray[i]);
          homeTabs = newArray;
          break;
        }
        // 66 is field 8 with wire type 2 (8 << 3 | 2). The bit is set as the setter would set it,
        // so parsed strings survive a later writeTo.
        case 66: {
          userAgreement_ = input.readString();
          bitField0_ |= 0x00000001;
          break;
        }
        case 74: {
          ownerNotice_ = input.readString();
          bitField0_ |= 0x00000002;
          break;
        }
        case 82: {
          faq_ = input.readString();
          bitField0_ |= 0x00000004;
          break;
        }
        // 162 is 20 << 3 | 2, one map entry. Inside the entry, 8 is the key tag (1 << 3 | 0) and
        // 18 is the value tag (2 << 3 | 2). The result is stored back because the map may be
        // created here.
        case 162: {
          this.specialContacts = com.google.protobuf.nano.InternalNano.mergeMapEntry(
              input, this.specialContacts, mapFactory, 5, 9, null, 8, 18);
          break;
        }
        // Cases 402 to 458 step by 8 because consecutive fields 50 to 57 each shift left by three
        // bits.
        case 402: {
          leanCloudAppId_ = input.readString();
          bitField0_ |= 0x00000008;
          break;
        }
        case 410: {
          leanCloudAppKey_ = input.readString();
          bitField0_ |= 0x00000010;
          break;
        }
        case 418: {
          aliPushAppId_ = input.readString();
          bitField0_ |= 0x00000020;
          break;
        }
        case 426: {
          aliPushAppKey_ = input.readString();
          bitField0_ |= 0x00000040;
          break;
        }
        case 434: {
          xmPushAppKey_ = input.readString();
          bitField0_ |= 0x00000080;
          break;
        }
        case 442: {
          xmPushAppId_ = input.readString();
          bitField0_ |= 0x00000100;
          break;
        }
        case 450: {
          hwPushAppKey_ = input.readString();
          bitField0_ |= 0x00000200;
          break;
        }
        case 458: {
          hwPushAppId_ = input.readString();
          bitField0_ |= 0x00000400;
          break;
        }
        // 562 is 70 << 3 | 2, with the same entry layout as specialContacts.
        case 562: {
          this.serviceDialects = com.google.protobuf.nano.InternalNano.mergeMapEntry(
              input, this.serviceDialects, mapFactory, 5, 9, null, 8, 18);
          break;
        }
      }
    }
  }

  /**
   * Malformed bytes make MessageNano.mergeFrom throw InvalidProtocolBufferNanoException instead of
   * returning a partial object.
   */
  public static com.ralravel.model.protobuf.composite.nano.AppConfiguration parseFrom(byte[] data)
      throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
    return com.google.protobuf.nano.MessageNano.mergeFrom(new com.ralravel.model.protobuf.composite.nano.AppConfiguration(), data);
  }

  /**
   * Reads from the current position until tag 0 or an unparseable field, then returns the new
   * instance.
   */
  public static com.ralravel.model.protobuf.composite.nano.AppConfiguration parseFrom(
      com.google.protobuf.nano.CodedInputByteBufferNano input)
      throws java.io.IOException {
    return new com.ralravel.model.protobuf.composite.nano.AppConfiguration().mergeFrom(input);
  }
}
