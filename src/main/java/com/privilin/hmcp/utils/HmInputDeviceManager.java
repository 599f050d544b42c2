/*
 * Bridges Android input to the streaming protocol. It keeps a registry of connected game
 * controllers with stable slot numbers, translates keyboard key codes to GSSDK input operations,
 * classifies mouse and joystick events, and folds gamepad key and axis events into one shared
 * button and stick snapshot. Controllers live in mGamePads (device to slot index), and each slot
 * is reserved in one of two used-index sets, chosen by whether the device's vendor id is in
 * Constants.CONFIG_GAMEPAD_PS_VENDOR_IDS, so PS-family and other pads each number from 0 on their
 * own. The registry is filled either by a full rescan in initGamePadDevices or one device at a
 * time by the hot-plug listener installed in registGamePadListener, and both report changes
 * through OnDeviceConnectStatusListener. clearGamePadsStatus empties this state and unregisters
 * the hot-plug listener, so a later registGamePadListener call installs a new one.
 */
package com.privilin.hmcp.utils;

import android.content.Context;
import android.hardware.input.InputManager;
import android.os.Build;
import android.view.InputDevice;
import android.view.InputEvent;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.privilin.hmcp.Constants;
import com.privilin.hmcp.countly.CountlyUtil;
import com.privilin.hmcp.proto.GSSDK;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * All state is static and shared by every caller, and the private constructor leaves the class
 * usable only through its static methods.
 */
public class HmInputDeviceManager {
    private static final float MOTION_INVALID_VALUE = 0.004921628f;
    private static String TAG = "HmInputDeviceManager";
    private static InputManager.InputDeviceListener inputDeviceListener;
    /**
     * Current controllers mapped to their slot index within their vendor family; keyed by the
     * InputDevice object and searched by numeric id in getDeviceById.
     */
    private static HashMap<InputDevice, Integer> mGamePads = new HashMap<>();
    /**
     * Snapshot of mGamePads taken at the start of each initGamePadDevices rescan; compared with
     * the rebuilt map to decide which connect and disconnect callbacks to fire, and to let a
     * device that is still present keep its old slot.
     */
    private static HashMap<InputDevice, Integer> mHistoryGamePads = new HashMap<>();
    /**
     * Android key code to protocol key operation, filled once in the static block and read only by
     * getRealInputOp.
     */
    private static Map<Integer, GSSDK.OneInputOPData.InputOP> keyBoardMaps = new HashMap<>();
    /**
     * Slot indices currently reserved by devices whose vendor id is in the PS list;
     * getNextDeviceIndex hands out the lowest index missing from the matching set.
     */
    private static Set<Integer> usedIndicesPS = new HashSet<>();
    /**
     * Slot indices reserved by every device whose vendor id is not in the PS list.
     */
    private static Set<Integer> usedIndicesXbox = new HashSet<>();
    /**
     * The one snapshot that parseJoyKey and parseJoyMotion write into and return, so events from
     * any connected pad land in the same object and callers always get this same reference.
     */
    private static JoyStickBean joyStick = new JoyStickBean();
    /**
     * Set on the first registGamePadListener call that installs the hot-plug listener, and used by
     * clearGamePadsStatus to unregister it.
     */
    private static InputManager mInputManager = null;

