/*
 * Shows a payment popup whose image is downloaded from goodsUrl. initPopupContent parses the URL
 * and passes it to requestImg, which reads and decodes the stream on a new background thread.
 * showImg then posts the bitmap to the activity's UI thread, because views may only be touched
 * there. A malformed URL or a failed read is only printed, and the image view stays empty.
 */
package com.brivofen.kuka.function.pup;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.zennotec.analytics.autotrack.aop.ViewClickHookAop;
import com.lxj.xpopup.core.CenterPopupView;
import com.brivofen.kuka.R;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

public class PayPopup extends CenterPopupView {
    private final String goodsUrl;
    ImageView img;
    private final Activity activity;

    public PayPopup(@NonNull Activity activity, String goodsUrl) {
        super(activity);
        this.goodsUrl=goodsUrl;
        this.activity=activity;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
       img=findViewById(R.id.pay_img);
        try {
            URL   url   =   new URL(goodsUrl);
            requestImg(url);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        findViewById(R.id.zfb_back).setOnClickListener((v) -> {
            dismiss();
            ViewClickHookAop.trackViewOnClick(v);
        });


    }
    private void requestImg(URL imgUrl){
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // decodeStream returns null for data it cannot decode, and in that case
                    // showImg sets a null bitmap, leaving the view blank.
                    Bitmap bmp = BitmapFactory.decodeStream(imgUrl.openStream());
                    showImg(bmp);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }
    private void showImg(Bitmap bitmap){
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The thread that calls showImg keeps no reference to the popup's state apart from
                // img, which was assigned in initPopupContent before the thread started.
                img.setImageBitmap(bitmap);

            }
        });

    }
    @Override
    protected int getImplLayoutId() {
        return R.layout.hm_pay_pup;
    }
}
