/*
 * Drives a labelled integer control built from a seek bar, a value text and reduce, increase, lock
 * and undo buttons. The value lives in the seek bar as progress offset by minValue, so reads go
 * through getValue and writes through setValue, which clamps and ignores calls while disabled or
 * locked. Touches on the value text go to a gesture detector: a tap opens an edit dialog, a long
 * press drags the value to other panels, and a double tap opens a popup of stored values with copy
 * and paste. Changes reach value and commit listener lists, and larger jumps push earlier values
 * onto an undo stack. setup must run first, because it wires the listeners.
 */
package app.progress

import android.content.ClipData
import android.content.ClipDescription
import android.graphics.Canvas
import android.graphics.Point
import android.view.DragEvent
import android.view.GestureDetector
import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.SeekBar
import androidx.core.view.GestureDetectorCompat
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import actionlauncher.DialogHelper
import app.action.VibrationHelper
import app.util.setGone
import app.util.setVisible
import me.sysavan.leafwidget.R
import me.sysavan.widgetx.databinding.LayoutProgressPanelBinding
import me.sysavan.widgetx.databinding.PopupProgressPanelBinding
import me.sysavan.widgetx.widget.element.fragments.QuickVariableDialogFragment
import popup.BasePopup
import popup.PopupFactory
import prefs.getStringList
import prefs.setStringList
import java.util.Stack
import kotlin.math.abs

