package com.brivofen.kuka.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brivofen.kuka.R;

public class ActivityOnkeyLoginBindingImpl extends ActivityOnkeyLoginBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of the views the base class exposes to their slots in the bindings array;
        // slots 0–3 hold views the layout marks by tag instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_close, 4);
        sViewsWithIds.put(R.id.txt_phone, 5);
        sViewsWithIds.put(R.id.txt_login, 6);
        sViewsWithIds.put(R.id.txt_agreement, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ActivityOnkeyLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 8 slots, one per indexed view, and the private constructor
        // then casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityOnkeyLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tags on the root and on views 1–3 served to locate them in mapBindings, and they are
        // cleared once the views are held in fields.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Forces a first pass even if no model is ever set, so the icon becomes non_select and the
        // click commands are null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned here rather than OR-ed, because 0x4 on its own passes
                // both the 0x7 and 0x6 masks in executeBindings, so every binding is redone.
                mDirtyFlags = 0x4L;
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
        // 3 is the only variable id handled; any other id returns false and changes nothing. A
        // value of another type fails at the cast.
        if (3 == variableId) {
            setViewModel((com.brivofen.kuka.function.login.model.OnKeyLoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.brivofen.kuka.function.login.model.OnKeyLoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Listeners of this binding hear of property 3, and then a rebind is scheduled rather than
        // run at once.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCheckStyle((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCheckStyle(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelCheckStyle, int fieldId) {
        // Only fieldId 0, a change of the whole value, marks 0x1; returning true lets the caller
        // request the rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock, so a change that lands during this pass
        // sets fresh bits and gets its own rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brivofen.kuka.function.login.model.OnKeyLoginViewModel viewModel = mViewModel;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelAgreementOnClickCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelRegisterOnClickCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelForgetOnClickCommand = null;

        androidx.databinding.ObservableField<java.lang.Boolean> viewModelCheckStyle = null;
        java.lang.Boolean viewModelCheckStyleGet = null;
        android.graphics.drawable.Drawable checkStyleDrawable = null;
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    viewModelCheckStyle = viewModel.checkStyle;
                }
                // Re-points slot 0 at the current field, or at null when there is no model, so a
                // field of a replaced model stops triggering rebinds.
                updateRegistration(0, viewModelCheckStyle);
                if (viewModelCheckStyle != null) {
                    viewModelCheckStyleGet = viewModelCheckStyle.get();
                }
                // Only Boolean.TRUE picks yes_select; false, null, a missing field or a missing
                // model all give non_select.
                checkStyleDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView1.getContext(),
                        java.lang.Boolean.TRUE.equals(viewModelCheckStyleGet) ? com.brivofen.kuka.R.mipmap.yes_select : com.brivofen.kuka.R.mipmap.non_select);
        }
        if ((dirtyFlags & 0x6L) != 0) {
                if (viewModel != null) {
                    viewModelAgreementOnClickCommand = viewModel.agreementOnClickCommand;
                    viewModelRegisterOnClickCommand = viewModel.registerOnClickCommand;
                    viewModelForgetOnClickCommand = viewModel.forgetOnClickCommand;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, viewModelAgreementOnClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView2, viewModelRegisterOnClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView3, viewModelForgetOnClickCommand, false);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView1, checkStyleDrawable);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.checkStyle
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
