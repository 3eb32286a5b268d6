package me.sysavan.widgetx.view

import android.annotation.SuppressLint
import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSeekBar

class UnRestoreSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatSeekBar(context, attrs, defStyleAttr) {

    /**
     * The lint check is suppressed on this override, which keeps the current progress over the saved one.
     */
    @SuppressLint("MissingSuperCall")
    override fun onRestoreInstanceState(state: Parcelable?) {
        // The base SeekBar restores its state, then the current progress is put back.
        val keptProgress = progress
        val keptSecondaryProgress = secondaryProgress
        super.onRestoreInstanceState(state)
        progress = keptProgress
        secondaryProgress = keptSecondaryProgress
    }

    override fun onSaveInstanceState(): Parcelable? {
        // Saved state is whatever the base SeekBar produces.
        return super.onSaveInstanceState()
    }

}
