/*
 * Parses the config once in the constructor into pairs of bound and interval, then answers each
 * lookup by scanning them in order. A malformed entry empties the whole table, which callers
 * detect with isInitSuccess().
 */
package com.privilin.hmcp.business;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Ping interval by round-trip time. The config is a comma list of "maxRttMs:intervalMs" pairs in rising RTT
 * order ("50:2000,150:1000,500:500"): the first pair whose RTT bound holds gives the interval, the last pair
 * covers anything slower.
 */
public class IntervalUtils {
    /**
     * Each element is {maxRttMs, intervalMs}, kept in config order. Nothing sorts them, so the
     * first bound that holds wins.
     */
    private final List<long[]> mSteps = new ArrayList<>();

    public IntervalUtils(String config) {
        if (TextUtils.isEmpty(config)) {
            return;
        }
        for (String item : config.split(",")) {
            String[] pair = item.trim().split(":");
            // A missing or extra colon voids every pair parsed so far, not just this one.
            if (pair.length != 2) {
                mSteps.clear();
                return;
            }
            try {
                mSteps.add(new long[]{Long.parseLong(pair[0].trim()), Long.parseLong(pair[1].trim())});
            } catch (NumberFormatException e) {
                mSteps.clear();
                return;
            }
        }
    }

    public boolean isInitSuccess() {
        return !mSteps.isEmpty();
    }

    public int getIntervalTimeByUseTime(long rttMs) {
        for (long[] step : mSteps) {
            // The bound is inclusive. Example: rtt 120 fails 50 and holds for 150, giving 1000;
            // rtt 150 also gives 1000.
            if (rttMs <= step[0]) {
                return (int) step[1];
            }
        }
        // Returns 0 when the table is empty. Otherwise an RTT above every bound, such as 800 with
        // the documented config, gets the last interval, 500.
        return mSteps.isEmpty() ? 0 : (int) mSteps.get(mSteps.size() - 1)[1];
    }
}
