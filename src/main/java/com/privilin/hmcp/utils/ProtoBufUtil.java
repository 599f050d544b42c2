/*
 * Encodes each input event into protobuf bytes. Every builder except getIMStatusData fills one
 * OneInputOPData and passes it to wrap, which puts it alone in an InputOPData. Only the fields
 * given as arguments are set, and the rest stay at protobuf defaults. getIMStatusData serializes
 * an IMStatus on its own, not an InputOPData.
 */
package com.privilin.hmcp.utils;

import com.privilin.hmcp.proto.GSSDK;

import java.util.List;

/**
 * Builds the bytes of the GSSDK input messages sent on the input channel. Every input goes out
 * as an InputOPData holding one OneInputOPData.
 */
public class ProtoBufUtil {

    /**
     * toByteArray gives the wire bytes, and the opdata list always has exactly one entry.
     */
    private static byte[] wrap(GSSDK.OneInputOPData one) {
        return GSSDK.InputOPData.newBuilder().addOpdata(one).build().toByteArray();
    }

    /**
     * A touch operation (point, move or cancel) with the pointers of this event.
     */
    public static byte[] getTouchData(List<GSSDK.OneInputOPData.PointerProperties> pointers, GSSDK.OneInputOPData.InputOP inputOP, int count) {
        // count is written as passed; nothing here derives it from pointers.size().
        return wrap(GSSDK.OneInputOPData.newBuilder()
                .setInputOp(inputOP)
                .addAllPointers(pointers)
                .setPointerCount(count)
                .build());
    }

    /**
     * A wheel step; a positive offset scrolls up.
     */
    public static byte[] getMouseWheelData(int offset) {
        // The offset goes in the value field, and no position or state is set.
        return wrap(GSSDK.OneInputOPData.newBuilder()
                .setInputOp(GSSDK.OneInputOPData.InputOP.OP_MOUSE_WHEEL)
                .setValue(offset)
                .build());
    }

    /**
     * A key of the keyboard pressed or released.
     */
    public static byte[] getKeyboardData(GSSDK.OneInputOPData.InputOP inputOP, GSSDK.OneInputOPData.InputState state) {
        // Only the operation and state are set, so inputOP alone identifies the key; one press and
        // release is two calls with the same inputOP.
        return wrap(GSSDK.OneInputOPData.newBuilder()
                .setInputOp(inputOP)
                .setInputState(state)
                .build());
    }

    /**
     * A mouse movement or button: x, y are the absolute position or the relative offset (mode),
     * cursorX, cursorY where the cursor is drawn.
     */
    public static byte[] getMouseData(int x, int y, int cursorX, int cursorY, GSSDK.OneInputOPData.PositionMode mode,
                                      GSSDK.OneInputOPData.InputOP inputOP, GSSDK.OneInputOPData.InputState state) {
        // Both the position pair and the cursor pair are sent every time, whatever mode says.
        return wrap(GSSDK.OneInputOPData.newBuilder()
                .setInputOp(inputOP)
                .setInputState(state)
                .setPositionMode(mode)
                .setX(x)
                .setY(y)
                .setCursorX(cursorX)
                .setCursorY(cursorY)
                .build());
    }

    /**
     * The whole state of gamepad padIndex: buttons is the XInput bitmask (UP 1 ... Y 32768), the
     * triggers run 0..255, the thumb axes -32768..32767 with up positive.
     */
    public static byte[] getGamepadData(int padIndex, int buttons, int leftTrigger, int rightTrigger,
                                        int thumbLX, int thumbLY, int thumbRX, int thumbRY) {
        // Each message carries the whole pad state, so releasing a button means sending the mask
        // without it; UP plus Y is 1 | 32768 = 32769.
        return wrap(GSSDK.OneInputOPData.newBuilder()
                .setInputOp(GSSDK.OneInputOPData.InputOP.OP_XINPUT_STATE)
                .setPadIndex(padIndex)
                .setButtons(buttons)
                .setLeftTrigger(leftTrigger)
                .setRightTrigger(rightTrigger)
                .setThumbLX(thumbLX)
                .setThumbLY(thumbLY)
                .setThumbRX(thumbRX)
                .setThumbRY(thumbRY)
                .build());
    }

    /**
     * The state of the input method on the client (shown or hidden).
     */
    public static byte[] getIMStatusData(GSSDK.StatusType statusType) {
        // This message is not wrapped, so its bytes decode as IMStatus rather than InputOPData.
        return GSSDK.IMStatus.newBuilder().setStatus(statusType).build().toByteArray();
    }
}
