/*
 * Binds popup entities whose rows show a grid of package icons, and a tap reports the entity
 * through PackageSelectListener. Each entity's packages are read with one shared Gson instance. An
 * entity with none falls back to a list of installed non-system packages that is built lazily.
 */
package app.adapter

import adapter.BindingAdapter
import android.content.pm.ApplicationInfo
import android.view.LayoutInflater
import android.view.ViewGroup
import com.google.gson.Gson
import app.model2.PopupEntity
import me.sysavan.widgetx.databinding.RecyclerItemPopupBinding

class PackagePopupAdapter(val callback: PackageSelectListener) :
    BindingAdapter<PopupEntity, RecyclerItemPopupBinding>() {
    interface PackageSelectListener {
        fun onSelect(entity: PopupEntity)
    }

    private val packageFilter = Gson()

    // Up to five installed non-system packages, used when the entity has none of its own
    val packageNames by lazy {
        // Built once, on first access, from the base class context and shared by every row. With
        // eight non-system packages installed, only the first five in the package manager's order
        // are kept.
        context.packageManager.getInstalledPackages(0)
            .filter {
                (it.applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM) == 0
            }
            .run {
                if (this.size > 5) {
                    this.subList(0, 5)
                } else {
                    this
                }
            }
            .map {
                it.packageName
            }
    }

    override fun bind(binding: RecyclerItemPopupBinding, i: Int, data: PopupEntity) {
        binding.root.setOnClickListener {
            callback.onSelect(data)
        }
        val selectedPackages = data.packages(packageFilter)
            .run {
                ifEmpty {
                    null
                }
            } ?: packageNames

        // List equality compares contents in order, so a row rebound with the same packages keeps
        // its loaded drawables. Otherwise both lists are cleared before the new names are added.
        if (binding.iconGridView.selectPackages != selectedPackages) {
            binding.iconGridView.selectPackages.clear()
            binding.iconGridView.drawables.clear()
            binding.iconGridView.selectPackages.addAll(selectedPackages)
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerItemPopupBinding {
        return RecyclerItemPopupBinding.inflate(inflater, parent, false)
    }

    override fun getModelClass(): Class<PopupEntity> {
        return PopupEntity::class.java
    }
}
