/*
 * Holds one download's id, source address and target path, all fixed by the constructor. Progress
 * is the only field that can change afterwards.
 */
package com.brivofen.kuka.data.bean;

import java.io.Serializable;

/**
 * One APK download handled by DownloadService: the game id, the APK address, the local file and
 * the progress (-1 while waiting).
 */
public class DownloadBean implements Serializable {
    private String id;
    private String url;
    private String path;
    /**
     * Starts at the constructor's argument and after that changes only through setProgress.
     */
    private int progress;

    public DownloadBean(String id, String url, String path, int progress) {
        this.id = id;
        this.url = url;
        this.path = path;
        this.progress = progress;
    }

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getPath() {
        return path;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }
}
