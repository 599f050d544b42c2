/*
 * Presents a picker for adding a virtual key: a ViewPager with three pages (keyboard layouts of
 * type 0 and 1, then a mouse and rocker page) under three tabs and a sliding underline. A keyboard
 * pick through selectListener or an image tap through keyMouseRockerClick both lead to
 * createViewBean. In normal mode that builds a bean with createNoKeyBean, hands it to the
 * AddListener and closes the dialog. In multi-key mode it collects up to three keys in the
 * inherited keyList and refreshes the combination UI instead. The underline's start position is
 * measured after layout and then shifted as pages scroll.
 */
package com.privilin.hmcp.virtual.dialogs;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.privilin.hmcp.R;
import com.privilin.hmcp.utils.LogUtils;
import com.privilin.hmcp.virtual.HmVirtualDeviceUtils;
import com.privilin.hmcp.virtual.bean.HmVirKeyboardInfoBean;
import com.privilin.hmcp.virtual.bean.HmVirtualViewBean;
import com.privilin.hmcp.virtual.views.HmVirKeyboardLayout;

import java.util.ArrayList;
import java.util.List;

public class HmAddKeyboardDialog extends HmBaseAddDialog {

    /**
     * Tag for LogUtils, taken from the runtime class name.
     */
    private final String TAG=getClass().getSimpleName();
    private ViewPager viewPager;
    private TextView tvKeyBoard;
    private TextView tvNumber;
    private TextView tvRocker;
    private View viewLine;
    private LinearLayout llTabs;
    /**
     * Layout params of viewLine; they are changed in place and set again on each scroll to move
     * the underline.
     */
    private FrameLayout.LayoutParams viewLayoutParams;
    /**
     * Left margin of the underline when page 0 is shown; it is set once after layout and is the
     * base for every scroll offset.
     */
    private int startOffset;
    private List<View> viewList;

    public HmAddKeyboardDialog(@NonNull Context context, boolean isMoreKeyMode, AddListener mListener) {
        super(context, R.style.privilin_hmcp_virtual_dialog);
        // mListener, isMoreKeyMode and keyList are inherited fields; they are set before any view
        // is built because the click handlers read them.
        this.mListener = mListener;
        this.isMoreKeyMode=isMoreKeyMode;
        keyList=new ArrayList<>();
        View view = LayoutInflater.from(getContext()).inflate(R.layout.hm_dialog_add_keyboard, null, false);
        setContentView(view);
        TextView textView = view.findViewById(R.id.tvBack);
        textView.setText("< 返回");
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // Only multi-key mode shows the llMoreBtn block, while initMoreViews runs in both modes.
        if (isMoreKeyMode) {
            view.findViewById(R.id.llMoreBtn).setVisibility(View.VISIBLE);
        }
        initMoreViews(view);
        viewPager=view.findViewById(R.id.viewPager);
        tvKeyBoard = view.findViewById(R.id.tvKeyBoard);
        tvNumber = view.findViewById(R.id.tvNumber);
        tvRocker = view.findViewById(R.id.tvRocker);
        viewLine = view.findViewById(R.id.viewLine);
        llTabs = view.findViewById(R.id.llTabs);
        // The cast requires viewLine to sit in a FrameLayout, since its leftMargin is what
        // positions it.
        viewLayoutParams = (FrameLayout.LayoutParams) viewLine.getLayoutParams();
        viewList = new ArrayList<>();
        // This order fixes the indices the tabs use: 0 and 1 are keyboard layouts of type 0 and 1,
        // and 2 is the mouse and rocker page.
        viewList.add(createKeyboardLayout(0));
        viewList.add(createKeyboardLayout(1));
        viewList.add(createMouseRockerView());
        viewPager.setAdapter(new MyPageAdapter(viewList));
        HmVirKeyboardLayout keyboardLayout = view.findViewById(R.id.hmKeyboard);
        initListener();
        // Posted so llTabs.getLeft() is read after layout, when it is valid. The start is the
        // tabs' left edge plus 21 dp, e.g. tabs at 300 px on a density-2 screen give 342 px.
        viewLine.post(new Runnable() {
            @Override
            public void run() {
                viewLayoutParams.leftMargin = llTabs.getLeft() + HmVirtualDeviceUtils.dp2px(21, getContext());
                startOffset = viewLayoutParams.leftMargin;
                viewLine.setLayoutParams(viewLayoutParams);
            }
        });
    }

