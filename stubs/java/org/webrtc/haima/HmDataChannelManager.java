// Stand-in for the cloud-game RTC library (org.webrtc.haima, a native renderer library no registry serves):
// plain Java that lets the SDK code run; no media is decoded or sent.
package org.webrtc.haima;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class HmDataChannelManager {
    public interface HmOnDCDeviceStateChangeListener {
        void onAdd(HmDCDevice device);

        void onRemove(HmDCDevice device);
    }

    private static final HmDataChannelManager INSTANCE = new HmDataChannelManager();
    private final Map<String, HmDCDevice> mDevices = new ConcurrentHashMap<>();
    private HmOnDCDeviceStateChangeListener mListener;

    public static HmDataChannelManager getInstance() {
        return INSTANCE;
    }

    public void setHmOnDCDeviceStateChangeListener(HmOnDCDeviceStateChangeListener listener) {
        mListener = listener;
    }

    public HmDCDevice getHmDCDeviceByName(String name) {
        return name == null ? null : mDevices.get(name);
    }

    public void addDevice(HmDCDevice device) {
        mDevices.put(device.getName(), device);
        if (mListener != null) {
            mListener.onAdd(device);
        }
    }

    public void removeDevice(String name) {
        HmDCDevice device = mDevices.remove(name);
        if (device != null && mListener != null) {
            mListener.onRemove(device);
        }
    }
}
