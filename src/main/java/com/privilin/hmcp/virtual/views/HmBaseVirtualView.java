/*
 * Base class for the virtual controls drawn over the stream surface: it turns a bean's normalized
 * position and size into pixel coordinates and builds the paints and display name that subclasses
 * use to draw. The constructor validates the bean and stops early on any missing part, leaving
 * isRight false. Otherwise it resolves the container size and places the view. It then clamps the
 * view and builds its rect through calcWidthHeight, and finally sets up paints, the align-lines
 * helper, transparency, the name and the text sizes. Subclasses override draw and onTouchEvent and
 * call the base versions first. changeName and changeScale rerun the matching parts of that setup.
 */
package com.privilin.hmcp.virtual.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.MotionEvent;

import com.privilin.hmcp.utils.LogUtils;
import com.privilin.hmcp.virtual.HmVirtualDeviceManager;
import com.privilin.hmcp.virtual.HmVirtualDeviceUtils;
import com.privilin.hmcp.virtual.bean.HmVirtualViewBean;
import com.privilin.hmcp.virtual.listeners.HmVirtualViewListener;

import java.util.List;

/**
 * 派生于 自定义View 所有增加于 SurfaceView 上的虚拟View的基类
 * 负责初始化绑定 资源集
 */
public abstract class HmBaseVirtualView {

    protected String pre = getClass().getSimpleName();
    /**
     * 直接响应的的触摸 点数ID
     */
    protected int nowPointID;

    /**
     * 配置是否有效
     */
    protected boolean isRight;
    /**
     * 虚拟镜像View坐标
     */
    protected int x, y;
    /**
     * 虚拟View宽高 ， 宽高会影响触摸热点区域，所以不要被宽高误导了
     */
    protected int width, height;
    /**
     * 虚拟镜像View 按键信息实体Bean
     */
    protected HmVirtualViewBean viewBean;
    /**
     * 是否处于编辑模式
     */
    protected boolean isEditMode;

    /**
     * 控件是否在被手指点击中，还是空闲点击然后松手 也能决定一些触摸事件的处理
     */
    protected boolean isPressed;
    protected Paint mBitmapPaint;
    protected Paint mTextPaint;
    protected Context mCtx;
    protected int screenWidth;
    protected int screenHeight;
    protected int sourceType;// 数据来源
    protected final String TAG = getClass().getSimpleName();
    protected int INTERVAL = 400; //组合键 执行间隔

    /**
     * Rebuilt by updateRect after each size or position change; stays null when the constructor
     * returns early.
     */
    protected Rect mRect; //保存按键位置

    /**
     * Container height divided by the 1080 reference height, e.g. a 720-pixel container gives
     * 0.667; scales bean widths and heights.
     */
    private float screenScale;
    protected HmVirtualViewListener viewListener;
    /**
     * Created in the constructor with the already clamped position and size.
     */
    public HmVirtualAlignLinesHelper mHmVirtualAlignLinesHelper;

    protected long downTime;
    protected float downX, downY;
    protected float lastX, lastY;
    protected Paint mRawTextPaint;
    protected String rawName;
    protected String name;
    protected boolean needShowRawKey; //name中是否需要显示rawKey 分通用按键 和组合按键
    protected int textShowRawOffsetY; //原始按键文字的纵向偏移