    static {
        // Several Android keys collapse onto one protocol operation: left and right Shift both
        // give OP_KEY_VK_SHIFT, left and right Alt both give OP_KEY_VK_MENU, and only left Ctrl is
        // mapped. Any key code not put here makes getRealInputOp return null.
        keyBoardMaps.put(KeyEvent.KEYCODE_ESCAPE, GSSDK.OneInputOPData.InputOP.OP_KEY_VK_ESCAPE);
        keyBoardMaps.put(KeyEvent.KEYCODE_F1, GSSDK.OneInputOPData.InputOP.OP_KEY_VK_F1);
        keyBoardMaps.put(KeyEvent.KEYCODE_F2, GSSDK.OneInputOPData.InputOP.OP_KEY_VK_F2);
        keyBoardMaps.put(KeyEvent.KEYCODE_F3, GSSDK.OneInputOPData.InputOP.OP_KEY_VK_F3);
        keyBoardMaps.put(KeyEvent.KEYCODE_F4, GSSDK.OneInputOPData.InputOP.OP_KEY_VK_F4);
        keyBoardMaps.put(KeyEvent.KEYCODE_F5, GSSDK.OneInputOPData.InputOP.OP_KEY_VK_F5);
        keyBoardMaps.put(KeyEvent.KEYCODE_F6, GSSDK.OneInputOPData.InputOP.OP_KEY_VK_F6);
        keyBoardMaps.put(KeyEvent.KEYCODE_F7, GSSDK.OneInputOPData.InputOP.OP_KEY_VK_F7);
        keyBoardMaps.put(KeyEvent.KEYCODE_F8, GSSDK.OneInputOPData.InputOP.OP_KEY_VK_F8);
        keyBoardMaps.put(KeyEvent.KEYCODE_F9, GSSDK.OneInputOPData.InputOP.OP_KEY_VK_F9);
        keyBoardMaps.put(KeyEvent.KEYCODE_F10, GSSDK.OneInputOPData.InputOP.OP_KEY_VK_F10);
        keyBoardMaps.put(KeyEvent.KEYCODE_F11, GSSDK.OneInputOPData.InputOP.OP_KEY_VK_F11);
        keyBoardMaps.put(KeyEvent.KEYCODE_F12, GSSDK.OneInputOPData.InputOP.OP_KEY_VK_F12);
        //数字
        keyBoardMaps.put(KeyEvent.KEYCODE_GRAVE,
                GSSDK.OneInputOPData.InputOP.OP_KEY_VK_OEM_3);
        keyBoardMaps.put(KeyEvent.KEYCODE_1, GSSDK.OneInputOPData.InputOP.OP_KEY_KEY_1);
        keyBoardMaps.put(KeyEvent.KEYCODE_2, GSSDK.OneInputOPData.InputOP.OP_KEY_KEY_2);
        keyBoardMaps.put(KeyEvent.KEYCODE_3, GSSDK.OneInputOPData.InputOP.OP_KEY_KEY_3);
        keyBoardMaps.put(KeyEvent.KEYCODE_4, GSSDK.OneInputOPData.InputOP.OP_KEY_KEY_4);
        keyBoardMaps.put(KeyEvent.KEYCODE_5, GSSDK.OneInputOPData.InputOP.OP_KEY_KEY_5);
        keyBoardMaps.put(KeyEvent.KEYCODE_6, GSSDK.OneInputOPData.InputOP.OP_KEY_KEY_6);
        keyBoardMaps.put(KeyEvent.KEYCODE_7, GSSDK.OneInputOPData.InputOP.OP_KEY_KEY_7);
        keyBoardMaps.put(KeyEvent.KEYCODE_8, GSSDK.OneInputOPData.InputOP.OP_KEY_KEY_8);
        keyBoardMaps.put(KeyEvent.KEYCODE_9, GSSDK.OneInputOPData.InputOP.OP_KEY_KEY_9);
        keyBoardMaps.put(KeyEvent.KEYCODE_0, GSSDK.OneInputOPData.InputOP.OP_KEY_KEY_0);
        keyBoardMaps.put(KeyEvent.KEYCODE_MINUS,
                GSSDK.OneInputOPData.InputOP.OP_KEY_VK_OEM_MINUS);//KEYCODE_MINUS
        keyBoardMaps.put(KeyEvent.KEYCODE_EQUALS,
                GSSDK.OneInputOPData.InputOP.OP_KEY_VK_OEM_PLUS);//, KEYCODE_EQUALS
        keyBoardMaps.put(KeyEvent.KEYCODE_DEL, GSSDK.OneInputOPData.InputOP.OP_KEY_VK_BACK);//KEYCODE_DEL
        keyBoardMaps.put(KeyEvent.KEYCODE_FORWARD_DEL,
                GSSDK.OneInputOPData.InputOP.OP_KEY_VK_DELETE);//DELETE
        keyBoardMaps.put(KeyEvent.KEYCODE_TAB, GSSDK.OneInputOPData.InputOP.OP_KEY_VK_TAB);
        keyBoardMaps.put(KeyEvent.KEYCODE_Q, GSSDK.OneInputOPData.InputOP.OP_KEY_KEY_Q);
        keyBoardMaps.put(KeyEvent.KEYCODE_W, GSSDK.OneInputOPData.InputOP.OP_KEY_KEY_W);
        keyBoardMaps.put(KeyEvent.KEYCODE_E, GSSDK.OneInputOPData.InputOP.OP_KEY_KEY_E);
        keyBoardMaps.put(KeyEvent.KEYCODE_R, GSSDK.OneInputOPData.InputOP.OP_KEY_KEY_R);
        keyBoardMaps.put(KeyEvent.KEYCODE_T, GSSDK.OneInputOPData.InputOP.OP_KEY_KEY_T);
        keyBoardMaps.put(KeyEvent.KEYCODE_Y, GSSDK.OneInputOPData.InputOP.OP_KEY_KEY_Y);
        keyBoardMaps.put(KeyEvent.KEYCODE_U, GSSDK.OneInputOPData.InputOP.OP_KEY_KEY_U);
        keyBoardMaps.put(KeyEvent.KEYCODE_I, GSSDK.OneInputOPData.InputOP.OP_KEY_KEY_I);
        keyBoardMaps.put(KeyEvent.KEYCODE_O, GSSDK.OneInputOPData.InputOP.OP_KEY_KEY_O);
        keyBoardMaps.put(KeyEvent.KEYCODE_P, GSSDK.OneInputOPData.InputOP.OP_KEY_KEY_P);
        keyBoardMaps.put(KeyEvent.KEYCODE_LEFT_BRACKET,
                GSSDK.OneInputOPData.InputOP.OP_KEY_VK_OEM_4);//keycode_[
        keyBoardMaps.put(KeyEvent.KEYCODE_RIGHT_BRACKET,
                GSSDK.OneInputOPData.InputOP.OP_KEY_VK_OEM_6);//keycode_]
        keyBoardMaps.put(KeyEvent.KEYCODE_BACKSLASH,
                GSSDK.OneInputOPData.InputOP.OP_KEY_VK_OEM_5);//keycode_backslash
        keyBoardMaps.put(KeyEvent.KEYCODE_CAPS_LOCK,
                GSSDK.OneInputOPData.InputOP.OP_KEY_VK_CAPITAL);//keycode_caps_lock
        keyBoardMaps.put(KeyEvent.KEYCODE_A, GSSDK.OneInputOPData.InputOP.OP_KEY_KEY_A);
        keyBoardMaps.put(KeyEvent.KEYCODE_S, GSSDK.OneInputOPData.InputOP.OP_KEY_KEY_S);
        keyBoardMaps.put(KeyEvent.KEYCODE_D, GSSDK.OneInputOPData.InputOP.OP_KEY_KEY_D);
        keyBoardMaps.put(KeyEvent.KEYCODE_F, GSSDK.OneInputOPData.InputOP.OP_KEY_KEY_F);
        keyBoardMaps.put(KeyEvent.KEYCODE_G, GSSDK.OneInputOPData.InputOP.OP_KEY_KEY_G);
        keyBoardMaps.put(KeyEvent.KEYCODE_H, GSSDK.OneInputOPData.InputOP.OP_KEY_KEY_H);
        keyBoardMaps.put(KeyEvent.KEYCODE_J, GSSDK.OneInputOPData.InputOP.OP_KEY_KEY_J);
        keyBoardMaps.put(KeyEvent.KEYCODE_K, GSSDK.OneInputOPData.InputOP.OP_KEY_KEY_K);
        keyBoardMaps.put(KeyEvent.KEYCODE_L, GSSDK.OneInputOPData.InputOP.OP_KEY_KEY_L);

        keyBoardMaps.put(KeyEvent.KEYCODE_SEMICOLON,
                GSSDK.OneInputOPData.InputOP.OP_KEY_VK_OEM_1);//";:"
        keyBoardMaps.put(KeyEvent.KEYCODE_APOSTROPHE,
                GSSDK.OneInputOPData.InputOP.OP_KEY_VK_OEM_7);//'"
        keyBoardMaps.put(KeyEvent.KEYCODE_ENTER,
                GSSDK.OneInputOPData.InputOP.OP_KEY_VK_RETURN);//KEYCODE_ENTER
        keyBoardMaps
                .put(KeyEvent.KEYCODE_SHIFT_LEFT, GSSDK.OneInputOPData.InputOP.OP_KEY_VK_SHIFT);
        keyBoardMaps.put(KeyEvent.KEYCODE_Z, GSSDK.OneInputOPData.InputOP.OP_KEY_KEY_Z);
        keyBoardMaps.put(KeyEvent.KEYCODE_X, GSSDK.OneInputOPData.InputOP.OP_KEY_KEY_X);
        keyBoardMaps.put(KeyEvent.KEYCODE_C, GSSDK.OneInputOPData.InputOP.OP_KEY_KEY_C);
        keyBoardMaps.put(KeyEvent.KEYCODE_V, GSSDK.OneInputOPData.InputOP.OP_KEY_KEY_V);
        keyBoardMaps.put(KeyEvent.KEYCODE_B, GSSDK.OneInputOPData.InputOP.OP_KEY_KEY_B);
        keyBoardMaps.put(KeyEvent.KEYCODE_N, GSSDK.OneInputOPData.InputOP.OP_KEY_KEY_N);
        keyBoardMaps.put(KeyEvent.KEYCODE_M, GSSDK.OneInputOPData.InputOP.OP_KEY_KEY_M);
        keyBoardMaps
                .put(KeyEvent.KEYCODE_COMMA, GSSDK.OneInputOPData.InputOP.OP_KEY_VK_OEM_COMMA);//,
        keyBoardMaps
                .put(KeyEvent.KEYCODE_PERIOD, GSSDK.OneInputOPData.InputOP.OP_KEY_VK_OEM_PERIOD);//.>
        keyBoardMaps.put(KeyEvent.KEYCODE_SLASH, GSSDK.OneInputOPData.InputOP.OP_KEY_VK_OEM_2);///

        keyBoardMaps
                .put(KeyEvent.KEYCODE_SHIFT_RIGHT, GSSDK.OneInputOPData.InputOP.OP_KEY_VK_SHIFT);
        keyBoardMaps
                .put(KeyEvent.KEYCODE_CTRL_LEFT, GSSDK.OneInputOPData.InputOP.OP_KEY_VK_CONTROL);
        keyBoardMaps
                .put(KeyEvent.KEYCODE_ALT_LEFT, GSSDK.OneInputOPData.InputOP.OP_KEY_VK_MENU);

        keyBoardMaps.put(KeyEvent.KEYCODE_SPACE, GSSDK.OneInputOPData.InputOP.OP_KEY_VK_SPACE);
        keyBoardMaps.put(KeyEvent.KEYCODE_ALT_RIGHT, GSSDK.OneInputOPData.InputOP.OP_KEY_VK_MENU);
        keyBoardMaps.put(KeyEvent.KEYCODE_DPAD_UP, GSSDK.OneInputOPData.InputOP.OP_KEY_VK_UP);
        keyBoardMaps.put(KeyEvent.KEYCODE_DPAD_DOWN, GSSDK.OneInputOPData.InputOP.OP_KEY_VK_DOWN);
        keyBoardMaps.put(KeyEvent.KEYCODE_DPAD_LEFT, GSSDK.OneInputOPData.InputOP.OP_KEY_VK_LEFT);
        keyBoardMaps.put(KeyEvent.KEYCODE_DPAD_RIGHT, GSSDK.OneInputOPData.InputOP.OP_KEY_VK_RIGHT);
        keyBoardMaps.put(KeyEvent.KEYCODE_NUMPAD_1,
                GSSDK.OneInputOPData.InputOP.OP_KEY_VK_NUMPAD1);//KEYCODE_NUMPAD_1
        keyBoardMaps.put(KeyEvent.KEYCODE_NUMPAD_2,
                GSSDK.OneInputOPData.InputOP.OP_KEY_VK_NUMPAD2);//KEYCODE_NUMPAD_2
        keyBoardMaps.put(KeyEvent.KEYCODE_NUMPAD_3,
                GSSDK.OneInputOPData.InputOP.OP_KEY_VK_NUMPAD3);//KEYCODE_NUMPAD_3
        keyBoardMaps.put(KeyEvent.KEYCODE_NUMPAD_4,
                GSSDK.OneInputOPData.InputOP.OP_KEY_VK_NUMPAD4);//KEYCODE_NUMPAD_4
        keyBoardMaps.put(KeyEvent.KEYCODE_NUMPAD_5,
                GSSDK.OneInputOPData.InputOP.OP_KEY_VK_NUMPAD5);//KEYCODE_NUMPAD_5
        keyBoardMaps.put(KeyEvent.KEYCODE_NUMPAD_6,
                GSSDK.OneInputOPData.InputOP.OP_KEY_VK_NUMPAD6);//KEYCODE_NUMPAD_6
        keyBoardMaps.put(KeyEvent.KEYCODE_NUMPAD_7,
                GSSDK.OneInputOPData.InputOP.OP_KEY_VK_NUMPAD7);//KEYCODE_NUMPAD_7
        keyBoardMaps.put(KeyEvent.KEYCODE_NUMPAD_8,
                GSSDK.OneInputOPData.InputOP.OP_KEY_VK_NUMPAD8);//KEYCODE_NUMPAD_8
        keyBoardMaps.put(KeyEvent.KEYCODE_NUMPAD_9,
                GSSDK.OneInputOPData.InputOP.OP_KEY_VK_NUMPAD9);//KEYCODE_NUMPAD_9
        keyBoardMaps.put(KeyEvent.KEYCODE_NUMPAD_0,
                GSSDK.OneInputOPData.InputOP.OP_KEY_VK_NUMPAD0);//KEYCODE_NUMPAD_0
        keyBoardMaps.put(KeyEvent.KEYCODE_NUMPAD_DOT,
                GSSDK.OneInputOPData.InputOP.OP_KEY_VK_DECIMAL);//小键盘.
        keyBoardMaps.put(KeyEvent.KEYCODE_NUMPAD_ENTER,
                GSSDK.OneInputOPData.InputOP.OP_KEY_VK_SEPARATOR);//小键盘Enter
        keyBoardMaps.put(KeyEvent.KEYCODE_NUMPAD_DIVIDE,
                GSSDK.OneInputOPData.InputOP.OP_KEY_VK_DIVIDE);//KEYCODE_NUMPAD_DIVIDE
        keyBoardMaps.put(KeyEvent.KEYCODE_NUMPAD_MULTIPLY,
                GSSDK.OneInputOPData.InputOP.OP_KEY_VK_MULTIPLY);//KEYCODE_NUMPAD_MULTIPLY
        keyBoardMaps.put(KeyEvent.KEYCODE_NUMPAD_SUBTRACT,
                GSSDK.OneInputOPData.InputOP.OP_KEY_VK_SUBTRACT);//KEYCODE_NUMPAD_SUBTRACT
        keyBoardMaps.put(KeyEvent.KEYCODE_NUMPAD_ADD,
                GSSDK.OneInputOPData.InputOP.OP_KEY_VK_ADD);//KEYCODE_NUMPAD_ADD

    }

