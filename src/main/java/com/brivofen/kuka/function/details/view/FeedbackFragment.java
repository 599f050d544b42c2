/*
 * Feedback form screen: the user picks one of six problem types, can type optional text and can
 * attach one gallery image, then submits through FeedbackFragmentViewModel. Taps on the six type
 * views, the image view and the confirm button all go through onClick, dispatched by view id. The
 * isSelect flags and the picked path are fragment state shared by onClick, onActivityResult and
 * the pictrueSuccessEven observer. With an image, confirm only calls uploadPicture, and submitIdea
 * runs later in the pictrueSuccessEven observer with the received URL. Without an image, confirm
 * submits at once with an empty URL, and submitSuccessEven then shows a dialog that closes the
 * host activity.
 */
package com.brivofen.kuka.function.details.view;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.bumptech.glide.Glide;
import com.zennotec.analytics.autotrack.annotation.AutoTrackAnnotationInstrumented;
import com.zennotec.analytics.autotrack.aop.ViewClickHookAop;
import com.lxj.xpopup.XPopup;
import com.brivofen.kuka.R;
import com.brivofen.kuka.app.base.AppBaseFragment;
import com.brivofen.kuka.app.base.AppViewModelFactory;
import com.brivofen.kuka.databinding.FragmentFeedbackBinding;
import com.brivofen.kuka.function.details.model.FeedbackFragmentViewModel;
import com.brivofen.kuka.function.pup.OpenGameTipsPopup;
import com.brivofen.kuka.utils.SpUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.List;

import me.goldze.mvvmhabit.utils.ToastUtils;
import me.goldze.mvvmhabit.utils.Utils;

public class FeedbackFragment extends AppBaseFragment<FragmentFeedbackBinding, FeedbackFragmentViewModel> implements View.OnClickListener {

    /**
     * Paths returned by the picker. It stays null until a pick succeeds, and only the first entry
     * is used, both for the preview and for the upload.
     */
    private List<String> path;

    /**
     * One flag per type view, where index i belongs to tvFeedbackType(i+1). selectType and
     * selectFalse keep at most one flag true, and the submitted type is that index plus one.
     */
    private boolean[] isSelect = {false, false, false, false, false, false};

    @Override
    public FeedbackFragmentViewModel initViewModel() {
        // Initialises the utility helpers with the host activity before the view model is built.
        Utils.init(getActivity());
        return ViewModelProviders.of(this, AppViewModelFactory.getInstance(getActivity())).get(FeedbackFragmentViewModel.class);
    }

    @Override
    public void initData() {
        initClickListener();
    }

