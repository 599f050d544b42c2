/*
 * A centered popup that shows an image fetched from a URL and lets the user save it to the device
 * gallery. When the content is set up, the URL is parsed and a background thread decodes the
 * image, which is then posted to the ImageView through the owning activity's UI thread. The save
 * button downloads the same URL a second time on an AsyncTask and, back on the main thread, writes
 * it as a JPEG into MediaStore. It then broadcasts a media scan and shows a toast. The view fields
 * are filled in initPopupContent, so loading and displaying depend on that setup running first.
 */
package com.brivofen.kuka.function.pup;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.brivofen.kuka.R;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class BuyPopup extends CenterPopupView {
    private String imgUrl;

    private Activity activity;

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        // The image view must be looked up before requestImg starts, because showImg reads this
        // field from the worker thread's posted Runnable.
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        img=findViewById(R.id.img);

        try {
            URL u = new URL(imgUrl);
            Log.d("BuyPopup","updateImg："+u);
            requestImg(u);
        } catch (MalformedURLException e) {
            // A malformed URL is only logged, so the popup stays open with no image loaded.
            e.printStackTrace();
        }

        TextView save=findViewById(R.id.tv_save);
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saving downloads the image again rather than reusing the displayed bitmap.
                downloadAndSaveImage(imgUrl);
            }
        });
    }

    public void downloadAndSaveImage(String imageUrl) {
        new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... voids) {
                // Runs off the main thread. Any IOException leaves the bitmap null, and
                // BitmapFactory also returns null for data it cannot decode.
                Bitmap bitmap = null;
                try {
                    URL url = new URL(imageUrl);
                    HttpURLConnection connection = null;
                    connection = (HttpURLConnection) url.openConnection();
                    connection.setDoInput(true);
                    connection.connect();
                    InputStream input = connection.getInputStream();
                    bitmap = BitmapFactory.decodeStream(input);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return bitmap;
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                // A null bitmap from a failed or undecodable download is silently dropped, with no
                // save and no toast.
                if (bitmap != null) {
                    saveImageToGallery(bitmap);
                }
            }
        }.execute();
    }


    ImageView img;

    private void requestImg(URL u){
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Network access happens on this plain thread because it is not allowed on the
                    // main thread. If the stream cannot be decoded, BitmapFactory yields null, and
                    // showImg then sets a null bitmap.
                    Bitmap bmp = BitmapFactory.decodeStream(u.openStream());

                    showImg(bmp);
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
        }).start();
    }


    private  void showImg(Bitmap bitmap){
        // View changes must happen on the UI thread, so the bitmap is posted through the activity
        // passed to the public constructor.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                img.setImageBitmap(bitmap);
            }
        });
    }

    private void saveImageToGallery(Bitmap bitmap) {

        // The timestamp format yyyyMMdd_HHmmss gives second resolution, so two saves within the
        // same second get the same title.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());

        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, "IMG_" + timeStamp);
        values.put(MediaStore.Images.Media.DESCRIPTION, "Image description");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // The insert creates the gallery entry first. A null Uri is turned into an IOException so
        // that it reaches the same failure toast as write errors.
        Uri uri = getContext().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

        try {
            if (uri == null) {
                throw new IOException("MediaStore insert returned null");
            }
            OutputStream outputStream = getContext().getContentResolver().openOutputStream(uri);
            // The image is written as a JPEG at quality 100, the maximum, into the stream for the
            // new entry.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            outputStream.close();

            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
            getContext().sendBroadcast(intent);

            Toast.makeText( getContext(), "图片已保存到相册", Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(getContext(), "保存图片失败", Toast.LENGTH_SHORT).show();
        }
    }

    protected BuyPopup() {
        super(null);
    }

    public BuyPopup(@NonNull Activity activity, String imgUrl) {
        super(activity);
        this.activity = activity;
        this.imgUrl = imgUrl;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_buy;
    }
}
