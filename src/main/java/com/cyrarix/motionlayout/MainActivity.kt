/*
 * Shows a screen of animation demos. Each demo is a button that toggles one container between two
 * layout states. initView looks up the buttons and containers, initData fills the toolbar from a
 * PluginActivityBean, and initEvent wires the listeners, so initEvent depends on the fields
 * initView sets. Most buttons drive a MotionLayout through setClickListener, which picks start or
 * end from the current progress. Two demos animate a plain ConstraintLayout instead:
 * TransitionManager captures the layout, a ConstraintSet is applied, and a per-demo running flag
 * drops taps during the transition.
 */
package com.cyrarix.motionlayout

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.animation.BounceInterpolator

import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.transition.AutoTransition
import androidx.transition.Transition
import androidx.transition.TransitionManager

import com.cyrarix.module_plugin_base.base.BaseActivity
import com.cyrarix.module_plugin_base.beans.PluginActivityBean
import com.cyrarix.module_plugin_base.utils.DensityUtils
import com.cyrarix.module_plugin_base.widget.PluginToolBar

class MainActivity : BaseActivity() {
    /**
     * Set in initData from the launch intent or parseFromShortcut; openBrowser and the toolbar's
     * right-side text both read its codeUrl.
     */
    private var bean: PluginActivityBean? = null
    private var toolbar: PluginToolBar? = null
    /**
     * Tap targets that initEvent pairs with the container of the same number; if either side of a
     * pair is null, tapping does nothing.
     */
    private var bt_anim_line:View? = null
    private var bt_anim_line_alpha: View? = null
    private var bt_anim_curve: View? = null
    private var bt_anim_curve2: View? = null
    private var bt_anim_curve3: View? = null
    private var bt_anim_curve4: View? = null
    private var bt_anim_curve5: View? = null
    private var bt_anim_curve6: View? = null
    private var bt_anim_curve7: View? = null
    private var bt_anim_curve8: View? = null
    private var bt_anim_curve9: View? = null
    private var bt_anim_keycycle10: View? = null
    private var bt_anim_keycycle11: View? = null
    private var bt_anim_keycycle12: View? = null
    private var bt_anim_keycycle13: View? = null
    private var bt_anim_keycycle14: View? = null
    private var bt_anim_keycycle15: View? = null
    private var bt_anim_keycycle16: View? = null
    private var bt_anim_constraint17: View? = null
    private var bt_anim_constraint18: View? = null
    private var bt_anim_motionlayout19: View? = null
    /**
     * MotionLayouts switched between their start and end states by the paired buttons; nullable
     * because they are only found in initView.
     */
    private var motionLayoutLine:MotionLayout? = null
    private var motionLayoutLineAlpha:MotionLayout? = null
    private var motionLayoutCurve:MotionLayout? = null
    private var motionLayoutCurve2:MotionLayout? = null
    private var motionLayoutCurve3:MotionLayout? = null
    private var motionLayoutCurve4:MotionLayout? = null
    private var motionLayoutCurve5:MotionLayout? = null
    private var motionLayoutCurve6:MotionLayout? = null
    private var motionLayoutCurve7:MotionLayout? = null
    private var motionLayoutCurve8:MotionLayout? = null
    private var motionLayoutCurve9:MotionLayout? = null
    private var motionLayoutKeyCycle10:MotionLayout? = null
    private var motionLayoutKeyCycle11:MotionLayout? = null
    private var motionLayoutKeyCycle12:MotionLayout? = null
    private var motionLayoutKeyCycle13:MotionLayout? = null
    private var motionLayoutKeyCycle14:MotionLayout? = null
    private var motionLayoutKeyCycle15:MotionLayout? = null
    private var motionLayoutKeyCycle16:MotionLayout? = null
    /**
     * Plain ConstraintLayouts animated by TransitionManager rather than by a MotionScene.
     */
    private var constraintLayoutAnim17:ConstraintLayout? = null
    private var constraintLayoutAnim18:ConstraintLayout? = null
    private var motionLayoutAnim19:MotionLayout? = null

    /**
     * Supplies the layout resource that must contain every id looked up in initView.
     */
    override fun resouceId(): Int {
        return R.layout.motion_layout_main
    }

