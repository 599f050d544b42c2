/*
 * Full on-screen keyboard that swaps between a word key set and a symbol key set, both loaded once
 * when the view is created. Each switch discards all child key views and builds new ones from the
 * chosen list. An internal click listener handles layout-switch and case-toggle keys before
 * passing clicks on to the outer listener. setChildParams sets the shared cell size and does the
 * first render, so it must run before keys appear.
 */
package com.privilin.hmcp.virtual.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.privilin.hmcp.virtual.HmVirtualDeviceUtils;
import com.privilin.hmcp.virtual.bean.HmVirFullKeyBoardInfoBean;
import com.privilin.hmcp.virtual.bean.HmVirtualViewBean;

import java.util.List;

public class HmVirFullKeyBoardLayout extends FrameLayout {
    private List<HmVirFullKeyBoardInfoBean> listSymbol, listWord;
    /**
     * Static case flag shared by all instances; children read it while setting their labels, so a
     * rerender is needed after each change.
     */
    public static boolean IS_UPPER = false;
    private boolean isWordStatus;

    public interface FullKBClickListener {
        void onClick(View view, HmVirFullKeyBoardInfoBean hmVirFullKeyBoardInfoBean);
    }

    private FullKBClickListener outClickListener;
    /**
     * Every child reports to this listener. Clicks on keys with no keys list stop here, and only
     * single-key entries are checked for special codes.
     */
    private FullKBClickListener clickListener = new FullKBClickListener() {
        @Override
        public void onClick(View view, HmVirFullKeyBoardInfoBean hmVirFullKeyBoardInfoBean) {
            if (hmVirFullKeyBoardInfoBean.getKeys() == null || hmVirFullKeyBoardInfoBean.getKeys().size() == 0) {
                return;
            }
            if (hmVirFullKeyBoardInfoBean.getKeys().size() == 1) {
                HmVirtualViewBean.KeysDTO keysDTO = hmVirFullKeyBoardInfoBean.getKeys().get(0);
                switch (keysDTO.getCode()) {
                    // Code -123 switches key sets and is not forwarded. A label containing "数" or
                    // "num" opens the symbols; any other label opens the words.
                    case -123:
                        if (keysDTO.getKey().contains("数") || keysDTO.getKey().toLowerCase().contains("num"))
                            renderSymbolChild();
                        else {
                            renderWordChild();
                        }
                        return;
                    // Code 20 flips case and rerenders the words, then still reaches the outer
                    // listener.
                    case 20:
                        IS_UPPER = !IS_UPPER;
                        renderWordChild();
                        break;
                }
            }
            if (outClickListener != null) {
                outClickListener.onClick(view, hmVirFullKeyBoardInfoBean);
            }
        }
    };

    public HmVirFullKeyBoardLayout(@NonNull Context context) {
        super(context);
        init();
    }

    public HmVirFullKeyBoardLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HmVirFullKeyBoardLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        listSymbol = HmVirtualDeviceUtils.getFullKBSymbolList();
        listWord = HmVirtualDeviceUtils.getFullKBWordList();
    }

    /**
     * Sizes are static fields, so they apply to every child of every keyboard instance.
     */
    public void setChildParams(int childDefWidth, int childDefHeight, int childDefInterval) {
        HmVirFullKeyboardChild.defWidth = childDefWidth;
        HmVirFullKeyboardChild.defHeight = childDefHeight;
        HmVirFullKeyboardChild.defInterval = childDefInterval;
        renderWordChild();
    }

    public void setListener(FullKBClickListener outClickListener) {
        this.outClickListener = outClickListener;
    }

    private void renderWordChild() {
        isWordStatus = true;
        // Old children are removed first; each new child is added before init, which then replaces
        // its layout params.
        removeAllViews();
        for (HmVirFullKeyBoardInfoBean hmVirFullKeyBoardInfoBean : listWord) {
            HmVirFullKeyboardChild hmVirFullKeyboardChild = new HmVirFullKeyboardChild(getContext());
            addView(hmVirFullKeyboardChild);
            hmVirFullKeyboardChild.init(hmVirFullKeyBoardInfoBean, clickListener);
        }
    }

    private void renderSymbolChild() {
        isWordStatus = false;
        removeAllViews();
        for (HmVirFullKeyBoardInfoBean hmVirFullKeyBoardInfoBean : listSymbol) {
            HmVirFullKeyboardChild hmVirFullKeyboardChild = new HmVirFullKeyboardChild(getContext());
            addView(hmVirFullKeyboardChild);
            hmVirFullKeyboardChild.init(hmVirFullKeyBoardInfoBean, clickListener);
        }
    }

    /**
     * Rebuilds whichever key set is currently showing, picking up changed sizes or case.
     */
    public void updateLayout() {
        if (isWordStatus) {
            renderWordChild();
        } else {
            renderSymbolChild();
        }
    }
}
