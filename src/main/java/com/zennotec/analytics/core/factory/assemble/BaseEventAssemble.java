/*
 * Chains event processors: each node changes the shared HinaEvent in process, then passes the same
 * object to the node set by setNext.
 */
package com.zennotec.analytics.core.factory.assemble;

import com.zennotec.analytics.common.utils.LogUtils;
import com.zennotec.analytics.core.factory.HinaEvent;

public abstract class BaseEventAssemble {

    public BaseEventAssemble mNext;

    public void setNext(BaseEventAssemble next) {
        mNext = next;
    }

    public void assemble(HinaEvent event) {
        // Exceptions are logged, not thrown, so the rest of the chain still runs.
        try {
            process(event);
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }

        if (mNext != null) {
            mNext.assemble(event);
        }
    }

    /**
     * 事件处理逻辑
     */
    public abstract void process(HinaEvent event);
}
