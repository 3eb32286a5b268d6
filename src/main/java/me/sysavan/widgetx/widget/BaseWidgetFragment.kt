/*
 * Serves as an abstract base for widget-setup fragments that attach to a BaseWidgetActivity and
 * share pickers for actions, popups and images. Each picker follows one pattern. It registers a
 * handler for a request code with registerResultAction, then opens SelectorActivity, a system
 * chooser or Matisse, and finally passes the picked Action or Uri list to a callback given by the
 * caller, logging analytics along the way. setSelectionCallback drives subclasses: it runs
 * processInBackground through AsyncLoader, then calls loadItems on success or handleError on
 * failure. onPreInit sets widgetCreator and appWidgetId, which the rest of the class relies on.
 */
package me.sysavan.widgetx.widget

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import androidx.annotation.MainThread
import androidx.annotation.WorkerThread
import androidx.databinding.ViewDataBinding
import app.telemetry.AnalyticsWrapper
import app.telemetry.EventNames
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import constants.WidgetConstants
import me.sysavan.base.common.create
import com.zhihu.matisse.engine.impl.GlideEngine
import app.image.HashUtils
import me.sysavan.base.common.CommonDialogFragment
import me.sysavan.base.common.PermissionFragment
import me.sysavan.leafwidget.R
import me.sysavan.widgetx.ui.common.SelectorActivity
import me.sysavan.widgetx.ui.common.fragments.ActionTypeSelectDialog
import me.sysavan.widgetx.ui.common.fragments.ImageSelectorFragment
import me.sysavan.widgetx.ui.common.fragments.actionselector.SelectActionFragment
import me.sysavan.widgetx.ui.popups.PopupListFragment
import app.model2.Action
import app.widget4.SelectionCallback
import app.util.AsyncLoader
import app.action.ImageFiles
import app.action.MediaFiles
import app.action.logError
import app.action.toInt

/**
 * Subclasses implement the four abstract hooks below; D is the binding type passed to
 * PermissionFragment together with the host activity type.
 */
abstract class BaseWidgetFragment<D : ViewDataBinding> : PermissionFragment<BaseWidgetActivity, D>(), SelectionCallback {
    /**
     * Stays 0 until onPreInit reads ARG_APP_WIDGET_ID, and Bundle.getInt also gives 0 when the key
     * is absent.
     */
    var appWidgetId = 0

    /**
     * Read once on the calling thread in setSelectionCallback, and its value is then handed to
     * processInBackground.
     */
    abstract fun isRunInBackground(): Boolean

    /**
     * Runs as the AsyncLoader job. Its errors are routed to the onError handler set up in
     * setSelectionCallback, and loadItems then does not run.
     */
    @WorkerThread
    abstract fun processInBackground(isRunInBackground: Boolean)

    /**
     * When this returns false, setSelectionCallback does nothing, so neither processInBackground
     * nor loadItems runs and no progress is shown.
     */
    abstract fun needsProgress(): Boolean

    /**
     * Receives the callback passed to setSelectionCallback and is called only from the AsyncLoader
     * success handler.
     */
    @MainThread
    @Throws(Exception::class)
    abstract fun loadItems(itemSelectCallback: (Int, Boolean) -> Unit)

    override fun onPreInit(savedInstanceState: Bundle?) {
        val activity: BaseWidgetActivity = hostActivity
        // Makes this fragment reachable from the host activity as its widget creator.
        activity.widgetCreator = this
        appWidgetId = requireArguments().getInt(ARG_APP_WIDGET_ID)
    }

    /**
     * Dismisses the progress that setSelectionCallback showed, so the dialog does not stay up
     * after a failure. The context is passed in because setSelectionCallback captures the activity
     * before starting the async work.
     */
    open fun handleError(e: Exception, context: Context) {
        logError(this, e.message, e)
        dismissProgress()
        val message: String = context.getString(R.string.unknown_error)
        showToast(message)
    }

