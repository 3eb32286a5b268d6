package app.action

import android.content.Context

// Broadcast actions and notification channel ids are made unique to the app by prefixing the
// package name: "<packageName>.<name>". This is the one place that rule is written.

@JvmName("getActionNameOf")
fun getActionName(name: String, context: Context): String = "${context.packageName}.$name"

@JvmName("getActionNameOf2")
fun String.getActionName(context: Context): String = getActionName(this, context)

fun String.actionName(context: Context): String = getActionName(this, context)

fun String.resolveKey(context: Context): String = getActionName(this, context)

fun String.toContextAction(context: Context): String = getActionName(this, context)

/**
 * With package a.b, "download" gives "a.b.download".
 */
fun packageAction(name: String, context: Context): String = getActionName(name, context)

fun buildBroadcastAction(name: String, context: Context): String = getActionName(name, context)

fun channelIdFor(channelId: String, context: Context): String = getActionName(channelId, context)
