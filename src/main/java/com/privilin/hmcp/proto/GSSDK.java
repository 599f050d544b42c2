/*
 * Encodes and decodes the input messages exchanged with the game server, using protobuf's
 * CodedOutputStream and CodedInputStream directly. Every message stores its fields as raw ints and
 * serialises through Message.toByteArray, which calls the message's writeTo, and writeTo uses
 * writeInt so that zero fields are left out. Parsing loops over tags, keys on the field number,
 * and passes unknown fields to skipField. Enum getters map the stored int back through forNumber,
 * so a number the enum lacks is kept as an int but its getter returns null. Nested messages, which
 * are pointers inside an operation and operations inside InputOPData, are written as
 * length-prefixed byte arrays and read back under pushLimit. Constructors are private, so messages
 * come only from a Builder or from parsing.
 */
package com.privilin.hmcp.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Internal;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Input protocol between the SDK and the game server, written by hand in the shape protoc gives
 * (newBuilder, Builder, build, forNumber, toByteArray, parseFrom) and encoded with protobuf's coded
 * streams, so it stays wire compatible with this schema (proto3, package GSSDK):
 * <pre>
 * enum StatusType { STATUS_SHOW = 0; STATUS_HIDE = 1; }
 * message IMStatus { StatusType status = 1; }
 * message GameCursor {
 *   enum CursorStyle { CURSOR_NONE = 0; CURSOR_ARROW = 1; CURSOR_IBEAM = 2; CURSOR_HAND = 3; CURSOR_WAIT = 4; CURSOR_CROSS = 5; }
 *   CursorStyle style = 1; int32 x = 2; int32 y = 3;
 * }
 * message OneInputOPData {
 *   enum InputOP { ... }      // key ops carry the Windows virtual-key code; mouse 512..516, touch 768..770, gamepad 1024
 *   enum InputState { OP_STATE_DEFAULT = 0; OP_STATE_DOWN = 1; OP_STATE_UP = 2; }
 *   enum PositionMode { ABSOLUTE_MODE = 0; RELATIVE_MODE = 1; }
 *   message PointerProperties {
 *     enum TouchDevice { TOOL_TYPE_UNKNOWN = 0; TOOL_TYPE_FINGER = 1; TOOL_TYPE_STYLUS = 2; }
 *     int32 id = 1; TouchDevice type = 2; int32 xPos = 3; int32 yPos = 4;
 *   }
 *   InputOP inputOp = 1; InputState inputState = 2; PositionMode positionMode = 3;
 *   int32 x = 4; int32 y = 5; int32 cursorX = 6; int32 cursorY = 7;
 *   int32 value = 8;                                  // wheel offset
 *   repeated PointerProperties pointers = 9; int32 pointerCount = 10;
 *   int32 buttons = 11; int32 leftTrigger = 12; int32 rightTrigger = 13;   // OP_XINPUT_STATE
 *   int32 thumbLX = 14; int32 thumbLY = 15; int32 thumbRX = 16; int32 thumbRY = 17; int32 padIndex = 18;
 * }
 * message InputOPData { repeated OneInputOPData opdata = 1; }
 * </pre>
 */
public final class GSSDK {

    /**
     * Only a namespace for the nested message and enum types; it is never instantiated.
     */
    private GSSDK() {
    }

    /**
     * Common part of the messages: serialisation into bytes.
     */
    abstract static class Message {
        /**
         * Writes this message's fields to out with no length prefix of its own; a nested writer
         * adds the tag and length by wrapping toByteArray in writeByteArray.
         */
        abstract void writeTo(CodedOutputStream out) throws IOException;

