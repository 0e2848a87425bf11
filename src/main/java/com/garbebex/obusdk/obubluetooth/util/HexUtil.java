package com.garbebex.obusdk.obubluetooth.util;

/**
 * This class provides a number of utilities dealing with hex data, such as
 * converting to hex strings.
 * 
 */
public final class HexUtil
{
    /**
     * An array containing the characters 0-F. Members of this array can be
     * indexed based on the appropriate hex digit.
     */
    private static final char[] HEX_DIGITS = {
        '0',
        '1',
        '2',
        '3',
        '4',
        '5',
        '6',
        '7',
        '8',
        '9',
        'A',
        'B',
        'C',
        'D',
        'E',
        'F'
    };

    /**
     * Generates a String containing a string of hex digits based on the
     * supplied byte data.
     * 
     * @param data the source data
     * @return a String containing the hex data
     */
 
    public static String toHexString(final byte[] data)
    {
        //查空
        if (data == null)
        {
            // A null array is rejected here, but an empty array gives an empty string.
            throw new IllegalArgumentException("data is null");
        }

        //定义变量
        final StringBuffer sb = new StringBuffer();

        //循环  依次处理
        for (int index = 0; index < data.length; index++)
        {
            // The shift copies the sign bit for negative bytes, so the mask keeps only the high
            // nibble. For example, 0xA5 gives index 10, which is 'A'.
            sb.append(HEX_DIGITS[(data[index] >> 4) & 0x0f]);
            sb.append(HEX_DIGITS[data[index] & 0x0f]);
        }

        return sb.toString();
    }
    
    public static void shortToBytes(short v, byte[] b)
    {
        for(int i=0; i<2; i++)
        {
            // This stores the value little-endian: b[0] gets bits 0-7 and b[1] gets bits 8-15, so
            // 0x1234 gives {0x34, 0x12}. b must hold at least 2 bytes.
            b[i] = (byte)(v>>>(i<<3));
        }
    }
    
    public static byte[] hexToBytes(String s)
    {
        byte[] sa = new byte[s.length()/2];
        for(int j=sa.length-1, i=0; j>=0; j--,i++)
        {
            // Each output byte is parsed from the two hex characters at i*2, so "1F2A" gives
            // {0x1F, 0x2A}. A trailing odd character is ignored by the length/2.
            sa[i] = (byte)Integer.parseInt(s.substring(i<<1,(i<<1)+2),16);
        }
        return sa;
    }
}