    /**
     * Looks up all views by id into the nullable fields; findViewById yields null for an id absent
     * from the layout, and later code skips such views through safe calls.
     */
    override fun initView(savedInstanceState: Bundle?) {
        toolbar = findViewById(R.id.toolbar)
        bt_anim_line = findViewById(R.id.bt_anim_line)
        bt_anim_line_alpha = findViewById(R.id.bt_anim_line_alpha)
        bt_anim_curve = findViewById(R.id.bt_anim_curve)
        bt_anim_curve2 = findViewById(R.id.bt_anim_curve2)
        bt_anim_curve3 = findViewById(R.id.bt_anim_curve3)
        bt_anim_curve4 = findViewById(R.id.bt_anim_curve4)
        bt_anim_curve5 = findViewById(R.id.bt_anim_curve5)
        bt_anim_curve6 = findViewById(R.id.bt_anim_curve6)
        bt_anim_curve7 = findViewById(R.id.bt_anim_curve7)
        bt_anim_curve8 = findViewById(R.id.bt_anim_curve8)
        bt_anim_curve9 = findViewById(R.id.bt_anim_curve9)
        bt_anim_keycycle10 = findViewById(R.id.bt_anim_keycycle10)
        bt_anim_keycycle11 = findViewById(R.id.bt_anim_keycycle11)
        bt_anim_keycycle12 = findViewById(R.id.bt_anim_keycycle12)
        bt_anim_keycycle13 = findViewById(R.id.bt_anim_keycycle13)
        bt_anim_keycycle14 = findViewById(R.id.bt_anim_keycycle14)
        bt_anim_keycycle15 = findViewById(R.id.bt_anim_keycycle15)
        bt_anim_keycycle16 = findViewById(R.id.bt_anim_keycycle16)
        bt_anim_constraint17 = findViewById(R.id.bt_anim_constraint17)
        bt_anim_constraint18 = findViewById(R.id.bt_anim_constraint18)
        bt_anim_motionlayout19 = findViewById(R.id.bt_anim_motionlayout19)
        motionLayoutLine = findViewById(R.id.motionLayoutLine)
        motionLayoutLineAlpha = findViewById(R.id.motionLayoutLineAlpha)
        motionLayoutCurve = findViewById(R.id.motionLayoutCurve)
        motionLayoutCurve2 = findViewById(R.id.motionLayoutCurve2)
        motionLayoutCurve3 = findViewById(R.id.motionLayoutCurve3)
        motionLayoutCurve4 = findViewById(R.id.motionLayoutCurve4)
        motionLayoutCurve5 = findViewById(R.id.motionLayoutCurve5)
        motionLayoutCurve6 = findViewById(R.id.motionLayoutCurve6)
        motionLayoutCurve7 = findViewById(R.id.motionLayoutCurve7)
        motionLayoutCurve8 = findViewById(R.id.motionLayoutCurve8)
        motionLayoutCurve9 = findViewById(R.id.motionLayoutCurve9)
        motionLayoutKeyCycle10 = findViewById(R.id.motionLayoutKeyCycle10)
        motionLayoutKeyCycle11 = findViewById(R.id.motionLayoutKeyCycle11)
        motionLayoutKeyCycle12 = findViewById(R.id.motionLayoutKeyCycle12)
        motionLayoutKeyCycle13 = findViewById(R.id.motionLayoutKeyCycle13)
        motionLayoutKeyCycle14 = findViewById(R.id.motionLayoutKeyCycle14)
        motionLayoutKeyCycle15 = findViewById(R.id.motionLayoutCurve15)
        motionLayoutKeyCycle16 = findViewById(R.id.motionLayoutKeyCycle16)
        constraintLayoutAnim17 = findViewById(R.id.constraintLayoutAnim17)
        constraintLayoutAnim18 = findViewById(R.id.constraintLayoutAnim18)
        motionLayoutAnim19 = findViewById(R.id.motionLayoutAnim19)
        // Make the curve demos square: height follows the screen width
        motionLayoutCurve?.apply curve@{
            layoutParams?.apply {
                // If getScreenWidth returns null, the height becomes 0 and the container
                // collapses. Reassigning layoutParams is what requests a new layout; changing
                // height on the existing object alone would not do so.
                height = DensityUtils.getScreenWidth() ?: 0
                this@curve.layoutParams = this
            }
        }
        // Same square sizing for the second curve demo.
        motionLayoutCurve2?.apply curve@{
            layoutParams?.apply {
                height = DensityUtils.getScreenWidth() ?: 0
                this@curve.layoutParams = this
            }
        }
    }

