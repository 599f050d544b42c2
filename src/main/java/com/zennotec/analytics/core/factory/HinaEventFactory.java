/*
 * Builds and stores each event: newEvent checks the SDK config, validates the name and properties,
 * merges common properties with cloned caller properties, runs the assemble chain, notifies
 * listeners, inserts the JSON into the local store and then picks how soon to flush. The chain is
 * a singly linked list starting at a DefaultPropertiesAssemble head; the constructor appends eight
 * steps and register/unregister walk it from the head. newEvent and both chain edits are
 * synchronized on the single instance, so an event is never assembled while the chain is being
 * relinked.
 */
package com.zennotec.analytics.core.factory;

import android.text.TextUtils;

import com.zennotec.analytics.HinaContext;
import com.zennotec.analytics.common.install.HinaLibManager;
import com.zennotec.analytics.common.listener.HinaEventListener;
import com.zennotec.analytics.common.utils.EventDataUtils;
import com.zennotec.analytics.common.utils.JsonUtils;
import com.zennotec.analytics.common.utils.LogUtils;
import com.zennotec.analytics.core.factory.assemble.BaseEventAssemble;
import com.zennotec.analytics.core.factory.assemble.DefaultPropertiesAssemble;
import com.zennotec.analytics.core.factory.assemble.EventTimeAssemble;
import com.zennotec.analytics.core.factory.assemble.LibPropertyAssemble;
import com.zennotec.analytics.core.factory.assemble.PluginPropertyAssemble;
import com.zennotec.analytics.core.factory.assemble.PresetPropertyAssemble;
import com.zennotec.analytics.core.factory.assemble.ProtocolPropertyAssemble;
import com.zennotec.analytics.core.factory.assemble.ReferrerAssemble;
import com.zennotec.analytics.core.factory.assemble.SessionPropertyAssemble;
import com.zennotec.analytics.core.factory.assemble.UserPropertyAssemble;
import com.zennotec.analytics.core.task.HinaEventConsume;

