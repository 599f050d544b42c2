/*
 * A centered contact popup. Long-pressing either image decodes a bundled QR-code resource and
 * saves it to the gallery through MediaStore. Tapping the phone text opens the dialer with a fixed
 * number filled in. The activity given to the constructor is used to start the dialer intent.
 */
package com.brivofen.kuka.function.pup;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.brivofen.kuka.R;

import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CallMePopup extends CenterPopupView {

    private final Activity activity;

    public CallMePopup(@NonNull Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        // Each long-press decodes a fresh bitmap from resources, so saveImageToGallery can recycle
        // it afterwards without affecting the next save.
        findViewById(R.id.img_wechat).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.qr_code_wechat);
                saveImageToGallery(bitmap);
                // Returning true consumes the long-press, so no regular click also fires on this
                // view.
                return true;
            }
        });
        findViewById(R.id.img_bg).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.qr_code_qq);
                saveImageToGallery(bitmap);
                return true;
            }
        });
        TextView textView = findViewById(R.id.tv_phone);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phoneNum = "5550000000";

                if (!TextUtils.isEmpty(phoneNum)) {
                    // ACTION_DIAL only opens the dialer with the number filled in and does not
                    // place the call itself.
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + phoneNum));
                    activity.startActivity(intent);
                }
            }
        });
    }

    /**
     * Inserts a MediaStore entry titled IMG_ plus a second-resolution timestamp, writes the bitmap
     * into it as a quality-100 JPEG, and triggers a media scan. A null Uri or any write error is
     * caught as an IOException and shown as a failure toast.
     */
    private void saveImageToGallery(Bitmap bitmap) {

        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());

        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, "IMG_" + timeStamp);
        values.put(MediaStore.Images.Media.DESCRIPTION, "Image description");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        Uri uri = getContext().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

        try {
            if (uri == null) {
                throw new IOException("MediaStore insert returned null");
            }
            OutputStream outputStream = getContext().getContentResolver().openOutputStream(uri);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            outputStream.close();

            // The bitmap is recycled only after compress has finished writing. On an IOException
            // this line is skipped and the bitmap is not recycled.
            bitmap.recycle();
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
            getContext().sendBroadcast(intent);

            Toast.makeText( getContext(), "图片已保存到相册", Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(getContext(), "保存图片失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_call;
    }
}
