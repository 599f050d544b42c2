package com.zennotec.analytics.autotrack.view;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Supplies extra click properties for ExpandableListView rows, separately for group rows and child
 * rows.
 */
public interface CustomizeExpandableListViewItemTrackProperties {
    /**
     * 获取Group点击事件的自定义属性
     *
     * @param groupPosition Group 的 position
     * @return Group 点击事件的自定义属性
     */
    JSONObject getGroupItemTrackProperties(int groupPosition) throws JSONException;

    /**
     * 获取Child点击事件的自定义属性
     *
     * @param groupPosition Group 的 position
     * @param childPosition Child 的 position
     * @return Child 点击事件的自定义属性
     */
    JSONObject getChildItemTrackProperties(int groupPosition, int childPosition) throws JSONException;


}
