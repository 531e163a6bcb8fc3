/*
 * Finds the settings screen's views by id and hands them to ActivitySettingsBinding, with no
 * variables or observables to track. A binding pass has nothing to update: executeBindings only
 * clears the dirty flags. Pending state therefore lasts only until the first pass after
 * construction.
 */
package com.cyrarix.phoneinfo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyrarix.phoneinfo.R;

public class ActivitySettingsBindingImpl extends ActivitySettingsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id takes a slot in the array that mapBindings fills; slot 0 is the root layout and
        // slots 1 to 9 are these views, 10 in all, matching the count passed by the constructor.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.logo, 2);
        sViewsWithIds.put(R.id.version, 3);
        sViewsWithIds.put(R.id.version_intro, 4);
        sViewsWithIds.put(R.id.newVersionTips, 5);
        sViewsWithIds.put(R.id.contact, 6);
        sViewsWithIds.put(R.id.email, 7);
        sViewsWithIds.put(R.id.share, 8);
        sViewsWithIds.put(R.id.privacy, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivitySettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, since onFieldChange has no cases; each view is taken from the
        // slot its id was given above, such as contact from slot 6.
        super(bindingComponent, root, 0
            , (com.cyrarix.module_plugin_base.widget.AboutItemText) bindings[6]
            , (com.cyrarix.module_plugin_base.widget.AboutItemText) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (com.cyrarix.module_plugin_base.widget.AboutItemText) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (com.cyrarix.module_plugin_base.widget.AboutItemText) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (com.cyrarix.module_plugin_base.widget.AboutItemText) bindings[3]
            , (com.cyrarix.module_plugin_base.widget.AboutItemText) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding so a later lookup on the view finds the same instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because no view depends on any input; it only keeps
                // hasPendingBindings true until the next pass clears it.
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No data is bound here; clearing the flags is the whole pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
