/*
 * Edits the text of one TextElement and shows a live preview of it. A factory hands in the element
 * and a callback. onInit then fills the field, shows the keyboard and sets up a grid of variable
 * buttons that insert a braced symbol at the cursor. Every edit re-runs highlightVariables, which
 * colours known symbols in the field and writes a copy with their values substituted into the
 * preview. From onPostInit until onDetach the host activity holds a VariableReceiver that reloads
 * the buttons. Only the save button writes the text back and calls the callback, and then the
 * fragment removes itself.
 */
package me.sysavan.widgetx.widget.element.fragments

import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.content.IntentFilter
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import app.adapter.ButtonVariableAdapter
import app.flags.Toggleable
import app.image.KeyboardHelper
import app.model.SpliceVariableModel as CompositeVariable
import app.model.SimpleVariableModel as FormattedVariable
import app.model.VariableModel
import app.model2.TextElement
import app.widget.constants.WidgetInfo
import app.action.toContextAction
import app.util.LayoutFactory
import me.sysavan.base.BaseActivity
import me.sysavan.base.BaseFragment
import me.sysavan.base.adapter.RecyclerAdapter
import me.sysavan.leafwidget.R
import me.sysavan.widgetx.databinding.FragmentAdvancedTextElementBinding
import me.sysavan.widgetx.receiver.VariableReceiver

