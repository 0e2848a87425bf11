/*
 * Implements a framed request/reply link over four transports: a buffered stream, a file stream, a
 * PL2303 serial driver and a BLE GATT connection. Outgoing FrameInfo data is split into packets of
 * at most MaxLen bytes. Each packet carries address, frame sequence, command or status, packet
 * countdown, length, payload and an XOR check byte. Incoming bytes are pushed into a static ring
 * by ringWrite; readOneFrame resynchronises and verifies each packet, readFrame reassembles
 * packets into mRecvAckData, and getRecvData copies the finished reply into the caller's
 * FrameInfo. DoCommand sends with SendCmd, then polls RecvAck until a reply with the same frame
 * sequence arrives or 3 s pass with no new packet; all of this state is static and shared.
 */
package com.android.recharge;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;

import java.io.BufferedOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;

import tw.com.prolific.driver.pl2303.PL2303Driver;

@SuppressLint("NewApi") 
public class Protocol 
{
	/**
	 * Caps both a single received packet (the array readOneFrame allocates) and the whole
	 * reassembled reply held in mRecvAckData.
	 */
	private static int mMaxFrameLen = 512;
	/**
	 * Sender frame sequence, advanced once per command by buildCmdFrame; starting from 0 it yields
	 * 1, 2 … 15, then 0, and repeats.
	 */
	private static byte mFrameSeq = 0;
	/**
	 * Written as byte 0 of every outgoing packet and used by readOneFrame to find the start of an
	 * incoming packet.
	 */
	private static byte mLocalAddr = 0x33;
	/**
	 * Reassembly buffer: the first packet's 5 header bytes followed by the payloads of all
	 * packets, so getRecvData can read the sequence and status from bytes 1 and 2.
	 */
	private static byte[] mRecvAckData = new byte[mMaxFrameLen];
	private static int mRecvAckLen;
	private static int mRecvAckPointer;
	/**
	 * Set when the packet whose countdown is 0 has been stored; cleared by getRecvData so one
	 * reply is handed over only once.
	 */
	private static boolean mRecvAckFlag = false;

	/**
	 * 0 after a good packet, 1 when the ring lacks a complete packet, 2 after a 3000 ms timeout.
	 */
	private static int mRecvStatus = 0;//接收返回结果
	private static RingBuf ring = new RingBuf();//接收数据缓存
	
	/**
	 * Starts from all ones and, for each byte, XORs it in and then shifts right eight times,
	 * XORing 0x8408 whenever the bit shifted out was 1.
	 */
	private static short GetCRC(byte[] pBuf, int nBytes) 
	{
		byte[] p = pBuf;
		short tempCRC = -1;

		for (int i = 0; i < nBytes; i++) 
		{
			tempCRC = (short) (p[i] ^ tempCRC);
			for (int j = 0; j < 8; j++) 
			{
				if ((tempCRC & 0x0001) != 0) 
					tempCRC = (short) ((tempCRC >> 1) ^ 0x8408);
				else
					tempCRC = (short) (tempCRC >> 1);
			}
		}
		return tempCRC;
	}
	/**
	 * Adds the bytes as unsigned values into a 16-bit sum and returns its one's complement, e.g.
	 * bytes 0x01, 0x02 sum to 3 and give 0xFFFC.
	 */
	private static short GetCheckSum(byte[] data, int len)
    {
        short checkSum = 0;
        for (int i = 0; i < len; i++)
        {
            checkSum += (short)(data[i] & 0xff);
        }
        checkSum = (short)(~checkSum);
        return checkSum;
    }
	/**
	 * XOR of the first len bytes; e.g. 0x33 and 0x81 give 0xB2. Senders store this in the last
	 * byte and readOneFrame recomputes it over all bytes before that.
	 */
	private static byte GetBcc(byte[] data, int len)
    {
		byte uCRC = 0;
        for (int i = 0; i < len; i++)
        {
        	uCRC ^= data[i];
        }
        return uCRC;
    }
	
