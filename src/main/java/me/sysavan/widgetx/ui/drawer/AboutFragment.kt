/*
 * Builds the About screen. onInit shows the app name with the version name and wires each button
 * to a handler. Those handlers open the homepage, the open-source list, the policy or agreement
 * page, or the bundled changelog, and most of them first log an analytics event. Tapping the app
 * name stops DaemonService. Four quick taps on the icon open a dialog that dumps logcat, appends
 * the dump to Logger's log file, and hands that file to a share target or a mail app.
 */
package me.sysavan.widgetx.ui.drawer

import app.api.serverUrl
import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import app.action.Logger
import app.action.logError
import app.image.DeviceInfo
import app.image.VersionUtils
import app.telemetry.AnalyticsWrapper
import app.user.UserManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.io.BufferedReader
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.nio.charset.Charset
import me.sysavan.base.BaseActivity
import me.sysavan.base.BaseFragment
import me.sysavan.base.common.CommonDialogFragment
import me.sysavan.leafwidget.R
import me.sysavan.widgetx.databinding.FragmentAboutBinding
import me.sysavan.widgetx.service.foreground.DaemonService
import me.sysavan.widgetx.ui.common.fragments.PolicyWebFragment

class AboutFragment : BaseFragment<BaseActivity, FragmentAboutBinding>() {
    companion object {
        private const val TAG = "AboutFragment"

        private const val HOMEPAGE_URL = "https://homepage.example"

        @JvmStatic
        fun newInstance() = AboutFragment().apply {
            // The fragment reads no arguments; an empty Bundle is still set, so arguments is
            // non-null.
            val args = Bundle()
            arguments = args
        }
    }

    /**
     * 应用图标点击事件
     */
    private var clickCount = 0
    /**
     * Posted 200 ms after each icon tap that does not open the dialog; if it runs, the tap streak
     * starts again from zero.
     */
    private val resetTask = Runnable { clickCount = 0 }

    /**
     * clickCount++ == 3 compares the old value. Taps at 0, 150, 300 and 450 ms see 0, 1, 2 and 3,
     * so the fourth tap opens the dialog. Any gap over 200 ms lets resetTask zero the count first.
     * The dialog branch does not cancel the reset posted by the third tap, so the counter still
     * returns to zero shortly after.
     */
    fun onVersionClick(ignored: View) {
        // 点击4次后显示dialog
        if (clickCount++ == 3) {
            // CommonDialogFragment builds its dialog from dialogFactory. Item 0 shares the log
            // file with any app; item 1 sends it by mail.
            CommonDialogFragment().apply {
                dialogFactory = {
                    AlertDialog.Builder(this@AboutFragment.hostActivity)
                        .setItems(
                            arrayOf(
                                this@AboutFragment.getString(R.string.send_log_by_other),
                                this@AboutFragment.getString(R.string.send_log_by_email)
                            )
                        ) { _, which ->
                            if (which == 0) {
                                shareLog()
                            } else {
                                emailLog()
                            }
                        }
                        .setPositiveButton(R.string.cancel, null)
                        .create()
                }
                show(this@AboutFragment.hostActivity.supportFragmentManager, null)
            }
        } else {
            // 重置计数任务
            binding.root.apply {
                // Removing before posting keeps only one pending reset, so the 200 ms window is
                // measured from the latest tap.
                removeCallbacks(resetTask)
                postDelayed(resetTask, 200)
            }
        }
    }

    fun onStopServiceClick(@Suppress("UNUSED_PARAMETER") view: View) {
        // 停止服务
        hostActivity.stopService(Intent(hostActivity, DaemonService::class.java))
    }

    fun onWebsiteClick(@Suppress("UNUSED_PARAMETER") view: View) {
        AnalyticsWrapper.trackEventLabel(hostActivity, "view_web_site", "label_about")
        val viewWebsiteIntent =
            Intent(Intent.ACTION_VIEW, Uri.parse(HOMEPAGE_URL))
        viewWebsiteIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(viewWebsiteIntent)
    }

    fun onOpenSourceClick(@Suppress("UNUSED_PARAMETER") view: View) {
        AnalyticsWrapper.trackEventLabel(hostActivity, "view_open_source", "label_about")
        OpenSourceFragment.create()
            .addToManager(hostActivity.supportFragmentManager)
    }

    fun onPrivacyPolicyClick(@Suppress("UNUSED_PARAMETER") view: View) {
        AnalyticsWrapper.trackEventLabel(hostActivity, "view_privacy_policy", "label_about")
        PolicyWebFragment.launch(
            requireActivity(),
            serverUrl("https://server.example//api/pub/info/redirect/policy")
        )
    }

    fun onAgreementClick(view: View) {
        AnalyticsWrapper.trackEventLabel(hostActivity, "view_agreement", "label_about")
        PolicyWebFragment.launch(
            requireActivity(),
            serverUrl("https://server.example//api/pub/info/redirect/agreement")
        )
    }

