/*
 * Game detail model that extends GameIntroductionBean and adds download, tag, description,
 * image-id and layout fields, and can be passed between Android components as a Parcelable. Only
 * the inherited id and downloadUrl go through the Parcel. writeToParcel and the Parcel constructor
 * must handle them in the same order, and every other field comes back at its default after a
 * round trip.
 */
package com.brivofen.kuka.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.List;

public class GameDetailBean extends GameIntroductionBean  implements Parcelable {
    private String name;
    private String downloadUrl;
    private List<String> tags;
    private String describe;
    private int iconId;
    private int iconId_2;
    private int topBgId;
    private List<Integer> detailImgIds;
    private int detailImageType;

    public GameDetailBean() {
    }

    /**
     * Reads in the exact order writeToParcel writes, id first and then downloadUrl; swapping
     * either side would put each string into the other field.
     */
    protected GameDetailBean(Parcel in) {
        this.setId(in.readString());
        downloadUrl = in.readString();
    }

    public int getDetailImageType() {
        return detailImageType;
    }

    public void setDetailImageType(int detailImageType) {
        this.detailImageType = detailImageType;
    }

    public int getIconId_2() {
        return iconId_2;
    }

    public void setIconId_2(int iconId_2) {
        this.iconId_2 = iconId_2;
    }

    public int getTopBgId() {
        return topBgId;
    }

    public void setTopBgId(int topBgId) {
        this.topBgId = topBgId;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public List<Integer> getDetailImgIds() {
        return detailImgIds;
    }

    public void setDetailImgIds(List<Integer> detailImgIds) {
        this.detailImgIds = detailImgIds;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }




    @Override
    public void writeToParcel(@NonNull  Parcel dest, int flags) {
        dest.writeString(getId());
        dest.writeString(downloadUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this to rebuild instances from a Parcel through the protected constructor, and
     * to size arrays of this type.
     */
    public static final Creator<GameDetailBean> CREATOR = new Creator<GameDetailBean>() {
        @Override
        public GameDetailBean createFromParcel(Parcel in) {
            return new GameDetailBean(in);
        }

        @Override
        public GameDetailBean[] newArray(int size) {
            return new GameDetailBean[size];
        }
    };
}
