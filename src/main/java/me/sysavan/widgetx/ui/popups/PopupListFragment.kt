/*
 * Shows the stored popups in a two-column grid and acts on taps according to the host activity.
 * Under SelectorActivity, a tap hands the chosen popup's id back as the activity result, and a
 * trailing add entry first creates a new popup and returns its id. Under any other host, a tap
 * opens PopupEditActivity instead. The list is loaded off the main thread and reloaded on each
 * PopupChangedEvent received while the fragment is started.
 */
package me.sysavan.widgetx.ui.popups

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.adapter.AddPopupBinder
import app.adapter.PackagePopupAdapter
import app.util.LayoutFactory
import app.log.LogHelper
import app.log.PopupChangedEvent
import app.model2.PopupEntity
import app.widget.data.PopupDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.sysavan.base.BaseActivity
import me.sysavan.base.BaseFragment
import me.sysavan.base.adapter.RecyclerAdapter
import me.sysavan.base.databinding.FragmentListBinding
import me.sysavan.leafwidget.R
import me.sysavan.widgetx.ui.common.SelectorActivity
import org.greenrobot.eventbus.Subscribe
import prefs.setBoolean

class PopupListFragment : BaseFragment<BaseActivity, FragmentListBinding>() {

    private val repository = PopupDao()
    private val adapter = RecyclerAdapter().apply {
        registerBinder(PackagePopupAdapter(object : PackagePopupAdapter.PackageSelectListener {
            override fun onSelect(popupEntity: PopupEntity) {
                // In selector mode the id goes back to the caller under POPUP_ID, which has the
                // same key string as PopupEditActivity.POPUP_ID.
                if (isSelectorActivity()) {
                    val intent = Intent()
                    intent.putExtra(POPUP_ID, popupEntity.id)
                    hostActivity.setResult(Activity.RESULT_OK, intent)
                    hostActivity.finish()
                } else {
                    // An entity with a null id is not opened.
                    popupEntity.id?.let {
                        PopupEditActivity.startForResult(this@PopupListFragment, it)
                        // 23 is the request code PopupEditActivity.startForResult uses.
                        registerResultAction(23) { _, _ ->
                        }
                    }
                }
            }
        }))
        // Only the selector list gets the trailing Unit item from refresh, so this binder has an
        // item to show only in selector mode.
        registerBinder(AddPopupBinder {
            if (isSelectorActivity()) {
                GlobalScope.launch(Dispatchers.Main) {
                    // The popup is created on the IO dispatcher, then the result is set and the
                    // activity finished back on Main.
                    val popupEntity = withContext(Dispatchers.IO) {
                        repository.createPopup()
                    }
                    // Creating a popup here also sets the popup_enable preference to true.
                    setBoolean("popup_enable", true)
                    val intent = Intent()
                    intent.putExtra(POPUP_ID, popupEntity.id)
                    hostActivity.setResult(Activity.RESULT_OK, intent)
                    hostActivity.finish()
                }
            }
        })
    }

    override fun getLayoutId(): Int = R.layout.fragment_list

    override fun onInit(savedInstanceState: Bundle?) {
        val context = requireContext()
        binding.list.adapter = adapter
        binding.list.layoutManager = LayoutFactory.createGrid(context, 2)
        refresh()
    }

    private fun refresh() {
        // Each call reloads every popup on IO and replaces the adapter's whole item list on Main.
        GlobalScope.launch(Dispatchers.Main) {
            val popups = withContext(Dispatchers.IO) {
                PopupDao().getAllPopups()
            }
            if (isSelectorActivity()) {
                // Trailing Unit item is the "add popup" entry
                adapter.setItems(popups + listOf(Unit))
            } else {
                adapter.setItems(popups)
            }
        }
    }

    @Subscribe
    fun onEvent(event: PopupChangedEvent) {
        refresh()
    }

    override fun onStart() {
        super.onStart()
        // Registration here is paired with unregister in onStop, so PopupChangedEvent refreshes
        // are tied to the started state.
        LogHelper.instance.register(this)
    }

    override fun onStop() {
        super.onStop()
        LogHelper.instance.unregister(this)
    }

    /**
     * Decided from the current host, so this is false once the fragment is detached and activity
     * is null.
     */
    private fun isSelectorActivity(): Boolean {
        return activity is SelectorActivity
    }

    companion object {

        const val POPUP_ID = "popup_id"

        @JvmStatic
        fun newInstance(): PopupListFragment {
            return PopupListFragment()
        }

        /**
         * Reads the id from a result intent, giving -1 when the extra is absent.
         */
        fun getPopupIdFrom(intent: Intent): Long {
            return intent.getLongExtra(POPUP_ID, -1L)
        }
    }

}
