/*
 * Handles the feedback screen's two network calls. uploadPicture posts an image file as multipart
 * form data straight through OkHttp and posts the returned string to pictrueSuccessEven.
 * submitIdea sends a type, a text and a file string through the shared api and fires
 * submitSuccessEven on status 200. Because the upload bypasses api, it uses none of the progress
 * or action consumers the other call passes.
 */
package com.brivofen.kuka.function.details.model;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.brivofen.kuka.app.base.AppViewMode;
import com.brivofen.kuka.app.base.RetrofitClient;
import com.brivofen.kuka.data.AppRepository;
import com.brivofen.kuka.data.bean.MyPicturePostBean;
import com.brivofen.kuka.data.bean.UserOrderInfo;
import com.brivofen.kuka.utils.LogUtil;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.IOException;

import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.utils.ToastUtils;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class FeedbackFragmentViewModel extends AppViewMode<AppRepository> {



    public FeedbackFragmentViewModel(@NonNull Context application, AppRepository repository) {
        super(application, repository);
    }



    /**
     * 上传图片
     *       host: RetrofitClient.getBaseUrl()
     *       url: /file/uploadApp
     *       param : file 图片文件
     *       param：serviceName:文件名
     */
    public void uploadPicture(File file) {
        // A fresh client is built for every upload instead of going through the api object.
        OkHttpClient client = new OkHttpClient();
        //image/* 表示请求体内容是图片
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
        // Two form fields are sent: the file part, named after the file, and serviceName, which
        // repeats that same file name.
        MultipartBody multipartBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), requestBody)
                .addFormDataPart("serviceName", file.getName())
                .build();
        Request request = new Request.Builder()
                .url(RetrofitClient.getBaseUrl() + "/file/uploadApp")
                .post(multipartBody) //指定是POST请求
                .build();


        Call call = client.newCall(request);
        // enqueue runs the request asynchronously, and OkHttp calls these callbacks on a
        // background thread.
        call.enqueue(new Callback() {


            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                if (response.isSuccessful()) {
                    // The body can be read only once, so the same string is used for both the log
                    // and the parsing.
                    String data = response.body().string();
                    Log.e("wwqq", data + "");
                    MyPicturePostBean middle;
                    // Gson returns null for an empty body, hence the null check below.
                    middle = new Gson().fromJson(data, MyPicturePostBean.class);
                    if (middle != null) {
                        // A parsed status other than 200 ends without any event or toast.
                        if (middle.getStatus() == 200) {
                            String obj = middle.getData();
                            // postValue rather than setValue, because this runs off the main
                            // thread.
                            pictrueSuccessEven.postValue(obj);
                        }
                    }
                } else {
                    // Shows the raw body of a non-2xx HTTP response as the toast text.
                    ToastUtils.showShort(response.body().string());
                }
            }

            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                // Covers connection-level failures, where no response was received.
                ToastUtils.showShort("网路异常");
            }
        });
    }
    /**
     * Fired with no payload once the feedback submission returns status 200.
     */
    public SingleLiveEvent<Void> submitSuccessEven = new SingleLiveEvent<>();
    /**
     * Carries the data string from a status-200 upload reply.
     */
    public SingleLiveEvent<String> pictrueSuccessEven = new SingleLiveEvent<>();




    /**
     * 提交反馈
     */
    public void submitIdea(int type,String content,String file) {
        // Goes through the shared api with progressConsumer, and an error path dismisses the
        // dialog.
        api.submitIdea(type, content,file, progressConsumer, new Consumer<UserOrderInfo>() {
            @Override
            public void accept(UserOrderInfo listUserOrderInfo) throws Exception {
                if (listUserOrderInfo.getStatus() == 200) {
                    submitSuccessEven.call();
                } else {
                    ToastUtils.showShort(listUserOrderInfo.getMessage());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LogUtil.e("wwqq", "throwable:" + throwable.getMessage());
                dismissDialog();
                ToastUtils.showLong("网络连接异常");
            }
        }, actionConsumer
        );
    }

}