    /**
     * 手柄按键位标志
     */
    public final static int JOY_KEY_UP = 1;
    public final static int JOY_KEY_DOWN = 2;
    public final static int JOY_KEY_LEFT = 4;
    public final static int JOY_KEY_RIGHT = 8;
    public final static int JOY_KEY_START = 16;
    public final static int JOY_KEY_SELECT = 32;
    public final static int JOY_KEY_LS = 64;
    public final static int JOY_KEY_RS = 128;
    public final static int JOY_KEY_L1 = 256;
    public final static int JOY_KEY_R1 = 512;
    /**
     * The values 1024 and 2048 lie between R1 and A and are not assigned here, so they never
     * appear in getBtnValue's result.
     */
    public final static int JOY_KEY_A = 4096;
    public final static int JOY_KEY_B = 8192;
    public final static int JOY_KEY_X = 16384;
    public final static int JOY_KEY_Y = 32768;

    private HmInputDeviceManager() {
    }

    /**
     * Updates the shared snapshot's direction, stick and trigger fields from one event and returns
     * that snapshot; the boolean from parseMotion is dropped, so after a failed parse the caller
     * gets the snapshot with its earlier values.
     */
    public static JoyStickBean parseJoyMotion(MotionEvent event) {
        joyStick.parseMotion(event);
        return joyStick;
    }