    fun onChangelogClick(view: View) {
        // Reads the whole changelog asset as text with the platform default charset; use closes
        // the stream even if reading throws.
        val content = view.context.assets.open("changelog").use {
            it.bufferedReader(Charset.defaultCharset()).readText()
        }
        MaterialAlertDialogBuilder(view.context)
            .setTitle(R.string.change_log)
            .setMessage(content)
            .setPositiveButton(R.string.i_know, null)
            .show()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_about
    }

    @SuppressLint("SetTextI18n")
    override fun onInit(savedInstanceState: Bundle?) {
        binding.toolbar.setNavigationOnClickListener { onNavigationClick(it) }
        binding.tvAppName.text = "${getString(R.string.app_name)} ${DeviceInfo.getVersionName(requireContext())}"
        // Tapping the app name stops DaemonService instead of opening anything.
        binding.tvAppName.setOnClickListener(::onStopServiceClick)
        binding.btnWebsite.setOnClickListener(::onWebsiteClick)
        binding.btnOpenSource.setOnClickListener(::onOpenSourceClick)
        binding.btnPrivacyPolicy.setOnClickListener(::onPrivacyPolicyClick)
        binding.btnAgreement.setOnClickListener(::onAgreementClick)
        binding.btnChangeLog.setOnClickListener(::onChangelogClick)

        // 版本信息
        binding.ivIcon.setOnClickListener(::onVersionClick)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun onNavigationClick(@Suppress("UNUSED_PARAMETER") view: View) {
        hostActivity.finish()
    }

    /**
     * 读取日志
     */
    private fun readLogcat(): String {
        val sb = StringBuilder()
        var process: Process? = null
        var reader: BufferedReader? = null

        try {
            // -d dumps the current log buffer and exits, so the read loop below ends when the
            // stream closes; -v time puts a timestamp on each line.
            process =
                Runtime.getRuntime().exec("logcat -d -v time")
            reader = BufferedReader(InputStreamReader(process.inputStream))
            var line: String?
            while ((reader.readLine().also { line = it }) != null) {
                sb.append(line).append("\n")
            }
        } catch (e: IOException) {
            // On failure the lines read so far, possibly none, are still returned.
            Logger.logError(e.message, e)
        } finally {
            // Ends the logcat process whether reading succeeded or not.
            process?.destroy()
        }
        return sb.toString()
    }

    /**
     * 把所有日志输出到文件
     */
    private fun writeLogToFile() {
        val content = readLogcat()
        // Opened in append mode, so each send adds a new dump after the earlier ones rather than
        // replacing the file; the writer is closed before the file is shared.
        FileOutputStream(Logger.getLogFile(), true).use {
            OutputStreamWriter(it).use { writer ->
                writer.append(content)
                writer.append('\n')
            }
        }
    }

    /**
     * 以邮件的形式发送日志
     */
    private fun emailLog() {
        // 把日志写到文件
        writeLogToFile()
        // 邮件发送到的邮箱地址
        val email = "support@homepage.example"
        val recipients = arrayOf(email)
        val carbonCopies = arrayOf(email)
        // 邮件内容
        val subject = UserManager.lastUser ?: "none"        // 主题
        val text = "" // 正文
        val intent = Intent(Intent.ACTION_SEND)
        // The message/rfc822 type narrows the chooser to apps that handle mail.
        intent.type = "message/rfc822"
        intent.putExtra(Intent.EXTRA_EMAIL, recipients)
        intent.putExtra(Intent.EXTRA_CC, carbonCopies) // 抄送
        intent.putExtra(Intent.EXTRA_SUBJECT, subject)
        intent.putExtra(Intent.EXTRA_TEXT, text)
        // 添加附件
        val parcelable: Uri
        if (VersionUtils.isAtLeastNougat()) {
            val authority = requireContext().packageName + ".fileprovider"
            parcelable = FileProvider.getUriForFile(requireContext(), authority, Logger.getLogFile())
        } else {
            parcelable = Uri.fromFile(Logger.getLogFile())
        }
        intent.putExtra(Intent.EXTRA_STREAM, parcelable)
        // A null chooser title leaves the title to the system.
        startActivity(Intent.createChooser(intent, null))
    }

    private fun shareLog() {
        try {
            // 把日志写到文件
            writeLogToFile()
            val parcelable: Uri
            if (VersionUtils.isAtLeastNougat()) {
                val authority = requireContext().packageName + ".fileprovider"
                parcelable = FileProvider.getUriForFile(requireContext(), authority, Logger.getLogFile())
            } else {
                parcelable = Uri.fromFile(Logger.getLogFile())
            }
            val intent = Intent(Intent.ACTION_SEND)
            intent.putExtra(Intent.EXTRA_STREAM, parcelable)
            intent.type = "*/*"
            // No chooser is used here. A missing handler, or a failure while writing the log,
            // lands in the catch below and is only logged.
            startActivity(intent)
        } catch (e: Exception) {
            logError(e.message, e)
        }
    }
}
