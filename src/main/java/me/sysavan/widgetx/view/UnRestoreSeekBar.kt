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
     * The lint check is suppressed on this override, which only forwards to super.
     */
    @SuppressLint("MissingSuperCall")
    override fun onRestoreInstanceState(state: Parcelable?) {
        // Restoration is left entirely to the base SeekBar.
        super.onRestoreInstanceState(state)
    }

    override fun onSaveInstanceState(): Parcelable? {
        // Saved state is whatever the base SeekBar produces.
        return super.onSaveInstanceState()
    }

}
