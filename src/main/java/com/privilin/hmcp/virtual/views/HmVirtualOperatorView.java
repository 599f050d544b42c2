/*
 * A collapsible toolbar for editing virtual on-screen controls. It inflates a panel of actions:
 * add, add more, save, exit, reset, delete, a scale seek bar and a name field. A small toggle
 * strip below the panel slides it up out of view or back down. Panel clicks open add or
 * confirmation dialogs on the current activity and report the outcome to an OperateListener.
 * selectVirtualView puts one HmBaseVirtualView into edit mode and copies its scale and name into
 * the panel, and the seek bar and name field write user changes back to that view. The host calls
 * consumeThisEvent to decide whether a down touch belongs to the toolbar, and reSet returns the
 * panel to its expanded state with nothing selected.
 */
package com.privilin.hmcp.virtual.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.privilin.hmcp.R;
import com.privilin.hmcp.utils.HmIMEManager;
import com.privilin.hmcp.utils.LogUtils;
import com.privilin.hmcp.virtual.HmVirtualDeviceUtils;
import com.privilin.hmcp.virtual.bean.HmVirtualViewBean;
import com.privilin.hmcp.virtual.dialogs.EnsureDialog;
import com.privilin.hmcp.virtual.dialogs.HmAddKeyboardDialog;
import com.privilin.hmcp.virtual.dialogs.HmAddXboxDialog;
import com.privilin.hmcp.virtual.dialogs.HmBaseAddDialog;
import com.zennotec.analytics.autotrack.annotation.AutoTrackAnnotationInstrumented;
import com.zennotec.analytics.autotrack.aop.ViewClickHookAop;

import java.util.ArrayList;
import java.util.List;

public class HmVirtualOperatorView extends LinearLayout {
    private final String TAG = this.getClass().getSimpleName();


    private RelativeLayout rlOperate;
    private ImageView imgChange;
    private TextView tvAddBtn;
    private TextView tvAddMoreBtn;
    private TextView tvExit;
    private TextView tvSave;
    private TextView tvTip;
    private EditText editName;
    private View viewEdit;
    private LinearLayout llBtnOperate;
    private TextView tvReset;
    private TextView tvDelete;
    private TextView tvSeekBar;
    private SeekBar scaleSeekBar;
    private TextView tvSeekBarPercent;
    private OperateListener mOperateListener;
    /**
     * Cached layout params of the panel. Its topMargin is what startAnim animates and what reSet
     * zeroes, so both must change this same instance.
     */
    private LinearLayout.LayoutParams rlOperateLayoutParams;
    /**
     * Compared against 1 when choosing between the keyboard and gamepad add dialogs. It is set
     * only through setVirType.
     */
    private int virtualBtnType;
    /**
     * The control currently in edit mode, or null. The seek bar, the name field and the delete
     * action all act on it.
     */
    private HmBaseVirtualView nowVirtualView;
    /**
     * Assumed panel height in pixels (83dp). Collapsing shifts the panel up by exactly this much,
     * and consumeThisEvent uses it to bound the area it checks.
     */
    int rlOperateHeight = 0;
    /**
     * It flips as soon as the toggle is clicked, not when the animation ends.
     */
    private boolean isCollapse;
    /**
     * Set for the 200ms of a slide. While it is set, toggle clicks are ignored so two animations
     * never fight over topMargin.
     */
    private boolean animRunning;
    /**
     * Controls that are hit-tested whenever the panel is expanded.
     */
    private List<View> firstViewList = new ArrayList<>();
    /**
     * Controls that are hit-tested only while llBtnOperate is visible, which is while a control is
     * selected.
     */
    private List<View> secondViewList = new ArrayList<>();

    public HmVirtualOperatorView(Context context) {
        super(context);
        init();
    }

