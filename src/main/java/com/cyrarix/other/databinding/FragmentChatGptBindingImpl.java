/*
 * Keeps a chat screen's views in step with its view model. The message list gets vm.datalist, the
 * input field shows and edits vm.editContent, and vm.sendButtonEnable turns the send button and
 * the input on or off and picks the button's text color. setVm, invalidateAll and the three
 * watched observables only set bits in mDirtyFlags and request a rebind. executeBindings takes and
 * clears those bits and updates only the views tied to them. Text typed into the input is written
 * back to vm.editContent by mboundView2androidTextAttrChanged.
 */
package com.cyrarix.other.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.cyrarix.other.BR;
import com.cyrarix.other.R;

public class FragmentChatGptBindingImpl extends FragmentChatGptBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // toolbar, inputLayout and edit_keywords have ids but no expressions, so they take slots 4
        // to 6 of the seven slots that mapBindings fills.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.inputLayout, 5);
        sViewsWithIds.put(R.id.edit_keywords, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final androidx.appcompat.widget.AppCompatEditText mboundView2;
    // Inverse Binding Event Handlers
    private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
            // Copies the input's current text into vm.editContent; a null view model or field
            // drops the edit. The set marks bit 1 and triggers a rebind, and setText leaves the
            // input alone when its text already matches.
            @Override
            public void onChange() {
                // Inverse of vm.editContent.get()
                //         is vm.getEditContent().set((java.lang.String) callbackArg_0)
                java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
                // vm
                com.cyrarix.other.ui.chatgpt.viewmodel.ChatGPTViewModel vm = mVm;
                // vm != null
                boolean vmEditContentJavaLangObjectNull = false;
                // vm.editContent
                androidx.databinding.ObservableField<java.lang.String> vmEditContent = null;

                vmEditContentJavaLangObjectNull = (vm) != (null);
                if (vmEditContentJavaLangObjectNull) {



                    vmEditContent = vm.getEditContent();

                    boolean vmEditContentJavaLangObjectNull1 = false;

                    vmEditContentJavaLangObjectNull1 = (vmEditContent) != (null);
                    if (vmEditContentJavaLangObjectNull1) {




                        vmEditContent.set(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        };
    /**
     * All bits are set at construction; the constructor's invalidateAll then replaces this with
     * 0x10.
     */
    private long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): vm.datalist
        flag 1 (0x2L): vm.editContent
        flag 2 (0x4L): vm.sendButtonEnable
        flag 3 (0x8L): vm
        flag 4 (0x10L): null
    flag mapping end*/
    public FragmentChatGptBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: mboundView0 at 0, the bound views at 1 to 3 located by layout tag, and the
        // id-only views at 4 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentChatGptBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observables are watched: datalist, editContent and sendButtonEnable, registered in
        // slots 0, 1 and 2.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.cyrarix.module_plugin_base.widget.PluginToolBar) bindings[4]
            );
        this.btSend.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatEditText) bindings[2];
        this.mboundView2.setTag(null);
        this.messageList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 4 alone is enough, because every mask used in executeBindings (0x18, 0x19,
                // 0x1a, 0x1c and 0x10) contains it.
                mDirtyFlags = 0x10L;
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
        // Only vm is accepted; any other id returns false and changes nothing.
        if (BR.vm == variableId) {
            setVm((com.cyrarix.other.ui.chatgpt.viewmodel.ChatGPTViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.cyrarix.other.ui.chatgpt.viewmodel.ChatGPTViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 3 is in each view-model mask, so a new view model causes the listener, list,
            // text and enabled state to be reread.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers follow the updateRegistration calls in executeBindings; unknown slots
        // report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmDatalist((androidx.databinding.ObservableArrayList<com.cyrarix.other.ui.chatgpt.model.ChatMessage>) object, fieldId);
            case 1 :
                return onChangeVmEditContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmSendButtonEnable((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmDatalist(androidx.databinding.ObservableArrayList<com.cyrarix.other.ui.chatgpt.model.ChatMessage> VmDatalist, int fieldId) {
        // A whole-value notification marks bit 0, so only the message list is rebound; returning
        // true schedules the rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmEditContent(androidx.databinding.ObservableField<java.lang.String> VmEditContent, int fieldId) {
        // Marks bit 1, so only the input's text is reapplied.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSendButtonEnable(androidx.databinding.ObservableField<java.lang.Boolean> VmSendButtonEnable, int fieldId) {
        // Marks bit 2, so the color and enabled state of the button and input are recomputed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so changes made during the pass are kept for the next
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableArrayList<com.cyrarix.other.ui.chatgpt.model.ChatMessage> vmDatalist = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmSendButtonEnableGet = false;
        java.lang.Boolean vmSendButtonEnableGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmEditContent = null;
        java.lang.String vmEditContentGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> vmSendButtonEnable = null;
        int androidxDatabindingViewDataBindingSafeUnboxVmSendButtonEnableGetAndroidColorBlackAndroidColorGray = 0;
        com.cyrarix.other.ui.chatgpt.viewmodel.ChatGPTViewModel vm = mVm;
        android.view.View.OnClickListener vmOnSendClick = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x18 means vm or invalidation; the click listener depends only on the view model
            // object.
            if ((dirtyFlags & 0x18L) != 0) {

                if (vm != null) {
                    // read vm.onSendClick
                    vmOnSendClick = vm.getOnSendClick();
                }
            }


            // 0x19 means list, vm or invalidation. The slot-0 registration moves to the current
            // list, or is removed when vm or the list is null.
            if ((dirtyFlags & 0x19L) != 0) {


                    if (vm != null) {
                        // read vm.datalist
                        vmDatalist = vm.getDatalist();
                    }
                    updateRegistration(0, vmDatalist);
            }
            // 0x1a means edit text, vm or invalidation; slot 1 follows the current editContent
            // field.
            if ((dirtyFlags & 0x1aL) != 0) {


                    if (vm != null) {
                        // read vm.editContent
                        vmEditContent = vm.getEditContent();
                    }
                    updateRegistration(1, vmEditContent);


                    if (vmEditContent != null) {
                        // read vm.editContent.get()
                        vmEditContentGet = vmEditContent.get();
                    }
            }
            // 0x1c means enable flag, vm or invalidation, and a null vm, field or value unboxes to
            // false. For example, setting the flag to TRUE gives dirtyFlags 0x4, and 0x4 & 0x1c is
            // nonzero. The button then gets black text and both views are enabled; FALSE or null
            // gives gray text and disables both.
            if ((dirtyFlags & 0x1cL) != 0) {


                    if (vm != null) {
                        // read vm.sendButtonEnable
                        vmSendButtonEnable = vm.getSendButtonEnable();
                    }
                    updateRegistration(2, vmSendButtonEnable);


                    if (vmSendButtonEnable != null) {
                        // read vm.sendButtonEnable.get()
                        vmSendButtonEnableGet = vmSendButtonEnable.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.sendButtonEnable.get())
                    androidxDatabindingViewDataBindingSafeUnboxVmSendButtonEnableGet = androidx.databinding.ViewDataBinding.safeUnbox(vmSendButtonEnableGet);
                if((dirtyFlags & 0x1cL) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxVmSendButtonEnableGet) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // The color is read from resources through btSend on each pass where bit 2, 3
                    // or 4 is set.
                    androidxDatabindingViewDataBindingSafeUnboxVmSendButtonEnableGetAndroidColorBlackAndroidColorGray = ((androidxDatabindingViewDataBindingSafeUnboxVmSendButtonEnableGet) ? (getColorFromResource(btSend, R.color.black)) : (getColorFromResource(btSend, R.color.gray)));
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.btSend.setTextColor(androidxDatabindingViewDataBindingSafeUnboxVmSendButtonEnableGetAndroidColorBlackAndroidColorGray);
            this.btSend.setEnabled(androidxDatabindingViewDataBindingSafeUnboxVmSendButtonEnableGet);
            // The input follows the same flag as the send button, so it cannot be edited while
            // sending is disabled.
            this.mboundView2.setEnabled(androidxDatabindingViewDataBindingSafeUnboxVmSendButtonEnableGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            com.cyrarix.other.ext.ExtKt.bindClick(this.btSend, vmOnSendClick);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmEditContentGet);
        }
        // Bit 4 is set only by invalidateAll, so the watcher is attached on full invalidation and
        // not on every view model change.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)mboundView2androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Runs for list, vm or invalidation changes; vmDatalist is null here when vm or its
            // list is null.
            com.cyrarix.other.ui.chatgpt.adapter.ChatGptAdapterKt.bindChatMessage(this.messageList, vmDatalist);
        }
    }
}
