/*
 * Runs a WeChat QR-code login, where a user scans a code on this screen with another device.
 * onCreate registers with the WeChat SDK, creates the diff-device OAuth object and starts an async
 * request for timestamp, noncestr and signature. login then passes those stored values and this
 * listener to oauth.auth. The SDK delivers the QR image to onAuthGotQrcode, which shows it, while
 * scan and finish events are only logged.
 */
package com.brivofen.kuka.function.maintable.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.zennotec.analytics.autotrack.annotation.AutoTrackAnnotationInstrumented;
import com.zennotec.analytics.push.aop.PushHookAop;
import com.brivofen.kuka.R;
import com.brivofen.kuka.utils.SpUtil;
import com.tencent.mm.opensdk.diffdev.DiffDevOAuthFactory;
import com.tencent.mm.opensdk.diffdev.IDiffDevOAuth;
import com.tencent.mm.opensdk.diffdev.OAuthErrCode;
import com.tencent.mm.opensdk.diffdev.OAuthListener;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class DownloadHTMLActivity extends Activity implements OAuthListener {

    private ImageView imageView;
    private IWXAPI api;
    IDiffDevOAuth oauth;
    private final String scope = "snsapi_userinfo";
    private String noncestr = "";
    private String timestamp = "";
    private String signature = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_code);

        regToWx();

        // This must exist before login is called, because login uses oauth directly.
        oauth = DiffDevOAuthFactory.getDiffDevOAuth();
        getsignature();
        imageView = findViewById(R.id.iv_login_qrcode);
    }


    /*
    开始登录
     */
    public void login(View view) {
        // The three signature fields hold whatever the last server reply set, so this should run
        // only after getsignature's callback has filled them.
        oauth.auth("YOUR_WECHAT_APP_ID", scope, noncestr, timestamp, signature, this);
    }

    //将接收到的字节数组转换为位图
    public static Bitmap convertByteArrayToBitmap(byte[] bytes) {
        // decodeByteArray reads the whole array and returns null when the bytes are not a
        // decodable image.
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    private void regToWx() {
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
    }

    @Override
    public void onAuthGotQrcode(String s, byte[] bytes) {
        Log.e("wwqq", "onAuthGotQrcode回调  " + s);
        // When no bytes arrive, the ImageView keeps whatever it showed before.
        if (bytes != null) {
            //收到二维码字节数组，显示到ImageView上供扫码
            imageView.setImageBitmap(convertByteArrayToBitmap(bytes));
        }
        getFilesDir();
    }

    @Override
    public void onQrcodeScanned() {
        Log.e("wwqq", "onQrcodeScanned  ");
    }

    @Override
    public void onAuthFinish(OAuthErrCode errCode, String authCode) {
        Log.e("wwqq", "onAuthFinish  " + authCode);
    }

    //获取微信扫码授权签名信息
    private void getsignature() {
        OkHttpClient client = new OkHttpClient();
        // The stored login token goes in a "token" header; if nothing is stored, an empty string
        // is sent.
        String token = SpUtil.readString("token", "");
        // The host is the system property kuka.qrLoginHost when set (e.g. a server on this machine).
        String url = System.getProperty("kuka.qrLoginHost", "http://203.0.113.10:9090") + "/app/scanCode/auth" + "?type=kuka";
        Request request = new Request.Builder()
                .url(url)
                .addHeader("token", token)
                .build();

        // enqueue runs the call off the main thread, so the callback writes the signature fields
        // from an OkHttp worker thread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
            }


            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String responseData = response.body().string();
                Log.e("wwqq", " -> " + responseData);
                try {
                    JSONObject jsonObject = new JSONObject(responseData);
                    int status = jsonObject.getInt("status");
                    System.out.println("Status: " + status);
                    JSONObject data = jsonObject.getJSONObject("data");
                    // The fields are set one after another, so if one key is missing, the ones
                    // before it are updated and the rest keep their previous values.
                    timestamp = data.getString("timestamp");
                    noncestr = data.getString("noncestr");
                    signature = data.getString("signature");

                } catch (JSONException e) {
                    Log.e("wwqq", "signature parse failed", e);
                }
            }
        });
    }

    @Override
    @AutoTrackAnnotationInstrumented
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // After the platform has processed the new intent, it is passed on to the push library's
        // hook.
        PushHookAop.onNewIntent(this, intent);
    }
}
