/*
 * Describes one on-screen virtual control: a display name, scale, uuid, position and size, an int
 * key type and send type, and the list of keys it emits. The fastjson @JSONField annotations map
 * fields to short JSON names (s, n, ks, p, kT, sT, and k and c inside KeysDTO), while uuid keeps
 * its own name. getName and getScale substitute defaults for unset values, and copy builds a
 * duplicate with fresh PositionDTO and KeysDTO objects so edits to the copy leave the source
 * untouched.
 */
package com.privilin.hmcp.virtual.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

public class HmVirtualViewBean {

    /**
     * Serialized as "s"; when absent the field stays 0, which getScale turns into 1.
     */
    @JSONField(name = "s")
    private float scale;
    private String uuid;
    @JSONField(name = "n")
    private String name;
    @JSONField(name = "ks")
    private List<KeysDTO> keys;
    @JSONField(name = "p")
    private PositionDTO position;
    @JSONField(name = "kT")
    private int keyType;
    @JSONField(name = "sT")
    private int sendType;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getName() {
        // Null becomes an empty string so callers can display or compare the name without a null
        // check.
        if (name == null) return "";
        return name;
    }

    public float getScale() {
        // Non-positive scale, including the default 0, reads as 1, e.g. 0 gives 1 and 1.5 gives
        // 1.5.
        if (scale <= 0) return 1;
        return scale;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the field itself, so callers such as the add dialog append keys to this very list.
     */
    public List<KeysDTO> getKeys() {
        return keys;
    }

    public void setKeys(List<KeysDTO> keys) {
        this.keys = keys;
    }

    public PositionDTO getPosition() {
        return position;
    }

    public void setPosition(PositionDTO position) {
        this.position = position;
    }

    public int getKeyType() {
        return keyType;
    }

    public void setKeyType(int keyType) {
        this.keyType = keyType;
    }

    public int getSendType() {
        return sendType;
    }

    public void setSendType(int sendType) {
        this.sendType = sendType;
    }

    /**
     * 深拷贝，位置或按键为空时返回 null
     */
    public HmVirtualViewBean copy() {
        HmVirtualViewBean viewBean = new HmVirtualViewBean();
        // Returns null when position or keys is missing, so callers must handle a null result; the
        // check runs before any field is copied.
        if (position == null || keys == null) return null;
        viewBean.setName(name);
        viewBean.setKeyType(keyType);
        viewBean.setSendType(sendType);
        // Copies the raw field rather than getScale(), so an unset 0 stays 0 in the copy and still
        // reads back as 1.
        viewBean.setScale(scale);
        viewBean.setUuid(uuid);
        // A new PositionDTO means moving or resizing the copy leaves the source position
        // unchanged.
        PositionDTO dto = new PositionDTO();
        if(position != null){
            dto.setX(position.getX());
            dto.setY(position.getY());
            dto.setH(position.getH());
            dto.setW(position.getW());
        }else {
            dto.setX(0.5);
            dto.setY(0.5);
            dto.setW(108);
            dto.setH(108);
        }

        viewBean.setPosition(dto);

        // Each key gets a new KeysDTO with the same key and code, so the copy's list and its
        // elements are independent of the source.
        List<KeysDTO> keysList = new ArrayList<>();
        for (KeysDTO key : keys) {
            KeysDTO keysDTO = new KeysDTO();
            keysDTO.setCode(key.getCode());
            keysDTO.setKey(key.getKey());
            keysList.add(keysDTO);
        }
        viewBean.setKeys(keysList);
        return viewBean;
    }

    @Override
    public String toString() {
        // Prints raw fields, so a null name or a 0 scale appear as stored rather than as the
        // getter defaults.
        return "HmVirtualViewBean{" +
                "uuid='" + uuid + '\'' +
                ", name='" + name + '\'' +
                ", keys=" + keys +
                ", position=" + position +
                ", keyType=" + keyType +
                ", sendType=" + sendType +
                ", scale=" + scale +
                '}';
    }

    /**
     * Position and size of a control; x and y are doubles while w and h are ints, and this class
     * has no JSON name mapping of its own.
     */
    public static class PositionDTO {

        private double x;
        private double y;
        private int w;
        private int h;

        public double getX() {
            return x;
        }

        public void setX(double x) {
            this.x = x;
        }

        public double getY() {
            return y;
        }

        public void setY(double y) {
            this.y = y;
        }

        public int getW() {
            return w;
        }

        public void setW(int w) {
            this.w = w;
        }

        public int getH() {
            return h;
        }

        public void setH(int h) {
            this.h = h;
        }

        @Override
        public String toString() {
            return "PositionDTO{" +
                    "x=" + x +
                    ", y=" + y +
                    ", w=" + w +
                    ", h=" + h +
                    '}';
        }
    }

    /**
     * One key a control sends, serialized as k (its label) and c (its numeric code); the add
     * dialog builds instances with the two-argument constructor.
     */
    public static class KeysDTO {
        public KeysDTO() {
        }

        public KeysDTO(String key, int code) {
            this.key = key;
            this.code = code;
        }

        @JSONField(name = "k")
        private String key;
        @JSONField(name = "c")
        private int code;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        @Override
        public String toString() {
            return "KeysDTO{" +
                    "key='" + key + '\'' +
                    ", code=" + code +
                    '}';
        }
    }
}
