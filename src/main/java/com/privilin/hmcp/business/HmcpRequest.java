/*
 * Every request starts from baseData(), so later requests carry the device id, cid and cloud id
 * only after getDeviceId and getCloudService have succeeded. post() stamps each request with the
 * current generation and wraps the caller's listener, so answers that arrive after
 * resetListeners() are swallowed. Code 0 answers write shared state back: the device id here, the
 * resolution list into HmcpManager, and the cid and cloud id here, in HmcpManager and in the
 * CloudPlayInfo. The X86 and capture wrappers turn each answer into a flag, optional data and a
 * message.
 */
package com.privilin.hmcp.business;

import android.content.Context;
import android.os.Build;

import com.alibaba.fastjson.JSONObject;
import com.privilin.hmcp.HmcpManager;
import com.privilin.hmcp.beans.BaseResult;
import com.privilin.hmcp.beans.CloudPlayInfo;
import com.privilin.hmcp.beans.ConfigureResult;
import com.privilin.hmcp.beans.ContronResult;
import com.privilin.hmcp.beans.ControlInfo;
import com.privilin.hmcp.beans.DeviceIdResult;
import com.privilin.hmcp.beans.GetCloudServiceResult2;
import com.privilin.hmcp.beans.GetStartStreamingResult;
import com.privilin.hmcp.beans.PostJson;
import com.privilin.hmcp.beans.RemoteCaptureParameters;
import com.privilin.hmcp.beans.RemoteCaptureResult;
import com.privilin.hmcp.beans.StopServiceResult;
import com.privilin.hmcp.listeners.OnContronListener;
import com.privilin.hmcp.listeners.OnVolleyListener;
import com.privilin.hmcp.listeners.RemoteCaptureListener;
import com.privilin.hmcp.utils.LogUtils;

import java.util.List;

/**
 * Builds the SaaS requests of a play session and hands them to HmcpHttpManager: device id, configure, queue
 * for an instance (answered 20126/20303 while waiting), start streaming, stop, and the X86 control requests.
 * The action ids and data fields are this SDK's own choice (the SaaS protocol is not in the tree); each data
 * object carries the access key, channel and the session's ids.
 */
public class HmcpRequest {
    private static final String TAG = "HmcpRequest";

    /**
     * Each action id goes into the PostJson body beside the data. Every request method uses
     * exactly one id, except keepAlive, which picks 217 or 218 by its time.
     */
    public static final int ACTION_DEVICE_ID = 104;
    public static final int ACTION_CONFIGURE = 110;
    public static final int ACTION_GET_CLOUD_SERVICE = 211;
    public static final int ACTION_START_STREAMING = 214;
    public static final int ACTION_STOP = 202;
    public static final int ACTION_START_KEEP_ALIVE = 217;
    public static final int ACTION_STOP_KEEP_ALIVE = 218;
    public static final int ACTION_QUERY_CONTROL = 221;
    public static final int ACTION_CONTROL_DISTRIBUTE = 223;
    public static final int ACTION_REMOTE_CAPTURE = 236;

    /**
     * A code of 0 is the only case in which the wrappers below store state from an answer; any
     * other code is passed on untouched.
     */
    public static final int CODE_OK = 0;
    public static final int CODE_QUEUE_WAITING = 20126;
    public static final int CODE_QUEUE_RESOLVING = 20303;

    /**
     * Fixed at construction; every request, stop included, goes through this one transport.
     */
    private final IHmcpHttp mHttp;
    /**
     * May stay null, in which case baseData() sends none of the play-info fields.
     */
    private CloudPlayInfo mCloudPlayInfo;
    /**
     * Stays null until getDeviceId succeeds; mCid and mCloudId likewise wait for a code 0 queue
     * answer, and stop() clears only mCid.
     */
    private String mDeviceId;
    private String mCloudId;
    private String mCid;
    /**
     * Bumped by resetListeners(): answers to requests sent before are dropped.
     */
    private int mGeneration;

