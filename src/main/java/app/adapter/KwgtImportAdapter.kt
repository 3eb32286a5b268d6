/*
 * Shows each string as a row with an import button, and every button reports to the same
 * KwgtImportCallback.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import adapter.BindingAdapter
import me.sysavan.widgetx.databinding.RecyclerItemKwgtImportBinding

class KwgtImportAdapter(val callback: KwgtImportCallback) :
    BindingAdapter<String, RecyclerItemKwgtImportBinding>() {

    override fun bind(binding: RecyclerItemKwgtImportBinding, position: Int, data: String) {
        binding.tv.text = data
        binding.mbImport.setOnClickListener {
            // The callback gets no argument, so it cannot tell which row's button was pressed.
            callback.onImportClick()
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerItemKwgtImportBinding {
        return RecyclerItemKwgtImportBinding.inflate(inflater, parent, false)
    }

    override fun getModelClass() = String::class.java

    interface KwgtImportCallback {
        fun onImportClick()
    }
}