    /**
     * @param viewBean 初始化此虚拟View 的资源集
     * @param mCtx
     * @param viewListener 此基类中定义改变名字、隐藏等接口，此listener反馈给构造函数继承类
     */
    public HmBaseVirtualView(HmVirtualViewBean viewBean, Context mCtx, HmVirtualViewListener viewListener, int sourceType) {
        // Each early return leaves isRight false and the paints, rect and name unset, so draw
        // returns true at once for such a view.
        if (viewBean == null) {
            LogUtils.e(TAG, pre + " error : viewBean is null");
            this.isRight = false;
            return;
        }
        // At least one key is required because calcName builds rawName from the key list.
        if (viewBean.getKeys() == null || viewBean.getKeys().size() == 0) {
            this.isRight = false;
            LogUtils.e(TAG, pre + " error : getKeys is null");
            return;
        }

        if (viewBean.getPosition() == null) {
            this.isRight = false;
            LogUtils.e(TAG, pre + " error : position is null");
            return;
        }

        this.sourceType = sourceType;
        this.viewListener = viewListener;
        this.viewBean = viewBean;
        // -1 means no pointer is currently tracked by this view.
        nowPointID = -1;
        this.isRight = true;
        this.isPressed = false;
        this.mCtx = mCtx;

        // The manager's container size is preferred; if either side is 0, the device display
        // metrics are used instead.
        Point displayMetrics = new Point(HmVirtualDeviceManager.containerWidth, HmVirtualDeviceManager.containerHeight);
        if (HmVirtualDeviceManager.containerHeight == 0 || HmVirtualDeviceManager.containerWidth == 0) {
            displayMetrics = HmVirtualDeviceUtils.getDisplayMetrics(mCtx);
        }
        this.screenWidth = displayMetrics.x;
        this.screenHeight = displayMetrics.y;
        screenScale = screenHeight * 1.0F / 1080;

        HmVirtualViewBean.PositionDTO p = this.viewBean.getPosition();
        // Position values are fractions of the container, e.g. 0.5 × 1920 + a left margin of 100
        // gives x = 1060; y gets no margin.
        x = (int) (p.getX() * screenWidth + HmVirtualDeviceManager.screenMarginLeft);
        y = (int) (p.getY() * screenHeight);

        //calculate view rect
        calcWidthHeight();

        mBitmapPaint = new Paint();
        mBitmapPaint.setAntiAlias(true);

        mTextPaint = new Paint();
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setAntiAlias(true);
        mTextPaint.setTextAlign(Paint.Align.CENTER);

        mRawTextPaint = new Paint();
        mRawTextPaint.setColor(Color.WHITE);
        mRawTextPaint.setAntiAlias(true);
        mRawTextPaint.setTextAlign(Paint.Align.CENTER);

        mLinePaint = new Paint();
        mLinePaint.setStrokeWidth(1f);
        mLinePaint.setColor(Color.GREEN);
        mLinePaint.setAntiAlias(true);

        // The helper receives x and y after calcWidthHeight has clamped them into the screen.
        mHmVirtualAlignLinesHelper = new HmVirtualAlignLinesHelper(x, y, width, height, screenWidth, screenHeight, mCtx, this);

        // Runs after all paints exist, so every alpha is applied.
        setTransparency(HmVirtualDeviceManager.transparency);
        //set name
        calcName();
        // Must follow calcName, because the text size depends on the final name length.
        updateTextSize();
    }

    /**
     * Green 1-pixel paint used by draw for the alignment guide lines.
     */
    private Paint mLinePaint;

    /**
     * 子类重写,不重写代表 继承类不需要触摸事件
     *
     * @param m
     */
    public boolean onTouchEvent(MotionEvent m) {
        if (isRight) {
            return false;
        }

        //only edit model can register 2 ptr down.
        if (HmVirtualDeviceManager.editMode && m.getActionMasked() == MotionEvent.ACTION_POINTER_DOWN) {
            // In edit mode a second finger is refused so that only one pointer moves a view.
            LogUtils.i(TAG, "editMode not support more pointer down");
            return false;
        }
        return true;
    }

    /**
     * Joins every key with "+", e.g. keys Ctrl and A give rawName "Ctrl+A". An empty bean name
     * falls back to rawName. A set name shows rawName too when there are several keys, or when the
     * single key differs from the name.
     */
    private void calcName() {
        this.name = viewBean.getName();
        StringBuilder tmpName = new StringBuilder();
        for (HmVirtualViewBean.KeysDTO key : viewBean.getKeys()) {
            tmpName.append(key.getKey() + "+");
        }
        if (tmpName.length() > 0) {
            // Drops the trailing "+" left by the loop.
            tmpName.delete(tmpName.length() - 1, tmpName.length());
        }
        rawName = tmpName.toString();

        if (TextUtils.isEmpty(name)) {
            needShowRawKey = false;
            name = rawName;
        } else {
            //为空无所谓,为1总会显示，大于1显示
            if (viewBean.getKeys() != null && viewBean.getKeys().size() > 1) {
                needShowRawKey = true;
            } else if (viewBean.getKeys() != null && viewBean.getKeys().size() == 1) {
                //只有一个时，先判断原始key有不有，若name就是原始key，不再显示
                needShowRawKey = !name.equals(viewBean.getKeys().get(0).getKey());
            }
        }
        LogUtils.i(TAG, "needShowDraw=" + needShowRawKey + ";" + viewBean.getName());

    }

    /**
     * Size is bean size × screenScale × bean scale, e.g. w 100 at 720 pixels high (0.667) and
     * scale 1.5 gives 100; clamping and the rect rebuild must follow because both use the new
     * size.
     */
    private void calcWidthHeight() {
        HmVirtualViewBean.PositionDTO p = viewBean.getPosition();
        width = (int) (p.getW() * screenScale * viewBean.getScale());
        height = (int) (p.getH() * screenScale * viewBean.getScale());
        checkPosition();
        updateRect();
    }

