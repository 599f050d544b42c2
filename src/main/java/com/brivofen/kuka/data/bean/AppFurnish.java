/*
 * Describes a store shelf with its title, icon, row count and sort key, plus a nested list of
 * apps, each carrying its own file attachments. No accessors are defined, so other classes cannot
 * read or write these private fields directly.
 */
package com.brivofen.kuka.data.bean;

import java.time.LocalDateTime;
import java.util.List;

public class AppFurnish {

    private String id;
    /**
     * The timestamps here are Strings, while the nested AppLibrary holds its timestamps as
     * LocalDateTime.
     */
    private String createTime;
    private String updateTime;
    private int isDeleted;
    // 仓库分类
    private String furnishName;
    // 仓库名
    private String furnishTitle;
    // 仓库icon
    private String icon;
    private String scope;
    // 行数
    private int line;
    // 排序字段
    private int sort;
    private int stencil;
    private List<AppLibrary> appLibraryList;


    public static class AppLibrary {

        private Integer isShow;
        private String id;
        private String appName;
        private String appThumbnail;
        private String mainImage;
        private String salesHeat;
        private Integer status;
        private String videoUrl;
        private String creator;
        private Integer videoStatus;
        private LocalDateTime updateTime;
        private String appApkUrl;
        private String appExeUrl;
        private Integer isDeleted;
        private LocalDateTime createTime;
        private String appType;
        private String appDescribe;
        private String appIntroduction;
        private String appLabel;
        /**
         * This nested FileAttachment has the same fields as the top-level FileAttachment class but
         * is a separate type, so one cannot be assigned to the other.
         */
        private List<FileAttachment> fileList;

        public static class FileAttachment {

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
    }
}
