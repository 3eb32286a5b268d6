/*
 * Lets the user choose a color either from a palette image with a darkness bar and a vertical
 * alpha bar, or by typing hex digits with a horizontal alpha bar. The stored boolean
 * "color_picker_edit_mode" picks the mode, and the enabled state of etColorHex then acts as the
 * live mode flag: getCurrentColor and the text watcher both branch on it. Slider and palette
 * listeners keep the bars in step and funnel into updateColorViews, which rewrites the preview and
 * the hex text. setupPicker must run first, since it assigns bitmap and every listener, and it
 * posts the initial color so that the color is applied after it returns.
 */
package app.colorpicker

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.graphics.ColorUtils
import androidx.core.graphics.toColorInt
import app.action.toAlphaRatio
import app.action.toAlphaValue
import app.action.toHexAlpha
import app.action.toHex
import me.sysavan.leafwidget.R
import me.sysavan.widgetx.colorpicker.ColorPickerView
import me.sysavan.widgetx.colorpicker.HorizontalColorSeekBar
import me.sysavan.widgetx.colorpicker.VerticalColorSeekBar
import me.sysavan.widgetx.databinding.LayoutColorPickerBinding
import prefs.getBoolean
import prefs.setBoolean

internal class ColorPickerPanel(
    val binding: LayoutColorPickerBinding,
    val onColorPick: (Int) -> Unit
) {

    /**
     * Taken from the palette drawable in setupPicker; reading it before setupPicker throws
     * UninitializedPropertyAccessException.
     */
    lateinit var bitmap: Bitmap

    fun setupPicker(initColor: Int, histories: ArrayList<Int>) {
        binding.colorPreview.setBackgroundType(2)
        // The palette ImageView must already hold a BitmapDrawable, or this cast throws
        // ClassCastException.
        bitmap = (binding.ivPalette.drawable as BitmapDrawable).bitmap

        // Bar ends are fixed here so that ratio 0 means full alpha or no darkening;
        // getCurrentColor depends on this when it turns a ratio into alpha with 1 - ratio.
        binding.darkVerticalSeekBar.topDarkRatio = 0f
        binding.darkVerticalSeekBar.bottomDarkRatio = 1f
        binding.alphaVerticalSeekBar.topAlpha = 1f
        binding.alphaVerticalSeekBar.bottomAlpha = 0f
        binding.alphaSeekBar.leftAlpha = 1f
        binding.alphaSeekBar.rightAlpha = 0f

        binding.alphaVerticalSeekBar.listener = object : VerticalColorSeekBar.OnRatioChangedListener {
            override fun onRatioChanged(ratio: Float) {
                // Copies the ratio into the horizontal bar so both alpha bars agree when the mode
                // is switched; the alphaSeekBar listener does the reverse.
                binding.alphaSeekBar.ratio = ratio
                binding.alphaSeekBar.setColorAndRedraw(binding.alphaVerticalSeekBar.color)
                updateColorViews()
            }
        }
        binding.darkVerticalSeekBar.listener = object : VerticalColorSeekBar.OnRatioChangedListener {
            override fun onRatioChanged(ratio: Float) {
                updateColorViews()
            }
        }
        binding.alphaSeekBar.listener = object : HorizontalColorSeekBar.Listener {
            override fun onRatioChanged(ratio: Float) {
                binding.alphaVerticalSeekBar.ratio = ratio
                updateColorViews()
            }
        }
        binding.ivPalette.listener = object : ColorPickerView.Listener {
            override fun onColorPicked(color: Int) {
                // Feeds the picked hue into both vertical bars and the horizontal bar so their
                // gradients are drawn in that color.
                binding.darkVerticalSeekBar.updateColor(color)
                binding.alphaVerticalSeekBar.updateColor(color)
                binding.alphaSeekBar.setColorAndRedraw(color)
                updateColorViews()
            }
        }
        // Appends to whatever the history view already holds rather than replacing it.
        binding.colorHistory.historyColors.addAll(histories)
        binding.colorHistory.onColorPick = onColorPick

        binding.modeImage.setOnClickListener(::onEditToggleClick)
        binding.etColorHex.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                s?.run {
                    // In palette mode the field is disabled, so the text written by
                    // updateColorViews does not loop back into the alpha bars.
                    if (!binding.etColorHex.isEnabled) {
                        return
                    }
                    if (length > 8) {
                        // Setting the shortened text fires this watcher again with at most eight
                        // digits.
                        binding.etColorHex.setText(subSequence(0, 8))
                        binding.etColorHex.setSelection(binding.etColorHex.length())
                    }
                    // pad short input with zeros so it always parses as eight hex digits
                    val newColor = ("#${s}00000000").substring(0, 9).toColorInt()
                    // Example: "FF8" becomes "#FF800000000", is cut to "#FF800000", and parses as
                    // alpha FF with RGB 800000; empty text gives transparent black, and non-hex
                    // characters make toColorInt throw IllegalArgumentException.
                    binding.colorView.setBackgroundColor(newColor)
                    // The typed alpha is turned back into a bar position, so typed alpha FF puts
                    // both bars at ratio 0.
                    val alphaRatio = 1 - Color.alpha(newColor).toAlphaRatio()
                    binding.alphaVerticalSeekBar.ratio = alphaRatio
                    binding.alphaVerticalSeekBar.updateColor(newColor)
                    binding.alphaSeekBar.ratio = alphaRatio
                    binding.alphaSeekBar.setColorAndRedraw(newColor)
                }
            }
        })
        // Posting defers the first mode and color setup until after setupPicker has returned.
        binding.root.post { applyPickedColor(initColor) }
    }

    fun channelIndex(color: Int): Int {
        return Color.red(color) / Color.green(color) / 512
    }

    /**
     * In edit mode, setting the text also runs the watcher, which re-syncs the alpha bars from the
     * typed digits.
     */
    fun updateColorViews() {
        binding.colorView.setBackgroundColor(getCurrentColor())
        binding.etColorHex.let {
            it.setText(getCurrentColor().toHexAlpha())
            it.setSelection(it.text.length)
        }
    }

    fun updateEditMode(initColor: Int? = null) {
        binding.etColorHex.let { editText ->
            if (getBoolean("color_picker_edit_mode", false)) {
                binding.modeImage.setImageResource(R.drawable.ic_baseline_color_lens_24)
                binding.darkVerticalSeekBar.visibility = View.GONE
                binding.alphaVerticalSeekBar.visibility = View.GONE
                binding.ivPalette.visibility = View.GONE
                binding.alphaSeekBar.visibility = View.VISIBLE

                // The field is enabled before the initial text is set, so the watcher processes
                // that text and updates the bars.
                editText.isEnabled = true
                initColor?.run {
                    editText.setText(toHex())
                }
                // With no initColor, as after a toggle, the color already in the panel is kept.
                binding.alphaSeekBar.setColorAndRedraw(initColor ?: getCurrentColor())
                editText.setSelection(editText.text.length)
            } else {
                binding.modeImage.setImageResource(R.drawable.ic_baseline_edit_24)
                binding.darkVerticalSeekBar.visibility = View.VISIBLE
                binding.alphaVerticalSeekBar.visibility = View.VISIBLE
                binding.ivPalette.visibility = View.VISIBLE
                binding.alphaSeekBar.visibility = View.GONE

                editText.isEnabled = false
                // isEnabled was cleared just above, so getCurrentColor here reads the palette
                // path.
                binding.alphaVerticalSeekBar.updateColor(getCurrentColor())
                binding.darkVerticalSeekBar.updateColor(getCurrentColor())
            }
        }
    }

    /**
     * Flips the stored mode, then re-applies it on the next main-loop turn without an initial
     * color, so the current text and sliders carry over.
     */
    private fun onEditToggleClick(view: View) {
        setBoolean("color_picker_edit_mode", !getBoolean("color_picker_edit_mode", false))
        view.post {
            reapplyEditMode()
        }
    }

    private fun reapplyEditMode() {
        updateEditMode()
    }

    /**
     * Sets up the mode first; updateColorViews then writes the full color with alpha into the hex
     * field.
     */
    private fun applyPickedColor(color: Int) {
        updateEditMode(color)
        updateColorViews()
    }

    fun getCurrentColor(): Int {
        // Edit mode parses the same zero-padded hex as the watcher and replaces its alpha with the
        // horizontal bar's value.
        return if (binding.etColorHex.isEnabled) {
            ColorUtils.setAlphaComponent(
                ("#${binding.etColorHex.text}00000000").substring(0, 9).toColorInt(),
                (1 - binding.alphaSeekBar.ratio).toAlphaValue()
            )

        } else {
            // Palette mode blends the picked color toward black by the darkness ratio: 0 leaves it
            // unchanged and 1 gives black. The vertical bar then supplies the alpha.
            ColorUtils.setAlphaComponent(
                ColorUtils.blendARGB(
                    binding.ivPalette.pickColor,
                    Color.BLACK,
                    binding.darkVerticalSeekBar.ratio
                ), (1 - binding.alphaVerticalSeekBar.ratio).toAlphaValue()
            )
        }
    }
}
