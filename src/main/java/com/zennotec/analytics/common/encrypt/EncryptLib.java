package com.zennotec.analytics.common.encrypt;

import com.zennotec.analytics.common.install.HinaLibConstants;
import com.zennotec.analytics.common.install.IHinaLib;

/**
 * Exposes the AES helpers as a pluggable lib: HinaLibManager finds it by name and forwards a
 * method name plus arguments, which are dispatched to EncryptHelper.
 */
public class EncryptLib implements IHinaLib {
    EncryptHelper mEncryptHelper;
    @Override
    public void init() {
        // Must run before invokeModuleFunction, since the helper field is null until then.
        mEncryptHelper=new EncryptHelper();
    }

    @Override
    public String getLibName() {
        return HinaLibConstants.Encrypt.LIB_NAME;
    }

    @Override
    public String getLibDesc() {
        return null;
    }

    @Override
    public <T> T invokeModuleFunction(String methodName, Object... args) {
        // Expects args[0] as the content and args[1] as the key string; any unmatched name returns
        // null.
        switch (methodName){
            case HinaLibConstants.Encrypt.METHOD_ENCRYPT_AES:
                return (T) mEncryptHelper.encryptUseAes((String) args[0], (String) args[1]);
            case HinaLibConstants.Encrypt.METHOD_DECRYPT_AES:
                return (T) mEncryptHelper.decryptUseAes((String) args[0], (String) args[1]);
            default:
                break;
        }
        return null;
    }

}
