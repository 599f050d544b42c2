/*
 * Lets the user pick one of fifteen key images and turns the pick into an HmVirtualViewBean. In
 * single mode, one click builds a complete bean, passes it to the AddListener and closes the
 * dialog. In more-key mode, clicks collect KeysDTO entries in the inherited keyList, which the
 * base class draws in three slots and sends as one bean when the confirm button is pressed. The
 * constructor must set the fields and the content view before calling the base helpers, and every
 * exit from a click handler ends with the analytics tracking call.
 */
package com.privilin.hmcp.virtual.dialogs;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.privilin.hmcp.R;
import com.privilin.hmcp.virtual.bean.HmVirtualViewBean;
import com.zennotec.analytics.autotrack.annotation.AutoTrackAnnotationInstrumented;
import com.zennotec.analytics.autotrack.aop.ViewClickHookAop;

import java.util.ArrayList;
import java.util.List;

public class HmAddXboxDialog extends HmBaseAddDialog {

    private final String TAG = getClass().getSimpleName();

    /**
     * Fields are set before any listener can fire. keyList starts empty so refreshMoreKeyUI and
     * the base buttons always have a list to read.
     */
    public HmAddXboxDialog(@NonNull Context context, boolean isMoreKeyMode, AddListener mListener) {
        super(context, R.style.privilin_hmcp_virtual_dialog);
        this.mListener = mListener;
        keyList = new ArrayList<>();
        this.isMoreKeyMode = isMoreKeyMode;
        // The layout must be set as content before initMoreViews and the findViewById calls below,
        // because Dialog.findViewById searches the content view.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.hm_dialog_add_xbox, null, false);
        setContentView(view);

        TextView tvBack = view.findViewById(R.id.tvBack);
        tvBack.setText(" < 返回");
        tvBack.setOnClickListener(new View.OnClickListener() {
            @AutoTrackAnnotationInstrumented
            @Override
            public void onClick(View view) {

                dismiss();

                ViewClickHookAop.trackViewOnClick(view);
            }
        });
        // The multi-key area is made visible only in more-key mode; in single mode its visibility
        // is left as the layout defines it.
        if (isMoreKeyMode) {
            view.findViewById(R.id.llMoreBtn).setVisibility(View.VISIBLE);
        }

        // Wires the three combination slots and the clear and confirm buttons, which all work on
        // keyList.
        initMoreViews(view);

        // All fifteen images share one listener, which tells them apart by view id.
        findViewById(R.id.imgDirection).setOnClickListener(clickListener);
        findViewById(R.id.imgRRocker).setOnClickListener(clickListener);
        findViewById(R.id.imgLRocker).setOnClickListener(clickListener);
        findViewById(R.id.imgA).setOnClickListener(clickListener);
        findViewById(R.id.imgB).setOnClickListener(clickListener);
        findViewById(R.id.imgX).setOnClickListener(clickListener);
        findViewById(R.id.imgY).setOnClickListener(clickListener);
        findViewById(R.id.imgLT).setOnClickListener(clickListener);
        findViewById(R.id.imgRT).setOnClickListener(clickListener);
        findViewById(R.id.imgLS).setOnClickListener(clickListener);
        findViewById(R.id.imgLB).setOnClickListener(clickListener);
        findViewById(R.id.imgRB).setOnClickListener(clickListener);
        findViewById(R.id.imgRS).setOnClickListener(clickListener);
        findViewById(R.id.imgSelect).setOnClickListener(clickListener);
        findViewById(R.id.imgStart).setOnClickListener(clickListener);
    }

    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @AutoTrackAnnotationInstrumented
        @Override
        public void onClick(View view) {
            String keyName;
            int code;
            // These are the defaults for plain buttons: keyType 0 and a 108 x 108 size. Only the
            // direction image and the two rocker images override them.
            int keyType = 0;
            int w = 108, h = 108;

            // The direction image and both rockers cannot join a combination, so in more-key mode
            // they only show a toast and return after tracking the click.
            if (view.getId() == R.id.imgDirection) {
                if (isMoreKeyMode) {
                    showToast("此类型不支持组合键");

                    ViewClickHookAop.trackViewOnClick(view);
                    return;
                }
                keyName = "Direction";
                code = 1;
                keyType = 3;
                w = 240;
                h = 240;
            } else if (view.getId() == R.id.imgRRocker) {
                if (isMoreKeyMode) {
                    showToast("此类型不支持组合键");

                    ViewClickHookAop.trackViewOnClick(view);
                    return;
                }
                keyName = "RRocker";
                code = 1;
                keyType = 5;
                w = 240;
                h = 240;
            } else if (view.getId() == R.id.imgLRocker) {
                if (isMoreKeyMode) {
                    showToast("此类型不支持组合键");

                    ViewClickHookAop.trackViewOnClick(view);
                    return;
                }
                keyName = "LRocker";
                code = 1;
                keyType = 4;
                w = 380;
                h = 380;
            } else if (view.getId() == R.id.imgA) {
                // Each button maps to a fixed name and code that go unchanged into KeysDTO, with
                // keyType 0 and size 108 x 108.
                keyName = "A";
                code = 4096;
            } else if (view.getId() == R.id.imgB) {
                keyName = "B";
                code = 8192;
            } else if (view.getId() == R.id.imgX) {
                keyName = "X";
                code = 16384;
            } else if (view.getId() == R.id.imgY) {
                keyName = "Y";
                code = 32768;
            } else if (view.getId() == R.id.imgLT) {
                keyName = "LT";
                code = 1025;
            } else if (view.getId() == R.id.imgRT) {
                keyName = "RT";
                code = 1026;
            } else if (view.getId() == R.id.imgLB) {
                keyName = "LB";
                code = 256;
            } else if (view.getId() == R.id.imgRB) {
                keyName = "RB";
                code = 512;
            } else if (view.getId() == R.id.imgLS) {
                keyName = "LS";
                code = 64;
            } else if (view.getId() == R.id.imgRS) {
                keyName = "RS";
                code = 128;
            } else if (view.getId() == R.id.imgStart) {
                keyName = "START";
                code = 16;
            } else if (view.getId() == R.id.imgSelect) {
                keyName = "SELECT";
                code = 32;
            } else {
                // An unknown view id yields an empty name, which the check below turns into a
                // tracked click with no effect.
                keyName = "";
                code = 0;
            }

            if (TextUtils.isEmpty(keyName)) {

                ViewClickHookAop.trackViewOnClick(view);
                return;
            }
            createViewBean(keyName, code, keyType, w, h);

            ViewClickHookAop.trackViewOnClick(view);
        }
    };

    /**
     * In more-key mode the key is appended to keyList and only the slot UI is refreshed; otherwise
     * a complete bean is built and delivered. keyType, w and h are used only in the second path.
     */
    private void createViewBean(String keyName, int code, int keyType, int w, int h) {
        if (isMoreKeyMode) {//多键，刷新ui
            // Caps the list at three, matching the three slots. When the list is full, the last
            // entry is replaced, so A, B, X followed by Y gives A, B, Y.
            if (keyList.size() >= 3) {
                keyList.remove(2);
            }
            keyList.add(new HmVirtualViewBean.KeysDTO(keyName, code));
            refreshMoreKeyUI();
            return;
        }

        // With no listener, nothing is built and the dialog stays open.
        if (mListener != null) {
            HmVirtualViewBean viewBean = new HmVirtualViewBean();
            viewBean.setScale(1f);

            HmVirtualViewBean.PositionDTO positionDTO = new HmVirtualViewBean.PositionDTO();
            positionDTO.setW(w);
            positionDTO.setH(h);
            // The bean starts at scale 1 and position 0.5, 0.5 with the chosen width and height,
            // for example 240 x 240 for the direction image.
            positionDTO.setX(0.5);
            positionDTO.setY(0.5);
            viewBean.setPosition(positionDTO);
            List<HmVirtualViewBean.KeysDTO> keysDTOList = new ArrayList<>();

            HmVirtualViewBean.KeysDTO keysDTO = new HmVirtualViewBean.KeysDTO();
            // keyType 3 expands into four keys: UP 1, DOWN 2, LEFT 4 and RIGHT 8. The fourth key
            // is added by the shared add after the branch, so the direction bean carries exactly
            // four entries.
            if (keyType == 3) {
                //方向键
                //上
                keysDTO.setKey("UP");
                keysDTO.setCode(1);
                keysDTOList.add(keysDTO);
                //下
                keysDTO = new HmVirtualViewBean.KeysDTO();
                keysDTO.setKey("DOWN");
                keysDTO.setCode(2);
                keysDTOList.add(keysDTO);
                //左
                keysDTO = new HmVirtualViewBean.KeysDTO();
                keysDTO.setKey("LEFT");
                keysDTO.setCode(4);
                keysDTOList.add(keysDTO);
                //右
                keysDTO = new HmVirtualViewBean.KeysDTO();
                keysDTO.setKey("RIGHT");
                keysDTO.setCode(8);
            } else {
                keysDTO.setKey(keyName);
                keysDTO.setCode(code);
            }
            keysDTOList.add(keysDTO);
            viewBean.setKeys(keysDTOList);
            viewBean.setKeyType(keyType);
            mListener.onAdd(viewBean);

            // The dialog is dismissed only after the listener has received the bean.
            dismiss();
        }
    }
}
