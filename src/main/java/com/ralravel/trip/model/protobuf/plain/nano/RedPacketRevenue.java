/*
 * Carries four int32 amounts as a protocol buffer message, fields 1 to 4, each tracked by a
 * presence bit in bitField0_. Setters raise the bit and clear methods drop it. writeTo,
 * computeSerializedSize and mergeFrom all key off the same bits, so only explicitly set amounts
 * are encoded. No sum or check is made across the amounts; each is stored and written as given.
 */
package com.ralravel.trip.model.protobuf.plain.nano;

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

/**
 * 红包收入数据
 */
public final class RedPacketRevenue extends ParcelableMessageNano {
    /**
     * Lazily created shared empty array. It is volatile so the double-checked read in emptyArray
     * never sees a half-built value.
     */
    private static volatile RedPacketRevenue[] _emptyArray;

    /**
     * Presence bits are 1 redPacketAmount_, 2 signinAmount_, 4 chatAmount_ and 8 shareAmount_. An
     * amount set to 0 is still flagged and written.
     */
    private int bitField0_;
    private int redPacketAmount_;
    private int signinAmount_;
    private int chatAmount_;
    private int shareAmount_;

    /**
     * Returns one reused zero-length array; the check inside the lock keeps two threads from each
     * creating one.
     */
    public static RedPacketRevenue[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RedPacketRevenue[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * 红包金额
     */
    public int getRedPacketAmount() {
        return redPacketAmount_;
    }

    /**
     * Any int is accepted. int32 sign-extends to 64 bits, so 0 and 127 cost one value byte, 128
     * costs two, and -1 costs ten.
     */
    public RedPacketRevenue setRedPacketAmount(int value) {
        redPacketAmount_ = value;
        bitField0_ |= 1;
        return this;
    }

    public boolean hasRedPacketAmount() {
        return (bitField0_ & 1) != 0;
    }

    /**
     * Resets to 0 and clears only bit 1 through the inverted mask, so the amount is no longer
     * written.
     */
    public RedPacketRevenue clearRedPacketAmount() {
        redPacketAmount_ = 0;
        bitField0_ &= ~1;
        return this;
    }

    /**
     * 签到金额
     */
    public int getSigninAmount() {
        return signinAmount_;
    }

    public RedPacketRevenue setSigninAmount(int value) {
        signinAmount_ = value;
        bitField0_ |= 2;
        return this;
    }

    public boolean hasSigninAmount() {
        return (bitField0_ & 2) != 0;
    }

    public RedPacketRevenue clearSigninAmount() {
        signinAmount_ = 0;
        bitField0_ &= ~2;
        return this;
    }

    /**
     * 聊天评论金额
     */
    public int getChatAmount() {
        return chatAmount_;
    }

    public RedPacketRevenue setChatAmount(int value) {
        chatAmount_ = value;
        bitField0_ |= 4;
        return this;
    }

    public boolean hasChatAmount() {
        return (bitField0_ & 4) != 0;
    }

    public RedPacketRevenue clearChatAmount() {
        chatAmount_ = 0;
        bitField0_ &= ~4;
        return this;
    }

    /**
     * 分享金额
     */
    public int getShareAmount() {
        return shareAmount_;
    }

    public RedPacketRevenue setShareAmount(int value) {
        shareAmount_ = value;
        bitField0_ |= 8;
        return this;
    }

    public boolean hasShareAmount() {
        return (bitField0_ & 8) != 0;
    }

    public RedPacketRevenue clearShareAmount() {
        shareAmount_ = 0;
        bitField0_ &= ~8;
        return this;
    }

    public RedPacketRevenue() {
        clear();
    }

    public RedPacketRevenue clear() {
        bitField0_ = 0;
        redPacketAmount_ = 0;
        signinAmount_ = 0;
        chatAmount_ = 0;
        shareAmount_ = 0;
        // -1 marks the cached serialized size as unknown after the reset.
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((bitField0_ & 1) != 0) {
            output.writeInt32(1, redPacketAmount_);
        }
        if ((bitField0_ & 2) != 0) {
            output.writeInt32(2, signinAmount_);
        }
        if ((bitField0_ & 4) != 0) {
            output.writeInt32(3, chatAmount_);
        }
        if ((bitField0_ & 8) != 0) {
            output.writeInt32(4, shareAmount_);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        // For example, with all four amounts set to 100, each costs 1 tag byte and 1 varint byte,
        // giving 8 in total. The conditions must mirror writeTo, because the output buffer is
        // sized from this count.
        int size = super.computeSerializedSize();
        if ((bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, redPacketAmount_);
        }
        if ((bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, signinAmount_);
        }
        if ((bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, chatAmount_);
        }
        if ((bitField0_ & 8) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, shareAmount_);
        }
        return size;
    }

    @Override
    public RedPacketRevenue mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Unknown fields are skipped and not kept, and an end-group tag ends parsing.
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                // 8, 16, 24 and 32 are fields 1 to 4 with wire type 0 (varint). An amount sent
                // with another wire type misses these labels and is skipped.
                case 8: {
                    redPacketAmount_ = input.readInt32();
                    bitField0_ |= 1;
                    break;
                }
                case 16: {
                    signinAmount_ = input.readInt32();
                    bitField0_ |= 2;
                    break;
                }
                case 24: {
                    chatAmount_ = input.readInt32();
                    bitField0_ |= 4;
                    break;
                }
                case 32: {
                    shareAmount_ = input.readInt32();
                    bitField0_ |= 8;
                    break;
                }
            }
        }
    }

    /**
     * Parses into a new cleared instance; bad bytes raise InvalidProtocolBufferNanoException.
     */
    public static RedPacketRevenue parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RedPacketRevenue(), data);
    }

    public static RedPacketRevenue parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RedPacketRevenue().mergeFrom(input);
    }

    /**
     * The Parcelable CREATOR Android uses to rebuild this message from a Parcel.
     */
    public static final Parcelable.Creator<RedPacketRevenue> CREATOR = new ParcelableMessageNanoCreator<>(RedPacketRevenue.class);
}
