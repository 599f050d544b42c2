/*
 * Holds one purchasable spec of a game (its name, note, stock and prices) and exposes it through
 * IFullData. getContent returns specName and getExpandContent returns remank. The spec's own id is
 * read through getMId, because getId here always returns -1.
 */
package com.brivofen.kuka.data.bean;

import com.lz.ad.expand.data.IFullData;

/**
 * 游戏规格信息
 */
public class AppSpecInfoVo implements IFullData {

    private String id;

    private String appId;

    private String specName;
    // 备注
    private String remank;
    // 库存
    private int inventory;
    // 售价
    private String sellPrice;
    // steam价格
    private String steamPrice;
    // 差价
    private String diffPrices;

    /**
     * Returns the id stored by setId. This is the only getter that exposes that value, since getId
     * ignores it.
     */
    public String getMId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getSpecName() {
        return specName;
    }

    public void setSpecName(String specName) {
        this.specName = specName;
    }

    public String getRemank() {
        return remank;
    }

    public void setRemank(String remank) {
        this.remank = remank;
    }

    public int getInventory() {
        return inventory;
    }

    public void setInventory(int inventory) {
        this.inventory = inventory;
    }

    public String getSellPrice() {
        return sellPrice;
    }

    public void setSellPrice(String sellPrice) {
        this.sellPrice = sellPrice;
    }

    public String getSteamPrice() {
        return steamPrice;
    }

    public void setSteamPrice(String steamPrice) {
        this.steamPrice = steamPrice;
    }

    public String getDiffPrices() {
        return diffPrices;
    }

    public void setDiffPrices(String diffPrices) {
        this.diffPrices = diffPrices;
    }

    /**
     * 获取展开项专属文字
     *
     * @return 展开项文本
     */
    @Override
    public String getExpandContent() {
        return remank;
    }

    /**
     * 获取数据文字内容
     *
     * @return 数据文本
     */
    @Override
    public String getContent() {
        return specName;
    }

    /**
     * 获取展开项id，固定返回 -1
     *
     * @return 展开项ID
     */
    public int getId() {
        return -1;
    }
}
