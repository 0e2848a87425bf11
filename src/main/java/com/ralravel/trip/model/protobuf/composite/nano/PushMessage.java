/*
 * Holds one push notification as a protobuf nano message that can also travel through an Android
 * Parcel. Each scalar field pairs a private value with a bit in bitField0_. Its setter or
 * mergeFrom sets that bit, and its clear method removes it. writeTo and computeSerializedSize emit
 * a field only when its bit is set, while the nested contacts message counts as present whenever
 * it is non-null. clear() resets every value and the cached size, so the constructor and reuse of
 * an instance start from the same defaults.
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

/** 推送内容模型 **/
public final class PushMessage extends ParcelableMessageNano {
	/**
	 * Shared zero-length array, created lazily with double-checked locking; volatile makes the
	 * assigned reference visible to other threads, and every call after the first returns the same
	 * instance.
	 */
	private static volatile PushMessage[] _emptyArray;
	public static PushMessage[] emptyArray() {
		if (_emptyArray == null) {
			synchronized (
					InternalNano.LAZY_INIT_LOCK) {
				if (_emptyArray == null) {
					_emptyArray = new PushMessage[0];
				}
			}
		}
		return _emptyArray;
	}

	// 联系人
	public com.ralravel.model.protobuf.composite.nano.Contacts contacts;
	// 标题
	private String title_;
	public String getTitle() {
		return title_;
	}
	/**
	 * Rejects null so the getter never returns null; any non-null value, even an empty string,
	 * sets the presence bit, so setTitle("") still makes writeTo emit field 2.
	 */
	public PushMessage setTitle( String value) {
		if (value == null) {
			throw new NullPointerException();
		}
		title_ = value;
		bitField0_ |= 0x00000001;
		return this;
	}
	public boolean hasTitle() {
		return (bitField0_ & 0x00000001) != 0;
	}
	/**
	 * Restores the empty default and drops the presence bit, so the field is left out of the next
	 * serialization.
	 */
	public PushMessage clearTitle() {
		title_ = "";
		bitField0_ &= ~0x00000001;
		return this;
	}