class ProgressPanel(val binding: LayoutProgressPanelBinding, val panelKey: String) : View.OnClickListener,
    SeekBar.OnSeekBarChangeListener, View.OnTouchListener {

    /**
     * This block runs before the field initializers below it, so the drag listener is registered
     * at construction. Drops go to the companion's onDrag with this panel as the target.
     */
    init {
        binding.controller = this
        binding.root.setOnDragListener { view, event -> onDrag(this, view, event) }
    }

    /**
     * This detector only sees touches on tvValue, through onTouch. onDown returns true so the
     * detector keeps tracking the gesture and can report taps, long presses and double taps.
     */
    private val gestureDetector = GestureDetectorCompat(
        binding.root.context,
        object : GestureDetector.SimpleOnGestureListener() {
            override fun onDown(e: MotionEvent?): Boolean {
                return true
            }

            override fun onSingleTapConfirmed(e: MotionEvent?): Boolean {
                // Without a host the dialog gets type -1, and the variable picker below cannot
                // open.
                val type = if (host == null) {
                    -1
                } else {
                    variableType
                }
                DialogHelper.showValueEditDialog(binding.root.context, binding.labelView.text.toString(), getValue(), type) { num, isFinish ->
                    if (isFinish) {
                        host?.let { h ->
                            QuickVariableDialogFragment.newInstance(intArrayOf(type), true) {
                                valueTag = it
                                binding.tvValue.text = it
                                locked = it != null
                                notifyTextChanged(it)
                            }.show(h.getHostFragmentManager(), null)
                        }
                    } else {
                        // The number is clamped by setValue and reported as a user change. No undo
                        // point is recorded here.
                        setValue(num)
                        notifyListeners(getValue())
                    }
                }
                return super.onSingleTapConfirmed(e)
            }

            override fun onLongPress(e: MotionEvent?) {
                // The clip label is this panel's key, which is how onDrag on the same panel
                // refuses its own drop. The payload is the value as plain text.
                val clipData = ClipData(panelKey, arrayOf(ClipDescription.MIMETYPE_TEXT_PLAIN), ClipData.Item(getValue().toString()))
                ViewCompat.startDragAndDrop(binding.tvValue, clipData, TextDragShadow(binding.tvValue), null, 0)
                binding.tvValue.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING)
            }

            override fun onDoubleTap(e: MotionEvent?): Boolean {
                PopupFactory.create(
                    binding.tvValue.context,
                    R.layout.popup_progress_panel
                ) { view, popup -> showPopup(view, popup) }.showAsDropDownOverlap(binding.tvValue)
                return true
            }
        }
    )


    /**
     * Both lists accept duplicates. removeValueListener removes every copy, while
     * removeCommitListener removes only one.
     */
    private val valueListeners = ArrayList<ValueListener>()
    private val commitListeners = ArrayList<CommitListener>()
    /**
     * Called only from the lock button in onClick, not when locked is set in code.
     */
    var lockListener: LockListener? = null

    /**
     * When false, setValue and undo ignore calls, and the locked setter leaves the views
     * untouched.
     */
    var enabled = true
        private set
    var minValue = 0
        private set
    var maxValue = 100
        private set

    /**
     * The JvmName avoids a JVM signature clash with the setMax function. The same applies to min
     * and setMin, and to value and getValue.
     */
    var max: Int
        get() = maxValue
        @JvmName("changeMax") set(value) = setMax(value)

    var min: Int
        get() = minValue
        @JvmName("changeMin") set(value) = setMin(value)

    val value: Int
        @JvmName("currentValue") get() = getValue()

    /**
     * How much the reduce and increase buttons change the value.
     */
    var step = 1
    /**
     * The buttons and icon follow this flag only while enabled. Toggling it while disabled changes
     * only the flag.
     */
    var locked = false
        set(value) {
            field = value
            if (enabled) {
                binding.ibIncrease.isEnabled = !value
                binding.ibReduce.isEnabled = !value
                binding.valueSeekBar.isEnabled = !value
                binding.ibLock.setImageResource(
                    if (value) {
                        R.drawable.ic_outline_lock_18
                    } else {
                        R.drawable.ic_outline_lock_open_18
                    }
                )
            }
        }
    /**
     * This is the reference for undo. recordUndo pushes it and then moves it to the current value.
     * It starts at Int.MIN_VALUE, which fails recordUndo's lastValue > minValue test, so the first
     * setup pushes nothing.
     */
    var lastValue = Int.MIN_VALUE

    /**
     * 一个额外的值，用来存储一些相关信息或者变量
     */
    var valueTag: String? = null

    /**
     * Passed to the edit dialog and to the variable picker.
     */
    var variableType = -1

    /**
     * Holds earlier values, with the most recent on top.
     */
    var undoStack = Stack<Int>()

    /**
     * Supplies the fragment manager for the variable picker. While it is null the picker never
     * opens.
     */
    var host: FragmentHost? = null

    companion object {
        /**
         * Shared by every panel: copy writes it and paste reads it. Paste is only offered for
         * values above -1, so a copied negative value leaves paste disabled.
         */
        private var clipboardValue = -1

        /**
         * Throws when the view has no matching data-binding layout.
         */
        fun bind(view: View, panelKey: String) =
            DataBindingUtil.bind<LayoutProgressPanelBinding>(view)?.let {
                ProgressPanel(it, panelKey)
            } ?: throw RuntimeException("绑定view 失败")

        /**
         * Returning false rejects the drag for this panel. The rejection test runs on every event,
         * and a drop whose text is not an integer also returns false.
         */
        private fun onDrag(target: ProgressPanel, v: View, event: DragEvent): Boolean {
            val clipDescription = event.clipDescription
            // 不接受来自自身的拖动，锁定或禁用时也不接受
            if (clipDescription?.label == target.panelKey || target.locked || !target.enabled) {
                return false
            }
            when (event.action) {
                DragEvent.ACTION_DRAG_STARTED -> {

                }
                // Dims and highlights the panel while a drag hovers over it.
                DragEvent.ACTION_DRAG_ENTERED -> {
                    target.binding.root.alpha = 0.3f
                    val drawable =
                        target.binding.root.resources.getDrawable(R.drawable.bg_r8_gray)
                    target.binding.root.background = drawable
                    VibrationHelper.vibrate(target.binding.root.context)
                }
                DragEvent.ACTION_DRAG_EXITED -> {
                    target.binding.root.background = null
                    target.binding.root.alpha = 1f
                }
                DragEvent.ACTION_DROP -> {
                    val clipData = event.clipData
                    target.binding.root.background = null
                    target.binding.root.alpha = 1f
                    if (clipData.itemCount > 0) {
                        // setValue clamps the dropped value, and an undo point is considered
                        // before listeners see the result.
                        val integer =
                            clipData.getItemAt(0).text.toString().toIntOrNull() ?: return false
                        target.setValue(integer)
                        target.recordUndo()
                        target.notifyListeners(target.getValue())
                    }

                }
            }
            return true
        }

        /**
         * Java sees static accessors for the shared clipboard value.
         */
        @JvmStatic
        var currentValue: Int
            get() {
                return clipboardValue
            }
            set(value) {
                clipboardValue = value
            }
    }

    /**
     * Up to five stored values under this panel's key become buttons. Copy stores the current
     * value, and paste applies the shared clipboard value.
     */
    private fun showPopup(view: View, popup: BasePopup) {
        val target = this
        val viewBinding =
            DataBindingUtil.bind<PopupProgressPanelBinding>(view) ?: return
        // The list is stored newest first, as the copy button builds it below.
        val values = getStringList(target.panelKey)

        fun onPopupItemClick(v: View) {
            when (v.id) {
                R.id.btn_0 -> {
                    target.selectFromList(values, 0)
                }
                R.id.btn_1 -> {
                    target.selectFromList(values, 1)
                }
                R.id.btn_2 -> {
                    target.selectFromList(values, 2)
                }
                R.id.btn_3 -> {
                    target.selectFromList(values, 3)
                }
                R.id.btn_4 -> {
                    target.selectFromList(values, 4)
                }
            }
            popup.dismiss()
        }

        // A missing entry hides its button, so two stored values show only button0 and button1.
        fun setupButton(b: Button, str: String?) {
            if (str == null) {
                setGone(b)
            } else {
                setVisible(b)
                b.text = str
                b.setOnClickListener { v -> onPopupItemClick(v) }
            }
        }

        setupButton(viewBinding.button0, values.getOrNull(0))
        setupButton(viewBinding.button1, values.getOrNull(1))
        setupButton(viewBinding.button2, values.getOrNull(2))
        setupButton(viewBinding.button3, values.getOrNull(3))
        setupButton(viewBinding.button4, values.getOrNull(4))

        // For example, stored [30, 20] and a value of 50 become [50, 30, 20]. With five values
        // already stored, the oldest drops off. A value that is already stored keeps its place,
        // and the clipboard is set either way.
        viewBinding.copyButton.setOnClickListener {
            if (target.getValue().toString() !in values) {
                // 只在不存在的情况下添加
                val currentList = listOf(target.getValue().toString()) + values
                // 保留五个元素
                val list = if (currentList.size > 5) {
                    currentList.subList(0, 5)
                } else {
                    currentList
                }
                target.panelKey.setStringList(list)
            }
            clipboardValue = target.getValue()
            popup.dismiss()
        }
        // Paste applies the value clamped and notifies listeners as a user change, without an undo
        // point.
        if (clipboardValue > -1) {
            viewBinding.pasteButton.text =
                viewBinding.root.resources.getString(R.string.paste_xx, clipboardValue.toString())
            viewBinding.pasteButton.isEnabled = true
            viewBinding.pasteButton.setOnClickListener {
                target.setValue(clipboardValue)
                target.notifyListeners(target.getValue())
                popup.dismiss()
            }
        } else {
            viewBinding.pasteButton.isEnabled = false
        }
    }

    /**
     * The order matters. min goes first so the seek bar span uses the new minimum, then max, then
     * value, which is clamped to the new range. Returns this for chaining.
     */
    fun setup(
        label: String,
        value: Int,
        max: Int = 100,
        min: Int = 0,
        variableType: Int = -1
    ): ProgressPanel {

        binding.labelView.text = label

        setMin(min)

        setMax(max)

        setValue(value)

        this.variableType = variableType

        // 记录回退点
        recordUndo()
        // 用作回退时比较值
        lastValue = value

        // Undo starts enabled only if recordUndo above, or an earlier setup, left entries on the
        // stack.
        binding.ibUndo.isEnabled = undoStack.isNotEmpty()
        binding.ibUndo.alpha = if (undoStack.isNotEmpty()) {
            1f
        } else {
            0.5f
        }

        binding.ibReduce.setOnClickListener(this)
        binding.ibIncrease.setOnClickListener(this)
        binding.ibLock.setOnClickListener(this)
        binding.ibUndo.setOnClickListener(this)
        binding.valueSeekBar.setOnSeekBarChangeListener(this)
        binding.tvValue.setOnTouchListener(this)

        // Gives each panel's seek bar its own id, so panels inflated from the same layout don't
        // share one.
        binding.valueSeekBar.id = View.generateViewId()

        return this
    }

    /**
     * The value is clamped before the range shrinks. The seek bar max is the span: min 10 and max
     * 50 give 40.
     */
    fun setMax(value: Int) {
        if (getValue() > value) {
            setValue(value)
        }
        binding.valueSeekBar.max = value - minValue
        maxValue = value
    }

    /**
     * Example: max 100, value 5 and a new min of 10 give value 10, seek bar max 90 and progress 0.
     * current is read before minValue changes, so the value stays the same under the new offset.
     * The listener is detached so this update does not reach value listeners.
     */
    fun setMin(value: Int) {
        if (getValue() < value) {
            setValue(value)
        }
        val current = getValue()
        minValue = value
        binding.valueSeekBar.setOnSeekBarChangeListener(null)
        binding.valueSeekBar.max = maxValue - value
        binding.valueSeekBar.progress = maxOf(current - value, 0)
        binding.valueSeekBar.setOnSeekBarChangeListener(this)
    }

    /**
     * Sets the value without notifying anyone. An undo point is considered only for a move of more
     * than 100 from lastValue, such as 20 to 150, and recordUndo then applies its own checks.
     */
    fun updateValue(value: Int) {
        setValue(value)
        val valueChanged = abs(value - lastValue)
        if (valueChanged > 100) {
            recordUndo()
        }

    }

    fun setValueListener(listener: ValueListener) {
        valueListeners.add(listener)

    }

    fun setCommitListener(listener: CommitListener) {
        commitListeners.add(listener)
    }

    fun addValueListener(listener: ValueListener): ProgressPanel {
        setValueListener(listener)
        return this
    }

    fun addCommitListener(listener: CommitListener): ProgressPanel {
        setCommitListener(listener)
        return this
    }

    /**
     * Shows a value that was set elsewhere, such as a restored one, and tells the listeners.
     */
    fun applyValue(value: Int) {
        setValueAndNotify(value)
    }

    @JvmName("changeLocked")
    fun setLocked(locked: Boolean) {
        this.locked = locked
    }

    /**
     * Loops because remove drops one occurrence per call and the list may hold duplicates.
     */
    fun removeValueListener(listener: ValueListener) {
        while (valueListeners.remove(listener)) {
        }
    }

    fun removeCommitListener(listener: CommitListener) {
        commitListeners.remove(listener)
    }

    /**
     * The lock and undo buttons are left as they are.
     */
    fun setControlsEnabled(enabled: Boolean) {
        binding.ibIncrease.isEnabled = enabled
        binding.ibReduce.isEnabled = enabled
        binding.valueSeekBar.isEnabled = enabled
        this.enabled = enabled
    }

    /**
     * The shown value is clamped: with a range of 0..100, a request of 150 shows 100. Calls are
     * dropped while disabled or locked, and listeners are not notified.
     */
    fun setValue(value: Int) {
        var v = value
        if (enabled && !locked) {
            // 限制在最小值和最大值之间
            if (v < minValue) {
                v = minValue
            } else if (v > maxValue) {
                v = maxValue
            }
            // 此处会触发onProgressChanged监听函数
            // 设置监听函数为null
            binding.valueSeekBar.setOnSeekBarChangeListener(null)
            binding.valueSeekBar.progress = maxOf(v - minValue, 0)
            binding.valueSeekBar.setOnSeekBarChangeListener(this)
            binding.tvValue.text = v.toString()
        }
    }

    /**
     * Out-of-range indexes and non-numeric entries are ignored. Listeners get the parsed value,
     * not the clamped one.
     */
    fun selectFromList(list: List<String>, index: Int) {
        val select = list.getOrNull(index) ?: return
        select.toIntOrNull()?.let { setValue(it); notifyListeners(it) }
    }

    /**
     * The seek bar holds the value, and progress 0 maps to minValue.
     */
    fun getValue(): Int {
        return binding.valueSeekBar.progress + minValue
    }

    fun getLatestValue(): Int {
        return getValue()
    }

    /**
     * Each call pops one entry and applies it. It then resets lastValue so the next recordUndo
     * measures from there, and dims the button once the stack is empty.
     */
    fun undo() {
        if (enabled && !locked) {
            // 回退，取出来的是设置前的值
            if (undoStack.isNotEmpty()) {
                val value = undoStack.pop()
                setValue(value)
                lastValue = getValue()
                notifyListeners(getValue())
                binding.ibUndo.isEnabled = undoStack.isNotEmpty()
                binding.ibUndo.alpha = if (undoStack.isNotEmpty()) {
                    1f
                } else {
                    0.5f
                }
            }
        }
    }

    // 显示变量名并锁定
    fun setKeyAndLock(k: String?) {
        // A null key leaves the panel unchanged. Listeners are not notified either way.
        k ?: return
        valueTag = k
        binding.tvValue.text = k
        locked = true
    }

    fun setVariable(k: String?) = setKeyAndLock(k)

    /**
     * Pushes only when the value moved more than 5 from lastValue and lastValue is above minValue.
     * For example, lastValue 20 and value 30 push 20. A move from 20 to 24 pushes nothing and
     * leaves lastValue at 20, so small steps add up until they exceed 5.
     */
    fun recordUndo() {
        if (abs(getValue() - lastValue) > 5 && lastValue > minValue) {
            // 保存lastValue作为回退点
            undoStack.push(lastValue)
            binding.ibUndo.isEnabled = true
            binding.ibUndo.alpha = 1f
            lastValue = getValue()
        }
    }

    fun clearListeners() {
        valueListeners.clear()
        commitListeners.clear()
    }

    fun clearUndo() {
        undoStack.clear()
        binding.ibUndo.isEnabled = false
        binding.ibUndo.alpha = 0.5f
    }

    // 设置值并通知监听者，不是用户操作
    fun setValueAndNotify(value: Int) {
        // Listeners get the requested value, which may differ from the clamped value shown, with
        // fromUser set to false.
        setValue(value)
        for (listener in valueListeners) {
            listener.onValueChanged(value, valueTag, false)
        }
        for (listener in commitListeners) {
            listener.onValueCommitted(value, valueTag, false)
        }
    }

    /**
     * Both lists are called with fromUser set to true and the current valueTag.
     */
    fun notifyListeners(scale: Int) {
        for (listener in valueListeners) {
            listener.onValueChanged(scale, valueTag, true)
        }
        for (listener in commitListeners) {
            listener.onValueCommitted(scale, valueTag, true)
        }
    }

    /**
     * Passes the given text as the tag in place of valueTag, along with the current number.
     */
    fun notifyTextChanged(text: String?) {
        for (listener in valueListeners) {
            listener.onValueChanged(getValue(), text, true)
        }
        for (listener in commitListeners) {
            listener.onValueCommitted(getValue(), text, true)
        }
    }


    /**
     * Called on every seek bar move. Commit listeners fire on release and on the discrete actions.
     */
    fun interface ValueListener {
        fun onValueChanged(value: Int, tag: String?, fromUser: Boolean)
    }

    fun interface CommitListener {

        fun onValueCommitted(value: Int, tag: String?, fromUser: Boolean)
    }

    interface LockListener {

        fun onLockChanged(locked: Boolean)
    }

    interface FragmentHost {

        fun getHostFragmentManager(): FragmentManager
    }

    /**
     * Reduce and increase notify listeners even when the value did not change. At max 100,
     * increase still reports 100.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ib_reduce -> {
                setValue(getValue() - step)
                notifyListeners(getValue())
                // 记录变化，不这样就不会有撤销了
                recordUndo()
            }
            R.id.ib_increase -> {
                setValue(getValue() + step)
                notifyListeners(getValue())
                recordUndo()
            }
            R.id.ib_undo -> undo()
            R.id.ib_lock -> {
                locked = !locked
                lockListener?.onLockChanged(locked)
            }
        }

    }

    /**
     * Only reached while the listener is attached; setValue and setMin detach it for their own
     * changes. Commit listeners wait for onStopTrackingTouch.
     */
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        val p = progress + minValue
        binding.tvValue.text = p.toString()
        for (listener in valueListeners) {
            listener.onValueChanged(p, valueTag, fromUser)
        }
    }

    /**
     * Marks the value at the start of a drag, so the release can push it as an undo point.
     */
    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        lastValue = getValue()
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        for (listener in commitListeners) {
            listener.onValueCommitted(getValue(), valueTag, true)
        }
        recordUndo()
    }

    /**
     * Touches on any other view are consumed by returning true. For tv_value, the detector's
     * result is returned.
     */
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        if (v?.id != R.id.tv_value) {
            return true
        }
        return event != null && gestureDetector.onTouchEvent(event)
    }

    /**
     * Draws the view's shadow over a grey rounded background that is sized to the view in
     * onProvideShadowMetrics.
     */
    class TextDragShadow(view: View) : View.DragShadowBuilder(view) {

        private val background =
            view.resources.getDrawable(R.drawable.bg_r8_gray)

        override fun onDrawShadow(canvas: Canvas?) {
            super.onDrawShadow(canvas)
            canvas?.let {
                background.draw(it)
            }
        }

        override fun onProvideShadowMetrics(outShadowSize: Point?, outShadowTouchPoint: Point?) {
            super.onProvideShadowMetrics(outShadowSize, outShadowTouchPoint)
            outShadowTouchPoint ?: return
            outShadowSize ?: return
            background.setBounds(0, 0, this.view.width, this.view.height)
            // The touch point sits at twice the shadow width and half its height, so the shadow is
            // drawn to the left of the finger.
            outShadowTouchPoint.set(outShadowSize.x * 2, outShadowSize.y / 2)
        }

    }
}
