/*
 * Compresses a string for sending: it encodes the text as UTF-8, gzips it into an in-memory buffer
 * and returns the compressed bytes as Base64 text. It returns null when an IOException interrupts
 * the work.
 */
package com.zennotec.analytics.common.zip;

import com.zennotec.analytics.common.utils.Base64Utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPOutputStream;

/**
 * 压缩工具
 */
public class ZipHelper {
    public String gzipData(String bodyDatas) {
        GZIPOutputStream gos = null;
        try {
            byte[] bodyBytes = bodyDatas.getBytes(StandardCharsets.UTF_8);
            // The buffer starts at the input's length and grows if the gzip output is larger, as
            // it can be for very short inputs.
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(bodyBytes.length);
            gos = new GZIPOutputStream(byteArrayOutputStream);
            gos.write(bodyBytes);
            //close 会先 finish，保证压缩数据完整写入后再读取
            gos.close();
            byte[] gziped = byteArrayOutputStream.toByteArray();
            byteArrayOutputStream.close();
            return new String(Base64Utils.encode(gziped));
        } catch (IOException e) {
            if (null != gos) {
                try {
                    gos.close();
                } catch (IOException ioException) {
                    //ignored
                }
            }
        } finally {
            if (null != gos) {
                try {
                    gos.close();
                } catch (IOException e) {
                    //ignored
                }
            }
        }
        // This line is reached only after an IOException was caught, so callers get null instead
        // of an exception.
        return null;
    }
}
