/*
 * Holds one static list shared by the whole process; each entry ties an action id and an error
 * code to a retry count, a limit and a delay.
 */
package com.privilin.hmcp.beans;

import java.util.List;

/**
 * Resend plan for SaaS answers that carry a given error code, per action (from the cloud configuration).
 */
public class RetryErrorcodeConfig {
    public static List<RetryErrorcodeBean> requestRetryConfigList;

    public static class RetryErrorcodeBean {
        public int actionId;
        public String errorCode;
        public int currentRetryTimes;
        public int retryMaxTimes;
        /**
         * seconds
         */
        public int retryDelayTime;
    }
}
