/*
 * Holds four optional string fields as a protocol buffer nano message, tracking which fields are
 * present with bits in one shared int. Setters store a value and raise its bit. Clear methods
 * reset the value to "" and drop the bit. writeTo and computeSerializedSize handle only the fields
 * whose bit is set, in field order 1 to 4, and mergeFrom reads tagged fields back and sets the
 * same bits.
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

public final class ChatConfig extends
ParcelableMessageNano {
	
	/**
	 * Lazily creates one shared zero-length array with double-checked locking; volatile makes the
	 * published reference visible to other threads.
	 */
	private static volatile ChatConfig[] _emptyArray;
	public static ChatConfig[] emptyArray(){
		if(null == _emptyArray){
			synchronized(InternalNano.LAZY_INIT_LOCK){
				if(null == _emptyArray){
					_emptyArray = new ChatConfig[0];
				}
			}
		}
		return _emptyArray;
	}
	
	public static final Parcelable.Creator<ChatConfig>CREATOR = new ParcelableMessageNanoCreator<ChatConfig>(ChatConfig.class);
	
	/**
	 * Presence bits: 0x1 conversationId, 0x2 clientId, 0x4 leanCloudAppId, 0x8 leanCloudAppKey; a
	 * set bit means the field is written on serialization.
	 */
	private int bitField0_;
	
	private String conversationId_;
	
	public String getConversationId(){
		return conversationId_;
	}
	
	/**
	 * Rejecting null keeps the rule that a set presence bit never pairs with a null string.
	 */
	public ChatConfig setConversationId(String value){
		if(null == value){
			throw new NullPointerException();
		}
		conversationId_ = value;
		bitField0_ |= 0x1;
		return this;
	}
	
	public boolean hasConversationId(){
		return (0x1 & bitField0_) != 0;
	}
	
	/**
	 * Clearing differs from setting "": a cleared field is left out of the output, while a set
	 * empty string is still written.
	 */
	public ChatConfig clearConversationId(){
		conversationId_ = "";
		bitField0_ &= ~0x1;
		return this;
	}
	
	private String clientId_;
	
	public String getClientId() {
		return clientId_;
	}
	
	public ChatConfig setClientId(String value){
		if(null == value){
			throw new NullPointerException();
		}
		clientId_ = value;
		bitField0_ |= 0x2;
		return this;
	}
	
	public boolean hasClientId() {
		return (2 & bitField0_) != 0;
	}
	
	public ChatConfig clearClientId(){
		clientId_ = "";
		bitField0_ &= ~0x2;
		return this;
	}
	
	private String leanCloudAppId_;
	
	public String getLeanCloudAppId(){
		return leanCloudAppId_;
	}
	
	public ChatConfig setLeanCloudAppId(String value){
		if(null == value){
			throw new NullPointerException();
		}
		leanCloudAppId_ = value;
		bitField0_ |= 0x4;
		return this;
	}
	
	public boolean hasLeanCloudAppId(){
		return (0x4 & bitField0_) != 0;
	}
	
	public ChatConfig clearLeanCloudAppId(){
		leanCloudAppId_ = "";
		bitField0_ &= ~0x4;
		return this;
	}
	
	private String leanCloudAppKey_;
	
	public String getLeanCloudAppKey(){
		return leanCloudAppKey_;
	}
	
	public ChatConfig setLeanCloudAppKey(String value){
		if(null == value){
			throw new NullPointerException();
		}
		leanCloudAppKey_ = value;
		bitField0_ |= 0x8;
		return this;
	}
	
	public boolean hasLeanCloudAppKey(){
		return (0x8 & bitField0_) != 0;
	}
	
	public ChatConfig clearLeanCloudAppKey(){
		leanCloudAppKey_ = "";
		bitField0_ &= ~0x8;
		return this;
	}
	
	/**
	 * Delegating to clear keeps the default values in one place.
	 */
	public ChatConfig(){
		clear();
	}
	
	public ChatConfig clear(){
		bitField0_ = 0;
		conversationId_ = "";
		clientId_ = "";
		leanCloudAppId_ = "";
		leanCloudAppKey_ = "";
		// -1 marks the cached serialized size as not yet computed, so a stale size is never reused
		// after a reset.
		cachedSize = -1;
		return this;
	}
	
	public void writeTo(CodedOutputByteBufferNano output)throws IOException{
		if((bitField0_ & 0x1) != 0){
			output.writeString(1, 
			               conversationId_);
		}
		if((bitField0_ & 0x2) != 0){
			output.writeString(2, 
			               clientId_);
		}
		if((bitField0_ & 0x4) != 0){
			output.writeString(3, 
			               leanCloudAppId_);
		}
		if((bitField0_ & 0x8) != 0){
			output.writeString(4, 
			               leanCloudAppKey_);
		}
		super.writeTo(output);
	}
	
	/**
	 * The bit checks must match writeTo exactly, or the computed size disagrees with the bytes
	 * written.
	 */
	protected int computeSerializedSize(){
		int size = super.computeSerializedSize();
		if((bitField0_ & 0x1) != 0){
			size += CodedOutputByteBufferNano.computeStringSize(1, 
			                            conversationId_);
		}
		if((bitField0_ & 0x2) != 0){
			size += CodedOutputByteBufferNano.computeStringSize(2, 
			                            clientId_);
		}
		if((bitField0_ & 0x4) != 0){
			size += CodedOutputByteBufferNano.computeStringSize(3, 
			                            leanCloudAppId_);
		}
		if((bitField0_ & 0x8) != 0){
			size += CodedOutputByteBufferNano.computeStringSize(4, 
			                            leanCloudAppKey_);
		}
		return size;
	}
	
	public ChatConfig mergeFrom(CodedInputByteBufferNano input) throws IOException {
		while(true){
			// A tag is (field number << 3) | wire type, and strings use wire type 2, so field 1
			// gives 10, field 2 gives 18, field 3 gives 26 and field 4 gives 34; tag 0 means end
			// of input.
			int tag = input.readTag();
			switch(tag) {
			case 0:
				return this;
			default:
				// Unknown fields are skipped; a false return stops parsing and keeps what was read
				// so far.
				if(!WireFormatNano.parseUnknownField(input, tag)){
					return this;
				}
				break;
			case 10:
				// If a field appears more than once, the later value overwrites the earlier one.
				conversationId_ = input.readString();
				bitField0_ |= 0x1;
				break;
			case 18:
				clientId_ = input.readString();
				bitField0_ |= 0x2;
				break;
			case 26:
				leanCloudAppId_ = input.readString();
				bitField0_ |= 0x4;
				break;
			case 34:
				leanCloudAppKey_ = input.readString();
				bitField0_ |= 0x8;
				break;
			}
		}
	}
	
	/**
	 * Starting from a fresh instance means no earlier values survive, unlike calling mergeFrom on
	 * an existing message.
	 */
	public static ChatConfig parseFrom(byte[] data)throws InvalidProtocolBufferNanoException{
		return MessageNano.mergeFrom(new ChatConfig(), 
				data);
	}
	
	public static ChatConfig parseFrom(CodedInputByteBufferNano input)throws IOException{
		return new ChatConfig().mergeFrom(input);
	}
}
