/*
 * Lets the user edit their nickname and returns the saved value to the caller. initData pre-fills
 * the box from the "userName" extra and keeps "userId" for the request. On confirm the text must
 * be non-empty and at most six characters before viewModel.updateInfo runs; when
 * updateNameSuccessEvent fires, the new name goes back as "newName" with result code 1002 and the
 * screen closes.
 */
package com.brivofen.kuka.function.user.view;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.brivofen.kuka.R;
import com.brivofen.kuka.app.base.AppBaseActivity;
import com.brivofen.kuka.app.base.AppViewModelFactory;
import com.brivofen.kuka.databinding.ActivityUpdateNameBinding;
import com.brivofen.kuka.function.user.model.UpdateNameViewModel;
import com.brivofen.kuka.utils.MyToas;

public class UpdateNameActivity extends AppBaseActivity<ActivityUpdateNameBinding, UpdateNameViewModel> {
    private String id;
    @Override
    public UpdateNameViewModel initViewModel() {
        AppViewModelFactory factory = AppViewModelFactory.getInstance(this);
        return ViewModelProviders.of(this, factory).get(UpdateNameViewModel.class);
    }

    @Override
    public void initData() {
        binding.etInputName.requestFocus();
        Intent intent = getIntent();
        String userName = intent.getStringExtra("userName");
        id = intent.getStringExtra("userId");
        binding.etInputName.setText(userName);
    }

    @Override
    public void initViewObservable() {
        viewModel.cleanNameEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void unused) {
                binding.etInputName.setText("");
            }
        });
        viewModel.determineEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void unused) {

                // Length counts UTF-16 characters, so "abcdefg" (7) is rejected while a
                // six-character name passes.
                if (binding.etInputName.getText().toString().equals("")){
                    MyToas.showShort("请输入修改后的昵称");
                    return;
                }else if (binding.etInputName.getText().toString().length()>6){
                    MyToas.showShort("昵称最多输入六位哦");
                    return;
                }
                viewModel.updateInfo(binding.etInputName.getText().toString(),id);

            }
        });
        viewModel.updateNameSuccessEvent.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                Intent result = new Intent();
                result.putExtra("newName",s);
                // PersonInfoActivity only accepts the name when the result code is 1002 for its
                // request 1001.
                setResult(1002,result);
                finish();
            }
        });
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_update_name;
    }
}