        /**
         * Serialises again on every call into a fresh buffer, so the bytes reflect the field
         * values at call time.
         */
        public byte[] toByteArray() {
            try {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                CodedOutputStream out = CodedOutputStream.newInstance(bytes);
                writeTo(out);
                // CodedOutputStream buffers internally, so without this flush the trailing bytes
                // would be missing from the buffer; for a small message that can be all of them.
                out.flush();
                return bytes.toByteArray();
            } catch (IOException e) {
                // Writing into an in-memory buffer, so the checked IOException is rethrown
                // unchecked and callers of toByteArray need no catch.
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * Linear scan over an enum's values() that returns the first constant whose wire number
     * matches, or null when none does; every forNumber delegates here.
     */
    private static <E extends Internal.EnumLite> E find(E[] values, int number) {
        for (E e : values) {
            if (e.getNumber() == number) return e;
        }
        return null;
    }

    private static void writeInt(CodedOutputStream out, int field, int value) throws IOException {
        // proto3: fields holding their default value are not written
        if (value != 0) {
            // writeInt32 sign-extends negatives to a ten-byte varint, so x = -5 costs eleven bytes
            // including the tag, while 300 costs three (tag plus two varint bytes) and 100 costs
            // two.
            out.writeInt32(field, value);
        }
    }

    /**
     * The constructor arguments are the wire numbers; getNumber returns them and forNumber maps
     * them back.
     */
    public enum StatusType implements Internal.EnumLite {
        STATUS_SHOW(0),
        STATUS_HIDE(1);

        private final int value;

        StatusType(int value) {
            this.value = value;
        }

        @Override
        public int getNumber() {
            return value;
        }

        /**
         * Returns null for numbers not listed, for example forNumber(7).
         */
        public static StatusType forNumber(int value) {
            return find(values(), value);
        }
    }

    /**
     * State of the input method (soft keyboard) on the client.
     */
    public static final class IMStatus extends Message {
        /**
         * Raw wire number of the status; 0 is STATUS_SHOW, so a message carrying STATUS_SHOW
         * serialises to zero bytes.
         */
        private int status;

        private IMStatus() {
        }

        /**
         * Null when a parsed number matches no StatusType constant.
         */
        public StatusType getStatus() {
            return StatusType.forNumber(status);
        }

        @Override
        void writeTo(CodedOutputStream out) throws IOException {
            writeInt(out, 1, status);
        }

        /**
         * An empty array yields a message whose status is STATUS_SHOW, because status stays 0.
         */
        public static IMStatus parseFrom(byte[] data) throws IOException {
            IMStatus msg = new IMStatus();
            CodedInputStream in = CodedInputStream.newInstance(data);
            int tag;
            // readTag returns 0 at the end of the data, which ends the loop.
            while ((tag = in.readTag()) != 0) {
                // Only tag 8, which is field 1 with the varint wire type, is read; field 1 sent
                // with any other wire type falls to skipField like an unknown field.
                if (tag == (1 << 3)) msg.status = in.readEnum();
                else if (!in.skipField(tag)) break;
            }
            return msg;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            /**
             * The builder fills this one instance, and build returns that same object on every
             * call.
             */
            private final IMStatus msg = new IMStatus();

            public Builder setStatus(StatusType status) {
                // A null status throws NullPointerException here, because getNumber is called on
                // it.
                msg.status = status.getNumber();
                return this;
            }

            public IMStatus build() {
                return msg;
            }
        }
    }

    /**
     * Cursor shape and position as the game shows it.
     */
    public static final class GameCursor extends Message {

        public enum CursorStyle implements Internal.EnumLite {
            CURSOR_NONE(0),
            CURSOR_ARROW(1),
            CURSOR_IBEAM(2),
            CURSOR_HAND(3),
            CURSOR_WAIT(4),
            CURSOR_CROSS(5);

            private final int value;

            CursorStyle(int value) {
                this.value = value;
            }

            @Override
            public int getNumber() {
                return value;
            }

            public static CursorStyle forNumber(int value) {
                return find(values(), value);
            }
        }

        /**
         * Raw wire values; style is a CursorStyle number and stays an int so unknown styles
         * survive parsing.
         */
        private int style;
        private int x;
        private int y;

        private GameCursor() {
        }

        /**
         * Null when the stored number matches no CursorStyle constant, for example after parsing a
         * style of 9.
         */
        public CursorStyle getStyle() {
            return CursorStyle.forNumber(style);
        }

        public int getX() {
            return x;
        }

        public int getY() {
            return y;
        }

        @Override
        void writeTo(CodedOutputStream out) throws IOException {
            // Zero fields are skipped, so CURSOR_NONE at 0,0 encodes to no bytes, and CURSOR_HAND
            // at x 0, y 10 encodes only fields 1 and 3.
            writeInt(out, 1, style);
            writeInt(out, 2, x);
            writeInt(out, 3, y);
        }

        public static GameCursor parseFrom(byte[] data) throws IOException {
            GameCursor msg = new GameCursor();
            CodedInputStream in = CodedInputStream.newInstance(data);
            int tag;
            while ((tag = in.readTag()) != 0) {
                // The unsigned shift drops the three wire-type bits to leave the field number, for
                // example tag 24 becomes field 3; the wire type is not checked, and each case
                // reads a varint.
                switch (tag >>> 3) {
                    case 1: msg.style = in.readEnum(); break;
                    case 2: msg.x = in.readInt32(); break;
                    case 3: msg.y = in.readInt32(); break;
                    default:
                        // skipField returns false on an end-group tag; returning at once is enough
                        // here because nothing needs finishing after the loop.
                        if (!in.skipField(tag)) return msg;
                }
            }
            return msg;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private final GameCursor msg = new GameCursor();

            public Builder setStyle(CursorStyle style) {
                msg.style = style.getNumber();
                return this;
            }

            public Builder setX(int x) {
                msg.x = x;
                return this;
            }

            public Builder setY(int y) {
                msg.y = y;
                return this;
            }

            public GameCursor build() {
                return msg;
            }
        }
    }

    /**
     * One input operation: a key, a mouse button or movement, a wheel step, a touch with its
     * pointers, or a gamepad state.
     */
    public static final class OneInputOPData extends Message {

        /**
         * Key ops are numbered with their Windows virtual-key code (OP_KEY_KEY_A = 'A' = 65), so the
         * virtual keyboards can look them up with forNumber(vk). Mouse ops take the codes the add
         * dialog gives mouse keys (left 512, middle 513, right 514, wheel 515); movement, touch and
         * gamepad ops follow, all above the VK range.
         */
        public enum InputOP implements Internal.EnumLite {
            /**
             * Number 0 is the proto3 default, so an operation built without setInputOp writes no
             * field 1 and parses back as OP_INVALID.
             */
            OP_INVALID(0),
            OP_KEY_VK_BACK(8),
            OP_KEY_VK_TAB(9),
            OP_KEY_VK_RETURN(13),
            OP_KEY_VK_SHIFT(16),
            OP_KEY_VK_CONTROL(17),
            OP_KEY_VK_MENU(18),
            OP_KEY_VK_CAPITAL(20),
            OP_KEY_VK_ESCAPE(27),
            OP_KEY_VK_SPACE(32),
            OP_KEY_VK_PRIOR(33),
            OP_KEY_VK_NEXT(34),
            OP_KEY_VK_END(35),
            OP_KEY_VK_HOME(36),
            OP_KEY_VK_LEFT(37),
            OP_KEY_VK_UP(38),
            OP_KEY_VK_RIGHT(39),
            OP_KEY_VK_DOWN(40),
            OP_KEY_VK_INSERT(45),
            OP_KEY_VK_DELETE(46),
            OP_KEY_KEY_0(48),
            OP_KEY_KEY_1(49),
            OP_KEY_KEY_2(50),
            OP_KEY_KEY_3(51),
            OP_KEY_KEY_4(52),
            OP_KEY_KEY_5(53),
            OP_KEY_KEY_6(54),
            OP_KEY_KEY_7(55),
            OP_KEY_KEY_8(56),
            OP_KEY_KEY_9(57),
            OP_KEY_KEY_A(65),
            OP_KEY_KEY_B(66),
            OP_KEY_KEY_C(67),
            OP_KEY_KEY_D(68),
            OP_KEY_KEY_E(69),
            OP_KEY_KEY_F(70),
            OP_KEY_KEY_G(71),
            OP_KEY_KEY_H(72),
            OP_KEY_KEY_I(73),
            OP_KEY_KEY_J(74),
            OP_KEY_KEY_K(75),
            OP_KEY_KEY_L(76),
            OP_KEY_KEY_M(77),
            OP_KEY_KEY_N(78),
            OP_KEY_KEY_O(79),
            OP_KEY_KEY_P(80),
            OP_KEY_KEY_Q(81),
            OP_KEY_KEY_R(82),
            OP_KEY_KEY_S(83),
            OP_KEY_KEY_T(84),
            OP_KEY_KEY_U(85),
            OP_KEY_KEY_V(86),
            OP_KEY_KEY_W(87),
            OP_KEY_KEY_X(88),
            OP_KEY_KEY_Y(89),
            OP_KEY_KEY_Z(90),
            OP_KEY_VK_NUMPAD0(96),
            OP_KEY_VK_NUMPAD1(97),
            OP_KEY_VK_NUMPAD2(98),
            OP_KEY_VK_NUMPAD3(99),
            OP_KEY_VK_NUMPAD4(100),
            OP_KEY_VK_NUMPAD5(101),
            OP_KEY_VK_NUMPAD6(102),
            OP_KEY_VK_NUMPAD7(103),
            OP_KEY_VK_NUMPAD8(104),
            OP_KEY_VK_NUMPAD9(105),
            OP_KEY_VK_MULTIPLY(106),
            OP_KEY_VK_ADD(107),
            OP_KEY_VK_SEPARATOR(108),
            OP_KEY_VK_SUBTRACT(109),
            OP_KEY_VK_DECIMAL(110),
            OP_KEY_VK_DIVIDE(111),
            OP_KEY_VK_F1(112),
            OP_KEY_VK_F2(113),
            OP_KEY_VK_F3(114),
            OP_KEY_VK_F4(115),
            OP_KEY_VK_F5(116),
            OP_KEY_VK_F6(117),
            OP_KEY_VK_F7(118),
            OP_KEY_VK_F8(119),
            OP_KEY_VK_F9(120),
            OP_KEY_VK_F10(121),
            OP_KEY_VK_F11(122),
            OP_KEY_VK_F12(123),
            OP_KEY_VK_OEM_1(186),
            OP_KEY_VK_OEM_PLUS(187),
            OP_KEY_VK_OEM_COMMA(188),
            OP_KEY_VK_OEM_MINUS(189),
            OP_KEY_VK_OEM_PERIOD(190),
            OP_KEY_VK_OEM_2(191),
            OP_KEY_VK_OEM_3(192),
            OP_KEY_VK_OEM_4(219),
            OP_KEY_VK_OEM_5(220),
            OP_KEY_VK_OEM_6(221),
            OP_KEY_VK_OEM_7(222),
            OP_MOUSE_BUTTON_LEFT(512),
            OP_MOUSE_BUTTON_MIDDLE(513),
            OP_MOUSE_BUTTON_RIGHT(514),
            OP_MOUSE_WHEEL(515),
            OP_MOUSE_MOV(516),
            OP_TOUCH_POINT(768),
            OP_TOUCH_MOVE(769),
            OP_TOUCH_CANCEL(770),
            OP_XINPUT_STATE(1024);

            private final int value;

            InputOP(int value) {
                this.value = value;
            }

            @Override
            public int getNumber() {
                return value;
            }

            /**
             * Linear search through about a hundred constants on every call; it returns null for
             * numbers in the gaps, such as 10 or 600.
             */
            public static InputOP forNumber(int value) {
                return find(values(), value);
            }
        }

        public enum InputState implements Internal.EnumLite {
            /**
             * OP_STATE_DEFAULT is 0 and so is never written; on the wire only DOWN and UP appear.
             */
            OP_STATE_DEFAULT(0),
            OP_STATE_DOWN(1),
            OP_STATE_UP(2);

            private final int value;

            InputState(int value) {
                this.value = value;
            }

            @Override
            public int getNumber() {
                return value;
            }

            public static InputState forNumber(int value) {
                return find(values(), value);
            }
        }

        public enum PositionMode implements Internal.EnumLite {
            /**
             * ABSOLUTE_MODE is 0, so only RELATIVE_MODE shows up as field 3 in the bytes.
             */
            ABSOLUTE_MODE(0),
            RELATIVE_MODE(1);

            private final int value;

            PositionMode(int value) {
                this.value = value;
            }

            @Override
            public int getNumber() {
                return value;
            }

            public static PositionMode forNumber(int value) {
                return find(values(), value);
            }
        }

        /**
         * One finger of a touch operation, in stream pixels.
         */
        public static final class PointerProperties extends Message {

            public enum TouchDevice implements Internal.EnumLite {
                TOOL_TYPE_UNKNOWN(0),
                TOOL_TYPE_FINGER(1),
                TOOL_TYPE_STYLUS(2);

                private final int value;

                TouchDevice(int value) {
                    this.value = value;
                }

                @Override
                public int getNumber() {
                    return value;
                }

                public static TouchDevice forNumber(int value) {
                    return find(values(), value);
                }
            }

            /**
             * Raw wire values; type holds a TouchDevice number.
             */
            private int id;
            private int type;
            private int xPos;
            private int yPos;

            private PointerProperties() {
            }

            public int getId() {
                return id;
            }

            public TouchDevice getType() {
                return TouchDevice.forNumber(type);
            }

            public int getXPos() {
                return xPos;
            }

            public int getYPos() {
                return yPos;
            }

            @Override
            void writeTo(CodedOutputStream out) throws IOException {
                writeInt(out, 1, id);
                writeInt(out, 2, type);
                writeInt(out, 3, xPos);
                writeInt(out, 4, yPos);
            }

            /**
             * Reads tags until readTag returns 0, which inside a pushed limit means the end of
             * this pointer; without a limit set by the caller it would read on into the enclosing
             * operation's fields.
             */
            static PointerProperties read(CodedInputStream in) throws IOException {
                PointerProperties msg = new PointerProperties();
                int tag;
                while ((tag = in.readTag()) != 0) {
                    switch (tag >>> 3) {
                        case 1: msg.id = in.readInt32(); break;
                        case 2: msg.type = in.readEnum(); break;
                        case 3: msg.xPos = in.readInt32(); break;
                        case 4: msg.yPos = in.readInt32(); break;
                        default:
                            if (!in.skipField(tag)) return msg;
                    }
                }
                return msg;
            }

            public static Builder newBuilder() {
                return new Builder();
            }

            /**
             * Keeps its own copy of each field, and build makes a new PointerProperties each call,
             * so setters called later do not change pointers already built.
             */
            public static final class Builder {
                private int id;
                private int type;
                private int xPos;
                private int yPos;

                public Builder setId(int id) {
                    this.id = id;
                    return this;
                }

                public Builder setType(TouchDevice type) {
                    // A null type throws NullPointerException, because getNumber is called on it.
                    this.type = type.getNumber();
                    return this;
                }

                public Builder setXPos(int xPos) {
                    this.xPos = xPos;
                    return this;
                }

                public Builder setYPos(int yPos) {
                    this.yPos = yPos;
                    return this;
                }

                public PointerProperties build() {
                    PointerProperties msg = new PointerProperties();
                    msg.id = id;
                    msg.type = type;
                    msg.xPos = xPos;
                    msg.yPos = yPos;
                    return msg;
                }
            }
        }

        /**
         * All scalar fields hold raw wire numbers; enum fields keep numbers the enums lack, which
         * the matching getters then report as null.
         */
        private int inputOp;
        private int inputState;
        private int positionMode;
        private int x;
        private int y;
        private int cursorX;
        private int cursorY;
        private int value;
        /**
         * Starts as the immutable empty list, so writeTo and getPointersList work on messages that
         * never received pointers.
         */
        private List<PointerProperties> pointers = Collections.emptyList();
        /**
         * A separate wire field: neither build nor read derives it from the size of the pointers
         * list.
         */
        private int pointerCount;
        private int buttons;
        private int leftTrigger;
        private int rightTrigger;
        private int thumbLX;
        private int thumbLY;
        private int thumbRX;
        private int thumbRY;
        private int padIndex;

        private OneInputOPData() {
        }

        public InputOP getInputOp() {
            return InputOP.forNumber(inputOp);
        }

        /**
         * The raw number remains usable when getInputOp returns null because the op is outside
         * InputOP.
         */
        public int getInputOpValue() {
            return inputOp;
        }

        public InputState getInputState() {
            return InputState.forNumber(inputState);
        }

        public PositionMode getPositionMode() {
            return PositionMode.forNumber(positionMode);
        }

        public int getX() {
            return x;
        }

        public int getY() {
            return y;
        }

        public int getCursorX() {
            return cursorX;
        }

        public int getCursorY() {
            return cursorY;
        }

        public int getValue() {
            return value;
        }

        /**
         * Always unmodifiable, because read and build both wrap their lists and the default is the
         * empty list; calling add on it throws UnsupportedOperationException.
         */
        public List<PointerProperties> getPointersList() {
            return pointers;
        }

        public int getPointerCount() {
            return pointerCount;
        }

        public int getButtons() {
            return buttons;
        }

        public int getLeftTrigger() {
            return leftTrigger;
        }

        public int getRightTrigger() {
            return rightTrigger;
        }

        public int getThumbLX() {
            return thumbLX;
        }

        public int getThumbLY() {
            return thumbLY;
        }

        public int getThumbRX() {
            return thumbRX;
        }

        public int getThumbRY() {
            return thumbRY;
        }

        public int getPadIndex() {
            return padIndex;
        }

        @Override
        void writeTo(CodedOutputStream out) throws IOException {
            // Fields go out in field-number order with zeros omitted; a key-down of A (inputOp 65,
            // inputState 1, everything else 0) encodes to the four bytes 8, 65, 16, 1.
            writeInt(out, 1, inputOp);
            writeInt(out, 2, inputState);
            writeInt(out, 3, positionMode);
            writeInt(out, 4, x);
            writeInt(out, 5, y);
            writeInt(out, 6, cursorX);
            writeInt(out, 7, cursorY);
            writeInt(out, 8, value);
            for (PointerProperties pointer : pointers) {
                // Each pointer is serialised first, then written as tag 74 (field 9,
                // length-delimited) plus a length prefix; a pointer with id 1, xPos 100 and yPos
                // 200 gives 7 inner bytes and 9 in all. Even an all-zero pointer is written as tag
                // plus length 0, so the number of entries survives.
                out.writeByteArray(9, pointer.toByteArray());
            }
            writeInt(out, 10, pointerCount);
            writeInt(out, 11, buttons);
            writeInt(out, 12, leftTrigger);
            writeInt(out, 13, rightTrigger);
            writeInt(out, 14, thumbLX);
            writeInt(out, 15, thumbLY);
            writeInt(out, 16, thumbRX);
            writeInt(out, 17, thumbRY);
            writeInt(out, 18, padIndex);
        }

        /**
         * Reads until readTag returns 0, which is either the end of the buffer or a limit pushed
         * by InputOPData.parseFrom; pointers are gathered in a local list and frozen at the end.
         */
        static OneInputOPData read(CodedInputStream in) throws IOException {
            OneInputOPData msg = new OneInputOPData();
            List<PointerProperties> pointers = new ArrayList<>();
            int tag;
            // The label is needed because a plain break inside the switch would leave only the
            // switch; breaking the loop still lets the pointers be assigned below.
            loop:
            while ((tag = in.readTag()) != 0) {
                switch (tag >>> 3) {
                    case 1: msg.inputOp = in.readEnum(); break;
                    case 2: msg.inputState = in.readEnum(); break;
                    case 3: msg.positionMode = in.readEnum(); break;
                    case 4: msg.x = in.readInt32(); break;
                    case 5: msg.y = in.readInt32(); break;
                    case 6: msg.cursorX = in.readInt32(); break;
                    case 7: msg.cursorY = in.readInt32(); break;
                    case 8: msg.value = in.readInt32(); break;
                    case 9: {
                        // The varint is the pointer's byte length; pushLimit stops
                        // PointerProperties.read at the pointer's end, and popLimit restores the
                        // operation's own limit before the next tag.
                        int limit = in.pushLimit(in.readRawVarint32());
                        pointers.add(PointerProperties.read(in));
                        in.popLimit(limit);
                        break;
                    }
                    case 10: msg.pointerCount = in.readInt32(); break;
                    case 11: msg.buttons = in.readInt32(); break;
                    case 12: msg.leftTrigger = in.readInt32(); break;
                    case 13: msg.rightTrigger = in.readInt32(); break;
                    case 14: msg.thumbLX = in.readInt32(); break;
                    case 15: msg.thumbLY = in.readInt32(); break;
                    case 16: msg.thumbRX = in.readInt32(); break;
                    case 17: msg.thumbRY = in.readInt32(); break;
                    case 18: msg.padIndex = in.readInt32(); break;
                    default:
                        if (!in.skipField(tag)) break loop;
                }
            }
            // Runs on every exit from the loop, so an operation with no pointers gets an empty
            // list, not null.
            msg.pointers = Collections.unmodifiableList(pointers);
            return msg;
        }

        public static OneInputOPData parseFrom(byte[] data) throws IOException {
            return read(CodedInputStream.newInstance(data));
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            /**
             * A scratch instance that holds the scalar values; pointers are collected separately
             * and copied at build time.
             */
            private final OneInputOPData msg = new OneInputOPData();
            private final List<PointerProperties> pointers = new ArrayList<>();

            public Builder setInputOp(InputOP inputOp) {
                msg.inputOp = inputOp.getNumber();
                return this;
            }

            public Builder setInputState(InputState inputState) {
                msg.inputState = inputState.getNumber();
                return this;
            }

            public Builder setPositionMode(PositionMode positionMode) {
                msg.positionMode = positionMode.getNumber();
                return this;
            }

            public Builder setX(int x) {
                msg.x = x;
                return this;
            }

            public Builder setY(int y) {
                msg.y = y;
                return this;
            }

            public Builder setCursorX(int cursorX) {
                msg.cursorX = cursorX;
                return this;
            }

            public Builder setCursorY(int cursorY) {
                msg.cursorY = cursorY;
                return this;
            }

            public Builder setValue(int value) {
                msg.value = value;
                return this;
            }

            /**
             * Appends in iteration order, and repeated calls accumulate; the order here becomes
             * the order of field 9 entries on the wire.
             */
            public Builder addAllPointers(Iterable<PointerProperties> values) {
                for (PointerProperties pointer : values) {
                    pointers.add(pointer);
                }
                return this;
            }

            public Builder setPointerCount(int pointerCount) {
                msg.pointerCount = pointerCount;
                return this;
            }

            public Builder setButtons(int buttons) {
                msg.buttons = buttons;
                return this;
            }

            public Builder setLeftTrigger(int leftTrigger) {
                msg.leftTrigger = leftTrigger;
                return this;
            }

            public Builder setRightTrigger(int rightTrigger) {
                msg.rightTrigger = rightTrigger;
                return this;
            }

            public Builder setThumbLX(int thumbLX) {
                msg.thumbLX = thumbLX;
                return this;
            }

            public Builder setThumbLY(int thumbLY) {
                msg.thumbLY = thumbLY;
                return this;
            }

            public Builder setThumbRX(int thumbRX) {
                msg.thumbRX = thumbRX;
                return this;
            }

            public Builder setThumbRY(int thumbRY) {
                msg.thumbRY = thumbRY;
                return this;
            }

            public Builder setPadIndex(int padIndex) {
                msg.padIndex = padIndex;
                return this;
            }

            /**
             * Copies every field into a new instance, with a snapshot of the pointer list, so
             * later setter or addAllPointers calls leave messages already built unchanged.
             */
            public OneInputOPData build() {
                OneInputOPData built = new OneInputOPData();
                built.inputOp = msg.inputOp;
                built.inputState = msg.inputState;
                built.positionMode = msg.positionMode;
                built.x = msg.x;
                built.y = msg.y;
                built.cursorX = msg.cursorX;
                built.cursorY = msg.cursorY;
                built.value = msg.value;
                built.pointers = Collections.unmodifiableList(new ArrayList<>(pointers));
                built.pointerCount = msg.pointerCount;
                built.buttons = msg.buttons;
                built.leftTrigger = msg.leftTrigger;
                built.rightTrigger = msg.rightTrigger;
                built.thumbLX = msg.thumbLX;
                built.thumbLY = msg.thumbLY;
                built.thumbRX = msg.thumbRX;
                built.thumbRY = msg.thumbRY;
                built.padIndex = msg.padIndex;
                return built;
            }
        }
    }

    /**
     * The unit sent on the input channel: one or more operations.
     */
    public static final class InputOPData extends Message {
        /**
         * Starts as the immutable empty list; a message with no operations serialises to zero
         * bytes.
         */
        private List<OneInputOPData> opdata = Collections.emptyList();

        private InputOPData() {
        }

        public List<OneInputOPData> getOpdataList() {
            return opdata;
        }

        @Override
        void writeTo(CodedOutputStream out) throws IOException {
            for (OneInputOPData one : opdata) {
                // Each operation becomes tag 10 plus a length prefix plus its bytes; the four-byte
                // key-down of A becomes six bytes.
                out.writeByteArray(1, one.toByteArray());
            }
        }

        public static InputOPData parseFrom(byte[] data) throws IOException {
            InputOPData msg = new InputOPData();
            List<OneInputOPData> list = new ArrayList<>();
            CodedInputStream in = CodedInputStream.newInstance(data);
            int tag;
            while ((tag = in.readTag()) != 0) {
                // Tag 10 is field 1 with the length-delimited wire type; anything else, including
                // field 1 with another wire type, goes to skipField.
                if (tag == ((1 << 3) | 2)) {
                    // Limits the nested read to this operation's bytes, so OneInputOPData.read
                    // stops at its end; popLimit then restores the outer bound.
                    int limit = in.pushLimit(in.readRawVarint32());
                    list.add(OneInputOPData.read(in));
                    in.popLimit(limit);
                } else if (!in.skipField(tag)) {
                    // skipField returns false on an end-group tag; parsing stops there and keeps
                    // the operations read so far.
                    break;
                }
            }
            msg.opdata = Collections.unmodifiableList(list);
            return msg;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            /**
             * Operations are kept in add order, which is the order they are written and later
             * parsed back.
             */
            private final List<OneInputOPData> opdata = new ArrayList<>();

            public Builder addOpdata(OneInputOPData one) {
                opdata.add(one);
                return this;
            }

            public InputOPData build() {
                InputOPData msg = new InputOPData();
                // Takes a snapshot, so opdata added after build does not appear in messages
                // already built.
                msg.opdata = Collections.unmodifiableList(new ArrayList<>(opdata));
                return msg;
            }
        }
    }
}
