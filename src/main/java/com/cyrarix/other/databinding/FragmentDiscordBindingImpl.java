/*
 * Builds the concrete binding for fragment_discord. The public constructor walks the inflated tree
 * once with mapBindings and fills a six-slot array. Slot 0 is the LinearLayout root and slots 1 to
 * 5 are the views registered by id below, and those slots are passed to the parent constructor.
 * There are no variables or observed fields, so the dirty flag only records that a pass was
 * requested.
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
 * fragment_discord has no variables and no expressions. Every exposed view is found by id, so
 * the only dirty bit is 0x1, a full invalidation, and executeBindings has nothing to apply.
 */
public class FragmentDiscordBindingImpl extends FragmentDiscordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each id maps to the slot its view lands in. The slot numbers decide which cast in the
        // private constructor receives which view, so the two must stay in step.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.discord_group, 2);
        sViewsWithIds.put(R.id.dao_topic_list, 3);
        sViewsWithIds.put(R.id.chat_dialog, 4);
        sViewsWithIds.put(R.id.member_list, 5);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Starts with every bit set, so hasPendingBindings reports true even before invalidateAll
     * runs.
     */
    private long mDirtyFlags = -1L;

    public FragmentDiscordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentDiscordBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Zero local fields, so no observable slots are allocated.
        super(bindingComponent, root, 0
                , (com.cyrarix.other.ui.discord.widget.ChatList) bindings[4]
                , (com.cyrarix.other.ui.discord.widget.DaoTopicList) bindings[3]
                , (com.cyrarix.other.ui.discord.widget.DiscordGroup) bindings[2]
                , (com.cyrarix.other.ui.discord.widget.MemberList) bindings[5]
                , (com.cyrarix.module_plugin_base.widget.PluginToolBar) bindings[1]
                );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass through requestRebind, and that pass has nothing to apply.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reading and clearing the flags under the same lock that invalidateAll uses means a
        // request that arrives during this pass is kept for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
