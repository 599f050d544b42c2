/*
 * Turns the plan string into an int array once, passes its length up as the resend limit (0 when
 * custom), and looks the array up by the current retry count to get each attempt's timeout.
 */
package com.privilin.hmcp.business;

import android.text.TextUtils;

import com.privilin.hmcp.volley.DefaultRetryPolicy;

/**
 * Timeout and resend plan of one SaaS request. The plan is a comma list of seconds ("1,2,4"): each entry
 * allows one resend and lengthens that attempt's timeout by its value. With custom set the caller runs its
 * own retry plan on errors, so the request itself is sent once.
 */
public class HmRetryPolicy extends DefaultRetryPolicy {
    private static final int BASE_TIMEOUT_MS = 8000;
    private final int[] mPlan;

    public HmRetryPolicy(String plan, boolean custom) {
        this(parsePlan(plan), custom);
    }

    private HmRetryPolicy(int[] plan, boolean custom) {
        super(BASE_TIMEOUT_MS, custom ? 0 : plan.length);
        mPlan = plan;
    }

    private static int[] parsePlan(String plan) {
        if (TextUtils.isEmpty(plan)) {
            return new int[0];
        }
        String[] items = plan.split(",");
        int[] parsed = new int[items.length];
        for (int i = 0; i < items.length; i++) {
            try {
                parsed[i] = Integer.parseInt(items[i].trim());
            } catch (NumberFormatException e) {
                // A non-numeric or empty item, as in "1,,2", counts as 1 second instead of voiding
                // the whole plan.
                parsed[i] = 1;
            }
        }
        return parsed;
    }

    @Override
    public int getCurrentTimeout() {
        int retryCount = getCurrentRetryCount();
        // The first try, and any count past the end of the plan, use the base. Example with
        // "1,2,4": the first try gets 8000 ms and the resends get 9000, 10000 and 12000.
        if (retryCount == 0 || retryCount > mPlan.length) {
            return BASE_TIMEOUT_MS;
        }
        return BASE_TIMEOUT_MS + mPlan[retryCount - 1] * 1000;
    }
}