	/**
	 * Empties the ring by zeroing both pointers and the count; old bytes stay in the array but can
	 * no longer be read.
	 */
	public static void ringInit()
	{
		ring.writePointer = 0;
		ring.readPointer = 0;
		ring.size = 0;
	}
	/**
	 * Entry point of the receive path: bytes stored here are consumed only by readOneFrame. Null
	 * or empty input is ignored.
	 */
	public static void ringWrite(byte[] data, int start, int len)
	{
		if (data == null || len == 0)
			return;
		
		// The >= sends an exact fit to the end through the wrap branch, so the second copy is
		// empty and the pointer lands on 0; e.g. with max 1024, writePointer 1020 and len 10, 4
		// bytes go to the end, 6 to the front, and writePointer becomes 6.
		if (ring.writePointer + len >= ring.max)
		{
			int temp = ring.max - ring.writePointer;
			System.arraycopy(data, start, ring.data,ring.writePointer, temp);
			System.arraycopy(data, start + temp, ring.data, 0, len - temp);
			ring.writePointer = len - temp;
		}
		else
		{
			System.arraycopy(data, start, ring.data,ring.writePointer, len);
			ring.writePointer += len;
		}
		
		// The count is clamped to max, so the ring never claims to hold more than its capacity.
		ring.size += len;
		if (ring.size > ring.max)
			ring.size = ring.max;
	}
	private static int ringSize()
	{
		return ring.size;
	}
	/**
	 * Copies up to len bytes starting at readPointer, clamped to what is stored, and returns the
	 * count copied. With bChangePointer false it only peeks and leaves the bytes for a later read.
	 */
	private static int ringRead(byte[] data, int start, int len, boolean bChangePointer)
	{
		if (data == null || len == 0)
			return 0;
		
		if (len > ring.size)
			len = ring.size;
		
		if (ring.readPointer + len >= ring.max)
		{
			int temp = ring.max - ring.readPointer;
			System.arraycopy(ring.data, ring.readPointer, data, start, temp);
			System.arraycopy(ring.data, 0, data, start + temp, len - temp);
			if (bChangePointer)
				ring.readPointer = len - temp;
		}
		else
		{
			System.arraycopy(ring.data, ring.readPointer, data, start, len);
			if (bChangePointer)
				ring.readPointer += len;
		}
		if (bChangePointer)
			ring.size -= len;

		return len;
	}
	/**
	 * Discards up to len bytes without copying them, using the same wrap rule as ringRead;
	 * readOneFrame uses it to drop one byte while hunting for the address.
	 */
	private static int ringReadPoint(int len)
	{
		if (len == 0)
			return 0;
		
		if (len > ring.size)
			len = ring.size;
		
		if (ring.readPointer + len >= ring.max)
		{
			int temp = ring.max - ring.readPointer;
			ring.readPointer = len - temp;
		}
		else
			ring.readPointer += len;

		ring.size -= len;
		return len;
	}
	