    /**
     * Handles action types that showActionDialog has no inline case for. It opens SelectorActivity
     * with request code 2 and the raw type under "WidgetActionType", and passes the parsed Action
     * to callback.
     */
    private fun selectActionWithType(
        type: Int,
        callback: (Action?) -> Unit
    ) {
        // The handler is registered before the launch. A cancelled result, null data or a null
        // parsed action never reaches callback, so the caller is not told in those cases.
        registerResultAction(2) { resultCode, data ->
            if (resultCode) {
                if (data == null) {
                    return@registerResultAction
                }
                val action = SelectActionFragment.getActionResult(data)
                if (action != null) {
                    // Only a new action without an id whose type is not in NON_SAVE_TYPES is
                    // flagged for saving; an action that already has an id is always false.
                    action.needSave = action.id == null && !WidgetConstants.NON_SAVE_TYPES.contains(action.type)
                    callback(action)
                    // Analytics run after callback. The type is used as an index into
                    // DEFAULT_EVENT_IDS, and getOrNull skips a type that is negative or past the
                    // end of that list.
                    action.type?.let {
                        val eventId: String? =
                            EventNames.DEFAULT_EVENT_IDS.getOrNull(it)
                        if (eventId != null) {
                            AnalyticsWrapper.trackEventLabel(
                                hostActivity,
                                eventId, "label_select_action"
                            )
                        }
                    }
                }
            }
        }
        val args = Bundle()
        args.putInt("WidgetActionType", type)
        SelectorActivity.launch(
            this,
            2,
            getString(R.string.action),
            args
        )
    }

    /**
     * Uses request code 22 and turns the returned popup id into an Action instead of receiving
     * one.
     */
    private fun selectPopup(callback: (Action?) -> Unit) {
        registerResultAction(22) { resultCode, data ->
            if (resultCode) {
                if (data == null) {
                    return@registerResultAction
                }
                val id = PopupListFragment.getPopupIdFrom(data)
                // Type 11 is the same number that showActionDialog routes to selectPopup, so a
                // picked popup yields an Action of the type that opened the picker; the popup id
                // is stored as text in data.
                val popupAction = Action(
                    type = 11,
                    description = getString(R.string.popups),
                    data = id.toString()
                )
                callback(popupAction)
            }
        }
        val defaultArgs = Bundle()
        SelectorActivity.launch(
            this,
            22,
            getString(R.string.popups),
            defaultArgs
        )
    }

    /**
     * Shows ActionTypeSelectDialog with the given type numbers. Each choice produces an Action,
     * either directly or through another picker, and passes it to callback, or passes null to
     * remove the action.
     */
    open fun showActionDialog(
        default: Action?,
        items: Array<Int>,
        callback: (Action?) -> Unit
    ) {
        var customActions = items
        // The -1 entry is prepended only when an action is already set, which makes removal
        // possible; for example, items [0, 7] with a default become [-1, 0, 7].
        if (default != null) {
            customActions = arrayOf(-1, *items)
        }
        ActionTypeSelectDialog.newInstance(
            customActions, { type ->
                when (type) {
                    -1 -> {
                        // Null tells the caller to clear the current action.
                        callback(null)
                        AnalyticsWrapper.trackEventLabel(
                            this@BaseWidgetFragment.hostActivity,
                            "remove_action",
                            "label_select_action"
                        )
                    }

                    // Types 0, 7 and 9 need no further input, so an Action with null data and
                    // current create and modify times is handed back at once.
                    0 -> {
                        callback(
                            Action(
                                type = 0,
                                description = getString(R.string.view_origin),
                                data = null,
                                createTime = System.currentTimeMillis(),
                                modifyTime = System.currentTimeMillis(),
                                deleted = false.toInt()
                            )
                        )
                        this@BaseWidgetFragment.hostActivity.let {
                            AnalyticsWrapper.trackEventLabel(
                                it, "normal_view_origin",
                                "label_select_action"
                            )
                        }
                    }

                    7 -> {
                        callback(
                            Action(
                                type = 7,
                                description = getString(R.string.show_next),
                                data = null,
                                createTime = System.currentTimeMillis(),
                                modifyTime = System.currentTimeMillis(),
                                deleted = false.toInt()
                            )
                        )
                        AnalyticsWrapper.trackEventLabel(
                            this@BaseWidgetFragment.hostActivity,
                            "normal_show_next",
                            "label_select_action"
                        )
                    }

                    8 -> {
                        // Type 8 opens the image picker first, and callback runs only if a uri is
                        // picked.
                        selectImage(MimeType.ofImage()) { uri ->
                            val hash = HashUtils.md5Stream(
                                hostActivity.contentResolver.openInputStream(
                                    uri
                                )
                            )
                            // The MD5 of the picked content is passed along with the uri, and the
                            // returned copied file becomes the action's data, not the original
                            // uri.
                            val contentFile = ImageFiles.copyUriToFile(
                                hostActivity,
                                hash, uri
                            )
                            val action = Action(
                                type = 8,
                                description = getString(R.string.view_other_image),
                                data = contentFile,
                                createTime = System.currentTimeMillis(),
                                modifyTime = System.currentTimeMillis(),
                                deleted = false.toInt()
                            )
                            callback(action)
                        }
                    }

                    9 -> {
                        val textAction: Action = Action(
                            type = 9,
                            description = getString(R.string.refresh_text),
                            data = null,
                            createTime = System.currentTimeMillis(),
                            modifyTime = System.currentTimeMillis(),
                            deleted = false.toInt()
                        )
                        callback(textAction)
                        this@BaseWidgetFragment.hostActivity.let {
                            AnalyticsWrapper.trackEventLabel(
                                it, "advance_refresh_text",
                                "label_select_action"
                            )
                        }
                    }

                    // Popups need their own list, so this case goes through selectPopup with
                    // request code 22.
                    11 -> {
                        selectPopup(callback)
                    }

                    else -> {
                        // Every other type number, including any that are not listed here, goes to
                        // SelectorActivity unchanged.
                        selectActionWithType(type, callback)
                    }
                }
            }
        ).show(requireFragmentManager(), null)
    }

