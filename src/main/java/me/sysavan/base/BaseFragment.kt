/*
 * Provides a base fragment that inflates a data-binding layout, keeps its host typed as H, and
 * runs a fixed init sequence plus a one-time lazy load. onAttach must set hostActivity before
 * onCreate, which registers Toggleable subclasses on the host's back stack; onDestroy removes
 * them. binding and the view cache are valid between onCreateView and onDestroyView, and the
 * snackbar helpers need binding. Results of activities started here go to per-request-code
 * callbacks, and the other helpers show toasts, snackbars and a progress dialog on the host.
 */
package me.sysavan.base

import android.app.Activity
import android.app.ProgressDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Parcelable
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
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.snackbar.Snackbar
import app.flags.Toggleable

/**
 * 基础Fragment类
 * H：宿主Activity类;
 * D：通过DataBinding引导类获取的视图绑定类；
 */
@Suppress("RedundantVisibilityModifier")
abstract class BaseFragment<H : BaseActivity, D : ViewDataBinding> : Fragment() {

    // ////////////////////////////////////////////////////////////////////////////////////////////
    //
    // 生命周期
    //
    // ////////////////////////////////////////////////////////////////////////////////////////////
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // H is erased to BaseActivity, so the cast checks only that bound. An AppCompatActivity
        // that is not a BaseActivity throws here, and any other context leaves hostActivity unset,
        // so its first use throws.
        if (context is AppCompatActivity) {
            @Suppress("UNCHECKED_CAST")
            hostActivity = context as H
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registers here, so the fragment must already be attached; onDestroy removes it again.
        if (this is Toggleable) {
            hostActivity.addBackCallback(this)
        }
    }

    open fun onPreInit(savedInstanceState: Bundle?) {
    }

    abstract fun onInit(savedInstanceState: Bundle?)

    open fun onPostInit(savedInstanceState: Bundle?) {
    }


