/*
 * Binds installed-app entries to two-line rows, with the app label in the subtitle and the package
 * name in the title. The app icon is loaded through AsyncLoader after a placeholder is shown. Row
 * clicks pass the item and its bound position to the caller's callback.
 */
package app.adapter

import adapter.BindingAdapter
import android.content.pm.PackageManager
import android.view.LayoutInflater
import android.view.ViewGroup
import app.util.AsyncLoader
import app.model.AppItem
import me.sysavan.base.databinding.RecyclerItemTwoLineBinding
import me.sysavan.leafwidget.R

class AppListAdapter(
    private val packageManager: PackageManager,
    private val clickCallback: (item: AppItem, position: Int) -> Unit
) : BindingAdapter<AppItem, RecyclerItemTwoLineBinding>() {

    override fun bind(binding: RecyclerItemTwoLineBinding, position: Int, data: AppItem) {
        binding.root.setOnClickListener {
            clickCallback(data, position)
        }
        binding.subtitle.text = data.packageInfo.applicationInfo.loadLabel(packageManager)
        binding.title.text = data.packageInfo.packageName
        // The tag records which item this reused image view now belongs to. The load callback
        // below checks it.
        binding.image.tag = data
        // Reset to a placeholder first, so a reused row doesn't show the previous app's icon while
        // the new one loads.
        binding.image.setImageResource(R.drawable.ic_ac_unit_white_24dp)
        AsyncLoader(binding.root.context) {
            data.packageInfo.applicationInfo.loadIcon(packageManager)
        }.load {
            // The row may have been rebound to another item before the icon arrives, so the icon
            // is drawn only if the tag still equals this item.
            if (binding.image.tag == data) {
                binding.image.setImageDrawable(it)
            }
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerItemTwoLineBinding {
        return RecyclerItemTwoLineBinding.inflate(inflater, parent, false)
    }

    override fun getModelClass(): Class<AppItem> {
        return AppItem::class.java
    }
}
