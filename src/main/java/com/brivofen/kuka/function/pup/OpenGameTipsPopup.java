/*
 * Shows a confirmation tip with a main text, a secondary tip line, cancel and back buttons, a
 * confirm button and a tickable option. The constructor compares the tip text with three string
 * resources to choose which preference key that option writes. Each tap on the option flips isSel,
 * swaps the tick image and stores the new boolean under that key through SpUtil. Confirm runs the
 * WithdrawFinishCallBack and then dismisses.
 */
package com.brivofen.kuka.function.pup;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zennotec.analytics.autotrack.aop.ViewClickHookAop;
import com.lxj.xpopup.core.CenterPopupView;
import com.brivofen.kuka.R;
import com.brivofen.kuka.utils.SpUtil;

public class OpenGameTipsPopup extends CenterPopupView {

    private String text = "";
    private String text_tips = "";
    /**
     * isSel starts false in every new popup, whatever value is already stored, so the first tap on
     * the option always writes true.
     */
    private boolean isSel;
    private String save_key;

    public interface WithdrawFinishCallBack {
        void call();
    }
    private final WithdrawFinishCallBack callBack;
    public OpenGameTipsPopup(@NonNull Context context, String text, String text_tips, WithdrawFinishCallBack callBack) {
        super(context);
        this.text = text;
        this.text_tips = text_tips;
        this.callBack = callBack;
        // text_tips must be non-null, because equals is called on it. The three checks are
        // independent. If none matches, save_key stays null, and that null is the key the option
        // later passes to SpUtil.
        if(text_tips.equals(context.getString(R.string.do_not_tips_open_again))){
            save_key="isNeedOpenTips";
        }
        if(text_tips.equals(context.getString(R.string.do_not_tips_pic_again))){
            save_key="isNeedPicTips";
        }
        if(text_tips.equals(context.getString(R.string.do_not_tips_savepic_again))){
            save_key="isNeedSavePicTips";
        }
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        ImageView sel_img=findViewById(R.id.sel_img);
        findViewById(R.id.tips_back).setOnClickListener((v)->{
            dismiss();
            ViewClickHookAop.trackViewOnClick(v);
        });
        findViewById(R.id.withdraw_cancle).setOnClickListener((v)->{
            dismiss();
            ViewClickHookAop.trackViewOnClick(v);
        });

        findViewById(R.id.withdraw_enter).setOnClickListener((v)->{
            // With a null callback, a confirm tap neither calls anything nor dismisses. Only the
            // click tracking runs.
            if (callBack != null) {
                callBack.call();
                dismiss();
            }
            ViewClickHookAop.trackViewOnClick(v);
        });
        findViewById(R.id.sel_isctips).setOnClickListener((v)->{
            if(isSel){
                sel_img.setImageResource(R.mipmap.pick_img_unsel);
                SpUtil.writeBoolean(save_key ,false);
                isSel=false;
            }else {
                sel_img.setImageResource(R.mipmap.game_sel_img);
                SpUtil.writeBoolean(save_key ,true);
                isSel=true;
            }
            ViewClickHookAop.trackViewOnClick(v);
        });

        TextView tipsLabel = findViewById(R.id.tips_label);
        // TextUtils.isEmpty treats both null and "" as empty, so either value hides the label
        // instead of showing a blank line.
        tipsLabel.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
        tipsLabel.setText(text);
        TextView tipsTips = findViewById(R.id.tips_tips);
        tipsTips.setVisibility(TextUtils.isEmpty(text_tips) ? GONE : VISIBLE);
        tipsTips.setText(text_tips);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.hm_game_tips;
    }

}
