/*
 * Wires a view model into fragment_edittext_databinding. setVm, and any change reported by the
 * observed editTextField, only set dirty bits and request a rebind. executeBindings later takes
 * those bits and, by mask, rereads the listeners or the text and pushes them into the views. Slot
 * 0 of the local observers follows whichever ObservableField the vm currently returns, so a new
 * value in that field reaches the text view without the vm being set again.
 */
package com.cyrarix.other.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyrarix.other.BR;
import com.cyrarix.other.R;

/**
 * Dirty bits: 0x1 vm.editTextField, 0x2 vm, 0x4 initial binding. The edit box gets vm.textWatcher
 * and the button vm.onButtonClick under mask 0x6; the text view shows vm.editTextField under 0x7.
 */
public class FragmentEdittextDatabindingBindingImpl extends FragmentEdittextDatabindingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the toolbar is found by id. The edit box, text view and button take slots 1 to 3
        // through their binding tags.
        sViewsWithIds.put(R.id.toolbar, 4);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    @NonNull
    private final android.widget.EditText mboundView1;

    @NonNull
    private final android.widget.TextView mboundView2;

    @NonNull
    private final android.widget.Button mboundView3;

    private long mDirtyFlags = -1L;

    public FragmentEdittextDatabindingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentEdittextDatabindingBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // One local field: slot 0, used for vm.editTextField.
        super(bindingComponent, root, 1
                , (com.cyrarix.module_plugin_base.widget.PluginToolBar) bindings[4]
                );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (BR.vm == variableId) {
            setVm((com.cyrarix.other.viewmodel.DataBindingEditTextViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable com.cyrarix.other.viewmodel.DataBindingEditTextViewModel Vm) {
        // Setting the vm raises bit 0x2, so the next pass rereads every vm property.
        // notifyPropertyChanged tells listeners of this binding that vm changed.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmEditTextField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmEditTextField(androidx.databinding.ObservableField<java.lang.String> VmEditTextField, int fieldId) {
        // Only BR._all, the id an ObservableField reports when its value is set, marks the text as
        // stale. Any other id is ignored and returns false.
        if (fieldId == BR._all) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.text.TextWatcher vmTextWatcher = null;
        android.view.View.OnClickListener vmOnButtonClick = null;
        androidx.databinding.ObservableField<java.lang.String> vmEditTextField = null;
        java.lang.String vmEditTextFieldGet = null;
        com.cyrarix.other.viewmodel.DataBindingEditTextViewModel vm = mVm;

        if ((dirtyFlags & 0x7L) != 0) {


            // Listeners are reread only when the vm itself changed or on the first pass. For
            // example, if only the field fired, the bits are 0x1, and 0x1 & 0x6 is 0, so the text
            // is refreshed while the watcher and click listener are left alone.
            if ((dirtyFlags & 0x6L) != 0) {

                    // With a null vm both listeners stay null and are still applied below.
                    if (vm != null) {
                        // read vm.textWatcher
                        vmTextWatcher = vm.getTextWatcher();
                        // read vm.onButtonClick
                        vmOnButtonClick = vm.getOnButtonClick();
                    }
            }

                if (vm != null) {
                    // read vm.editTextField
                    vmEditTextField = vm.getEditTextField();
                }
                // Moves the slot-0 observer to the current field and drops the old one. With a
                // null vm the field is null and nothing is observed.
                updateRegistration(0, vmEditTextField);


                if (vmEditTextField != null) {
                    // read vm.editTextField.get()
                    vmEditTextFieldGet = vmEditTextField.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView1.addTextChangedListener(vmTextWatcher);
            this.mboundView3.setOnClickListener(vmOnButtonClick);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The adapter skips the update when the new text matches what the view already shows.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmEditTextFieldGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm.editTextField
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
