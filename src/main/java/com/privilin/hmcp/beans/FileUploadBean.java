/*
 * Describes one file uploaded in blocks. It holds the file's identity and location, the mutable
 * state of the current block (index, size, data and checksum) and a retry counter that callers
 * reset between blocks.
 */
package com.privilin.hmcp.beans;

import com.privilin.hmcp.Constants;
import com.privilin.hmcp.utils.LogUtils;

public class FileUploadBean {
    private static final String TAG = FileUploadBean.class.getSimpleName();
    /**
     * 15 * 1024 gives 15360 bytes per segment.
     */
    public static final int FILE_SEGMENT_SIZE = 15 * 1024;
    public static final int UPLOAD_RETRY_TIMES = 3;

    /**
     * upload file name
     */
    public String name;
    /**
     * storage path of upload file
     */
    public String path;
    public long size;
    public String md5;
    public int type;


    /**
     * retry count,should by reset by function <code>resetRetryConfig</code>
     */
    public int retryCount = 0;
    /**
     * current block index
     */
    public long blockIndex;
    public long totalBlocks;
    public int blockSize;
    public byte[] blockData;
    public String blockMd5;

    /**
     * When the config flag says the path already includes the file name, path is returned as is.
     * Otherwise name is appended with no separator, so path must end in one.
     */
    public String getPathName() {
        if (Constants.CONFIG_IS_UPLOAD_PATH_CONTAINS_NAME) {
            LogUtils.d(TAG, "internalUploadX86:path contains name" + " path=" + path);
            return path;
        } else {
            return path + name;
        }
    }

    public void resetRetryConfig() {
        retryCount = 0;
    }

    /**
     * blockIndex is zero-based: with totalBlocks 4, this is true only at index 3.
     */
    public boolean isUploadFinish() {
        return blockIndex == totalBlocks - 1;
    }

    /**
     * 1000L / 68 is integer division, so the pause is 14 ms rather than about 14.7.
     */
    public long getIntervalTime() {
        // fixed pause in ms between two uploaded blocks
        long intervalTime = 1000L / 68;
        LogUtils.d(TAG, " getIntervalTime = " + intervalTime);
        return intervalTime;
    }
}
