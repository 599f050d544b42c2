/*
 * Sends JSON requests to a single SaaS endpoint through an IHttp implementation and hands parsed
 * results back to an OnVolleyListener on the main thread. Each request body is serialized with
 * fastjson, posted with a per-class retry policy, and the reply is parsed by parseResponse, which
 * may AES-decrypt the data field. Keys learned from earlier replies are kept in instance fields
 * and reused by later ones. Failed calls can be re-posted on java.util.Timer threads, either by
 * matching a configured error code or by a per-request failure counter. A stop flag silences every
 * callback except StopServiceResult replies.
 */
package com.privilin.hmcp.business;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.privilin.hmcp.Constants;
import com.privilin.hmcp.HmcpManager;
import com.privilin.hmcp.beans.BaseResult;
import com.privilin.hmcp.beans.CloudIdResult;
import com.privilin.hmcp.beans.ConfigureResult;
import com.privilin.hmcp.beans.ContronResult;
import com.privilin.hmcp.beans.DeviceIdResult;
import com.privilin.hmcp.beans.GetCloudServiceResult;
import com.privilin.hmcp.beans.GetCloudServiceResult2;
import com.privilin.hmcp.beans.GetCloudServiceResult3;
import com.privilin.hmcp.beans.GetStartStreamingResult;
import com.privilin.hmcp.beans.PostJson;
import com.privilin.hmcp.beans.RetryErrorcodeConfig;
import com.privilin.hmcp.beans.StopServiceResult;
import com.privilin.hmcp.countly.CountlyUtil;
import com.privilin.hmcp.listeners.OnVolleyListener;
import com.privilin.hmcp.utils.CryptoUtils;
import com.privilin.hmcp.utils.LogUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.util.HashMap;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance owns one IHttp client, one endpoint URL and the key and retry state shared by all
 * of its requests, so calls that depend on each other's keys must go through the same instance.
 */
public class HmcpHttpManager implements IHmcpHttp {
    private static final String TAG = HmcpHttpManager.class.getSimpleName();
    /**
     * Set through setIsStop; while true, isNeedStop drops requests and replies for every result
     * class except StopServiceResult.
     */
    private boolean isStopPlay = false;
    private String mPasswdKey;
    /**
     * Stored lowercased from the secretKey of a successful 102, 211, 221 or 222 reply, and used as
     * the decryption key for the server-key action group in parseResponse.
     */
    private String mServerKey;
    private static final String CLIENT_KEY_PASSWORD = "CLIENT_KEY_PASSWORD_PLACEHOLDER";
    private IHttp mHttpImpl;
    /**
     * Bound to the main looper, so every listener callback posted here runs on the UI thread.
     */
    private Handler mHmcpHandler = new Handler(Looper.getMainLooper());
    private String mSaasAuthUrl;
    /**
     * When true, parseResponse returns the top-level parse of the reply and never reads or
     * decrypts the data field.
     */
    private boolean mResponseDirect;
    private static final String IS_REAPPLY = "isReapply";
    /**
     * Counts consecutive failures for each retried request body; an entry is removed once that
     * request succeeds or gives up.
     */
    private HashMap<Serializable, Integer> mRetryRequestMap;
    /**
     * Parsed once from the first non-empty retry config and kept for the life of the instance;
     * each entry is a delay in seconds for one retry attempt.
     */
    private String[] errorRetryPlan;

    /**
     * The given socket factory is handed to HttpVolleyImpl so requests use that TLS setup; the
     * endpoint comes from HmcpManager, or a built-in default when that is empty.
     */
    public HmcpHttpManager(Context context, SSLSocketFactory mSocketFactory) {
        mHttpImpl = new HttpVolleyImpl(context, 0, mSocketFactory);
        if (TextUtils.isEmpty(HmcpManager.getInstance().getHmcpSaasAuthUrl())) {
            this.mSaasAuthUrl = "https://saas-rel.cloudplay.example/s/rest/api";
        } else {
            this.mSaasAuthUrl = HmcpManager.getInstance().getHmcpSaasAuthUrl();
        }
    }

