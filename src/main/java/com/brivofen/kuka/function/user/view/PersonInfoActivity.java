/*
 * Shows the signed-in user's profile and lets them edit nickname, sex and age. initData reads the
 * profile passed in the launching intent and fills each text view, using grey #999999 placeholder
 * text for missing values and blue #2E8FFF for set ones. The view model's events drive edits: the
 * nickname goes through UpdateNameActivity and comes back via onActivityResult, while sex and age
 * use picker dialogs whose choices are sent to viewModel.updateInfo and echoed back through
 * success events. The profile object, id and nickName are kept in fields so these later handlers
 * can reuse them.
 */
package com.brivofen.kuka.function.user.view;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.brivofen.kuka.R;
import com.brivofen.kuka.app.base.AppBaseActivity;
import com.brivofen.kuka.app.base.AppViewModelFactory;
import com.brivofen.kuka.data.bean.DPageBase;
import com.brivofen.kuka.data.bean.UserInfoBean;
import com.brivofen.kuka.databinding.ActivityUserInfoBinding;
import com.brivofen.kuka.function.user.model.PersonInfoViewModel;
import com.brivofen.kuka.utils.LogUtil;
import com.brivofen.kuka.utils.OptionsPickerViewUtil;
import com.brivofen.kuka.utils.SpUtil;

public class PersonInfoActivity extends AppBaseActivity<ActivityUserInfoBinding, PersonInfoViewModel> {
    public final String TAG = PersonInfoActivity.class.getSimpleName();
    /**
     * Copied from the profile in initData and sent to UpdateNameActivity when the nickname edit
     * starts.
     */
    private String id,nickName;
    /**
     * The profile from the launching intent; onActivityResult changes its nickname and writes it
     * back to SpUtil under "userInfo".
     */
    private DPageBase<UserInfoBean> info;
    private OptionsPickerViewUtil optionsPickerViewUtil;

    @Override
    public PersonInfoViewModel initViewModel() {
        AppViewModelFactory factory = AppViewModelFactory.getInstance(this);
        return ViewModelProviders.of(this, factory).get(PersonInfoViewModel.class);
    }