	/**
	 * Reassembles one multi-packet reply. It returns 0 when the packet with countdown 0 arrives, 1
	 * when nothing has started, 2 when a started reply stalls past 3000 ms, 6 on a continuation
	 * out of order, and 7 when the total would exceed mMaxFrameLen.
	 */
	public static int readFrame()
    {
        byte seq = 0;
        boolean bNeedFirst = true;
        int timeout = 200;

        while (true)
        {
            byte[] recv = readOneFrame();
            if (recv == null)
            {
            	// Once the first packet is in, an empty ring means the rest may still be arriving,
            	// so it waits and retries until 3000 ms pass since the last good packet.
            	if (!bNeedFirst) //已经收到第一帧
            	{
            		long time2 = System.currentTimeMillis();
                	if ((time2 - gTimeStart) <= 3000) 
                	{
            			System.out.println("readFrame: delay" + timeout + "ms");
                        MyUtil.delayms(timeout);
                        continue;
            		}
                	else 
                	{
                		System.out.println("ReadoneFrame timeout");
                		mRecvStatus = 2;
                		return mRecvStatus;
                	}
            	}
            	else 
            	{
            		System.out.println("readFrame: no data");
            		return mRecvStatus;
            	}
            }
                

            // Each good packet restarts the 3000 ms window that both this loop and RecvAck measure
            // from.
            gTimeStart = System.currentTimeMillis();
            // Low 7 bits of byte 3 count the packets still to come, so 0 marks the last one.
            boolean bEnd = ((recv[3] & 0x7f) == 0) ? true : false; //最后一帧
                        
            if ((recv[1] & 0x80) != 0) //第一包
            {
                bNeedFirst = false;
                seq = (byte)(recv[3] & 0x7f);
                // The first packet is kept with its 5 header bytes but without the check byte. Bit
                // 7 of byte 3 adds 256 to the length in byte 4, e.g. 0x82 and 0x10 give 272 + 5 =
                // 277 bytes.
                int len = (recv[4] & 0xff) + 5;
                if ((recv[3] & 0x80) != 0)
                    len += 256;
                
                mRecvAckPointer = 0;
                System.arraycopy(recv, 0, mRecvAckData, mRecvAckPointer, len);
                mRecvAckLen = len;
                mRecvAckPointer += len;
                if (seq == 0)
                    mRecvAckFlag = true;
            }
            else
            {
                if (bNeedFirst)
                    return 6;
                // Countdowns must drop by exactly one, e.g. 2 then 1 then 0; any gap or repeat
                // discards the partial reply.
                if ((recv[3] & 0x7f) != seq - 1)  //包序号不连续
                {
                    mRecvAckLen = 0;
                    mRecvAckPointer = 0;
                    return 6;
                }
                
                seq = (byte)(recv[3] & 0x7f);
                int len = recv[4] & 0xff;
                if ((recv[3] & 0x80) != 0)
                    len += 256;
                    
                if (mRecvAckLen + len > mMaxFrameLen)  //超出最大缓存
                {
                    mRecvAckLen = 0;
                    mRecvAckPointer = 0;
                    return 7;
                }
                    
                // Continuation packets add only their payload, skipping the 5-byte header.
                System.arraycopy(recv, 5, mRecvAckData, mRecvAckPointer, len);
                mRecvAckLen += len;
                mRecvAckPointer += len;
                if (seq == 0)
                    mRecvAckFlag = true;
            }
                
            // Pauses 50 ms after a non-final packet so the next one can reach the ring, and that
            // shorter delay is also used for later empty-ring retries.
            if (!bEnd)
            {
                timeout = 50;
                MyUtil.delayms(timeout);
            }
            else 
            {
            	System.out.println("readFrame successful\r\n");
            	return 0;
            }
                
        }
    }
	/**
	 * Start of the current wait window; RecvAck sets it on entry and readFrame moves it forward on
	 * every good packet.
	 */
	private static long gTimeStart = 0;
	/**
	 * Returns one verified packet in a fresh mMaxFrameLen array, with only the first
	 * header-plus-payload-plus-check bytes meaningful, or null with mRecvStatus 1 when the ring
	 * holds no complete packet. An incomplete packet is left in the ring for the next call.
	 */
	public static byte[] readOneFrame()
	{
		byte[] recv = new byte[mMaxFrameLen];

		while (true)
        {
            if (ringRead(recv, 0, 1, false) <= 0)
            {
                mRecvStatus = 1;
                return null;
            }

            
            if (recv[0] != mLocalAddr)
            {
            	ringReadPoint(1);
                continue;
            }

            // Six bytes (5 header plus check) are the smallest possible packet, needed before the
            // length fields can be peeked.
            if (ringSize() < 6)
            {
                mRecvStatus = 1;
                return null;
            }

            ringRead(recv, 0, 6, false);
            int len = recv[4] & 0xff;
            if ((recv[3] & 0x80) != 0)
                len += 256;
            
            len += 6; //地址(1)，帧序号(1)，命令/状态(1)，包序号(1)，长度(1)，校验(1)
            
            // A length too large for the receive array means this 0x33 was not a real packet
            // start, so only that byte is dropped and the scan moves on.
            if (len > recv.length)
            {
            	ringReadPoint(1);
                continue;
            }
            
            if (ringSize() < len)
            {
                mRecvStatus = 1;
                return null;
            }
             
            // The packet is consumed before its check byte is verified, so a corrupt packet is
            // dropped whole and the loop tries the next one.
            ringRead(recv, 0, len, true);
            byte checkSum = GetBcc(recv, len - 1);
            byte recvSum = recv[len-1];
            if (checkSum != recvSum)
            {
            	System.out.println("receive frame checksum err:(" + checkSum + "," + recvSum + ")");
            	continue;
            }
            
            MyUtil.writeLog("receive frame:" + MyUtil.binToHex(recv,0,len));
            mRecvStatus = 0;
            break;

        }

        return recv;
	}
	
