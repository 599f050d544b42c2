/*
 * Shows the user's invite QR code and promo code, copies the link or the code to the clipboard,
 * and saves either the whole card or only the QR area to the photo gallery. initData asks the view
 * model for the code, and the bean comes back through succeedEven, which caches it for the
 * copy-link button; save requests come through saveAllEven and saveQcodeEven. A save first asks
 * for storage permission, hides the four action buttons, draws the chosen view into a bitmap,
 * writes it as a JPEG through MediaStore and then shows the buttons again.
 */
package com.brivofen.kuka.function.details.view;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProviders;

import com.zennotec.analytics.autotrack.aop.ViewClickHookAop;
import com.lxj.xpopup.XPopup;
import com.brivofen.kuka.R;
import com.brivofen.kuka.app.base.AppBaseActivity;
import com.brivofen.kuka.app.base.AppViewModelFactory;
import com.brivofen.kuka.data.bean.QcodeBean;
import com.brivofen.kuka.databinding.ActivityExtensioncCodeBinding;
import com.brivofen.kuka.function.details.model.ExtensionCodeModel;
import com.brivofen.kuka.function.pup.OpenGameTipsPopup;
import com.brivofen.kuka.utils.SpUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import me.goldze.mvvmhabit.utils.ToastUtils;

/**
 * 扩展二维码
 */
public class ExtensionCodeActivity extends AppBaseActivity<ActivityExtensioncCodeBinding, ExtensionCodeModel> {

    /**
     * Null until succeedEven delivers a bean; until then the copy-link button copies nothing.
     */
    private QcodeBean codeBean;

