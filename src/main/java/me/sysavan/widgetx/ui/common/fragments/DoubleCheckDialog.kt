/*
 * Hold-to-confirm dialog: pressing the touch text runs a three-second progress animation, and
 * onConfirm is called and the dialog dismissed only if progress reaches 100. Releasing early
 * cancels the animator and resets the bar. The running animator is kept in progressAnimator so the
 * release handler can stop it, and onCancel runs from onDismiss on every dismissal.
 */
package me.sysavan.widgetx.ui.common.fragments

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.widget.TextViewCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import me.sysavan.leafwidget.R
import me.sysavan.widgetx.databinding.DialogDoubleCheckBinding

class DoubleCheckDialog : DialogFragment(), View.OnTouchListener {

  var onConfirm: () -> Unit = {}
  var onCancel: () -> Unit = {}
  /**
   * Set only by newInstance and read in onCreateDialog, so the dialog must be built through
   * newInstance.
   */
  private lateinit var message: String
  /**
   * Non-null only while a hold is in progress. It is cleared when the animation ends or when the
   * finger lifts early.
   */
  var progressAnimator: ValueAnimator? = null

  private lateinit var binding: DialogDoubleCheckBinding

  @SuppressLint("ClickableViewAccessibility")
  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    binding = DataBindingUtil.inflate(
      LayoutInflater.from(context),
      R.layout.dialog_double_check,
      null,
      false
    )
    TextViewCompat.setCompoundDrawableTintList(
      binding.touchText,
      ColorStateList.valueOf(
        resources.getColor(
          R.color.colorAccent
        )
      )
    )
    binding.touchText.setOnTouchListener(this)
    return AlertDialog.Builder(context!!)
      .setMessage(message)
      .setView(binding.root)
      .create()
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  override fun onDismiss(dialog: DialogInterface) {
    super.onDismiss(dialog)
    // Dismissing after a confirm also reaches here, so onCancel runs after onConfirm as well.
    onCancel.invoke()
  }

  @SuppressLint("ClickableViewAccessibility")
  override fun onTouch(v: View?, event: MotionEvent): Boolean {
    if (event.action == MotionEvent.ACTION_DOWN) {
      val animator = ValueAnimator.ofInt(0, 100).apply {
        duration = 3000
        addUpdateListener {
          // Progress follows the elapsed fraction. For example, 1500 ms of 3000 gives 0.5 and a
          // progress of 50.
          binding.progressBar.progress = (it.animatedFraction * 100).toInt()
        }
        addListener(object : AnimatorListenerAdapter() {
          override fun onAnimationEnd(animation: Animator?) {
            // cancel() also ends the animation, so this check keeps an early release from
            // confirming.
            if (binding.progressBar.progress == 100) {
              onConfirm.invoke()
              this@DoubleCheckDialog.dismiss()
            }
            progressAnimator = null
          }
        })
      }
      animator.start()
      progressAnimator = animator
    } else if (event.action == MotionEvent.ACTION_UP) {
      // 未按满就松手时取消并重置进度
      if (binding.progressBar.progress < 100) {
        progressAnimator?.cancel()
        progressAnimator = null
        binding.progressBar.progress = 0
      }
    }
    // Consuming every event keeps the gesture delivered to this view through ACTION_UP.
    return true
  }


  companion object {

    fun newInstance(message: String): DoubleCheckDialog {
      return DoubleCheckDialog().apply {
        this.message = message
      }
    }
  }
}