    /**
     * 标记是否已经完成初次加载
     */
    var isLazyLoaded = false

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // These hooks run in this fixed order, before any lazy load.
        onPreInit(savedInstanceState)
        onInit(savedInstanceState)
        onPostInit(savedInstanceState)
        // Covers a fragment that is already resumed when this runs; normally onResume triggers the
        // load instead.
        if (isResumed) {
            ensureLazyLoaded()
        }
        // 容器消费掉触摸事件
        if (consumeTouch) {
            // consumeTouch is private and starts true, so the root swallows every touch it
            // receives and keeps taps from reaching views beneath it.
            binding.root.setOnTouchListener { _, _ -> true }
        }
    }

    override fun onResume() {
        super.onResume()
        ensureLazyLoaded()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (this is Toggleable) {
            hostActivity.removeBackCallback(this)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cached views belong to the destroyed hierarchy and would otherwise be returned after the
        // view is recreated.
        clearViewCache()
    }

    /**
     * 本方法中执行初次加载的代码，比如数据初次加载
     */
    open fun onLazyLoad() {}

    /**
     * 确保onLazyLoad()方法只调用一次
     */
    private fun ensureLazyLoaded() {
        // The flag is set only after onLazyLoad returns, so a load that throws is retried on the
        // next resume. The flag is not reset in onDestroyView, so a recreated view is not reloaded
        // unless isLazyLoaded is set back to false.
        if (!isLazyLoaded) {
            onLazyLoad()
            isLazyLoaded = true // 加载完成置为true
        }
    }
    // /////////////////////////////////////////////////////////////////////////////////////////////

    // 视图缓存

    @Suppress("MemberVisibilityCanBePrivate")
    var viewCache: MutableMap<Int, View?> = mutableMapOf()

    open fun clearViewCache() {
        viewCache.clear()
    }

    open fun getCachedView(id: Int): View? {
        // Null entries count as misses. Before onCreateView or after onDestroyView, view is null
        // and nothing is found.
        return if (viewCache[id] == null) {
            view?.findViewById<View?>(id)?.apply {
                viewCache[id] = this
            }
        } else {
            viewCache[id]
        }
    }

    /**
     * 添加结果处理策略
     */
    private val resultActions by lazy { SparseArray<(Boolean, Intent?) -> Unit>() }

    fun registerResultAction(requestCode: Int, action: (Boolean, Intent?) -> Unit) {
        // Holds one action per request code; registering the same code again replaces the earlier
        // action.
        resultActions.put(requestCode, action)
    }

    fun startActivityForResultSafely(intent: Intent, requestCode: Int, resultAction: (Boolean, Intent?) -> Unit) {
        // The action is stored before the start attempt and stays stored if starting fails.
        resultActions.put(requestCode, resultAction)
        try {
            startActivityForResult(intent, requestCode)
        } catch (e: ActivityNotFoundException) {
            showToast(getString(R.string.activity_not_found))
        } catch (e: Exception) {
            Log.e(this.javaClass.kotlin.simpleName, e.message, e)
            showToast(getString(R.string.unknown_error))
        }
    }

    fun isResultOk(resultCode: Int): Boolean {
        // Only RESULT_OK counts as success; RESULT_CANCELED and custom codes give false.
        return resultCode == Activity.RESULT_OK
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Each action fires at most once. It is removed after running, so a later result with the
        // same code finds nothing.
        resultActions[requestCode]?.invoke(isResultOk(resultCode), data)
        resultActions.remove(requestCode)
    }

    @Suppress("MemberVisibilityCanBePrivate")
    private var consumeTouch: Boolean = true

    /**
     * 每个Fragment都是由Activity承载的，可以通过这个变量访问宿主Activity的方法。
     */
    @Suppress("LateinitUsage")
    lateinit var hostActivity: H

    @Suppress("LateinitUsage")
    lateinit var binding: D

    /**
     * 所有子类需提供布局文件
     */
    @LayoutRes
    abstract fun getLayoutId(): Int

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without attaching, because the fragment manager adds the returned root to the
        // container.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        setHasOptionsMenu(true)

        return binding.root
    }

    private var progressDialog: ProgressDialog? = null

    // 展示一个进度条

    /**
     * 展示一个进度条，若已在显示则只更新消息
     */
    fun showProgress(text: String) {
        if (progressDialog?.isShowing == true) {
            progressDialog?.setMessage(text)
        } else {
            // The last two arguments make the dialog determinate and not cancelable, so it stays
            // up until dismissProgress runs.
            progressDialog = ProgressDialog.show(hostActivity, null, text, false, false)
        }
    }

    /**
     * 关闭进度条
     */
    fun dismissProgress() {
        progressDialog?.apply {
            dismiss()
            // Clearing the reference lets the next showProgress create a fresh dialog.
            progressDialog = null
        }
    }

    //
    // Activity相关
    //

    @Suppress("MemberVisibilityCanBePrivate")
    fun <T> getArgument(key: String): T? {
        try {
            arguments?.let {
                @Suppress("UNCHECKED_CAST")
                return it[key] as T
            }
        } catch (e: ClassCastException) {
            e.printStackTrace()
        }
        return null
    }

    val hostPreferences: SharedPreferences
        get() {
            // getPreferences opens a private file tied to the host activity's class, so every
            // fragment in the same host shares it.
            return hostActivity.getPreferences(Context.MODE_PRIVATE)!!
        }

    /**
     * 隐藏键盘
     */
    fun hideKeyboard() {
        val imm = hostActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(hostActivity.window?.currentFocus?.windowToken, 0)
    }

    /**
     * 从宿主中删除掉自己
     */
    fun removeFromHost() {
        hostActivity.supportFragmentManager.beginTransaction()
            .remove(this)
            .commitAllowingStateLoss()
    }

    /**
     * 在UI线程中安全执行，避免线程执行时Fragment发生分离而无法正常执行
     */
    fun runOnUiThreadSafely(runnable: () -> Unit) {
        // After detach, activity is null and the runnable is dropped; when already on the UI
        // thread, it runs at once.
        activity?.runOnUiThread(runnable)
    }

    /**
     * 把ToolBar附加到宿主Activity中并设置成ActionBar，最后返回ActionBar实例
     */
    fun setupActionBar(toolbar: Toolbar): ActionBar {
        hostActivity.setSupportActionBar(toolbar)
        // Not null right after setSupportActionBar has been given a toolbar.
        return hostActivity.supportActionBar!!
    }

    fun addToManager(fragmentManager: FragmentManager) {
        fragmentManager.beginTransaction()
            .add(R.id.fragment_overlay, this, null)
            .commitAllowingStateLoss()
    }

    /**
     * 展示一个吐司
     */
    @Suppress("MemberVisibilityCanBePrivate")
    fun showToast(text: String) {
        runOnUiThreadSafely {
            Toast.makeText(activity, text, Toast.LENGTH_SHORT).show()
        }
    }

    fun showError(text: String) = showToast(text)

    fun <T : Parcelable> getParcelableArgument(key: String): T? = arguments?.getParcelable(key)

    /**
     * 展示一个快照栏，在UI线程中执行
     */
    @Suppress("unused")
    fun showSnackbar(tip: String) {
        runOnUiThreadSafely {
            // Reads binding, so calling before onCreateView throws on the lateinit access.
            Snackbar.make(binding.root, tip, Snackbar.LENGTH_SHORT).show()
        }
    }

    /**
     * 展示一个快照栏，并且有一个按钮，在UI线程中执行
     */
    @Suppress("unused")
    fun showSnackbarAction(tip: String, action: String, listener: View.OnClickListener) {
        runOnUiThreadSafely {
            Snackbar.make(binding.root, tip, Snackbar.LENGTH_SHORT)
                .setAction(action, listener)
                .show()
        }
    }

    /**
     * 展示一个快照栏，并且有一个按钮，在UI线程中执行
     */
    fun showSnackbarWithCallback(
        tip: String,
        action: String,
        callback: Snackbar.Callback,
        listener: View.OnClickListener
    ) {
        runOnUiThreadSafely {
            Snackbar.make(binding.root, tip, Snackbar.LENGTH_SHORT)
                .setAction(action, listener)
                .addCallback(callback)
                .show()
        }
    }
}
