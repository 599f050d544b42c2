/*
 * Holds one analytics event's fields and turns them into the JSON record the factory stores and
 * hands to listeners. isTrack and isTrackImmediately classify the event by its type string, which
 * steers name checks, blacklist and instant-list checks, listener calls and the flush choice. An
 * extras object, when set, is returned as the whole record in place of the built one.
 */
package com.zennotec.analytics.core.factory;

import android.text.TextUtils;

import com.zennotec.analytics.common.utils.LogUtils;

import org.json.JSONObject;

public class HinaEvent {
    /**
     * 唯一 ID
     */
    private long mTrackId;
    private long mTime;
    /**
     * 事件类型
     */
    private String mType;
    private JSONObject mProperties;
    private String mProject;
    private String mToken;

    /**
     * Protected so a subclass can supply a ready-made record; when non-null, toJsonObject returns
     * this object itself and ignores every other field.
     */
    protected JSONObject mExtras;

    private String mLoginId;
    private String mAnonymousId;
    private String mOriginalId;

    /**
     * 事件名称
     */
    private String mEventName;

    public long getTrackId() {
        return mTrackId;
    }

    public void setTrackId(long trackId) {
        this.mTrackId = trackId;
    }

    public long getTime() {
        return mTime;
    }

    public void setTime(long time) {
        // 未传入有效时间时使用当前时间
        if (time > 0){
            this.mTime = time;
        } else {
            this.mTime = System.currentTimeMillis();
        }
    }

    public String getType() {
        return mType;
    }

    public void setType(String type) {
        this.mType = type;
    }

    public JSONObject getProperties() {
        return mProperties;
    }

    public void setProperties(JSONObject properties) {
        this.mProperties = properties;
    }

    public String getProject() {
        return mProject;
    }

    public void setProject(String project) {
        this.mProject = project;
    }

    public String getToken() {
        return mToken;
    }

    public void setToken(String token) {
        this.mToken = token;
    }

    public JSONObject getExtras() {
        return mExtras;
    }

    public void setExtras(JSONObject extra) {
        this.mExtras = extra;
    }

    public String getLoginId() {
        return mLoginId;
    }

    public void setLoginId(String loginId) {
        this.mLoginId = loginId;
    }

    public String getAnonymousId() {
        return mAnonymousId;
    }

    public void setAnonymousId(String anonymousId) {
        this.mAnonymousId = anonymousId;
    }

    public String getOriginalId(){
        return mOriginalId;
    }

    public void setOriginalId(String originalId){
        this.mOriginalId = originalId;
    }

    public String getEventName() {
        return mEventName;
    }

    public void setEventName(String eventName) {
        this.mEventName = eventName;
    }

    /**
     * 是否为 H5事件
     *
     * @return true H5 事件
     */
    public boolean isH5Track() {
        // The base event always reports false; only an overriding subclass could report true.
        return false;
    }

    public boolean isTrack() {
        // Exactly four type strings count as track events; any other type, including null, gives
        // false.
        return "track".equals(mType)
                || "track_signup".equals(mType)
                || "track_id_bind".equals(mType)
                || "track_id_unbind".equals(mType);
    }

    public boolean isTrackImmediately() {
        // Only track_signup qualifies; for it the factory flushes right after storing instead of
        // waiting.
        return "track_signup".equals(mType);
    }

    public JSONObject toJsonObject() {
        try {
            if (getExtras() != null) {
                return getExtras();
            }
            JSONObject obj = new JSONObject();
            // A track id of zero is treated as unset and left out of the record.
            if (getTrackId() != 0) {
                obj.put("_track_id", getTrackId());
            }
            obj.put("time", getTime());
            obj.put("type", getType());
            // Written even when null; Android's JSONObject.put removes the key for a null value,
            // so the key is then simply absent, as with type and properties.
            obj.put("anonymous_id", getAnonymousId());
            // Optional string fields are added only when non-empty, so null and "" both leave the
            // key out.
            if (!TextUtils.isEmpty(getProject())) {
                obj.put("project", getProject());
            }
            if (!TextUtils.isEmpty(getToken())) {
                obj.put("token", getToken());
            }
            if (!TextUtils.isEmpty(getEventName())) {
                obj.put("event", getEventName());
            }
            if (!TextUtils.isEmpty(getOriginalId())) {
                obj.put("original_id", getOriginalId());
            }
            if (!TextUtils.isEmpty(getLoginId())) {
                obj.put("account_id", getLoginId());
            }
            obj.put("properties", getProperties());
            return obj;
        } catch (Exception ex) {
            LogUtils.printStackTrace(ex);
            return null;
        }
    }

}
