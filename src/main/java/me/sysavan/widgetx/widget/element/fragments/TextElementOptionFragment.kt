/*
 * Edits one text element of an element widget through sliders, toggles, pickers and buttons,
 * writing each change straight into the shared TextElement and then reporting it through the
 * matching Listener callback. The fragment keeps no copy of the element: every access resolves it
 * by its id through the parent ElementWidgetFragment's callback. onInit builds the panels once in
 * bindProperties, then refreshControls syncs the values and replaces the click handlers;
 * onPostInit makes element changes rerun refreshControls. Text origins and typefaces come back
 * from SelectorActivity by request code, and origin text is loaded off the main thread from
 * TextOriginDao caches.
 */
package me.sysavan.widgetx.widget.element.fragments

import android.graphics.Point
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import androidx.fragment.app.FragmentManager
import app.action.TextOriginLoader
import app.action.getActionTitle
import app.action.isTrue
import app.action.toHexString
import app.action.toJson
import app.api.ResourceException
import actionlauncher.DialogHelper
import app.image.getMaxWidth
import app.util.AsyncLoader
import app.model2.TextElement
import app.model2.TextOrigin
import app.model2.TextOriginCache
import com.google.gson.JsonParseException
import app.progress.ProgressPanel
import app.action.getDisplayStateText
import app.telemetry.AnalyticsWrapper
import app.util.setGone
import app.util.setVisible
import app.widget.data.TextOriginDao
import me.sysavan.base.BaseFragment
import me.sysavan.leafwidget.R
import me.sysavan.widgetx.databinding.FragmentTextElementOptionBinding
import me.sysavan.widgetx.ui.common.SelectorActivity
import me.sysavan.widgetx.ui.common.fragments.TextElementEditDialog
import me.sysavan.widgetx.ui.resource.TextOriginListFragment
import me.sysavan.widgetx.ui.resource.TypefaceListFragment
import me.sysavan.widgetx.widget.element.ElementWidgetConfigureActivity

