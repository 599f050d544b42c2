/*
 * Keeps the fragments it is given in its own list and serves them by position to ViewPager2;
 * setData swaps the whole list and notifies. getItemId and containsItem both use the fragment's
 * identity hash, so old pages can be told from new ones after a swap.
 */
package com.brivofen.kuka.function.details.adapter;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of the game hall: one game-list fragment per category, set once the categories arrive.
 */
public class AllGamePagerAdapter extends FragmentStateAdapter {
    /**
     * Replaced wholesale by setData; createFragment returns the stored instance rather than
     * building a new one.
     */
    private final List<Fragment> fragments = new ArrayList<>();

    public AllGamePagerAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setData(List<Fragment> list) {
        fragments.clear();
        if (list != null) {
            fragments.addAll(list);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }

    /**
     * The fragments of a new category list are new objects, so their identity is the item id;
     * otherwise the pager would keep showing the pages of the previous list.
     */
    @Override
    public long getItemId(int position) {
        return System.identityHashCode(fragments.get(position));
    }

    @Override
    public boolean containsItem(long itemId) {
        // Scans the current list. FragmentStateAdapter calls this to decide whether a page id is
        // still present, and it drops the saved state of pages whose id is gone.
        for (Fragment f : fragments) {
            if (System.identityHashCode(f) == itemId) {
                return true;
            }
        }
        return false;
    }
}
