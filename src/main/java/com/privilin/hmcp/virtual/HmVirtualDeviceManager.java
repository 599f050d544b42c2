/*
 * Keeps one shared manager that loads a virtual control layout from JSON and lays any layout the
 * user saved for the same tag over it. The saved layouts are read from and written to
 * SharedPreferences. It turns layout beans into handle or button views. The expected order is:
 * call loadingLayoutFromJson first, which also resets state and drops the listener, then
 * setListener, then getXboxLayout or getKeyboardLayout, then convertVirBean2View. saveLayout and
 * the delete methods write under the tag from the last load. Static fields hold the container
 * size, margin, transparency and edit flags for all callers. pointIDList records the touch pointer
 * IDs that are currently claimed.
 */
package com.privilin.hmcp.virtual;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.privilin.hmcp.utils.LogUtils;
import com.privilin.hmcp.virtual.bean.HmVirtualLayoutBean;
import com.privilin.hmcp.virtual.bean.HmVirtualViewBean;
import com.privilin.hmcp.virtual.listeners.HmVirtualViewListener;
import com.privilin.hmcp.virtual.views.HmBaseVirtualView;
import com.privilin.hmcp.virtual.views.HmVirtualBtn;
import com.privilin.hmcp.virtual.views.HmVirtualHandle;

import java.util.ArrayList;
import java.util.List;

public class HmVirtualDeviceManager {

    public final static int MODE_MOUSE_NONE = 0; //无方式
    public final static int MODE_MOUSE_TOUCH = 1; //点击方式
    public final static int MODE_MOUSE_SLIP = 2; //滑行方式
    /**
     * Values compared with each bean's getKeyType(): convertOneBean2View builds an HmVirtualHandle
     * for 3 through 7 and an HmVirtualBtn for every other value.
     */
    public final static int KEY_TYPE_ONE = 1; //一键多指
    public final static int KEY_TYPE_GROUP = 2; //组合按键
    public final static int KEY_TYPE_ROCKER_DIRECTION = 3; //摇杆+方向
    public final static int KEY_TYPE_ROCKER_L = 4; //左摇杆
    public final static int KEY_TYPE_ROCKER_R = 5; //右摇杆
    public final static int KEY_TYPE_ROCKER_WASD = 6; //摇杆+WSAD
    public final static int KEY_TYPE_ROCKER_UDLR = 7; //摇杆+UDLR

    public final static int KEY_TYPE_BTN_MOUSE_L = 8; //左键
    public final static int KEY_TYPE_BTN_MOUSE_R = 9; //右键
    public final static int KEY_TYPE_BTN_MOUSE_MID = 10; //中键
    public final static int KEY_TYPE_BTN_MOUSE_WHEEL_UP = 11; //滚轮上
    public final static int KEY_TYPE_BTN_MOUSE_WHEEL_DOWN = 12; //滚轮下

    public final static int TYPE_STICK = 0;
    public final static int TYPE_KEYBOARD = 1;
    public static final int FULL_KB_TYPE_OTHER = -123;

    private int currentVirtualType;
    public static boolean editMode;
    public static boolean showRawKey;
    public static int containerWidth;//虚拟层的宽度
    public static int containerHeight;//虚拟层的高度
    /**
     * Written only when updateContainerWH narrows the width; otherwise it keeps whatever value it
     * had before.
     */
    public static int screenMarginLeft;
    /**
     * Kept between 0.01 and 1 by setTransparency; reset sets it back to 1.
     */
    public static float transparency;
    private static HmVirtualDeviceManager mInstances;

    /**
     * Also names the SharedPreferences file that holds saved layouts, so renaming the class
     * changes where layouts are read and written.
     */
    public static final String TAG = get().getClass().getSimpleName();
    //是否启用震动，默认为true
    public static boolean ableVibrator = true;
    /**
     * Holds the width and height exactly as passed to updateContainerWH, before containerWidth is
     * narrowed.
     */
    public static Point rawRootPoint = new Point(0, 0);

    /************ 调试参数 ****************/
    public static boolean showAlignLine = false;


    /**
     * Pointer IDs currently claimed; addPointID keeps it free of duplicates and reset empties it.
     */
    private List<Integer> pointIDList = new ArrayList<>();

