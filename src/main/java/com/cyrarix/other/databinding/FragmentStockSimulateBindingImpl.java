/*
 * Connects the stock simulation layout to a StockSimulateViewModel. It copies the model's
 * observable price, count, rate, earnings, day and chart values into the views, and copies user
 * edits in three text inputs back into the model. Each observable change, or a new model passed to
 * setVm, sets one bit in mDirtyFlags under the object lock and asks for a rebind. executeBindings
 * later takes and clears those bits and refreshes only the views whose bits are set. The
 * constructor must end with invalidateAll, so the first pass fills every view and attaches the
 * text watchers.
 */
package com.cyrarix.other.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cyrarix.other.BR;
import com.cyrarix.other.R;

public class FragmentStockSimulateBindingImpl extends FragmentStockSimulateBinding  {

    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 12 to 20 of the bindings array; these views have ids but no
        // expressions, and the constructor hands them to the parent class by slot index.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 12);
        sViewsWithIds.put(R.id.textfield_stock_price, 13);
        sViewsWithIds.put(R.id.textfield_buy_count, 14);
        sViewsWithIds.put(R.id.textfield_rise, 15);
        sViewsWithIds.put(R.id.tv_hold_amount, 16);
        sViewsWithIds.put(R.id.tv_principal, 17);
        sViewsWithIds.put(R.id.tv_hold_rise_amount, 18);
        sViewsWithIds.put(R.id.tv_hold_rise_amount_rate, 19);
        sViewsWithIds.put(R.id.tv_hold_day, 20);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The three editable inputs (slots 2, 3 and 4) use two-way binding: the model's text is pushed
     * in, and the listeners below push typed text back.
     */
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView2;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView3;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView4;
    // Inverse Binding Event Handlers
    private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        // Reads mboundView2's current text as a string and stores it in vm.currentStockPrice. If
        // vm or that field is null, the edit is silently dropped.
        @Override
        public void onChange() {
            // Inverse of vm.currentStockPrice
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView2);
            // localize variables for thread safety
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            com.cyrarix.other.viewmodel.StockSimulateViewModel vm = mVm;
            // vm.currentStockPrice
            androidx.databinding.ObservableField<java.lang.String> vmCurrentStockPrice = null;
            // vm != null
            vmJavaLangObjectNull = (vm) != (null);
            // vm.currentStockPrice != null
            boolean vmCurrentStockPriceJavaLangObjectNull = false;

