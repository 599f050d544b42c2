/*
 * Registers the H5 bridge with the module system under the name "lib_h5" and routes calls named by
 * string to H5Helper. init does nothing, and there is no description.
 */
package com.zennotec.analytics.h5;

import com.zennotec.analytics.common.install.IHinaLib;
import com.zennotec.analytics.common.listener.JSListener;

public class H5Lib implements IHinaLib {
    @Override
    public void init() {

    }

    @Override
    public String getLibName() {
        return "lib_h5";
    }

    @Override
    public String getLibDesc() {
        return null;
    }

    @Override
    public <T> T invokeModuleFunction(String methodName, Object... args) {
        // args[0] must be a JSListener. Any other method name is ignored, and every call returns
        // null.
        if ("add_js_listener".equals(methodName)) {
            H5Helper.addJSListener((JSListener) args[0]);
        } else if ("remove_js_listener".equals(methodName)) {
            H5Helper.removeJSListener((JSListener) args[0]);
        }
        return null;
    }
}
