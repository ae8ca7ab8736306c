/*
 * Reads a whole file and returns its bytes as one uppercase hexadecimal string, two characters per
 * byte, reading 1 MiB chunks and converting each with toHex. An empty file yields an empty string.
 */
package com.yt.travel.util;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.IOException;

public final class FileHashUtil {

    public static String readFileHex(String filePath) throws IOException {
        String hexResult = "";
        FileInputStream fileInputStream = null;
        BufferedInputStream bufferedInputStream = null;
        try {
            fileInputStream = new FileInputStream(filePath);
            bufferedInputStream = new BufferedInputStream(fileInputStream);
            byte[] buffer = new byte[1048576];
            int read;
            // Only the first read bytes of the buffer are converted, since the last chunk usually
            // does not fill it.
            while ((read = bufferedInputStream.read(buffer)) != -1) {
                hexResult = hexResult + toHex(buffer, read);
            }
            return hexResult;
        } finally {
            // Closing the buffered stream also closes the file stream it wraps.
            if(bufferedInputStream != null) bufferedInputStream.close();
        }
    }

    private static String toHex(byte[] bytes, int length) {
        StringBuffer stringBuffer = new StringBuffer(bytes.length);
        String hexString;
        for (int i = 0; i < length; i++) {
            // Masking with 0xFF maps the signed byte into 0 to 255, so byte -1 becomes FF rather
            // than ffffffff; values below 16 get a leading zero, so 10 gives 0A.
            hexString = Integer.toHexString(bytes[i] & 0xFF);
            if (hexString.length() < 2) {
                stringBuffer.append(0);
            }
            stringBuffer.append(hexString.toUpperCase());
        }
        return stringBuffer.toString();
    }

}
