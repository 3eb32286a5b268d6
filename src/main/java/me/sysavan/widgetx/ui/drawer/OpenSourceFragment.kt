/*
 * Shows a fixed list of libraries with their license names, and tapping an entry opens its URL in
 * an external viewer. The list is built lazily the first time onInit reads it. It is then handed
 * to a RecyclerAdapter whose single binder handles the clicks. Back navigation removes this
 * fragment from its host instead of finishing the activity.
 */
package me.sysavan.widgetx.ui.drawer

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.adapter.OpenSourceAdapter
import app.flags.Toggleable
import app.util.LayoutFactory
import me.sysavan.base.BaseFragment
import me.sysavan.base.adapter.RecyclerAdapter
import me.sysavan.base.databinding.FragmentListSimpleBinding
import me.sysavan.leafwidget.R
import me.sysavan.widgetx.ui.common.CommonActivity
import app.model.OpenSource

/**
 * 开源软件，展示使用过的开源软件的清单，
 */
class OpenSourceFragment : BaseFragment<CommonActivity, FragmentListSimpleBinding>(),
    Toggleable {

    override fun isEnabled(): Boolean {
        removeFromHost()
        return true
    }

    companion object {
        fun create(): OpenSourceFragment {
            return OpenSourceFragment().apply {
                arguments = Bundle()
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_list_simple
    }

    override fun onInit(savedInstanceState: Bundle?) {
        binding.toolbar.setTitle(R.string.open_source)
        binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp)
        // Only this fragment is removed, so the host activity stays open.
        binding.toolbar.setNavigationOnClickListener {
            removeFromHost()
        }
        // The shared list layout includes a floating button that this screen hides.
        binding.fab.hide()
        binding.list.layoutManager = LayoutFactory.createLayoutManager(requireContext())
        // The list is passed to the adapter's constructor, so the rows follow the order of items.
        binding.list.adapter = RecyclerAdapter(items).apply {
            registerBinder(OpenSourceAdapter {
                // The tapped entry's url is parsed into a view intent; the new-task flag lets it
                // open as a separate task.
                Intent(Intent.ACTION_VIEW, Uri.parse(it.url)).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(this)
                }
            })
        }
    }

    /**
     * Built on first access, which happens in onInit; the order of entries is the order of the
     * rows.
     */
    private val items: ArrayList<OpenSource> by lazy {
        arrayListOf(
            OpenSource("Android", "Apache 2.0 license", "https://source.android.com/"),
            OpenSource("Gson", "Apache 2.0 license", "https://github.com/google/gson"),
            OpenSource("Matisse", "Apache 2.0 license", "https://github.com/zhihu/Matisse"),
            OpenSource("android-image-cropper", "Apache 2.0 license", "https://github.com/ArthurHub/Android-Image-Cropper"),
            OpenSource("android-gif-drawable", "MIT License", "https://github.com/koral--/android-gif-drawable"),
            OpenSource("PhotoView", "Apache 2.0 license", "https://github.com/chrisbanes/PhotoView"),
            OpenSource("OkHttp", "Apache 2.0 license", "https://github.com/square/okhttp"),
            OpenSource("Retrofit", "Apache 2.0 license", "https://github.com/square/retrofit"),
            OpenSource("CircleImageView", "Apache 2.0 license", "https://github.com/hdodenhof/CircleImageView"),
            OpenSource("Retrofit", "Apache 2.0 license", "https://github.com/square/retrofit"),
            OpenSource("Stetho", "MIT license", "https://github.com/facebook/stetho"),
            OpenSource("ColorPickerPreference", "Apache 2.0 license", "https://github.com/skydoves/ColorPickerPreference")
        )
    }
}
