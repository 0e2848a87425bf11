/*
 * Defines a protobuf-nano message with four optional string fields (numbers 1 to 4) and a repeated
 * TalkMessage field (number 5), and converts it to and from the protobuf wire format and Android
 * Parcels. Each setter records presence in bitField0_, and writeTo and computeSerializedSize test
 * those same bits, so a string field is written only after it has been set or parsed, even when
 * its value is empty. mergeFrom reads tags until the input ends, overwrites the strings and
 * appends talk messages to any it already holds. clear(), which the constructor runs, resets every
 * field and drops the cached size.
 */
package com.ralravel.model.protobuf.composite.nano;

/**
 * 会话信息 会话基本信息放在一个消息体里面
 */
public final class ChatConfig extends com.google.protobuf.nano.android.ParcelableMessageNano {

    /**
     * Lets Android rebuild instances of this class from a Parcel through the protobuf-nano
     * Parcelable helper, which the base class pairs with its own Parcel writing.
     */
    public static final android.os.Parcelable.Creator<ChatConfig> CREATOR
            = new com.google.protobuf.nano.android.ParcelableMessageNanoCreator<ChatConfig>(
            ChatConfig.class);
    /**
     * Shared zero-length array created on first use. It is volatile so the double-checked locking
     * in emptyArray() publishes a fully built array to other threads.
     */
    private static volatile ChatConfig[] _emptyArray;

    /**
     * *
     * 1. conversationId
     */
    private String conversationId_;
    /**
     * *
     * 2. clientId
     */
    private String clientId_;
    /**
     * *
     * 3. leanCloudAppId
     */
    private String leanCloudAppId_;
    /**
     * *
     * 4. leanCloudAppKey
     */
    private String leanCloudAppKey_;
    /**
     * *
     * 5. talkMessages
     */
    public com.ralravel.model.protobuf.composite.nano.TalkMessage[] talkMessages;
    /**
     * Presence bits for the four string fields: 0x1 for conversationId_, 0x2 for clientId_, 0x4
     * for leanCloudAppId_ and 0x8 for leanCloudAppKey_. talkMessages has no bit, because its
     * length tells whether it is present.
     */
    private int bitField0_;

    /**
     * Runs clear() so a new message starts with empty strings, no presence bits and an empty array
     * rather than null fields.
     */
    public ChatConfig() {
        clear();
    }

