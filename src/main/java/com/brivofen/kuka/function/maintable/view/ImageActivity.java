/*
 * Shows one image full screen: jumpActivity puts the URL in the "imgUrl" extra, and onCreate reads
 * it and loads it into the layout's ImageView with Glide.
 */
package com.brivofen.kuka.function.maintable.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zennotec.analytics.autotrack.annotation.AutoTrackAnnotationInstrumented;
import com.zennotec.analytics.push.aop.PushHookAop;
import com.brivofen.kuka.R;

public class ImageActivity extends Activity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_image);
        ImageView headImageView = findViewById(R.id.iv);
        String exitInfo = getIntent().getExtras().getString("imgUrl");
        Glide.with(this).load(exitInfo).into(headImageView);


    }

    public static void jumpActivity(Context context, String imgUrl) {
        Intent intent = new Intent(context, ImageActivity.class);
        intent.putExtra("imgUrl", imgUrl);
        context.startActivity(intent);
    }

    @Override
    @AutoTrackAnnotationInstrumented
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // New intents delivered to this already running activity are passed on to the push hook.
        PushHookAop.onNewIntent(this, intent);
    }

}