    /**
     * Fallback used when loadingLayoutFromJson receives null or empty text; it is parsed the same
     * way as incoming JSON.
     */
    private final String defTemplate = "{\"config\":{\"default_layout\":\"xbox\",\"xbox_alpha\":1},\"keyboard\":[],\"mouse\":{\"btn_sensitivity\":1,\"mode\":1,\"sensitivity\":1},\"xbox\":[{\"kT\":1,\"ks\":[{\"c\":0,\"k\":\"LT\"}],\"n\":\"LT\",\"p\":{\"h\":144,\"w\":144,\"x\":0.062,\"y\":0.222},\"s\":1,\"sT\":2},{\"kT\":1,\"ks\":[{\"c\":256,\"k\":\"LB\"}],\"n\":\"LB\",\"p\":{\"h\":144,\"w\":144,\"x\":0.062,\"y\":0.378},\"s\":1,\"sT\":2},{\"kT\":1,\"ks\":[{\"c\":0,\"k\":\"RT\"}],\"n\":\"RT\",\"p\":{\"h\":144,\"w\":144,\"x\":0.863,\"y\":0.222},\"s\":1,\"sT\":2},{\"kT\":1,\"ks\":[{\"c\":512,\"k\":\"RB\"}],\"n\":\"RB\",\"p\":{\"h\":144,\"w\":144,\"x\":0.863,\"y\":0.378},\"s\":1,\"sT\":2},{\"kT\":1,\"ks\":[{\"c\":16,\"k\":\"START\"}],\"n\":\"START\",\"p\":{\"h\":96,\"w\":96,\"x\":0.509,\"y\":0.033},\"s\":1,\"sT\":2},{\"kT\":1,\"ks\":[{\"c\":32,\"k\":\"SELECT\"}],\"n\":\"SELECT\",\"p\":{\"h\":96,\"w\":96,\"x\":0.441,\"y\":0.033},\"s\":1,\"sT\":2},{\"kT\":1,\"ks\":[{\"c\":64,\"k\":\"LS\"}],\"n\":\"LS\",\"p\":{\"h\":120,\"w\":120,\"x\":0.01,\"y\":0.519},\"s\":1,\"sT\":2},{\"kT\":1,\"ks\":[{\"c\":128,\"k\":\"RS\"}],\"n\":\"RS\",\"p\":{\"h\":120,\"w\":120,\"x\":0.927,\"y\":0.519},\"s\":1,\"sT\":2},{\"kT\":4,\"ks\":[{\"c\":0,\"k\":\"LR\"}],\"n\":\"LR\",\"p\":{\"h\":320,\"w\":320,\"x\":0.083,\"y\":0.611},\"s\":1,\"sT\":2},{\"kT\":3,\"ks\":[{\"c\":1,\"k\":\"UP\"},{\"c\":2,\"k\":\"DOWN\"},{\"c\":4,\"k\":\"LEFT\"},{\"c\":8,\"k\":\"RIGHT\"}],\"n\":\"DIRECTION\",\"p\":{\"h\":240,\"w\":240,\"x\":0.312,\"y\":0.722},\"s\":1,\"sT\":2},{\"kT\":5,\"ks\":[{\"c\":0,\"k\":\"RR\"}],\"n\":\"RR\",\"p\":{\"h\":240,\"w\":240,\"x\":0.562,\"y\":0.722},\"s\":1,\"sT\":2},{\"kT\":1,\"ks\":[{\"c\":4096,\"k\":\"A\"}],\"n\":\"A\",\"p\":{\"h\":120,\"w\":120,\"x\":0.839,\"y\":0.833},\"s\":1,\"sT\":2},{\"kT\":1,\"ks\":[{\"c\":8192,\"k\":\"B\"}],\"n\":\"B\",\"p\":{\"h\":120,\"w\":120,\"x\":0.896,\"y\":0.731},\"s\":1,\"sT\":2},{\"kT\":1,\"ks\":[{\"c\":16384,\"k\":\"X\"}],\"n\":\"X\",\"p\":{\"h\":120,\"w\":120,\"x\":0.781,\"y\":0.731},\"s\":1,\"sT\":2},{\"kT\":1,\"ks\":[{\"c\":32768,\"k\":\"Y\"}],\"n\":\"Y\",\"p\":{\"h\":120,\"w\":120,\"x\":0.839,\"y\":0.63},\"s\":1,\"sT\":2}]}";
    // 数据模型
    private HmVirtualLayoutBean layoutBean;
    /**
     * Layouts saved for the current tag; when non-null they take precedence over layoutBean's
     * lists in the getters.
     */
    private List<HmVirtualViewBean> localXboxBeanList;
    private List<HmVirtualViewBean> localKeyBoardBeanList;
    private static int mouseTouchMode;
    private String packageName = "";


    /**
     * Running reset here gives a new instance default flags, transparency 1 and no listener.
     */
    private HmVirtualDeviceManager() {
        reset();
    }

    /**
     * Lazily creates the single instance; the method is synchronized so concurrent first calls
     * still produce only one.
     */
    public synchronized static HmVirtualDeviceManager get() {
        if (mInstances == null) {
            mInstances = new HmVirtualDeviceManager();
        }
        return mInstances;
    }

