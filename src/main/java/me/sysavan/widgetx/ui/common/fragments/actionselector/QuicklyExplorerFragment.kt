/*
 * Lists entries fetched through a QuicklyBridge and lets the user turn one into a type-10007
 * Action for confirmation. onInit shows the spinner and hides the list, then onPostInit calls
 * initQuicklyHelper. That call either loads entries off the main thread or, when the bridge
 * reports nothing installed, shows a panel with a copy button. Loaded entries are kept in items as
 * the unfiltered source that onKeyChanged filters by name. A NullPointerException from the query
 * launches the bridge for a result, and onActivityResult reruns initQuicklyHelper so the
 * check-and-load path starts again; other failures fall back to a manual input form.
 */
package me.sysavan.widgetx.ui.common.fragments.actionselector

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.action.BooleanUtils
import app.action.QuicklyBridge
import app.adapter.ActionIconAdapter
import app.util.AsyncLoader
import app.util.LayoutFactory
import app.model.QuicklyItem
import app.model2.Action
import app.progress.KeyChangeListener
import app.util.setGone
import app.util.setVisible
import actionlauncher.DialogHelper
import java.util.Locale
import me.sysavan.base.BaseActivity
import me.sysavan.base.BaseFragment
import me.sysavan.base.adapter.RecyclerAdapter
import me.sysavan.leafwidget.R
import me.sysavan.widgetx.databinding.FragmentQuicklyExplorerBinding

class QuicklyExplorerFragment : BaseFragment<BaseActivity, FragmentQuicklyExplorerBinding>(), KeyChangeListener {

    companion object {
        @JvmStatic
        fun newInstance(): QuicklyExplorerFragment {
            return QuicklyExplorerFragment()
        }
    }

    private fun onCopyClicked(quicklyHelper: QuicklyBridge, view: View) {
        quicklyHelper.copyDownloadLink()
        showToast(getString(R.string.copied))
    }

    private fun onSubmitClicked(view: View) {
        val scheme = binding.tietInput.text.toString()
        val name = binding.tietTitle.text.toString()
        // Built from whatever the two text fields hold, including empty strings; the two
        // timestamps come from separate clock reads, so they may differ by a millisecond.
        val action = Action(
            description = name,
            type = 10007,
            data = scheme,
            doubleCheck = BooleanUtils.toInt(false),
            createTime = System.currentTimeMillis(),
            modifyTime = System.currentTimeMillis()
        )
        DialogHelper.showActionConfirm(action, hostActivity)
    }

    private fun initQuicklyHelper(context: Context) {
        val quicklyHelper = QuicklyBridge(context)
        // Also called from onActivityResult, so every return re-checks installation before
        // loading.
        if (quicklyHelper.isInstalled()) {
            loadQuicklyItems(quicklyHelper)
        } else {
            binding.loading.hide()
            val view = binding.layoutQuickly.layoutQuickly
            setVisible(view)
            binding.layoutQuickly.btnCopy.setOnClickListener {
                onCopyClicked(quicklyHelper, it)
            }
        }
    }

    override fun getLayoutId() = R.layout.fragment_quickly_explorer

    override fun onInit(savedInstanceState: Bundle?) {
        binding.loading.show()
        setGone(binding.list)
        binding.list.layoutManager = LayoutFactory.createLayoutManager(hostActivity)
    }

    override fun onPostInit(savedInstanceState: Bundle?) {
        initQuicklyHelper(requireContext())
    }

    private val items = ArrayList<QuicklyItem>()
    /**
     * Lazy, so the adapter and its click binder are created on first use, either by a filter call
     * or by a successful load; each click builds the same type-10007 Action as the manual form,
     * from the clicked item's name and scheme.
     */
    private val adapterLazy = lazy {
        RecyclerAdapter().apply {
            registerBinder(ActionIconAdapter {
                val action = Action(
                    description = it.name,
                    type = 10007,
                    data = it.scheme,
                    doubleCheck = BooleanUtils.toInt(false),
                    createTime = System.currentTimeMillis(),
                    modifyTime = System.currentTimeMillis()
                )
                DialogHelper.showActionConfirm(action, hostActivity)
            })
        }
    }
    private val adapter: RecyclerAdapter by adapterLazy

    override fun onKeyChanged(key: String?) {
        // Null or blank restores the full list. Otherwise matching is a case-insensitive substring
        // test in the default locale: name "Scan Code" with key "code" becomes "scan code", which
        // contains "code", so it is kept; items with a null name are never kept.
        if (key.isNullOrBlank()) {
            adapter.setItems(items)
        } else {
            val results = ArrayList<QuicklyItem>()
            items.forEach {
                val name = it.name ?: return@forEach
                if (name.lowercase(Locale.getDefault()).contains(key.lowercase(Locale.getDefault()))) {
                    results.add(it)
                }
            }
            adapter.setItems(results)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        initQuicklyHelper(requireContext())
    }

    fun showInputLayout() {
        setGone(binding.list)
        binding.loading.hide()
        setVisible(binding.layoutInput)
        binding.btnAdd.setOnClickListener {
            onSubmitClicked(it)
        }
    }

    private fun loadQuicklyItems(quicklyHelper: QuicklyBridge) {
        AsyncLoader(hostActivity) {
            quicklyHelper.queryAllSchemes()
        }.onSuccess {
            // items is replaced rather than appended, so a repeat load after onActivityResult
            // leaves no duplicates; the adapter is attached to the list only here.
            items.clear()
            items.addAll(it)
            binding.loading.hide()
            setVisible(binding.list)
            adapter.setItems(it)
            binding.list.adapter = adapter
        }.onError { throwable ->
            if (throwable is NullPointerException) {
                quicklyHelper.launchForResult(this)
            } else {
                showInputLayout()
                showToast(throwable.message.toString())
            }
        }
    }
}
