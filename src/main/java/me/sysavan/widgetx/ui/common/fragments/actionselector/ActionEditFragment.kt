/*
 * Edits one Action supplied by the caller rather than loaded from storage, then hands the result
 * back through a callback. A companion factory puts either a starting type code or an existing
 * Action into the arguments and sets the callback. onInit fills the form and wires the type
 * spinner, whose listener adjusts the data field. Confirming reports the built Action and the
 * toolbar reports null, and both paths remove the fragment first.
 */
package me.sysavan.widgetx.ui.common.fragments.actionselector

import android.os.Bundle
import android.text.InputType
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import app.flags.Toggleable
import me.sysavan.base.BaseActivity
import me.sysavan.base.BaseFragment
import me.sysavan.leafwidget.R
import me.sysavan.widgetx.databinding.FragmentActionEditBinding
import app.model2.Action
import app.action.asNonNullBoolean
import app.action.asNullableBoolean
import app.action.getActionTitle

/**
 *
 * 不直接从数据库中获取数据，由调用者传直接数据进来
 */
class ActionEditFragment : BaseFragment<BaseActivity, FragmentActionEditBinding>(),
    Toggleable {

    /**
     * Set only by the companion factories and never stored in the arguments bundle; until set it
     * is a no-op.
     */
    private var callback: (Action?) -> Unit = DefaultCallback
    /**
     * saveAction mutates this same object instead of building a new one, so fields the form does
     * not touch are kept.
     */
    private var currentAction: Action? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_action_edit
    }

    override fun onInit(savedInstanceState: Bundle?) {
        val action = getArgument<Action>(KEY_ACTION)
        // An existing Action's type wins over the type argument, and if neither gives a value,
        // code 2 is used.
        val actionType = (if (action != null) action.type else getArgument<Int>(KEY_WIDGET_ACTION_TYPE))
            ?: 2
        this.currentAction = action

        binding.actionDataLayout.hint = getHintForType(actionType)

        binding.toolbar.setNavigationOnClickListener {
            removeFromHost()
            // Null tells the caller the edit was cancelled.
            callback(null)
        }

        val typeAndNames = buildTypeOptions()
        binding.actionTypeSpinner.adapter = ArrayAdapter(
            hostActivity,
            R.layout.spninner_item_tv,
            typeAndNames.map { it.second }
        )
        binding.actionTypeSpinner.onItemSelectedListener = createItemSelectedListener(typeAndNames)
        // Selecting the entry fires TypeSelectedListener, which re-sets the hint and input type
        // for that code.
        binding.actionTypeSpinner.setSelection(
            typeAndNames.indexOfFirst {
                it.first == actionType
            }
        )

        binding.confirmButton.setOnClickListener { saveAction(typeAndNames) }

        action?.let {
            binding.actionDataEdit.setText(it.data)
            binding.actionDescEdit.setText(it.description)
            binding.misoperationSwitch.isChecked = it.doubleCheck.asNonNullBoolean()
        }
    }

    private fun createItemSelectedListener(typeAndNames: List<Pair<Int, String>>) =
        TypeSelectedListener(typeAndNames, this)

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * 配置列表
     */
    private fun buildTypeOptions(): List<Pair<Int, String>> {
        return listOf(
            2 to getString(R.string.open_link),
            3 to getString(R.string.qq_conversation),
            5 to getString(R.string.sms),
            6 to getString(R.string.call),
        )
    }

    private fun getHintForType(type: Int) = when (type) {
        3 -> getString(R.string.qq_account)
        2 -> getString(R.string.input_valid_url)
        6, 5 -> getString(R.string.tel_number)
        else -> ""
    }

    fun saveAction(typeAndNames: List<Pair<Int, String>>) {
        val data = binding.actionDataEdit.text
        // Blank data shows an error and returns, so the fragment stays open and nothing is
        // reported.
        if (data.isNullOrBlank()) {
            binding.actionDataLayout.error = getString(R.string.cannot_be_empty)
            return
        }
        val description = binding.actionDescEdit.text
        val index = binding.actionTypeSpinner.selectedItemPosition
        val action = currentAction ?: Action(modifyTime = System.currentTimeMillis())
        // The spinner position indexes the list the adapter was built from, so position 1 gives
        // code 3.
        action.type = typeAndNames[index].first
        action.data = data.toString()
        action.description = description.toString()
        action.modifyTime = System.currentTimeMillis()
        action.doubleCheck = binding.misoperationSwitch.isChecked.asNullableBoolean()
        action.deleted = (false).asNullableBoolean()
        // getActionTitle runs after type and data are assigned, so the generated description
        // reflects the new values.
        if (action.description.isNullOrBlank()) { // 描述为空，则根据其他内容填充描述
            action.description = getActionTitle(action, hostActivity)
        }
        // The callback runs only after the fragment has been removed from its host.
        removeFromHost()
        callback(action)
    }

    /**
     * 移除当前页面并返回 true
     */
    override fun isEnabled(): Boolean {
        // Closes the page and reports the toggle as handled, whatever the form holds.
        removeFromHost()
        return true;
    }

    companion object {

        const val KEY_WIDGET_ACTION_TYPE = "WidgetActionType"
        const val KEY_ACTION = "action"

        @JvmStatic
        fun newInstanceForType(type: Int = 0, callback: (Action?) -> Unit): ActionEditFragment =
            ActionEditFragment().apply {
                // Only the type code is passed, so the form starts empty with that type
                // preselected.
                arguments = Bundle().apply { putInt(KEY_WIDGET_ACTION_TYPE, type) }
                this.callback = callback
            }

        @JvmStatic
        fun newInstance(action: Action, callback: (Action?) -> Unit): ActionEditFragment =
            ActionEditFragment().apply {
                // onInit reads this Action back and prefills data, description and the
                // double-check switch.
                arguments = Bundle().apply { putParcelable(KEY_ACTION, action) }
                this.callback = callback
            }
    }

    private object DefaultCallback : ((Action?) -> Unit) {
        override fun invoke(p1: Action?) = Unit
    }

    private class TypeSelectedListener(
        private val typeAndNames: List<Pair<Int, String>>,
        private val fragment: ActionEditFragment
    ) : AdapterView.OnItemSelectedListener {

        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            val value = typeAndNames[position].first
            with(fragment) {
                binding.actionDataLayout.hint = getHintForType(value)
                // Codes 5 and 6 get numeric input; every other code, including unknown ones, gets
                // plain text.
                binding.actionDataEdit.inputType = if (// 所有电话号码都是数值，所以inputType不同
                    value == 5 || value == 6
                ) InputType.TYPE_CLASS_NUMBER
                else InputType.TYPE_CLASS_TEXT
            }
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {}
    }
}
