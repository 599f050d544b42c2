/*
 * Base class for the add-key dialogs. It copies the host activity's system UI flags and cutout
 * mode, sizes the window to HmVirtualDeviceManager.rawRootPoint when shown, and runs the
 * three-slot combination editor. Subclasses set mListener, keyList and isMoreKeyMode, set their
 * content view and then call initMoreViews. After that, subclass code appends to keyList and calls
 * refreshMoreKeyUI, while the clear, delete and confirm buttons here edit the same list. Finished
 * beans leave through AddListener.onAdd.
 */
package com.privilin.hmcp.virtual.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.privilin.hmcp.R;
import com.privilin.hmcp.utils.LogUtils;
import com.privilin.hmcp.virtual.HmVirtualDeviceManager;
import com.privilin.hmcp.virtual.HmVirtualDeviceUtils;
import com.privilin.hmcp.virtual.bean.HmVirtualViewBean;
import com.zennotec.analytics.autotrack.annotation.AutoTrackAnnotationInstrumented;
import com.zennotec.analytics.autotrack.aop.ViewClickHookAop;

import java.util.ArrayList;
import java.util.List;

public abstract class HmBaseAddDialog extends Dialog {
    protected final String TAG = getClass().getSimpleName();
    /**
     * Set by subclasses; chooses between one bean per click and collecting a combination.
     */
    protected boolean isMoreKeyMode;
    protected AddListener mListener;
    /**
     * Combination being built in more-key mode. It must be non-null before the clear, delete or
     * confirm buttons, or refreshMoreKeyUI, are used.
     */
    protected List<HmVirtualViewBean.KeysDTO> keyList;

    protected TextView tvSure, tvClear;

    /**
     * Parallel arrays for the three combination slots (slot frame, key label and delete icon),
     * indexed 0 to 2 and filled by initMoreViews.
     */
    protected FrameLayout[] fls = new FrameLayout[3];
    protected TextView[] tvs = new TextView[3];
    protected ImageView[] ivs = new ImageView[3];

    public HmBaseAddDialog(Context context, int themeResId) {
        super(context, themeResId);

        // When the context leads to an activity, the dialog copies its decor system UI visibility
        // flags and, on Android P and later, its display cutout mode, so the dialog window lays
        // out like the activity. Otherwise the defaults are kept.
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
    }

    /**
     * Requires the content view to be set, because tvSure and tvClear come from the dialog's
     * findViewById; the slot views come from the view passed in.
     */
    protected void initMoreViews(View view) {
        tvSure = findViewById(R.id.tvSure);
        tvClear = findViewById(R.id.tvClear);

        FrameLayout fl1, fl2, fl3;
        fl1 = view.findViewById(R.id.flMoreKey1);
        fls[0] = fl1;
        fl2 = view.findViewById(R.id.flMoreKey2);
        fls[1] = fl2;
        fl3 = view.findViewById(R.id.flMoreKey3);
        fls[2] = fl3;

        TextView tv1, tv2, tv3;
        tv1 = view.findViewById(R.id.tvMoreKey1);
        tvs[0] = tv1;
        tv2 = view.findViewById(R.id.tvMoreKey2);
        tvs[1] = tv2;
        tv3 = view.findViewById(R.id.tvMoreKey3);
        tvs[2] = tv3;

        ImageView imgDel1, imgDel2, imgDel3;
        imgDel1 = view.findViewById(R.id.imgMoreDel1);
        imgDel1.setOnClickListener(delClickListener);
        ivs[0] = imgDel1;
        // Each delete icon carries its slot index as a tag, which delClickListener reads back.
        imgDel1.setTag(0);
        imgDel2 = view.findViewById(R.id.imgMoreDel2);
        imgDel2.setOnClickListener(delClickListener);
        imgDel2.setTag(1);
        ivs[1] = imgDel2;
        imgDel3 = view.findViewById(R.id.imgMoreDel3);
        imgDel3.setOnClickListener(delClickListener);
        imgDel3.setTag(2);
        ivs[2] = imgDel3;

        // Clear empties the combination and redraws all three slots.
        tvClear.setOnClickListener(v -> {

            keyList.clear();
            refreshMoreKeyUI();

            ViewClickHookAop.trackViewOnClick(v);
        });

        tvSure.setOnClickListener(v -> {

            if (mListener != null) {
                // Confirm builds a 108 x 108 bean with keyType 2 that holds every collected key in
                // order, then closes. With no listener, nothing happens and the dialog stays open.
                HmVirtualViewBean viewBean = createNoKeyBean(108, 108, 2);
                viewBean.getKeys().addAll(keyList);
                mListener.onAdd(viewBean);

                dismiss();
            }

            ViewClickHookAop.trackViewOnClick(v);
        });
    }

