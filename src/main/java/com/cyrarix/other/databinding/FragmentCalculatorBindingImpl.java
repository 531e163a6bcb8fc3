/*
 * Binds the calculator screen to a CalculatorFragmentViewModel. The constructor maps 21 views from
 * the layout into an array and passes them by position to the base class; the two containers are
 * passed as null. Observable slot 0 tracks vm.expression and slot 1 tracks vm.result. Dirty bits
 * are 0x1 for expression, 0x2 for result, 0x4 for the vm and 0x8 for the first pass.
 * executeBindings uses masks over these bits to update only what changed: the button click
 * listeners, the expression text, the result text and the text watcher. The expression is two-way:
 * vm.expression sets the edit text, and a text watcher writes edits back into vm.expression.
 */
package com.cyrarix.other.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cyrarix.other.BR;
import com.cyrarix.other.ext.ExtKt;
import com.cyrarix.other.viewmodel.CalculatorFragmentViewModel;

public class FragmentCalculatorBindingImpl extends FragmentCalculatorBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No view is looked up by id, so mapBindings fills every slot from the bound views
        // themselves.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener editSentenceandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when the text watcher installed on the first pass reports an edit. Setting
        // vm.expression marks bit 0x1, which leads executeBindings to write the same string back
        // into editSentence. If the vm or its expression field is null, the edit is not stored.
        @Override
        public void onChange() {
            // push the edited text back into vm.expression
            String editSentenceText = TextViewBindingAdapter.getTextString(editSentence);
            // Reads mVm at the time of each edit, so a vm set later is used without reinstalling
            // the watcher.
            CalculatorFragmentViewModel Vm = mVm;
            if (Vm != null) {
                ObservableField<String> vmExpression = Vm.getExpression();
                if (vmExpression != null) {
                    vmExpression.set(editSentenceText);
                }
            }
        }
    };

    public FragmentCalculatorBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 21 is the array size; the constructor reads slots 0 to 20.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentCalculatorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the observable slot count: slot 0 is expression and slot 1 is result. Array
        // indices do not follow field order; for example, add comes from slot 12 and editSentence
        // from slot 1.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[12]
            , (android.widget.Button) bindings[17]
            , (android.widget.Button) bindings[20]
            , (android.widget.Button) bindings[18]
            , (android.widget.Button) bindings[4]
            , (com.cyrarix.other.ui.calculator.AutoNumSplitEditText) bindings[1]
            , (android.widget.Button) bindings[5]
            , null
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
            , null
            );
        // Clears the tags mapBindings used to locate each view.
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
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in every mask in executeBindings, so this forces a full pass that also
                // installs the text watcher.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit means a pass is pending until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the vm id is handled; any other id returns false.
        if (BR.vm == variableId) {
            setVm((com.cyrarix.other.viewmodel.CalculatorFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.cyrarix.other.viewmodel.CalculatorFragmentViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x4 falls inside masks 0xc, 0xd and 0xe, so a new vm rebinds the clicks, the
            // expression and the result, but does not reinstall the watcher.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the updateRegistration calls for expression (0) and result (1).
        switch (localFieldId) {
            case 0 :
                return onChangeVmExpression((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmResult((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmExpression(androidx.databinding.ObservableField<java.lang.String> VmExpression, int fieldId) {
        // Only a BR._all change marks the expression dirty and asks the base class for a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmResult(androidx.databinding.ObservableField<java.lang.String> VmResult, int fieldId) {
        // Same rule for result, using bit 0x2.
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
        // Copies and clears under the lock so that changes made during the pass are bound on the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmExpressionGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmExpression = null;
        android.view.View.OnClickListener vmOnDividerClick = null;
        android.view.View.OnClickListener vmOnAddClick = null;
        android.view.View.OnClickListener vmOnMinusClick = null;
        android.view.View.OnClickListener vmOnDotClick = null;
        android.view.View.OnClickListener vmOnClearClick = null;
        com.cyrarix.other.viewmodel.CalculatorFragmentViewModel Vm = mVm;
        android.view.View.OnClickListener vmOnNum4Click = null;
        android.view.View.OnClickListener vmOnNum2Click = null;
        android.view.View.OnClickListener vmOnNum6Click = null;
        android.view.View.OnClickListener vmOnNum3Click = null;
        android.view.View.OnClickListener vmOnNum5Click = null;
        android.view.View.OnClickListener vmOnNum7Click = null;
        java.lang.String vmResultGet = null;
        android.view.View.OnClickListener vmOnNum8Click = null;
        android.view.View.OnClickListener vmOnNum9Click = null;
        android.view.View.OnClickListener vmOnNum0Click = null;
        android.view.View.OnClickListener vmOnNum1Click = null;
        androidx.databinding.ObservableField<java.lang.String> vmResult = null;
        android.view.View.OnClickListener vmOnEqualClick = null;
        android.view.View.OnClickListener vmOnMultiplyClick = null;
        android.view.View.OnClickListener vmOnDeleteClick = null;

        // 0xf means any bit is set; the click listeners are then read only under the narrower 0xc
        // test.
        if ((dirtyFlags & 0xfL) != 0) {



                // Listeners are re-read only for a new vm or the first pass. With a null vm, all
                // of them stay null and null is passed to each button.
                if ((dirtyFlags & 0xcL) != 0 && Vm != null) {
                    // read Vm.onDividerClick
                    vmOnDividerClick = Vm.getOnDividerClick();
                    // read Vm.onAddClick
                    vmOnAddClick = Vm.getOnAddClick();
                    // read Vm.onMinusClick
                    vmOnMinusClick = Vm.getOnMinusClick();
                    // read Vm.onDotClick
                    vmOnDotClick = Vm.getOnDotClick();
                    // read Vm.onClearClick
                    vmOnClearClick = Vm.getOnClearClick();
                    // read Vm.onNum4Click
                    vmOnNum4Click = Vm.getOnNum4Click();
                    // read Vm.onNum2Click
                    vmOnNum2Click = Vm.getOnNum2Click();
                    // read Vm.onNum6Click
                    vmOnNum6Click = Vm.getOnNum6Click();
                    // read Vm.onNum3Click
                    vmOnNum3Click = Vm.getOnNum3Click();
                    // read Vm.onNum5Click
                    vmOnNum5Click = Vm.getOnNum5Click();
                    // read Vm.onNum7Click
                    vmOnNum7Click = Vm.getOnNum7Click();
                    // read Vm.onNum8Click
                    vmOnNum8Click = Vm.getOnNum8Click();
                    // read Vm.onNum9Click
                    vmOnNum9Click = Vm.getOnNum9Click();
                    // read Vm.onNum0Click
                    vmOnNum0Click = Vm.getOnNum0Click();
                    // read Vm.onNum1Click
                    vmOnNum1Click = Vm.getOnNum1Click();
                    // read Vm.onEqualClick
                    vmOnEqualClick = Vm.getOnEqualClick();
                    // read Vm.onMultiplyClick
                    vmOnMultiplyClick = Vm.getOnMultiplyClick();
                    // read Vm.onDeleteClick
                    vmOnDeleteClick = Vm.getOnDeleteClick();
                }
        }
        // 0xd combines expression, vm and first pass. For example, a result-only change (0x2)
        // gives 0x2 & 0xd = 0 and skips this block.
        if ((dirtyFlags & 0xdL) != 0) {


                if (Vm != null) {
                    // read Vm.expression
                    vmExpression = Vm.getExpression();
                }
                // Re-points slot 0's listener at the current expression field; a null field leaves
                // the slot with nothing to observe.
                updateRegistration(0, vmExpression);


                if (vmExpression != null) {
                    // read Vm.expression.get()
                    vmExpressionGet = vmExpression.get();
                }
        }
        // 0xe combines result, vm and first pass, so a result change alone updates only the result
        // text.
        if ((dirtyFlags & 0xeL) != 0) {


                if (Vm != null) {
                    // read Vm.result
                    vmResult = Vm.getResult();
                }
                // Re-points slot 1 at the current result field.
                updateRegistration(1, vmResult);


                if (vmResult != null) {
                    // read Vm.result.get()
                    vmResultGet = vmResult.get();
                }
        }
        // batch finished
        if ((0xcL & dirtyFlags) != 0) {

            // Binds 18 buttons to listeners; the multiple button uses onMultiplyClick and the
            // divider button uses onDividerClick.
            ExtKt.bindClick(this.add, vmOnAddClick);
            ExtKt.bindClick(this.clear, vmOnClearClick);
            ExtKt.bindClick(this.delete, vmOnDeleteClick);
            ExtKt.bindClick(this.divider, vmOnDividerClick);
            ExtKt.bindClick(this.dot, vmOnDotClick);
            ExtKt.bindClick(this.equal, vmOnEqualClick);
            ExtKt.bindClick(this.minus, vmOnMinusClick);
            ExtKt.bindClick(this.multiple, vmOnMultiplyClick);
            ExtKt.bindClick(this.num0, vmOnNum0Click);
            ExtKt.bindClick(this.num1, vmOnNum1Click);
            ExtKt.bindClick(this.num2, vmOnNum2Click);
            ExtKt.bindClick(this.num3, vmOnNum3Click);
            ExtKt.bindClick(this.num4, vmOnNum4Click);
            ExtKt.bindClick(this.num5, vmOnNum5Click);
            ExtKt.bindClick(this.num6, vmOnNum6Click);
            ExtKt.bindClick(this.num7, vmOnNum7Click);
            ExtKt.bindClick(this.num8, vmOnNum8Click);
            ExtKt.bindClick(this.num9, vmOnNum9Click);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Runs on any change covered by 0xd, including the echo that follows a user edit.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editSentence, vmExpressionGet);
        }
        // Installed only on the first pass; a later setVm does not need it again, because onChange
        // reads mVm when it fires.
        if ((dirtyFlags & 0x8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editSentence, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
            , editSentenceandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Writes the result string, which is null when the vm or its result field is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.result, vmResultGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.expression
        flag 1 (0x2L): vm.result
        flag 2 (0x4L): vm
        flag 3 (0x8L): initial binding
    flag mapping end*/
}
