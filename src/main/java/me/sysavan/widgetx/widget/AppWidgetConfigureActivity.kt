/*
 * Hosts the widget selection screen and switches into and out of a template picker. Pressing the
 * template button adds a TemplateSelectFragment, hides the button and shows the tab layout, which
 * the fragment reaches through getTabLayout. The navigation button and onExit both return to the
 * selection state, and a non-null templateFragment marks the picker as open. The result starts as
 * canceled, and an OK result from any launched activity ends the task.
 */
package me.sysavan.widgetx.widget

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.action.BooleanUtils
import app.util.setGone
import app.util.setVisible
import com.google.android.material.tabs.TabLayout
import me.sysavan.base.BaseActivity
import me.sysavan.leafwidget.R
import me.sysavan.widgetx.databinding.ActivityAppWidgetConfigureBinding
import me.sysavan.widgetx.widget.template.TemplateSelectFragment

class AppWidgetConfigureActivity : BaseActivity(), TemplateSelectFragment.TabLayoutProvider {
    private lateinit var binding: ActivityAppWidgetConfigureBinding

    override fun getTabLayout(): TabLayout = binding.tabsLayout

    /**
     * Non-null only while the template picker is open. The navigation button uses it to choose
     * between closing the picker and leaving the screen.
     */
    var templateFragment: TemplateSelectFragment? = null

    /**
     * Called from the template fragment side. It restores the button, hides the tabs and clears
     * the reference, but it does not remove the fragment itself.
     */
    override fun onExit() {
        binding.btnTemplate.setVisible()
        binding.tabsLayout.setGone()
        templateFragment = null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK closes the screen, so a canceled child activity leaves the user on the
        // selection list.
        if (resultCode == Activity.RESULT_OK)
            finishAndRemoveTask()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_app_widget_configure)
        // 设置Nav颜色
        window.navigationBarColor = BooleanUtils.attrColor(this, R.attr.toolbarBackgroundDark)
        // 加载组件列表选择界面
        replaceFragment(WidgetSelectFragment::class.java)
        // The result stays canceled until something replaces it, so leaving without choosing
        // reports a cancel to the host.
        setResult(Activity.RESULT_CANCELED)
        /*
            注册关闭事件
         */
        binding.bottomAppBar.setNavigationOnClickListener {
            if (templateFragment != null) {
                // commitAllowingStateLoss lets the removal go through even if the activity state
                // has already been saved.
                supportFragmentManager.beginTransaction().remove(templateFragment!!).commitAllowingStateLoss()
                binding.btnTemplate.setVisible()
                templateFragment = null
            } else finishAndRemoveTask()
        }
        /*
            注册模板事件
         */
        binding.btnTemplate.setOnClickListener {
            // The fragment is added only when newInstance returns non-null.
            templateFragment = TemplateSelectFragment.newInstance()?.also {
                it.addToManager(supportFragmentManager)
            }
            binding.btnTemplate.setGone()
            binding.tabsLayout.setVisible()
        }
    }
}