    /**
     * 创建键鼠摇杆布局
     */
    private View createMouseRockerView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.hm_include_mouse, null, false);
        view.findViewById(R.id.imgRockerWASD).setOnClickListener(keyMouseRockerClick);
        view.findViewById(R.id.imgRockerTBLR).setOnClickListener(keyMouseRockerClick);
        view.findViewById(R.id.imgMouseMid).setOnClickListener(keyMouseRockerClick);
        view.findViewById(R.id.imgMouseLeft).setOnClickListener(keyMouseRockerClick);
        view.findViewById(R.id.imgMouseRight).setOnClickListener(keyMouseRockerClick);
        view.findViewById(R.id.imgMouseWheelUp).setOnClickListener(keyMouseRockerClick);
        view.findViewById(R.id.imgMouseWheelDown).setOnClickListener(keyMouseRockerClick);
        return view;
    }

    private final View.OnClickListener keyMouseRockerClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Defaults are keyType 1, an empty key and a 108x108 size; an id that matches no
            // branch leaves key empty, and the click is then ignored.
            int keyType = 1;
            String key = "";
            int code = 0;
            int width = 108;
            int height = 108;
            // Both rockers are refused in multi-key mode with a toast. They use a 320x320 size;
            // WASD sends code 7 while UDLR keeps code 0.
            if (v.getId() == R.id.imgRockerWASD) {
                if (isMoreKeyMode) {
                    showToast("此类型不支持组合键");
                    return;
                }
                key = "WASD";
                code = 7;
                keyType = 6;
                width = 320;
                height = 320;
            } else if (v.getId() == R.id.imgRockerTBLR) {
                if (isMoreKeyMode) {
                    showToast("此类型不支持组合键");
                    return;
                }
                key = "UDLR";
                keyType = 7;
                width = 320;
                height = 320;
            } else if (v.getId() == R.id.imgMouseMid) {
                key = "MM";
                code = 513;
                keyType = 10;
            } else if (v.getId() == R.id.imgMouseLeft) {
                key = "ML";
                code = 512;
                keyType = 8;
            } else if (v.getId() == R.id.imgMouseRight) {
                key = "MR";
                code = 514;
                keyType = 9;
            } else if (v.getId() == R.id.imgMouseWheelUp) {
                key = "WU";
                code = 515;
                keyType = 11;
            } else if (v.getId() == R.id.imgMouseWheelDown) {
                key = "WD";
                code = 515;
                keyType = 12;
            }
            if (TextUtils.isEmpty(key)) return;
            createViewBean(key, code, keyType, width, height);
        }
    };

    //生成虚拟按键，创建并添加到页面中
    private void createViewBean(String key, int code, int keyType, int width, int height) {
        // The list is capped at three; when it is full the third entry is replaced, e.g. [A,B,C]
        // plus D gives [A,B,D].
        if (isMoreKeyMode) {//多按键模式下往列表添加按钮
            if (keyList.size() >= 3) {
                keyList.remove(2);
            }
            keyList.add(new HmVirtualViewBean.KeysDTO(key, code));
            refreshMoreKeyUI();
        } else {
            // With no listener the pick is dropped and the dialog stays open.
            if (mListener != null) {
                HmVirtualViewBean addBean = createNoKeyBean(width, height, keyType);
                // Appends to the list returned by getKeys, so createNoKeyBean must supply a
                // non-null list that accepts additions.
                addBean.getKeys().add(new HmVirtualViewBean.KeysDTO(key, code));
                mListener.onAdd(addBean);
                dismiss();
            }
        }
    }

    private final HmVirKeyboardLayout.SelectListener selectListener = new HmVirKeyboardLayout.SelectListener() {
        @Override
        public void onSelect(HmVirKeyboardInfoBean bean, View view) {
            if (mListener != null) {
                // Keyboard picks always use keyType 1 and 108x108. The listener check applies in
                // both modes: without a listener a toast is shown and nothing is added, even in
                // multi-key mode.
                createViewBean(bean.getKey(), bean.getCode(), 1, 108, 108);
            } else {
                Toast.makeText(getContext(), "add error , please register listener", Toast.LENGTH_SHORT).show();
            }
        }
    };

    private void initListener(){
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                LogUtils.i(TAG,"onPageScrolled = " + position + ";" + positionOffset + ";" + positionOffsetPixels);
                // Moves the underline 82 dp per page, interpolated by positionOffset; e.g. halfway
                // from page 0 to page 1 on a density-2 screen gives startOffset + 0.5 * 164 =
                // startOffset + 82 px.
                viewLayoutParams.leftMargin = (int) (startOffset + (position + positionOffset) * HmVirtualDeviceUtils.dp2px(82, getContext()));
                viewLine.setLayoutParams(viewLayoutParams);
            }

            @Override
            public void onPageSelected(int position) {
                LogUtils.i(TAG,"onPageSelected = " + position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                LogUtils.i(TAG,"onPageScrollStateChanged = " + state);
            }
        });
        tvKeyBoard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tab indices match the order in which viewList was filled.
                viewPager.setCurrentItem(0);
            }
        });
        tvNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(1);
            }
        });
        tvRocker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(2);
            }
        });
    }

    /**
     * Wraps each keyboard in its own FrameLayout; initChild receives selectListener so key taps
     * reach createViewBean.
     */
    protected View createKeyboardLayout(int type) {
        ViewGroup frameLayout = new FrameLayout(getContext());
        HmVirKeyboardLayout keyboardLayout = new HmVirKeyboardLayout(getContext());
        frameLayout.addView(keyboardLayout);
        keyboardLayout.initChild(type, selectListener);
        return frameLayout;
    }

    /**
     * ViewPager适配器
     */
    private class MyPageAdapter extends PagerAdapter {

        private List<View> data;

        public MyPageAdapter(List<View> data) {
            this.data = data;
        }

        @Override
        public int getCount() {
            return data == null ? 0 : data.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Pages are the pre-built views. The stored view is added and returned as the page
            // key, which isViewFromObject matches by identity.
            container.addView(data.get(position));
            return data.get(position);
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Only detaches the view, so the same instance can be added again when the page
            // returns.
            container.removeView(data.get(position));
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            return view == o;
        }
    }
}
