/*
 * Carries four integer amounts and a status as a protobuf nano message that Android can also pass
 * through a Parcel. Each field owns one bit in bitField0_: setters and mergeFrom set it, while the
 * clear methods and clear() remove it. writeTo and computeSerializedSize emit only fields whose
 * bit is set. The status field uses field number 101 rather than the next in sequence, so its tag
 * is larger than the others and needs two bytes on the wire.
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

import java.io.IOException;

public final class RedPacket extends ParcelableMessageNano {
	/**
	 * Lazily created shared empty array, guarded by InternalNano.LAZY_INIT_LOCK; every call
	 * returns the same instance once it exists.
	 */
	private static volatile RedPacket[] _emptyArray;
	public static RedPacket[] emptyArray() {
		if (_emptyArray == null) {
			synchronized (
					InternalNano.LAZY_INIT_LOCK) {
				if (_emptyArray == null) {
					_emptyArray = new RedPacket[0];
				}
			}
		}
		return _emptyArray;
	}

	// 发红包金额
	private int redPacketAmount_;
	public int getRedPacketAmount() {
		return redPacketAmount_;
	}
	/**
	 * Amounts are plain ints with no range check; negative values are accepted and encode as
	 * ten-byte varints.
	 */
	public RedPacket setRedPacketAmount(int value) {
		this.redPacketAmount_ = value;
		bitField0_ |= 0x00000001;
		return this;
	}
	public boolean hasRedPacketAmount() {
		return (bitField0_ & 0x00000001) != 0;
	}
	public RedPacket clearRedPacketAmount() {
		redPacketAmount_ = 0;
		bitField0_ &= ~0x00000001;
		return this;
	}

	// 签到领取红包金额
	private int signinAmount_;
	public int getSigninAmount() {
		return signinAmount_;
	}
	public RedPacket setSigninAmount(int value) {
		this.signinAmount_ = value;
		bitField0_ |= 0x00000002;
		return this;
	}
	public boolean hasSigninAmount() {
		return (bitField0_ & 0x00000002) != 0;
	}
	public RedPacket clearSigninAmount() {
		signinAmount_ = 0;
		bitField0_ &= ~0x00000002;
		return this;
	}

	// 会话领取金额
	private int chatAmount_;
	public int getChatAmount() {
		return chatAmount_;
	}
	public RedPacket setChatAmount(int value) {
		this.chatAmount_ = value;
		bitField0_ |= 0x00000004;
		return this;
	}
	public boolean hasChatAmount() {
		return (bitField0_ & 0x00000004) != 0;
	}
	public RedPacket clearChatAmount() {
		chatAmount_ = 0;
		bitField0_ &= ~0x00000004;
		return this;
	}

	// 分享领取金额
	private int shareAmount_;
	public int getShareAmount() {
		return shareAmount_;
	}
	public RedPacket setShareAmount(int value) {
		this.shareAmount_ = value;
		bitField0_ |= 0x00000008;
		return this;
	}
	public boolean hasShareAmount() {
		return (bitField0_ & 0x00000008) != 0;
	}
	public RedPacket clearShareAmount() {
		shareAmount_ = 0;
		bitField0_ &= ~0x00000008;
		return this;
	}

	// 状态
	private int status_;
	public int getStatus() {
		return status_;
	}
	public RedPacket setStatus(int value) {
		this.status_ = value;
		bitField0_ |= 0x00000010;
		return this;
	}
	public boolean hasStatus() {
		return (bitField0_ & 0x00000010) != 0;
	}
	public RedPacket clearStatus() {
		status_ = 0;
		bitField0_ &= ~0x00000010;
		return this;
	}

	/**
	 * Bits 0x1 to 0x8 mark the four amounts, fields 1 to 4 in order, and 0x10 marks status.
	 */
	private int bitField0_;

	public RedPacket() {
		clear();
	}

	public RedPacket clear() {
		bitField0_ = 0;
		redPacketAmount_ = 0;
		signinAmount_ = 0;
		chatAmount_ = 0;
		shareAmount_ = 0;
		status_ = 0;
		cachedSize = -1;
		return this;
	}

	/**
	 * Writes fields in ascending number order, with status last as field 101; the conditions must
	 * stay in step with computeSerializedSize.
	 */
	@Override
	public void writeTo(CodedOutputByteBufferNano output)throws IOException {
		if ((bitField0_ & 0x00000001) != 0) {
			output.writeInt32(1,  this.redPacketAmount_);
		}
		if ((bitField0_ & 0x00000002) != 0) {
			output.writeInt32(2,  this.signinAmount_);
		}
		if ((bitField0_ & 0x00000004) != 0) {
			output.writeInt32(3,  this.chatAmount_);
		}
		if ((bitField0_ & 0x00000008) != 0) {
			output.writeInt32(4,  this.shareAmount_);
		}
		if ((bitField0_ & 0x00000010) != 0) {
			output.writeInt32(101,  this.status_);
		}
		super.writeTo(output);
	}

	@Override
	protected int computeSerializedSize() {
		int size = super.computeSerializedSize();
		if ((bitField0_ & 0x00000001) != 0) {
			size += CodedOutputByteBufferNano
					.computeInt32Size(1,  this.redPacketAmount_);
		}
		if ((bitField0_ & 0x00000002) != 0) {
			size += CodedOutputByteBufferNano
					.computeInt32Size(2,  this.signinAmount_);
		}
		if ((bitField0_ & 0x00000004) != 0) {
			size += CodedOutputByteBufferNano
					.computeInt32Size(3,  this.chatAmount_);
		}
		if ((bitField0_ & 0x00000008) != 0) {
			size += CodedOutputByteBufferNano
					.computeInt32Size(4,  this.shareAmount_);
		}
		// The tag for field 101 is 101 << 3 = 808, above 127, so it needs two varint bytes: a
		// status of 0 costs 3 bytes, against 2 for an amount field holding 0.
		if ((bitField0_ & 0x00000010) != 0) {
			size += CodedOutputByteBufferNano
					.computeInt32Size(101,  this.status_);
		}
		return size;
	}

	@Override
	public RedPacket mergeFrom(CodedInputByteBufferNano input)throws IOException {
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
					 this.redPacketAmount_ = input.readInt32();
					bitField0_ |= 0x00000001;
					break;
				}
				case 16: {
					 this.signinAmount_ = input.readInt32();
					bitField0_ |= 0x00000002;
					break;
				}
				case 24: {
					 this.chatAmount_ = input.readInt32();
					bitField0_ |= 0x00000004;
					break;
				}
				case 32: {
					 this.shareAmount_ = input.readInt32();
					bitField0_ |= 0x00000008;
					break;
				}
				// 808 is 101 << 3 with wire type 0 (varint), the same tag writeTo emits for
				// status.
				case 808: {
					 this.status_ = input.readInt32();
					bitField0_ |= 0x00000010;
					break;
				}
			}
		}
	}

	/**
	 * Fields absent from data read back as 0 with has...() returning false, so 0 and absent can be
	 * told apart only through the has methods.
	 */
	public static RedPacket parseFrom(byte[] data)throws InvalidProtocolBufferNanoException {
		return MessageNano.mergeFrom(new  RedPacket(), data);
	}
	public static RedPacket parseFrom(CodedInputByteBufferNano input)throws IOException {
		return new  RedPacket().mergeFrom(input);
	}
/**
 * Lets Android rebuild a RedPacket from a Parcel so it can be carried in Intents and Bundles.
 */
public static final Parcelable.Creator<RedPacket> CREATOR = new ParcelableMessageNanoCreator<RedPacket>(RedPacket.class);
}
