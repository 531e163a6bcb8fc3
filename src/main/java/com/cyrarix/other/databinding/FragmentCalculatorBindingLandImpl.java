/*
 * Binds a calculator layout's views to a CalculatorFragmentViewModel. Eighteen buttons get the
 * view model's click listeners, editSentence shows vm.expression, and result shows vm.result.
 * setVm, invalidateAll and the two observable callbacks only set bits in mDirtyFlags and ask for a
 * rebind. executeBindings later takes and clears those bits and reapplies only the groups of views
 * whose bits are set. Text typed into editSentence flows back into vm.expression through
 * editSentenceandroidTextAttrChanged, so the expression is two-way while the result is one-way.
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

public class FragmentCalculatorBindingLandImpl extends FragmentCalculatorBinding  {

    /**
     * Null because this binding handles no included layouts; mapBindings receives it together with
     * sViewsWithIds.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // leftContainer and rightContainer have ids but no binding expressions, so they are found
        // by id and placed in slots 21 and 22, the last two of the 23 slots that mapBindings
        // fills.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.leftContainer, 21);
        sViewsWithIds.put(R.id.rightContainer, 22);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener editSentenceandroidTextAttrChanged = new InverseBindingListener() {
            // Runs when editSentence's text changes. It reads the current text and writes it into
            // vm.expression; a null view model or a null expression field drops the edit. The set
            // marks bit 0 and triggers a rebind, and TextViewBindingAdapter.setText leaves the
            // view alone when its text already matches, so the round trip does not loop.
            @Override
            public void onChange() {
                // Inverse of vm.expression.get()
                //         is vm.getExpression().set((java.lang.String) callbackArg_0)
                java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editSentence);
                // vm
                com.cyrarix.other.viewmodel.CalculatorFragmentViewModel vm = mVm;
                // vm != null
                boolean vmExpressionJavaLangObjectNull = false;
                // vm.expression
                androidx.databinding.ObservableField<java.lang.String> vmExpression = null;

                vmExpressionJavaLangObjectNull = (vm) != (null);
                if (vmExpressionJavaLangObjectNull) {



                    vmExpression = vm.getExpression();

                    boolean vmExpressionJavaLangObjectNull1 = false;

                    vmExpressionJavaLangObjectNull1 = (vmExpression) != (null);
                    if (vmExpressionJavaLangObjectNull1) {




                        vmExpression.set(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        };
    /**
     * Starts with every bit set, so a binding is pending from construction; the constructor's
     * invalidateAll then narrows this to 0x8. Bits 0 and 1 come from the observables, bit 2 from
     * setVm and bit 3 from invalidateAll.
     */
    private long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): vm.expression
        flag 1 (0x2L): vm.result
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
    flag mapping end*/
    public FragmentCalculatorBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and fills a 23-slot array. Views with binding
        // expressions are located by their layout tags, and the id-only containers go to the slots
        // given in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentCalculatorBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observables this binding watches: vm.expression in slot 0 and
        // vm.result in slot 1. Each cast fixes which array slot feeds which superclass view field,
        // so the slot numbers and the layout must agree.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[12]
            , (android.widget.Button) bindings[17]
            , (android.widget.Button) bindings[20]
            , (android.widget.Button) bindings[18]
            , (android.widget.Button) bindings[4]
            , (com.cyrarix.other.ui.calculator.AutoNumSplitEditText) bindings[1]
            , (android.widget.Button) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (android.widget.Button) bindings[16]
            , (android.widget.Button) bindings[19]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[13]
            , (android.widget.Button) bindings[14]
            , (android.widget.Button) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            );
        // Clears the tags that mapBindings used to locate these views, leaving each view's tag
        // unset after binding.
        this.add.setTag(null);
        this.clear.setTag(null);
        this.delete.setTag(null);
        this.divider.setTag(null);
        this.dot.setTag(null);
        this.editSentence.setTag(null);
        this.equal.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.minus.setTag(null);
        this.multiple.setTag(null);
        this.num0.setTag(null);
        this.num1.setTag(null);
        this.num2.setTag(null);
        this.num3.setTag(null);
        this.num4.setTag(null);
        this.num5.setTag(null);
        this.num6.setTag(null);
        this.num7.setTag(null);
        this.num8.setTag(null);
        this.num9.setTag(null);
        this.result.setTag(null);
        // Stores this binding on the root view so that later lookups for that view return it.
        setRootTag(root);
        // Schedules the first executeBindings. That pass attaches the text watcher and applies
        // whatever view model is set, which is null values and null listeners if none is set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x8 instead of OR-ing is enough, because every mask in executeBindings
                // (0xc, 0xd, 0xe and 0x8) contains bit 3, so this one bit reapplies all views.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true while any change is waiting for executeBindings; it turns false once
            // executeBindings has taken and cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the vm variable is known here; any other id returns false and leaves the binding
        // unchanged, so the caller can tell the variable was not applied.
        if (BR.vm == variableId) {
            setVm((com.cyrarix.other.viewmodel.CalculatorFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 2 is in masks 0xc, 0xd and 0xe, so a new view model causes its listeners, expression and
     * result to be reread. notifyPropertyChanged tells observers of this binding that vm changed
     * before the rebind is requested.
     */
    public void setVm(@Nullable com.cyrarix.other.viewmodel.CalculatorFragmentViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings, 0 for
        // vm.expression and 1 for vm.result; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmExpression((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmResult((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmExpression(androidx.databinding.ObservableField<java.lang.String> VmExpression, int fieldId) {
        // Only a whole-value notification (BR._all, which ObservableField.set sends) marks bit 0.
        // Returning true tells the base class to schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmResult(androidx.databinding.ObservableField<java.lang.String> VmResult, int fieldId) {
        // Same rule for vm.result, marking bit 1, so only the result view is refreshed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change arriving while views are updated sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmResultGet = null;
        android.view.View.OnClickListener vmOnNum6Click = null;
        android.view.View.OnClickListener vmOnMinusClick = null;
        android.view.View.OnClickListener vmOnEqualClick = null;
        android.view.View.OnClickListener vmOnNum4Click = null;
        android.view.View.OnClickListener vmOnNum7Click = null;
        android.view.View.OnClickListener vmOnNum1Click = null;
        java.lang.String vmExpressionGet = null;
        android.view.View.OnClickListener vmOnDeleteClick = null;
        android.view.View.OnClickListener vmOnClearClick = null;
        com.cyrarix.other.viewmodel.CalculatorFragmentViewModel vm = mVm;
        android.view.View.OnClickListener vmOnNum0Click = null;
        android.view.View.OnClickListener vmOnDividerClick = null;
        android.view.View.OnClickListener vmOnNum5Click = null;
        android.view.View.OnClickListener vmOnNum9Click = null;
        android.view.View.OnClickListener vmOnNum8Click = null;
        android.view.View.OnClickListener vmOnNum2Click = null;
        android.view.View.OnClickListener vmOnNum3Click = null;
        androidx.databinding.ObservableField<java.lang.String> vmExpression = null;
        android.view.View.OnClickListener vmOnAddClick = null;
        androidx.databinding.ObservableField<java.lang.String> vmResult = null;
        android.view.View.OnClickListener vmOnDotClick = null;
        android.view.View.OnClickListener vmOnMultiplyClick = null;

        // 0xf covers all four bits; when nothing is dirty, no view model data is read.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xc means vm or full invalidation. Listeners depend only on the view model object,
            // so a change to the expression or result alone skips this block. With a null vm every
            // listener stays null.
            if ((dirtyFlags & 0xcL) != 0) {

                if (vm != null) {
                    // read vm.onNum6Click
                    vmOnNum6Click = vm.getOnNum6Click();
                    // read vm.onMinusClick
                    vmOnMinusClick = vm.getOnMinusClick();
                    // read vm.onEqualClick
                    vmOnEqualClick = vm.getOnEqualClick();
                    // read vm.onNum4Click
                    vmOnNum4Click = vm.getOnNum4Click();
                    // read vm.onNum7Click
                    vmOnNum7Click = vm.getOnNum7Click();
                    // read vm.onNum1Click
                    vmOnNum1Click = vm.getOnNum1Click();
                    // read vm.onDeleteClick
                    vmOnDeleteClick = vm.getOnDeleteClick();
                    // read vm.onClearClick
                    vmOnClearClick = vm.getOnClearClick();
                    // read vm.onNum0Click
                    vmOnNum0Click = vm.getOnNum0Click();
                    // read vm.onDividerClick
                    vmOnDividerClick = vm.getOnDividerClick();
                    // read vm.onNum5Click
                    vmOnNum5Click = vm.getOnNum5Click();
                    // read vm.onNum9Click
                    vmOnNum9Click = vm.getOnNum9Click();
                    // read vm.onNum8Click
                    vmOnNum8Click = vm.getOnNum8Click();
                    // read vm.onNum2Click
                    vmOnNum2Click = vm.getOnNum2Click();
                    // read vm.onNum3Click
                    vmOnNum3Click = vm.getOnNum3Click();
                    // read vm.onAddClick
                    vmOnAddClick = vm.getOnAddClick();
                    // read vm.onDotClick
                    vmOnDotClick = vm.getOnDotClick();
                    // read vm.onMultiplyClick
                    vmOnMultiplyClick = vm.getOnMultiplyClick();
                }
            }


            // 0xd means expression, vm or invalidation. For example, after vm.expression changes,
            // dirtyFlags is 0x1. 0x1 & 0xd is nonzero, so the text is reread, while 0x1 & 0xc and
            // 0x1 & 0xe are zero, so listeners and result are left alone.
            if ((dirtyFlags & 0xdL) != 0) {


                    if (vm != null) {
                        // read vm.expression
                        vmExpression = vm.getExpression();
                    }
                    // Moves the slot-0 listener onto the current expression field, or removes it
                    // when vm or the field is null. A field from a replaced view model then no
                    // longer marks this binding.
                    updateRegistration(0, vmExpression);


                    if (vmExpression != null) {
                        // read vm.expression.get()
                        vmExpressionGet = vmExpression.get();
                    }
            }
            // 0xe means result, vm or invalidation; slot 1 tracks vm.result the same way slot 0
            // tracks the expression.
            if ((dirtyFlags & 0xeL) != 0) {


                    if (vm != null) {
                        // read vm.result
                        vmResult = vm.getResult();
                    }
                    updateRegistration(1, vmResult);


                    if (vmResult != null) {
                        // read vm.result.get()
                        vmResultGet = vmResult.get();
                    }
            }
        }
        // Each listener is passed even when it is null, which is the case whenever vm is null.
        if ((dirtyFlags & 0xcL) != 0) {

            com.cyrarix.other.ext.ExtKt.bindClick(this.add, vmOnAddClick);
            com.cyrarix.other.ext.ExtKt.bindClick(this.clear, vmOnClearClick);
            com.cyrarix.other.ext.ExtKt.bindClick(this.delete, vmOnDeleteClick);
            com.cyrarix.other.ext.ExtKt.bindClick(this.divider, vmOnDividerClick);
            com.cyrarix.other.ext.ExtKt.bindClick(this.dot, vmOnDotClick);
            com.cyrarix.other.ext.ExtKt.bindClick(this.equal, vmOnEqualClick);
            com.cyrarix.other.ext.ExtKt.bindClick(this.minus, vmOnMinusClick);
            com.cyrarix.other.ext.ExtKt.bindClick(this.multiple, vmOnMultiplyClick);
            com.cyrarix.other.ext.ExtKt.bindClick(this.num0, vmOnNum0Click);
            com.cyrarix.other.ext.ExtKt.bindClick(this.num1, vmOnNum1Click);
            com.cyrarix.other.ext.ExtKt.bindClick(this.num2, vmOnNum2Click);
            com.cyrarix.other.ext.ExtKt.bindClick(this.num3, vmOnNum3Click);
            com.cyrarix.other.ext.ExtKt.bindClick(this.num4, vmOnNum4Click);
            com.cyrarix.other.ext.ExtKt.bindClick(this.num5, vmOnNum5Click);
            com.cyrarix.other.ext.ExtKt.bindClick(this.num6, vmOnNum6Click);
            com.cyrarix.other.ext.ExtKt.bindClick(this.num7, vmOnNum7Click);
            com.cyrarix.other.ext.ExtKt.bindClick(this.num8, vmOnNum8Click);
            com.cyrarix.other.ext.ExtKt.bindClick(this.num9, vmOnNum9Click);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // A null vm, field or value passes null text to editSentence.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editSentence, vmExpressionGet);
        }
        // Bit 3 is set only by invalidateAll, so the watcher feeding
        // editSentenceandroidTextAttrChanged is attached on full invalidation and not reattached
        // when only vm or its fields change.
        if ((dirtyFlags & 0x8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editSentence, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editSentenceandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // One-way only: no watcher is attached to this view, so nothing flows back into
            // vm.result.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.result, vmResultGet);
        }
    }
}
