/*
 * Builds a 12-byte id from three parts: the current time in seconds, 5 random bytes chosen once
 * per process, and a 24-bit counter that increases with each id. toString prints it as 24
 * lowercase hex characters.
 */
package com.ralravel.custom;

import java.security.SecureRandom;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 全局唯一的 id，与服务器端的 ObjectId 相同的 12 字节形式：4 字节秒级时间戳、5 字节进程随机值、
 * 3 字节自增计数。toString 为 24 位十六进制。
 */
public class ObjectId {

    private static final byte[] PROCESS_UNIQUE = new byte[5];
    private static final AtomicInteger NEXT_COUNTER;

    static {
        SecureRandom random = new SecureRandom();
        random.nextBytes(PROCESS_UNIQUE);
        // The counter starts at a random value, so ids made in the same second by different
        // processes still differ in their last bytes.
        NEXT_COUNTER = new AtomicInteger(random.nextInt());
    }

    private final byte[] bytes = new byte[12];

    public ObjectId() {
        // Seconds since the epoch, truncated to int and stored big-endian in bytes 0 to 3.
        int time = (int) (System.currentTimeMillis() / 1000);
        // Only the low 24 bits are kept, so the counter wraps after 16,777,216 ids.
        int counter = NEXT_COUNTER.getAndIncrement() & 0x00ffffff;
        bytes[0] = (byte) (time >> 24);
        bytes[1] = (byte) (time >> 16);
        bytes[2] = (byte) (time >> 8);
        bytes[3] = (byte) time;
        System.arraycopy(PROCESS_UNIQUE, 0, bytes, 4, 5);
        bytes[9] = (byte) (counter >> 16);
        bytes[10] = (byte) (counter >> 8);
        bytes[11] = (byte) counter;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(24);
        for (byte b : bytes) {
            // Each byte becomes two hex digits. Masking with 0xff maps a negative byte such as -1
            // to 255, giving "ff".
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }
}