    /**
     * Returns the same zero-length array on every call. The first check avoids taking the lock
     * once the array exists, and the second check inside the lock stops two threads from each
     * creating one.
     */
    public static ChatConfig[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            synchronized (
                    com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ChatConfig[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Merges the bytes into a fresh instance and throws InvalidProtocolBufferNanoException when
     * they are not valid wire data.
     */
    public static ChatConfig parseFrom(byte[] data)
            throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
        return com.google.protobuf.nano.MessageNano.mergeFrom(new ChatConfig(), data);
    }

    /**
     * Reads from the stream's current position until mergeFrom meets tag 0 (end of input) or an
     * end-group tag.
     */
    public static ChatConfig parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
        return new ChatConfig().mergeFrom(input);
    }

    /**
     * 1. conversationId
     */
    public String getConversationId() {
        return conversationId_;
    }

    /**
     * A null value throws NullPointerException before any state changes. Setting the bit means
     * writeTo emits the field even when the value is "".
     */
    public ChatConfig setConversationId(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        conversationId_ = value;
        bitField0_ |= 0x00000001;
        return this;
    }

    public boolean hasConversationId() {
        return (bitField0_ & 0x00000001) != 0;
    }

    /**
     * Resets the value to "" and clears the bit, so hasConversationId() turns false and writeTo
     * omits field 1.
     */
    public ChatConfig clearConversationId() {
        conversationId_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
    }

    /**
     * *
     * 2. clientId
     */
    public String getClientId() {
        return clientId_;
    }

    public ChatConfig setClientId(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        clientId_ = value;
        bitField0_ |= 0x00000002;
        return this;
    }

    public boolean hasClientId() {
        return (bitField0_ & 0x00000002) != 0;
    }

    public ChatConfig clearClientId() {
        clientId_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
    }

    /**
     * *
     * 3. leanCloudAppId
     */
    public String getLeanCloudAppId() {
        return leanCloudAppId_;
    }

    public ChatConfig setLeanCloudAppId(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        leanCloudAppId_ = value;
        bitField0_ |= 0x00000004;
        return this;
    }

    public boolean hasLeanCloudAppId() {
        return (bitField0_ & 0x00000004) != 0;
    }

    public ChatConfig clearLeanCloudAppId() {
        leanCloudAppId_ = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
    }

    /**
     * *
     * 4. leanCloudAppKey
     */
    public String getLeanCloudAppKey() {
        return leanCloudAppKey_;
    }

    public ChatConfig setLeanCloudAppKey(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        leanCloudAppKey_ = value;
        bitField0_ |= 0x00000008;
        return this;
    }

    public boolean hasLeanCloudAppKey() {
        return (bitField0_ & 0x00000008) != 0;
    }

    public ChatConfig clearLeanCloudAppKey() {
        leanCloudAppKey_ = "";
        bitField0_ = (bitField0_ & ~0x00000008);
        return this;
    }

    /**
     * Resets every field to its default value and returns this, so calls can be chained.
     */
    public ChatConfig clear() {
        bitField0_ = 0;
        conversationId_ = "";
        clientId_ = "";
        leanCloudAppId_ = "";
        leanCloudAppKey_ = "";
        // The default is the shared empty TalkMessage array, not null, so readers can use its
        // length without a null check.
        talkMessages = com.ralravel.model.protobuf.composite.nano.TalkMessage.emptyArray();
        // A value of -1 marks the cached size as stale, so the base class recomputes it on the
        // next size request.
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
            throws java.io.IOException {
        if ((bitField0_ & 0x00000001) != 0) {
            output.writeString(1, conversationId_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            output.writeString(2, clientId_);
        }
        if ((bitField0_ & 0x00000004) != 0) {
            output.writeString(3, leanCloudAppId_);
        }
        if ((bitField0_ & 0x00000008) != 0) {
            output.writeString(4, leanCloudAppKey_);
        }
        // Writes each non-null element as its own field-5 entry, in array order. A null array, an
        // empty array and null elements are all skipped.
        if (talkMessages != null && talkMessages.length > 0) {
            for (int i = 0; i < talkMessages.length; i++) {
                com.ralravel.model.protobuf.composite.nano.TalkMessage element = talkMessages[i];
                if (element != null) {
                    output.writeMessage(5, element);
                }
            }
        }
        // Runs after all known fields, which this class writes in ascending field order.
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        // Must count exactly what writeTo emits, using the same bit and null checks, or the byte
        // buffer sized from this value would not match the output.
        int size = super.computeSerializedSize();
        if ((bitField0_ & 0x00000001) != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeStringSize(1, conversationId_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeStringSize(2, clientId_);
        }
        if ((bitField0_ & 0x00000004) != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeStringSize(3, leanCloudAppId_);
        }
        if ((bitField0_ & 0x00000008) != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeStringSize(4, leanCloudAppKey_);
        }
        if (talkMessages != null && talkMessages.length > 0) {
            for (int i = 0; i < talkMessages.length; i++) {
                com.ralravel.model.protobuf.composite.nano.TalkMessage element = talkMessages[i];
                if (element != null) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano
                            .computeMessageSize(5, element);
                }
            }
        }
        return size;
    }

    @Override
    public ChatConfig mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
        // Each pass reads one tag. The switch matches by value, so the default branch placed
        // before the cases still handles only tags that no case lists.
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // Tag 0 means the input has no more bytes.
                case 0:
                    return this;
                default: {
                    // The call skips an unrecognized field, and that field is not stored, so
                    // writeTo does not emit it again. A false result, as for an end-group tag,
                    // stops the merge.
                    if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                // A tag is (field number << 3) | wire type. Here (1 << 3) | 2 = 10 is field 1 with
                // a length-delimited type. Tags 18, 26 and 34 are fields 2, 3 and 4 in the same
                // way. A later copy of a field replaces an earlier one.
                case 10: {
                    conversationId_ = input.readString();
                    bitField0_ |= 0x00000001;
                    break;
                }
                case 18: {
                    clientId_ = input.readString();
                    bitField0_ |= 0x00000002;
                    break;
                }
                case 26: {
                    leanCloudAppId_ = input.readString();
                    bitField0_ |= 0x00000004;
                    break;
                }
                case 34: {
                    leanCloudAppKey_ = input.readString();
                    bitField0_ |= 0x00000008;
                    break;
                }
                // (5 << 3) | 2 = 42. Elements read here are appended to the ones already held, so
                // merging twice keeps both sets.
                case 42: {
                    // Counts this element plus every field-42 entry that directly follows it, then
                    // returns to the first element. For example, three adjacent entries give a
                    // count of 3.
                    int arrayLength = com.google.protobuf.nano.WireFormatNano
                            .getRepeatedFieldArrayLength(input, 42);
                    int i = talkMessages == null ? 0 : talkMessages.length;
                    com.ralravel.model.protobuf.composite.nano.TalkMessage[] newArray =
                            new com.ralravel.model.protobuf.composite.nano
                                    .TalkMessage[i + arrayLength];
                    if (i != 0) {
                        java.lang.System.arraycopy(talkMessages, 0, newArray, 0, i);
                    }
                    // Reads all elements but the last. After each one, readTag consumes the next
                    // repeated tag, which the count already covers.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new com.ralravel.model.protobuf.composite.nano.TalkMessage();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    // Last one without readTag.
                    newArray[i] = new com.ralravel.model.protobuf.composite.nano.TalkMessage();
                    // The last element is read without taking the next tag, because the outer
                    // loop's readTag will read whatever field comes next.
                    input.readMessage(newArray[i]);
                    talkMessages = newArray;
                    break;
                }
            }
        }
    }
}
