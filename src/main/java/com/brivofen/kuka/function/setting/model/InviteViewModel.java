/*
 * Feeds the invite screen two images. banner fetches a background picture value and posts it
 * through getBgEvent. qrcode fetches a code image delivered as Base64 text, decodes it to a Bitmap
 * and posts it through getErweimaEvent. Both requests show the progress dialog, toast the server
 * message on a non-200 status and toast a network error on failure. base64Decode only serves to
 * log the same text.
 */
package com.brivofen.kuka.function.setting.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;

import com.brivofen.kuka.app.base.AppViewMode;
import com.brivofen.kuka.data.AppRepository;
import com.brivofen.kuka.data.bean.CreateOrderBean;
import com.brivofen.kuka.data.bean.InviteBean;
import com.brivofen.kuka.data.bean.UserOrderInfo;
import com.brivofen.kuka.utils.LogUtil;

import io.reactivex.functions.Consumer;

import java.io.UnsupportedEncodingException;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class InviteViewModel extends AppViewMode<AppRepository> {
    /**
     * Carries the picture value from the banner response unchanged; the screen decides how to load
     * it.
     */
    public SingleLiveEvent<String> getBgEvent = new SingleLiveEvent<>();
    /**
     * May carry null when the Base64 text does not decode to an image.
     */
    public SingleLiveEvent<Bitmap> getErweimaEvent = new SingleLiveEvent<>();

    public BindingCommand backOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            finish();
        }
    });
    public InviteViewModel(@NonNull Context application, AppRepository model) {
        super(application, model);
    }
    public void banner() {
        api.banner(progressConsumer, new Consumer<UserOrderInfo<InviteBean>>() {
            @Override
            public void accept(UserOrderInfo<InviteBean> inviteBeanUserOrderInfo) throws Exception {
                if(inviteBeanUserOrderInfo.getStatus() == 200){
                    getBgEvent.setValue(inviteBeanUserOrderInfo.getData().getPic());

                }else{
                    ToastUtils.showShort(inviteBeanUserOrderInfo.getMessage());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LogUtil.e("InviteViewModel", "throwable:" + throwable.getMessage());
                dismissDialog();
                ToastUtils.showLong("网络连接异常");
            }
        }, actionConsumer);
    }

    public void qrcode() {
        api.qrcode( progressConsumer, new Consumer<CreateOrderBean>() {
            @Override
            public void accept(CreateOrderBean bean) throws Exception {
                if(bean.getStatus() == 200){
                    // the Base64 image sits between the first '=' and the following '}' of the data's string form
                    String data = bean.getData().toString();
                    // Example: a data string of {k=ABC} gives "ABC}" after the first '=', and then
                    // "ABC" once it is cut at the following '}'.
                    String substring = data.substring(data.indexOf("=") + 1);
                    String code = substring.substring(0, substring.indexOf("}"));
                    LogUtil.e("InviteViewModel", "code:---" + code);
                    // decodedCode is only used for logging; the bitmap is decoded from the raw Base64
                    // text in code.
                    String decodedCode = base64Decode(code,"UTF-8");
                    Bitmap bitmap = stringtoBitmap(code);
                    getErweimaEvent.setValue(bitmap);
                    LogUtil.e("InviteViewModel", "erWeima---" + decodedCode);
                }else{
                    ToastUtils.showShort(bean.getMessage());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LogUtil.e("InviteViewModel", "throwable:" + throwable.getMessage());
                dismissDialog();
                ToastUtils.showLong("网络连接异常");
            }
        }, actionConsumer);
    }





    /**
     * A null or empty encoding name falls back to UTF-8. If the named charset is unsupported, the
     * stack trace is printed and an empty string is returned.
     */
    private String base64Decode(String str, String enc){
        String decodeStr = "";
        if(TextUtils.isEmpty(enc)){
            enc = "UTF-8";
        }
        byte[] bytes = Base64.decode(str, Base64.DEFAULT);
        try {
            decodeStr = new String(bytes, enc);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return decodeStr;
    }
    /**
     * Text that is not valid Base64 makes Base64.decode throw, and that exception is caught here.
     * Bytes that are not a recognised image make BitmapFactory return null. In both cases the
     * caller gets null rather than an exception.
     */
    public Bitmap stringtoBitmap(String str){
        Bitmap bitmap = null;
        try {
            byte[] bitmapArray = null;
            bitmapArray = Base64.decode(str, Base64.DEFAULT);
            bitmap =
                    BitmapFactory.decodeByteArray(bitmapArray, 0,
                            bitmapArray.length);
        } catch (Exception e) {
            e.printStackTrace();

        }

        return bitmap;
    }



}
