/*
 * Shows a centered update prompt built from an AppVersionBean, with a version label, optional
 * release notes and a cancel button that forced updates hide. The update button first asks for
 * all-files storage access. Only when that is fully granted does the popup close and call the
 * OnBackOkClick passed to the constructor.
 */
package com.brivofen.kuka.pup;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zennotec.analytics.autotrack.aop.ViewClickHookAop;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.lxj.xpopup.core.CenterPopupView;
import com.brivofen.kuka.R;
import com.brivofen.kuka.data.bean.AppVersionBean;

import java.util.List;

import me.goldze.mvvmhabit.utils.ToastUtils;

public class UpdatePopupView extends CenterPopupView {

    private TextView tvVersion, tvVersionContext, tvCancel, tvUpSylste;
    AppVersionBean itemBean;
    OnBackOkClick onBackOkClick;
    Activity mActivity;

    public UpdatePopupView(@NonNull Activity context, AppVersionBean  item, OnBackOkClick onBackOkClick) {
        super(context);
        mActivity = context;
        itemBean = item;
        this.onBackOkClick = onBackOkClick;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        tvVersion = findViewById(R.id.tv_version);
        tvVersionContext = findViewById(R.id.tv_version_context);
        tvCancel = findViewById(R.id.btn_context);
        tvUpSylste = findViewById(R.id.tv_up_sylste);
        // A forceUpdate of 1 shows cancel, and 2 hides it so the only way forward is to update.
        // Any other value keeps the visibility set in the layout.
        if (itemBean.getForceUpdate()==1){
            tvCancel.setVisibility(VISIBLE);
        }else if (itemBean.getForceUpdate()==2){
            tvCancel.setVisibility(GONE);
        }
        // For example, a new version of 2.1.0 is shown as V2.1.0.
        tvVersion.setText("V"+itemBean.getNewVersion());
        // Release notes appear only when displayDescription is exactly 1, and every other value
        // hides the text view.
        if (itemBean.getDisplayDescription()==1){
            tvVersionContext.setVisibility(VISIBLE);
            tvVersionContext.setText(itemBean.getUpdateDescription());
        }else{
            tvVersionContext.setVisibility(GONE);
        }
        tvCancel.setOnClickListener(v -> {
            dismiss();
            ViewClickHookAop.trackViewOnClick(v);
        });
        tvUpSylste.setOnClickListener(v -> {
            XXPermissions.with(getContext())
                    .permission(Permission.MANAGE_EXTERNAL_STORAGE)
                    .request(new OnPermissionCallback() {

                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            // all is false when only part of the request was granted. In that case
                            // a toast is shown and the popup stays open. No denial handler is
                            // overridden here.
                            if (all) {
                                dismiss();
                                onBackOkClick.onClick();
                            } else {
                                ToastUtils.showLong("权限未开启！");
                            }
                        }
                    });
            ViewClickHookAop.trackViewOnClick(v);
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.updata_popup;
    }

    public interface OnBackOkClick {
        void onClick();
    }
}
