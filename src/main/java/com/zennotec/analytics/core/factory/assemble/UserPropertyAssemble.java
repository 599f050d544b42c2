/*
 * Attaches identity to each event: the login id when one exists, and the device id as the
 * anonymous id. Then, depending on type, it adds H_is_first_day or the original id.
 */
package com.zennotec.analytics.core.factory.assemble;

import android.text.TextUtils;

import com.zennotec.analytics.HinaCloudSDK;
import com.zennotec.analytics.common.utils.LogUtils;
import com.zennotec.analytics.core.factory.HinaEvent;

public class UserPropertyAssemble extends BaseEventAssemble {
    /**
     * 处理用户相关的字段
     */
    @Override
    public void process(HinaEvent event) {
        try {
            String uid = HinaCloudSDK.getInstance().getUserUId();
            String duid = HinaCloudSDK.getInstance().getDeviceUId();
            // An empty login id leaves any login id already on the event untouched.
            if (!TextUtils.isEmpty(uid)) {
                event.setLoginId(uid);
            }
            // Set unconditionally, even when the device id is empty.
            event.setAnonymousId(duid);
            String type = event.getType();
            if ("track".equals(type) || "track_id_bind".equals(type) || "track_id_unbind".equals(type)) {
                //设置 H_is_first_day
                event.getProperties().put("H_is_first_day", HinaCloudSDK.getInstance().isFirstDay(event.getTime()));

            } else if ("track_signup".equals(type)) {
                // Signup events take the anonymous id just set, which is the device id, as their
                // original id.
                event.setOriginalId(event.getAnonymousId());
            }
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
    }
}
