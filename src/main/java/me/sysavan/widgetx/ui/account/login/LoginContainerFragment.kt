/*
 * Hosts the register, password-login and SMS-login pages in a ViewPager2 and runs one 60-second
 * countdown shared by them. The page index decides the toolbar title and whether the mode button
 * shows and what it says. startCountdown restarts a single animator whose progress is turned into
 * remaining seconds. Those seconds, and the end of the run, go to every page that implements
 * LoginContainerPageCallbacks. Pages reach the container through parentFragment to switch pages.
 */
package me.sysavan.widgetx.ui.account.login

import app.action.AvatarCache
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import me.sysavan.base.BaseFragment
import me.sysavan.leafwidget.R
import me.sysavan.widgetx.databinding.FragmentLoginContainerBinding
import me.sysavan.widgetx.ui.common.adapters.CommonStateAdapter
import prefs.getString2
import app.util.setGone
import app.util.setVisible

class LoginContainerFragment :
    BaseFragment<LoginActivity, FragmentLoginContainerBinding>() {

    /**
     * Holds the running countdown so a restart can cancel it first. It stays null until the first
     * startCountdown call.
     */
    var animator: ValueAnimator? = null
    /**
     * The list order fixes the page indexes: 0 is register, 1 is password login and 2 is SMS. The
     * page callback, onChangeModeClick and the show methods depend on this order. The same
     * instances feed the adapter and the countdown broadcasts.
     */
    private val fragments: List<Fragment> = listOf(
        RegisterNormalFragment.newInstance(),
        LoginNormalFragment.newInstance(),
        LoginSmsFragment.newInstance()
    )

    override fun getLayoutId(): Int {
        return R.layout.fragment_login_container
    }

    /**
     * Both listeners are created once and reused by every animator startCountdown builds.
     */
    private val updateListener: ValueAnimator.AnimatorUpdateListener =
        ValueAnimator.AnimatorUpdateListener { animation -> updateProgress(animation) }

    private val animatorListener: Animator.AnimatorListener =
        object : AnimatorListenerAdapter() {
            // ValueAnimator also calls onAnimationEnd after cancel. A restart through
            // startCountdown therefore tells the pages the countdown finished before the new run
            // begins.
            override fun onAnimationEnd(animation: Animator?) {
                fragments.forEach { f ->
                    if (f is LoginContainerPageCallbacks) {
                        f.onCountdownFinished()
                    }
                }
            }
        }

    /**
     * Seconds come from the animated fraction, not the animator's int value, and are truncated. A
     * fraction of 0 gives 60, 0.5 gives 30, and 0.99 gives 0.6, which becomes 0.
     */
    private fun updateProgress(valueAnimator: ValueAnimator) {
        val max = 60f
        val fraction: Float = valueAnimator.animatedFraction
        val remainSeconds = (max - fraction * max).toInt()
        fragments.forEach { f ->
            if (f is LoginContainerPageCallbacks) {
                f.setCountdown(remainSeconds)
            }
        }
    }

    override fun onInit(savedInstanceState: Bundle?) {
        binding.toolbar.setNavigationOnClickListener { v -> onBackClick(v) }
        binding.viewPager.adapter =
            CommonStateAdapter(this, fragments)
        // A limit above 2 keeps all three pages' views alive, so switching pages does not recreate
        // them.
        binding.viewPager.offscreenPageLimit = 5
        binding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Index 2, the SMS page, falls to the else branch, which hides the mode button.
                when (position) {
                    0 -> {
                        binding.toolbar.setTitle(R.string.register)
                        binding.btnChangeMode.setText(R.string.login)
                        setVisible(binding.btnChangeMode)
                    }
                    1 -> {
                        binding.toolbar.setTitle(R.string.login)
                        binding.btnChangeMode.setText(R.string.register)
                        setVisible(binding.btnChangeMode)
                    }
                    else -> {
                        binding.toolbar.setTitle(R.string.login)
                        setGone(binding.btnChangeMode)
                    }
                }
            }
        })
        binding.btnChangeMode.setOnClickListener { onChangeModeClick(it) }
        // Posted so the initial selection and the start of the postponed transition run after
        // onInit returns and the adapter is attached.
        binding.root.post { selectInitialPage() }
    }

    override fun onPostInit(savedInstanceState: Bundle?) {
        AvatarCache.deleteAvatar(requireContext())
    }

    private fun onBackClick(v: View?) {
        hostActivity.finish()
    }

    /**
     * Toggles between register (0) and password login (1). From any other index it goes to 0, but
     * the button is hidden on page 2.
     */
    private fun onChangeModeClick(view: View?) {
        if (binding.viewPager.currentItem == 0) {
            binding.viewPager.setCurrentItem(1)
        } else {
            binding.viewPager.setCurrentItem(0)
        }
    }

    // Returning users start on the password login page.
    private fun selectInitialPage() {
        // A stored last user jumps to page 1 without animation. Otherwise the pager stays on page
        // 0, register.
        if (getString2("last_user") != null) {
            binding.viewPager.setCurrentItem(1, false)
        }
        // Runs in both cases so the transition LoginActivity postponed always resumes.
        hostActivity.supportStartPostponedEnterTransition()
    }

    fun showLoginPage() {
        binding.viewPager.currentItem = 1
    }

    fun showSmsPage() {
        binding.viewPager.currentItem = 2
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Cancelling first keeps only one countdown running. A linear interpolator over 60000 ms makes
     * the fraction fall evenly, about one second per second.
     */
    fun startCountdown() {
        animator?.cancel()
        val valueAnimator: ValueAnimator = ValueAnimator.ofInt(60, 0)
        valueAnimator.interpolator = LinearInterpolator()
        valueAnimator.addUpdateListener(updateListener)
        valueAnimator.duration = 60000
        valueAnimator.addListener(animatorListener)
        animator = valueAnimator
        valueAnimator.start()
    }

    companion object {
        @JvmStatic
        fun newInstance(): LoginContainerFragment {
            return LoginContainerFragment()
        }
    }

    interface LoginContainerPageCallbacks {
        fun getContainer(): LoginContainerFragment?
        fun setCountdown(seconds: Int)
        fun onCountdownFinished()
    }
}