    /**
     * Updates at most one button flag; key codes outside the twelve gamepad buttons that parseKey
     * handles leave the snapshot unchanged.
     */
    public static JoyStickBean parseJoyKey(KeyEvent event) {
        joyStick.parseKey(event);
        return joyStick;
    }

    /**
     * Whether the device is a joystick
     *
     * @param event event
     * @return Whether it is a joystick
     */
    public static boolean isJoyStick(InputEvent event) {
        // An event without a device is never treated as a joystick, and returning here avoids
        // calling getMotionRange on null.
        InputDevice device = event.getDevice();
        if (device == null) {
            return false;
        }

        // Tests the event's own source bits, whereas the private overload tests every source the
        // device reports; either SOURCE_JOYSTICK or SOURCE_GAMEPAD is enough.
        boolean isJoyStickSource = (event.getSource() & InputDevice.SOURCE_JOYSTICK)
                == InputDevice.SOURCE_JOYSTICK
                || (event.getSource() & InputDevice.SOURCE_GAMEPAD) == InputDevice.SOURCE_GAMEPAD;
        // Also requires both an X and a Y axis, so a device that sends gamepad buttons but has no
        // such stick axes is rejected.
        boolean isAvailableHardware = device.getMotionRange(MotionEvent.AXIS_X) != null
                && device.getMotionRange(MotionEvent.AXIS_Y) != null;

        return isJoyStickSource && isAvailableHardware;
    }

    /**
     * update gameControllers, if not, add, else ignore
     */
    public static void initGamePadDevices(OnDeviceConnectStatusListener listener) {
        if (mGamePads == null || mHistoryGamePads == null) {
            LogUtils.e(TAG, "updateGamePadDevices failure mGamePads == null || mHistoryGamePads == null");
            CountlyUtil.recordErrorEvent("updateGamePadDevices failure mGamePads == null || mHistoryGamePads == null");
            return;
        }

        // Without a listener nothing is rescanned; the error is logged and also reported through
        // CountlyUtil.
        if (listener == null) {
            LogUtils.e(TAG, "updateGamePadDevices failure listener == null");
            CountlyUtil.recordErrorEvent("updateGamePadDevices failure listener == null");
            return;
        }

        //get current input device ids
        int[] deviceIds = InputDevice.getDeviceIds();
        //move devices to history
        mHistoryGamePads.clear();
        // The previous map is copied before mGamePads is cleared, so the history holds every
        // device and slot from the last scan.
        mHistoryGamePads.putAll(mGamePads);
        //clear gamePads
        mGamePads.clear();
        //free indices of history devices that are no longer present
        for (InputDevice inputDevice : mHistoryGamePads.keySet()) {
            // A remembered device whose id is no longer in the system's list gives back its slot
            // before any new device picks an index, so a replacement pad can reuse it. Example: PS
            // pads at 0 and 1, pad 0 unplugged, so index 0 is freed and the next new PS pad gets
            // 0.
            if (!contains(deviceIds, inputDevice.getId())) {
                LogUtils.e(TAG, "inputDevice :removeIndex" + mHistoryGamePads.get(inputDevice));
                removeIndex(inputDevice, mHistoryGamePads.get(inputDevice));
            }
        }

        int gamePadIndex = 0;
        // Walks every current device id; only devices passing the InputDevice overload of
        // isJoyStick enter the rebuilt map.
        for (int i : deviceIds) {
            InputDevice inputDevice = InputDevice.getDevice(i);
            if (isJoyStick(inputDevice)) {
                // A device not seen in the last scan takes the lowest free index of its family and
                // reserves it at once, so two new pads of one family in the same scan get 0 and
                // then 1 instead of sharing an index.
                if (!mHistoryGamePads.containsKey(inputDevice)) {
                    gamePadIndex = getNextDeviceIndex(inputDevice);
                    LogUtils.e(TAG, "inputDevice :mGamePads.put " + inputDevice.getId() + "," + gamePadIndex);
                    mGamePads.put(inputDevice, gamePadIndex);
                    addIndex(inputDevice, mGamePads.get(inputDevice));
                } else {
                    //use cache gamePadIndex
                    mGamePads.put(inputDevice, mHistoryGamePads.get(inputDevice));
                }
            }
        }

        // Disconnect callbacks fire first, for remembered devices missing from the rebuilt map,
        // each with the index it held.
        for (InputDevice key : mHistoryGamePads.keySet()) {
            if (!mGamePads.containsKey(key)) {
                listener.deviceDisconnected(key, mHistoryGamePads.get(key));
            }
        }

        // Connect callbacks then fire for devices new in this scan; a device present in both maps
        // produces no callback.
        for (InputDevice key : mGamePads.keySet()) {
            if (!mHistoryGamePads.containsKey(key)) {
                listener.deviceConnected(key, mGamePads.get(key));
            }
        }
    }

