/*
 * Wraps a WidgetXDatabase as a Closeable session whose close waits for any open transaction,
 * handing the close to onEndTransaction.
 */
package app.database

import java.io.Closeable

import me.sysavan.widgetx.data.db.WidgetXDatabase

/**
 * 数据库会话类
 * 管理数据库连接的生命周期
 */
class DatabaseSession(
    val database: WidgetXDatabase
) : Closeable {

    inline fun <R> use(act: (session: DatabaseSession) -> R): R {
        // 调用 Closeable.use 扩展函数，执行完毕后关闭会话
        return (this as Closeable).use {
            act(this)
        }
    }

    override fun close() {
        // 事务进行中时，推迟到事务结束后再关闭数据库
        if (database.inTransaction()) {
            database.onEndTransaction = {
                database.close()
            }
        }
        else {
            database.close()
        }
    }
}