    public HmVirtualOperatorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();

    }

    public HmVirtualOperatorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * initViews must run before the seek bar setup and listener wiring, because every child field
     * is null until then.
     */
    private void init() {
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        rlOperateHeight = dp2px(83);
        initViews();
        // Progress is shown and applied with an offset of 50. A range of 0 to 150 therefore means
        // 50% to 200% scale, and progress 50 starts at 100%.
        scaleSeekBar.setMax(150);
        scaleSeekBar.setProgress(50);
        initListeners();
    }


    private void initViews() {
        // Passing this as the root with attachToRoot false makes the inflater build LinearLayout
        // params for the panel. The cast further down relies on that.
        rlOperate = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.hm_virtual_operate, this, false);
        tvAddBtn = rlOperate.findViewById(R.id.tvAddBtn);
        tvAddMoreBtn = rlOperate.findViewById(R.id.tvAddMoreBtn);
        tvExit = (TextView) rlOperate.findViewById(R.id.tvExit);
        tvSave = (TextView) rlOperate.findViewById(R.id.tvSave);
        tvTip = (TextView) rlOperate.findViewById(R.id.tvTip);
        editName = (EditText) rlOperate.findViewById(R.id.editName);
        viewEdit = rlOperate.findViewById(R.id.viewEdit);
        tvDelete = (TextView) rlOperate.findViewById(R.id.tvDelete);
        tvReset = (TextView) rlOperate.findViewById(R.id.tvReset);
        tvSeekBar = (TextView) rlOperate.findViewById(R.id.tvSeekBar);
        scaleSeekBar = (SeekBar) rlOperate.findViewById(R.id.scaleSeekBar);
        llBtnOperate = (LinearLayout) rlOperate.findViewById(R.id.llBtnOperate);
        tvSeekBarPercent = (TextView) rlOperate.findViewById(R.id.tvSeekBarPercent);

        addView(rlOperate);

        rlOperateLayoutParams = (LinearLayout.LayoutParams) rlOperate.getLayoutParams();
        // The toggle strip is built in code at 48x12dp. Because the layout is vertical, it sits
        // directly under the panel and stays visible when the panel is slid up.
        imgChange = new ImageView(getContext());
        imgChange.setScaleType(ImageView.ScaleType.FIT_XY);
        LinearLayout.LayoutParams imgChangeParams = new LinearLayout.LayoutParams(dp2px(48), dp2px(12));
        imgChange.setLayoutParams(imgChangeParams);
        imgChange.setBackgroundColor(Color.parseColor("#88000000"));
        imgChange.setPadding(dp2px(17), dp2px(3), dp2px(17), dp2px(3));
        imgChange.setImageResource(R.mipmap.hm_vir_operate_up);
        addView(imgChange);

        firstViewList.add(tvAddBtn);
        firstViewList.add(tvAddMoreBtn);
        firstViewList.add(tvSave);
        firstViewList.add(tvExit);
        firstViewList.add(tvReset);

        secondViewList.add(scaleSeekBar);
        secondViewList.add(editName);
        secondViewList.add(tvDelete);
    }

    private void initListeners() {
        tvExit.setOnClickListener(onClickListener);
        tvAddBtn.setOnClickListener(onClickListener);
        tvReset.setOnClickListener(onClickListener);
        tvDelete.setOnClickListener(onClickListener);
        tvAddMoreBtn.setOnClickListener(onClickListener);
        tvSave.setOnClickListener(onClickListener);
        scaleSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags change the control's scale. Example: progress 75 gives
                // (75+50)/100 = 1.25f and the label "125%". Programmatic setProgress from
                // changeUiByData updates only the label.
                if (null != nowVirtualView && fromUser) {
                    nowVirtualView.changeScale((progress + 50) * 1.0f / 100);
                }
                tvSeekBarPercent.setText((progress + 50) + "%");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            @AutoTrackAnnotationInstrumented
            public void onStopTrackingTouch(SeekBar seekBar) {
                ViewClickHookAop.trackViewOnClick(seekBar);
            }
        });
        imgChange.setOnClickListener(new View.OnClickListener() {
            @Override
            @AutoTrackAnnotationInstrumented
            public void onClick(View v) {
                // Clicks during a slide are still tracked, but they do not toggle.
                if (animRunning) {
                    ViewClickHookAop.trackViewOnClick(v);
                    return;
                }
                if (!isCollapse) {
                    // Collapsing animates topMargin from 0 to -rlOperateHeight, which moves the
                    // panel above this view's top. Expanding reverses it.
                    startAnim(0, -rlOperateHeight);
                    imgChange.setImageResource(R.mipmap.hm_vir_operate_down);
                    isCollapse = true;
                } else {
                    startAnim(-rlOperateHeight, 0);
                    imgChange.setImageResource(R.mipmap.hm_vir_operate_up);
                    isCollapse = false;
                }
                ViewClickHookAop.trackViewOnClick(v);
            }
        });
        editName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (null == nowVirtualView) {
                    return;
                }
                // Null and empty text both clear the name on the selected control.
                if (s != null && !s.toString().isEmpty()) {
                    nowVirtualView.changeName(s.toString());
                } else {
                    nowVirtualView.changeName("");
                }
            }
        });
    }

    public void setOperateListener(OperateListener mOperateListener) {
        this.mOperateListener = mOperateListener;
    }


    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        @AutoTrackAnnotationInstrumented
        public void onClick(View v) {
            // Every dialog needs an activity. If the lookup throws or returns null, the click is
            // logged and tracked and nothing else happens.
            Activity activity = null;
            try {
                activity = HmIMEManager.getInstance().getCurrentActivity();
            } catch (Exception e) {
                LogUtils.e(TAG, "get top act error:" + e.getMessage());
            }
            if (null == activity) {
                LogUtils.e(TAG, "top act null");
                ViewClickHookAop.trackViewOnClick(v);
                return;
            }
            if (v.getId() == R.id.tvExit) {
                new EnsureDialog(activity, "确定要退出编辑页面？", new OnClickListener() {
                    @Override
                    @AutoTrackAnnotationInstrumented
                    public void onClick(View v) {
                        // Exit hides and resets the toolbar even when no listener is set. Only the
                        // onExit notification depends on the listener.
                        setVisibility(GONE);
                        reSet();
                        if (null != mOperateListener) {
                            mOperateListener.onExit();
                        }
                        ViewClickHookAop.trackViewOnClick(v);
                    }
                }).show();
            } else if (v.getId() == R.id.tvAddBtn) {
                // type 1: keyboard, otherwise gamepad
                if (virtualBtnType == 1) {
                    // The single add and the add-more branches differ only in the boolean passed
                    // to the dialog: false here, true for tvAddMoreBtn.
                    new HmAddKeyboardDialog(activity, false, new HmBaseAddDialog.AddListener() {
                        @Override
                        public void onAdd(HmVirtualViewBean data) {
                            if (null != mOperateListener) {
                                mOperateListener.onAdd(data);
                            }
                        }
                    }).show();
                } else {
                    new HmAddXboxDialog(activity, false, new HmBaseAddDialog.AddListener() {
                        @Override
                        public void onAdd(HmVirtualViewBean data) {
                            if (null != mOperateListener) {
                                mOperateListener.onAdd(data);
                            }
                        }
                    }).show();
                }
            } else if (v.getId() == R.id.tvSave) {
                new EnsureDialog(activity, "保存当前方案并返回游戏？", new OnClickListener() {
                    @Override
                    @AutoTrackAnnotationInstrumented
                    public void onClick(View v) {
                        // Hiding and resetting happen only when a listener is set, so without one
                        // the confirmation changes nothing.
                        if (null != mOperateListener) {
                            mOperateListener.onSave();
                            setVisibility(GONE);
                            reSet();
                        }
                        ViewClickHookAop.trackViewOnClick(v);
                    }
                }).show();
            } else if (v.getId() == R.id.tvReset) {
                new EnsureDialog(activity, "确定要恢复默认方案？", new OnClickListener() {
                    @Override
                    @AutoTrackAnnotationInstrumented
                    public void onClick(View v) {
                        if (null != mOperateListener) {
                            mOperateListener.onReset();
                            reSet();
                        }
                        ViewClickHookAop.trackViewOnClick(v);
                    }
                }).show();
            } else if (v.getId() == R.id.tvDelete) {
                new EnsureDialog(activity, "确定删除此按钮吗？", new OnClickListener() {
                    @Override
                    @AutoTrackAnnotationInstrumented
                    public void onClick(View v) {
                        // Delete requires a selected control. After the listener handles it, reSet
                        // calls exitEditMode on that same view and clears the selection.
                        if (null != mOperateListener && null != nowVirtualView) {
                            mOperateListener.onDelete(nowVirtualView);
                            reSet();
                        }
                        ViewClickHookAop.trackViewOnClick(v);
                    }
                }).show();
            } else if (v.getId() == R.id.tvAddMoreBtn) {
                if (virtualBtnType == 1) {
                    new HmAddKeyboardDialog(activity, true, data -> {
                        if (mOperateListener != null) {
                            mOperateListener.onAdd(data);
                        }
                    }).show();
                } else {
                    new HmAddXboxDialog(activity, true, data -> {
                        if (mOperateListener != null) {
                            mOperateListener.onAdd(data);
                        }
                    }).show();
                }
            }
            // This is reached by every branch that found an activity. The early return above
            // tracks separately, so each click is tracked once.
            ViewClickHookAop.trackViewOnClick(v);
        }
    };


    /**
     * Package-private, so only types in this package can implement it.
     */
    interface OperateListener {
        void onAdd(HmVirtualViewBean viewBean);

        void onExit();

        void onSave();

        void onReset();

        void onDelete(HmBaseVirtualView nowVirtualView);
    }

    /**
     * Builds a child's rectangle by adding this view's own left to the child's left and right
     * edges. Children of llBtnOperate also get llBtnOperate's left and top added. No vertical
     * offset of this view or of the panel is added. Example: this view at left 100 and a child at
     * left 20 with width 40 gives left 120 and right 160.
     */
    private Rect getViewRect(View view) {
        if (view.getParent() != llBtnOperate) {
            return new Rect(getLeft() + view.getLeft(), view.getTop(), getLeft() + view.getLeft() + view.getWidth(), view.getTop() + view.getHeight());
        } else {
            return new Rect(getLeft() + view.getLeft() + llBtnOperate.getLeft(), view.getTop() + llBtnOperate.getTop(), getLeft() + view.getLeft() + view.getWidth() + llBtnOperate.getLeft(), llBtnOperate.getTop() + view.getTop() + view.getHeight());

        }
    }


    /**
     * Each frame reassigns the same params so the new topMargin triggers a layout pass.
     * animRunning is cleared on both end and cancel, so a cancelled slide does not lock the
     * toggle.
     */
    private synchronized void startAnim(int start, int end) {
        animRunning = true;
        ValueAnimator valueAnimator = ValueAnimator.ofInt(start, end);
        valueAnimator.setDuration(200);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                rlOperateLayoutParams.topMargin = value;
                rlOperate.setLayoutParams(rlOperateLayoutParams);
            }
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                animRunning = false;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                animRunning = false;
            }
        });
        valueAnimator.start();
    }

    /**
     * @param event 当前event
     * @return 是否消费掉event事件
     */
    public boolean consumeThisEvent(MotionEvent event) {
        // Only ACTION_DOWN can be consumed. Every other action returns false, so the host decides
        // once per gesture.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Touches below the panel height plus the strip height are never consumed. This band
            // uses the full panel height even while the panel is collapsed.
            if (event.getY() < rlOperateHeight + imgChange.getHeight()) {
                float x = event.getX();
                float y = event.getY();
                // The strip is checked before the collapsed state so it stays tappable when the
                // panel is hidden.
                if (HmVirtualDeviceUtils.isInRect(x, y, getViewRect(imgChange))) {
                    return true;
                }
                if (isCollapse) {
                    return false;
                }
                for (View view : firstViewList) {
                    if (HmVirtualDeviceUtils.isInRect(x, y, getViewRect(view))) {
                        return true;
                    }
                }
                // The second group is only visible, and only hit-tested, while a control is
                // selected.
                if (llBtnOperate.getVisibility() != VISIBLE) {
                    return false;
                }
                for (View view : secondViewList) {
                    if (HmVirtualDeviceUtils.isInRect(x, y, getViewRect(view))) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * 设置操作类型 按键 游戏手柄
     *
     * @param virType
     */
    public void setVirType(int virType) {
        this.virtualBtnType = virType;
    }

    /**
     * 选中当前控件并调整 显示的UI
     *
     * @param virtualView
     */
    public void selectVirtualView(HmBaseVirtualView virtualView) {
        LogUtils.d(TAG, "selectVirtualView = " + virtualView);
        // Reselecting the current view, including null while nothing is selected, is a no-op. That
        // avoids leaving and re-entering edit mode.
        if (null == virtualView && null == nowVirtualView) {
            return;
        }
        if (nowVirtualView == virtualView) {
            return;
        }
        // The previous control leaves edit mode before the new one is assigned and entered, so at
        // most one control is in edit mode.
        if (null != nowVirtualView) {
            nowVirtualView.exitEditMode();
        }
        nowVirtualView = virtualView;
        if (null != nowVirtualView) {
            nowVirtualView.enterEditMode();
            changeUiByData(nowVirtualView.getViewBean());
            tvTip.setVisibility(View.GONE);
            llBtnOperate.setVisibility(View.VISIBLE);
        } else {
            tvTip.setVisibility(View.VISIBLE);
            llBtnOperate.setVisibility(View.GONE);
        }
    }

    private void changeUiByData(HmVirtualViewBean viewBean) {
        // This inverts the seek bar mapping, truncated and floored at 0. Example: scale 1.25 gives
        // 75, and scale 0.3 gives -20, which clamps to 0.
        int scaleProgress = Math.max((int) (viewBean.getScale() * 100 - 50), 0);
        scaleSeekBar.setProgress(scaleProgress);
        // Only keyType values below 3 show the name editor and its companion view. For any other
        // type, both are hidden.
        boolean textShow = (viewBean.getKeyType() < 3);
        if (textShow) {
            editName.setVisibility(VISIBLE);
            viewEdit.setVisibility(VISIBLE);
            // setText fires afterTextChanged. Because nowVirtualView is already the new control,
            // that write goes back to the same view.
            if (viewBean.getName().isEmpty()) {
                editName.setText("");
            } else {
                editName.setText(viewBean.getName());
            }
        } else {
            editName.setVisibility(GONE);
            viewEdit.setVisibility(GONE);
        }
    }

    /**
     * Snaps the panel back to expanded without animation and clears any selection. It does not
     * change this view's own visibility, which callers handle.
     */
    public void reSet() {
        rlOperateLayoutParams.topMargin = 0;
        rlOperate.setLayoutParams(rlOperateLayoutParams);
        isCollapse = false;
        tvTip.setVisibility(View.VISIBLE);
        llBtnOperate.setVisibility(View.GONE);
        if (null != nowVirtualView) {
            nowVirtualView.exitEditMode();
            nowVirtualView = null;
        }
    }

    /**
     * The result is truncated toward zero when cast to int.
     */
    private int dp2px(int size) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, size, getContext().getResources().getDisplayMetrics());
    }
}
