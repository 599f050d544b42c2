/*
 * String keys for the stored launch count, start time, exit data and first-start flag.
 */
package com.zennotec.analytics.common.constants;

public interface StoreKey {
    String START_ACTIVITY_COUNT = "start_activity_count";
    String APP_START_TIME = "app_start_time";
    String APP_EXIT_DATA = "app_exit_data";
    String IS_FIRST_START = "is_first_start";
}