import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public class HinaEventFactory {
    /**
     * 事件属性拦截器
     */
    BaseEventAssemble baseEventAssemble = new DefaultPropertiesAssemble();

    /**
     * Each call appends at the tail, so the steps end up linked after the head in exactly this
     * order.
     */
    private HinaEventFactory(){
        registerPropertyInterceptor(new LibPropertyAssemble());
        registerPropertyInterceptor(new UserPropertyAssemble());
        registerPropertyInterceptor(new SessionPropertyAssemble());
        registerPropertyInterceptor(new PresetPropertyAssemble());
        registerPropertyInterceptor(new ReferrerAssemble());
        registerPropertyInterceptor(new EventTimeAssemble());
        registerPropertyInterceptor(new ProtocolPropertyAssemble());
        registerPropertyInterceptor(new PluginPropertyAssemble());
    }


    /**
     * Holder idiom: the instance is created on the first getInstance call, and class
     * initialization makes that creation happen once.
     */
    private static class Holder {
        private static final HinaEventFactory INSTANCE = new HinaEventFactory();
    }

    public static HinaEventFactory getInstance(){
        return Holder.INSTANCE;
    }



    /**
     * 造数据
     * @param inputData 造事件的信息
     */
    public synchronized void newEvent(final String eventName, final String eventType, final JSONObject inputData){
        try {

            // SDK 还未初始化
            if (HinaContext.getInstance().getHinaConfig() == null) {
                // Without a config the event is dropped with no logging.
                return;
            }

            // SDK 已被禁用。
            if (HinaContext.getInstance().getHinaConfig().isDisableSDK()) {
                return;
            }

            HinaEvent hinaData = new HinaEvent();

            hinaData.setEventName(eventName);
            hinaData.setType(eventType);

            if (hinaData.isTrack()){
                // Only track-type events have their name checked; if the check throws, the catch
                // below logs it and the event is dropped.
                EventDataUtils.assertEventName(eventName);
            }

            // Runs after the name check and, through isBlackListEvent, affects only track types
            // with a listed name.
            if(isBlackListEvent(hinaData)) return;


            //校验用户传入的属性是否合法
            EventDataUtils.assertPropertyTypes(inputData);
            // 深度拷贝 防止修改数据
            JSONObject inputPro = JsonUtils.cloneJsonObject(inputData);
            // 从公共属性拦截器里面取一次公共属性
            JSONObject commonProperties = JsonUtils.cloneJsonObject(getCommonProperties());
            // 合并公共属性与用户属性
            JsonUtils.mergeDistinctProperty(commonProperties, inputPro);
            //将以上属性绑定到HinaEvent对象上
            hinaData.setProperties(inputPro);
            //执行拦截器链，补充元数据、用户标识等属性
            baseEventAssemble.assemble(hinaData);
            // 触发事件监听
            notifyEventListener(hinaData);

            //  是否实时事件
            int isInstantEvent = isInstantListEvent(hinaData) ? 1 : 0;
            //  插入到数据库，并传入当前的事件是否是实时事件 以及数据库最大容量
            boolean insertStatus = HinaLibManager.getInstance().insertEventData(hinaData.toJsonObject().toString(), isInstantEvent,
                    HinaContext.getInstance().getHinaConfig().getMaxCacheSize());

            // Instant-list events use the instant flush; a signup event, or an insert that
            // reported failure, forces a normal flush now; all others fall through to the
            // pending-count check.
            if (isInstantEvent == 1) {
                // 实时事件立即发送
                HinaEventConsume.getInstance().flushInstant();
            } else if (hinaData.isTrackImmediately() || !insertStatus){
                HinaEventConsume.getInstance().flush();
            } else {
                // Example: with a flush pend size of 100, a count of 101 flushes now, while a
                // count of 100 only schedules a flush after the configured interval.
                int count = HinaLibManager.getInstance().queryEventCount(2);
                if (count > HinaContext.getInstance().getHinaConfig().getFlushPendSize()){
                    HinaEventConsume.getInstance().flush();
                } else {
                    long flushInterval = HinaContext.getInstance().getHinaConfig().getFlushInterval();
                    HinaEventConsume.getInstance().flushDelayed(flushInterval);
                }
            }
        } catch (Exception ex){
            // Any exception from validation, merging, storage or flushing is logged and the event
            // is abandoned.
            LogUtils.printStackTrace(ex);
        }
    }


    /**
     * 判断事件是否为列表实时事件
     *
     * @param event HinaData
     * @return true, 列表中的事件；false 不是列表中的事件
     */
    public boolean isInstantListEvent(HinaEvent event) {
        // True only for a track-type event with a non-empty name found in the configured instant
        // list; a null list matches nothing.
        List<String> listEvent = HinaContext.getInstance().getHinaConfig().getListInstantEvents();
        return event != null
                && listEvent != null
                && event.isTrack()
                && !TextUtils.isEmpty(event.getEventName())
                && listEvent.contains(event.getEventName());
    }

    /**判断事件是否在黑名单中
     *
     * @param event HinaData
     * @return true, 列表中的事件；false 不是列表中的事件
     */
    public boolean isBlackListEvent(HinaEvent event){
        // Same rule as the instant check but against the blacklist; a null list blocks nothing.
        List<String> listEvent = HinaContext.getInstance().getHinaConfig().getListBlackEvents();
        return event != null
                && listEvent != null
                && event.isTrack()
                && !TextUtils.isEmpty(event.getEventName())
                && listEvent.contains(event.getEventName());
    }

    /**
     * 从公共属性拦截器里面取一次公共属性
     *
     * @return JSONObject 返回拦截器里面注册好的数据
     */
    public JSONObject getCommonProperties(){
        try {
            // Returns null when no callback is registered, or when the callback or the type check
            // throws, so an invalid set yields no common properties at all.
            if (HinaContext.getInstance().getCommonPropertiesCallBack() != null) {
                JSONObject properties = HinaContext.getInstance().getCommonPropertiesCallBack().getCommonProperties();
                EventDataUtils.assertPropertyTypes(properties);
                return properties;
            }

        } catch (Exception ex) {
            LogUtils.printStackTrace(ex);
        }
        return null;
    }


    /**
     * 触发事件监听。
     * @param dataBean 要通知的事件
     */
    private void notifyEventListener(HinaEvent dataBean) {
        try {
            // Listeners hear only track-type events and receive the event's JSON, which is the
            // extras object when one is set; an exception from one listener ends the loop, so
            // later listeners miss that event.
            if (HinaContext.getInstance().getEventListenerList() != null && dataBean.isTrack()) {
                Iterator<HinaEventListener> iterator = HinaContext.getInstance().getEventListenerList().iterator();
                while (iterator.hasNext()) {
                    HinaEventListener eventListener = iterator.next();
                    eventListener.trackEvent(dataBean.toJsonObject());
                }
            }
        } catch (Exception ex) {
            LogUtils.printStackTrace(ex);
        }
    }


    /**
     * 将拦截器追加到拦截器链末尾
     *
     * @param baseEventInterceptor 要注册的拦截器
     */
    public synchronized void registerPropertyInterceptor(final BaseEventAssemble baseEventInterceptor) {
        if (baseEventInterceptor == null) {
            return;
        }

        BaseEventAssemble assemblePre = baseEventAssemble;
        // Walks to the tail; when only the head exists, the new step becomes the head's next.
        while (assemblePre.mNext != null) {
            assemblePre = assemblePre.mNext;
        }

        assemblePre.setNext(baseEventInterceptor);
    }

    /**
     * 注销某个拦截器
     *
     * @param baseEventInterceptor Interceptors
     */
    public synchronized void unregisterPropertyInterceptor(final BaseEventAssemble baseEventInterceptor) {
        if (baseEventInterceptor == null) {
            return;
        }

        // Checks each node's successor and unlinks the first match by pointing its predecessor
        // past it; the head is never a candidate, and a step not in the chain leaves it unchanged.
        BaseEventAssemble assemblePre = baseEventAssemble;
        while (assemblePre.mNext != null) {
            if (assemblePre.mNext == baseEventInterceptor) {
                assemblePre.mNext = baseEventInterceptor.mNext;
                break;
            }
            assemblePre = assemblePre.mNext;
        }
    }
}
