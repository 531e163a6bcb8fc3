/*
 * Binds a BeautifulCalendarViewModel to the calendar screen. The month header text view follows
 * the vm's observable currentYearMonth, and the CalendarView gets the vm's select listener. setVm
 * marks the vm dirty and schedules a rebind; executeBindings reads the vm, registers a listener on
 * currentYearMonth under local id 0, and applies both values. When that field changes,
 * onFieldChange sets bit 0x1 and the next pass refreshes only the header text. Dirty flags held
 * under the instance lock link these calls.
 */
package com.cyrarix.other.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyrarix.other.BR;

/**
 * Dirty bits: 0x1 vm.currentYearMonth fired, 0x2 vm replaced and 0x4 a full invalidation. The
 * header shows vm.currentYearMonth; the calendar's select listener is set only for 0x6.
 */
public class FragmentBeautifulCalendarBindingImpl extends FragmentBeautifulCalendarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    @NonNull
    private final android.widget.TextView mboundView1;

    /**
     * Starts with all bits set; the constructor's invalidateAll sets 0x4, so the first pass binds
     * both views.
     */
    private long mDirtyFlags = -1L;

    public FragmentBeautifulCalendarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root LinearLayout, 1 the header text view and 2 the calendar,
        // which goes to the base constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentBeautifulCalendarBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // One observable slot, used for currentYearMonth.
        super(bindingComponent, root, 1
                , (com.haibin.calendarview.CalendarView) bindings[2]
                );
        this.calendarView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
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
            setVm((com.cyrarix.other.viewmodel.BeautifulCalendarViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable com.cyrarix.other.viewmodel.BeautifulCalendarViewModel Vm) {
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
                return onChangeVmCurrentYearMonth((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmCurrentYearMonth(androidx.databinding.ObservableField<java.lang.String> VmCurrentYearMonth, int fieldId) {
        // Only a whole-field notification, which ObservableField.set sends, marks the header
        // dirty.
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
            // Taking and clearing the flags under the lock keeps a change that arrives during this
            // pass for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.haibin.calendarview.CalendarView.OnCalendarSelectListener vmBindOnCalendarSelectListener = null;
        androidx.databinding.ObservableField<java.lang.String> vmCurrentYearMonth = null;
        java.lang.String vmCurrentYearMonthGet = null;
        com.cyrarix.other.viewmodel.BeautifulCalendarViewModel vm = mVm;

        if ((dirtyFlags & 0x7L) != 0) {


            // For example, when currentYearMonth fires the flags are 0x1, and 0x6 & 0x1 is 0, so
            // the listener is neither read nor reapplied; a new vm gives 0x2, which passes both
            // masks.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (vm != null) {
                        // read vm.bindOnCalendarSelectListener
                        vmBindOnCalendarSelectListener = vm.getBindOnCalendarSelectListener();
                    }
            }

                // Read on any dirty bit in 0x7, so each pass re-reads the vm's field and
                // re-registers a listener on it.
                if (vm != null) {
                    // read vm.currentYearMonth
                    vmCurrentYearMonth = vm.getCurrentYearMonth();
                }
                // With a null field the previous registration is dropped, so the old field of a
                // replaced vm no longer triggers rebinds.
                updateRegistration(0, vmCurrentYearMonth);


                if (vmCurrentYearMonth != null) {
                    // read vm.currentYearMonth.get()
                    vmCurrentYearMonthGet = vmCurrentYearMonth.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // Receives null when the vm is null.
            com.cyrarix.other.ui.calendar.BindAdapterKt.bindCalendarView(this.calendarView, vmBindOnCalendarSelectListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The text is null when the vm or its value is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmCurrentYearMonthGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm.currentYearMonth
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