	/**
	 * Builds packet frameSeq of a reply, or null once every packet is built. It echoes info.Seq
	 * and sends info.Status in byte 2. E.g. Length 300 with MaxLen 128 gives 3 packets of 128, 128
	 * and 44 bytes with countdowns 2, 1, 0. Length 0 still yields one packet with an empty
	 * payload.
	 */
	private static byte[] buildAckFrame(FrameInfo info, int frameSeq) throws IOException
	{
		int maxLen = info.MaxLen;
	    int pointer = frameSeq * maxLen;
		int frameCount = info.Length / maxLen;
        if (info.Length % maxLen != 0)
            frameCount++;
        if (frameCount == 0)
            frameCount++;
        
        if (frameSeq >= frameCount)
            return null;
        
        // Countdown of packets left after this one; the receiver treats 0 as the end.
        int seqNum = frameCount - frameSeq - 1;
        int len;
        if (seqNum == 0)
        	len = info.Length - info.MaxLen * frameSeq;
        else
        	len = info.MaxLen;
        
        int total = len + 6;      //地址(1)，帧序号(1)，状态(1)，包序号(1)，长度(1)，校验(1)
        
        byte[] buf = new byte[total];
        buf[0] = mLocalAddr;
        
        // Bit 7 of byte 1 flags the first packet, which readFrame needs to start reassembly.
        if (frameSeq == 0)
        	buf[1] = (byte)((info.Seq & 0x7f) | 0x80);
        else
        	buf[1] = (byte)(info.Seq & 0x7f);
        
        buf[2] = (byte)(info.Status & 0xff);
        buf[3] = (byte)(seqNum & 0x7f);
        // Lengths of 256 and up set bit 7 of byte 3 as a ninth length bit, so a payload of at most
        // 511 bytes fits.
        if (len >= 256)
        	buf[3] |= 0x80;
        
        buf[4] = (byte)(len & 0xff);
        
        System.arraycopy(info.Data, pointer, buf, 5, len);
        
        byte checkSum = GetBcc(buf, total - 1);
        buf[total - 1] = (byte)(checkSum & 0xff);
        
        MyUtil.writeLog("send frame:" + MyUtil.binToHex(buf,0,total));
        return buf;
	}
	
	/**
	 * Same packet layout as buildAckFrame, but it takes a new frame sequence for each command and
	 * puts CmdCode in byte 2.
	 */
	private static byte[] buildCmdFrame(FrameInfo info, int frameSeq) throws IOException
	{
		int maxLen = info.MaxLen;
	    int pointer = frameSeq * maxLen;
		int frameCount = info.Length / maxLen;
        if (info.Length % maxLen != 0)
            frameCount++;
        if (frameCount == 0)
            frameCount++;
        
        if (frameSeq >= frameCount)
            return null;
        
        if (frameSeq == 0) //第一包序号
        {
        	mFrameSeq++;
        	if (mFrameSeq > 15)
	            mFrameSeq = 0;
        	// Stored in info so RecvAck can match the reply's sequence to this command.
        	info.Seq = mFrameSeq;
        }
        
        int seqNum = frameCount - frameSeq - 1;
        int len;
        if (seqNum == 0)
        	len = info.Length - info.MaxLen * frameSeq;
        else
        	len = info.MaxLen;
        
        int total = len + 6;      //地址(1)，帧序号(1)，命令(1)，包序号(1)，长度(1)，校验(1)
        
        byte[] buf = new byte[total];
        buf[0] = mLocalAddr;
        
        if (frameSeq == 0)
        	buf[1] = (byte)((info.Seq & 0x7f) | 0x80);
        else
        	buf[1] = (byte)(info.Seq & 0x7f);
        
        buf[2] = (byte)(info.CmdCode & 0xff);
        buf[3] = (byte)(seqNum & 0x7f);
        if (len >= 256)
        	buf[3] |= 0x80;
        
        buf[4] = (byte)(len & 0xff);
        
        System.arraycopy(info.Data, pointer, buf, 5, len);
        
        byte checkSum = GetBcc(buf, total - 1);
        buf[total - 1] = (byte)(checkSum & 0xff);
        
        MyUtil.writeLog("send frame:" + MyUtil.binToHex(buf,0,total));
        return buf;
	}
	
	/**
	 * Writes each reply packet in turn, flushing after every one. An IOException is printed and
	 * stops the loop, so the later packets are not sent.
	 */
	public static void SendAck(BufferedOutputStream out, FrameInfo info)
	{
		if (out == null)
			return;
			
		int frameSeq = 0;
		byte[] buf;
		try 
		{
			while(true)
			{
				buf = buildAckFrame(info, frameSeq);
				if (buf == null)
					break;
				
				out.write(buf);
				out.flush();
				frameSeq++;
			}
		} catch (IOException e) 
		{
			e.printStackTrace();
		}
	}
	