    protected void refreshMoreKeyUI() {
        // With at least one key both buttons show; otherwise confirm is removed from the layout
        // and clear is only hidden.
        if (keyList.size() >= 1) {
            tvSure.setVisibility(View.VISIBLE);
            tvClear.setVisibility(View.VISIBLE);
        } else {
            tvSure.setVisibility(View.GONE);
            tvClear.setVisibility(View.INVISIBLE);
        }
        // Runs from slot 2 down to 0 so that the on background showKeyUI puts on the next slot is
        // not reset afterwards by hideKeyUI for that slot. With one key, slots 2 and 1 are cleared
        // first, then slot 0 is filled and slot 1 turned on.
        for (int i = 2; i >= 0; i--) {
            if (i < keyList.size()) {
                showKeyUI(i);
            } else {
                hideKeyUI(i);
            }
        }
    }

    private final View.OnClickListener delClickListener = new View.OnClickListener() {
        @AutoTrackAnnotationInstrumented
        @Override
        public void onClick(View view) {
            // Removing shifts later keys left, so deleting slot 0 of A, B, X gives B, X. A tap on
            // a slot past the end of the list is ignored.
            int index = (int) view.getTag();
            if (index < keyList.size()) {
                keyList.remove(index);
                refreshMoreKeyUI();
            }

            ViewClickHookAop.trackViewOnClick(view);
        }
    };

    /**
     * Fills slot i with the key name and its delete icon. If i is the last filled slot and not
     * slot 2, the next slot gets the on background; the length check keeps i + 1 inside the
     * arrays.
     */
    protected void showKeyUI(int i) {
        fls[i].setBackgroundResource(R.drawable.hm_vir_multiply_bg_off);
        tvs[i].setText(keyList.get(i).getKey());
        ivs[i].setVisibility(View.VISIBLE);
        if (i + 1 == keyList.size() && i != fls.length - 1) {
            fls[i + 1].setBackgroundResource(R.drawable.hm_vir_multiply_bg_on);
        }
    }

    protected void hideKeyUI(int i) {
        fls[i].setBackgroundResource(R.drawable.hm_vir_multiply_bg_off);
        tvs[i].setText("");
        ivs[i].setVisibility(View.GONE);
        // With an empty list, slot 0 ends up with the on background.
        if (i == 0) {
            fls[i].setBackgroundResource(R.drawable.hm_vir_multiply_bg_on);
        }
    }

    /**
     * Builds a bean with scale 1, position 0.5, 0.5 and an empty ArrayList of keys for the caller
     * to fill.
     */
    protected HmVirtualViewBean createNoKeyBean(int w, int h, int keyType) {
        HmVirtualViewBean viewBean = new HmVirtualViewBean();
        viewBean.setScale(1f);

        HmVirtualViewBean.PositionDTO positionDTO = new HmVirtualViewBean.PositionDTO();
        positionDTO.setW(w);
        positionDTO.setH(h);
        positionDTO.setX(0.5);
        positionDTO.setY(0.5);
        viewBean.setPosition(positionDTO);
        viewBean.setKeys(new ArrayList<>());

        viewBean.setKeyType(keyType);

        return viewBean;
    }

    protected void showToast(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void show() {
        super.show();

        // The window is resized after super.show(). A null rawRootPoint throws a
        // NullPointerException at the log line; it is caught, so the dialog still shows at its
        // theme size.
        try {
            LogUtils.d(TAG, "screen  = " + HmVirtualDeviceManager.rawRootPoint.toString());

            final WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            layoutParams.width = HmVirtualDeviceManager.rawRootPoint.x;
            layoutParams.height = HmVirtualDeviceManager.rawRootPoint.y;
            getWindow().setAttributes(layoutParams);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives the finished bean; both dialogs here dismiss themselves after calling it.
     */
    public interface AddListener {
        void onAdd(HmVirtualViewBean viewBean);
    }
}