    /**
     * Same endpoint choice as the other constructor, but HttpVolleyImpl is built without a custom
     * socket factory.
     */
    public HmcpHttpManager(Context context) {
        LogUtils.d(TAG, "DownFirstFrame--begin HmcpHttpManager----");
        mHttpImpl = new HttpVolleyImpl(context, 0);
        if (TextUtils.isEmpty(HmcpManager.getInstance().getHmcpSaasAuthUrl())) {
            this.mSaasAuthUrl = "https://saas-rel.cloudplay.example/s/rest/api";
        } else {
            this.mSaasAuthUrl = HmcpManager.getInstance().getHmcpSaasAuthUrl();
        }
    }

    @Override
    public void clear() {
        clearCache();
    }

    public void clearCache() {
        if (null != mHttpImpl) {
            mHttpImpl.clear();
        }
        // The retry map is created lazily on the first retried failure, so it may still be null
        // here.
        if (null != mRetryRequestMap) {
            mRetryRequestMap.clear();
        }
    }

    @Override
    public void setURL(String url) {
        mSaasAuthUrl = url;
    }

    @Override
    public void setResponseFlag(boolean flag) {
        mResponseDirect = flag;
    }

    /**
     * cookie为""时不使用请求策略，
     * 否则使用RequestDiscardPolicy
     */
    @Override
    public void postRequest(String cookie, final Serializable postJson, final Class clazz, final OnVolleyListener listener) {
        if ("".equals(cookie)) {
            postRequest(cookie, null, postJson, clazz, listener);
        } else {
            postRequest(cookie, new RequestDiscardPolicy(), postJson, clazz, listener);
        }
    }

