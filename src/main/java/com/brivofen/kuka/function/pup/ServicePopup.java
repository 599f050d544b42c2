/*
 * Shows a service image popup. Tapping the image decodes a bundled mipmap resource and passes that
 * bitmap, with the popup's context, to CommonUtils.saveImageToGallery. The back button only
 * dismisses. The saved picture is always the packaged resource, not whatever the ImageView
 * currently displays.
 */
package com.brivofen.kuka.function.pup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.zennotec.analytics.autotrack.annotation.AutoTrackAnnotationInstrumented;
import com.zennotec.analytics.autotrack.aop.ViewClickHookAop;
import com.lxj.xpopup.core.CenterPopupView;
import com.brivofen.kuka.R;
import com.brivofen.mylibrary.utils.CommonUtils;

public class ServicePopup extends CenterPopupView {
    ImageView img;
    private final Activity activity;

    public ServicePopup(@NonNull Activity activity) {
        super(activity);
        this.activity=activity;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        findViewById(R.id.tips_back).setOnClickListener((v) -> {
            dismiss();
            ViewClickHookAop.trackViewOnClick(v);
        });
        // img holds the same view that the next statement looks up again to attach the save
        // listener.
        img=findViewById(R.id.service_img);
        ((ImageView)findViewById(R.id.service_img)).setOnClickListener(new View.OnClickListener() {
            @AutoTrackAnnotationInstrumented
            @Override
            public void onClick(View v) {
                // A fresh bitmap is decoded on every tap, on the UI thread, so repeated taps pass
                // repeated copies to the gallery helper.
                Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.service_img1);
                Context context=getContext();
                CommonUtils.saveImageToGallery(context,bmp);
                ViewClickHookAop.trackViewOnClick(v);
            }
        });

    }
    @Override
    protected int getImplLayoutId() {
        return R.layout.hm_service_pup;
    }


}
