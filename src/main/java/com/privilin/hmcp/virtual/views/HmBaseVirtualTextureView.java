/*
 * Abstract TextureView that shows a virtual keyboard or gamepad layout and turns touches on it
 * into key, stick and mouse input for subclasses. loadVirtualData copies layout beans and builds
 * them into views, and a background thread redraws those views about every 10 ms while the surface
 * texture exists. touchEvent passes each MotionEvent to the views in list order, and their
 * callbacks reach viewListener, which maps them to the abstract receive methods. The view list and
 * bean list are shared with the draw thread and guarded by lock. enterEditModel adds an operator
 * view whose listener adds, deletes, saves, resets or discards layout edits.
 */
package com.privilin.hmcp.virtual.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import com.privilin.hmcp.proto.GSSDK;
import com.privilin.hmcp.utils.LogUtils;
import com.privilin.hmcp.virtual.HmVirtualDeviceManager;
import com.privilin.hmcp.virtual.bean.HmVirtualViewBean;
import com.privilin.hmcp.virtual.listeners.HmVirtualViewListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述: 显示虚拟按键布局view的基类
 * 在子线程进行绘制
 * <p>
 * 同时进行鼠标事件的传递
 */
public abstract class HmBaseVirtualTextureView extends TextureView {
    /**
     * Uses the runtime subclass's simple name, so logs show the concrete class.
     */
    protected final String TAG = getClass().getSimpleName();

    /**
     * Created lazily by enterEditModel and then reused; null until edit mode is first entered.
     */
    protected HmVirtualOperatorView operatorView;
    //绘制虚拟按键view的线程
    private Thread drawThread;
    /**
     * Set true when the surface texture becomes available and false when it is destroyed; the draw
     * loop checks it before each frame and between views.
     */
    private boolean isAbleDraw;

    //当前使用的布局数据---处于编辑模式时删除，完成，新增会更新该数据
    private List<HmVirtualViewBean> defaultVirBeanList;
    /**
     * Built from defaultVirBeanList; drawn and hit-tested in list order, so later entries draw on
     * top.
     */
    private List<HmBaseVirtualView> mViews;
    //键盘摇杆对应的按键
    private List<HmVirtualViewBean.KeysDTO> keyWasdList;
    /**
     * Both key lists must keep the order up, down, left, right (indexes 0 to 3), because
     * getKeysIndexByDirection returns indexes into them.
     */
    private List<HmVirtualViewBean.KeysDTO> keyDirectionList;
    /**
     * Value 1 selects the keyboard layout; any other value is treated as the xbox layout, which
     * reloads pass as 0.
     */
    protected int virtualType;

    public HmBaseVirtualTextureView(Context context) {
        super(context);
        init();
    }

    public HmBaseVirtualTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HmBaseVirtualTextureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Every constructor calls this; registering the texture listener here means drawing starts
     * only once a surface exists.
     */
    protected void init() {
        mViews = new ArrayList<>();
        defaultVirBeanList = new ArrayList<>();
        LogUtils.i(TAG, "HmBaseVirtualSurface init()");
        isAbleDraw = false;
        setSurfaceTextureListener(surfaceTextureListener);


        keyWasdList = new ArrayList<>();
        keyWasdList.add(new HmVirtualViewBean.KeysDTO("W", 87));
        keyWasdList.add(new HmVirtualViewBean.KeysDTO("S", 83));
        keyWasdList.add(new HmVirtualViewBean.KeysDTO("A", 65));
        keyWasdList.add(new HmVirtualViewBean.KeysDTO("D", 68));
        keyDirectionList = new ArrayList<>();
        keyDirectionList.add(new HmVirtualViewBean.KeysDTO("↑", 38));
        keyDirectionList.add(new HmVirtualViewBean.KeysDTO("↓", 40));
        keyDirectionList.add(new HmVirtualViewBean.KeysDTO("←", 37));
        keyDirectionList.add(new HmVirtualViewBean.KeysDTO("→", 39));
    }