    public HmVirtualViewBean getViewBean() {
        return viewBean;
    }

    /**
     * Hands the full view list to the align helper so it can measure against the other views.
     */
    public void updateVirtualViewList(List<HmBaseVirtualView> list) {//for Aligner pos calc
        if (mHmVirtualAlignLinesHelper != null) {
            mHmVirtualAlignLinesHelper.updateVirtualViewList(list);
        }
    }

    /**
     * Names under 4 characters get height/4, longer ones height/4.8, e.g. height 120 gives 30 or
     * 25; the raw key text gets height/6 = 20 with a vertical offset of 12.
     */
    protected void updateTextSize() {
        if (name.length() < 4)
            mTextPaint.setTextSize(this.height * 1.0F / 4);
        else
            mTextPaint.setTextSize(this.height * 1.0F / 4.8F);
        this.textShowRawOffsetY = (int) (this.height * 1.0F / 10);
        mRawTextPaint.setTextSize(this.height * 1.0F / 6);
    }

    /**
     * Maps transparency from 0 to 1 onto alpha 0 to 255, e.g. 0.5 gives 127 for the bitmap and
     * name text and 102 for the raw key text, which is kept at 80%.
     */
    public void setTransparency(float transparency) {
        if (mBitmapPaint != null)
            mBitmapPaint.setAlpha((int) (255 * transparency));
        if (mTextPaint != null) {
            mTextPaint.setAlpha((int) (255 * transparency));
        }
        if (mRawTextPaint != null) {
            mRawTextPaint.setAlpha((int) (255 * transparency * 0.8f));
        }
    }


    public Rect getRect() {
        return mRect;
    }

    /**
     * In edit mode the pixel position is written back to the bean as container fractions,
     * reversing the constructor's conversion, so dragged positions are kept in the configuration.
     */
    protected void updateRect() {
        mRect = new Rect(x, y, x + width, y + height);
        //同步动态配置界面 配置
        if (HmVirtualDeviceManager.editMode) {
            viewBean.getPosition().setX(HmVirtualDeviceUtils.getDecimalAfterThereSize((x - HmVirtualDeviceManager.screenMarginLeft) * 1f / HmVirtualDeviceManager.containerWidth));
            viewBean.getPosition().setY(HmVirtualDeviceUtils.getDecimalAfterThereSize(y * 1f / HmVirtualDeviceManager.containerHeight));
        }
    }

    public void enterEditMode() {
        LogUtils.i(TAG, "enterEditMode");
        isEditMode = true;
    }

    public void exitEditMode() {
        LogUtils.i(TAG, "exitEditMode");
        isEditMode = false;
    }

    /**
     * 强制限定子view的边界位置
     */
    protected void checkPosition() {
        if (x + width > screenWidth + HmVirtualDeviceManager.screenMarginLeft)
            x = screenWidth - width + HmVirtualDeviceManager.screenMarginLeft;
        else if (x < HmVirtualDeviceManager.screenMarginLeft)
            x = HmVirtualDeviceManager.screenMarginLeft;
        if (y + height > screenHeight) {
            y = screenHeight - height;
        } else if (y < 0)
            y = 0;
    }

    /**
     * 子类重写，x = 0, y = 0 是控件左上角，而不是整个屏幕的左上角
     *
     * @return 绘制结束 返回true
     */
    public boolean draw(Canvas canvas) {
        // Returning true tells subclasses there is nothing left to draw.
        if (!this.isRight)
            return true;
        // Guides run from the left and top screen edges to the view's top-left corner.
        if (HmVirtualDeviceManager.showAlignLine) {
            //draw aling lines
            canvas.drawLine(0, y, x, y, mLinePaint);
            canvas.drawLine(x, 0, x, y, mLinePaint);
        }
        return false;
    }

    /**
     * Only the text is recomputed; position and size stay as they are.
     */
    public void changeName(String name) {
        viewBean.setName(name);
        calcName();
        updateTextSize();
    }

    /**
     * Non-positive scales are ignored; otherwise the size, clamped position, rect and text sizes
     * are all recomputed from the new scale.
     */
    public void changeScale(float scale) {
        if (scale <= 0) {
            return;
        }
        viewBean.setScale(scale);
        calcWidthHeight();
        updateTextSize();
    }
}
