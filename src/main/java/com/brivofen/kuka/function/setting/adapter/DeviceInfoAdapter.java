/*
 * Feeds a ViewPager with a list of fragments handed in by the caller, one page per entry in list
 * order; a null list yields zero pages.
 */
package com.brivofen.kuka.function.setting.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseFragment;

public class DeviceInfoAdapter extends FragmentPagerAdapter {
    private List<BaseFragment> mList = new ArrayList<>();
    public DeviceInfoAdapter(@NonNull FragmentManager fm,List<BaseFragment> list) {
        super(fm);
        // The caller's list replaces the initial empty one.
        this.mList = list;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mList == null ? null : mList.get(position);
    }

}
