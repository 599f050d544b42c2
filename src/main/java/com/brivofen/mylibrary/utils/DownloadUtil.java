/*
 * Fetches a URL asynchronously with OkHttp and streams the response body into a fixed-name file in
 * the app's cache directory, reporting percent progress, the saved path or an error message
 * through OnDownloadListener. The listener callbacks run on OkHttp's background thread, not the
 * main thread. initTask separately installs an OkDownload singleton that download does not use.
 */
package com.brivofen.mylibrary.utils;

import android.content.Context;

import com.liulishuo.okdownload.OkDownload;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.BufferedSink;
import okio.Okio;
import okio.Source;

public class DownloadUtil {

    public static void initTask(Context mcontext) {
        OkDownload.setSingletonInstance(new OkDownload.Builder(mcontext).build());
    }

    /** The package is kept in the app's own cache directory, where other apps cannot replace it. */
    public  static  void  download(Context context, String url, final OnDownloadListener listener)
    {
        Request request=new Request.Builder().url(url).build();
        // A new client is built for every call, so no connection pool is shared between downloads.
        OkHttpClient client=new OkHttpClient();
      // enqueue returns at once; exactly one of the failure or response paths runs later.
      client.newCall(request).enqueue(new Callback() {
          @Override
          public void onFailure(Call call, IOException e) {
               //失败
                listener.onDownloadFailed(e.getMessage());
          }

          @Override
          public void onResponse(Call call, Response response) throws IOException {
           // Any non-2xx status goes to the else branch, for example reporting "HTTP 404".
           if(response.isSuccessful())
           {
               ResponseBody responseBody = response.body();
               // contentLength is -1 when the server sends no length, and the progress guard below
               // then skips every progress report.
               long max_lcn=responseBody.contentLength();
               long sum_lcn=0;
               // The name is fixed, so each download overwrites the previous file.
               String fileName =context.getCacheDir() + File.separator + "banmi_330.apk";
               File file=new File(fileName);

               // Closing the sink writes any remaining bytes before success is reported below.
               try (BufferedSink bufferedSink = Okio.buffer(Okio.sink(file))) {
                   //创建接收下载过来的数据容器
                   Source source = response.body().source();
                   //每次读取的字节数
                   long bytes = 0;
                   //设置写入的大小
                   while ((bytes = source.read(bufferedSink.buffer(), 8192L)) != -1) {
                       sum_lcn += bytes;
                       // Flushing after each chunk of at most 8192 bytes keeps the sink's buffer
                       // from growing.
                       bufferedSink.flush();
                       //设置当前进度
                       if (max_lcn > 0) {
                           // Multiplying before dividing keeps integer precision: 4096 of 8192
                           // bytes gives 409600 / 8192 = 50.
                           int progress = (int) ((sum_lcn * 100) / max_lcn);
                           listener.onDownloading(progress);
                       }
                   }
               } catch (IOException e) {
                   listener.onDownloadFailed(e.getMessage());
                   // Returning here keeps onDownloadSuccess from also firing after a failed write.
                   return;
               }
               listener.onDownloadSuccess(fileName);
           }
           else
           {
               listener.onDownloadFailed("HTTP " + response.code());
           }
          }
      });
    }
    /**
     * 下载监听
     */
    public interface OnDownloadListener {
        /**
         * 下载成功
         */
        void onDownloadSuccess(String path);

        /**
         * @param progress 下载进度
         */
        void onDownloading(int progress);

        /**
         * 下载失败
         */
        void onDownloadFailed(String msg);
    }
}
