/*
 * Converts bytes to lowercase hexadecimal, two digits per byte.
 */
package com.landavia.planetmobile.android.util;

public final class HexUtils
{
    public static String toHex(byte[] data)
    {
        StringBuilder builder = new StringBuilder(data.length * 2);
        for (int i = 0; i < data.length; i++) {
            // Masking with 0xFF reads the byte as unsigned, so -1 gives "ff" and 10 is padded to
            // "0a".
            if ((data[i] & 0xFF) < 16) {
                builder.append('0');
            }
            builder.append(Long.toString(data[i] & 0xFF, 16));
        }
        return builder.toString();
    }
}