    //加载虚拟按键布局，需要区分是键盘还是xbox
    public void loadVirtualData(List<HmVirtualViewBean> beanList, int virtualType) {
        // Holding lock means the draw thread never iterates mViews while it is half rebuilt.
        synchronized (lock) {
            defaultVirBeanList.clear();
            //深拷贝一份
            for (HmVirtualViewBean bean : beanList) {
                // Copies keep edit-mode changes off the caller's beans; a bean whose copy returns
                // null is left out of the layout.
                HmVirtualViewBean copy = bean.copy();
                if (copy != null) {
                    defaultVirBeanList.add(copy);
                }
            }
            this.virtualType = virtualType;
            if (operatorView != null) {
                operatorView.setVirType(this.virtualType);
            }
            //解析
            mViews.clear();
            // Views are built from the copies and given viewListener, so their touch callbacks
            // return to this class.
            mViews.addAll(HmVirtualDeviceManager.get().convertVirBean2View(defaultVirBeanList, getContext(), viewListener, virtualType));
        }
    }

    /**
     * Receives callbacks from every view built by loadVirtualData or onAdd and turns them into
     * calls on the abstract receive methods.
     */
    public HmVirtualViewListener viewListener = new HmVirtualViewListener() {
        @Override
        public void onBtnTouchEvent(int action, List<HmVirtualViewBean.KeysDTO> keys, int type, int tagId) {
            LogUtils.d(TAG, "onBtnTouchEvent state =" + action + ";size=" + keys.size() + ";sourceType=" + type);
            for (HmVirtualViewBean.KeysDTO key : keys) {
                // Type 1 sends each key as keyboard data, using tagId as the source type; any
                // other type sends it as gamepad button data.
                if (type == 1) {
                    receiveKeyBoardData(action, key, tagId);
                } else {
                    receiveStickData(action, key);
                }
            }
        }

        /**
         * 根据摇杆类型分发数据
         *
         * @param type      摇杆类型
         * @param direction 摇杆方向值
         */
        @Override
        public void onRockerTouchEvent(int action, List<HmVirtualViewBean.KeysDTO> keys, int sourceType, int type, int direction, int lastDirection, float stickX, float stickY) {
            LogUtils.d(TAG, "onRockerTouchEvent :" + keys.size() + ";" + type + ";" + stickX + ";" + stickY);
            // Type 3 is a direction pad, 4 and 5 are analog sticks passing raw axes, 6 and 7 are
            // keyboard rockers (WASD and arrows); other types are ignored.
            switch (type) {
                case 3:
                    parseDirectionData(action, keys, direction);
                    break;
                case 4:
                case 5:
                    receiveStickRocker(action, type, stickX, stickY);
                    break;
                case 6:
                case 7:
                    parseKeyBoardRocker(action, keys, direction, lastDirection, type);
                    break;
            }
        }

        @Override
        public void onMouseTouchEvent(int type, int id, int x, int y, int action) {
            GSSDK.OneInputOPData.InputOP op;
            // Only ids 8, 9 and 10 are valid; any other id is logged and dropped, even for a move
            // event.
            switch (id) {
                case 8:
                    op = GSSDK.OneInputOPData.InputOP.OP_MOUSE_BUTTON_LEFT;
                    break;
                case 9:
                    op = GSSDK.OneInputOPData.InputOP.OP_MOUSE_BUTTON_RIGHT;
                    break;
                case 10:
                    op = GSSDK.OneInputOPData.InputOP.OP_MOUSE_BUTTON_MIDDLE;
                    break;
                default:
                    LogUtils.e(TAG, "onMouseTouchEvent error = " + id);
                    op = null;
                    break;
            }
            if (op == null) {
                return;
            }
            //type为2时作为鼠标移动处理
            if (type == 2) {
                op = GSSDK.OneInputOPData.InputOP.OP_MOUSE_MOV;
            }
            receiveMouseData(type, x, y, op);
        }

        @Override
        public void onClickListener(HmBaseVirtualView view) {
            // Outside edit mode clicks are ignored, so they never change the selection.
            if (!HmVirtualDeviceManager.editMode) {
                LogUtils.e(TAG, "now is not editMode");
                return;
            }
            if (operatorView != null) {
                operatorView.selectVirtualView(view);
            }
        }
    };