    public HmcpRequest(Context context) {
        mHttp = new HmcpHttpManager(context);
    }

    public void setCloudPlayInfo(CloudPlayInfo cloudPlayInfo) {
        mCloudPlayInfo = cloudPlayInfo;
    }

    public String getCloudId() {
        return mCloudId;
    }

    public String getCid() {
        return mCid;
    }

    /**
     * Requests sent from now on capture the new value, so only answers to earlier requests are
     * ignored and later requests are answered normally.
     */
    public void resetListeners() {
        mGeneration++;
    }

    /**
     * Built fresh on each call, so it reflects the ids known at that moment. Example: before a
     * code 0 queue answer the data has no cid key; after one, every later request includes it.
     */
    private JSONObject baseData() {
        JSONObject data = new JSONObject();
        // Read from HmcpManager on every call rather than cached, so a change made there shows up
        // in the next request.
        data.put("accessKeyId", HmcpManager.getInstance().getAccessKeyId());
        data.put("channelId", HmcpManager.getInstance().getChannelId());
        data.put("deviceId", mDeviceId);
        if (mCloudPlayInfo != null) {
            data.put("packageName", mCloudPlayInfo.packageName);
            data.put("appChannel", mCloudPlayInfo.appChannel);
            data.put("userId", mCloudPlayInfo.userId);
            data.put("userToken", mCloudPlayInfo.userToken);
        }
        if (mCloudId != null) {
            data.put("cloudId", mCloudId);
        }
        if (mCid != null) {
            data.put("cid", mCid);
        }
        return data;
    }

    /**
     * Captures mGeneration at send time; the wrapper compares it with the field when the answer
     * arrives and forwards only if no resetListeners() ran in between and a listener was given.
     * Example: 3 is captured, resetListeners() makes the field 4, and the answer carrying 3 is
     * dropped.
     */
    private void post(String tag, int actionId, JSONObject data, Class<? extends BaseResult> clazz, final OnVolleyListener listener) {
        final int generation = mGeneration;
        LogUtils.d(TAG, "post action " + actionId + " tag " + tag);
        // The action id and the serialized data travel together in one PostJson, and the tag is
        // handed to the transport as its first argument.
        mHttp.postRequest(tag, new PostJson(actionId, data.toJSONString()), clazz, new OnVolleyListener() {
            @Override
            public void onSuccess(BaseResult result) {
                if (generation == mGeneration && listener != null) {
                    listener.onSuccess(result);
                }
            }

            @Override
            public void onError(int type, String msg) {
                if (generation == mGeneration && listener != null) {
                    listener.onError(type, msg);
                }
            }
        });
    }

    /**
     * The listener must not be null: this wrapper calls it directly, and the null check in post()
     * only sees the wrapper. The device model and OS release are added to the base data.
     */
    public void getDeviceId(final OnVolleyListener listener) {
        JSONObject data = baseData();
        data.put("model", Build.MODEL);
        data.put("osVersion", Build.VERSION.RELEASE);
        post(RequestConstant.CLOUD_PLAYER_REQUEST_TAG_DEVICE_ID, ACTION_DEVICE_ID, data, DeviceIdResult.class, new OnVolleyListener() {
            @Override
            public void onSuccess(BaseResult result) {
                // Only a code 0 DeviceIdResult stores the id; the listener gets the result in
                // every case, so it has to check the code itself.
                if (result instanceof DeviceIdResult && result.code == CODE_OK) {
                    mDeviceId = ((DeviceIdResult) result).deviceId;
                }
                listener.onSuccess(result);
            }

            @Override
            public void onError(int type, String msg) {
                listener.onError(type, msg);
            }
        });
    }