    /**
     * Releases a slot from the device's family set; the family is chosen by vendor id exactly as
     * in addIndex and getNextDeviceIndex, so a device frees the slot in the set it reserved it in.
     */
    private static void removeIndex(InputDevice inputDevice, int index) {
        if (Constants.CONFIG_GAMEPAD_PS_VENDOR_IDS.contains(getVendorId(inputDevice))) { // PS
            usedIndicesPS.remove(index);
        } else { // Xinput模式
            usedIndicesXbox.remove(index);
        }
    }

    /**
     * Marks a slot as used in the device's family set; this must follow getNextDeviceIndex, which
     * does not reserve anything itself.
     */
    private static void addIndex(InputDevice inputDevice, int index) {
        if (Constants.CONFIG_GAMEPAD_PS_VENDOR_IDS.contains(getVendorId(inputDevice))) { // PS
            usedIndicesPS.add(index);
        } else { // Xinput模式
            usedIndicesXbox.add(index);
        }
    }

    /**
     * return vendor id
     *
     * @param inputDevice event device
     * @return vendor id
     */
    public static String getVendorId(InputDevice inputDevice) {
        // A null device yields an empty string.
        if (inputDevice == null) {
            return "";
        }
        // The numeric vendor id becomes its decimal text for the lookup in
        // Constants.CONFIG_GAMEPAD_PS_VENDOR_IDS.
        return inputDevice.getVendorId() + "";
    }

    /**
     * registGamePadListener listener
     */
    public static void registGamePadListener(Context context, OnDeviceConnectStatusListener listener) {
        // A null listener aborts before anything is registered.
        if (listener == null) {
            LogUtils.e(TAG, "updateGamePadDevices failure listener == null");
            CountlyUtil.recordErrorEvent("updateGamePadDevices failure listener == null");
            return;
        }

        // Only the first call that gets here installs the hot-plug listener; while
        // inputDeviceListener is set, later calls do nothing, and callbacks keep going to the
        // listener captured by that first call.
        if (null == inputDeviceListener) {//regist input device state listener
            mInputManager = (InputManager) context.getSystemService(Context.INPUT_SERVICE);
            inputDeviceListener = new InputManager.InputDeviceListener() {
                /**
                 * Called when an input device has been added.
                 *
                 * @param deviceId The id of the input device that was added.
                 */
                @Override
                public void onInputDeviceAdded(int deviceId) {
                    // The system may no longer describe the id when the callback runs, and then
                    // there is nothing to add.
                    InputDevice device = InputDevice.getDevice(deviceId);
                    LogUtils.e(TAG, "inputDevice onInputDeviceAdded=====:" + deviceId);
                    if (device == null) {
                        LogUtils.e(TAG, "inputDevice is null=====:" + deviceId);
                        return;
                    }
                    // An id already in mGamePads, such as one initGamePadDevices has just picked
                    // up, is skipped so its slot is not assigned a second time.
                    InputDevice host = getDeviceById(deviceId);
                    if (host != null) {
                        LogUtils.e(TAG, "inputDevice is already added=====:" + deviceId);
                        return;
                    }
                    if (isJoyStick(device)) {
                        if (listener != null) {
                            LogUtils.e(TAG, "inputDevice isJoyStick:" + deviceId);
                            // Unlike the rescan path, here the callback runs before addIndex
                            // reserves the slot, so the listener sees the index while it is still
                            // absent from the used set.
                            int deviceIndex = getNextDeviceIndex(device);
                            LogUtils.e(TAG, "inputDevice getNextDeviceIndex:" + deviceIndex);
                            mGamePads.put(device, deviceIndex);
                            listener.deviceConnected(device, deviceIndex);
                            addIndex(device, deviceIndex);
                        }
                    }
                }

                /**
                 * Called when an input device has been removed.
                 *
                 * @param deviceId The id of the input device that was removed.
                 */
                @Override
                public void onInputDeviceRemoved(int deviceId) {
                    // The device is looked up in mGamePads rather than through
                    // InputDevice.getDevice, because after removal the system may no longer
                    // describe the id; untracked ids return early.
                    LogUtils.e(TAG, "inputDevice1 isJoyStick:" + deviceId);
                    InputDevice device = getDeviceById(deviceId);
                    if (device == null) {
                        LogUtils.e(TAG, "inputDevice is null" + deviceId);
                        return;
                    }
                    if (isJoyStick(device)) {
                        if (listener != null) {
                            // The slot is freed and reported using the index still stored in
                            // mGamePads, and the entry is removed only after the callback, so the
                            // listener receives the slot the device held.
                            removeIndex(device, mGamePads.get(device));
                            LogUtils.e(TAG, "inputDevice remove index=" + mGamePads.get(device));
                            listener.deviceDisconnected(device, mGamePads.get(device));
                            mGamePads.remove(device);
                        }
                    }
                }

                /**
                 * Called when the characteristics of an input device have changed.
                 *
                 * @param deviceId The id of the input device that changed.
                 */
                @Override
                public void onInputDeviceChanged(int deviceId) {
                }
            };
            if (mInputManager != null) {
                mInputManager.registerInputDeviceListener(inputDeviceListener, null);
            }
        }
    }