    /**
     * Uses the system pick chooser with request code 10. Only the single uri in the result's data
     * field is delivered, as a one-element list, so maxCount does not apply here.
     */
    private fun selectImagesFromContent(
        mimeTypes: ArrayList<String>,
        callback: (List<Uri>) -> Unit
    ) {
        val intent = Intent(Intent.ACTION_PICK)
        // Joins the types with ';', for example [image/jpeg, image/png] gives
        // "image/jpeg;image/png". Kotlin's reduce throws on an empty list, so at least one type is
        // required.
        val type = mimeTypes.reduce { acc, string ->
            "$acc;$string"
        }
        intent.setType(type)
        startActivityForResult(
            Intent.createChooser(
                intent,
                getString(R.string.select_image)
            ), 10
        )
        registerResultAction(10) { resultCode, uri ->
            if (resultCode) {
                if (uri == null) {
                    return@registerResultAction
                }

                // A result with no data uri ends without calling callback.
                uri.data?.let {
                    callback(listOf(it))
                }

            }
        }
    }

    /**
     * Opens the bundled-resource selector, passing the type strings under "mime_type". It uses
     * request code 10, the same code as selectImagesFromContent.
     */
    private fun selectImagesFromResource(
        mimeTypes: ArrayList<String>, maxCount: Int,
        callback: (List<Uri>) -> Unit
    ) {
        val args = Bundle()
        args.putStringArrayList("mime_type", mimeTypes)
        // The last argument is true when maxCount is 1 or less, for example maxCount 1 gives true
        // and 3 gives false.
        SelectorActivity.launch(
            this,
            10,
            getString(R.string.select_image),
            args,
            maxCount <= 1
        )
        registerResultAction(10) { resultCode, data ->
            if (resultCode) {
                if (data == null) return@registerResultAction
                val uris = ImageSelectorFragment.getResultUris(data)
                callback(uris)
            }
        }
    }