    /**
     * The listener is called without a null check here as well, so it must be given.
     */
    public void configure(final OnVolleyListener listener) {
        post(RequestConstant.CLOUD_PLAYER_REQUEST_TAG_CONFIGURE, ACTION_CONFIGURE, baseData(), ConfigureResult.class, new OnVolleyListener() {
            @Override
            public void onSuccess(BaseResult result) {
                if (result instanceof ConfigureResult && result.code == CODE_OK) {
                    HmcpManager.getInstance().setResolutionDatas(((ConfigureResult) result).resolutionInfo);
                }
                listener.onSuccess(result);
            }

            @Override
            public void onError(int type, String msg) {
                listener.onError(type, msg);
            }
        });
    }

    /**
     * One queue request. Code 0 grants an instance (cid and cloud id are kept); 20126/20303 mean the caller
     * asks again after the result's queueWaitSeconds.
     */
    public void getCloudService(String resolutionId, final OnVolleyListener listener) {
        // The resolution id and the play info's priority, play time, cToken and extraId are sent
        // only with this request. The listener must not be null, and it sees every answer code.
        JSONObject data = baseData();
        data.put("resolutionId", resolutionId);
        if (mCloudPlayInfo != null) {
            data.put("priority", mCloudPlayInfo.priority);
            data.put("playTime", mCloudPlayInfo.playTime);
            data.put("cToken", mCloudPlayInfo.cToken);
            data.put("extraId", mCloudPlayInfo.extraId);
        }
        post(RequestConstant.CLOUD_PLAYER_REQUEST_TAG_QUEUE_NORMAL, ACTION_GET_CLOUD_SERVICE, data, GetCloudServiceResult2.class, new OnVolleyListener() {
            @Override
            public void onSuccess(BaseResult result) {
                // On a grant the ids are written to three places in turn: these fields for
                // baseData(), HmcpManager, and the CloudPlayInfo when one is set. Queue codes and
                // errors change nothing here.
                if (result instanceof GetCloudServiceResult2 && result.code == CODE_OK) {
                    GetCloudServiceResult2 service = (GetCloudServiceResult2) result;
                    mCid = service.cid;
                    mCloudId = service.cloudId;
                    HmcpManager.getInstance().setCloudId(mCloudId);
                    if (mCloudPlayInfo != null) {
                        mCloudPlayInfo.cid = mCid;
                        mCloudPlayInfo.cloudId = mCloudId;
                    }
                }
                listener.onSuccess(result);
            }

            @Override
            public void onError(int type, String msg) {
                listener.onError(type, msg);
            }
        });
    }

    /**
     * Passes the caller's listener straight to post(), so null is allowed here and the raw
     * GetStartStreamingResult is delivered.
     */
    public void startStreaming(OnVolleyListener listener) {
        post(RequestConstant.CLOUD_PLAYER_REQUEST_TAG_START_STREAMING, ACTION_START_STREAMING, baseData(), GetStartStreamingResult.class, listener);
    }

    /**
     * Stops the session: the stop itself is still sent and answered, every other pending answer is dropped.
     */
    public void stop(String reason, OnVolleyListener listener) {
        // The data is built before the cid is cleared below, so the stop request still names the
        // instance being stopped.
        JSONObject data = baseData();
        data.put("reason", reason);
        // Set on the transport before the post, so the flag is already in place when the stop
        // request itself goes out.
        mHttp.setIsStop(true);
        post(RequestConstant.CLOUD_PLAYER_REQUEST_TAG_STOP, ACTION_STOP, data, StopServiceResult.class, listener);
        // Cleared after sending: later baseData() calls omit the cid, while mCloudId keeps its
        // value.
        mCid = null;
    }

