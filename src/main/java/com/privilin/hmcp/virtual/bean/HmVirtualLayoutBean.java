/*
 * Holds a virtual-control layout as plain data. It carries two lists of HmVirtualViewBean
 * (keyboard and xbox), a config block and a mouse block, each reached through a getter and setter
 * pair. The nested MouseDTO and ConfigDTO hold scalar settings, and only getBtn_sensitivity
 * applies a rule to what it returns.
 */
package com.privilin.hmcp.virtual.bean;

import java.util.List;

public class HmVirtualLayoutBean {
    private List<HmVirtualViewBean> keyboard;
    private List<HmVirtualViewBean> xbox;
    /**
     * Public, unlike the other fields, so it can be read or assigned directly as well as through
     * getConfig and setConfig.
     */
    public ConfigDTO config;
    private MouseDTO mouse;

    public MouseDTO getMouse() {
        return mouse;
    }

    public void setMouse(MouseDTO mouse) {
        this.mouse = mouse;
    }

    public ConfigDTO getConfig() {
        return config;
    }

    public void setConfig(ConfigDTO config) {
        this.config = config;
    }

    public List<HmVirtualViewBean> getKeyboard() {
        return keyboard;
    }

    public void setKeyboard(List<HmVirtualViewBean> keyboard) {
        this.keyboard = keyboard;
    }

    public List<HmVirtualViewBean> getXbox() {
        return xbox;
    }

    public void setXbox(List<HmVirtualViewBean> xbox) {
        this.xbox = xbox;
    }

    public static class MouseDTO {
        private int mode;
        private float sensitivity;
        private float btn_sensitivity;

        public int getMode() {
            return mode;
        }

        public void setMode(int mode) {
            this.mode = mode;
        }

        public float getSensitivity() {
            return sensitivity;
        }

        public float getBtn_sensitivity() {
            // A stored value of zero (the float default when never set) or below reads back as 1,
            // e.g. -0.5 gives 1 while 0.8 gives 0.8; getSensitivity has no such fallback.
            if (btn_sensitivity <= 0) {
                return 1;
            }
            return btn_sensitivity;
        }

        public void setBtn_sensitivity(float btn_sensitivity) {
            this.btn_sensitivity = btn_sensitivity;
        }

        public void setSensitivity(float sensitivity) {
            this.sensitivity = sensitivity;
        }
    }

    public static class ConfigDTO {
        private String default_layout;
        private float xbox_alpha;

        public String getDefault_layout() {
            return default_layout;
        }

        public void setDefault_layout(String default_layout) {
            this.default_layout = default_layout;
        }

        public float getXbox_alpha() {
            // No default is applied here, so an alpha that was never set reads as 0.
            return xbox_alpha;
        }

        public void setXbox_alpha(float xbox_alpha) {
            this.xbox_alpha = xbox_alpha;
        }
    }
}
