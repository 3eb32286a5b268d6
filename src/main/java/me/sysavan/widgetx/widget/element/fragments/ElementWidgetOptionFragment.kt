package me.sysavan.widgetx.widget.element.fragments

import android.os.Bundle
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.SeekBar
import app.action.getActionTitle
import app.action.parseAction
import app.action.toInt
import app.action.toJson
import app.model2.ElementWidgetEntity
import app.progress.ProgressPanel
import app.util.setGone
import app.util.setVisible
import listener.SeekBarChangeListener
import me.sysavan.base.BaseFragment
import me.sysavan.leafwidget.R
import me.sysavan.widgetx.databinding.FragmentElementWidgetOptionBinding
import me.sysavan.widgetx.widget.element.ElementWidgetConfigureActivity

/**
 * The first page of the element editor: options of the whole widget. The preview background, the
 * canvas size, automatic sizing, the action of a tap on the widget, and the centre point and
 * reference lines shown over the canvas while editing.
 */
class ElementWidgetOptionFragment : BaseFragment<ElementWidgetConfigureActivity, FragmentElementWidgetOptionBinding>() {

    /**
     * Only an ElementWidgetFragment parent supplies the widget; any other parent throws on first
     * use.
     */
    private val host: ElementWidgetFragment
        get() = parentFragment as? ElementWidgetFragment ?: throw RuntimeException()

    /**
     * Read through the host on every use, so the callback always comes from the current parent
     * fragment.
     */
    private val callback: WidgetOptionCallback
        get() = host.widgetOptionCallback

    /**
     * Reference line positions in canvas pixels. Entry i belongs to the i-th row of the matching
     * container, so the list order must follow the row order.
     */
    private val horizontalLines = ArrayList<Int>()
    private val verticalLines = ArrayList<Int>()

    override fun getLayoutId(): Int = R.layout.fragment_element_widget_option

