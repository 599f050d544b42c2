/*
 * Holds one announcement message with its content, push settings, links and image size, and can be
 * sent as an Android Parcelable. Plain getters and setters carry all fields. The parcel path
 * writes and reads only the id, through writeToParcel, the Parcel constructor and CREATOR. After a
 * round trip through a Parcel, every other field comes back at its Java default: null, 0, or a
 * null Integer.
 */
package com.brivofen.kuka.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

/**
 * @desc :  公告模型
 */
public class AnnouncementSendModel implements Parcelable {
    private String id;
    private String title;
    private String msgContent;
    private String file_url;
    /**
     * The int fields type, readFlag, pushType and reminderMethod read 0 when never set.
     */
    private int type;
    private int readFlag;
    private int pushType;
    private int reminderMethod;
    private String pushChannel;
    /**
     * pushLink is a boxed Integer and may be null, unlike the int fields, so unboxing it into an
     * int would throw NullPointerException.
     */
    private Integer pushLink;
    private String activityLink;
    private String relatedApplication;
    /**
     * These three fields are typed Object, so they accept any value, and callers must check the
     * type and cast before use.
     */
    private Object relatedApplicationName;
    private Object appLibrary;
    private Object sendStatus;
    private String sendTime;
    private int messageTemplate;
    private String msgContentUrl;
    /**
     * imgHeight and imgWidth read 0 when never set, so any ratio such as width divided by height
     * needs a zero check first.
     */
    private int imgHeight;
    private int imgWidth;

    public int getImgHeight() {
        return imgHeight;
    }

    public void setImgHeight(int imgHeight) {
        this.imgHeight = imgHeight;
    }

    public int getImgWidth() {
        return imgWidth;
    }

    public void setImgWidth(int imgWidth) {
        this.imgWidth = imgWidth;
    }

    public String getMsgContentUrl() {
        return msgContentUrl;
    }

    public void setMsgContentUrl(String msgContentUrl) {
        this.msgContentUrl = msgContentUrl;
    }

    /**
     * Leaves every field at its default, so setters must fill the object afterwards.
     */
    public AnnouncementSendModel() {

    }

    /**
     * Reads in the same order that writeToParcel wrote. It consumes a single string for id, so any
     * field added to writeToParcel must be read here at the same position.
     */
    protected AnnouncementSendModel(Parcel in) {
        id = in.readString();
    }

    public int getMessageTemplate() {
        return messageTemplate;
    }

    public void setMessageTemplate(int messageTemplate) {
        this.messageTemplate = messageTemplate;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    public String getFile_url() {
        return file_url;
    }

    public void setFile_url(String file_url) {
        this.file_url = file_url;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getReadFlag() {
        return readFlag;
    }

    public void setReadFlag(int readFlag) {
        this.readFlag = readFlag;
    }

    public int getPushType() {
        return pushType;
    }

    public void setPushType(int pushType) {
        this.pushType = pushType;
    }

    public int getReminderMethod() {
        return reminderMethod;
    }

    public void setReminderMethod(int reminderMethod) {
        this.reminderMethod = reminderMethod;
    }

    public String getPushChannel() {
        return pushChannel;
    }

    public void setPushChannel(String pushChannel) {
        this.pushChannel = pushChannel;
    }

    public Integer getPushLink() {
        return pushLink;
    }

    public void setPushLink(Integer pushLink) {
        this.pushLink = pushLink;
    }

    public String getActivityLink() {
        return activityLink;
    }

    public void setActivityLink(String activityLink) {
        this.activityLink = activityLink;
    }

    public String getRelatedApplication() {
        return relatedApplication;
    }

    public void setRelatedApplication(String relatedApplication) {
        this.relatedApplication = relatedApplication;
    }

    public Object getRelatedApplicationName() {
        return relatedApplicationName;
    }

    public void setRelatedApplicationName(Object relatedApplicationName) {
        this.relatedApplicationName = relatedApplicationName;
    }

    public Object getAppLibrary() {
        return appLibrary;
    }

    public void setAppLibrary(Object appLibrary) {
        this.appLibrary = appLibrary;
    }

    public Object getSendStatus() {
        return sendStatus;
    }

    public void setSendStatus(Object sendStatus) {
        this.sendStatus = sendStatus;
    }

    public String getSendTime() {
        return sendTime;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        // Writes only id, and the read order in the Parcel constructor must match this write
        // order.
        dest.writeString(id);
    }

    /**
     * Parcelable requires this public static CREATOR field, which the platform looks up by name to
     * rebuild instances from a Parcel.
     */
    public static final Creator<AnnouncementSendModel> CREATOR = new Creator<AnnouncementSendModel>() {
        @Override
        public AnnouncementSendModel createFromParcel(Parcel in) {
            return new AnnouncementSendModel(in);
        }

        @Override
        public AnnouncementSendModel[] newArray(int size) {
            // Returns an array of the requested size whose slots are all null.
            return new AnnouncementSendModel[size];
        }
    };
}