    /**
     * Registers this fragment on every clickable view, so onClick handles all taps by view id.
     */
    private void initClickListener() {
        binding.tvFeedbackType1.setOnClickListener(this);
        binding.tvFeedbackType2.setOnClickListener(this);
        binding.tvFeedbackType3.setOnClickListener(this);
        binding.tvFeedbackType4.setOnClickListener(this);
        binding.tvFeedbackType5.setOnClickListener(this);
        binding.tvFeedbackType6.setOnClickListener(this);
        binding.ivAddPic.setOnClickListener(this);
        binding.txtFeedbackConfirm.setOnClickListener(this);
    }


    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_feedback;
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 321 is the request code passed to forResult in selectPic, and the two must match or the
        // picked image is ignored. A cancelled picker leaves path and the preview unchanged.
        if (requestCode == 321 && resultCode == Activity.RESULT_OK) {
            path = Matisse.obtainPathResult(data);
            Log.d("Matisse", "mSelected: " + path.get(0));
            // The first picked image replaces the add-picture icon and serves as its preview.
            if (path != null && path.size() > 0) {
                Glide.with(getContext())
                        .load(path.get(0))
                        .into(binding.ivAddPic);
            }
        }
    }

    @Override
    public void initViewObservable() {
        // This observer is the second half of a submit with an image. It reads the type and text
        // again from the current form and passes the received URL to submitIdea.
        viewModel.pictrueSuccessEven.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String URL) {
                //etInput
                String content = binding.etInput.getText().toString();
                if (TextUtils.isEmpty(content)) {
                    content = "";
                }
                int type = -1;
                // Because at most one flag is true, the loop finds the chosen type. For example,
                // if only isSelect[3] is true the type is 4, and if no flag is true it stays -1,
                // which shows the toast instead of submitting.
                for (int i = 0; i < isSelect.length; i++) {
                    if (isSelect[i]) {
                        type = i + 1;
                    }
                }
                if (type != -1) {
                    viewModel.submitIdea(type, content, URL);
                } else {
                    ToastUtils.showShort("请选择反馈的问题类型!");
                }
            }
        });
        // A successful submission, with or without an image, shows the confirmation dialog.
        viewModel.submitSuccessEven.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void unused) {
                showDiaglog();
            }
        });
    }

    //选择类型
    private void selectType(int index, TextView tv) {
        // Clearing every other type first and then toggling this one makes the types act like
        // radio buttons that can also be unselected. Tapping type 3 while it is selected leaves
        // isSelect[2] true after selectFalse(2), so the else branch clears it; tapping type 5
        // instead clears type 3 and selects type 5.
        selectFalse(index);
        if (!isSelect[index]) {
            tv.setBackgroundResource(R.drawable.feedback_type_bg_selected);
            tv.setTextColor(Color.parseColor("#FFFFFF"));
            isSelect[index] = true;
        } else {
            tv.setBackgroundResource(R.drawable.feedback_type_bg_normal);
            tv.setTextColor(Color.parseColor("#B9C0D3"));
            isSelect[index] = false;
        }
    }

    //其他归false
    private void selectFalse(int index) {
        // Each block skips only the tapped index, so that type keeps its current state for the
        // toggle in selectType.
        if (index != 0) {
            binding.tvFeedbackType1.setBackgroundResource(R.drawable.feedback_type_bg_normal);
            binding.tvFeedbackType1.setTextColor(Color.parseColor("#B9C0D3"));
            isSelect[0] = false;
        }
        if (index != 1) {
            binding.tvFeedbackType2.setBackgroundResource(R.drawable.feedback_type_bg_normal);
            binding.tvFeedbackType2.setTextColor(Color.parseColor("#B9C0D3"));
            isSelect[1] = false;
        }
        if (index != 2) {
            binding.tvFeedbackType3.setBackgroundResource(R.drawable.feedback_type_bg_normal);
            binding.tvFeedbackType3.setTextColor(Color.parseColor("#B9C0D3"));
            isSelect[2] = false;
        }
        if (index != 3) {
            binding.tvFeedbackType4.setBackgroundResource(R.drawable.feedback_type_bg_normal);
            binding.tvFeedbackType4.setTextColor(Color.parseColor("#B9C0D3"));
            isSelect[3] = false;
        }
        if (index != 4) {
            binding.tvFeedbackType5.setBackgroundResource(R.drawable.feedback_type_bg_normal);
            binding.tvFeedbackType5.setTextColor(Color.parseColor("#B9C0D3"));
            isSelect[4] = false;
        }
        if (index != 5) {
            binding.tvFeedbackType6.setBackgroundResource(R.drawable.feedback_type_bg_normal);
            binding.tvFeedbackType6.setTextColor(Color.parseColor("#B9C0D3"));
            isSelect[5] = false;
        }
    }

    @AutoTrackAnnotationInstrumented
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_add_pic:
                // The tips popup appears before the picker unless the stored flag isNeedPicTips is
                // true. With the default of false, the popup shows and its callback opens the
                // picker.
                if(SpUtil.readBoolean("isNeedPicTips",false)){
                    selectPic();
                }else {
                    new XPopup.Builder(getContext())
                            .hasShadowBg(true)
                            .asCustom(new OpenGameTipsPopup(getContext(), null, getString(R.string.do_not_tips_pic_again), new OpenGameTipsPopup.WithdrawFinishCallBack() {
                                @Override
                                public void call() {
                                    selectPic();
                                }
                            }))
                            .show();
                }
                break;
            case R.id.tvFeedbackType1:
                selectType(0, binding.tvFeedbackType1);
                break;
            case R.id.tvFeedbackType2:
                selectType(1, binding.tvFeedbackType2);
                break;
            case R.id.tvFeedbackType3:
                selectType(2, binding.tvFeedbackType3);
                break;
            case R.id.tvFeedbackType4:
                selectType(3, binding.tvFeedbackType4);
                break;
            case R.id.tvFeedbackType5:
                selectType(4, binding.tvFeedbackType5);
                break;
            case R.id.tvFeedbackType6:
                selectType(5, binding.tvFeedbackType6);
                break;
            case R.id.txtFeedbackConfirm:
                //etInput
                String content = binding.etInput.getText().toString();
                if (TextUtils.isEmpty(content)) {
                    content = "";
                }
                int type = -1;
                for (int i = 0; i < isSelect.length; i++) {
                    if (isSelect[i]) {
                        type = i + 1;
                    }
                }
                if (type != -1) {
                    // With an image, only the upload starts here; submitIdea follows in the
                    // pictrueSuccessEven observer with the uploaded URL.
                    if (path != null && path.size() > 0) {
                        File file = new File(path.get(0));
                        //上传图片
                        viewModel.uploadPicture(file);
                    } else {
                        viewModel.submitIdea(type, content, "");
                    }
                } else {
                    ToastUtils.showShort("请选择反馈的问题类型!");
                }
            default:
                break;
        }
        // Every click is reported to the analytics click hook after it is handled, whichever view
        // was tapped.
        ViewClickHookAop.trackViewOnClick(v);
    }

    @SuppressLint("CheckResult")
    private void selectPic() {
        // Storage read permission is requested first, and the picker opens only if it is granted.
        // The picker is limited to one image, shows a preview and returns to onActivityResult with
        // code 321.
        RxPermissions rxPermissions = new RxPermissions(getActivity());
        rxPermissions
                .request(Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            Matisse.from(FeedbackFragment.this)
                                    .choose(MimeType.ofImage())
                                    .countable(true)
                                    .maxSelectable(1)
                                    .imageEngine(new GlideEngine())
                                    .showPreview(true)
                                    .forResult(321);
                        } else {
                            ToastUtils.showShort("权限被拒绝");
                        }
                    }
                });
    }

    //提交成功弹窗
    private void showDiaglog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("提示");
        builder.setMessage("您的反馈已经提交成功！");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            @AutoTrackAnnotationInstrumented
            public void onClick(DialogInterface dialog, int which) {
                // Confirming closes the whole host activity, not just this fragment.
                getActivity().finish();
                ViewClickHookAop.trackDialog(dialog,which);
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

}