    @Override
    public void initData() {
        optionsPickerViewUtil = new OptionsPickerViewUtil(this);
        // The caller must put a Bundle under "bundle" holding the profile under "userInfo";
        // without it, bundle or info is null and this method throws.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        //序列化,反序列化获取数据
        info = (DPageBase<UserInfoBean>) bundle.getSerializable("userInfo");
        int age = info.getAge();
        nickName = info.getNickName();
        id = info.getId();
        int sex = info.getGender();
        String company = info.getCompany();
        String dept = info.getDept();
        String position = info.getPosition();
        if (nickName == null){
            binding.tvName.setText("暂未设置");
            binding.tvName.setTextColor(Color.parseColor("#999999"));
        }else {
            binding.tvName.setText(nickName);
            binding.tvName.setTextColor(Color.parseColor("#2E8FFF"));
        }
        // An age of 0 is treated as not set and shows the placeholder.
        if (age == 0){
            binding.tvAge.setText("暂未设置");
            binding.tvAge.setTextColor(Color.parseColor("#999999"));
        }else {
            binding.tvAge.setText(age+"");
            binding.tvAge.setTextColor(Color.parseColor("#2E8FFF"));
        }
        // Gender codes are 0 unknown, 1, 2 and 3; any other value leaves tvSex as the layout set
        // it.
        if (sex ==0){
            binding.tvSex.setText("未知");
            binding.tvSex.setTextColor(Color.parseColor("#999999"));
        }else if (sex==1){
            binding.tvSex.setText("男");
            binding.tvSex.setTextColor(Color.parseColor("#2E8FFF"));
        }else if (sex==2){
            binding.tvSex.setText("女");
            binding.tvSex.setTextColor(Color.parseColor("#2E8FFF"));
        }else if (sex==3){
            binding.tvSex.setText("保密");
            binding.tvSex.setTextColor(Color.parseColor("#2E8FFF"));
        }
        if (company == null){
            binding.tvCompany.setText("暂无");
            binding.tvCompany.setTextColor(Color.parseColor("#999999"));
        }else {
            binding.tvCompany.setText(company);
            binding.tvCompany.setTextColor(Color.parseColor("#2E8FFF"));
        }
        if (dept == null){
            binding.tvBumen.setText("暂无");
            binding.tvBumen.setTextColor(Color.parseColor("#999999"));
        }else {
            binding.tvBumen.setText(dept);
            binding.tvBumen.setTextColor(Color.parseColor("#2E8FFF"));
        }
        if (position == null){
            binding.tvZhiwei.setText("暂无");
            binding.tvZhiwei.setTextColor(Color.parseColor("#999999"));
        }else {
            binding.tvZhiwei.setText(position);
            binding.tvZhiwei.setTextColor(Color.parseColor("#2E8FFF"));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1001 is the request code used when UpdateNameActivity is started below, and 1002 is the
        // result code it sets on success, so both must stay in step with that activity.
        if (requestCode ==1001){
            if (resultCode== 1002){
                String newName = data.getStringExtra("newName");
                LogUtil.e(TAG,"修改返回成功的名字为："+newName);
                binding.tvName.setText(newName);
                binding.tvName.setTextColor(Color.parseColor("#2E8FFF"));
                info.setNickName(newName);
                // Saves the edited profile so code that reads "userInfo" from SpUtil sees the new
                // nickname.
                SpUtil.writeObject("userInfo",info);
            }
        }
    }

    @Override
    public void initViewObservable() {
        viewModel.updateNameEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void unused) {
                // Passes the current nickname to pre-fill the edit box and the id for the update
                // request.
                Intent intent = new Intent(PersonInfoActivity.this, UpdateNameActivity.class);
                intent.putExtra("userName",nickName);
                intent.putExtra("userId",id);
                startActivityForResult(intent,1001);
            }
        });
        viewModel.updateSexEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void unused) {
                optionsPickerViewUtil.openSexSelect(new OptionsPickerViewUtil.SelectSexCallBack() {
                    @Override
                    public void selectSex(String sexText) {
                        LogUtil.e("性别选择器","sexText:"+sexText);
                        // Maps the picker text to a gender code, e.g. "女" gives 2; unmatched text
                        // falls back to 0. The age argument is passed as 0.
                        if (sexText.trim().equals("男")){
                            viewModel.updateInfo(1,0,id);
                        }else if (sexText.trim().equals("女")){
                            viewModel.updateInfo(2,0,id);
                        }else if (sexText.trim().equals("保密")){
                            viewModel.updateInfo(3,0,id);
                        }else {
                            viewModel.updateInfo(0,0,id);
                        }
                    }
                });
            }
        });
        viewModel.updateSexSuccessEvent.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // Turns the returned gender code back into display text using the same codes as
                // initData; 0 and unknown codes both show the grey placeholder.
                if (integer==1){
                    binding.tvSex.setText("男");
                    binding.tvSex.setTextColor(Color.parseColor("#2E8FFF"));
                }else if (integer==2){
                    binding.tvSex.setText("女");
                    binding.tvSex.setTextColor(Color.parseColor("#2E8FFF"));
                }else if (integer==3){
                    binding.tvSex.setText("保密");
                    binding.tvSex.setTextColor(Color.parseColor("#2E8FFF"));
                }else {
                    binding.tvSex.setText("未知");
                    binding.tvSex.setTextColor(Color.parseColor("#999999"));
                }
            }
        });
        viewModel.updateAgeEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void unused) {
                optionsPickerViewUtil.openAgeSelect(new OptionsPickerViewUtil.SelectAgeCallBack() {
                    @Override
                    public void selectAge(String ageText, int ageParam) {
                        LogUtil.e("年龄选择器","ageText:"+ageText+"ageParam:"+ageParam);
                        // Only the numeric ageParam is sent; the sex argument is passed as 0.
                        viewModel.updateInfo(0,ageParam,id);
                    }
                });
            }
        });
        viewModel.updateAgeSuccessEvent.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // Shows the age the view model reports back, e.g. 25 becomes the text "25".
                binding.tvAge.setText(integer+"");
                binding.tvAge.setTextColor(Color.parseColor("#2E8FFF"));
            }
        });
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_user_info;
    }
}