class TextElementOptionFragment : BaseFragment<ElementWidgetConfigureActivity, FragmentTextElementOptionBinding>(),
    ProgressPanel.FragmentHost {

    /**
     * ProgressPanel.FragmentHost gets the child manager, so anything the panels show belongs to
     * this fragment rather than the activity.
     */
    override fun getHostFragmentManager(): FragmentManager = childFragmentManager

    companion object {
        const val KEY_UNIQUE_ID = "unique_id"
        const val KEY_CANVAS_SIZE = "canvasSize"

        /**
         * Only the id and the canvas bounds are stored. The element is looked up later through
         * Listener.getElement, so the fragment must sit under an ElementWidgetFragment that knows
         * this id.
         */
        fun newInstance(uniqueId: Long, canvasSize: Point): TextElementOptionFragment {
            return TextElementOptionFragment().apply {
                arguments = Bundle().apply {
                    putLong(KEY_UNIQUE_ID, uniqueId)
                    putParcelable(KEY_CANVAS_SIZE, canvasSize)
                }
            }
        }
    }

    /**
     * The host receives these callbacks after the fragment has already changed the element. Each
     * one passes the instance that getElement returned for this fragment's id.
     */
    interface Listener {
        fun getElement(uniqueId: Long): TextElement

        fun onTextSizeChanged(element: TextElement)

        fun onTextChanged(element: TextElement)

        fun onWidthChanged(element: TextElement)

        fun onColorChanged(element: TextElement)

        fun onShadowChanged(element: TextElement)

        fun onRotationChanged(element: TextElement)

        fun onDisplayStateChanged(element: TextElement)

        fun onAlignChanged(element: TextElement)

        fun onPivotChanged(element: TextElement)

        fun onPositionChanged(element: TextElement)

        /**
         * oldStyle is the style read before the toggle, with a null style counted as 0.
         */
        fun onStyleChanged(element: TextElement, oldStyle: Int)

        fun onTypefaceChanged(element: TextElement)

        /**
         * delta is 1 or -1 for a single step, or Int.MAX_VALUE / Int.MIN_VALUE when the element is
         * sent to the top or the bottom.
         */
        fun onOrderChanged(element: TextElement, delta: Int)

        fun onRemove(element: TextElement)
    }

    /**
     * Lazy, so the bundle is read once. A missing canvasSize throws RuntimeException on first use,
     * which happens while bindProperties sizes the width, position and pivot panels.
     */
    private val canvasSize by lazy {
        arguments?.getParcelable<Point>(KEY_CANVAS_SIZE) ?: throw RuntimeException()
    }

    /**
     * Added only after init, so the first refresh comes from onInit. The isAdded check keeps
     * changes that arrive while the fragment is not attached from touching its views.
     */
    override fun onPostInit(savedInstanceState: Bundle?) {
        // 元素变化时刷新控件
        element.observers.add {
            if (isAdded) refreshControls()
        }
    }

    /**
     * bindProperties runs first because updatePivotState sets switchPivot before refreshControls
     * attaches that switch's listener. On first init, setting the switch therefore does not
     * trigger setPivotEnabled.
     */
    override fun onInit(savedInstanceState: Bundle?) {
        bindProperties()
        refreshControls()
    }

    override fun getLayoutId(): Int = R.layout.fragment_text_element_option

    /**
     * Resolved on every read, not cached. It throws if the parent is not an ElementWidgetFragment
     * or its textOptionCallback is null.
     */
    private val elementListener: Listener
        get() = (parentFragment as? ElementWidgetFragment)?.textOptionCallback ?: throw RuntimeException()

    /**
     * Also resolved on every read, so each handler below works on whatever instance the host
     * returns for this id at that moment. getLong gives 0 when the key is absent from a non-null
     * bundle; only a null bundle throws here.
     */
    internal val element: TextElement
        get() {
            val uniqueId = arguments?.getLong(KEY_UNIQUE_ID) ?: throw RuntimeException()
            return elementListener.getElement(uniqueId)
        }

    private fun bindProperties() {
        // The listener stores progress + 1, so a progress of 0 gives a text size of 1, never 0.
        binding.layoutTextSize.layoutPanel.addPanelFromResource(
            "property_text_size",
            R.string.text_size_colon,
            15,
            100,
            1
        ).addValueListener { progress, _, _ ->
            element.textSize = progress + 1f
            elementListener.onTextSizeChanged(element)
        }

        binding.layoutWidth.layoutPanel.addPanelFromResource(
            "property_width",
            R.string.width_colon,
            element.width.toInt(),
            binding.root.getMaxWidth(canvasSize.x),
            1
        ).addValueListener { progress, _: String?, _ ->
            val newWidth = progress.toFloat()
            // 更新宽度时，位置也跟着更新
            element.x -= (newWidth - element.width) / 2
            // x is shifted before width is overwritten because the shift needs the old width. This
            // keeps the horizontal center fixed: with x = 50 and width 100, changing the width to
            // 140 sets x to 50 - 20 = 30, and the center stays at 100.
            element.width = newWidth
            elementListener.onWidthChanged(element)
        }

        // 设置 X 坐标
        binding.layoutX.layoutPanel.addPanelFromResource(
            "property_x",
            R.string.x_colon,
            element.x.toInt(),
            canvasSize.x,
            0
        ).addValueListener { progress, _: String?, _ ->
            element.x = progress.toFloat()
            elementListener.onPositionChanged(element)
        }

        // 设置 Y 坐标
        binding.layoutY.layoutPanel.addPanelFromResource(
            "property_y",
            R.string.y_colon,
            element.y.toInt(),
            canvasSize.y,
            1
        ).addValueListener { progress, _: String?, _ ->
            element.y = progress.toFloat()
            elementListener.onPositionChanged(element)
        }

        // 设置旋转角度
        binding.layoutRotation.layoutPanel.addPanelFromResource("property_rotation", R.string.rotate_colon,
            element.rotation, 360, step = 5).addValueListener { progress, variable: String?, locked ->
            element.rotation = progress
            element.rotationVariable = variable
            elementListener.onRotationChanged(element)
        }
        // The rotation controller is given this fragment as its host. Then it gets the element's
        // saved variable, if there is one, so a bound variable shows again when the panel is
        // rebuilt.
        binding.layoutRotation.controller?.host = this
        element.rotationVariable?.let { rotationVariable ->
            binding.layoutRotation.controller?.setVariable(rotationVariable)
        }

        // 设置阴影大小
        binding.layoutShadow.layoutPanel.addPanelFromResource("property_shadow", R.string.shadow_colon,
            element.shadowNonNull, 45).addValueListener { progress, variable: String?, locked ->
            element.shadow = progress
            // Shadow size and shadow color (pickShadowColor) both report through onShadowChanged.
            elementListener.onShadowChanged(element)
        }

        // Any align other than CENTER_HORIZONTAL or END, including START and unknown values, shows
        // as the left button. This check runs before the listener is attached, so it does not
        // report a change.
        binding.toggleGroupAlign.check(
            when (element.align) {
                Gravity.CENTER_HORIZONTAL -> R.id.mb_center
                Gravity.END -> R.id.mb_right
                else -> R.id.mb_left
            }
        )

        // Only the newly checked button acts; the uncheck event from the previous button is
        // ignored, so each switch of alignment notifies once.
        binding.toggleGroupAlign.addOnButtonCheckedListener { _, checkId, isChecked ->
            if (isChecked) {
                // 设置对齐方式
                when (checkId) {
                    R.id.mb_left -> element.align = Gravity.START
                    R.id.mb_center -> element.align = Gravity.CENTER_HORIZONTAL
                    R.id.mb_right -> element.align = Gravity.END
                }

                // 通知对齐方式改变
                elementListener.onAlignChanged(element)
            }
        }

        // 设置事件
        updateActionButton()

        // The dialog is offered only the listed action types. The chosen action is saved as JSON
        // and the label is refreshed. If the parent is not an ElementWidgetFragment, the click
        // does nothing.
        binding.btnAction.setOnClickListener {
            (parentFragment as? ElementWidgetFragment)?.showActionDialog(
                element.action(),
                arrayOf(1, 11, -2, 10007, 8, 2, 3, 5, 6)
            ) { action ->
                element.action = action.toJson()
                updateActionButton()
            }
        }

        // 设置显示状态
        binding.btnDisplayState.text = getDisplayStateText(requireContext(), element.displayState)
        // The chosen state is written to the element, and the button label is rebuilt from it.
        binding.btnDisplayState.setOnClickListener {
            (parentFragment as? ElementWidgetFragment)?.showDisplayStateDialog(element.displayState) { state ->
                element.displayState = state
                binding.btnDisplayState.text = getDisplayStateText(requireContext(), state)
            }
        }

        // A null pivot starts this panel at 0; updatePivotState at the end of bindProperties then
        // sets the real value or hides the panel.
        binding.layoutPivotX.layoutPanel.addPanelFromResource(
            "property_pivot_x",
            R.string.pivot_x_colon,
            element.pivotX?.toInt() ?: 0,
            canvasSize.x,
        ).addValueListener { progress, _: String?, _ ->
            element.pivotX = progress.toFloat()
            elementListener.onPivotChanged(element)
        }

        binding.layoutPivotY.layoutPanel.addPanelFromResource(
            "property_pivot_y",
            R.string.pivot_y_colon,
            element.pivotY?.toInt() ?: 0,
            canvasSize.y,
        ).addValueListener { progress, _: String?, _ ->
            element.pivotY = progress.toFloat()
            elementListener.onPivotChanged(element)
        }

        updatePivotState()
    }

    private fun updateActionButton() {
        // With no action the label asks to add one. Otherwise it is the parsed action's title,
        // which leaves the text null if parsing gives null.
        binding.btnAction.text = if (element.action == null) {
            getString(R.string.add_event)
        } else {
            element.action()?.getActionTitle(requireContext())
        }
    }

    /**
     * This reruns on every element change, so click handlers are replaced each time, and the
     * style and typeface controls and listeners are set up again with the current values.
     */
    private fun refreshControls() {
        // The text size, width, position and rotation sliders receive the element's current
        // numbers; the shadow and pivot sliders are not touched here.
        binding.layoutTextSize.layoutPanel.controller.updateValue(element.textSize.toInt())
        binding.layoutWidth.layoutPanel.controller.updateValue(element.width.toInt())
        binding.layoutX.layoutPanel.controller.updateValue(element.x.toInt())
        binding.layoutY.layoutPanel.controller.updateValue(element.y.toInt())
        binding.layoutRotation.layoutPanel.controller.updateValue(element.rotation)

        // Each color swatch shows the color itself and its hex text prefixed with "#".
        binding.viewColor.setTextColor(element.textColor)
        binding.viewColor.text = element.textColor.toHexString("#")
        binding.layoutTextColor.setOnClickListener {
            pickTextColor()
        }

        binding.viewShadowColor.setTextColor(element.shadowColorNonNull)
        binding.viewShadowColor.text = element.shadowColorNonNull.toHexString("#")
        binding.layoutShadowColor.setOnClickListener {
            pickShadowColor()
        }

        // Checked means the default pivot. setPivotEnabled clears the custom pivot when checked
        // and seeds one when unchecked, and the host is told in both cases.
        binding.switchPivot.setOnCheckedChangeListener { _, isChecked ->
            setPivotEnabled(isChecked)
            elementListener.onPivotChanged(element)
        }

        // Up and down change order by one and pass the same step as delta.
        binding.btnUp.setOnClickListener {
            // 上移
            element.order++
            elementListener.onOrderChanged(element, 1)
        }
        binding.btnDown.setOnClickListener {
            // 下移
            element.order--
            elementListener.onOrderChanged(element, -1)
        }
        // Top and bottom set the extreme Int values and pass that same extreme as delta, so the
        // host can tell them apart from single steps.
        binding.btnTop.setOnClickListener {
            // 置顶
            element.order = Int.MAX_VALUE
            elementListener.onOrderChanged(element, Int.MAX_VALUE)
        }
        binding.btnBottom.setOnClickListener {
            // 置底
            element.order = Int.MIN_VALUE
            elementListener.onOrderChanged(element, Int.MIN_VALUE)
        }
        // Removal is left to the host.
        binding.btnRemove.setOnClickListener {
            elementListener.onRemove(element)
        }

        binding.btnEdit.setOnClickListener {
            // The dialog reports whether advanced editing was chosen. In that case notification
            // waits for AdvancedTextElementFragment's callback, and that fragment is added to the
            // activity's manager. Otherwise onTextChanged fires at once. A null fragmentManager
            // makes the click do nothing.
            TextElementEditDialog.newInstance(element) { text, isAdvanced ->
                if (isAdvanced) {
                    AdvancedTextElementFragment.newInstance(element) {
                        elementListener.onTextChanged(element)
                    }.addToManager(hostActivity.supportFragmentManager)
                } else {
                    elementListener.onTextChanged(element)
                }
            }.show(fragmentManager ?: return@setOnClickListener, null)
        }
        binding.btnOrigin.setOnClickListener {
            pickTextOrigin()
        }

        // 文字风格
        val style = element.style ?: 0
        // Typeface.BOLD (1) and ITALIC (2) are bit flags, so each checkbox reads its own bit, and
        // the underline box uses bit 4. For example, style 3 checks both bold and italic.
        binding.cbBold.isChecked = style and Typeface.BOLD != 0
        binding.cbBold.setOnCheckedChangeListener { _, isChecked ->
            val oldStyle = element.style ?: 0
            if (isChecked) {
                element.addStyle(Typeface.BOLD)
            } else {
                element.removeStyle(Typeface.BOLD)
            }
            elementListener.onStyleChanged(element, oldStyle)
        }
        binding.cbItalic.isChecked = style and Typeface.ITALIC != 0
        binding.cbItalic.setOnCheckedChangeListener { _, isChecked ->
            val oldStyle = element.style ?: 0
            if (isChecked) {
                element.addStyle(Typeface.ITALIC)
            } else {
                element.removeStyle(Typeface.ITALIC)
            }
            elementListener.onStyleChanged(element, oldStyle)
        }
        binding.cbUnderline.isChecked = style and 4 != 0
        binding.cbUnderline.setOnCheckedChangeListener { _, isChecked ->
            val oldStyle = element.style ?: 0
            if (isChecked) {
                element.addStyle(4)
            } else {
                element.removeStyle(4)
            }
            elementListener.onStyleChanged(element, oldStyle)
        }

        // A null name and a blank name both mean the default typeface. The button then offers to
        // pick one; otherwise it offers to remove the named one.
        val typeface = element.typeface
        binding.btnTypeface.text = if (typeface == null || typeface.isBlank()) {
            getString(R.string.select_typeface)
        } else {
            getString(R.string.remove_xx, typeface)
        }
        binding.btnTypeface.setOnClickListener {
            // Read at click time rather than from the value captured above, so the toggle follows
            // a pick made since the last refresh.
            val currentTypeface = element.typeface
            if (currentTypeface == null || currentTypeface.isBlank()) {
                pickTypeface()
            } else {
                // 使用默认字体
                binding.btnTypeface.text = getString(R.string.select_typeface)
                element.typeface = null
                elementListener.onTypefaceChanged(element)
            }
        }
    }

    private fun pickTextOrigin() {
        // The selector is launched before the result handler for request code 7 is registered. The
        // same analytics event is sent at launch and again on a successful result.
        AnalyticsWrapper.trackEventLabel(requireContext(), "element_widget_add_text_origin", "label_element_widget")
        SelectorActivity.startForResult(
            this,
            7,
            getString(R.string.text_origin)
        )

        registerResultAction(7) { resultOk, data ->
            if (resultOk) {
                // A canceled result or missing data changes nothing. A successful result without
                // an origin still sends the analytics event.
                data ?: return@registerResultAction
                val textOrigin = TextOriginListFragment.getTextOriginFromIntent(data)
                if (textOrigin != null) {
                    // The origin and its id are both stored before loading, so the element keeps
                    // the origin even if the load fails.
                    element.textOrigin = textOrigin
                    element.originId = textOrigin.id
                    loadTextOrigin(textOrigin)
                }
                AnalyticsWrapper.trackEventLabel(requireContext(), "element_widget_add_text_origin", "label_element_widget")
            }
        }
    }

    private fun loadTextOrigin(textOrigin: TextOrigin) {
        AsyncLoader(requireContext()) {
            val dao = TextOriginDao()
            // An origin without an id returns null at once, so nothing is loaded.
            val id = textOrigin.id ?: return@AsyncLoader null
            // Only the first entry of a one-item page is examined.
            var cache: TextOriginCache? = dao.getCachePage(id, 1, 1).firstOrNull()
            // Refreshes through TextOriginLoader when there is no cached page, the newest cache is
            // already used, or it is older than 86400000 ms (24 hours). After such a refresh the
            // cache is read again.
            if (cache == null || cache.used.isTrue() || (cache.createTime ?: 0L) < System.currentTimeMillis() - 86400000L) {
                TextOriginLoader.loadIfDue(dao, textOrigin)
                // Clearing the variable forces the re-read below, even when a stale entry was
                // found.
                cache = null
            }
            if (cache == null) {
                // The cache is re-read after loading, so a freshly loaded entry is picked up; a
                // null result here means no text reaches the element.
                cache = dao.getCachePage(textOrigin.id ?: return@AsyncLoader null).firstOrNull()
            }
            cache
        }.onSuccess {
            // Content and author replace the element's text, then the host is told so it can show
            // it.
            element.text = it.content
            element.author = it.author
            elementListener.onTextChanged(element)
        }.onError { error ->
            if (error is ResourceException) {
                showToast(getString(R.string.load_text_error, error.url, error.message))
            } else if (error is JsonParseException) {
                showToast(getString(R.string.parse_text_error, error.message))
            }
        }
    }

    private fun pickTypeface() {
        // Request code 13 keeps typeface results apart from origin results, which use 7.
        SelectorActivity.startForResult(this, 13, getString(R.string.select_typeface))

        registerResultAction(13) { ok, data ->
            if (ok && data != null) {
                // A result without a typeface name is ignored, so the current typeface stays.
                val typeface = TypefaceListFragment.getTypefaceName(data) ?: return@registerResultAction
                element.typeface = typeface
                binding.btnTypeface.text = getString(R.string.remove_xx, typeface)
                elementListener.onTypefaceChanged(element)
            }
        }
    }

    private fun pickShadowColor() {
        // The picker gets the swatch view and the fragment manager. The callback changes only the
        // element and the listener; the swatch label is set in refreshControls.
        DialogHelper.showColorPicker(
            requireFragmentManager(),
            binding.viewShadowColor,
            this@TextElementOptionFragment.getString(R.string.shadow_color)
        ) { color ->
            element.shadowColor = color
            elementListener.onShadowChanged(element)
        }
    }

    private fun pickTextColor() {
        DialogHelper.showColorPicker(
            requireFragmentManager(),
            binding.viewColor,
            this@TextElementOptionFragment.getString(R.string.choose_font_color)
        ) { color ->
            element.textColor = color
            elementListener.onColorChanged(element)
        }
    }

    /**
     * isChecked asks for the default pivot, which is stored as null in both coordinates.
     * Unchecking seeds the horizontal middle: x = 40, width = 100, y = 20 gives a pivot of (90,
     * 20).
     */
    private fun setPivotEnabled(isChecked: Boolean) {
        if (isChecked) {
            element.pivotX = null
            element.pivotY = null

            (binding.layoutPivotX.layoutPanel).setGone()
            (binding.layoutPivotY.layoutPanel).setGone()
        } else {
            // 默认等于文字中心
            val pivotX = element.x + element.width / 2
            element.pivotX = pivotX
            val pivotY = element.y
            element.pivotY = pivotY

            // The sliders get the seeded values before they are shown, so they never show old
            // numbers.
            binding.layoutPivotX.controller?.setValue(pivotX.toInt())
            binding.layoutPivotY.controller?.setValue(pivotY.toInt())

            (binding.layoutPivotX.layoutPanel).setVisible()
            (binding.layoutPivotY.layoutPanel).setVisible()
        }
    }

    /**
     * The pivot counts as custom only when both coordinates are set; if either is null, the switch
     * shows the default.
     */
    private fun updatePivotState() {
        // 设置中心参考点
        val enableDefaultPivot = element.pivotX == null || element.pivotY == null
        binding.switchPivot.isChecked = enableDefaultPivot

        if (!enableDefaultPivot) {
            val pivotX = element.pivotX ?: (element.x + element.width / 2)
            val pivotY = element.pivotY ?: element.y

            binding.layoutPivotX.controller?.setValue(pivotX.toInt())
            binding.layoutPivotY.controller?.setValue(pivotY.toInt())

            (binding.layoutPivotX.layoutPanel).setVisible()
            (binding.layoutPivotY.layoutPanel).setVisible()
        } else {
            (binding.layoutPivotX.layoutPanel).setGone()
            (binding.layoutPivotY.layoutPanel).setGone()
        }
    }
}
