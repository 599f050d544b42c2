/*
 * Detail screen for one message. startActivity packs the message and its index into the intent,
 * and initData unpacks them onto MsgDetailViewModel, measures the screen and asks the view model
 * for details. When getDetailsEvent delivers the message, its template decides whether the top
 * image, the text or both are filled. Its pushLink decides whether a button that opens the
 * message's link in UrlWebActivity is shown.
 */
package com.brivofen.kuka.function.details.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.zennotec.analytics.autotrack.aop.ViewClickHookAop;
import com.brivofen.kuka.R;
import com.brivofen.kuka.app.base.AppBaseActivity;
import com.brivofen.kuka.app.base.AppViewModelFactory;
import com.brivofen.kuka.data.bean.AnnouncementSendModel;
import com.brivofen.kuka.databinding.ActivityMsgDetailBinding;
import com.brivofen.kuka.function.details.model.MsgDetailViewModel;
import com.brivofen.kuka.function.web.view.UrlWebActivity;

public class MsgDetailActivity extends AppBaseActivity<ActivityMsgDetailBinding, MsgDetailViewModel> {

    /**
     * Full display size in pixels, measured once in initData and passed to the top image view for
     * sizing.
     */
    private int screenWidth, screenHeight;

    @Override
    public MsgDetailViewModel initViewModel() {
        return ViewModelProviders.of(this, AppViewModelFactory.getInstance(this)).get(MsgDetailViewModel.class);
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The keys must match those written in startActivity. Without extras, neither
            // view-model field is set here.
            viewModel.msgInfo = bundle.getParcelable("msgInfo");
            viewModel.msgIndex = bundle.getInt("index");
        }

        DisplayMetrics dm = new DisplayMetrics();
        // getRealMetrics reports the whole display, including the system bar areas, not just the
        // app window.
        getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;


        viewModel.detail();
    }

    @Override
    public void initViewObservable() {
        viewModel.getDetailsEvent.observe(this, new Observer<AnnouncementSendModel>() {
            @Override
            public void onChanged(AnnouncementSendModel messageNoticeData) {
                // The dimension resource is converted to pixels and truncated to an int before
                // being passed to setDimensions.
                int margin = (int) getResources().getDimension(R.dimen.msg_detail_image_margin);
                binding.tvMsgTitle.setText(messageNoticeData.getTitle());
                binding.tvTime.setText(messageNoticeData.getSendTime());
                // Template 1 fills both image and text, 2 only the image, and 3 only the text with
                // the image hidden. Any other value fills neither.
                switch (messageNoticeData.getMessageTemplate()) {
                    case 1:
                        // The view is sized from the screen size, the message's image width and
                        // height, and the margin before the load starts.
                        binding.ivTopBg.setDimensions(screenWidth, screenHeight, messageNoticeData.getImgWidth(), messageNoticeData.getImgHeight(), margin);
                        // Scales the image to fit inside the view, rounds its corners by 5 pixels
                        // and fades it in.
                        Glide.with(MsgDetailActivity.this)
                                .load(messageNoticeData.getMsgContentUrl())
                                .apply(new RequestOptions().transform(new RoundedCorners(5)))
                                .transform(new CenterInside(), new RoundedCorners(5))
                                .transition(DrawableTransitionOptions.withCrossFade())
                                .into(binding.ivTopBg);
                        binding.tvText.setText(messageNoticeData.getMsgContent());
                        break;
                    case 2:
                        binding.ivTopBg.setDimensions(screenWidth, screenHeight, messageNoticeData.getImgWidth(), messageNoticeData.getImgHeight(), margin);
                        Glide.with(MsgDetailActivity.this)
                                .load(messageNoticeData.getMsgContentUrl())
                                .apply(new RequestOptions().transform(new RoundedCorners(5)))
                                .transform(new CenterInside(), new RoundedCorners(5))
                                .transition(DrawableTransitionOptions.withCrossFade())
                                .into(binding.ivTopBg);
                        break;
                    case 3:
                        binding.ivTopBg.setVisibility(View.GONE);
                        binding.tvText.setText(messageNoticeData.getMsgContent());
                        break;
                }
                Integer pushLink = messageNoticeData.getPushLink();
                // A null pushLink, or any value other than 0, leaves the join button as the layout
                // defines it. A value of 0 shows the button, and a tap opens the message's
                // activity link.
                if (pushLink != null) {
                    switch (pushLink) {
                        case 0:
                            // 需要跳转
                            binding.tvJoin.setVisibility(View.VISIBLE);
                            binding.tvJoin.setOnClickListener(v -> {
                                UrlWebActivity.startUrlWebAct(MsgDetailActivity.this, messageNoticeData.getActivityLink(), null);
                                ViewClickHookAop.trackViewOnClick(v);
                            });
                            break;
                        case 1:
                            break;
                    }
                }
            }
        });
    }

    /**
     * 启动详情界面
     */
    public static void startActivity(Context context, AnnouncementSendModel model, int index) {
        // initData reads these extras back under the same keys; the model travels as a Parcelable.
        Intent starter = new Intent(context, MsgDetailActivity.class);
        starter.putExtra("msgInfo", model);
        starter.putExtra("index", index);
        context.startActivity(starter);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_msg_detail;
    }

    @Override
    public int initVariableId() {
        return 3;
    }
}