    /**
     * Linear search by numeric id over the current controllers; returns null when no tracked
     * device has that id.
     */
    private static InputDevice getDeviceById(int deviceId) {
        for (InputDevice device : mGamePads.keySet()) {
            if (deviceId == device.getId()) {
                return device;
            }
        }
        return null;
    }

    /**
     * Returns the smallest non-negative index missing from the device family's used set. Example:
     * a non-PS set of {0, 1, 3} gives 2, and an empty set gives 0. The index is not reserved here.
     */
    private static int getNextDeviceIndex(InputDevice inputDevice) {
        int index = 0;
        if (Constants.CONFIG_GAMEPAD_PS_VENDOR_IDS.contains(getVendorId(inputDevice))) { //PS 模式
            while (usedIndicesPS.contains(index)) {
                index++;
            }
        } else { //Xinput 模式
            while (usedIndicesXbox.contains(index)) {
                index++;
            }
        }
        return index;
    }

    /**
     * judge device is game pad
     *
     * @param device device
     * @return is gamePad return true,otherwise false
     */
    private static boolean isJoyStick(InputDevice device) {
        // Takes the sources from the device itself rather than from an event, and expects a
        // non-null device.
        boolean isJoyStickSource =
                (device.getSources() & InputDevice.SOURCE_JOYSTICK) == InputDevice.SOURCE_JOYSTICK
                        || (device.getSources() & InputDevice.SOURCE_GAMEPAD) == InputDevice.SOURCE_GAMEPAD;
        boolean isAvailableHardware = device.getMotionRange(MotionEvent.AXIS_X) != null
                        && device.getMotionRange(MotionEvent.AXIS_Y) != null;

        return isJoyStickSource && isAvailableHardware;
    }

    /**
     * judge is contain device
     *
     * @param intArray intArray
     * @param val      device id
     * @return is contain true returned,otherwise false
     */
    public static boolean contains(final int[] intArray, final int val) {
        // A null array contains nothing.
        if (intArray == null) {
            return false;
        }

        // Linear scan, used to check whether a remembered device id is still among
        // InputDevice.getDeviceIds().
        for (final int i : intArray) {
            if (i == val) {
                return true;
            }
        }
        return false;
    }

    /**
     * device callback
     */
    public interface OnDeviceConnectStatusListener {
        /**
         * Connect device callback.
         * @param inputDevice the device which is connected.
         * @param deviceIndex device number.
         */
        void deviceConnected(InputDevice inputDevice, int deviceIndex);

        /**
         * Disconnect device callback.
         * @param inputDevice the device which is disconnected.
         * @param deviceIndex device number.
         */
        void deviceDisconnected(InputDevice inputDevice, int deviceIndex);
    }

    /**
     * get device index
     *
     * @param event input event
     * @return The index of the device that triggered the event.
     */
    public static int getIndexByEvent(InputEvent event) {
        // A result of -1 means there is no event or device, or the device is not registered as a
        // controller.
        if (event == null || event.getDevice() == null) {
            LogUtils.e(TAG, "event == null || event.getDevice() == null");
            return -1;
        }
        int index = -1;
        InputDevice device = event.getDevice();
        // Gives the slot stored for this device; for example, the second PS pad registered gives
        // 1.
        Integer deviceIndex = mGamePads.get(device);
        if (deviceIndex != null) {
            index = deviceIndex;
        }
        return index;
    }

    /**
     * Determines if the input event originates from a mouse device.
     */
    public static boolean isMouseInput(InputEvent event) {
        LogUtils.d(TAG, "isMouseInput ");
        // Below API level 26 the result is false for every event, since only that branch can set
        // it.
        boolean isMouse = false;
        if (event != null) {
            //Android 8.0 及以上
            if (Build.VERSION.SDK_INT >= 26) {
                int source = event.getSource();
                // 鼠标可以是InputDevice.SOURCE_MOUSE或InputDevice.SOURCE_MOUSE_RELATIVE
                if ((source & InputDevice.SOURCE_MOUSE) == InputDevice.SOURCE_MOUSE
                        || (source & InputDevice.SOURCE_MOUSE_RELATIVE) == InputDevice.SOURCE_MOUSE_RELATIVE) {
                    isMouse = true;
                }
            }
        }
        LogUtils.d(TAG, "isMouseInput isMouse:" + isMouse);
        return isMouse;
    }

    /**
     * Determines if the event is mouse left event.
     */
    public static boolean isMouseLeftKeyEvent(MotionEvent event) {
        LogUtils.d(TAG, "isMouseEvent event" + event);
        boolean result = false;
        // Events that are not mouse input return false.
        boolean isMouse = isMouseInput(event);
        LogUtils.d(TAG, "isMouseEvent isMouseInput:" + isMouse);
        if (isMouse) {
            result = isMouse;
            LogUtils.d(TAG, "isMouseEvent is mouse result:" + isMouse);
            // Below API 23 any mouse event counts as a left-button event, because result keeps the
            // true it took from isMouse.
            if (Build.VERSION.SDK_INT >= 23) {
                //针对版本6.0以上
                int action = event.getAction();
                int actionButton = event.getActionButton();
                int actionButtonState = event.getButtonState();
                LogUtils.d(TAG, "isMouseEvent action:" + action
                        + ",actionButton:" + actionButton
                        + ",actionButtonState:" + actionButtonState);
                // Only the button that changed in this action decides: getActionButton equals 1
                // (MotionEvent.BUTTON_PRIMARY) for a primary-button press or release, while action
                // and button state are only logged. For a plain move the action button is 0, so
                // the result is false.
                result = actionButton == 1;
            }
        }
        LogUtils.d(TAG, "isMouseEvent is left mouse result:" + result);
        return result;
    }

