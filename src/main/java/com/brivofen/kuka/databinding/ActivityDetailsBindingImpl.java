/*
 * Binds the details layout to a DetailsViewModel by connecting the tip row and the
 * network-diagnostics row to the view model's click commands. No LiveData is observed;
 * setViewModel sets bit 0x1 and invalidateAll sets bit 0x2. executeBindings reacts to either bit
 * by rebinding both commands. All views except the root are handed to the base class, and those
 * other than the two rows are left for the caller to use directly.
 */
package com.brivofen.kuka.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivofen.kuka.R;

public class ActivityDetailsBindingImpl extends ActivityDetailsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 3 to 12 are views located by id; slot 0 is the root, slot 1 the tip row and slot 2
        // the diagnostics row.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_title_bar, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.rl_start_connect, 5);
        sViewsWithIds.put(R.id.rl_open_comptuter_progress_bar, 6);
        sViewsWithIds.put(R.id.rl_starting, 7);
        sViewsWithIds.put(R.id.tv_open_text, 8);
        sViewsWithIds.put(R.id.progressBar, 9);
        sViewsWithIds.put(R.id.ll_input_or_close, 10);
        sViewsWithIds.put(R.id.tv_close_comptuter, 11);
        sViewsWithIds.put(R.id.tv_input_comptuter, 12);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rlRoot;
    // variables
    private long mDirtyFlags = -1L;

    public ActivityDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the slot count, covering indices 0 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ProgressBar) bindings[9]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            );
        // Tags are cleared only on the two rows bound below and on the root, the views mapBindings
        // found by tag.
        this.llNetworkDiagnostics.setTag(null);
        this.llTip.setTag(null);
        this.rlRoot = (android.widget.RelativeLayout) bindings[0];
        this.rlRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full invalidation; it falls in the same 0x3 mask as setViewModel's
                // bit, so both paths do the same work here.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the viewModel variable id; any other id returns false.
        if (3 == variableId) {
            setViewModel((com.brivofen.kuka.function.details.model.DetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.brivofen.kuka.function.details.model.DetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR keeps a full invalidation bit that is still pending.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock so changes made during binding set new bits for a
            // later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelTipOnClickCommand = null;
        com.brivofen.kuka.function.details.model.DetailsViewModel viewModel = mViewModel;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelNetWorkOnClickCommand = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With no view model both commands stay null, and the rows are bound to null
                // commands.
                if (viewModel != null) {
                    // read viewModel.tipOnClickCommand
                    viewModelTipOnClickCommand = viewModel.tipOnClickCommand;
                    // read viewModel.netWorkOnClickCommand
                    viewModelNetWorkOnClickCommand = viewModel.netWorkOnClickCommand;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The network command goes to the diagnostics row and the tip command to the tip row;
            // both are rebound together on every pass.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.llNetworkDiagnostics, viewModelNetWorkOnClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.llTip, viewModelTipOnClickCommand, false);
        }
    }
}
