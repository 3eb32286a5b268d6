/*
 * Shows the stored text origins in a recycler list, loaded through AsyncLoader and sorted by a
 * saved preference, and hands a tapped item to a callback. onInit sets up the layout manager, the
 * empty-state view and the adapter, then onPostInit does the first load. Inside MainActivity, an
 * activity result with request code 12 and RESULT_OK triggers a reload, and so does any LogEvent
 * received while the fragment is attached. The callback set by newInstance returns the chosen item
 * in a result intent, which getTextOriginFromIntent reads back under the same key.
 */
package me.sysavan.widgetx.ui.resource

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.View
import org.greenrobot.eventbus.Subscribe
import app.util.LayoutFactory
import prefs.getInt2
import app.action.logError
import me.sysavan.base.BaseActivity
import me.sysavan.base.BaseFragment
import me.sysavan.base.adapter.RecyclerAdapter
import me.sysavan.base.databinding.FragmentListBinding
import me.sysavan.leafwidget.R
import me.sysavan.widgetx.MainActivity
import app.model2.TextOrigin
import app.widget.data.TextOriginDao
import app.model.EmptyModel as EmptyViewModel
import app.log.LogEvent
import app.log.LogHelper
import app.util.AsyncLoader
import app.adapter.EmptyItemBinder
import app.adapter.TextOriginAdapter

/**
 * Description:文本来源列表Fragment
 */
class TextOriginListFragment : BaseFragment<BaseActivity, FragmentListBinding>() {
    private val adapter = RecyclerAdapter()

    /**
     * Must be assigned before any item is clicked. Both companion factories set it, but a fragment
     * constructed directly and then clicked throws UninitializedPropertyAccessException.
     */
    lateinit var callback: (TextOrigin) -> Unit

    init {
        adapter.setHasStableIds(true)
        // The callback is read on click, so it may be assigned after construction
        adapter.registerBinder(TextOriginAdapter { textOrigin, _ -> callback(textOrigin) })
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_list
    }

    override fun onInit(savedInstanceState: Bundle?) {
        binding.list.layoutManager = LayoutFactory.createLayoutManager(hostActivity)
        val emptyText = SpannableStringBuilder(getString(R.string.text_origin_list_empty_message))
        // The button text and click listener are only given inside MainActivity; elsewhere both
        // are null, so the empty view has no action. Even then, a click does nothing unless the
        // parent fragment is a ResourceFragment.
        val buttonText = if (hostActivity is MainActivity) getString(R.string.add_text_origin) else null
        val buttonClick = if (hostActivity is MainActivity) {
            View.OnClickListener {
                if (parentFragment is ResourceFragment) {
                    TextOriginActivity.start(null, hostActivity, null)
                }
            }
        } else null
        adapter.setEmptyBinder(
            EmptyItemBinder(
                EmptyViewModel(
                    R.drawable.ic_svg_no_text_origin,
                    emptyText,
                    null,
                    buttonText,
                    buttonClick,
                )
            )
        )
        binding.list.adapter = adapter
    }

    override fun onPostInit(savedInstanceState: Bundle?) {
        reload()
        val activity = hostActivity
        if (activity is MainActivity) {
            // The listener is called for every activity result; only request code 12 together with
            // RESULT_OK reloads the list.
            activity.activityResultListeners.add { requestCode, resultCode, _ ->
                if (requestCode == 12 && resultCode == Activity.RESULT_OK) {
                    reload()
                }
            }
        }
    }

    fun reload() {
        // When the fragment is detached or hidden the call is dropped, so the list stays as it was
        // until a later reload.
        if (!isAdded || isHidden) return
        // A successful load replaces every adapter item; a failure is only logged and leaves the
        // previous items on screen.
        AsyncLoader(hostActivity, SortedListLoader).onSuccess {
            adapter.setItems(it)
        }.onError {
            logError(it.message, it)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registration is paired with onDetach, so onEvent is only delivered while the fragment is
        // attached.
        LogHelper.register(this)
    }

    override fun onDetach() {
        super.onDetach()
        LogHelper.unregister(this)
    }

    @Subscribe
    fun onEvent(event: LogEvent) {
        reload()
    }

    private object SortedListLoader : () -> List<TextOrigin> {
        override fun invoke(): List<TextOrigin> {
            val list = TextOriginDao().getAllTextOrigins()
            // The preference defaults to 0. Values 0 to 3 each pick a comparator, and any other
            // value falls back to the same newest-created-first order as 0.
            val sortType = getInt2("resource_sort_type", 0)
            return when (sortType) {
                0 -> list.sortedWith(DefaultCreateTimeComparator)
                1 -> list.sortedWith(CreateTimeAscComparator)
                2 -> list.sortedWith(ModifyTimeDescComparator)
                3 -> list.sortedWith(ModifyTimeAscComparator)
                else -> list.sortedWith(DefaultCreateTimeComparator)
            }
        }

        private object DefaultCreateTimeComparator : Comparator<TextOrigin> {
            /**
             * The arguments are swapped to give descending order; for example, create times 5 and
             * 9 list the item with 9 first.
             */
            override fun compare(o1: TextOrigin, o2: TextOrigin): Int =
                compareValues(o2.createTime, o1.createTime)
        }

        private object CreateTimeAscComparator : Comparator<TextOrigin> {
            override fun compare(o1: TextOrigin, o2: TextOrigin): Int =
                compareValues(o1.createTime, o2.createTime)
        }

        private object ModifyTimeDescComparator : Comparator<TextOrigin> {
            override fun compare(o1: TextOrigin, o2: TextOrigin): Int =
                compareValues(o2.modifyTime, o1.modifyTime)
        }

        private object ModifyTimeAscComparator : Comparator<TextOrigin> {
            override fun compare(o1: TextOrigin, o2: TextOrigin): Int =
                compareValues(o1.modifyTime, o2.modifyTime)
        }
    }

    companion object {
        const val TEXT_ORIGIN_EXTRA = "text_origin"

        @JvmStatic
        fun newInstance(): TextOriginListFragment {
            val fragment = TextOriginListFragment()
            // The chosen item goes into the result under TEXT_ORIGIN_EXTRA before the host
            // activity finishes. When the fragment has no activity, the click has no effect.
            fragment.callback = { textOrigin ->
                val resultIntent = Intent()
                resultIntent.putExtra(TEXT_ORIGIN_EXTRA, textOrigin)
                fragment.activity?.let {
                    it.setResult(Activity.RESULT_OK, resultIntent)
                    it.finish()
                }
            }
            return fragment
        }

        fun newInstanceWithCallback(callback: (TextOrigin) -> Unit): TextOriginListFragment {
            val fragment = TextOriginListFragment()
            fragment.callback = callback
            return fragment
        }

        fun getTextOriginFromIntent(intent: Intent): TextOrigin? {
            // Returns null when the intent carries no such extra, such as when the picker was
            // closed without a selection.
            return intent.getParcelableExtra(TEXT_ORIGIN_EXTRA)
        }
    }
}