    /**
     * Returns null for key codes without an entry in keyBoardMaps, so callers must handle keys
     * that have no protocol mapping.
     */
    public static GSSDK.OneInputOPData.InputOP getRealInputOp(int keyCode) {
        return keyBoardMaps.get(keyCode);
    }

    /**
     * Mutable snapshot of gamepad state: digital buttons and d-pad as booleans, sticks as floats
     * in -1..1 after reviseMotion. parseKey and parseMotion update only the fields an event
     * carries, so other fields keep their last values between events.
     */
    public static class JoyStickBean {
        //device id
        public int id;
        //keys
        boolean A;
        boolean B;
        boolean X;
        boolean Y;

        boolean LS;
        boolean RS;
        boolean L1;
        boolean R1;
        /**
         * L2 and R2 can be set both by parseKey (button events) and by parseMotion (trigger axes),
         * and whichever ran last wins.
         */
        public boolean L2;
        public boolean R2;

        boolean START;
        boolean SELECT;

        boolean UP;
        boolean DOWN;
        boolean LEFT;
        boolean RIGHT;

        //sticks
        public float L_X;
        /**
         * Y values are stored negated, so a stick pushed up, which Android reports as negative Y,
         * reads as positive here.
         */
        public float L_Y;
        public float R_X;
        public float R_Y;

        /**
         * Handles twelve gamepad button codes; a button is held only while the last event for it
         * was ACTION_DOWN, and any other action clears it. Returns false for every other key code,
         * including d-pad keys, which come only from the hat axes in parseMotion.
         */
        boolean parseKey(KeyEvent event) {
            boolean isMatch = true;

            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_BUTTON_A:
                    A = event.getAction() == KeyEvent.ACTION_DOWN;
                    break;
                case KeyEvent.KEYCODE_BUTTON_B:
                    B = event.getAction() == KeyEvent.ACTION_DOWN;
                    break;
                case KeyEvent.KEYCODE_BUTTON_X:
                    X = event.getAction() == KeyEvent.ACTION_DOWN;
                    break;
                case KeyEvent.KEYCODE_BUTTON_Y:
                    Y = event.getAction() == KeyEvent.ACTION_DOWN;
                    break;
                case KeyEvent.KEYCODE_BUTTON_L1:
                    L1 = event.getAction() == KeyEvent.ACTION_DOWN;
                    break;
                case KeyEvent.KEYCODE_BUTTON_R1:
                    R1 = event.getAction() == KeyEvent.ACTION_DOWN;
                    break;
                case KeyEvent.KEYCODE_BUTTON_THUMBL:
                    LS = event.getAction() == KeyEvent.ACTION_DOWN;
                    break;
                case KeyEvent.KEYCODE_BUTTON_THUMBR:
                    RS = event.getAction() == KeyEvent.ACTION_DOWN;
                    break;
                case KeyEvent.KEYCODE_BUTTON_START:
                    START = event.getAction() == KeyEvent.ACTION_DOWN;
                    break;
                case KeyEvent.KEYCODE_BUTTON_SELECT:
                    SELECT = event.getAction() == KeyEvent.ACTION_DOWN;
                    break;
                case KeyEvent.KEYCODE_BUTTON_L2:
                    L2 = event.getAction() == KeyEvent.ACTION_DOWN;
                    break;
                case KeyEvent.KEYCODE_BUTTON_R2:
                    R2 = event.getAction() == KeyEvent.ACTION_DOWN;
                    break;
                default:
                    isMatch = false;
                    break;
            }

            return isMatch;
        }

        /**
         * Reads four axis groups from the event's device: hat (d-pad), left stick X/Y, right stick
         * Z/RZ, and triggers. A group is applied only when the device reports ranges for both of
         * its axes, and the result is true if at least one group was applied. Any exception, such
         * as one from an event without a device, is caught, logged with id and reported as false.
         */
        boolean parseMotion(MotionEvent event) {
            boolean isMatch = false;
            try {
                InputDevice inputDevice = event.getDevice();

                InputDevice.MotionRange xMotionRange = inputDevice.getMotionRange(MotionEvent.AXIS_HAT_X);
                InputDevice.MotionRange yMotionRange = inputDevice.getMotionRange(MotionEvent.AXIS_HAT_Y);
                InputDevice.MotionRange lxMotionRange = inputDevice.getMotionRange(MotionEvent.AXIS_X);
                InputDevice.MotionRange lyMotionRange = inputDevice.getMotionRange(MotionEvent.AXIS_Y);
                InputDevice.MotionRange rxMotionRange = inputDevice.getMotionRange(MotionEvent.AXIS_Z);
                InputDevice.MotionRange ryMotionRange = inputDevice.getMotionRange(MotionEvent.AXIS_RZ);

                InputDevice.MotionRange dlMotionRange = null;
                InputDevice.MotionRange drMotionRange = null;

                // LTRIGGER/RTRIGGER are used when the device has LTRIGGER, otherwise BRAKE/GAS;
                // only the left axis of each pair is checked here, and the right one is checked
                // before use.
                if (inputDevice.getMotionRange(MotionEvent.AXIS_LTRIGGER) != null) {
                    dlMotionRange = inputDevice.getMotionRange(MotionEvent.AXIS_LTRIGGER);
                    drMotionRange = inputDevice.getMotionRange(MotionEvent.AXIS_RTRIGGER);
                } else if (inputDevice.getMotionRange(MotionEvent.AXIS_BRAKE) != null) {
                    dlMotionRange = inputDevice.getMotionRange(MotionEvent.AXIS_BRAKE);
                    drMotionRange = inputDevice.getMotionRange(MotionEvent.AXIS_GAS);
                }

                // Hat values are passed to calcDirection in (y, x) order.
                if (yMotionRange != null && xMotionRange != null) {
                    float yValue = event.getAxisValue(yMotionRange.getAxis());
                    float xValue = event.getAxisValue(xMotionRange.getAxis());
                    calcDirection(yValue, xValue);
                    isMatch = true;
                }

                if (lxMotionRange != null && lyMotionRange != null) {
                    L_X = reviseMotion(event.getAxisValue(lxMotionRange.getAxis()),
                                    lxMotionRange.getFlat());
                    // Raw Y is negated after revision: a raw 0.9 becomes 1.0 and is stored as
                    // -1.0.
                    L_Y = -reviseMotion(event.getAxisValue(lyMotionRange.getAxis()),
                                    lyMotionRange.getFlat());
                    isMatch = true;
                }

                if (rxMotionRange != null && ryMotionRange != null) {
                    R_X = reviseMotion(event.getAxisValue(rxMotionRange.getAxis()),
                                    rxMotionRange.getFlat());
                    R_Y = -reviseMotion(event.getAxisValue(ryMotionRange.getAxis()),
                                    ryMotionRange.getFlat());
                    isMatch = true;
                }

                if (dlMotionRange != null && drMotionRange != null) {
                    float value = reviseMotion(event.getAxisValue(dlMotionRange.getAxis()),
                                    dlMotionRange.getFlat());
                    // A trigger counts as pressed only when reviseMotion snapped it to exactly
                    // 1.0, meaning a raw value of at least 0.8; a raw 0.7 leaves L2 false.
                    L2 = (value == 1.0f);
                    value = reviseMotion(event.getAxisValue(drMotionRange.getAxis()),
                                    drMotionRange.getFlat());
                    R2 = (value == 1.0f);
                    isMatch = true;
                }

            } catch (Exception e) {
                isMatch = false;
                LogUtils.e(TAG, "parseMotion error:" + e.getMessage() + ";" + id);
            }
            return isMatch;
        }