    //鼠标数据交由外部处理
    protected abstract void receiveMouseData(int action, int axisX, int axisY, GSSDK.OneInputOPData.InputOP mouseBtn);

    /**
     * @param state     1按下  0松开
     * @param keys      将要变化的按键
     * @param sorceType 数据类型
     */
    protected abstract void receiveKeyBoardData(int state, HmVirtualViewBean.KeysDTO keys, int sorceType);

    protected abstract void receiveStickData(int state, HmVirtualViewBean.KeysDTO keys);

    protected abstract void receiveStickRocker(int state, int type, float start_x, float start_y);

    /**
     * Guards mViews, defaultVirBeanList, canvas and the drawThread reset against the draw thread.
     */
    private final Object lock = new Object();
    /**
     * Shared field, written and read only inside the draw loop while lock is held.
     */
    private Canvas canvas;
    private final TextureView.SurfaceTextureListener surfaceTextureListener = new SurfaceTextureListener() {
        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
            LogUtils.i(TAG, "drawSurface createDrawThread");
            isAbleDraw = true;
            // A thread is started only when no reference remains; onSurfaceTextureDestroyed clears
            // it so a new surface gets a fresh thread.
            if (drawThread == null) {
                createDrawThread();
                drawThread.start();
            }
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
            // Taking lock makes the flag change between frames, never while a frame is being
            // drawn; returning true lets TextureView release the SurfaceTexture.
            synchronized (lock) {
                LogUtils.i(TAG, "drawSurface surfaceDestroyed");
                isAbleDraw = false;
                if (drawThread != null) {
                    drawThread = null;
                }
            }
            return true;
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture surface) {
        }
    };


    /**
     * 创建虚拟按键绘制线程
     */
    private void createDrawThread() {
        drawThread = new Thread(new Runnable() {
            @Override
            public void run() {
                Thread.currentThread().setName("HmDrawVirtualThread");
                LogUtils.i(TAG, "HmDrawVirtualThread start");
                // Each pass sleeps 10 ms and then draws one frame, so the frame rate is bounded by
                // the sleep plus draw time.
                while (isAbleDraw) {
                    try {
                        Thread.sleep(10);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    synchronized (lock) {
                        try {
                            // The surface may have been destroyed during the sleep, so the flag is
                            // checked again under lock before locking the canvas.
                            if (!isAbleDraw) {
                                return;
                            }
                            canvas = lockCanvas();
                            // Clearing to transparent each frame removes last frame's keys so only
                            // the current layout shows over content behind the view.
                            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                            for (final HmBaseVirtualView value : mViews) {
                                if (isAbleDraw) {
                                    // Each view receives the whole list before drawing itself.
                                    value.updateVirtualViewList(mViews);
                                    value.draw(canvas);
                                } else {
                                    // Returning here still runs the finally block, so the locked
                                    // canvas is posted.
                                    return;
                                }
                            }
                        } catch (Throwable t) {
                            LogUtils.e(TAG, "HmDrawVirtualThread draw error :" + t.getMessage());
                        } finally {
                            // Runs even when a view throws, so a locked canvas is handed back.
                            try {
                                if (canvas != null) {
                                    unlockCanvasAndPost(canvas);
                                }
                            } catch (Exception e) {
                                LogUtils.e(TAG, "HmDrawVirtualThread unlock canvas error");
                            }
                        }
                    }
                }
                LogUtils.i(TAG, "HmDrawVirtualThread end");
            }
        });
    }


    /**
     * Callbacks from the operator view; each change to the lists runs under lock or through
     * loadVirtualData.
     */
    private final HmVirtualOperatorView.OperateListener operateListener = new HmVirtualOperatorView.OperateListener() {
        @Override
        public void onReset() {
            //删除本地布局后重新加载
            if (virtualType == 1) {
                HmVirtualDeviceManager.get().deleteLocalKeyboardLayout(getContext());
                loadVirtualData(HmVirtualDeviceManager.get().getKeyboardLayout(), 1);
            } else {
                HmVirtualDeviceManager.get().deleteLocalXboxLayout(getContext());
                loadVirtualData(HmVirtualDeviceManager.get().getXboxLayout(), 0);
            }
        }

        @Override
        public void onDelete(HmBaseVirtualView view) {
            synchronized (lock) {
                // Removing from both lists keeps views and beans in step for the next save.
                mViews.remove(view);
                defaultVirBeanList.remove(view.getViewBean());
            }
        }

        @Override
        public void onSave() {
            synchronized (lock) {
                // Saves the edited beans, leaves edit mode and rebuilds views from the stored
                // layout; the nested lock in loadVirtualData is reentrant.
                HmVirtualDeviceManager.get().saveLayout(defaultVirBeanList, virtualType, getContext());
                HmVirtualDeviceManager.editMode = false;
                if (virtualType == 1) {
                    loadVirtualData(HmVirtualDeviceManager.get().getKeyboardLayout(), 1);
                } else {
                    loadVirtualData(HmVirtualDeviceManager.get().getXboxLayout(), 0);
                }
            }
        }

        @Override
        public void onExit() {
            // Reloading discards unsaved edits and brings back keys deleted during editing.
            HmVirtualDeviceManager.editMode = false;
            //退出编辑可能还是刚进入的状态，可能在编辑态下删除了某个按钮，需要重新显示
            if (virtualType == 1) {
                loadVirtualData(HmVirtualDeviceManager.get().getKeyboardLayout(), 1);
            } else {
                loadVirtualData(HmVirtualDeviceManager.get().getXboxLayout(), 0);
            }
        }

        @Override
        public void onAdd(HmVirtualViewBean kk) {
            synchronized (lock) {
                // The new view is appended, so it draws on top; its bean is added so a later save
                // includes it.
                HmBaseVirtualView kView = HmVirtualDeviceManager.get().convertOneBean2View(kk, getContext(), viewListener, virtualType);
                mViews.add(kView);
                defaultVirBeanList.add(kView.getViewBean());
            }
        }
    };

    /**
     * 设置按键透明度
     *
     * @param progress 透明度
     */
    public void setTransparency(float progress) {
        // The value is stored in the manager and also applied to views that already exist.
        HmVirtualDeviceManager.get().setTransparency(progress);
        if (mViews != null) {
            for (HmBaseVirtualView view : mViews) {
                view.setTransparency(progress);
            }
        }
    }

    /**
     * 调整按键布局
     */
    public void enterEditModel() {
        // Calling it again while already editing with an operator view only logs.
        if (operatorView != null && HmVirtualDeviceManager.editMode) {
            LogUtils.e(TAG, "now it's editing model already");
            return;
        }
        HmVirtualDeviceManager.editMode = true;
        // The operator view is built once and added to the parent only when the parent is a
        // ViewGroup.
        if (operatorView == null) {
            operatorView = new HmVirtualOperatorView(getContext());
            operatorView.setOperateListener(operateListener);
            if (getParent() instanceof ViewGroup) {
                ((ViewGroup) getParent()).addView(operatorView);
            }
        }
        operatorView.setVirType(virtualType);
        operatorView.setVisibility(View.VISIBLE);
    }

    /**
     * Only null keys are rejected; the values sent depend on x alone, for example 300 sends "UP"
     * with 1 and 500 sends "LEFT" with 4.
     */
    private void parseDirectionData(int state, List<HmVirtualViewBean.KeysDTO> keys, int x) {
        if (keys == null) {
            LogUtils.e(TAG, "send stick direction error  keys size < 4");
            return;
        }
        switch (x) {
            case 300:
                receiveStickData(state, new HmVirtualViewBean.KeysDTO("UP", 1));
                break;
            case 700:
                receiveStickData(state, new HmVirtualViewBean.KeysDTO("DOWN", 2));
                break;
            case 500:
                receiveStickData(state, new HmVirtualViewBean.KeysDTO("LEFT", 4));
                break;
            case 100:
                receiveStickData(state, new HmVirtualViewBean.KeysDTO("RIGHT", 8));
                break;
            default:
                // Any direction other than the four above sends this entry.
                receiveStickData(state, new HmVirtualViewBean.KeysDTO("RIGHT", 1));
                break;
        }
    }

    /**
     * 将键盘摇杆的方向转换为对应按键数据
     *
     * @param startPoint 当前方向值
     * @param curX       上一次的方向值
     * @param type       摇杆类型
     */
    private void parseKeyBoardRocker(int state, List<HmVirtualViewBean.KeysDTO> keys, int startPoint, int curX, int type) {
        List<HmVirtualViewBean.KeysDTO> keyBoardList;
        // Type 7 uses the arrow keys; every other rocker type uses WASD.
        if (type == 7) {
            keyBoardList = keyDirectionList;
        } else {
            keyBoardList = keyWasdList;
        }
        // When action is 0, keys of lastDirection are sent with state 1 and keys of direction with
        // state 0; for example last 200 and now 300 sends D and W with 1, then W with 0.
        if (state == 0) {
            //松开，先发松开上一次（取消），再发出现在的
            int[] lastIndex = getKeysIndexByDirection(curX);
            for (int index : lastIndex) {
                receiveKeyBoardData(1, keyBoardList.get(index),type);
            }
            int[] nowIndex = getKeysIndexByDirection(startPoint);
            for (int index : nowIndex) {
                receiveKeyBoardData(0, keyBoardList.get(index),type);
            }
        } else {
            // Any nonzero action sends only the current direction's keys with state 1.
            int[] nowIndex = getKeysIndexByDirection(startPoint);
            for (int index : nowIndex) {
                receiveKeyBoardData(1, keyBoardList.get(index),type);
            }
        }
    }

    /**
     *
     * @param listIndex 摇杆方向值
     * @return 返回按键列表的索引
     */
    private int[] getKeysIndexByDirection(int listIndex) {
        // Values step by 100 around the compass from 100 (right) through 300 (up), 500 (left) and
        // 700 (down), with diagonals between; 200 gives D and W. An unknown value gives an empty
        // array, so no keys are sent.
        switch (listIndex) {
            case 100:
                return new int[]{3};
            case 200:
                return new int[]{3, 0};
            case 800:
                return new int[]{3, 1};
            case 300:
                return new int[]{0};
            case 500:
                return new int[]{2};
            case 600:
                return new int[]{2, 1};
            case 400:
                return new int[]{2, 0};
            case 700:
                return new int[]{1};
        }
        return new int[0];
    }


    /**
     * Called by outside code; a hidden (GONE) view ignores touches entirely.
     */
    public void touchEvent(MotionEvent event) {
        if (getVisibility() == View.GONE) { //隐藏时不处理手势
            return;
        }
        //编辑模式，先交由选中框处理
        if (operatorView != null && HmVirtualDeviceManager.editMode) {
            // In edit mode the operator view gets the event first, so handles and selection win
            // over the keys.
            if (operatorView.consumeThisEvent(event)) {
                //如果消费了，则不传递
                return;
            }
        }
        boolean haveDone = false;
        // Outside edit mode every view sees the event, so several keys can react to the same
        // multi-touch event.
        for (HmBaseVirtualView result : mViews) {
            boolean doThis = result.onTouchEvent(event);
            // Only an exact ACTION_DOWN counts as a hit; masked pointer-down actions do not.
            if (doThis && event.getAction() == MotionEvent.ACTION_DOWN) {
                //true表示触及虚拟按键
                haveDone = true;
            }
            //如果是编辑状态而且有被选中的虚拟按键,就只允许动一个
            if (doThis && HmVirtualDeviceManager.editMode) {
                // Stops at the first view that handles the event, so only one key moves.
                break;
            }
        }
        //编辑模式，没有点在按键上则取消选中
        if (operatorView != null && HmVirtualDeviceManager.editMode && event.getAction() == MotionEvent.ACTION_DOWN) {
            // A down event that hits no key clears the selection.
            if (!haveDone) {
                operatorView.selectVirtualView(null);
            }
        }
    }
}
