/*
 * Shows a centred logout confirmation dialog filled with the stored user info; cancel only
 * dismisses it, while confirm calls OpenSdkLoginManager.logout with the view's context and then
 * dismisses it.
 */
package login.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zennotec.analytics.autotrack.annotation.AutoTrackAnnotationInstrumented;
import com.zennotec.analytics.autotrack.aop.ViewClickHookAop;
import com.tencent.qqmini.minigame.opensdk.OpenSdkLoginManager;
import com.tencent.qqmini.minigame.opensdk.R;
import com.tencent.qqmini.sdk.launcher.model.MiniAppInfo;

import login.ui.LoginUiUtil;

public class LogoutDialog extends Dialog implements View.OnClickListener {

    public LogoutDialog(@NonNull Context context, MiniAppInfo miniAppInfo) {
        super(context, R.style.mini_sdk_CustomAnimationDialog);
        initView(context);
    }

    /**
     * Declared final because the constructor calls it, so no subclass override can run before the
     * subclass is initialised.
     */
    public final void initView(Context context) {
        View root = LayoutInflater.from(context).inflate(R.layout.mini_sdk_dialog_logout, null);
        setContentView(root);
        TextView cancel = root.findViewById(R.id.aouth_logout_cancel);
        cancel.setOnClickListener(this);
        TextView confirm = root.findViewById(R.id.aouth_logout_conform);
        confirm.setOnClickListener(this);
        // Fills the inflated layout with whatever user info OpenSdkLoginManager.getUserInfoFromSp
        // returns for this context.
        LoginUiUtil.bindUserInfo(context, root, OpenSdkLoginManager.getUserInfoFromSp(context));
        // Width and height are set to WRAP_CONTENT and gravity to CENTER on the window's attribute
        // object.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        // Dialog.findViewById searches the content view, so it only finds user_tips because
        // setContentView ran above.
        TextView userTips = (TextView)findViewById(R.id.user_tips);
        userTips.setText("当前登录账号");
    }

    @Override
    @AutoTrackAnnotationInstrumented
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.aouth_logout_cancel) {
            dismiss();
        } else if (viewId == R.id.aouth_logout_conform) {
            OpenSdkLoginManager.logout(v.getContext());
            dismiss();
        }
        // Click tracking runs after either branch, and also for any other view id, which triggers
        // no action.
        ViewClickHookAop.trackViewOnClick(v);
    }
}