            // vm is copied into a local first, so a concurrent setVm cannot change it between the
            // null check and the use.
            if (vmJavaLangObjectNull) {


                vmCurrentStockPrice = vm.getCurrentStockPrice();

                vmCurrentStockPriceJavaLangObjectNull = (vmCurrentStockPrice) != (null);
                if (vmCurrentStockPriceJavaLangObjectNull) {




                    // Setting the field notifies its observers, which reaches onFieldChange case 0
                    // and sets bit 0x1, so the next pass writes this same value back to
                    // mboundView2.
                    vmCurrentStockPrice.set(callbackArg_0);
                }
            }
        }
    };
    private InverseBindingListener mboundView3androidTextAttrChanged = new InverseBindingListener() {
        // Same flow as the listener above, for mboundView3 and vm.buyCount; the resulting
        // notification sets bit 0x80.
        @Override
        public void onChange() {
            // Inverse of vm.buyCount
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView3);
            // localize variables for thread safety
            // vm.buyCount
            androidx.databinding.ObservableField<java.lang.String> vmBuyCount = null;
            // vm
            com.cyrarix.other.viewmodel.StockSimulateViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm != null
            vmJavaLangObjectNull = (vm) != (null);
            // vm.buyCount != null
            boolean vmBuyCountJavaLangObjectNull = false;


            if (vmJavaLangObjectNull) {



                vmBuyCount = vm.getBuyCount();

                vmBuyCountJavaLangObjectNull = (vmBuyCount) != (null);
                if (vmBuyCountJavaLangObjectNull) {




                    vmBuyCount.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same flow for mboundView4 and vm.riseRate; the resulting notification sets bit 0x8.
     */
    private InverseBindingListener mboundView4androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.riseRate
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView4);
            // localize variables for thread safety
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.riseRate
            androidx.databinding.ObservableField<java.lang.String> vmRiseRate = null;
            // vm
            com.cyrarix.other.viewmodel.StockSimulateViewModel vm = mVm;
            // vm != null
            vmJavaLangObjectNull = (vm) != (null);
            // vm.riseRate != null
            boolean vmRiseRateJavaLangObjectNull = false;

            if (vmJavaLangObjectNull) {


                vmRiseRate = vm.getRiseRate();

                vmRiseRateJavaLangObjectNull = (vmRiseRate) != (null);
                if (vmRiseRateJavaLangObjectNull) {




                    vmRiseRate.set(callbackArg_0);
                }
            }
        }
    };

    /**
     * mapBindings walks root's view tree into a 21-slot array. Slots 0 to 11 are found through
     * layout tags, and slots 12 to 20 through sViewsWithIds.
     */
    public FragmentStockSimulateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentStockSimulateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the count of tracked observables, matching registration ids 0 to 8 in onFieldChange
        // and executeBindings; the view arguments must follow the parent constructor's parameter
        // order.
        super(bindingComponent, root, 9
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[10]
            , (com.github.testpress.mikephil.charting.charts.LineChart) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[14]
            , (com.google.android.material.textfield.TextInputLayout) bindings[15]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (com.cyrarix.module_plugin_base.widget.PluginToolBar) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the marker tags that mapBindings used to find these views.
        this.btBuy.setTag(null);
        this.btNextDay.setTag(null);
        this.linechart.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.google.android.material.textfield.TextInputEditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.google.android.material.textfield.TextInputEditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.google.android.material.textfield.TextInputEditText) bindings[4];
        this.mboundView4.setTag(null);
        this.tvHoldAmountValue.setTag(null);
        this.tvHoldDayValue.setTag(null);
        this.tvHoldRiseAmountRateValue.setTag(null);
        this.tvHoldRiseAmountValue.setTag(null);
        this.tvPrincipalValue.setTag(null);
        // Associates this binding with root, so a later binding lookup on that view finds this
        // instance.
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 0x400 only; every mask in
        // executeBindings includes 0x400, so the first pass reads and sets everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: any pending single bits are discarded because 0x400
                // already covers them.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero bit means a pass is still due; the lock keeps the read consistent with
        // writers of mDirtyFlags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.vm is accepted; any other id leaves the binding unchanged and returns false. A
        // value of the wrong type fails at the cast.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.cyrarix.other.viewmodel.StockSimulateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.cyrarix.other.viewmodel.StockSimulateViewModel Vm) {
        // mVm is stored before the bit is set, so the pass triggered here already sees the new
        // model.
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x200 is part of every mask except 0x400, so a new model rereads all of its
            // fields and listeners but does not re-attach the text watchers.
            mDirtyFlags |= 0x200L;
        }
        // Tells observers of this binding itself that its vm property changed; requestRebind then
        // schedules executeBindings.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateRegistration for that observable. Each case maps
        // it to one dirty bit, from case 0 to 0x1 up to case 8 to 0x100; unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmCurrentStockPrice((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmValues((androidx.databinding.ObservableArrayList<com.github.testpress.mikephil.charting.data.Entry>) object, fieldId);
            case 2 :
                return onChangeVmDay((androidx.databinding.ObservableField<java.lang.Float>) object, fieldId);
            case 3 :
                return onChangeVmRiseRate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmHoldEarningRate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeVmHoldEarning((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeVmBuyPrincipal((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeVmBuyCount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeVmBuyAmount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmCurrentStockPrice(androidx.databinding.ObservableField<java.lang.String> VmCurrentStockPrice, int fieldId) {
        // Only a whole-object notification (BR._all) marks the field dirty; any other property id
        // returns false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * vm.values is an observable list of chart entries; any notification with BR._all sets bit
     * 0x2.
     */
    private boolean onChangeVmValues(androidx.databinding.ObservableArrayList<com.github.testpress.mikephil.charting.data.Entry> VmValues, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDay(androidx.databinding.ObservableField<java.lang.Float> VmDay, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmRiseRate(androidx.databinding.ObservableField<java.lang.String> VmRiseRate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmHoldEarningRate(androidx.databinding.ObservableField<java.lang.String> VmHoldEarningRate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmHoldEarning(androidx.databinding.ObservableField<java.lang.String> VmHoldEarning, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmBuyPrincipal(androidx.databinding.ObservableField<java.lang.String> VmBuyPrincipal, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmBuyCount(androidx.databinding.ObservableField<java.lang.String> VmBuyCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmBuyAmount(androidx.databinding.ObservableField<java.lang.String> VmBuyAmount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits and gets its own pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // vm
        com.cyrarix.other.viewmodel.StockSimulateViewModel vm = mVm;
        // vm.currentStockPrice
        androidx.databinding.ObservableField<java.lang.String> vmCurrentStockPrice = null;
        // vm.currentStockPrice.get()
        java.lang.String vmCurrentStockPriceGet = null;
        // vm.onBuyClickListener
        View.OnClickListener vmOnBuyClickListener = null;
        // vm.onNextClickListener
        View.OnClickListener vmOnNextClickListener = null;
        // vm.values
        androidx.databinding.ObservableArrayList<com.github.testpress.mikephil.charting.data.Entry> vmValues = null;
        // vm.day
        androidx.databinding.ObservableField<java.lang.Float> vmDay = null;
        // vm.day.get()
        java.lang.Float vmDayGet = null;
        // vm.day.get() unboxed, 0 when null
        float vmDayGetSafeUnbox = 0f;
        // vm.formatDay(vmDayGetSafeUnbox)
        java.lang.String vmFormatDayVmDayGet = null;
        // vm.riseRate
        androidx.databinding.ObservableField<java.lang.String> vmRiseRate = null;
        // vm.riseRate.get()
        java.lang.String vmRiseRateGet = null;
        // vm.holdEarningRate
        androidx.databinding.ObservableField<java.lang.String> vmHoldEarningRate = null;
        // vm.holdEarningRate.get()
        java.lang.String vmHoldEarningRateGet = null;
        // vm.formatPercent(vmHoldEarningRateGet)
        java.lang.String vmFormatPercentVmHoldEarningRateGet = null;
        // vm.holdEarning
        androidx.databinding.ObservableField<java.lang.String> vmHoldEarning = null;
        // vm.holdEarning.get()
        java.lang.String vmHoldEarningGet = null;
        // vm.format(vmHoldEarningGet)
        java.lang.String vmFormatVmHoldEarningGet = null;
        // vm.buyPrincipal
        androidx.databinding.ObservableField<java.lang.String> vmBuyPrincipal = null;
        // vm.buyPrincipal.get()
        java.lang.String vmBuyPrincipalGet = null;
        // vm.format(vmBuyPrincipalGet)
        java.lang.String vmFormatVmBuyPrincipalGet = null;
        // vm.buyCount
        androidx.databinding.ObservableField<java.lang.String> vmBuyCount = null;
        // vm.buyCount.get()
        java.lang.String vmBuyCountGet = null;
        // vm.buyAmount
        androidx.databinding.ObservableField<java.lang.String> vmBuyAmount = null;
        // vm.buyAmount.get()
        java.lang.String vmBuyAmountGet = null;
        // vm.format(vmBuyAmountGet)
        java.lang.String vmFormatVmBuyAmountGet = null;

        // Each block runs when its own bit, the vm bit 0x200 or the invalidate bit 0x400 is set.
        // For example, typing a price sets only 0x1, so 0x1 & 0x601 is nonzero and this block
        // runs, while 0x1 & 0x620 is zero and the earnings block is skipped.
        if ((dirtyFlags & 0x601L) != 0) {

                if (vm != null) {
                    // read vm.currentStockPrice
                    vmCurrentStockPrice = vm.getCurrentStockPrice();
                }
                // Moves the change listener for id 0 onto the field just read, so swapping in
                // another field follows the new one; a null field clears the registration.
                updateRegistration(0, vmCurrentStockPrice);


                if (vmCurrentStockPrice != null) {
                    // read vm.currentStockPrice.get()
                    vmCurrentStockPriceGet = vmCurrentStockPrice.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x600L) != 0) {

                // The click listeners are plain getters, not observables, so a listener replaced
                // inside the same vm shows only after setVm or invalidateAll.
                if (vm != null) {
                    // read vm.onNextClickListener
                    vmOnNextClickListener = vm.getOnNextClickListener();
                    // read vm.onBuyClickListener
                    vmOnBuyClickListener = vm.getOnBuyClickListener();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x602L) != 0) {

                // The list object itself is handed to the chart adapter; element changes reach
                // here through registration id 1 and bit 0x2.
                if (vm != null) {
                    // read vm.values
                    vmValues = vm.getValues();
                }
                updateRegistration(1, vmValues);
        }
        // batch finished
        if ((dirtyFlags & 0x608L) != 0) {

                if (vm != null) {
                    // read vm.riseRate
                    vmRiseRate = vm.getRiseRate();
                }
                updateRegistration(3, vmRiseRate);


                if (vmRiseRate != null) {
                    // read vm.riseRate.get()
                    vmRiseRateGet = vmRiseRate.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x610L) != 0) {

                if (vm != null) {
                    // read vm.holdEarningRate
                    vmHoldEarningRate = vm.getHoldEarningRate();
                }
                updateRegistration(4, vmHoldEarningRate);


                if (vmHoldEarningRate != null) {
                    // read vm.holdEarningRate.get()
                    vmHoldEarningRateGet = vmHoldEarningRate.get();
                }


                // formatPercent is called even when the field or its value is null, so the
                // formatter receives null in those cases.
                if (vm != null) {
                    // read vm.formatPercent(vmHoldEarningRateGet)
                    vmFormatPercentVmHoldEarningRateGet = vm.formatPercent(vmHoldEarningRateGet);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x620L) != 0) {

                if (vm != null) {
                    // read vm.holdEarning
                    vmHoldEarning = vm.getHoldEarning();
                }
                updateRegistration(5, vmHoldEarning);


                if (vmHoldEarning != null) {
                    // read vm.holdEarning.get()
                    vmHoldEarningGet = vmHoldEarning.get();
                }


                // Formats the earnings value, which may be null, through vm.format.
                if (vm != null) {
                    // read vm.format(vmHoldEarningGet)
                    vmFormatVmHoldEarningGet = vm.format(vmHoldEarningGet);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x640L) != 0) {

                if (vm != null) {
                    // read vm.buyPrincipal
                    vmBuyPrincipal = vm.getBuyPrincipal();
                }
                updateRegistration(6, vmBuyPrincipal);


                if (vmBuyPrincipal != null) {
                    // read vm.buyPrincipal.get()
                    vmBuyPrincipalGet = vmBuyPrincipal.get();
                }


                // The principal value goes through the same vm.format call as the earnings and
                // amount values.
                if (vm != null) {
                    // read vm.format(vmBuyPrincipalGet)
                    vmFormatVmBuyPrincipalGet = vm.format(vmBuyPrincipalGet);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x680L) != 0) {

                if (vm != null) {
                    // read vm.buyCount
                    vmBuyCount = vm.getBuyCount();
                }
                updateRegistration(7, vmBuyCount);


                if (vmBuyCount != null) {
                    // read vm.buyCount.get()
                    vmBuyCountGet = vmBuyCount.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x700L) != 0) {

                // Bit 0x100 drives this block and the tvHoldAmountValue update below.
                if (vm != null) {
                    // read vm.buyAmount
                    vmBuyAmount = vm.getBuyAmount();
                }
                updateRegistration(8, vmBuyAmount);


                if (vmBuyAmount != null) {
                    // read vm.buyAmount.get()
                    vmBuyAmountGet = vmBuyAmount.get();
                }


                if (vm != null) {
                    // read vm.format(vmBuyAmountGet)
                    vmFormatVmBuyAmountGet = vm.format(vmBuyAmountGet);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x604L) != 0) {

                if (vm != null) {
                    // read vm.day
                    vmDay = vm.getDay();
                }
                // Registration id 2 tracks vm.day, which holds a Float rather than a String.
                updateRegistration(2, vmDay);


                if (vmDay != null) {
                    // read vm.day.get()
                    vmDayGet = vmDay.get();
                }

                // safeUnbox turns a null Float into 0f. For example, if vm.day holds null,
                // formatDay is called with 0f.
                vmDayGetSafeUnbox = ViewDataBinding.safeUnbox(vmDayGet);


                // With vm null, formatDay is not called and tvHoldDayValue is set to null.
                if (vm != null) {
                    // read vm.formatDay(vmDayGetSafeUnbox)
                    vmFormatDayVmDayGet = vm.formatDay(vmDayGetSafeUnbox);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x602L) != 0) {

            // Runs on bit 0x2, 0x200 or 0x400; the chart gets null when vm is null.
            com.cyrarix.other.adapter.BindAdapterKt.bindStockValues(this.linechart, vmValues);
        }
        // batch finished
        if ((dirtyFlags & 0x600L) != 0) {

            // The buttons get null listeners when vm is null.
            this.btBuy.setOnClickListener(vmOnBuyClickListener);
            this.btNextDay.setOnClickListener(vmOnNextClickListener);
        }
        // The watchers are attached only on a full invalidation. They read mVm on each edit, so
        // after setVm the edits still reach the new model without re-attaching.
        if ((dirtyFlags & 0x400L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTextAttrChanged);
        }
        // batch finished
        if ((dirtyFlags & 0x601L) != 0) {

            // Pushes the model's price string into mboundView2; the null value read when vm or the
            // field is null is passed on too.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmCurrentStockPriceGet);
        }
        // batch finished
        if ((dirtyFlags & 0x680L) != 0) {

            // Pushes vm.buyCount into mboundView3 on bit 0x80, 0x200 or 0x400.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmBuyCountGet);
        }
        // batch finished
        if ((dirtyFlags & 0x608L) != 0) {

            // Pushes vm.riseRate into mboundView4 on bit 0x8, 0x200 or 0x400.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vmRiseRateGet);
        }
        // batch finished
        if ((dirtyFlags & 0x700L) != 0) {

            // The hold amount view shows vm.buyAmount after vm.format.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHoldAmountValue, vmFormatVmBuyAmountGet);
        }
        // batch finished
        if ((dirtyFlags & 0x604L) != 0) {

            // The day view shows formatDay of the unboxed day value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHoldDayValue, vmFormatDayVmDayGet);
        }
        // batch finished
        if ((dirtyFlags & 0x610L) != 0) {

            // The rate view shows formatPercent of holdEarningRate.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHoldRiseAmountRateValue, vmFormatPercentVmHoldEarningRateGet);
        }
        // batch finished
        if ((dirtyFlags & 0x620L) != 0) {

            // The rise amount view shows the formatted holdEarning value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHoldRiseAmountValue, vmFormatVmHoldEarningGet);
        }
        // batch finished
        if ((dirtyFlags & 0x640L) != 0) {

            // The principal view shows the formatted buyPrincipal value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrincipalValue, vmFormatVmBuyPrincipalGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.currentStockPrice
        flag 1 (0x2L): vm.values
        flag 2 (0x4L): vm.day
        flag 3 (0x8L): vm.riseRate
        flag 4 (0x10L): vm.holdEarningRate
        flag 5 (0x20L): vm.holdEarning
        flag 6 (0x40L): vm.buyPrincipal
        flag 7 (0x80L): vm.buyCount
        flag 8 (0x100L): vm.buyAmount
        flag 9 (0x200L): vm
        flag 10 (0x400L): null
    flag mapping end*/
}
