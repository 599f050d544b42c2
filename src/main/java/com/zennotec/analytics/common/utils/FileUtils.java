/*
 * Writes a string to a file as UTF-8, replacing its contents, and reads a whole file back as a
 * UTF-8 string. Both methods log errors through LogUtils instead of throwing, so a failure shows
 * only as a missing write or a null result. Each method opens and closes its own streams in
 * finally blocks.
 */
package com.zennotec.analytics.common.utils;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class FileUtils {

    private static final int S_INT_1024 = 1024;

    public static void writeToFile(File file, String data) {
        FileOutputStream outputStream = null;
        try {
            // Opening truncates any existing content. If opening fails, for example because the
            // directory is missing, the error is logged and nothing is written.
            outputStream = new FileOutputStream(file);
            outputStream.write(data.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        } finally {
            // The stream is null when the constructor threw, so there is nothing to close.
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    LogUtils.printStackTrace(e);
                }
            }
        }
    }

    public static String readFileToString(File file) {
        // Stays null if the file cannot be opened or a read fails, so callers must handle null.
        String result = null;

        try {
            // The stream is opened outside the inner try, so FileNotFoundException reaches the
            // outer catch, where no stream needs closing.
            InputStream inputStream = new BufferedInputStream(new FileInputStream(file));
            ByteArrayOutputStream outputStream = null;
            try {
                outputStream = new ByteArrayOutputStream();
                byte[] buffer = new byte[S_INT_1024];
                int length;
                // Each pass reads up to 1024 bytes until -1 is returned. For a 2500-byte file the
                // passes give 1024, 1024 and 452 bytes.
                while ((length = inputStream.read(buffer, 0, S_INT_1024)) != -1) {
                    outputStream.write(buffer, 0, length);
                }
                // Decoding happens once after all bytes are collected, so a multi-byte UTF-8
                // character split across a 1024-byte boundary still decodes correctly.
                result = outputStream.toString("UTF-8");
            } catch (IOException e) {
                LogUtils.printStackTrace(e);
            } finally {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    LogUtils.printStackTrace(e);
                }
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (IOException e) {
                        LogUtils.printStackTrace(e);
                    }
                }
            }
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }

        return result;
    }
}
