/*
 * Immutable holder for a download's URL, accepted content types and target path; the list is kept
 * as passed, so later changes by the caller show through.
 */
package com.privilin.hmcp.business;

import java.util.List;

/**
 * A file to fetch: its URL, the content types accepted, and where it is saved.
 */
public class DownloadFileInfo {
    private final String url;
    private final List<String> contentTypeList;
    private final String savePath;

    public DownloadFileInfo(String url, List<String> contentTypeList, String savePath) {
        this.url = url;
        this.contentTypeList = contentTypeList;
        this.savePath = savePath;
    }

    public String getUrl() {
        return url;
    }

    public List<String> getContentTypeList() {
        return contentTypeList;
    }

    public String getSavePath() {
        return savePath;
    }
}
