/*
 * Models the SKU list of one goods item, and each SkuListBean entry also implements IFullData. The
 * three IFullData methods return the entry's id, content and expandContent fields, so code written
 * against that interface reads the same values this bean stores. Those three fields have no
 * setters here, so this class's own methods cannot change them.
 */
package com.brivofen.kuka.data.bean;

import com.lz.ad.expand.data.IFullData;

import java.io.Serializable;
import java.util.List;

/**
 * The SKUs of a game's goods.
 */
public class GoodsSkuListBean implements Serializable {
    private List<SkuListBean> skuList;

    public List<SkuListBean> getSkuList() {
        return skuList;
    }

    public void setSkuList(List<SkuListBean> skuList) {
        this.skuList = skuList;
    }

    /** An entry of the SKU type list (MerchandiseTypeListAdapter shows its content). */
    public static class SkuListBean implements Serializable, IFullData {
        /**
         * Returned by getId for IFullData, and defaults to 0 when unset.
         */
        private int id;
        private String content;
        private String expandContent;
        /**
         * mid and gameGoodsId are separate strings, and neither is derived from id.
         */
        private String mid;
        private String gameGoodsId;
        /**
         * price and oriPrice are strings, so any discount math needs parsing first.
         * discountPercent is stored on its own and is not computed from them.
         */
        private String price;
        private String oriPrice;
        /**
         * Reads 0 when unset, so a missing value cannot be told apart from a real 0.
         */
        private int stock;
        private String discountPercent;

        public String getMid() {
            return mid;
        }

        public void setMid(String mid) {
            this.mid = mid;
        }

        public String getGameGoodsId() {
            return gameGoodsId;
        }

        public void setGameGoodsId(String gameGoodsId) {
            this.gameGoodsId = gameGoodsId;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getOriPrice() {
            return oriPrice;
        }

        public void setOriPrice(String oriPrice) {
            this.oriPrice = oriPrice;
        }

        public int getStock() {
            return stock;
        }

        public void setStock(int stock) {
            this.stock = stock;
        }

        public String getDiscountPercent() {
            return discountPercent;
        }

        public void setDiscountPercent(String discountPercent) {
            this.discountPercent = discountPercent;
        }

        @Override
        public int getId() {
            return id;
        }

        @Override
        public String getContent() {
            return content;
        }

        @Override
        public String getExpandContent() {
            return expandContent;
        }
    }
}