    /**
     * Prefers the bean passed under the "data" extra and falls back to parseFromShortcut when the
     * intent has none.
     */
    override fun initData() {
        bean = intent?.getParcelableExtra<PluginActivityBean>("data") ?: parseFromShortcut()
        bean?.apply {
            toolbar?.setTitle(itemName)
            toolbar?.rightTopTextView?.apply {
                // The right-top text opens codeUrl when tapped, so it is shown only when codeUrl
                // is neither null nor empty.
                visibility = if (codeUrl.isNullOrEmpty()) {
                    View.GONE
                }else{
                    View.VISIBLE
                }
            }
        }
    }

    /**
     * Wires the toolbar and every demo button; it relies on initView having filled the fields,
     * since a null view or container gets no listener.
     */
    override fun initEvent() {
        toolbar?.apply {
            setOnBackListener {
                onBackPressed()
            }
            setOnRightTopListener {
                openBrowser()
            }
        }
        setClickListener(bt_anim_line,motionLayoutLine)
        setClickListener(bt_anim_line_alpha,motionLayoutLineAlpha)
        setClickListener(bt_anim_curve,motionLayoutCurve)
        setClickListener(bt_anim_curve2,motionLayoutCurve2)
        setClickListener(bt_anim_curve3,motionLayoutCurve3)
        setClickListener(bt_anim_curve4,motionLayoutCurve4)
        setClickListener(bt_anim_curve5,motionLayoutCurve5)
        setClickListener(bt_anim_curve6,motionLayoutCurve6)
        setClickListener(bt_anim_curve7,motionLayoutCurve7)
        setClickListener(bt_anim_curve8,motionLayoutCurve8)
        setClickListener(bt_anim_curve9,motionLayoutCurve9)
        setClickListener(bt_anim_keycycle10,motionLayoutKeyCycle10)
        setClickListener(bt_anim_keycycle11,motionLayoutKeyCycle11)
        setClickListener(bt_anim_keycycle12,motionLayoutKeyCycle12)
        setClickListener(bt_anim_keycycle13,motionLayoutKeyCycle13)
        setClickListener(bt_anim_keycycle14,motionLayoutKeyCycle14)
        setClickListener(bt_anim_keycycle15,motionLayoutKeyCycle15)
        setClickListener(bt_anim_keycycle16,motionLayoutKeyCycle16)
        // These two install their own listeners because their containers are ConstraintLayouts,
        // not MotionLayouts.
        onAnimation17Click()
        onAnimation18Click()
        // Edits the end ConstraintSet before the listener is set, giving ivAnimObj19
        // MATCH_CONSTRAINT width and height in that state, so its end size comes from its
        // constraints; the start set is left as declared.
        motionLayoutAnim19?.getConstraintSet(R.id.end)?.apply {
            constrainWidth(R.id.ivAnimObj19,ConstraintSet.MATCH_CONSTRAINT)
            constrainHeight(R.id.ivAnimObj19,ConstraintSet.MATCH_CONSTRAINT)
        }
        setClickListener(bt_anim_motionlayout19,motionLayoutAnim19)
    }




