/*
 * A LinearLayout that serves as its own ViewModelStoreOwner and LifecycleOwner, so it can hold a
 * MemberListViewModel and bind it into an inflated data-binding layout. Lifecycle state follows
 * window attach, visibility and detach. Detaching clears the store. bindData replaces the view
 * model's member list with a DaoModel's members.
 */
package com.cyrarix.other.ui.discord.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.cyrarix.other.R
import com.cyrarix.other.databinding.WidgetMemberListBinding
import com.cyrarix.other.ui.discord.model.DaoModel
import com.cyrarix.other.ui.discord.viewmodel.MemberListViewModel

class MemberList : LinearLayout, ViewModelStoreOwner, LifecycleOwner {

    private val mViewModelStore = ViewModelStore()

    private val mRegistry: LifecycleRegistry = LifecycleRegistry(this)

    private var viewModel: MemberListViewModel? = null
    private var binding: WidgetMemberListBinding? = null

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs){
        // ViewModelProvider(this) uses this view's own store, so the view model lives until detach
        // clears it.
        viewModel = ViewModelProvider(this).get(MemberListViewModel::class.java)
        val view = LayoutInflater.from(context).inflate(R.layout.widget_member_list, this, true)
        // Inflating with attachToRoot true returns this view itself, so the tag and the binding
        // root are this MemberList.
        view.tag = "layout/widget_member_list_0"
        binding = WidgetMemberListBinding.bind(view)
        binding?.vm = viewModel
    }

    fun bindData(daoModel: DaoModel) {
        // Clear then addAll makes the list mirror daoModel.memberList; a null viewModel or list
        // skips both.
        viewModel?.memberList?.clear()
        viewModel?.memberList?.addAll(daoModel.memberList)
    }

    fun smoothList() {
        binding?.list?.smoothScrollBy(0, 1)
    }

    override val viewModelStore: ViewModelStore get() {
        return mViewModelStore
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Only CREATED here; STARTED and RESUMED come from window visibility.
        mRegistry.currentState = Lifecycle.State.CREATED
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The store is cleared before the lifecycle is marked DESTROYED.
        mViewModelStore.clear()
        mRegistry.currentState = Lifecycle.State.DESTROYED
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // Visible steps through START then RESUME; INVISIBLE or GONE steps through PAUSE then
        // STOP.
        when(visibility){
            View.VISIBLE -> {
                mRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
                mRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
            }
            View.INVISIBLE,View.GONE -> {
                mRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                mRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
            }
            else->{

            }
        }
    }

    override val lifecycle: Lifecycle get() {
        return mRegistry
    }
}
