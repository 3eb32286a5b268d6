/*
 * Compares the version code saved in preferences with the installed one and, on an install or
 * upgrade, runs one-off migration steps before saving the new code. Because the code is saved
 * after the steps, each migration runs once per upgrade.
 */
package app.action

import android.content.Context
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.image.DeviceInfo
import me.sysavan.widgetx.service.worker.MigrateTextOriginWorker
import prefs.getLong2
import prefs.setBoolean
import prefs.setLong
import java.util.concurrent.TimeUnit

/**
 * 检查版本并执行版本更新时的相应操作
 *
 */
object AppVersionMigrator {

    val instance: AppVersionMigrator
        get() = this
    /**
     * 检查版本，如果是刚安装或者更新了新版本，则执行一些操作
     */
    fun checkMigration(context: Context) {
        // A fresh install reads 0, which takes the first branch of runMigration.
        val lastSavedVersion = getLong2("app_version", 0)
        val currentVersion = DeviceInfo.getVersionCode(context)

        if (lastSavedVersion < currentVersion) {
            runMigration(
                context,
                lastSavedVersion,
                currentVersion
            )
            // This runs only after runMigration returns, so if a step throws, the old value stays
            // and the next check retries.
            setLong("app_version", currentVersion)
        }
    }

    fun runMigration(
        context: Context,
        fromVersion: Long,
        toVersion: Long
    ) {
        // The branches exclude each other. From version 3, only the worker is scheduled. From 20,
        // only the guide flag is reset. From 49 up, neither runs.
        if (fromVersion < 7) {
            // 5 分钟后迁移 TextOrigin 数据
            val workRequest = OneTimeWorkRequest.Builder(MigrateTextOriginWorker::class.java)
                .setInitialDelay(5, TimeUnit.MINUTES)
                .build()
            WorkManager.getInstance(context).enqueue(workRequest)
        } else if (fromVersion < 49) {
            // 重置引导页的显示标记
            setBoolean("show_guide_index", false)
        }
    }
}
