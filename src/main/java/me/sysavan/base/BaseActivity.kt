/*
 * Routes back presses through a stack of Toggleable callbacks, then falls back to an optional
 * press-twice-to-exit check. It also caches views by id and swaps fragments into
 * R.id.fragment_container by reflectively calling a static newInstance. BaseFragment pushes
 * Toggleable fragments onto the stack in onCreate and removes them in onDestroy, and this
 * activity's onDestroy empties the stack. dispatchBack runs before any default back handling, so
 * an enabled callback consumes the press.
 */
package me.sysavan.base

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import java.lang.reflect.Modifier
import java.util.Stack
import app.flags.Toggleable

abstract class BaseActivity : AppCompatActivity() {

    /**
     * The most recently added callback is on top, so it is asked first. Callbacks are popped when
     * asked and are not pushed back.
     */
    private val backCallbacks: Stack<Toggleable> = Stack()
    @Suppress("MemberVisibilityCanBePrivate")
    fun isCallbackStackEmpty(): Boolean = backCallbacks.isEmpty()
    fun addBackCallback(callback: Toggleable) {
        backCallbacks.push(callback)
    }

    fun removeBackCallback(callback: Toggleable) {
        backCallbacks.remove(callback)
    }

    @Suppress("MemberVisibilityCanBePrivate")
    fun dispatchBack(): Boolean {
        return when {
            isCallbackStackEmpty() -> {
                false
            }
            // Pops the top callback and stops if its isEnabled() returns true; otherwise it
            // recurses into the next one. Every callback asked leaves the stack: with [A, B] and B
            // disabled, B and then A are popped, and the result is true if A is enabled.
            backCallbacks.pop().isEnabled() || dispatchBack() -> {
                true
            }
            else -> {
                false
            }
        }
    }

    // 视图缓存

    @Suppress("MemberVisibilityCanBePrivate", "MemberVisibilityCanBePrivate")
    var viewCache: MutableMap<Int, View?> = mutableMapOf()

    open fun clearViewCache() {
        viewCache.clear()
    }

    open fun getCachedView(@IdRes id: Int): View? {
        // A null entry counts as a miss, so an id that is not found is looked up again on each
        // call instead of being cached as absent.
        return if (viewCache[id] == null) {
            findViewById<View?>(id)?.apply {
                viewCache[id] = this
            }
        } else {
            viewCache[id]
        }
    }

    /**
     * 双击返回退出
     */
    private var doubleCheck = false

    private var doubleCheckInterval: Int = 0

    private var lastBackTime: Long = 0

    fun setDoubleCheck(enable: Boolean, interval: Int = 200) {
        doubleCheck = enable
        doubleCheckInterval = interval
    }

    override fun onBackPressed() {
        if (!dispatchBack()) { // 没有遍历到可用的监听器
            // Passes the press on when checking is off or when it comes within the interval. With
            // interval 200, a press at 1000 ms records the time and shows the toast, and a second
            // press at 1150 ms (gap 150) is passed on.
            if (!doubleCheck || System.currentTimeMillis() - lastBackTime <= doubleCheckInterval) {
                super.onBackPressed()
            } else {
                lastBackTime = System.currentTimeMillis()
                Toast.makeText(this, R.string.press_again_to_exit, Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        backCallbacks.clear()
    }

    @JvmName("finishIfNullOf")
    @Suppress("unused")
    fun <T> finishIfNull(any: T?): T? {
        // Returns the value unchanged either way; finish() only schedules closing, so code after
        // this call still runs.
        if (any == null) {
            finish()
        }

        return any
    }

    /**
     * Separate JVM names keep this extension and the plain overload from clashing, since both
     * compile to a method taking one Object.
     */
    @JvmName("finishIfNullOf2")
    fun <T> T?.finishIfNull(): T? = finishIfNull(this)

    /**
     * 获取参数对应的类型数组
     */
    fun getArgTypes(args: Array<out Any>?): Array<Class<Any>> {
        return args?.map { it.javaClass }?.toTypedArray() ?: arrayOf()
    }

    /**
     * 通过反射调用Fragment的newInstance方法创建实例，并替换到容器中
     */
    fun showFragment(
        fragmentClass: Class<out BaseFragment<out BaseActivity, out ViewDataBinding>>,
        vararg args: Any
    ): Fragment {
        val argTypes = getArgTypes(args)
        try {
            // getMethod needs the declared parameter types to equal the runtime classes from
            // getArgTypes exactly, so an Int argument looks for Integer. Any failure is rethrown
            // wrapped in RuntimeException.
            val fragment = fragmentClass.getMethod("newInstance", *argTypes).invoke(null, *args) as Fragment
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .commitAllowingStateLoss()
            return fragment
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }

    /**
     * Puts the fragment made by the class's static newInstance(args) into the container. A single
     * Bundle that no newInstance takes becomes the arguments of the one made by newInstance().
     */
    fun replaceFragment(fragmentClass: Class<out Fragment>, vararg args: Any?): Fragment {
        val factories = fragmentClass.methods.filter {
            it.name == "newInstance" && Modifier.isStatic(it.modifiers)
        }
        // Primitive parameters take their boxed arguments, e.g. a Long for newInstance(long).
        val factory = factories.firstOrNull { method ->
            val types = method.parameterTypes
            // A null argument matches only a non-primitive parameter.
            types.size == args.size && types.indices.all { i ->
                args[i]?.let { types[i].kotlin.javaObjectType.isInstance(it) } ?: !types[i].isPrimitive
            }
        }
        val fragment = if (factory != null) {
            factory.invoke(null, *args) as Fragment
        } else {
            // Without a matching factory, a no-argument newInstance is preferred to the
            // no-argument constructor. Any args other than a single Bundle are dropped.
            val plain = factories.firstOrNull { it.parameterTypes.isEmpty() }?.invoke(null)
                ?: fragmentClass.getDeclaredConstructor().newInstance()
            (plain as Fragment).apply {
                (args.singleOrNull() as? Bundle)?.let { arguments = it }
            }
        }
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, fragment)
            .commitAllowingStateLoss()
        return fragment
    }
}
