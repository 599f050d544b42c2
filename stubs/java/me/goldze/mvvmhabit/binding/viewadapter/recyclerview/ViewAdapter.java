// Stand-in for me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter (MVVMHabit, not
// served here): the binding adapter that gives a RecyclerView its layout manager.
package me.goldze.mvvmhabit.binding.viewadapter.recyclerview;

import androidx.recyclerview.widget.RecyclerView;

public class ViewAdapter {

    public static void setLayoutManager(RecyclerView recyclerView,
            LayoutManagers.LayoutManagerFactory layoutManagerFactory) {
        recyclerView.setLayoutManager(layoutManagerFactory.create(recyclerView));
    }
}
