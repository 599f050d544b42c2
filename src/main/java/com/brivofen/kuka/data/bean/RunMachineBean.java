/*
 * Describes a running machine with GPU name and type, order and goods ids, creation time, product
 * name, runtime, an int type, user id, VM name, a check string and a nested PortVODTO. PortVODTO
 * groups ten string fields of addresses and ports. Every value except type is a String, so times
 * and ports must be parsed by callers before comparison or arithmetic. Fields are only set and
 * read through accessors, with no checks.
 */
package com.brivofen.kuka.data.bean;

import java.io.Serializable;

/**
 * The nested PortVODTO is Serializable as well, so a bean whose portVO is set can be
 * serialized.
 */
public class RunMachineBean implements Serializable {
    private String gpuName;
    private String gpuType;
    private String orderInfoId;
    /**
     * createTime and runtime are kept as raw strings and never parsed here, so their format is
     * whatever the setter received.
     */
    private String createTime;
    private String goodsId;
    /**
     * portVO is null until setPortVO is called, so callers must check it before reading its ports.
     */
    private PortVODTO portVO;
    private String productName;
    private String runtime;
    /**
     * type defaults to 0 until set, so a 0 cannot be told apart from an unset value.
     */
    private int type;
    private String userId;
    private String vmName;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getGpuName() {
        return gpuName;
    }

    public void setGpuName(String gpuName) {
        this.gpuName = gpuName;
    }

    public String getGpuType() {
        return gpuType;
    }

    public void setGpuType(String gpuType) {
        this.gpuType = gpuType;
    }

    public String getOrderInfoId() {
        return orderInfoId;
    }

    public void setOrderInfoId(String orderInfoId) {
        this.orderInfoId = orderInfoId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public PortVODTO getPortVO() {
        return portVO;
    }

    public void setPortVO(PortVODTO portVO) {
        this.portVO = portVO;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getRuntime() {
        return runtime;
    }

    public void setRuntime(String runtime) {
        this.runtime = runtime;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getVmName() {
        return vmName;
    }

    public void setVmName(String vmName) {
        this.vmName = vmName;
    }

    public String getCheck() {
        return check;
    }

    public void setCheck(String check) {
        this.check = check;
    }

    /**
     * check is declared after its accessors but is an ordinary instance field like the others, and
     * stays null until setCheck is called.
     */
    private String check;


    /**
     * Nested static class, so it can be created without a RunMachineBean. It has the same ten
     * field names as StartConnectBean, but neither type extends the other, so values must be
     * copied field by field to move between them.
     */
    public static class PortVODTO implements Serializable {
        private String nip;
        private String ntpcport;
        private String nudpport;
        private String socketPort;
        private String vdiIp;
        private String vdiPort;
        /**
         * This vmName is separate from the outer bean's vmName, and setting one does not change
         * the other.
         */
        private String vmName;
        private String wip;
        private String wtpcport;
        private String wudpport;

        public String getNip() {
            return nip;
        }

        public void setNip(String nip) {
            this.nip = nip;
        }

        public String getNtpcport() {
            return ntpcport;
        }

        public void setNtpcport(String ntpcport) {
            this.ntpcport = ntpcport;
        }

        public String getNudpport() {
            return nudpport;
        }

        public void setNudpport(String nudpport) {
            this.nudpport = nudpport;
        }

        public String getSocketPort() {
            return socketPort;
        }

        public void setSocketPort(String socketPort) {
            this.socketPort = socketPort;
        }

        public String getVdiIp() {
            return vdiIp;
        }

        public void setVdiIp(String vdiIp) {
            this.vdiIp = vdiIp;
        }

        public String getVdiPort() {
            return vdiPort;
        }

        public void setVdiPort(String vdiPort) {
            this.vdiPort = vdiPort;
        }

        public String getVmName() {
            return vmName;
        }

        public void setVmName(String vmName) {
            this.vmName = vmName;
        }

        public String getWip() {
            return wip;
        }

        public void setWip(String wip) {
            this.wip = wip;
        }

        public String getWtpcport() {
            return wtpcport;
        }

        public void setWtpcport(String wtpcport) {
            this.wtpcport = wtpcport;
        }

        public String getWudpport() {
            return wudpport;
        }

        public void setWudpport(String wudpport) {
            this.wudpport = wudpport;
        }
    }
}