    /**
     * True while the demo-17 transition runs; taps arriving then are dropped, so a second resize
     * cannot start mid-animation.
     */
    private var animation17Running = false
    private fun onAnimation17Click() {
        bt_anim_constraint17?.setOnClickListener { btn->
            if (animation17Running){
                return@setOnClickListener
            }
            btn.isSelected = !btn.isSelected
            // A fresh set is cloned from param_constraintlayout on each tap, so every size change
            // starts from that layout's constraints rather than from the current on-screen ones.
            val constraintSet = ConstraintSet()
            constraintSet.clone(this, R.layout.param_constraintlayout)
            constraintLayoutAnim17?.apply {
                var transition = AutoTransition()
                transition.duration = 1000L
                transition.addListener(object :Transition.TransitionListener{
                    override fun onTransitionStart(transition: Transition) {
                        animation17Running = true
                    }

                    override fun onTransitionEnd(transition: Transition) {
                        animation17Running = false
                    }

                    override fun onTransitionCancel(transition: Transition) {
                        animation17Running = false
                    }

                    override fun onTransitionPause(transition: Transition) {
                    }

                    override fun onTransitionResume(transition: Transition) {
                    }

                })
                // Must run before applyTo: it captures the current layout so that the change
                // applied next is animated over 1000 ms instead of jumping.
                TransitionManager.beginDelayedTransition(this, transition)
            }
            // The selected state is read after the toggle. The first tap (false to true) grows the
            // view to a 150 dp square, and the next tap shrinks it back to 50 dp; dip2px converts
            // dp to pixels.
            if (btn.isSelected){
                constraintSet.constrainWidth(R.id.ivAnimObjKeyCycle17, DensityUtils.dip2px(150f))
                constraintSet.constrainHeight(R.id.ivAnimObjKeyCycle17, DensityUtils.dip2px(150f))
            }else{
                constraintSet.constrainWidth(R.id.ivAnimObjKeyCycle17, DensityUtils.dip2px(50f))
                constraintSet.constrainHeight(R.id.ivAnimObjKeyCycle17,  DensityUtils.dip2px(50f))
            }
            constraintSet.applyTo(constraintLayoutAnim17)
            // Set straight away, before onTransitionStart fires, so a tap landing in that gap is
            // also ignored; onTransitionEnd or onTransitionCancel clears it.
            animation17Running = true
        }
    }


    /**
     * Same tap guard as animation17Running, for demo 18.
     */
    private var animation18Running = false
    /**
     * Works like demo 17, but swaps the whole constraint set between two layout files and animates
     * with a bounce.
     */
    private fun onAnimation18Click() {
        bt_anim_constraint18?.setOnClickListener {btn->
            if (animation18Running){
                return@setOnClickListener
            }
            btn.isSelected = !btn.isSelected
            val constraintSet = ConstraintSet()
            constraintLayoutAnim18?.apply {
                var transition = AutoTransition()
                transition.duration = 1000L
                // BounceInterpolator makes the moving views bounce as they reach their final
                // positions.
                transition.interpolator = BounceInterpolator()
                transition.addListener(object :Transition.TransitionListener{
                    override fun onTransitionStart(transition: Transition) {
                        animation18Running = true
                    }

                    override fun onTransitionEnd(transition: Transition) {
                        animation18Running = false
                    }

                    override fun onTransitionCancel(transition: Transition) {
                        animation18Running = false
                    }

                    override fun onTransitionPause(transition: Transition) {
                    }

                    override fun onTransitionResume(transition: Transition) {
                    }

                })
                TransitionManager.beginDelayedTransition(this, transition)
            }
            // The clone replaces every constraint, so the selected state shows
            // param_constraintlayout_end's arrangement and the unselected state shows
            // param_constraintlayout_start's. Unlike demo 17, the flag here is set only by
            // onTransitionStart.
            if (btn.isSelected){
                constraintSet.clone(this, R.layout.param_constraintlayout_end)
            }else{
                constraintSet.clone(this, R.layout.param_constraintlayout_start)
            }
            constraintSet.applyTo(constraintLayoutAnim18)
        }
    }


    /**
     * Installs a toggle only when both the button and its MotionLayout are non-null.
     */
    private fun setClickListener(view: View?, motionLayout: MotionLayout?){
        view?.apply btn@{
            motionLayout?.apply {
                this@btn.setOnClickListener {
                    // Only progress of exactly 0 counts as the start state. Any other value, such
                    // as 1 at the end or 0.4 mid-animation, sends the layout back toward start, so
                    // a tap during a forward run reverses it.
                    if (progress == 0f){
                        transitionToEnd()
                    }else{
                        transitionToStart()
                    }
                }
            }
        }
    }

    /**
     * Opens codeUrl in whichever activity handles ACTION_VIEW for that URI; nothing happens when
     * bean is null.
     */
    private fun openBrowser() {
        bean?.apply {
            val uri = Uri.parse(codeUrl)
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        }
    }

    /**
     * Supplies the platform's slide_right transition resource through the transitionId hook.
     */
    override fun transitionId(): Int = android.R.transition.slide_right
}
