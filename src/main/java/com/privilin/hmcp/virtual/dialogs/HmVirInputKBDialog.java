/*
 * Shows a full-screen overlay with a full keyboard drawn by HmVirFullKeyBoardLayout and sends each
 * tapped key through the AbsIjkVideoView. The keyboard is sized in the constructor from the video
 * view's current dimensions. A tap becomes a key down and a delayed key up, or a caps-lock sync
 * for code 20. While the dialog is open, show() hides the virtual keyboard or stick the video view
 * was using and records its type in operateType, and dismiss() restores from that record.
 */
package com.privilin.hmcp.virtual.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.privilin.hmcp.R;
import com.privilin.hmcp.proto.GSSDK;
import com.privilin.hmcp.utils.LogUtils;
import com.privilin.hmcp.virtual.HmVirtualDeviceManager;
import com.privilin.hmcp.virtual.HmVirtualDeviceUtils;
import com.privilin.hmcp.virtual.bean.HmVirFullKeyBoardInfoBean;
import com.privilin.hmcp.virtual.bean.HmVirtualViewBean;
import com.privilin.hmcp.virtual.views.HmVirFullKeyBoardLayout;
import com.privilin.hmcp.widgets.AbsIjkVideoView;
import com.privilin.hmcp.widgets.beans.VirtualOperateType;
import com.zennotec.analytics.autotrack.annotation.AutoTrackAnnotationInstrumented;
import com.zennotec.analytics.autotrack.aop.ViewClickHookAop;

public class HmVirInputKBDialog extends Dialog {
    private final String TAG = getClass().getSimpleName();

    private HmVirFullKeyBoardLayout fullKeyboardLayout;
    /**
     * Set in show and read by dismiss. Because it starts at NONE, a dismiss before any show
     * restores nothing.
     */
    private VirtualOperateType operateType = VirtualOperateType.NONE;
    private AbsIjkVideoView rtcVideoView;

    public HmVirInputKBDialog(@NonNull Context context, AbsIjkVideoView rtcVideoView) {
        super(context, R.style.privilin_hmcp_virtual_dialog);
        this.rtcVideoView = rtcVideoView;

        // Copies the activity's flags and cutout mode in the same way as HmBaseAddDialog's
        // constructor.
        Activity activity = HmVirtualDeviceUtils.getActivityFromContext(context);
        if (activity != null) {
            int flag = activity.getWindow().getDecorView().getSystemUiVisibility();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                int mode = activity.getWindow().getAttributes().layoutInDisplayCutoutMode;
                WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
                layoutParams.layoutInDisplayCutoutMode = mode;
                getWindow().setAttributes(layoutParams);
            }

            getWindow().getDecorView().setSystemUiVisibility(flag);
        }

        View view = LayoutInflater.from(context).inflate(R.layout.hm_dialog_fullkeyboard, null, false);

        FrameLayout secondRoot = view.findViewById(R.id.secondRoot);
        FrameLayout.LayoutParams secondRootLP = (FrameLayout.LayoutParams) secondRoot.getLayoutParams();
        // All sizes come from the video view's current size, so the view must already be laid out;
        // a width or height of 0 makes the derived sizes 0.
        secondRootLP.height = (int) (rtcVideoView.getHeight() * 0.73066664f);
        secondRoot.setLayoutParams(secondRootLP);
        // Having its own click listener makes this area consume taps, so they do not reach the
        // root view listener that dismisses the dialog.
        secondRoot.setOnClickListener(new View.OnClickListener() {
            @AutoTrackAnnotationInstrumented
            @Override
            public void onClick(View v) {
                ViewClickHookAop.trackViewOnClick(v);
            }
        });

        // The key cell size and the gap are fixed fractions of the video view's width and height.
        final int childWidth = (int) (rtcVideoView.getWidth() * 0.059970014f);
        final int childHeight = (int) (rtcVideoView.getHeight() * 0.09066667f);
        final int interval = (int) (rtcVideoView.getHeight() * 0.010666667f);
        LogUtils.d(TAG, "child width = " + childWidth + ";height = " + childHeight + "; interval = " + interval);

