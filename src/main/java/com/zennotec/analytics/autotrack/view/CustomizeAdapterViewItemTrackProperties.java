package com.zennotec.analytics.autotrack.view;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implemented by the host app to attach extra properties to list item click events; a null return
 * adds nothing.
 */
public interface CustomizeAdapterViewItemTrackProperties {
    /**
     * 自定义列表 Item 扩展属性，返回空则不需要添加扩展属性
     *
     * @param position AdapterView 的 position
     * @return HiNa 的 track 接口 properties 参数
     */
    JSONObject getItemTrackProperties(int position) throws JSONException;
}
