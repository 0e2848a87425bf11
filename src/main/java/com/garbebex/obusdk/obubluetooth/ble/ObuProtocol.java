/*
 * Encodes a command into checksummed frames for the OBU and rebuilds its reply from BLE
 * notifications. encodeFrames writes frames of 0x33, a sequence byte, a count marker, a length
 * byte, up to 95 data bytes and an XOR byte. feedFrame collects notifications and reports when the
 * last frame is in, and extractPayload then checks each frame and joins the data. reset must run
 * before each exchange to clear the collected bytes.
 */
package com.garbebex.obusdk.obubluetooth.ble;

import android.util.Log;

import com.garbebex.obusdk.obubluetooth.util.HexUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public final class ObuProtocol {
	
	/**
	 * Grows across calls and frames, and only its low byte is written.
	 */
	private int sequence = 0;
	
	private int frameRemaining;
	private int chunksLeft;
	
	private ByteArrayOutputStream buffer;
	
	public ObuProtocol() {
		buffer = new ByteArrayOutputStream(128);
	}
	
	private static byte xorChecksum(byte[] data, int offset, int len) {
		byte checksum = 0;
		
		final int l = offset + len;
		for (int index = offset; index < l; index++) {
			checksum = (byte) (checksum ^ data[index]);
		}
		
		return checksum;
	}
	
	public final void reset(){
		frameRemaining = 0;
		chunksLeft = 0;
		buffer = new ByteArrayOutputStream(128);
	}
	
	public final byte[] encodeFrames(byte[] apdu) {
		//定义变量
		final ByteArrayOutputStream output = new ByteArrayOutputStream();//输出
		ByteArrayOutputStream frame = null;      //帧
		
		//初始化
		//帧找数量，95是帧大小最大可以为95
		int chunks = (apdu.length / 95) + 1;        //发给OBU的指令，以95个字节一包来分段，同时将大包拼装为小包
		int pos = 0,buffer_len = 95;					
		byte[] buffer = null;
		
		//循环，添加数据
		for (int index = 0; index < chunks; index++) {
			//每帧
			frame = new ByteArrayOutputStream();
			
			frame.write(0x33); 
			frame.write(sequence);
			sequence++;
			
			if (chunks > 1) 
			{
				if (index == 0) {
					frame.write((chunks - 1) | 0x80);
				}else{
					frame.write(chunks - 1 - index);
				}
			} else {
				frame.write(0x00);
			}
			
			// Length
			if (index == chunks - 1) {
				frame.write(apdu.length - pos);
				buffer_len = apdu.length - pos;
			} else {
				frame.write(0x5F);
			}
			
			frame.write(apdu, pos, buffer_len);
			buffer = frame.toByteArray();
			// The checksum covers the sequence, marker, length and data bytes, but not the leading
			// 0x33.
			byte xor = xorChecksum(buffer, 1, buffer.length -1);//异或
			frame.write(xor);
			pos += buffer_len;
			output.write(frame.toByteArray(), 0, frame.size());
		}
		
		//返回结果
		return output.toByteArray();
	}
	
	public final boolean feedFrame(byte[] data) {
		boolean ret = false;
		try {
			if (data != null) {
				Log.d("ObuProtocol", "Receive data " + HexUtil.toHexString(data));
				
				// Reset
				if (frameRemaining <= 0) {
					if (data.length < 4) {
						Log.e("ObuProtocol", "Frame header too short");
						return false;
					}
					// A header is read only when the previous frame is used up, so each frame must
					// start a notification. The length byte plus 5 is the frame size, so a length
					// of 10 expects 15 bytes. chunksLeft is reloaded from each frame's marker, so
					// the reply completes once the frame with marker 0 is fully received.
					frameRemaining = data[3] + 5;//按帧大小分段
					chunksLeft = data[2] & 127;
				}
				
				// Add to buffer
				buffer.write(data);
				
				// Check complete
				frameRemaining -= data.length;
				if ((frameRemaining <= 0) && (chunksLeft <= 0)) {
					ret = true;
				}
				
			}
		} catch (IOException ex) {
			ex.printStackTrace(); 
		}
		return ret;
	}
	
	public final byte[] extractPayload() {
		byte[] output = null;
		
		// extract data
		if (buffer.size() > 5) {
			
			try {
				buffer.flush();
			} catch (IOException e1) {
				e1.printStackTrace();
				return null;
			}
			
			//初始化
			final byte[] fullPayload = buffer.toByteArray();//总的数据（带多包）
			final ByteArrayOutputStream fullData = new ByteArrayOutputStream();//拼接后的数据
			
			//定义变量
			int chunks = (fullPayload[2] & 127) + 1;  // The first frame's marker gives the number of frames that follow
			int pos = 0;
			int len = 0;                          
			byte bcc = 0x00;
			
			//循环解析每一帧
			for (int index = 0; index < chunks; index++) {
				
				// move to data
				pos = pos + 3;
				if (pos >= fullPayload.length) {
					Log.e("ObuProtocol", "Frame length error");
					return null;
				}
				
				// get and move to data length
				len = fullPayload[pos];// 解析帧里面的长度
				pos = pos + 1;
				// The data must be followed by a checksum byte inside the buffer, or the whole
				// reply is rejected.
				if (len < 0 || pos + len >= fullPayload.length) {
					Log.e("ObuProtocol", "Frame length error");
					return null;
				}
				
				// append to full packet
				fullData.write(fullPayload, pos, len);
				
				// xor to verify
				bcc = xorChecksum(fullPayload, pos - 3, len + 3);  //异或结果对比
				
				// move to bcc
				pos = pos +len;
				if (bcc != fullPayload[pos]) {
					Log.e("ObuProtocol", "BCC error");
					return null;
				}
				
				// move to next packet
				pos++;
			}
			
			//返回结果
			output = fullData.toByteArray();
		}
		return output;
	}
}
