/*
 * Wraps ZipHelper as a library named "lib_zip". init must run first, and invokeModuleFunction then
 * routes the "gzip_data" command to gzipData.
 */
package com.zennotec.analytics.common.zip;

import com.zennotec.analytics.common.install.IHinaLib;

public class ZipLib implements IHinaLib {
    ZipHelper mZipHelper;

    @Override
    public void init() {
        mZipHelper = new ZipHelper();
    }

    @Override
    public <T> T invokeModuleFunction(String methodType, Object... args) {
        // args[0] must be the String to compress. Any other command returns null.
        if ("gzip_data".equals(methodType)) {
            return (T) mZipHelper.gzipData((String) args[0]);
        }

        return null;
    }

    @Override
    public String getLibDesc() {
        return null;
    }

    @Override
    public String getLibName() {
        return "lib_zip";
    }
}
