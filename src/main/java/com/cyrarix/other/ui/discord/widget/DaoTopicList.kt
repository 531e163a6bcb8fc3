/*
 * A custom view that shows Dao and topic lists from a data-bound layout and holds its own
 * ViewModelStore and lifecycle, so DaoTopicViewModel is scoped to the view. Init binds the view
 * model, subscribes to its two click LiveData streams, forwards each value to whichever listener
 * the host has set, and then requests the Dao list. Window attach, visibility and detach drive the
 * lifecycle, which controls when those forwarded clicks are delivered.
 */
package com.cyrarix.other.ui.discord.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.cyrarix.other.R
import com.cyrarix.other.databinding.WidgetDaoTopicListBinding
import com.cyrarix.other.ui.discord.model.DaoModel
import com.cyrarix.other.ui.discord.model.TopicModel
import com.cyrarix.other.ui.discord.viewmodel.DaoTopicViewModel

class DaoTopicList @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs), ViewModelStoreOwner, LifecycleOwner {
    private var mViewModelStore: ViewModelStore = ViewModelStore()
    private val mRegistry: LifecycleRegistry = LifecycleRegistry(this)

    private var binding: WidgetDaoTopicListBinding? = null
    private var viewModel: DaoTopicViewModel? = null

    /**
     * The listener is read when an event is delivered, not when the subscription is made, so a
     * host may set it after construction; while it is null, events are dropped.
     */
    var onTopicClickListener : ((TopicModel) -> Unit)? = null
    var onDaoClickListener : ((DaoModel) -> Unit)? = null

    init {
        val view =
            LayoutInflater.from(context).inflate(R.layout.widget_dao_topic_list, this, true)
        view.tag = "layout/widget_dao_topic_list_0"
        binding = WidgetDaoTopicListBinding.bind(view)
        viewModel = ViewModelProvider(this).get(DaoTopicViewModel::class.java)
        binding?.vm = viewModel
        // LiveData delivers only while this view's lifecycle is at least STARTED, which happens
        // once the window becomes visible, and it removes these observers when the state reaches
        // DESTROYED on detach.
        viewModel?.onDaoClickListenerLiveData?.observe(this) {
            onDaoClickListener?.invoke(it)
        }
        viewModel?.onTopicClickListenerLiveData?.observe(this) {
            onTopicClickListener?.invoke(it)
        }
        viewModel?.getDaoList()
    }

    fun getCurrentDaoModel() : DaoModel? {
        // Returns the latest value held by the Dao click LiveData, which is the last Dao delivered
        // there, or null if it holds none.
        return viewModel?.onDaoClickListenerLiveData?.value
    }

    override val viewModelStore: ViewModelStore get() {
        return mViewModelStore
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        mRegistry.currentState = Lifecycle.State.CREATED
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Clearing the store first lets its view models run their cleanup before the lifecycle is
        // marked DESTROYED, which also drops the observers added in init.
        mViewModelStore.clear()
        mRegistry.currentState = Lifecycle.State.DESTROYED
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        when (visibility) {
            VISIBLE -> {
                mRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
                mRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
            }
            INVISIBLE, GONE -> {
                mRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                mRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
            }
        }
    }

    override val lifecycle: Lifecycle get() {
        return mRegistry
    }
}
