/*
 * Serializable sign-in summary with the current sign day, a consecutive-day count, prize values as
 * strings, a totalPrize typed as Object, and a list of per-day entries. Each SignInCycleListDTO
 * entry carries a date, a signed flag, a prize, a remark, a display flag and an int view width.
 * All values are set and read through plain accessors with no checks.
 */
package com.brivofen.kuka.data.bean;

import java.io.Serializable;
import java.util.List;

public class GetSginInInfoBean implements Serializable {
    private int currentSignDay;
    private int goOnSignDays;

    private String cycleTotalPrize;
    private String goOnSignPrize;
    /**
     * Typed as Object, so callers must check or cast its runtime type before use; serializing the
     * bean also needs whatever object is stored here to be Serializable.
     */
    private Object totalPrize;

    public int getCurrentSignDay() {
        return currentSignDay;
    }

    public void setCurrentSignDay(int currentSignDay) {
        this.currentSignDay = currentSignDay;
    }

    public int getGoOnSignDays() {
        return goOnSignDays;
    }

    public void setGoOnSignDays(int goOnSignDays) {
        this.goOnSignDays = goOnSignDays;
    }

    public String getGoOnSignPrize() {
        return goOnSignPrize;
    }

    public void setGoOnSignPrize(String goOnSignPrize) {
        this.goOnSignPrize = goOnSignPrize;
    }

    public Object getTotalPrize() {
        return totalPrize;
    }

    public void setTotalPrize(Object totalPrize) {
        this.totalPrize = totalPrize;
    }

    public String getCycleTotalPrize() {
        return cycleTotalPrize;
    }

    public void setCycleTotalPrize(String cycleTotalPrize) {
        this.cycleTotalPrize = cycleTotalPrize;
    }

    public List<SignInCycleListDTO> getSignInCycleList() {
        return signInCycleList;
    }

    public void setSignInCycleList(List<SignInCycleListDTO> signInCycleList) {
        this.signInCycleList = signInCycleList;
    }

    private List<SignInCycleListDTO> signInCycleList;

    /**
     * Serializable, so a parent whose signInCycleList is non-null can be serialized with it.
     */
    public static class SignInCycleListDTO implements Serializable {

        private String signDate;
        /**
         * Boxed Boolean, so it is null until set; unboxing it in a condition such as if
         * (getSignIn()) would then throw NullPointerException.
         */
        private Boolean isSignIn;
        private String signPrize;

        public String getSignPrize() {
            return signPrize;
        }

        public void setSignPrize(String signPrize) {
            this.signPrize = signPrize;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        private String remark;

        public Boolean getBattenShow() {
            return isBattenShow;
        }

        public void setBattenShow(Boolean battenShow) {
            isBattenShow = battenShow;
        }

        /**
         * Boxed like isSignIn, so null is possible and must be handled before unboxing.
         */
        private Boolean isBattenShow;

        public int getViewWidth() {
            return viewWidth;
        }

        public void setViewWidth(int viewWidth) {
            this.viewWidth = viewWidth;
        }

        private int viewWidth;

        public String getSignDate() {
            return signDate;
        }

        public void setSignDate(String signDate) {
            this.signDate = signDate;
        }

        public Boolean getSignIn() {
            return isSignIn;
        }

        public void setSignIn(Boolean signIn) {
            isSignIn = signIn;
        }

        /**
         * getOneSignPrize and setOneSignPrize read and write the same signPrize field as
         * getSignPrize and setSignPrize, so a value set through either pair is seen by both.
         */
        public String getOneSignPrize() {
            return signPrize;
        }

        public void setOneSignPrize(String oneSignPrize) {
            this.signPrize = oneSignPrize;
        }


    }
}
