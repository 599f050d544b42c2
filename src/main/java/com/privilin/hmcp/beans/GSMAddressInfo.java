/*
 * Pairs a GSM address with its resolution details (bit rate, id and resolution string) through
 * plain getters and setters. toString nests the inner object's own text, or prints null when none
 * is set.
 */
package com.privilin.hmcp.beans;

public class GSMAddressInfo {
    private String gsmUrl;
    private GSMResolutionInfo resolutionInfo;

    public String getGsmUrl() {
        return gsmUrl;
    }

    public void setGsmUrl(String gsmUrl) {
        this.gsmUrl = gsmUrl;
    }

    public GSMResolutionInfo getResolutionInfo() {
        return resolutionInfo;
    }

    public void setResolutionInfo(GSMResolutionInfo resolutionInfo) {
        this.resolutionInfo = resolutionInfo;
    }

    @Override
    public String toString() {
        return "gsmAddressInfo{" +
                "gsmUrl='" + gsmUrl + '\'' +
                ", resolutionInfo=" + resolutionInfo +
                '}';
    }

    /**
     * This is a non-static inner class, so each instance must be created through an existing
     * GSMAddressInfo, as in outer.new GSMResolutionInfo(), and it keeps a reference to that outer
     * object.
     */
    public class GSMResolutionInfo {
        private long bitRate;
        private String id;
        private String resolution;

        public void setBitRate(long bitRate) {
            this.bitRate = bitRate;
        }

        public long getBitRate() {
            return bitRate;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }

        public void setResolution(String resolution) {
            this.resolution = resolution;
        }

        public String getResolution() {
            return resolution;
        }

        @Override
        public String toString() {
            return "GSMResolutionInfo{" +
                    "bitRate=" + bitRate +
                    ", id='" + id + '\'' +
                    ", resolution='" + resolution + '\'' +
                    '}';
        }
    }

}