class AdvancedTextElementFragment : BaseFragment<BaseActivity, FragmentAdvancedTextElementBinding>(),
    Toggleable {

    private lateinit var textElement: TextElement
    private lateinit var callback: (TextElement) -> Unit

    /**
     * Only FormattedVariable items enter this map, so symbols of CompositeVariable buttons stay as
     * plain text in the preview. With duplicate symbols, toMap keeps the last one. The map is
     * built once, so receiver refreshes do not change it.
     */
    private val symbols: Map<String, FormattedVariable> by lazy {
        val widgetInfo = WidgetInfo.getOrCreate(requireContext())
        widgetInfo.items
            .mapNotNull { model ->
                if (model is FormattedVariable) {
                    Pair(model.symbol, model)
                } else null
            }.toMap()
    }

    override fun getLayoutId() = R.layout.fragment_advanced_text_element

    /**
     * Each call removes this fragment from its host before reporting true.
     */
    override fun isEnabled(): Boolean {
        removeFromHost()
        return true
    }

    override fun onPostInit(savedInstanceState: Bundle?) {
        // Custom actions are converted through toContextAction with this context, so the filter
        // matches the context-specific form of each action.
        val intentFilter = IntentFilter()
        VariableReceiver.defaultActions.forEach(intentFilter::addAction)
        VariableReceiver.customActions.forEach {
            intentFilter.addAction(it.toContextAction(requireContext()))
        }
        hostActivity.registerReceiver(variableReceiver, intentFilter)
    }

    override fun onInit(savedInstanceState: Bundle?) {
        // The element and callback are not restored after recreation, so the editor closes instead.
        if (!::textElement.isInitialized) {
            removeFromHost()
            return
        }
        // The 500 ms delay lets the view attach before the keyboard is requested. ADJUST_RESIZE
        // lasts until onDetach switches it back to ADJUST_NOTHING.
        binding.root.postDelayed({
            hostActivity.window.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
            )
            KeyboardHelper.show(hostActivity, binding.tietText)
        }, 500)

        // Leaving through the toolbar never touches textElement or calls the callback, so any
        // edits are dropped.
        binding.toolbar.setNavigationOnClickListener {
            KeyboardHelper.hide(hostActivity, hostActivity.window)
            // 数据保存是在下面保存按钮点击后自动更新的
            removeFromHost()
        }

        binding.btnSave.setOnClickListener {
            textElement.text = binding.tietText.text.toString()
            callback(textElement)
            KeyboardHelper.hide(hostActivity, hostActivity.window)
            removeFromHost()
        }

        binding.rvVariables.layoutManager = LayoutFactory.grid(3)
        binding.rvVariables.adapter = adapter
        refreshSymbols()

        // The colour is read once and reused for every span the watcher creates.
        val highlightColor =
            resources.getColor(R.color.variable_highlight)
        // Adding spans does not change the characters, so highlighting from inside
        // afterTextChanged does not edit the text again.
        binding.tietText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                s?.let { editable ->
                    highlightVariables(editable, highlightColor)
                }
            }
        })

        // The text is set after the watcher is attached, so the initial content is already
        // highlighted and previewed. The cursor is then placed at its end.
        binding.tietText.setText(textElement.text)
        binding.tietText.setSelection(binding.tietText.length())
    }

    /**
     * Returns silently when the fragment is detached. Every item is handed to the adapter, which
     * has binders only for the two variable types.
     */
    private fun refreshSymbols() {
        val context = context ?: return

        val widgetInfo = WidgetInfo.getOrCreate(context)
        adapter.setItems(widgetInfo.items)
    }

    /**
     * 变量的Adapter
     */
    private val adapter =
        RecyclerAdapter().apply {
            // A single binder is shared by both variable types, and tapping either kind calls
            // insertSymbol.
            val binder = ButtonVariableAdapter {
                insertSymbol(it)
            }
            registerBinder(FormattedVariable::class.java, binder)
            registerBinder(CompositeVariable::class.java, binder)
        }

    /**
     * 监控变量变化的Receiver
     */
    private val variableReceiver = VariableReceiver {
        // Any broadcast that matches the filter from onPostInit reloads the button list from
        // WidgetInfo.
        refreshSymbols()
    }

    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        return if (enter) {
            AnimationUtils.loadAnimation(requireContext(), android.R.anim.fade_in)
        } else {
            AnimationUtils.loadAnimation(requireContext(), android.R.anim.fade_out)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Unregistering here pairs with the registration in onPostInit on the same host activity.
     */
    override fun onDetach() {
        hostActivity.window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
        )
        hostActivity.unregisterReceiver(variableReceiver)
        super.onDetach()
    }

    private fun insertSymbol(variable: VariableModel) {
        val s = binding.tietText
        // A negative selectionStart, meaning no cursor, inserts at the end of the text.
        val index = s.selectionStart.run {
            if (this >= 0) this else s.length()
        }

        val symbol = variable.symbol("{", "}")

        // A space is put before the symbol only when index - 1 > 0 and that character is not a
        // space. For "ab" with the cursor at 2, this gives " " + symbol. At index 0 or 1 no space
        // is added in front.
        val inserted = buildString {
            // 首尾加空格
            if (index - 1 > 0 && s.text?.getOrNull(index - 1) != ' ') {
                append(' ')
            }
            append(symbol)
            if (length + index - 1 <= s.length()) {
                if (s.text?.getOrNull(length + index - 1) != ' ') {
                    append(' ')
                }
            } else {
                append(' ')
            }
        }
        // Inserting through editableText fires the watcher, so the new symbol is highlighted and
        // previewed at once.
        s.editableText.insert(index, inserted)
    }

    private fun highlightVariables(editable: Editable, color: Int) {
        // 清除之前的高亮
        editable.getSpans(0, editable.length, ForegroundColorSpan::class.java).forEach {
            editable.removeSpan(it)
        }

        val ret = buildString {

            // 查找并高亮所有的变量
            var startIndex = 0
            while (startIndex >= 0) {
                val index = editable.indexOf("{", startIndex)
                if (index < 0) {
                    break
                }
                if (startIndex < index) {
                    append(editable.subSequence(startIndex, index))
                }
                val symbolStart = index + 1
                var endIndex = editable.indexOf("}", symbolStart)
                // indexOf returns -1 when no "}" follows. From the unclosed "{" onward the text is
                // left unhighlighted and is copied raw by the tail append.
                if (endIndex <= 0) {
                    // 没有闭合的括号，剩余部分原样保留
                    startIndex = index
                    break
                }
                val symbol = editable.subSequence(symbolStart, endIndex).toString()
                // For an unknown symbol only "{" is copied and scanning resumes after it. The
                // inner text and "}" are then copied as ordinary text, so "{zz}" shows unchanged.
                if (symbol !in symbols) {
                    // 保留原样
                    append(editable.subSequence(index, symbolStart))
                    startIndex = symbolStart
                    continue
                }
                // The span's end is exclusive, so it is moved past "}". For "Hi {name}!" the span
                // covers 3..9 and the preview becomes "Hi " + value + "!".
                endIndex++
                editable.setSpan(
                    ForegroundColorSpan(color),
                    index,
                    endIndex,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
                val variable = symbols[symbol]
                val value = variable?.value(hostActivity)
                append(value)
                // 继续查找下一个变量
                startIndex = endIndex
            }
            if (startIndex < editable.length) {
                append(editable.subSequence(startIndex, editable.length))
            }
        }
        binding.tvPreview.text = ret
        binding.svPreview.scrollBy(0, binding.tvPreview.width)
    }


    companion object {
        /**
         * Both factories set textElement and callback directly on the instance and put nothing in
         * the Bundle. A fragment recreated by the system leaves these lateinit fields
         * uninitialised, and onInit closes it.
         */
        fun create(
            order: Int,
            callback: (TextElement) -> Unit
        ): AdvancedTextElementFragment {
            val args = Bundle()
            val fragment = AdvancedTextElementFragment()
            // create starts from a new TextElement that has only its order set.
            fragment.textElement = TextElement().apply { this.order = order }
            fragment.callback = callback
            fragment.arguments = args
            return fragment
        }

        fun newInstance(
            textElement: TextElement,
            callback: (TextElement) -> Unit
        ): AdvancedTextElementFragment {
            val args = Bundle()
            val fragment = AdvancedTextElementFragment()
            fragment.textElement = textElement
            fragment.callback = callback
            fragment.arguments = args
            return fragment
        }
    }
}
