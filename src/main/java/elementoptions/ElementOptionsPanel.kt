/*
 * Runs the options bar for the elements selected in an element list. The list fragment calls
 * showPanel with the current selection, and the panel fades in and shows alignment buttons only
 * when more than one element is selected. Button clicks either go back to the fragment (clear,
 * select all) or move the elements and report through ElementOptionsCallback. Alignment copies one
 * edge or the center of the first element onto the rest, using the private extension properties at
 * the end. hidePanel fades the bar out and drops the fragment reference, so fragment actions do
 * nothing until showPanel is called again.
 */
package elementoptions

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.PointF
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import me.sysavan.widgetx.view.ElementView.ElementManager as Element
import me.sysavan.leafwidget.R
import me.sysavan.widgetx.databinding.FragmentElementWidgetBinding
import me.sysavan.widgetx.databinding.LayoutElementOptionsBinding
import me.sysavan.widgetx.view.ElementView
import me.sysavan.widgetx.widget.element.fragments.ElementListFragment
import app.util.gone
import app.util.visible

class ElementOptionsPanel(
    val callback: ElementOptionsCallback,
    binding: FragmentElementWidgetBinding
) : View.OnClickListener {
    private val panel: View = binding.layoutElementsOption
    /**
     * The selection from the latest showPanel call; the first element is the reference for every
     * alignment. hidePanel does not clear it.
     */
    private var elements: List<ElementView.ElementManager> = emptyList()
    /**
     * Set by showPanel and cleared by hidePanel; while it is null, close and select-all clicks
     * have no effect.
     */
    private var listFragment: ElementListFragment? = null
    /**
     * Null when the stub had already been inflated. In that case no listeners are attached, and
     * every button access below is skipped through the null checks.
     */
    private val binding: LayoutElementOptionsBinding?

    init {
        // The view stub is inflated at most once, and inflating it builds the buttons this class
        // listens to.
        val optionStub = binding.stubElementsOptions.viewStub
        // The stub is null once it has been inflated
        val elementsOptionLayout = optionStub?.inflate()
        this.binding = if (elementsOptionLayout != null) {
            DataBindingUtil.bind(elementsOptionLayout)
        } else {
            null
        }
        bindClickListeners()
    }

    private fun bindClickListeners() {
        // Without a binding there are no buttons to listen to, so nothing is bound.
        binding ?: return
        binding.ibClose.setOnClickListener(this)
        binding.btnAlignCenter.setOnClickListener(this)
        binding.btnAlignLeft.setOnClickListener(this)
        binding.btnAlignRight.setOnClickListener(this)
        binding.btnAlignTop.setOnClickListener(this)
        binding.btnAlignBottom.setOnClickListener(this)
        binding.btnSelectAll.setOnClickListener(this)
        binding.btnDeleteSelect.setOnClickListener(this)
    }

    /**
     * Example: one selected element hides all five alignment buttons, while two or more show them.
     * Because the buttons are hidden for a single element, an align action always has an element
     * to use as the reference.
     */
    private fun updateButtonsEnabled(elements: List<Element>) {
        // Alignment only makes sense for more than one element
        if (elements.size > 1) {
            binding?.btnAlignCenter?.let {
                it.visible()
            }
            binding?.btnAlignLeft?.let {
                it.visible()
            }
            binding?.btnAlignRight?.let {
                it.visible()
            }
            binding?.btnAlignTop?.let {
                it.visible()
            }
            binding?.btnAlignBottom?.let {
                it.visible()
            }
        } else {
            binding?.btnAlignCenter?.let {
                it.gone()
            }
            binding?.btnAlignLeft?.let {
                it.gone()
            }
            binding?.btnAlignRight?.let {
                it.gone()
            }
            binding?.btnAlignTop?.let {
                it.gone()
            }
            binding?.btnAlignBottom?.let {
                it.gone()
            }
        }
    }

    /**
     * The selection and fragment are updated even when the panel is already showing, so button
     * visibility keeps up with each change in selection. Only the fade-in is skipped in that case.
     */
    fun showPanel(fragment: ElementListFragment, elements: List<Element>) {
        this.elements = elements
        this.listFragment = fragment
        updateButtonsEnabled(elements)
        if (panel.isVisible) {
            return
        }
        // The fade runs from whatever alpha the panel has, which is 0 after a previous hide. The
        // panel is made visible when the animation starts so the fade can be seen.
        panel.animate()
            .alpha(1f)
            .setDuration(200L)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator?) {
                    super.onAnimationStart(animation)
                    panel.visible()
                }
            })
            .start()
    }

    fun hidePanel() {
        if (panel.isGone) {
            return
        }
        // The panel is marked gone only when the fade-out ends, so it stays on screen during the
        // 200 ms fade.
        panel.animate()
            .alpha(0f)
            .setDuration(200L)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator?) {
                    super.onAnimationStart(animation)
                    panel.gone()
                }
            })
            .start()
        // The fragment is dropped at once, not when the fade ends, so clicks during the fade no
        // longer reach it.
        listFragment = null
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ib_close -> {
                listFragment?.clearSelection()
            }

            R.id.btn_align_center -> alignCenter()
            R.id.btn_align_left -> alignLeft()
            R.id.btn_align_right -> alignRight()
            R.id.btn_align_top -> alignTop()
            R.id.btn_align_bottom -> alignBottom()
            R.id.btn_select_all -> {
                listFragment?.selectAll()
            }

            R.id.btn_delete_select -> {
                // Kept in a local so the clear and reload still reach the fragment even if the
                // callback leads to hidePanel, which sets listFragment to null.
                val fragment = listFragment
                callback.onDeleteElements(elements)
                fragment?.clearSelection()
                fragment?.reloadItems()
                // The panel hides after a delete, whatever is left selected.
                hidePanel()
            }
        }
    }

    /**
     * The first element's bottom edge is read once, and every other element is set to it; index 0
     * is skipped because it is the reference.
     */
    private fun alignBottom() {
        val first = elements.first()
        var positionY = first.bottom
        elements.forEachIndexed { i, elementManager ->
            if (i > 0) {
                positionY.let { y ->
                    elementManager.bottom = y
                }
            }
        }
        // Called once after all elements have moved, not once per element.
        callback.onElementsChanged()
    }

    private fun alignTop() {
        val first = elements.first()
        var positionY = first.top
        elements.forEachIndexed { i, elementManager ->
            if (i > 0) {
                positionY.let { y ->
                    elementManager.top = y
                }
            }
        }
        callback.onElementsChanged()
    }

    private fun alignRight() {
        val first = elements.first()
        var positionX = first.right
        elements.forEachIndexed { i, elementManager ->
            if (i > 0) {
                positionX.let { x ->
                    elementManager.right = x
                }
            }
        }
        callback.onElementsChanged()
    }

    /**
     * Example: elements with left edges 10, 40 and 75 all end up with a left edge of 10.
     */
    private fun alignLeft() {
        val first = elements.first()
        var positionX = first.left
        elements.forEachIndexed { i, elementManager ->
            if (i > 0) {
                positionX.let { x ->
                    elementManager.left = x
                }
            }
        }
        callback.onElementsChanged()
    }

    /**
     * Aligns both axes at once by moving every other element so that its center matches the first
     * element's center.
     */
    private fun alignCenter() {
        val first = elements.first()
        var position = first.center
        elements.forEachIndexed { i, elementManager ->
            if (i > 0) {
                position.let {
                    elementManager.center = it
                }
            }
        }
        callback.onElementsChanged()
    }

    /**
     * Implemented by the host. onElementsChanged follows each alignment, and onDeleteElements
     * receives the whole current selection.
     */
    interface ElementOptionsCallback {
        fun onElementsChanged()
        fun onDeleteElements(elements: List<ElementView.ElementManager>)
    }
}

// The edges the alignment reads and writes, through the element renderers' accessors, whose
// names don't say the edge: getRotation reads the bottom edge, setRotation writes the right edge
// and setAlpha2 the bottom one.
private var Element.left: Float
    get() = getX()
    set(value) = setX(value)

/**
 * The top edge is read and written as the element's Y.
 */
private var Element.top: Float
    get() = getY()
    set(value) = setY(value)

/**
 * Reads the right edge through getRight; writes go through the accessor described above.
 */
private var Element.right: Float
    get() = getRight()
    set(value) = setRotation(value)

private var Element.bottom: Float
    get() = getRotation()
    set(value) = setAlpha2(value)

/**
 * Reads the center point, and writing one moves the element through setPosition.
 */
private var Element.center: PointF
    get() = getCenter()
    set(value) = setPosition(value)
