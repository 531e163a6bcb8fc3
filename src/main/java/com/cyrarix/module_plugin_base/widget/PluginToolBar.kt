/*
 * Builds a toolbar view from the widget_toolbar layout, with a back image, a title, and a
 * right-hand text and image that share one click callback. Construction inflates the layout,
 * caches the child views, applies the optional ResUtils colours and back drawable, then wires
 * clicks to the listener fields. The click handlers read those fields only when tapped, so
 * listeners may be set or replaced at any time after construction.
 */
package com.cyrarix.module_plugin_base.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.cyrarix.module_plugin_base.R
import com.cyrarix.module_plugin_base.utils.ResUtils
import java.util.Locale

class PluginToolBar : RelativeLayout {

    private var toolbar: RelativeLayout?=null
    private var imgBack: ImageView?=null
    private var txtTitle: TextView?=null
    private var txtViewCode: TextView?=null
    private var imgAdd: ImageView?=null
    private var onBackListener: ((View) -> Unit)?=null
    private var onRightTopListener: ((View) -> Unit)?=null
    fun setOnBackListener(listener: ((View) -> Unit)?) { onBackListener = listener }
    fun setOnRightTopListener(listener: ((View) -> Unit)?) { onRightTopListener = listener }
    /**
     * JvmName keeps this getter from clashing on the JVM with the getRightTopTextView() function
     * below, which returns the same view.
     */
    @get:JvmName("rightTopTextView") val rightTopTextView: TextView? get() = txtViewCode
    var title: CharSequence? get() = txtTitle?.text; set(value) { txtTitle?.text = value }

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?,defStyleAttr: Int) : super(context,attrs,defStyleAttr){
        // Inflates with ResUtils.context rather than this view's context and attaches the layout
        // to this view; initView and initEvent need those children to exist.
        LayoutInflater.from(ResUtils.context).inflate(R.layout.widget_toolbar, this, true)
        initView()
        initEvent()
    }

    private fun initView() {
        toolbar = findViewById(R.id.toolbar)
        imgBack = findViewById(R.id.imgBack)
        txtTitle = findViewById(R.id.txtTitle)
        txtViewCode = findViewById(R.id.txtViewCode)
        imgAdd = findViewById(R.id.imgAdd)
        txtTitle?.isSelected = true
        if(isRtl()){
            txtTitle?.gravity = Gravity.END or Gravity.CENTER_VERTICAL
        }
        // Each ResUtils value is applied only when non-null; otherwise the layout's own drawable
        // and colours stay.
        ResUtils.getBackDrawable()?.let { imgBack?.setImageDrawable(it) }
        ResUtils.getThemeColor()?.let { toolbar?.setBackgroundColor(it) }
        ResUtils.getToolbarTextColor()?.let { txtViewCode?.setTextColor(it) }
        ResUtils.getToolbarTextColor()?.let { txtTitle?.setTextColor(it) }
    }

    private fun isRtl(): Boolean {
        var mode = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault());
        return mode == View.LAYOUT_DIRECTION_RTL
    }

    fun setTitle(title:String?){
        txtTitle?.text = title
    }

    private fun initEvent() {
        imgBack?.setOnClickListener {
            onBackListener?.invoke(it)
        }
        txtViewCode?.setOnClickListener {
            onRightTopListener?.invoke(it)
        }

        // Both right-hand views call the same listener, which receives the tapped view so callers
        // can tell them apart.
        imgAdd?.setOnClickListener {
            onRightTopListener?.invoke(it)
        }
    }

    fun getRightTopTextView(): TextView? {
        return txtViewCode
    }

    fun getRightTopImageView(): ImageView? {
        return imgAdd
    }


}