    override fun onInit(savedInstanceState: Bundle?) {
        val widget = callback.widget
        // The saved background is checked before the listener is added, so showing it does not
        // report a change. Values other than 1 to 3 show as empty.
        binding.backgroundPanel.toggleGroup.check(
            when (widget.background) {
                1 -> R.id.mb_lines
                2 -> R.id.mb_grids
                3 -> R.id.mb_black
                else -> R.id.mb_empty
            }
        )
        // Checking a button also unchecks the previous one. Only the checked event is reported, so
        // each change sends one call.
        binding.backgroundPanel.toggleGroup.addOnButtonCheckedListener { _, checkedId, isChecked ->
            if (isChecked) {
                callback.onBackgroundChanged(
                    when (checkedId) {
                        R.id.mb_lines -> 1
                        R.id.mb_grids -> 2
                        R.id.mb_black -> 3
                        else -> 0
                    }
                )
            }
        }

        // Both sliders share this limit of twice the screen width, for example 2160 on a screen
        // 1080 pixels wide.
        val maxSize = resources.displayMetrics.widthPixels * 2
        binding.layoutWidth.layoutPanel.addPanelFromResource("property_widget_width", R.string.width_colon, widget.width, maxSize, 1)
            .addValueListener(object : ProgressPanel.ValueListener {
                override fun onValueChanged(value: Int, tag: String?, fromUser: Boolean) {
                    // The widget is written before onSizeChanged and the guides are refreshed, so
                    // both see the new size.
                    callback.widget.width = value
                    callback.onSizeChanged()
                    notifyGuides()
                }
            })
        binding.layoutHeight.layoutPanel.addPanelFromResource("property_widget_height", R.string.height_colon, widget.height, maxSize, 1)
            .addValueListener(object : ProgressPanel.ValueListener {
                override fun onValueChanged(value: Int, tag: String?, fromUser: Boolean) {
                    callback.widget.height = value
                    callback.onSizeChanged()
                    notifyGuides()
                }
            })

        // Any nonzero value counts as on. This switch only writes the field and reports nothing to
        // the callback.
        binding.scAutoSize.isChecked = widget.autoSize != 0
        binding.scAutoSize.setOnCheckedChangeListener { _, isChecked ->
            callback.widget.autoSize = isChecked.toInt()
        }

        binding.scCenterPoint.setOnCheckedChangeListener { _, _ -> notifyGuides() }
        binding.scRefLine.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) binding.layoutRefLines.setVisible() else binding.layoutRefLines.setGone()
            notifyGuides()
        }
        // The rows start hidden. Switching the reference lines on shows them, and only then are
        // positions sent.
        binding.layoutRefLines.setGone()
        binding.btnAddHorLine.setOnClickListener {
            // The size is passed as a function, so each new line reads the canvas size at the
            // moment it is added.
            addLine(binding.layoutHorLines, horizontalLines) { callback.widget.height }
        }
        binding.btnAddVerLine.setOnClickListener {
            addLine(binding.layoutVerLines, verticalLines) { callback.widget.width }
        }

        binding.btnAddAction.setOnClickListener {
            host.showActionDialog(callback.widget.action.parseAction(), arrayOf(1, 11, -2, 10007, 8, 2, 3, 5, 6)) { action ->
                callback.widget.action = action.toJson()
                updateActionViews()
            }
        }
        binding.ibRemoveAction.setOnClickListener {
            callback.widget.action = null
            updateActionViews()
        }
        // Fills the action row from the saved widget before any change.
        updateActionViews()
    }

    private fun updateActionViews() {
        val action = callback.widget.action.parseAction()
        if (action == null) {
            binding.layoutAction.setGone()
            binding.btnAddAction.text = getString(R.string.add_event)
        } else {
            binding.layoutAction.setVisible()
            binding.tvAction.text = action.getActionTitle(requireContext())
            binding.btnAddAction.text = getString(R.string.replace_event)
        }
    }

    /**
     * Adds a reference line in the middle of the canvas, with a slider for its position (in canvas
     * pixels, up to the current canvas size) and a button that removes it.
     */
    private fun addLine(container: LinearLayout, lines: ArrayList<Int>, size: () -> Int) {
        val row = LinearLayout(requireContext()).apply { orientation = LinearLayout.HORIZONTAL }
        val index = lines.size
        // A new line starts halfway across, for example at 150 on a canvas 300 pixels high.
        lines.add(size() / 2)
        val seekBar = SeekBar(requireContext()).apply {
            // The slider range is fixed when the line is added. Later size changes do not rescale
            // it.
            max = size()
            progress = lines[index]
            setOnSeekBarChangeListener(object : SeekBarChangeListener() {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    // The position is looked up from the row's current place rather than the index
                    // it was added at, because removing an earlier row shifts the later ones.
                    lines[container.indexOfChild(row)] = progress
                    notifyGuides()
                }
            })
        }
        val remove = ImageButton(requireContext()).apply {
            setImageResource(android.R.drawable.ic_menu_close_clear_cancel)
            background = null
            setOnClickListener {
                // The list entry is removed first, because indexOfChild no longer finds the row
                // once the view is gone.
                lines.removeAt(container.indexOfChild(row))
                container.removeView(row)
                notifyGuides()
            }
        }
        row.addView(seekBar, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        row.addView(remove, LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT))
        container.addView(row)
        // Reports at once, so the new line is drawn without waiting for a slider move.
        notifyGuides()
    }

    /**
     * Copies are sent, so the callback never sees later edits. With the reference lines off, empty
     * lists are sent but the positions are kept.
     */
    private fun notifyGuides() {
        val showLines = binding.scRefLine.isChecked
        callback.onGuidesChanged(
            binding.scCenterPoint.isChecked,
            if (showLines) horizontalLines.toList() else emptyList(),
            if (showLines) verticalLines.toList() else emptyList()
        )
    }

    /**
     * The editor side of this page. Each change method is called after the widget has been
     * changed.
     */
    interface WidgetOptionCallback {
        val widget: ElementWidgetEntity

        fun onBackgroundChanged(type: Int)

        fun onSizeChanged()

        fun onGuidesChanged(centerPoint: Boolean, horizontalLines: List<Int>, verticalLines: List<Int>)
    }
}