    /**
     * Keeps the instance for keepAliveTime seconds after the player leaves (0 stops keeping it).
     */
    public void keepAlive(long keepAliveTime, OnVolleyListener listener) {
        // keepAliveTime is put into the data in both branches, the stop branch included.
        JSONObject data = baseData();
        data.put("keepAliveTime", keepAliveTime);
        // Any value of zero or below, negatives included, takes the stop branch with 218. Example:
        // 300 sends 217 with keepAliveTime 300.
        if (keepAliveTime > 0) {
            post(RequestConstant.CLOUD_PLAYER_REQUEST_TAG_START_FORCE_KEEP_ALIVE, ACTION_START_KEEP_ALIVE, data, BaseResult.class, listener);
        } else {
            post(RequestConstant.CLOUD_PLAYER_REQUEST_TAG_STOP_FORCE_KEEP_ALIVE, ACTION_STOP_KEEP_ALIVE, data, BaseResult.class, listener);
        }
    }

    /**
     * The given cloudId replaces whatever baseData() put under that key. A null listener is
     * allowed because both wrappers check it.
     */
    public void queryX86ControlInfo(String cloudId, final OnContronListener listener) {
        JSONObject data = baseData();
        data.put("cloudId", cloudId);
        post(RequestConstant.CLOUD_REQUEST_TAG_EMPTY, ACTION_QUERY_CONTROL, data, ContronResult.class, new OnVolleyListener() {
            @Override
            public void onSuccess(BaseResult result) {
                if (listener == null) {
                    return;
                }
                // The list is handed over only for a code 0 ContronResult. Otherwise it is null,
                // and msg is the result's message, or empty when the result is null. Example: code
                // 0 gives (true, controlInfos, msg), and code 1 gives (false, null, msg).
                boolean ok = result instanceof ContronResult && result.code == CODE_OK;
                listener.controlUsersResult(ok, ok ? ((ContronResult) result).controlInfos : null, result == null ? "" : result.msg);
            }

            @Override
            public void onError(int type, String msg) {
                // The error type is dropped; only the message reaches the listener.
                if (listener != null) {
                    listener.controlUsersResult(false, null, msg);
                }
            }
        });
    }

    public void requestX86ControlDistribute(String cloudId, List<ControlInfo> controlInfos, final OnContronListener listener) {
        JSONObject data = baseData();
        data.put("cloudId", cloudId);
        // The list is put in as an object and serialized along with the rest of the data when
        // post() builds the PostJson.
        data.put("controlInfos", controlInfos);
        post(RequestConstant.CLOUD_PLAYER_REQUEST_TAG_GAIN_CONTROL, ACTION_CONTROL_DISTRIBUTE, data, ContronResult.class, new OnVolleyListener() {
            @Override
            public void onSuccess(BaseResult result) {
                if (listener != null) {
                    // Here success depends on the code alone, with no check on the result's type.
                    listener.contronResult(result != null && result.code == CODE_OK, result == null ? "" : result.msg);
                }
            }

            @Override
            public void onError(int type, String msg) {
                if (listener != null) {
                    listener.contronResult(false, msg);
                }
            }
        });
    }

    public void remoteCapture(RemoteCaptureParameters parameters, final RemoteCaptureListener listener) {
        JSONObject data = baseData();
        // Null parameters still send the request, with format null and quality 0.
        data.put("format", parameters == null ? null : parameters.format);
        data.put("quality", parameters == null ? 0 : parameters.quality);
        post(RequestConstant.CLOUD_REQUEST_TAG_EMPTY, ACTION_REMOTE_CAPTURE, data, RemoteCaptureResult.class, new OnVolleyListener() {
            @Override
            public void onSuccess(BaseResult result) {
                if (listener != null) {
                    // The url is passed only for a code 0 RemoteCaptureResult; on failure it is
                    // null.
                    boolean ok = result instanceof RemoteCaptureResult && result.code == CODE_OK;
                    listener.onResult(ok, ok ? ((RemoteCaptureResult) result).url : null, result == null ? "" : result.msg);
                }
            }

            @Override
            public void onError(int type, String msg) {
                if (listener != null) {
                    listener.onResult(false, null, msg);
                }
            }
        });
    }
}
