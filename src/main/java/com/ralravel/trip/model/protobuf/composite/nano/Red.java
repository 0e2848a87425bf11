/*
 * Holds a small protobuf nano message with a text field 1 and an int field 2, and Android can pass
 * it through a Parcel. Each field's presence is one bit in bitField0_. writeTo,
 * computeSerializedSize and mergeFrom all key off those bits, so only fields that were set or
 * parsed are serialized.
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

public final class Red extends ParcelableMessageNano {
	private static volatile Red[] _emptyArray;
	public static Red[] emptyArray() {
		if (_emptyArray == null) {
			synchronized (
					InternalNano.LAZY_INIT_LOCK) {
				if (_emptyArray == null) {
					_emptyArray = new Red[0];
				}
			}
		}
		return _emptyArray;
	}

	// 文本
	private String txt_;
	public String getTxt() {
		return txt_;
	}
	/**
	 * Null is rejected so getTxt never returns null; an empty string still counts as set.
	 */
	public Red setTxt( String value) {
		if (value == null) {
			throw new NullPointerException();
		}
		txt_ = value;
		bitField0_ |= 0x00000001;
		return this;
	}
	public boolean hasTxt() {
		return (bitField0_ & 0x00000001) != 0;
	}
	public Red clearTxt() {
		txt_ = "";
		bitField0_ &= ~0x00000001;
		return this;
	}

	/**
	 * Field 2, encoded as a varint int32: a value of 150 takes two data bytes plus one tag byte, 3
	 * in all, and a negative value takes ten data bytes.
	 */
	private int cent_;
	public int getCent() {
		return cent_;
	}
	public Red setCent(int value) {
		this.cent_ = value;
		bitField0_ |= 0x00000002;
		return this;
	}
	public boolean hasCent() {
		return (bitField0_ & 0x00000002) != 0;
	}
	public Red clearCent() {
		cent_ = 0;
		bitField0_ &= ~0x00000002;
		return this;
	}

	/**
	 * Bit 0x1 marks txt and 0x2 marks cent; clear() resets both to unset.
	 */
	private int bitField0_;

	public Red() {
		clear();
	}

	public Red clear() {
		bitField0_ = 0;
		txt_ = "";
		cent_ = 0;
		// Invalidates the cached serialized size so a reused instance is measured again.
		cachedSize = -1;
		return this;
	}

	@Override
	public void writeTo(CodedOutputByteBufferNano output)throws IOException {
		if ((bitField0_ & 0x00000001) != 0) {
			output.writeString(1,  this.txt_);
		}
		if ((bitField0_ & 0x00000002) != 0) {
			output.writeInt32(2,  this.cent_);
		}
		super.writeTo(output);
	}

	@Override
	protected int computeSerializedSize() {
		int size = super.computeSerializedSize();
		if ((bitField0_ & 0x00000001) != 0) {
			size += CodedOutputByteBufferNano
					.computeStringSize(1,  this.txt_);
		}
		if ((bitField0_ & 0x00000002) != 0) {
			size += CodedOutputByteBufferNano
					.computeInt32Size(2,  this.cent_);
		}
		return size;
	}

	@Override
	public Red mergeFrom(CodedInputByteBufferNano input)throws IOException {
		while (true) {
			int tag = input.readTag();
			// Tag 10 is field 1 length-delimited and 16 is field 2 varint; any other tag is
			// skipped, and tag 0 ends the loop at end of input.
			switch (tag) {
				case 0:
					return this;
				default: {
					if (!WireFormatNano.parseUnknownField(input, tag)) {
						return this;
					}
					break;
				}
				case 10: {
					 this.txt_ = input.readString();
					bitField0_ |= 0x00000001;
					break;
				}
				case 16: {
					 this.cent_ = input.readInt32();
					bitField0_ |= 0x00000002;
					break;
				}
			}
		}
	}

	/**
	 * Returns a fresh instance with only the fields present in data marked set; malformed bytes
	 * raise InvalidProtocolBufferNanoException.
	 */
	public static Red parseFrom(byte[] data)throws InvalidProtocolBufferNanoException {
		return MessageNano.mergeFrom(new  Red(), data);
	}
	public static Red parseFrom(CodedInputByteBufferNano input)throws IOException {
		return new  Red().mergeFrom(input);
	}
public static final Parcelable.Creator<Red> CREATOR = new ParcelableMessageNanoCreator<Red>(Red.class);
}
