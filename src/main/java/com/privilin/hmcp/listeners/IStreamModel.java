/*
 * Gives every stream model two defaults, so implementations override only what differs.
 */
package com.privilin.hmcp.listeners;

import android.text.TextUtils;

import com.privilin.hmcp.beans.ResolutionInfo;

import java.util.List;

/**
 * A stream model (WebRTC or RTMP) as the video view drives it.
 */
public interface IStreamModel extends IBaseStreamModel {
    /**
     * Models whose player creates its own render view at init have nothing to set here.
     */
    @Override
    default void setRender() {
    }

    /**
     * The resolution of the list whose id is seleType; failing that the one whose id is currentType, then the
     * list's default choice, then its first entry.
     */
    @Override
    default ResolutionInfo getResolution(List<ResolutionInfo> resolutionList, String seleType, String currentType) {
        if (resolutionList == null || resolutionList.isEmpty()) {
            return null;
        }
        // seleType is tried against the whole list before currentType. Example: with ids [a, b],
        // seleType c and currentType b, the result is b.
        for (String id : new String[]{seleType, currentType}) {
            for (ResolutionInfo info : resolutionList) {
                // A null or empty id never matches, so the search simply falls through to the next
                // step.
                if (!TextUtils.isEmpty(id) && TextUtils.equals(info.id, id)) {
                    return info;
                }
            }
        }
        for (ResolutionInfo info : resolutionList) {
            // Only a defaultChoice of exactly 1 counts; when no entry has it, the first entry is
            // returned.
            if (info.defaultChoice == 1) {
                return info;
            }
        }
        return resolutionList.get(0);
    }
}
