/*
 * Base class for bottom-sheet dialog fragments that inflate a data-binding layout and offer
 * helpers for toasts, snackbars, a progress dialog, the keyboard and the toolbar. onAttach stores
 * the host activity, onCreateView inflates getLayoutId() into binding, and onViewCreated runs
 * onBeforeInit, initView and onAfterInit in that order before the first load. onLoad is reached
 * only through loadOnce, which is called from onViewCreated when already resumed and from
 * onResume. Activity results go through a callback map keyed by request code, filled by
 * putResultCallback or startActivityForResultWithCallback and drained in onActivityResult.
 */
package me.sysavan.widgetx.ui.common.fragments

import android.app.Activity
import android.app.ProgressDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.annotation.LayoutRes
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.flags.Toggleable
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.snackbar.Snackbar
import me.sysavan.base.BaseActivity
import me.sysavan.leafwidget.R

/**
 *
 * @property hostActivity 实体类型为[H]，是一个Activity，数据类型为[BaseActivity]
 * @property binding 实体类型为[D]，是一个ViewDataBinding，数据类型为[ViewDataBinding]
 */
abstract class BaseBottomSheetFragment<H : me.sysavan.base.BaseActivity, D : ViewDataBinding> :
    BottomSheetDialogFragment() {

    /**
     * 宿主Activity
     */
    protected lateinit var hostActivity: H
    /**
     * Assigned in onCreateView, so showTip and the other snackbar helpers throw if they run before
     * the view is inflated.
     */
    protected lateinit var binding: D
    /**
     * Null whenever no dialog is tracked; showProgress reuses a showing one instead of stacking a
     * second.
     */
    private var progressDialog: ProgressDialog? = null
    /**
     * Public, so setting it back to false makes the next loadOnce call run onLoad again.
     */
    var loaded = false
    /**
     * When true, onViewCreated gives the root a listener that returns true, so touches on the
     * sheet's empty areas are consumed there.
     */
    private var consumeTouch = true

    /**
     * Runs from onViewCreated after onBeforeInit, with binding already inflated.
     */
    abstract fun initView(savedInstanceState: Bundle?)

    protected open fun onBeforeInit(savedInstanceState: Bundle?) {

    }

    protected open fun onAfterInit(savedInstanceState: Bundle?) {

    }

    /**
     * 获取layout的资源ID
     *
     * @return 资源ID
     */
    @LayoutRes
    abstract fun getLayoutId(): Int


    open fun onLoad() {

    }

    /**
     * commitAllowingStateLoss lets the removal run even after the host has saved its state, where
     * a plain commit would throw.
     */
    fun dismissFragment() {
        hostActivity.supportFragmentManager.beginTransaction().remove(this@BaseBottomSheetFragment)
            .commitAllowingStateLoss()
    }

    /**
     * getPreferences gives a file private to the host activity's class, not to this fragment.
     */
    val prefs: SharedPreferences get() = hostActivity.getPreferences(Context.MODE_PRIVATE)!!

    fun showToast(text: String) {
        runOnUi {
            Toast.makeText(activity, text, Toast.LENGTH_SHORT).show()
        }
    }

    fun hideKeyboard() {
        val inputManager =
            hostActivity.getSystemService(AppCompatActivity.INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.hideSoftInputFromWindow(
            hostActivity.window?.currentFocus?.windowToken,
            0
        )
    }

    /**
     * A showing dialog only gets its message replaced; otherwise a new one is created with no
     * title and cancelable set to false.
     */
    fun showProgress(text: String) {
        if (progressDialog != null && progressDialog?.isShowing == true) {
            progressDialog?.setMessage(text)
        } else {
            progressDialog = ProgressDialog.show(hostActivity, null, text, false, false)
        }
    }

    /**
     * Clearing the field makes the next showProgress build a fresh dialog.
     */
    fun dismissProgress() {
        if (progressDialog != null) {
            progressDialog?.dismiss()
            progressDialog = null
        }
    }

    fun setupToolbar(toolbar: Toolbar): ActionBar {
        hostActivity.setSupportActionBar(toolbar)
        // setSupportActionBar has just set the toolbar, so the action bar is non-null here.
        return hostActivity.supportActionBar!!
    }

    fun runOnUi(
        runnable: () -> Unit
    ) {
        // If the fragment is detached, activity is null and the runnable is silently dropped.
        activity?.runOnUiThread {
            runnable()
        }
    }

    fun showTip(tip: String) {
        runOnUi {
            Snackbar.make(binding.root, tip, Snackbar.LENGTH_SHORT)
                .show()
        }
    }

    fun showTipWithAction(tip: String, action: String, listener: View.OnClickListener) {
        runOnUi {
            Snackbar.make(binding.root, tip, Snackbar.LENGTH_SHORT)
                .setAction(action, listener)
                .show()
        }
    }

    fun showTipWithCallback(
        tip: String,
        action: String,
        callback: Snackbar.Callback,
        listener: View.OnClickListener
    ) {
        runOnUi {
            Snackbar.make(binding.root, tip, Snackbar.LENGTH_SHORT)
                .setAction(action, listener)
                .addCallback(callback)
                .show()
        }
    }

    fun isResultOk(resultCode: Int): Boolean {
        // Only RESULT_OK counts as success; RESULT_CANCELED or any custom code gives false.
        return resultCode == Activity.RESULT_OK
    }

    /**
     * Created on first use; keys are request codes.
     */
    private val resultCallbacks: SparseArray<(Boolean, Intent?) -> Unit> by lazy {
        SparseArray()
    }

    fun putResultCallback(requestCode: Int, action: (Boolean, Intent?) -> Unit) {
        // Registering the same request code again replaces the earlier callback.
        resultCallbacks.put(requestCode, action)
    }

    fun startActivityForResultWithCallback(
        intent: Intent,
        requestCode: Int,
        action: (Boolean, Intent?) -> Unit
    ) {
        // Stored before launching so onActivityResult can find it; launch failures only show a
        // toast.
        resultCallbacks.put(requestCode, action)
        try {
            startActivityForResult(intent, requestCode)
        } catch (e: ActivityNotFoundException) {
            showToast(getString(R.string.activity_not_found))
        } catch (e: Exception) {
            Log.e(this::class.simpleName, e.message, e)
            showToast(getString(R.string.unknown_error))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Each callback fires once and is then removed; results for unregistered codes are
        // ignored.
        resultCallbacks.get(requestCode)?.invoke(isResultOk(resultCode), data)
        resultCallbacks.remove(requestCode)
    }

    /**
     * 从Arguments中获取数据
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : Any> getArgument(key: String): T? {
        try {
            // Returns null when there is no arguments bundle or the key is absent.
            return arguments?.get(key) as? T
        } catch (e: kotlin.ClassCastException) {
            e.printStackTrace()
        }
        return null
    }

    fun loadOnce() {
        // onLoad runs first, so loaded stays false if it throws and a later call retries.
        if (!this.loaded) {
            onLoad()
            loaded = true
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is AppCompatActivity) {
            // hostActivity stays unset for non-AppCompatActivity contexts; the cast to H is
            // unchecked.
            hostActivity = context as H
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the dialog places the returned root itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        // 显示ActionBar的menu
        setHasOptionsMenu(true)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onBeforeInit(savedInstanceState)
        initView(savedInstanceState)
        onAfterInit(savedInstanceState)
        // 如果初始化的时候已经是显示状态，就调用load
        if (isResumed) {
            // Covers views created while already resumed, when onResume will not follow.
            loadOnce()
        }
        // 拦截事件
        if (consumeTouch) {
            binding.root.setOnTouchListener { _, _ -> true }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onAttach runs before onCreate, so hostActivity is set here for Toggleable subclasses.
        if (this is Toggleable) {
            hostActivity.addBackCallback(this)
        }
    }

    override fun onResume() {
        super.onResume()
        // After the first load, later resumes are no-ops.
        loadOnce()
    }

    override fun onDestroy() {
        super.onDestroy()
        // 访问宿主Activity，未绑定时抛出异常
        hostActivity
    }

}