    /**
     * Asks for read and write storage permissions with a rationale message, and opens Matisse with
     * request code 1 from inside the permission callback.
     */
    private fun selectImageFromStorage(
        mimeTypes: Set<MimeType>,
        maxCount: Int = 1,
        callback: (List<Uri>) -> Unit
    ) {
        val message = getString(R.string.request_external_storage_tip)
        requestPermissionsWithRationale(
            message, 0, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE)
        ) {
            // countable follows maxCount > 1 and maxSelectable caps the pick, so the default
            // maxCount of 1 gives a single pick without numbered badges.
            Matisse.from(this@BaseWidgetFragment)
                .choose(mimeTypes)
                .countable(false)
                .gridExpectedSize(resources.getDimensionPixelSize(R.dimen.gridExpectedSize))
                .countable(maxCount > 1)
                .maxSelectable(maxCount)
                .theme(R.style.Matisse_Dracula)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .imageEngine(GlideEngine())
                .forResult(1)
            registerResultAction(
                1
            ) { resultCode, data ->
                if (resultCode) {
                    // obtainResult turns the returned intent into the list of picked uris.
                    val result = Matisse.obtainResult(data)
                    callback(result)
                }
            }
        }
    }

    /**
     * 打开图片选择对话框
     * @param mimeTypes 想要选择的图片类型
     */
    open fun selectImageInternal(
        mimeTypes: Set<MimeType>,
        maxCount: Int = 1,
        onSelect: (List<Uri>) -> Unit = {},
    ) {
        // The menu depends on the MediaFiles origin directory. If it is missing or empty, two
        // choices are shown; otherwise three are shown, including bundled resources.
        val resourceDir = MediaFiles.instance.getOriginDir(hostActivity)
        if (!resourceDir.exists() || resourceDir.list().isNullOrEmpty()) {
            val fragment = CommonDialogFragment.create()
            fragment.dialogFactory = {
                AlertDialog.Builder(hostActivity)
                    .setItems(R.array.image_select_type_without_resource) { _, index ->
                        when (index) {
                            // Index 0 is Matisse from storage; any other index in this two-item
                            // menu opens the system chooser.
                            0 -> {
                                selectImageFromStorage(mimeTypes, maxCount, onSelect)
                                hostActivity.let {
                                    AnalyticsWrapper.trackEventLabel(
                                        it, "select_image_from_file",
                                        "label_select_image"
                                    )
                                }
                            }

                            else -> {
                                selectImagesFromContent(ArrayList(mimeTypes.map { it.toString() }), onSelect)
                                hostActivity.let {
                                    AnalyticsWrapper.trackEventLabel(
                                        it, "select_image_from_resource",
                                        "label_select_image"
                                    )
                                }
                            }
                        }
                    }.create()
            }
            // Shown in the activity's fragment manager rather than this fragment's child manager.
            fragment.show(hostActivity.supportFragmentManager, null)
        } else {
            val fragment = CommonDialogFragment.create()
            fragment.dialogFactory = {
                AlertDialog.Builder(hostActivity)
                    .setItems(R.array.image_select_type) { _, index ->
                        when (index) {
                            // Index 0 is Matisse, 1 is the system chooser, and any higher index
                            // opens the bundled-resource selector; only Matisse and the resource
                            // selector receive maxCount.
                            0 -> {
                                selectImageFromStorage(mimeTypes, maxCount, onSelect)
                                hostActivity.let {
                                    AnalyticsWrapper.trackEventLabel(
                                        it, "select_image_from_file",
                                        "label_select_image"
                                    )
                                }
                            }

                            1 -> {
                                selectImagesFromContent(ArrayList(mimeTypes.map { it.toString() }), onSelect)
                                hostActivity.let {
                                    AnalyticsWrapper.trackEventLabel(
                                        it, "select_image_from_content",
                                        "label_select_image"
                                    )
                                }
                            }

                            else -> {
                                selectImagesFromResource(
                                    ArrayList(mimeTypes.map { it.toString() }),
                                    maxCount,
                                    onSelect
                                )
                                hostActivity.let {
                                    AnalyticsWrapper.trackEventLabel(
                                        it, "select_image_from_resource",
                                        "label_select_image"
                                    )
                                }
                            }
                        }
                    }.create()
            }
            fragment.show(hostActivity.supportFragmentManager, null)
        }
    }

    /**
     * Wraps the picker for a single image: only the first uri is delivered, and an empty result
     * calls nothing.
     */
    open fun selectImage(mimeTypes: Set<MimeType>, onSelect: (Uri) -> Unit) {
        selectImageInternal(mimeTypes) {
            it.firstOrNull()?.let { uri: Uri ->
                onSelect(uri)
            }
        }
    }

    /**
     * Starts the subclass workflow: it shows progress, runs the background step, and then loads
     * items with callback, all only when needsProgress is true.
     */
    override fun setSelectionCallback(callback: (Int, Boolean) -> Unit) {
        if (needsProgress()) {
            showProgress(getString(R.string.progressing))
            val activity: BaseWidgetActivity = hostActivity
            // Read before the async job starts, so the value stays fixed for the whole run.
            val runInBackground = isRunInBackground()
            AsyncLoader(activity) { processInBackground(runInBackground) }
                .onSuccess { loadItems(callback) }
                .onError { ex -> handleError(ex, activity) }
        }
    }

    companion object {
        /**
         * Key that onPreInit reads with requireArguments, so the fragment must be created with an
         * arguments bundle holding the widget id under this name.
         */
        const val ARG_APP_WIDGET_ID: String = "appWidgetId"
    }
}
