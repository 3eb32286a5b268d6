/*
 * Specialises the selectable image list for widget models whose entity is a fake-icon widget: it
 * loads the preview image, labels the row, and reveals an extra home button. Tapping the row hands
 * the model, its position and the preview view to onClick. The preview carries a transition name
 * taken from the widget id. The home button sends the user to the launcher, then opens the adjust
 * screen for that widget.
 */
package app.adapter

import android.content.Context
import android.content.Intent
import android.widget.ImageView
import androidx.core.view.ViewCompat
import app.action.toUri
import app.image.loadWithTransforms
import app.model2.FakeIconWidgetEntity
import app.model.WidgetItemModel
import app.util.visible
import me.sysavan.leafwidget.R
import me.sysavan.widgetx.databinding.RecyclerItemImageWidgetBinding
import me.sysavan.widgetx.widget.fakeicon.FakeIconWidgetAdjustActivity

class FakeIconAdapter(
    val onClick: (WidgetItemModel, Int, ImageView) -> Unit
) : SelectableImageAdapter<WidgetItemModel>() {

    override fun getModelClass(): Class<WidgetItemModel> {
        return WidgetItemModel::class.java
    }

    override fun bind(binding: RecyclerItemImageWidgetBinding, position: Int, model: WidgetItemModel) {
        super.bind(binding, position, model)
        val widgetEntity = model.entity
        // The transition name is the widget id as text, so each row's preview gets its own name; a
        // null id gives the string "null".
        ViewCompat.setTransitionName(binding.ivPreview, widgetEntity.appWidgetId.toString())
        binding.ivPreview.loadWithTransforms(widgetEntity.image?.path.toUri())
        // 此小部件无名称，默认显示为小部件id
        val title = widgetEntity.title ?: widgetEntity.appWidgetId
        val context = binding.root.context
        binding.tvName.text = context.getString(R.string.fake_icon) + " $title"
        binding.root.setOnClickListener {
            onClick(model, position, binding.ivPreview)
        }
        // 假图标有额外的按钮，因此需要显示额外的按钮区域
        binding.ibHome.visible()
        // The home intent goes out first in a new task; opening the adjust screen is posted to the
        // row's message queue, so it runs only after the home intent has been issued.
        binding.ibHome.setOnClickListener {
            context.startActivity(Intent(Intent.ACTION_MAIN).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                addCategory(Intent.CATEGORY_HOME)
            })
            binding.root.post {
                openFakeIconAdjust(context, widgetEntity)
            }
        }
    }

    companion object {
        private fun openFakeIconAdjust(context: Context, widgetEntity: FakeIconWidgetEntity) {
            // A widget without an id has nothing to adjust, so nothing is opened.
            widgetEntity.appWidgetId?.let { appWidgetId ->
                FakeIconWidgetAdjustActivity.start(context, appWidgetId)
            }
        }
    }
}