    /**
     * Each savePic call replaces this, so onDestroy disposes only the latest permission
     * subscription.
     */
    private Disposable disposable;
    private RxPermissions rxPermissions;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_extensionc_code;
    }

    @Override
    public int initVariableId() {
        return 3;
    }


    @Override
    public ExtensionCodeModel initViewModel() {
        return ViewModelProviders.of(this, AppViewModelFactory.getInstance(this)).get(ExtensionCodeModel.class);
    }

    @Override
    public void initData() {
        rxPermissions = new RxPermissions(this);
        viewModel.getQcode();
        binding.tvCopyUrl.setOnClickListener(view -> {
            // Before the code has loaded, codeBean is null, and saveString returns early on the
            // null.
            saveString(codeBean == null ? null : codeBean.getUrl());
            ViewClickHookAop.trackViewOnClick(view);
        });
        binding.tvInviteCodeCopy.setOnClickListener(view -> {
            saveString(binding.tvInviteCode.getText().toString());
            ViewClickHookAop.trackViewOnClick(view);
        });
    }

    @Override
    protected void onDestroy() {
        // Disposing stops a permission result from reaching the save callback after the activity
        // is gone.
        super.onDestroy();
        if (disposable != null) {
            disposable.dispose();
        }
    }

    private void saveString(String str) {
        if (TextUtils.isEmpty(str)) return;
        //获取剪贴板管理器
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // The listener is added before setPrimaryClip and removes itself on its first call, so one
        // copy shows one toast and listeners do not pile up across copies.
        cm.addPrimaryClipChangedListener(new ClipboardManager.OnPrimaryClipChangedListener() {
            @Override
            public void onPrimaryClipChanged() {
                cm.removePrimaryClipChangedListener(this);
                Toast.makeText(getApplicationContext(), "复制成功", Toast.LENGTH_SHORT).show();
            }
        });
        // 创建普通字符型ClipData
        ClipData mClipData = ClipData.newPlainText("label", str);
        // 将ClipData内容放到系统剪贴板里。
        cm.setPrimaryClip(mClipData);
    }

    @Override
    public void initViewObservable() {
        viewModel.succeedEven.observe(this, codeBean -> {
            this.codeBean = codeBean;
            // The code field holds an image as text with a prefix before the first comma, as in a
            // data URI; only the part at index 1 after the split is decoded as Base64. With no
            // comma, neither the QR image nor the promo code is set.
            if (codeBean.getCode().contains(",")) {
                String[] bitmapStr = codeBean.getCode().split(",");
                if (bitmapStr.length > 1) {
                    Bitmap bitmap = base64ToBitmap(bitmapStr[1]);
                    binding.ivQcode.setImageBitmap(bitmap);
                    // A null or empty promo code shows as an empty label.
                    binding.tvInviteCode.setText(TextUtils.isEmpty(codeBean.getPromoCode()) ? "" : codeBean.getPromoCode());
                }
            }
        });

        viewModel.saveAllEven.observe(this, aVoid -> {
            // With the stored flag false, which is the default, the tips popup is shown and the
            // save runs only from its confirm callback; once the flag reads true, the save starts
            // at once.
            if (SpUtil.readBoolean("isNeedSavePicTips", false)) {
                savePic(binding.llCard);
            } else {
                new XPopup.Builder(ExtensionCodeActivity.this)
                        .hasShadowBg(true)
                        .asCustom(new OpenGameTipsPopup(ExtensionCodeActivity.this, null, this.getString(R.string.do_not_tips_savepic_again), () -> {
                            savePic(binding.llCard);
                        }))
                        .show();
            }
        });

        viewModel.saveQcodeEven.observe(this, aVoid -> {
            if (SpUtil.readBoolean("isNeedSavePicTips", false)) {
                savePic(binding.clQcode);
            } else {
                new XPopup.Builder(ExtensionCodeActivity.this)
                        .hasShadowBg(true)
                        .asCustom(new OpenGameTipsPopup(ExtensionCodeActivity.this, null, this.getString(R.string.do_not_tips_savepic_again), () -> {
                            savePic(binding.clQcode);
                        }))
                        .show();
            }
        });
    }

    private void savePic(ViewGroup viewGroup) {
        disposable = rxPermissions.request(android.Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        // 用户已经同意该权限
                        binding.tvInviteCodeCopy.setVisibility(View.GONE);
                        binding.tvCopyUrl.setVisibility(View.GONE);
                        binding.tvSaveCard.setVisibility(View.GONE);
                        binding.tvSaveQcode.setVisibility(View.GONE);
                        // The buttons were set GONE just before this, so they are left out of the
                        // drawn image.
                        Bitmap bitmap = createBitmapFromView(viewGroup);
                        saveImageToGallery(bitmap);
                    } else {
                        // 用户拒绝了该权限
                        ToastUtils.showShort("权限被拒绝");
                    }
                });
    }

    private Bitmap base64ToBitmap(String bitmapStr) {
        // decodeByteArray returns null when the bytes are not a known image format, and
        // setImageBitmap(null) then clears the image view; malformed Base64 makes decode throw
        // IllegalArgumentException.
        byte[] decodedString = Base64.decode(bitmapStr, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
    }

    public static Bitmap createBitmapFromView(ViewGroup view) {
        // The view must already be laid out, because a zero width or height makes createBitmap
        // throw. ARGB_8888 uses 4 bytes per pixel, so a 1080 by 1600 view takes 1080 × 1600 × 4 =
        // 6,912,000 bytes.
        Bitmap viewBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(viewBitmap);
        // Draws the view and its visible children onto the bitmap at their current positions, off
        // screen.
        view.draw(canvas);
        return viewBitmap;
    }

    private void saveImageToGallery(Bitmap bitmap) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault());
        // The title becomes IMG_ followed by the local time to the second, so two saves in the
        // same second share a title.
        String fileName = sdf.format(new Date());

        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, "IMG_" + fileName);
        values.put(MediaStore.Images.Media.DESCRIPTION, "Image description");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");

        // The insert can return null, and then the save is reported as failed before anything is written.
        Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        try {
            if (uri == null) {
                throw new IOException("MediaStore insert returned null");
            }
            OutputStream outputStream = getContentResolver().openOutputStream(uri);
            // Quality 100 is the highest JPEG setting; JPEG has no alpha channel, so transparent
            // pixels in the ARGB bitmap are not kept as transparency.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            outputStream.close();
            // The bitmap is recycled only after a successful write; after an IOException it is
            // left for the garbage collector.
            bitmap.recycle();

            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
            sendBroadcast(mediaScanIntent);

            Toast.makeText(this, "图片已保存到相册", Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, "保存图片失败", Toast.LENGTH_SHORT).show();
        }
        // This runs after the try/catch, so the buttons come back whether the save worked or
        // failed.
        binding.tvInviteCodeCopy.setVisibility(View.VISIBLE);
        binding.tvCopyUrl.setVisibility(View.VISIBLE);
        binding.tvSaveCard.setVisibility(View.VISIBLE);
        binding.tvSaveQcode.setVisibility(View.VISIBLE);
    }
}