	// 内容
	private String content_;
	public String getContent() {
		return content_;
	}
	public PushMessage setContent( String value) {
		if (value == null) {
			throw new NullPointerException();
		}
		content_ = value;
		bitField0_ |= 0x00000002;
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

	// 时间戳
	private int createAt_;
	public int getCreateAt() {
		return createAt_;
	}
	/**
	 * Setting 0 still marks the field present and gets it written, unlike clearCreateAt, which
	 * also leaves the value 0 but unset.
	 */
	public PushMessage setCreateAt(int value) {
		this.createAt_ = value;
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

	// 显示图片
	private String img_;
	public String getImg() {
		return img_;
	}
	public PushMessage setImg( String value) {
		if (value == null) {
			throw new NullPointerException();
		}
		img_ = value;
		bitField0_ |= 0x00000008;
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

	// 样式
	private String style_;
	public String getStyle() {
		return style_;
	}
	public PushMessage setStyle( String value) {
		if (value == null) {
			throw new NullPointerException();
		}
		style_ = value;
		bitField0_ |= 0x00000010;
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

	// URL
	private String url_;
	public String getUrl() {
		return url_;
	}
	public PushMessage setUrl( String value) {
		if (value == null) {
			throw new NullPointerException();
		}
		url_ = value;
		bitField0_ |= 0x00000020;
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

	// 是否是开发者
	private int isDev_;
	public int getIsDev() {
		return isDev_;
	}
	/**
	 * Written as a varint int32, so a negative value costs ten data bytes plus the tag while 0 or
	 * 1 takes a single data byte.
	 */
	public PushMessage setIsDev(int value) {
		this.isDev_ = value;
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

	// 关注、粉丝、好友关系
	private int relationship_;
	public int getRelationship() {
		return relationship_;
	}
	public PushMessage setRelationship(int value) {
		this.relationship_ = value;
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

	// 推送类型
	private int type_;
	public int getType() {
		return type_;
	}
	public PushMessage setType(int value) {
		this.type_ = value;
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

	// 推送类型描述
	private String typeDesc_;
	public String getTypeDesc() {
		return typeDesc_;
	}
	public PushMessage setTypeDesc( String value) {
		if (value == null) {
			throw new NullPointerException();
		}
		typeDesc_ = value;
		bitField0_ |= 0x00000200;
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

	/**
	 * Field 12; like the other string fields, it stays "" rather than null until set or parsed.
	 */
	private String pushId_;
	public String getPushId() {
		return pushId_;
	}
	public PushMessage setPushId( String value) {
		if (value == null) {
			throw new NullPointerException();
		}
		pushId_ = value;
		bitField0_ |= 0x00000400;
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

	// 目标人物
	private String targetName_;
	public String getTargetName() {
		return targetName_;
	}
	public PushMessage setTargetName( String value) {
		if (value == null) {
			throw new NullPointerException();
		}
		targetName_ = value;
		bitField0_ |= 0x00000800;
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

	/**
	 * Presence bits, one per scalar field: 0x1 is title (field 2) up to 0x800 for targetName
	 * (field 13); contacts has no bit and relies on being non-null instead.
	 */
	private int bitField0_;

	/**
	 * Calling clear() here sets the defaults and the stale size marker in one place shared with
	 * later resets.
	 */
	public PushMessage() {
		clear();
	}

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
		// -1 marks the cached serialized size as stale, so it is recomputed on the next request
		// instead of reusing a figure from before the reset.
		cachedSize = -1;
		return this;
	}

	@Override
	public void writeTo(CodedOutputByteBufferNano output)throws IOException {
		if ( this.contacts != null) {
			output.writeMessage(1,  this.contacts);
		}
		if ((bitField0_ & 0x00000001) != 0) {
			output.writeString(2,  this.title_);
		}
		if ((bitField0_ & 0x00000002) != 0) {
			output.writeString(3,  this.content_);
		}
		if ((bitField0_ & 0x00000004) != 0) {
			// Fixed32 always takes four data bytes plus a one-byte tag, so createAt costs 5 bytes
			// whatever its value, even 0.
			output.writeFixed32(4,  this.createAt_);
		}
		if ((bitField0_ & 0x00000008) != 0) {
			output.writeString(5,  this.img_);
		}
		if ((bitField0_ & 0x00000010) != 0) {
			output.writeString(6,  this.style_);
		}
		if ((bitField0_ & 0x00000020) != 0) {
			output.writeString(7,  this.url_);
		}
		if ((bitField0_ & 0x00000040) != 0) {
			output.writeInt32(8,  this.isDev_);
		}
		if ((bitField0_ & 0x00000080) != 0) {
			output.writeInt32(9,  this.relationship_);
		}
		if ((bitField0_ & 0x00000100) != 0) {
			output.writeInt32(10,  this.type_);
		}
		if ((bitField0_ & 0x00000200) != 0) {
			output.writeString(11,  this.typeDesc_);
		}
		if ((bitField0_ & 0x00000400) != 0) {
			output.writeString(12,  this.pushId_);
		}
		if ((bitField0_ & 0x00000800) != 0) {
			output.writeString(13,  this.targetName_);
		}
		super.writeTo(output);
	}

	/**
	 * The sum mirrors writeTo field by field; for example, with only title "Hi" set it adds
	 * computeStringSize(2, "Hi") = 1 tag byte + 1 length byte + 2 characters = 4.
	 */
	@Override
	protected int computeSerializedSize() {
		int size = super.computeSerializedSize();
		if ( this.contacts != null) {
			size += CodedOutputByteBufferNano
					.computeMessageSize(1,  this.contacts);
		}
		if ((bitField0_ & 0x00000001) != 0) {
			size += CodedOutputByteBufferNano
					.computeStringSize(2,  this.title_);
		}
		if ((bitField0_ & 0x00000002) != 0) {
			size += CodedOutputByteBufferNano
					.computeStringSize(3,  this.content_);
		}
		if ((bitField0_ & 0x00000004) != 0) {
			size += CodedOutputByteBufferNano
					.computeFixed32Size(4,  this.createAt_);
		}
		if ((bitField0_ & 0x00000008) != 0) {
			size += CodedOutputByteBufferNano
					.computeStringSize(5,  this.img_);
		}
		if ((bitField0_ & 0x00000010) != 0) {
			size += CodedOutputByteBufferNano
					.computeStringSize(6,  this.style_);
		}
		if ((bitField0_ & 0x00000020) != 0) {
			size += CodedOutputByteBufferNano
					.computeStringSize(7,  this.url_);
		}
		if ((bitField0_ & 0x00000040) != 0) {
			size += CodedOutputByteBufferNano
					.computeInt32Size(8,  this.isDev_);
		}
		if ((bitField0_ & 0x00000080) != 0) {
			size += CodedOutputByteBufferNano
					.computeInt32Size(9,  this.relationship_);
		}
		if ((bitField0_ & 0x00000100) != 0) {
			size += CodedOutputByteBufferNano
					.computeInt32Size(10,  this.type_);
		}
		if ((bitField0_ & 0x00000200) != 0) {
			size += CodedOutputByteBufferNano
					.computeStringSize(11,  this.typeDesc_);
		}
		if ((bitField0_ & 0x00000400) != 0) {
			size += CodedOutputByteBufferNano
					.computeStringSize(12,  this.pushId_);
		}
		if ((bitField0_ & 0x00000800) != 0) {
			size += CodedOutputByteBufferNano
					.computeStringSize(13,  this.targetName_);
		}
		return size;
	}

	@Override
	public PushMessage mergeFrom(CodedInputByteBufferNano input)throws IOException {
		while (true) {
			// Each tag is the field number shifted left three bits OR the wire type: 10 is field 1
			// with type 2 (length-delimited), 37 is field 4 with type 5 (fixed32), 64 is field 8
			// with type 0 (varint).
			int tag = input.readTag();
			switch (tag) {
				// readTag returns 0 when the input is exhausted, which ends the parse.
				case 0:
					return this;
				default: {
					// Unknown field numbers and known numbers with an unexpected wire type are
					// skipped; parseUnknownField returns false on an end-group tag, which also
					// ends this message.
					if (!WireFormatNano.parseUnknownField(input, tag)) {
						return this;
					}
					break;
				}
				case 10: {
					// A repeated field 1 is merged into the existing Contacts rather than
					// replacing it, while repeated scalar tags below simply overwrite, so the last
					// occurrence wins.
					if ( this.contacts == null) {
						 this.contacts = new com.ralravel.model.protobuf.composite.nano.Contacts();
					}
					input.readMessage( this.contacts);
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
	 * Throws InvalidProtocolBufferNanoException on malformed or truncated bytes; fields absent
	 * from data keep their cleared defaults with their presence bits unset.
	 */
	public static PushMessage parseFrom(byte[] data)throws InvalidProtocolBufferNanoException {
		return MessageNano.mergeFrom(new  PushMessage(), data);
	}
	public static PushMessage parseFrom(CodedInputByteBufferNano input)throws IOException {
		return new  PushMessage().mergeFrom(input);
	}
/**
 * Lets Android rebuild a PushMessage from a Parcel, so instances can be placed in Intents and
 * Bundles.
 */
public static final Parcelable.Creator<PushMessage> CREATOR = new ParcelableMessageNanoCreator<PushMessage>(PushMessage.class);
}
