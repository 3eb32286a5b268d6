package listener

import android.widget.SeekBar

/**
 * A SeekBar listener for callers that only follow progress changes: the start and stop of a touch
 * do nothing.
 */
abstract class SeekBarChangeListener : SeekBar.OnSeekBarChangeListener {
    /**
     * Both touch callbacks are empty, so subclasses implement only onProgressChanged.
     */
    override fun onStartTrackingTouch(seekBar: SeekBar?) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
    }
}
