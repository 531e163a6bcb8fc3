/*
 * A custom view that inflates a data-bound chat list layout and acts as its own lifecycle and
 * ViewModel owner, so its ChatListViewModel lives in a store held by the view rather than by an
 * activity or fragment. Init inflates the layout, gets the view model and hands it to the binding,
 * and bindData then pushes a topic's text into that view model's title. Attaching moves the
 * lifecycle to CREATED, window visibility drives start/resume and pause/stop, and detaching clears
 * the store and ends the lifecycle.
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
import com.cyrarix.other.databinding.WidgetChatListBinding
import com.cyrarix.other.ui.discord.model.TopicModel
import com.cyrarix.other.ui.discord.viewmodel.ChatListViewModel

class ChatList @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs), ViewModelStoreOwner, LifecycleOwner {
    /**
     * Owned by this view; ViewModelProvider(this) reads it, so view models fetched here live until
     * it is cleared on detach.
     */
    private var mViewModelStore: ViewModelStore = ViewModelStore()
    private val mRegistry: LifecycleRegistry = LifecycleRegistry(this)

    private var viewModel: ChatListViewModel? = null
    private var binding: WidgetChatListBinding? = null

    init {
        val view =
            LayoutInflater.from(context).inflate(R.layout.widget_chat_list, this, true)
        // inflate with attachToRoot true returns this view itself, so the tag is set on the root
        // view that bind receives.
        view.tag = "layout/widget_chat_list_0"
        viewModel = ViewModelProvider(this).get(ChatListViewModel::class.java)
        binding = WidgetChatListBinding.bind(view)
        binding?.vm = viewModel
    }

    fun bindData(topicModel : TopicModel) {
        // Copies the text's current value once, so later changes to topicModel.text are not
        // followed.
        viewModel?.title?.set(topicModel.text.get())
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
        // marked DESTROYED.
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