    /**
     * The policy may be null, which the single-policy overload passes when the cookie is the empty
     * string; the cookie is also used as the request tag.
     */
    public void postRequest(final String cookie, IRequestPolicy policy, final Serializable postJson, final Class clazz, final OnVolleyListener listener) {
        // Each of these cases returns without calling the listener, so the caller receives no
        // callback at all; only an error event is recorded.
        if (null == postJson || null == clazz || TextUtils.isEmpty(mSaasAuthUrl) || isNeedStop(clazz)) {
            CountlyUtil.recordErrorEvent("postJson or clazz or mSaasAuthUrl is null, or isNeedStop(clazz) is true");
            return;
        }
        // fastjson serializes the bean, then org.json reparses it because the request wrapper
        // takes a JSONObject; a string that org.json cannot parse goes to the JSONException branch
        // below.
        final String json = JSON.toJSONString(postJson);
        LogUtils.i(TAG, "==postRequest==saas url ===>" + mSaasAuthUrl);
        try {
            JSONObject jsonObject = new JSONObject(json);

            String url = mSaasAuthUrl;

            // The seven classes named in isNeedRetry use CUSTOM_RETRY_CONFIG with the flag set;
            // every other class uses RETRY_CONFIG.
            HmRetryPolicy retryPolicy = null;
            if (isNeedRetry(clazz)) {
                retryPolicy = new HmRetryPolicy(Constants.CUSTOM_RETRY_CONFIG, true);
            } else {
                retryPolicy = new HmRetryPolicy(Constants.RETRY_CONFIG, false);
            }

            final IHttp.RequestWrapper requestWrapper = new IHttp.RequestWrapper.Builder<JSONObject>()
                    .url(url)
                    .params(jsonObject)
                    .requestTag(cookie)
                    .retryPolicy(retryPolicy)
                    .requestPolicy(policy)
                    .build();
            mHttpImpl.post(requestWrapper, new IHttp.OnResponseListener<JSONObject>() {
                @Override
                public void onSuccess(JSONObject response) {
                    // The stop flag is checked again on reply, because setIsStop may have been
                    // called while the request was in flight.
                    if (isNeedStop(clazz)) return;
                    if (null != listener && null != mHmcpHandler) {
                        final BaseResult result = parseResponse(response, clazz);
                        // A configured error-code match schedules a delayed re-post and suppresses
                        // this reply; otherwise the parsed result, which may be null, goes to the
                        // listener.
                        if (retryByErrorCode(cookie, result, postJson, clazz, listener)) {
                            //错误重试
                        } else {
                            // postAtFrontOfQueue makes the reply run on the main thread ahead of
                            // messages already queued there.
                            mHmcpHandler.postAtFrontOfQueue(new Runnable() {
                                @Override
                                public void run() {
                                    listener.onSuccess(result);
                                }
                            });
                        }
                    }
                }

                @Override
                public void onError(int code, final int type, final String msg) {
                    if (isNeedStop(clazz)) {
                        LogUtils.e(TAG, "==postRequest onErrorResponse need stop==>" + msg);
                        return;
                    }
                    LogUtils.e(TAG, "==postRequest onErrorResponse==>" + msg);
                    if (null != listener && null != mHmcpHandler) {
                        // Error types -1000 and -1003 are always reported straight away with no
                        // retry, whatever the result class; -1000 is also the code this class
                        // reports itself for a JSON format error.
                        if (type == -1000 || type == -1003) {
                            mHmcpHandler.postAtFrontOfQueue(new Runnable() {
                                @Override
                                public void run() {
                                    listener.onError(type, msg);
                                }
                            });
                        } else { //直接返回的错误都走后台重试代码逻辑
                            // Any other error type for a retryable class starts the counted retry
                            // loop in retryPostRequest, and the listener hears only that loop's
                            // final outcome.
                            if (isNeedRetry(clazz)) {
                                LogUtils.e(TAG, "==postRequest onErrorResponse retryPostRequest==>");
                                retryPostRequest(postJson, clazz, listener);
                            } else {
                                mHmcpHandler.postAtFrontOfQueue(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(type, msg);
                                    }
                                });
                            }
                        }
                    }
                }

            });
        } catch (JSONException jsonex) {
            CountlyUtil.recordErrorEvent("VolleyManager::postRequest::" + json + "; error = " + Log.getStackTraceString(jsonex));
            if (null != listener) {
                // Unlike the async callbacks, this error is delivered on the calling thread, not
                // through the main-thread handler.
                listener.onError(-1000, "Json format error");
            }
        } catch (Exception e) {
            CountlyUtil.recordErrorEvent("VolleyManager::postRequest::" + json + "; Exception error = " + Log.getStackTraceString(e));
        }
    }

    //服务器原因出现错误时后台重试
    //return true:retry request ;false:not need retry
    private boolean retryByErrorCode(final String cookie, BaseResult result, final Serializable postJson, final Class clazz, final OnVolleyListener listener) {
        // The retry rules are a static list shared across instances, so the currentRetryTimes
        // counters persist between requests and between instances.
        if (result != null && RetryErrorcodeConfig.requestRetryConfigList != null && RetryErrorcodeConfig.requestRetryConfigList.size() > 0) {
            for (final RetryErrorcodeConfig.RetryErrorcodeBean retryConfigBean : RetryErrorcodeConfig.requestRetryConfigList) {
                // Only PostJson bodies can match, because the rule is keyed on action.actionId.
                if (postJson instanceof PostJson) {
                    if (retryConfigBean.actionId == ((PostJson) postJson).action.actionId && TextUtils.equals(result.errorCode, retryConfigBean.errorCode)) {
                        // For example, with retryMaxTimes 3 and retryDelayTime 2, up to three
                        // re-posts are scheduled, each 2000 ms after the matching reply; the
                        // fourth match falls through and the result is delivered normally.
                        if (retryConfigBean.currentRetryTimes < retryConfigBean.retryMaxTimes) {
                            java.util.TimerTask timerTask = new java.util.TimerTask() {
                                @Override
                                public void run() {
                                    // The counter is raised only when the timer fires, so another
                                    // matching reply that arrives before then still sees the old
                                    // count.
                                    retryConfigBean.currentRetryTimes++;
                                    LogUtils.i(TAG, retryConfigBean.actionId + "接口第" + retryConfigBean.currentRetryTimes + "次重试");
                                    // The re-post goes back through the public postRequest, so its
                                    // reply is checked against these rules again until the counter
                                    // reaches the maximum.
                                    PostJson postJsonInject = injectParams((PostJson) postJson);
                                    postRequest(cookie, postJsonInject, clazz, listener);
                                }
                            };
                            java.util.Timer timer = new java.util.Timer();
                            // The delay is configured in seconds; each retry creates a new Timer
                            // whose thread runs the task.
                            timer.schedule(timerTask, retryConfigBean.retryDelayTime * 1000);
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Re-posts a failed request and counts its failures per body in mRetryRequestMap, pausing
     * between attempts by the delays in errorRetryPlan; the listener is called once, with the
     * final success or error.
     */
    private void retryPostRequest(final Serializable postJson, final Class clazz, final OnVolleyListener listener) {
        if (null == postJson || null == clazz || TextUtils.isEmpty(mSaasAuthUrl) || isNeedStop(clazz))
            return;
        // injectParams returns the same object it was given, so the map key below stays the
        // caller's postJson even after its data is rewritten.
        PostJson postJsonInject = injectParams((PostJson) postJson);
        final String json = JSON.toJSONString(postJsonInject);
        LogUtils.i(TAG, "==retryPostRequest== json==> " + json);
        LogUtils.i(TAG, "==retryPostRequest==saas url ===>" + mSaasAuthUrl);
        try {
            JSONObject jsonObject = new JSONObject(json);

            String url = mSaasAuthUrl;
            HmRetryPolicy retryPolicy = null;
            if (isNeedRetry(clazz)) {
                retryPolicy = new HmRetryPolicy(Constants.CUSTOM_RETRY_CONFIG, true);
            } else {
                retryPolicy = new HmRetryPolicy(Constants.RETRY_CONFIG, false);
            }

            // Unlike postRequest, no request tag or request policy is set on retried requests.
            final IHttp.RequestWrapper requestWrapper = new IHttp.RequestWrapper.Builder<JSONObject>()
                    .url(url)
                    .params(jsonObject)
                    .retryPolicy(retryPolicy)
                    .build();
            mHttpImpl.post(requestWrapper, new IHttp.OnResponseListener<JSONObject>() {
                @Override
                public void onSuccess(JSONObject response) {
                    if (isNeedStop(clazz)) return;
                    // The failure count is read before the entry is removed, so the result can
                    // report how many retries it took; a first-try success reports 0.
                    Integer finalRetryCount = 0;
                    if (mRetryRequestMap != null && mRetryRequestMap.containsKey(postJson)) {
                        finalRetryCount = mRetryRequestMap.get(postJson);
                    }
                    removeCashRetryCount(clazz, postJson);
                    if (null != listener && null != mHmcpHandler) {
                        final BaseResult result = parseResponse(response, clazz);
                        if (result != null) {
                            result.retryRequestCount = finalRetryCount;//赋值结果重试次数
                        }
                        mHmcpHandler.postAtFrontOfQueue(new Runnable() {
                            @Override
                            public void run() {
                                listener.onSuccess(result);
                            }
                        });
                    }
                }

                @Override
                public void onError(int code, final int type, final String msg) {
                    if (isNeedStop(clazz)) return;
                    LogUtils.e(TAG, "onErrorResponse==>" + msg);
                    if (null != listener && null != mHmcpHandler) {
                        if (isNeedRetry(clazz)) {
                            // The map is created on the first failure of any retryable request.
                            if (null == mRetryRequestMap) {
                                mRetryRequestMap = new HashMap<Serializable, Integer>();
                            }
                            // Ten is the limit only when both retry configs are empty; otherwise
                            // the limit is the number of entries in errorRetryPlan.
                            int retryMaxcount = 10;
                            Integer curErrorRetryCount = 1;
                            // A request's first failure stores 1 and each later failure adds 1, so
                            // curErrorRetryCount is this attempt's 1-based retry number.
                            if (mRetryRequestMap.containsKey(postJson)) {
                                curErrorRetryCount = mRetryRequestMap.get(postJson);
                                curErrorRetryCount++;
                                mRetryRequestMap.put(postJson, curErrorRetryCount);
                            } else {
                                mRetryRequestMap.put(postJson, 1);
                            }
                            if (!TextUtils.isEmpty(Constants.CUSTOM_ERROR_RETRY_CONFIG)) {
                                if (errorRetryPlan == null) {
                                    errorRetryPlan = Constants.CUSTOM_ERROR_RETRY_CONFIG.split(",");
                                }
                                retryMaxcount = errorRetryPlan.length;
                            } else if (!TextUtils.isEmpty(Constants.RETRY_CONFIG)) {
                                if (errorRetryPlan == null) {
                                    errorRetryPlan = Constants.RETRY_CONFIG.split(",");
                                }
                                retryMaxcount = errorRetryPlan.length;
                            }
                            // For example, if errorRetryPlan is 1,2,4, failures 1 to 3 wait 1, 2
                            // and 4 seconds before re-posting, and failure 4 exceeds the limit of
                            // 3, so the listener receives the error.
                            if (curErrorRetryCount <= retryMaxcount) {
                                final Integer finalCurErrorRetryCount = curErrorRetryCount;
                                java.util.TimerTask timerTask = new java.util.TimerTask() {
                                    @Override
                                    public void run() {
                                        LogUtils.i(TAG, "请求失败重试：" + "postJson:" + postJson + ",第"
                                                + finalCurErrorRetryCount + "次重试");
                                        retryPostRequest(postJson, clazz, listener);
                                    }
                                };
                                java.util.Timer timer = new java.util.Timer();
                                int delayTime = 1;
                                if (errorRetryPlan != null) {
                                    try {
                                        // The delay comes from the entry for this attempt; an
                                        // entry that is not a number, or an index past the end of
                                        // the plan, ends the loop and reports the current error.
                                        delayTime = Integer.parseInt(errorRetryPlan[curErrorRetryCount - 1]);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        // Dropping the entry means a later call with the same body
                                        // starts counting from 1 again.
                                        removeCashRetryCount(clazz, postJson);
                                        mHmcpHandler.postAtFrontOfQueue(new Runnable() {
                                            @Override
                                            public void run() {
                                                listener.onError(type, msg);
                                            }
                                        });
                                        return;
                                    }
                                }
                                // With both configs empty, errorRetryPlan stays null and each of
                                // up to ten retries waits 1 second.
                                timer.schedule(timerTask, delayTime * 1000);
                            } else {
                                removeCashRetryCount(clazz, postJson);
                                mHmcpHandler.postAtFrontOfQueue(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(type, msg);
                                    }
                                });
                            }
                        } else {
                            mHmcpHandler.postAtFrontOfQueue(new Runnable() {
                                @Override
                                public void run() {
                                    listener.onError(type, msg);
                                }
                            });
                        }
                    }
                }
            });
        } catch (JSONException e) {
            CountlyUtil.recordErrorEvent("VolleyManager::postRequest::" + json + "; error = " + e.toString());
            if (null != listener) {
                listener.onError(-1000, "Json format error");
            }
        } catch (Exception e) {
            CountlyUtil.recordErrorEvent("VolleyManager::postRequest::" + json + "; Exception error = " + Log.getStackTraceString(e));
            // After recording the event, anything other than a JSON error is rethrown; in a
            // timer-driven retry it ends up on that timer's thread.
            throw e;
        }

    }

    /**
     * 配置 isReapply =true，以便申请APP
     */
    private PostJson injectParams(PostJson postJson) {
        // A body with no action, or without a passwordKey, is returned unchanged.
        if (null == postJson) return postJson;
        if (null == postJson.action) return postJson;
        if (!TextUtils.isEmpty(postJson.passwordKey)) {
            // Only action 211 is changed: its Base64 data is decrypted with passwordKey, and the
            // isReapply flag is set before it is re-encrypted.
            if (postJson.action.actionId == 211) {
                String dData = CryptoUtils.aesDecrypt(android.util.Base64.decode(postJson.data, android.util.Base64.NO_WRAP), postJson.passwordKey.getBytes());
                LogUtils.i(TAG, "injectParams: decrypt postjson==" + dData);
                com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(dData);
                if (jsonObject == null) {
                    LogUtils.i(TAG, "injectParams：inject failure, use default postjson==" + dData);
                    return postJson;
                }
                // put overwrites the key, so repeated retries leave one isReapply entry set to
                // true.
                jsonObject.put(IS_REAPPLY, true);
                String eData = CryptoUtils.aesEncrypt(jsonObject.toString(), postJson.passwordKey);
                // The caller's object is changed in place, so the original request body carries
                // the flag for every later send.
                postJson.data = eData;
                return postJson;
            }
        }
        return postJson;
    }

    /**
     * Bodies of non-retryable classes are never counted, so they have no entry to remove.
     */
    private void removeCashRetryCount(Class clazz, Serializable postJson) {
        if (isNeedRetry(clazz)) {
            if (mRetryRequestMap != null && mRetryRequestMap.containsKey(postJson)) {
                mRetryRequestMap.remove(postJson);
            }
        }
    }

    /**
     * The stop flag applies to every class except StopServiceResult, so a stop request can still
     * be sent and answered after playback has been stopped.
     */
    private boolean isNeedStop(Class clazz) {
        boolean needStop = isStopPlay;
        try {
            //注意需要手动停止的逻辑先
            if (StopServiceResult.class.equals(clazz)) {
                needStop = false;
            }
        } catch (Exception e) {
        }
        return needStop;
    }

    /**
     * These seven classes get the custom retry policy, error-code retries and the counted
     * background retry loop; every other class gets one attempt under RETRY_CONFIG.
     */
    protected boolean isNeedRetry(Class clazz) {
        boolean needRetry = false;
        try {
            if (GetCloudServiceResult2.class.equals(clazz) || GetCloudServiceResult.class.equals(clazz) || ConfigureResult.class.equals(clazz) || StopServiceResult.class.equals(clazz) || DeviceIdResult.class.equals(clazz) || GetCloudServiceResult3.class.equals(clazz) || GetStartStreamingResult.class.equals(clazz)) {
                needRetry = true;
            }
        } catch (Exception e) {
        }
        return needRetry;
    }

    /**
     * Returns true only for the two GetCloudService result classes.
     */
    private boolean isNeedIpCache(Class clazz) {
        boolean needIpCache = false;
        try {
            if (GetCloudServiceResult2.class.equals(clazz) || GetCloudServiceResult.class.equals(clazz)) {
                needIpCache = true;
            }
        } catch (Exception e) {
        }
        return needIpCache;
    }

    /**
     * Returns null when the reply or class is null, when data is empty, when a required key cannot
     * be obtained, or when any step throws; callers pass that null on to the listener.
     */
    private BaseResult parseResponse(JSONObject response, Class clazz) {
        if (null == response || null == clazz) return null;
        try {
            BaseResult tempResult = (BaseResult) JSON.parseObject(response.toString(), clazz);
            if (mResponseDirect) return tempResult;

            // Codes 0, 20126 and 20303 go on to decode data; any other code is returned as the
            // top-level parse, whose data has not been decoded.
            if (tempResult.code != 0 && tempResult.code != 20126 && tempResult.code != 20303) {//接口错误时直接返回结果
                LogUtils.e(TAG, "parseResponse==> " + response.toString());
                return tempResult;
            }
            // data holds the payload, which is Base64-encoded ciphertext when USE_AES_ENCRYPT is
            // set and plain JSON otherwise.
            String data = response.getString("data");
            if (TextUtils.isEmpty(data)) {
                LogUtils.i(TAG, "parseResponse==>" + "null");
                return null;
            }

            if (Constants.USE_AES_ENCRYPT) {
                String act = response.getString("action");
                if (TextUtils.isEmpty(act)) {
                    return null;
                }
                // The action field is itself a JSON string; its actId chooses the decryption key.
                int actionId = new JSONObject(act).getInt("actId");
                LogUtils.d(TAG, "parseResponse==>" + " actionId + " + actionId);
                String passwdKey = "";
                mPasswdKey = passwdKey;
                // This group takes its key from the action's random field, joined to a fixed
                // prefix; an empty random value makes the reply parse to null.
                if (actionId == 102 || actionId == 104 || actionId == 108 || actionId == 110 || actionId == 211 || actionId == 226 || actionId == 112 || actionId == 113
                        || actionId == 217 || actionId == 218 || actionId == 219 || actionId == 220 || actionId == 221 || actionId == 222 || actionId == 223
                        || actionId == 304 || actionId == 305 || actionId == 306 || actionId == 307 || actionId == 308 || actionId == 309) {
                    String randomkey = new JSONObject(act).getString("random");
                    LogUtils.d(TAG, "parseResponse random==>" + (TextUtils.isEmpty(randomkey) ? "empty" : "received"));
                    if (TextUtils.isEmpty(randomkey)) {
                        CountlyUtil.recordErrorEvent("actionId:" + actionId + "," + "randomKey is empty");
                        return null;
                    }
                    passwdKey = "PLACEHOLDER_KEY_" + randomkey;
                } else if ((actionId == 214 || actionId == 236 || actionId == 312
                        || actionId == 201 || actionId == 202 || actionId == 320 || actionId == 321)) {
                    // This group needs the key kept from an earlier 102, 211, 221 or 222 reply on
                    // this instance; if none has arrived, the reply is dropped as null.
                    if (!TextUtils.isEmpty(mServerKey)) {
                        passwdKey = mServerKey;
                    } else {
                        CountlyUtil.recordErrorEvent("actionId:" + actionId + "," + "mServerKey is empty");
                        return null;
                    }
                }
                LogUtils.d(TAG, "parseResponse passwdKey==>" + (TextUtils.isEmpty(passwdKey) ? "empty" : "set"));
                mPasswdKey = passwdKey;
                // The payload is Base64-decoded, decrypted with the chosen key, and parsed into
                // the caller's class.
                BaseResult result = (BaseResult) JSON.parseObject(CryptoUtils.aesDecrypt(Base64.decodeFast(data), mPasswdKey.getBytes()), clazz);
                String serverKey = "";
                // Each of these replies is cast to the result type of its action, so the clazz
                // passed for that action must match.
                if (actionId == 102) {
                    CloudIdResult cloudIdResult = (CloudIdResult) result;
                    if (cloudIdResult.code == 0) {
                        serverKey = String.valueOf(cloudIdResult.secretKey);
                    }
                } else if (actionId == 211) {
                    GetCloudServiceResult2 tmpResult = (GetCloudServiceResult2) result;
                    if (tmpResult.code == 0) {
                        serverKey = String.valueOf(tmpResult.secretKey);
                    }
                } else if (actionId == 221) {
                    ContronResult tmpResult = (ContronResult) result;
                    if (tmpResult.code == 0) {
                        serverKey = String.valueOf(tmpResult.secretKey);
                    }
                } else if (actionId == 222) {
                    GetCloudServiceResult3 tmpResult = (GetCloudServiceResult3) result;
                    if (tmpResult.code == 0) {
                        GetCloudServiceResult2 getCloudServiceResult2 = tmpResult.getCloudServiceResponseV2;
                        if (getCloudServiceResult2 != null) {
                            serverKey = String.valueOf(getCloudServiceResult2.secretKey);
                        }
                    }
                }

                // Only a successful reply replaces the kept key, and it is stored lowercased; a
                // failed 102 or 211 keeps the previous key.
                if (!TextUtils.isEmpty(serverKey)) {
                    mServerKey = serverKey.toLowerCase();
                }
                return result;
            } else {
                return (BaseResult) JSON.parseObject(data, clazz);
            }

        } catch (Exception e) {
            CountlyUtil.recordErrorEvent("VolleyManager::parseResponse::" + Log.getStackTraceString(e));
        }
        return null;
    }

    /**
     * Only changes the flag; requests already in flight are dropped when their reply arrives,
     * because isNeedStop is checked again there.
     */
    @Override
    public void setIsStop(boolean isStop) {
        isStopPlay = isStop;
    }

    /**
     * Builds a TLS socket factory that trusts only one CA certificate, taken from HmcpManager when
     * present, otherwise read from the app's asset https_certificate.pem.
     */
    private SSLSocketFactory initSSLSocketFactory(Context context) {
        SSLSocketFactory sslSocketFactory = null;
        try {
            /*得到证书*/
            Certificate ca;
            if (HmcpManager.getInstance().getCertificate() != null) {
                LogUtils.d(TAG, "initSSLSocketFactory HmcpManager Certificate:");
                ca = HmcpManager.getInstance().getCertificate();

            } else {
                LogUtils.d(TAG, "initSSLSocketFactory asstes certificate");
                CertificateFactory cf = CertificateFactory.getInstance("X.509");
                // The asset stream is closed in finally, so it is released even when the
                // certificate cannot be parsed.
                InputStream caInput = context.getApplicationContext().getAssets().open("https_certificate.pem");
                try {
                    ca = cf.generateCertificate(caInput);
                } finally {
                    try {
                        caInput.close();
                    } catch (IOException e) {
                    }
                }
            }

            /*创建一个默认类型的KeyStore，存储我们信任的证书*/
            String keyStoreType = KeyStore.getDefaultType();
            KeyStore keyStore = KeyStore.getInstance(keyStoreType);
            // Loading with null creates an empty in-memory store, which then holds only the one
            // trusted certificate under the alias ca.
            keyStore.load(null, null);
            keyStore.setCertificateEntry("ca", ca);

            /*创建一个默认类型的TrustManager，之后调用它的init方法使用我们包含证书的keyStore*/
            String tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm();
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(tmfAlgorithm);
            // The trust managers accept only server chains that lead to the certificate stored
            // above.
            tmf.init(keyStore);

            /*使用我们的证书创建和初始化SSLContext和SSLSocketFactory*/
            char[] cPsw = CLIENT_KEY_PASSWORD.toCharArray();
            String kmfAlg = KeyManagerFactory.getDefaultAlgorithm();
            KeyManagerFactory keyManagerFactory = KeyManagerFactory.getInstance(kmfAlg);
            try {
                // The store holds only a trusted-certificate entry and no private key, so these
                // key managers offer no client certificate.
                keyManagerFactory.init(keyStore, cPsw);
            } catch (UnrecoverableKeyException e) {
            }
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(keyManagerFactory.getKeyManagers(), tmf.getTrustManagers(), null);
            sslSocketFactory = sslContext.getSocketFactory();
        } catch (CertificateException | NoSuchAlgorithmException | KeyStoreException | IOException | KeyManagementException e) {

        }

        // Null when any step throws one of the caught exceptions, since each of those is
        // swallowed.
        return sslSocketFactory;
    }
}