    /**
     * Caps the usable width at about 1.78 times the height and leaves the height unchanged.
     */
    public void updateContainerWH(int w, int h) {
        rawRootPoint = new Point(w, h);
        containerWidth = w;
        containerHeight = h;
        int limit = (int) (1.78f * h);
        if (w > limit) {
            // Only half of the extra width is cut. For w=2400 and h=1080, limit is 1922 and the
            // margin is 478/4=119, so containerWidth becomes 238+1922=2160. When w is within the
            // limit, containerWidth stays equal to w.
            screenMarginLeft = (w - limit) / (2 * 2);
            containerWidth = 2 * screenMarginLeft + limit;
        }
        LogUtils.d(TAG,"updateContainerWH;"+w+";"+h+";"+containerWidth+";"+containerHeight);

    }

    /**
     * Also clears operateListener, so a listener set before loadingLayoutFromJson is lost and must
     * be set again afterwards.
     */
    public void reset() {
        LogUtils.d(TAG, "reset()");
        pointIDList.clear();
        layoutBean = null;
        transparency = 1f;
        editMode = false;
        showRawKey = false;
        operateListener = null;
    }


    private OperateListener operateListener;

    public interface OperateListener {
        void onSave(int type, List<HmVirtualViewBean> data); // type : 0 xbox  1 keyboard

        void onReset(int type);  // type : 0 xbox  1 keyboard
    }

    public void setListener(OperateListener operateListener) {
        this.operateListener = operateListener;
    }


