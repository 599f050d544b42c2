/*
 * Holds one file attachment record, but with private fields and no accessors, other classes cannot
 * read or set its values directly.
 */
package com.brivofen.kuka.data.bean;

public class FileAttachment {

    private String id;
    private String businessId;
    private String fileUrl;
    private int functionType;
    private int fileFormat;
    private int isShow;
    private int isDeleted;
    private String updateTime;
    private String createTime;

}