        fullKeyboardLayout = view.findViewById(R.id.fullKeyboardLayout);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)
                fullKeyboardLayout.getLayoutParams();
        // The grid is 15 cells wide and 6 high with gaps between cells. For 80 x 68 cells and an 8
        // gap this gives 80*15+8*14 = 1312 wide and 68*6+8*5 = 448 high.
        layoutParams.width = childWidth * 15 + interval * 14;
        layoutParams.height = childHeight * 6 + interval * 5;
        fullKeyboardLayout.setLayoutParams(layoutParams);
        fullKeyboardLayout.setChildParams(childWidth, childHeight, interval);
        fullKeyboardLayout.setListener(new HmVirFullKeyBoardLayout.FullKBClickListener() {
            @Override
            public void onClick(View view, HmVirFullKeyBoardInfoBean fullKeyBoardInfoBean) {
                // A key without a key list is ignored. Otherwise each code is sent in list order,
                // so an entry with several codes produces one press per code.
                if (fullKeyBoardInfoBean.getKeys() == null) {
                    return;
                }
                LogUtils.d(TAG, "keys = " + fullKeyBoardInfoBean.getKeys().toString());

                for (HmVirtualViewBean.KeysDTO kb : fullKeyBoardInfoBean.getKeys()) {
                    handleKey(rtcVideoView, kb.getCode());
                }
            }
        });

        // A tap on the root view, outside the keyboard area, closes the dialog.
        view.setOnClickListener(new View.OnClickListener() {
            @AutoTrackAnnotationInstrumented
            @Override
            public void onClick(View view) {
                HmVirInputKBDialog.this.dismiss();

                ViewClickHookAop.trackViewOnClick(view);
            }
        });

        setContentView(view);
    }

    /**
     * Redraws the keyboard through its layout when the layout exists.
     */
    public void updateKeyboardLayout() {

        if (fullKeyboardLayout != null) {
            fullKeyboardLayout.updateLayout();
        }
    }

    private void handleKey(AbsIjkVideoView view, final int keyCode) {
        if (view == null) {
            LogUtils.e(TAG, "sendKeyError:view is null");
            return;
        }

        // Code 20 sends no key event; it syncs the caps-lock state from
        // HmVirFullKeyBoardLayout.IS_UPPER.
        if (keyCode == 20) {//大写切换
            view.syncCapLock(HmVirFullKeyBoardLayout.IS_UPPER);
        } else {
            // Other codes are mapped to the protocol enum with forNumber. Key down is sent at once
            // and key up is posted on the view 16 ms later, so each tap becomes a short press.
            view.sendKeyCodeDown(GSSDK.OneInputOPData.InputOP.forNumber(keyCode));
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.sendKeyCodeUp(GSSDK.OneInputOPData.InputOP.forNumber(keyCode));
                }
            }, 16L);
        }
    }

    @Override
    public void show() {
        super.show();

        try {
            LogUtils.d(TAG, "screen  = " + HmVirtualDeviceManager.rawRootPoint.toString());

            // Resizes the window to rawRootPoint after super.show(); a NullPointerException is
            // caught and leaves the theme size.
            final WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            layoutParams.width = HmVirtualDeviceManager.rawRootPoint.x;
            layoutParams.height = HmVirtualDeviceManager.rawRootPoint.y;
            getWindow().setAttributes(layoutParams);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        // Records the current operate type and hides the virtual keyboard or stick that belongs to
        // it; other types hide nothing.
        if (rtcVideoView != null) {
            operateType = rtcVideoView.getOperateType();
            if (operateType == VirtualOperateType.VIRTUAL_KEYBOARD) {
                rtcVideoView.showVirtualKeyboard(false);
            } else if (operateType == VirtualOperateType.VIRTUAL_STICK_XBOX) {
                rtcVideoView.showVirtualStick(false);
            }
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();

        if (rtcVideoView != null) {
            // For VIRTUAL_KEYBOARD the keyboard is shown again; any other recorded type except
            // NONE shows the stick.
            if (operateType != VirtualOperateType.NONE) {
                if (operateType == VirtualOperateType.VIRTUAL_KEYBOARD) {
                    rtcVideoView.showVirtualKeyboard(true);
                } else {
                    rtcVideoView.showVirtualStick(true);
                }
            }
        }
    }
}