	public static void SendAck(FileOutputStream out, FrameInfo info)
	{
		if (out == null)
			return;
			
		int frameSeq = 0;
		byte[] buf;
		try 
		{
			while(true)
			{
				buf = buildAckFrame(info, frameSeq);
				if (buf == null)
					break;

				// A packet of exactly 64 bytes is written as a 63-byte write followed by a 1-byte
				// write; other sizes go in a single write.
				if (buf.length == 64)
				{
					out.write(buf, 0, 63);
					out.write(buf, 63, 1);
				}
				else
					out.write(buf, 0, buf.length);
				System.out.println("send frame successful");
				frameSeq++;
			}
		} catch (IOException e) 
		{
			e.printStackTrace();
		}
	}

	/**
	 * Returns without sending when the driver is null or reports no connection.
	 */
	public static void SendAck(PL2303Driver mSerial, FrameInfo info) 
	{
		if (mSerial == null || !mSerial.isConnected())
			return;
			
		int frameSeq = 0;
		byte[] buf;
		try 
		{
			while(true)
			{
				buf = buildAckFrame(info, frameSeq);
				if (buf == null)
					break;

				mSerial.write(buf, buf.length);
				System.out.println("send frame successful");
				frameSeq++;
			}
		} catch (IOException e) 
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * Sends each packet as one BLE characteristic write; the boolean result of BleSendData is not
	 * checked.
	 */
	public static void SendAck(BluetoothGatt mBtGatt, FrameInfo info) 
	{
		if (mBtGatt == null)
			return;
			
		int frameSeq = 0;
		byte[] buf;
		try 
		{
			while(true)
			{
				buf = buildAckFrame(info, frameSeq);
				if (buf == null)
					break;

				BleSendData(mBtGatt, buf);
				System.out.println("send frame successful");
				frameSeq++;
			}
		} catch (IOException e) 
		{
			e.printStackTrace();
		}
	}
	/**
	 * The command senders mirror the SendAck variants for each transport, but go through
	 * buildCmdFrame, which advances the shared frame sequence.
	 */
	public static void SendCmd(BufferedOutputStream out, FrameInfo info)
	{
		if (out == null)
			return;
			
		int frameSeq = 0;
		byte[] buf;
		try 
		{
			while(true)
			{
				buf = buildCmdFrame(info, frameSeq);
				if (buf == null)
					break;
				
				out.write(buf);
				out.flush();
				System.out.println("send frame successful");
				frameSeq++;
			}
		} catch (IOException e) 
		{
			e.printStackTrace();
		}
	}
	public static void SendCmd(FileOutputStream out, FrameInfo info)
	{
		if (out == null)
			return;
			
		int frameSeq = 0;
		byte[] buf;
		try {
			while(true)
			{
				buf = buildCmdFrame(info, frameSeq);
				if (buf == null)
					break;
				
				if (buf.length == 64)
				{
					out.write(buf, 0, 63);
					out.write(buf, 63, 1);
				}
				else
					out.write(buf, 0, buf.length);
				System.out.println("send frame successful");
				frameSeq++;
			}
		} catch (IOException e) 
		{
			e.printStackTrace();
		}
		
	}
	public static void SendCmd(PL2303Driver mSerial, FrameInfo info) 
	{
		if (mSerial == null || !mSerial.isConnected())
			return;
			
		int frameSeq = 0;
		byte[] buf;
		try 
		{
			while(true)
			{
				buf = buildCmdFrame(info, frameSeq);
				if (buf == null)
					break;

				mSerial.write(buf, buf.length);
				System.out.println("send frame successful");
				frameSeq++;
			}
		} catch (IOException e) 
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * Writes one packet to a fixed characteristic of a fixed service and returns false if either
	 * is absent or the buffer is empty. After the write it always sleeps for
	 * ObuApi.getFrameMaxTimeOut() ms, but at least 30 ms, even when writeCharacteristic reports
	 * failure.
	 */
	public static boolean BleSendData (BluetoothGatt mBluetoothGatt, byte[]buffer) 	
	{
		boolean result = false;
  	 	if((buffer==null || buffer.length==0 ))
  		 	return false;
  	 	if(mBluetoothGatt==null)
  		 	return false;
  	 	
  	 	String kServiceUUID="0000FF12-0000-1000-8000-00805F9B34FB";
  	 	String kUUIDWriteCommand="0000FF01-0000-1000-8000-00805F9B34FB";
  	 	UUID kUUIDDeviceCommand =  UUID.fromString(kServiceUUID);
  	 	UUID writeUUID=UUID.fromString(kUUIDWriteCommand);

  	 	BluetoothGattService gattService=mBluetoothGatt.getService(kUUIDDeviceCommand);
  	 	if (gattService == null)
  	 		return false;
  	 	BluetoothGattCharacteristic btWriteGattChar;
  	 	btWriteGattChar=gattService.getCharacteristic(writeUUID);  
  	 	if (btWriteGattChar == null)
  	 		return false;

  	 	btWriteGattChar.setValue(buffer);
  	 	result = mBluetoothGatt.writeCharacteristic(btWriteGattChar);
  	 	int timeout = ObuApi.getFrameMaxTimeOut();
        if (timeout < 30) timeout = 30;
        MyUtil.delayms(timeout);            //frame_max_time
  	 
  	 	return result;
	}
	
	public static void SendCmd(BluetoothGatt mBtGatt, FrameInfo info) 
	{
		if (mBtGatt == null)
			return;
			
		int frameSeq = 0;
		byte[] buf;
		try 
		{
			while(true)
			{
				buf = buildCmdFrame(info, frameSeq);
				if (buf == null)
					break;

				BleSendData(mBtGatt, buf);
				System.out.println("send frame successful");
				frameSeq++;
			}
		} catch (IOException e) 
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * Moves a finished reply into info: sequence from byte 1 without its first-packet flag, status
	 * from byte 2, and the payload after the 5 header bytes. info.Data must hold Length bytes.
	 */
	private static boolean getRecvData(FrameInfo info)
	{
		boolean bRecv = false;
		
		if (mRecvAckFlag)
		{
			MyUtil.writeLog("total receive frame:"+MyUtil.binToHex(mRecvAckData,0,mRecvAckLen));
			info.Seq   = mRecvAckData[1] & 0x7f;
			info.Status = mRecvAckData[2];
			info.Length = mRecvAckLen - 5;
			System.arraycopy(mRecvAckData, 5, info.Data, 0, info.Length);
			mRecvAckFlag = false;
			bRecv = true;
		}
		return bRecv;
	}
	
	/**
	 * Polls readFrame every 100 ms until a reply with the command's sequence arrives (returns 0)
	 * or 3000 ms pass since gTimeStart (returns 2). A reply with another sequence is dropped, but
	 * it has already overwritten info's fields. Results 6 and 7 from readFrame only lead to
	 * another poll.
	 */
	private static int RecvAck(FrameInfo info)
	{
		// The sequence is captured before getRecvData replaces info.Seq with the sequence of the
		// reply it received.
		int seq = info.Seq & 0x7f;
		gTimeStart = System.currentTimeMillis();
		long time1 = gTimeStart;
		while(true)
		{	
			int ret = readFrame();
			if (ret == 0)
			{
				if (getRecvData(info))
				{
					if (info.Seq == seq)
					{
						long time2 = System.currentTimeMillis();
						System.out.println("接收花费时间：" + (time2 - time1));
						break;
					}
				}
			}
			
			MyUtil.delayms(100);
			long time2 = System.currentTimeMillis();
			if ((time2 - gTimeStart) > 3000)
			{
				System.out.println("接收Timeout,"+"花费时间：" + (time2 - gTimeStart));
				mRecvStatus = 2;
				return mRecvStatus;
			}
		}
		return 0;
	}
	/**
	 * Sends info as a command and waits for the reply; it returns 0x11 when there is no transport,
	 * otherwise the result of RecvAck (0 or 2), with the reply left in info.
	 */
	public static int DoCommand(BufferedOutputStream out, FrameInfo info)
	{
		if (out == null)
			return 0x11;
		
		System.out.println("Bluetooth OBU doCommand");
		
		SendCmd(out, info);
		return RecvAck(info);
	}
	public static int DoCommand(FileOutputStream out, FrameInfo info)
	{
		if (out == null)
			return 0x11;
		
		System.out.println("USB OBU doCommand");
		
		SendCmd(out, info);
		return RecvAck(info);
	}

	public static int DoCommand(PL2303Driver mSerial, FrameInfo info) 
	{
		if (mSerial == null || !mSerial.isConnected())
			return 0x11;
		
		System.out.println("USB Reader doCommand");
		
		SendCmd(mSerial, info);
		return RecvAck(info);
	}
	public static int DoCommand(BluetoothGatt mBtGatt, FrameInfo info) 
	{
		if (mBtGatt == null)
			return 0x11;
		
		System.out.println("BLE4.0 OBU doCommand");
		
		SendCmd(mBtGatt, info);
		return RecvAck(info);
	}
}