    /**
     * Adding an ID already in the list does nothing, so repeated down events for one pointer leave
     * a single entry.
     */
    public void addPointID(Integer pointID) {
        try {
            if (!pointIDList.contains(pointID)) {
                pointIDList.add(pointID);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void removePointID(Integer pointID) {
        try {
            if (pointIDList.contains(pointID)) {
                // Because the argument is an Integer, this calls List.remove(Object) and removes
                // the matching ID, not the element at that index.
                pointIDList.remove(pointID);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getLayoutPackageName() {
        return packageName;
    }

    public boolean isUsePointID(Integer pointID) {
        if (pointIDList.contains(pointID)) {
            return true;
        }
        return false;
    }

    /**
     * Reads both the saved xbox layout and the saved keyboard layout from preferences keyed by
     * tag. Either one, when present, replaces the matching list from the parsed JSON in the
     * getters.
     */
    public HmVirtualLayoutBean loadingLayoutFromJson(String json,String tag, Context context) {
        LogUtils.d(TAG, "load json = " + json);
        reset();
        if(TextUtils.isEmpty(json)){
            json = defTemplate;
        }
        this.packageName =tag;
        // The display size is measured only while the container size is still unknown; a size set
        // earlier by updateContainerWH is kept.
        if(containerWidth==0||containerHeight==0){
            Point displayMetrics = HmVirtualDeviceUtils.getDisplayMetrics(context);
            updateContainerWH(displayMetrics.x,displayMetrics.y);
        }
        try {
            // 使用JSON.parseObject()方法将JSON文本转换为HmVirtualLayoutBean对象
            this.layoutBean = JSON.parseObject(json, HmVirtualLayoutBean.class);
            // The config section is optional, but getMouse() is used without a null check. Any
            // exception here is caught below, so the method can return with only part of the state
            // loaded.
            if (layoutBean.getConfig() != null)
                setTransparency(layoutBean.getConfig().getXbox_alpha());

            mouseTouchMode = layoutBean.getMouse().getMode();
            SharedPreferences sp = context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
            // Keys are the tag plus "_0" for xbox and "_1" for keyboard, the same ones saveLayout
            // and the delete methods build from packageName.
            String xboxJson = sp.getString(tag+"_0", "");
            // An empty saved value means no local layout. A list loaded earlier is then cleared.
            this.localXboxBeanList = null;
            this.localKeyBoardBeanList = null;
            if(!TextUtils.isEmpty(xboxJson)){
                LogUtils.d(TAG, "loadLocalXbox="+xboxJson);
                this.localXboxBeanList = JSON.parseArray(xboxJson, HmVirtualViewBean.class);
            }
            String keyboardJson = sp.getString(tag+"_1", "");
            if(!TextUtils.isEmpty(keyboardJson)){
                LogUtils.d(TAG, "loadLocalKeyboard="+keyboardJson);
                this.localKeyBoardBeanList = JSON.parseArray(keyboardJson, HmVirtualViewBean.class);
            }
        } catch (Exception e) {
            LogUtils.e(TAG,"loadingLayoutFromJson error "+ Log.getStackTraceString(e));
        }
        // Null when parsing fails, because reset cleared layoutBean before the parse.
        return this.layoutBean;
    }

    /**
     * Clamps the value into the range 0.01 to 1; for example, 0 becomes 0.01 and 1.5 becomes 1.
     */
    public void setTransparency(float val) {
        LogUtils.d(TAG, "updateTransparency  " + val);
        //防止透明度为0，收不到触点
        transparency = val;
        if (val <= 0) transparency = 0.01f;
        else if (val > 1) transparency = 1f;
    }

    /**
     * Updates the in-memory saved list, notifies the listener, and then persists the list as JSON
     * under packageName plus "_" plus type.
     */
    public void saveLayout(List<HmVirtualViewBean> data, int type, Context context) {
        // type : 0 xbox  1 keyboard
        LogUtils.d(TAG, "saveLayout ;type=" + type);
        try {
            List<HmVirtualViewBean> copy = new ArrayList<>();
            for (HmVirtualViewBean bean : data) {
                // Stores each bean's copy() result rather than the caller's objects; beans whose
                // copy is null are dropped.
                HmVirtualViewBean hmVirtualViewBean = bean.copy();
                if (hmVirtualViewBean != null) {
                    copy.add(hmVirtualViewBean);
                }
            }
            // A type of 1 selects keyboard, and any other value replaces the xbox list.
            if (type == 1) {
                this.localKeyBoardBeanList = copy;
            } else {
                this.localXboxBeanList = copy;
            }
            if (operateListener != null) {
                // The listener receives the caller's original list, not the copies that are
                // stored.
                operateListener.onSave(type, data);
            }
            String json = JSON.toJSONString(copy);
            LogUtils.d(TAG, "save Json = " + json);
            SharedPreferences sp = context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = sp.edit();
            // The key is built from the raw type, so only types 0 and 1 match the keys that
            // loadingLayoutFromJson reads back.
            edit.putString(packageName+"_"+type, json);
            // apply() writes to disk asynchronously; the in-memory list above is already updated
            // before that.
            edit.apply();
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e(TAG, "saveLayout error = " + e.getMessage());
        }
    }

    public void deleteLocalXboxLayout(Context context) {
        LogUtils.d(TAG, "deleteLocalXboxLayout" );
        try {
            this.localXboxBeanList = null;
            SharedPreferences sp = context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = sp.edit();
            // Stores an empty string rather than removing the key; loading treats empty as no
            // saved layout, so the parsed layout is used again.
            edit.putString(packageName+"_0", "");
            edit.apply();
            if (operateListener != null) {
                operateListener.onReset(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e(TAG, "deleteLocalXboxLayout error = " + e.getMessage());
        }
    }
    /**
     * Same as deleteLocalXboxLayout, but for the "_1" keyboard key, with onReset(1).
     */
    public void deleteLocalKeyboardLayout(Context context) {
        LogUtils.d(TAG, "deleteLocalKeyboardLayout" );
        try {
            this.localKeyBoardBeanList = null;
            SharedPreferences sp = context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = sp.edit();
            edit.putString(packageName+"_1", "");
            edit.apply();
            if (operateListener != null) {
                operateListener.onReset(1);
            }
        } catch (Exception e) {
            LogUtils.e(TAG, "deleteLocalKeyboardLayout error = " + Log.getStackTraceString(e));
        }
    }


    /**
     * The saved local layout wins; otherwise the parsed layout's list is returned, or null if
     * nothing has been loaded.
     */
    public List<HmVirtualViewBean> getXboxLayout() {
        if (localXboxBeanList != null)
            return localXboxBeanList;
        return layoutBean == null ? null : this.layoutBean.getXbox();
    }

    public List<HmVirtualViewBean> getKeyboardLayout() {
        if (localKeyBoardBeanList != null)
            return localKeyBoardBeanList;
        return layoutBean == null ? null : this.layoutBean.getKeyboard();
    }


    /**
     * Produces one view per bean in the same order as the input list.
     */
    public List<HmBaseVirtualView> convertVirBean2View(List<HmVirtualViewBean> data, Context context, HmVirtualViewListener listener, int type) {
        List<HmBaseVirtualView> views = new ArrayList<>();
        for (HmVirtualViewBean bean : data) {
            views.add(convertOneBean2View(bean, context, listener, type));
        }
        return views;
    }

    public HmBaseVirtualView convertOneBean2View(HmVirtualViewBean bean, Context context, HmVirtualViewListener listener, int type) {
        if (bean.getKeyType() == KEY_TYPE_ROCKER_DIRECTION
                || bean.getKeyType() == KEY_TYPE_ROCKER_L
                || bean.getKeyType() == KEY_TYPE_ROCKER_R
                || bean.getKeyType() == KEY_TYPE_ROCKER_WASD
                || bean.getKeyType() == KEY_TYPE_ROCKER_UDLR) {
            return new HmVirtualHandle(bean, context, listener, type);
        }
        return new HmVirtualBtn(bean, context, listener, type);
    }
}
