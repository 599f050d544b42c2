/*
 * GET request that checks the answer's Content-Type against the list given to setConfig, writes
 * the body to the save path of its DownloadFileInfo, and delivers that path to the listener. The
 * URL comes from the constructor argument, not from the info object.
 */
package com.privilin.hmcp.business;

import com.privilin.hmcp.volley.NetworkResponse;
import com.privilin.hmcp.volley.Request;
import com.privilin.hmcp.volley.Response;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * GETs a file and writes it to the info's save path; an answer of a content type outside the configured list
 * is refused.
 */
public class DownloadRequest extends Request<String> {
    private final DownloadFileInfo mInfo;
    private DownloadResponseListener mListener;
    private List<String> mContentTypeList;

    public DownloadRequest(DownloadFileInfo info, String url, Response.ErrorListener errorListener) {
        super(Method.GET, url, errorListener);
        mInfo = info;
    }

    public void setListener(DownloadResponseListener listener) {
        mListener = listener;
    }

    public void setConfig(List<String> contentTypeList) {
        mContentTypeList = contentTypeList;
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        String contentType = null;
        // Header names are compared ignoring case, and parameters after ';' are dropped, so
        // 'image/png; charset=x' becomes 'image/png'; with several matches the last one wins.
        for (java.util.Map.Entry<String, String> entry : response.headers.entrySet()) {
            if ("Content-Type".equalsIgnoreCase(entry.getKey())) {
                contentType = entry.getValue().split(";")[0].trim();
            }
        }
        // A null or empty list accepts any type; otherwise a missing header gives a null type,
        // which is refused.
        if (mContentTypeList != null && !mContentTypeList.isEmpty() && !mContentTypeList.contains(contentType)) {
            return Response.error(new com.privilin.hmcp.volley.ParseError(new IOException("content type " + contentType)));
        }
        // An existing file at the path is overwritten.
        try (FileOutputStream out = new FileOutputStream(mInfo.getSavePath())) {
            out.write(response.data);
        } catch (IOException e) {
            return Response.error(new com.privilin.hmcp.volley.VolleyError(e));
        }
        return Response.success(mInfo.getSavePath());
    }

    @Override
    protected void deliverResponse(String savePath) {
        // Without a listener the saved path is not reported to anyone.
        if (mListener != null) {
            mListener.onSuccess(savePath);
        }
    }
}