        /**
         * Adds the JOY_KEY_* flag of each held button, and since every flag is a distinct power of
         * two the sum equals a bitwise OR. Example: A and START held give 4096 + 16 = 4112. L2 and
         * R2 are not part of this value.
         */
        public int getBtnValue() {
            int buttonValue = 0;
            if (A) {
                buttonValue += JOY_KEY_A;
            }
            if (B) {
                buttonValue += JOY_KEY_B;
            }
            if (X) {
                buttonValue += JOY_KEY_X;
            }
            if (Y) {
                buttonValue += JOY_KEY_Y;
            }

            if (L1) {
                buttonValue += JOY_KEY_L1;
            }
            if (R1) {
                buttonValue += JOY_KEY_R1;
            }
            if (LS) {
                buttonValue += JOY_KEY_LS;
            }
            if (RS) {
                buttonValue += JOY_KEY_RS;
            }

            if (START) {
                buttonValue += JOY_KEY_START;
            }
            if (SELECT) {
                buttonValue += JOY_KEY_SELECT;
            }

            if (UP) {
                buttonValue += JOY_KEY_UP;
            }

            if (DOWN) {
                buttonValue += JOY_KEY_DOWN;
            }
            if (LEFT) {
                buttonValue += JOY_KEY_LEFT;
            }
            if (RIGHT) {
                buttonValue += JOY_KEY_RIGHT;
            }
            return buttonValue;
        }

        /**
         * Turns hat values into at most one d-pad direction; all four flags are cleared first, so
         * releasing the hat or moving it to another direction drops the old one.
         */
        private void calcDirection(float y, float x) {
            UP = DOWN = LEFT = RIGHT = false;
            if (x == 0 && y == 0) {
                //clear value
            } else if (x == 0) {
                // Negative y means up and positive means down; for example, x = 0 and y = -1 sets
                // only UP.
                if (y < 0) {
                    UP = true;
                } else {
                    DOWN = true;
                }
            } else if (y == 0) {
                if (x < 0) {
                    LEFT = true;
                } else {
                    RIGHT = true;
                }
            } else {
                // Diagonal hat values (both non-zero) leave all four directions false and are only
                // logged.
                LogUtils.e(TAG, "error value = " + x + ";" + y + ";id=" + id);
            }
        }

        // Snaps small values to 0 and values near the ends to -1/1; the flat value is not used
        private float reviseMotion(float value, float flat) {
            // Dead zone: a magnitude below 0.01 becomes 0, so 0.005 gives 0.
            if (Math.abs(value) < 0.01) {
                return 0.0f;
            }
            // At or beyond ±0.8 the value is pinned to the end, so -0.85 gives -1.0; values in
            // between pass unchanged, so 0.5 stays 0.5.
            if (value <= -0.8f) {
                return -1.0f;
            }
            return value >= 0.8f ? 1.0f : value;
        }

        @Override
        public String toString() {
            return "JoyStickBean{" + "id=" + id + ", A=" + A + ", B=" + B + ", X=" + X + ", Y=" + Y + ", LS=" + LS
                    + ", RS=" + RS + ", L1=" + L1 + ", R1=" + R1 + ", L2=" + L2 + ", R2=" + R2 + ", START=" + START
                    + ", SELECT=" + SELECT + ", UP=" + UP + ", DOWN=" + DOWN + ", LEFT=" + LEFT + ", RIGHT=" + RIGHT
                    + ", L_X=" + L_X + ", L_Y=" + L_Y + ", R_X=" + R_X + ", R_Y=" + R_Y + '}';
        }
    }

    /**
     * Resets the controller registry, frees all slot indices and unregisters the hot-plug
     * listener, so indices start again from 0 afterwards. The shared JoyStickBean and the keyboard
     * map are left as they are.
     */
    public static void clearGamePadsStatus() {
        if (null != mGamePads) {
            mGamePads.clear();
        }
        if (null != mHistoryGamePads) {
            mHistoryGamePads.clear();
        }
        if (null != usedIndicesPS) {
            usedIndicesPS.clear();
        }
        if (null != usedIndicesXbox) {
            usedIndicesXbox.clear();
        }
        // Unregistering and nulling inputDeviceListener both need mInputManager; once the listener
        // is null, registGamePadListener can register again.
        if (mInputManager != null && inputDeviceListener != null) {
            mInputManager.unregisterInputDeviceListener(inputDeviceListener);
            inputDeviceListener = null;
        }
    }
}
