/*
 * Module wrapper exposing the network sender under the name lib_net; init must run first, and
 * "send_data" posts object[0] as an OnSendDataListener on the calling thread, always returning
 * null.
 */
package com.zennotec.analytics.common.net;

import com.zennotec.analytics.common.install.IHinaLib;
import com.zennotec.analytics.common.listener.OnSendDataListener;

public class NetLib implements IHinaLib {
    NetHelper mNetHelper;

    @Override
    public void init() {
        mNetHelper = new NetHelper();
    }

    @Override
    public <T> T invokeModuleFunction(String method, Object... object) {
        if ("send_data".equals(method)) {
            mNetHelper.send((OnSendDataListener) object[0]);
        }
        return null;
    }

    @Override
    public String getLibDesc() {
        return null;
    }

    @Override
    public String getLibName() {
        return "lib_net";
    }

}
