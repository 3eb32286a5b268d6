/*
 * Checks the data-binding layouts and the widget layouts by inflating each one and collecting
 * every failure as a line of text instead of stopping at the first. The first test inflates every
 * layout known to the two generated binder mappers under the app theme, then uses reflection to
 * report each public binding field for a view, a nested binding or a view stub that stayed null.
 * The second test applies each layout that the widgets hand to RemoteViews. Both tests pass the
 * joined fault list as the assertion message, so one run shows every broken layout.
 */
package me.sysavan.widgetx.databinding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RemoteViews
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewStubProxy
import me.sysavan.leafwidget.R
import org.junit.Assert.assertEquals
import org.junit.Test
import support.AppTestBase
import java.lang.reflect.Modifier

class BindingsTest : AppTestBase() {

    /**
     * Follows the cause chain to the innermost throwable and labels it with the first stack frame
     * whose class starts with me.sysavan, or with the top frame when there is no such frame.
     */
    private fun rootCause(e: Throwable): String = generateSequence(e) { it.cause }.last().let { root ->
        "$root at ${root.stackTrace.firstOrNull { it.className.startsWith("me.sysavan") } ?: root.stackTrace.firstOrNull()}"
    }

    /** Every layout of both mappers inflates with the app theme and its binding finds each view. */
    @Test
    fun everyMappedLayoutBindsAllItsViews() {
        // With the app theme, the theme attributes that the layouts reference resolve during
        // inflation.
        val context = ContextThemeWrapper(app, R.style.AppTheme)
        val inflater = LayoutInflater.from(context)
        // Each entry pairs a layout tag with its layout id, and the entries of both modules are
        // checked in one pass.
        val layouts = me.sysavan.widgetx.DataBinderMapperImpl.InnerLayoutIdLookup.sKeys +
                me.sysavan.base.DataBinderMapperImpl.InnerLayoutIdLookup.sKeys
        val faults = layouts.flatMap { (tag, layoutId) ->
            try {
                // The FrameLayout supplies layout params but the view is not attached; a null
                // result means the layout has no binding and is reported as its own fault.
                val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, layoutId, FrameLayout(context), false)
                    ?: return@flatMap listOf("$tag: no binding")
                var type: Class<*> = binding.javaClass
                val missing = mutableListOf<String>()
                // Walks from the generated class up through its parents, stopping before
                // ViewDataBinding, because generated bindings declare fields at more than one
                // level.
                while (type != ViewDataBinding::class.java) {
                    // Only public instance fields of a View, binding or ViewStubProxy type count;
                    // a null one means the binding found no view for that field.
                    type.declaredFields.filter {
                        Modifier.isPublic(it.modifiers) && !Modifier.isStatic(it.modifiers) &&
                                listOf(View::class.java, ViewDataBinding::class.java, ViewStubProxy::class.java)
                                    .any { base -> base.isAssignableFrom(it.type) }
                    }.forEach { if (it.get(binding) == null) missing += "$tag: ${type.simpleName}.${it.name} is null" }
                    type = type.superclass
                }
                // An empty list means the layout is fine, and flatMap adds nothing for it.
                missing
            } catch (e: Exception) {
                // Any inflation or reflection exception becomes one fault line for this layout,
                // and the loop carries on with the next.
                listOf("$tag: ${rootCause(e)}")
            }
        }
        // The message lists every fault, one per line, and shows only when the count is not zero.
        assertEquals(faults.joinToString("\n"), 0, faults.size)
    }

    /** The layouts the widget code hands to RemoteViews hold only views a launcher can show. */
    @Test
    fun remoteViewsLayoutsApply() {
        // RemoteViews inflates only view classes marked for remote use, so a layout holding any
        // other view fails when applied below.
        val layouts = listOf(
            R.layout.app_widget_init, R.layout.layout_single_widget_image, R.layout.layout_single_image,
            R.layout.layout_single_image_empty, R.layout.widget_gif_flipper, R.layout.widget_element_init,
            R.layout.layout_element_widget, R.layout.layout_element_action, R.layout.widget_fake_icon,
            R.layout.widget_long_picture, R.layout.widget_multi_block, R.layout.widget_multi_block_row,
            R.layout.widget_multi_block_cell, R.layout.widget_carousel_item,
            R.layout.widget_carousel_adapter_slide_10s, R.layout.widget_carousel_adapter_slide_30s,
            R.layout.widget_carousel_adapter_slide_60s, R.layout.widget_carousel_adapter_slide_5mins,
            R.layout.widget_carousel_adapter_slide_10mins, R.layout.widget_carousel_adapter_slide_30mins,
            R.layout.widget_carousel_adapter_slide_10s_left, R.layout.widget_carousel_adapter_slide_30s_left,
        )
        val faults = layouts.mapNotNull { id ->
            try {
                // apply inflates the layout the way a host would, with the FrameLayout only as
                // parent; success yields null, so mapNotNull keeps only the failures.
                RemoteViews(app.packageName, id).apply(app, FrameLayout(app) as ViewGroup)
                null
            } catch (e: Exception) {
                "${app.resources.getResourceEntryName(id)}: ${rootCause(e)}"
            }
        }
        // As in the binding test, every failing layout is named in a single failure.
        assertEquals(faults.joinToString("\n"), 0, faults.size)
    }
}
