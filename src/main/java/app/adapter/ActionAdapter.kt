/*
 * Binds an Action into a list row: its description as the title, a second line only when the
 * resolved title differs, the action's icon on a round background tinted with its colour, and a
 * row click that passes the action to the callback.
 */
package app.adapter

import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.ViewGroup
import adapter.BindingAdapter
import app.action.getActionColor
import app.action.getActionIcon
import app.action.getActionTitle
import app.model2.Action
import me.sysavan.leafwidget.R
import me.sysavan.widgetx.databinding.RecyclerItemActionBinding
import app.util.setGone
import app.util.setVisible

class ActionAdapter(val callback: (Action) -> Unit) :
    BindingAdapter<Action, RecyclerItemActionBinding>() {
    override fun bind(binding: RecyclerItemActionBinding, position: Int, action: Action) {
        val context = binding.root.context
        binding.titleView.text = action.description
        val title = action.getActionTitle(context)
        // The second line is hidden when it would repeat the first. For example, a resolved title
        // equal to the description leaves only one line of text.
        if (title == action.description) {
            binding.tvContent.setGone()
        } else {
            binding.tvContent.setVisible()
            binding.tvContent.text = title
        }

        binding.iconView.setImageDrawable(action.getActionIcon(context))
        val drawable =
            context.getDrawable(R.drawable.bg_round_500)
        // The tint uses additive mode, so the action colour is added onto the round shape. A null
        // drawable leaves the icon with no background.
        drawable?.setColorFilter(
            action.getActionColor(context),
            PorterDuff.Mode.ADD
        )
        binding.iconView.background = drawable
        binding.root.setOnClickListener {
            callback(action)
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ) = RecyclerItemActionBinding.inflate(inflater, parent, false)

    override fun getModelClass() = Action::class.java
}
