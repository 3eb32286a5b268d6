/*
 * Lets the user edit one stored popup: which installed non-system apps it shows and in what order,
 * plus column and row counts, text size, corner radius, orientation, text color and background.
 * onInit loads the entity by id on an IO thread, then sets up the adapters, fills both app lists,
 * pushes the entity into the inputs and only then attaches the listeners. Every edit writes
 * straight into the shared popupEntity, and the ordered selectedPackages list is serialized back
 * into its actions JSON after each change to the selection. Nothing is written to the DAO until
 * onStop sees the host activity finishing, when the popup is deleted or updated on an IO coroutine
 * and a PopupChangedEvent is posted.
 */
package me.sysavan.widgetx.ui.popups

import android.Manifest
import android.content.DialogInterface
import android.content.pm.ApplicationInfo
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.action.ViewBackgrounds
import app.adapter.AppPopupAdapter
import app.log.LogHelper
import app.log.PopupChangedEvent
import app.model2.PopupEntity
import app.progress.ProgressPanel
import app.widget.data.PopupDao
import app.util.LayoutFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.sysavan.base.adapter.RecyclerAdapter
import me.sysavan.base.common.CommonDialogFragment
import me.sysavan.base.common.PermissionFragment
import me.sysavan.leafwidget.R
import me.sysavan.widgetx.databinding.FragmentPopupEditBinding
import com.google.gson.Gson
import app.model.AppItem
import me.sysavan.base.common.DialogFactory

class PopupEditFragment : PermissionFragment<PopupEditActivity, FragmentPopupEditBinding>() {
    private val packageManager by lazy { hostActivity.packageManager }

    /**
     * Computed once, on the first refreshAppLists call, so apps installed while the screen is open
     * are not picked up; a package is kept only when its FLAG_SYSTEM bit is clear.
     */
    private val installedApps by lazy {
        // filter system apps
        packageManager.getInstalledPackages(0).filter { (it.applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM) == 0 }
    }

    /**
     * Set only by the delete dialog's positive button; onStop reads it to choose deletePopup over
     * updatePopup.
     */
    private var deleteConfirmed = false

    private val repository = PopupDao()

    /**
     * Assigned inside onInit's coroutine once the lookup returns, so onStop must check
     * isInitialized because the screen can stop before loading finishes or after a failed lookup.
     */
    private lateinit var popupEntity: PopupEntity

    /**
     * Holds the user's chosen order and is the source of both the selected list's order and the
     * actions JSON; an app can only be added from the available list, which excludes packages
     * already here.
     */
    private val selectedPackages = ArrayList<String>()

    private val serializer = Gson()

    private val selectedAdapter = RecyclerAdapter()
    private val availableAdapter = RecyclerAdapter()

    /**
     * Kept as a field so onInit can hand it popupEntity as its style; tapping a selected app
     * removes it, re-serializes and rebuilds both lists, which moves the app back to the available
     * list.
     */
    private val selectedDelegate = AppPopupAdapter(
        Color.BLACK,
        object : AppPopupAdapter.Callback {
            override fun onClick(data: AppItem) {
                selectedPackages.remove(data.packageInfo.packageName)
                popupEntity.actions = serializer.toJson(selectedPackages)
                refreshAppLists()
            }

            override fun onLongClick(data: AppItem): Boolean {
                return true
            }
        }
    )

    /**
     * Binders are registered at construction, before any view exists; their callbacks only touch
     * binding and popupEntity when a row is clicked, which can happen only after onInit has filled
     * the lists.
     */
    init {
        selectedAdapter.registerBinder(
            selectedDelegate
        )
        availableAdapter.registerBinder(
            AppPopupAdapter(
                Color.BLACK,
                object : AppPopupAdapter.Callback {

                    override fun onClick(data: AppItem) {
                        selectedPackages.add(data.packageInfo.packageName)
                        popupEntity.actions = serializer.toJson(selectedPackages)
                        refreshAppLists()
                        // Posted so the scroll runs after the new items are applied; the new
                        // package was appended to selectedPackages, so it sorts last, e.g. with 3
                        // apps selected the fourth is at position 3.
                        binding.root.post { scrollToEnd() }
                    }

                    override fun onLongClick(data: AppItem): Boolean {
                        return true
                    }
                }
            )
        )
    }

    /**
     * Expects at least one selected item, which holds because it is only called after an add.
     */
    private fun scrollToEnd() {
        binding.rvSelectedApp.smoothScrollToPosition(selectedAdapter.itemCount - 1)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_popup_edit
    }

    /**
     * Allows dragging in all four directions so rows can move across the grid; swipe flags are 0,
     * so onSwiped is never reached with work to do.
     */
    inner class PopupTouchCallback : ItemTouchHelper.Callback() {
        override fun getMovementFlags(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder
        ): Int {
            val dragFlags =
                ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
            return makeMovementFlags(dragFlags, 0)
        }

        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            val fromPosition = viewHolder.adapterPosition
            val toPosition = target.adapterPosition

            // Example: with [a, b, c], dragging from 0 to 2 removes a to give [b, c], then inserts
            // it at 2 to give [b, c, a].
            if (fromPosition < selectedPackages.size && toPosition < selectedPackages.size) {
                // Moving the entry on each onMove call, as the adapter does, keeps the list order
                // matching the row order during a drag. The new order is serialized at once.
                selectedPackages.add(toPosition, selectedPackages.removeAt(fromPosition))
                popupEntity.actions = serializer.toJson(selectedPackages)
                selectedAdapter.notifyItemMoved(fromPosition, toPosition)
                return true
            }
            return false
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        }
    }

    /**
     * Orders the available apps by the natural order of their labels.
     */
    class AppLabelComparator : Comparator<AppItem> {
        override fun compare(o1: AppItem, o2: AppItem): Int {
            return compareValues(o1.label, o2.label)
        }
    }

    /**
     * Called after bindEntity, so the setValue and isChecked calls made there do not reach these
     * listeners. Text size and text color changes redraw the selected rows because those rows are
     * styled from popupEntity, and radius changes reapply the background because both border and
     * blur use the radius.
     */
    private fun bindListeners() {
        binding.layoutColumn.addValueListener(object : ProgressPanel.ValueListener {
            override fun onValueChanged(value: Int, text: String?, byUser: Boolean) {
                popupEntity.column = value
            }
        })
        binding.layoutRow.addValueListener(object : ProgressPanel.ValueListener {
            override fun onValueChanged(value: Int, text: String?, byUser: Boolean) {
                popupEntity.row = value
            }
        })
        binding.layoutTextSize.addValueListener(object : ProgressPanel.ValueListener {
            override fun onValueChanged(value: Int, text: String?, byUser: Boolean) {
                popupEntity.textSize = value
                selectedAdapter.notifyDataSetChanged()
            }
        })
        binding.layoutRadius.addValueListener(object : ProgressPanel.ValueListener {
            override fun onValueChanged(value: Int, text: String?, byUser: Boolean) {
                popupEntity.radius = value
                applyBackground(popupEntity.background)
            }
        })
        // A false value is taken as vertical, which relies on rbHorizontal being unchecked
        // whenever rbVertical is checked; the same holds for the two text color buttons.
        binding.rbHorizontal.setOnCheckedChangeListener { buttonView, isChecked ->
            onOrientationChanged(buttonView, isChecked)
        }
        binding.rbTextColorWhite.setOnCheckedChangeListener { buttonView, isChecked ->
            onTextColorChanged(
                buttonView,
                isChecked
            )
        }
        // One listener serves all three background buttons; it acts only on checked = true,
        // because the button being unchecked also fires.
        val listener = CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
            onBackgroundChanged(buttonView, isChecked)
        }
        binding.rbEmpty.setOnCheckedChangeListener(listener)
        binding.rbBorder.setOnCheckedChangeListener(listener)
        binding.rbBlur.setOnCheckedChangeListener(listener)

        ItemTouchHelper(PopupTouchCallback()).attachToRecyclerView(binding.rvSelectedApp)
        binding.btnDelete.setOnClickListener { onDeleteClicked(it) }
        // Applies the stored background once at startup, so a stored blur background triggers the
        // permission request as the screen opens.
        applyBackground(popupEntity.background)
    }

    private fun refreshAppLists() {
        val selected = ArrayList<AppItem>()
        val unselected = ArrayList<AppItem>()

        // Builds fresh AppItems and loads each label on every call, then splits the apps by
        // whether their package is in selectedPackages.
        installedApps.forEach { info ->
            AppItem(info).also {
                // resolve the display label
                it.label = it.packageInfo.applicationInfo.loadLabel(packageManager).toString()

                if (selectedPackages.contains(info.packageName)) {
                    selected.add(it)
                } else {
                    unselected.add(it)
                }
            }
        }

        if (unselected.size > 1) {
            unselected.sortWith(AppLabelComparator())
        }
        availableAdapter.items = unselected

        // Sorts by position in selectedPackages, e.g. with selectedPackages [x, y] and installed
        // order y, x the list becomes [x, y]; stored packages that are no longer installed simply
        // do not appear.
        selected.sortWith { o1, o2 ->
            val index1 = selectedPackages.indexOf(o1!!.packageInfo.packageName)
            val index2 = selectedPackages.indexOf(o2!!.packageInfo.packageName)
            index1.compareTo(index2)
        }
        selectedAdapter.items = selected
    }

    /**
     * Orientation 0 means horizontal and enables only the row panel, 1 means vertical and enables
     * only the column panel; bindEntity applies the same enable rule on load.
     */
    private fun onOrientationChanged(buttonView: CompoundButton, isHorizontal: Boolean) {
        if (isHorizontal) {
            popupEntity.orientation = 0
            binding.layoutRow.enable = true
            binding.layoutColumn.enable = false
        } else {
            popupEntity.orientation = 1
            binding.layoutRow.enable = false
            binding.layoutColumn.enable = true
        }
    }

    private fun onTextColorChanged(buttonView: CompoundButton, isWhite: Boolean) {
        popupEntity.textColor = if (isWhite) Color.WHITE else Color.BLACK
        selectedAdapter.notifyDataSetChanged()
    }

    private fun onBackgroundChanged(buttonView: CompoundButton, checked: Boolean) {
        if (checked) {
            // Any checked button other than border or blur, in practice rbEmpty, stores an empty
            // background value.
            popupEntity.background = when (buttonView) {
                binding.rbBorder -> "border"
                binding.rbBlur -> "blur"
                else -> ""
            }
            applyBackground(popupEntity.background)
        }
    }

    private fun onDeleteClicked(it: View) {
        showDeleteDialog()
    }

    /**
     * Border draws a gray border with the current radius, blur asks for READ_EXTERNAL_STORAGE with
     * a rationale and applies the blur in the block passed to that request, and any other value
     * clears the list background.
     */
    private fun applyBackground(background: String) {
        when {
            background == "border" -> {
                binding.rvSelectedApp.background = ViewBackgrounds.borderDrawable(Color.GRAY, popupEntity.radius)
            }
            background == "blur" -> {
                requestPermissionsWithRationale(
                    getString(R.string.request_external_storage_for_wallpager),
                    requestCode = 0,
                    permissions = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
                ) {
                    ViewBackgrounds.applyBlurBackground(binding.rvSelectedApp, popupEntity.radius)
                }
            }
            else -> {
                binding.rvSelectedApp.background = null
            }
        }
    }

    private fun bindEntity(entity: PopupEntity) {
        binding.layoutColumn.setValue(entity.column)
        binding.layoutRow.setValue(entity.row)
        binding.layoutTextSize.setValue(entity.textSize)
        binding.layoutRadius.setValue(entity.radius)
        // Both buttons of each pair are set explicitly, so exactly one of each pair matches the
        // entity.
        binding.rbEmpty.isChecked = entity.isBackgroundEmpty()
        binding.rbBorder.isChecked = entity.isBackgroundBorder()
        binding.rbBlur.isChecked = entity.isBackgroundBlur()
        binding.rbHorizontal.isChecked = entity.isHorizontal()
        binding.rbVertical.isChecked = !entity.isHorizontal()
        binding.rbTextColorWhite.isChecked = entity.isWhiteTextColor()
        binding.rbTextColorBlack.isChecked = !entity.isWhiteTextColor()
        if (entity.isHorizontal()) {
            binding.layoutRow.enable = true
            binding.layoutColumn.enable = false
        } else {
            binding.layoutRow.enable = false
            binding.layoutColumn.enable = true
        }
    }

    /**
     * Confirming only sets the flag and finishes the activity; the deletion itself runs in onStop,
     * once isFinishing is true. Cancelling leaves the flag false, so the popup is updated instead.
     */
    private fun showDeleteDialog() {
        val dialog = DialogFactory.create(CommonDialogFragment)
        dialog.message = getString(R.string.delete_confirm_message)
        dialog.positiveText = getString(R.string.delete)
        dialog.negativeText = getString(R.string.cancel)
        dialog.positiveListener = DialogInterface.OnClickListener { dialogInterface, which ->
            deleteConfirmed = true
            dialog.dismissAllowingStateLoss()
            activity?.finish()
        }
        dialog.show(requireFragmentManager(), null)
    }

    override fun onInit(savedInstanceState: Bundle?) {
        // Read from the arguments that newInstance writes; getLong returns 0 if the key is absent.
        val popupId = requireArguments().getLong(ARG_POPUP_ID)
        GlobalScope.launch(Dispatchers.Main) {
            // query popup entity by popup id
            withContext(Dispatchers.IO) { repository.getPopupById(popupId) }.let {
                // The screen may have gone while the lookup ran.
                if (!isAdded || view == null) return@launch
                if (it == null) {
                    // With no stored popup the task is closed and popupEntity stays uninitialized,
                    // so onStop saves nothing.
                    hostActivity.finishAndRemoveTask()
                    return@launch
                } else {
                    popupEntity = it
                }
            }

            // The delegate gets the same entity object, so later edits show up once the adapter
            // rebinds its rows.
            selectedDelegate.style = popupEntity
            // get packages that need to be displayed in popup
            selectedPackages.addAll(popupEntity.packages(serializer))

            binding.rvSelectedApp.adapter = selectedAdapter
            binding.rvUnselectedApp.adapter = availableAdapter

            val context = requireContext()

            binding.rvSelectedApp.layoutManager = LayoutFactory.createLayoutManager(context, 6)
            binding.rvUnselectedApp.layoutManager = LayoutFactory.createLayoutManager(context, 6)

            // init app item list
            refreshAppLists()
            // init inputs
            bindEntity(popupEntity)
            // bind event
            bindListeners()
        }
    }

    override fun onStop() {
        super.onStop()
        // isFinishing is true only when the activity is going away for good, so a stop from
        // backgrounding saves nothing; GlobalScope lets the write outlive the fragment.
        if (hostActivity.isFinishing && ::popupEntity.isInitialized) {
            GlobalScope.launch(Dispatchers.IO) {
                val dao = PopupDao()
                if (deleteConfirmed) dao.deletePopup(popupEntity)
                else dao.updatePopup(popupEntity)
                LogHelper.post(PopupChangedEvent())
            }
        }
    }

    /**
     * newInstance stores the popup id under ARG_POPUP_ID, the key onInit reads back through
     * requireArguments.
     */
    companion object Factory {
        const val ARG_POPUP_ID = "popup_id"

        @JvmStatic
        fun newInstance(popupId: Long) = PopupEditFragment().apply {
            arguments = Bundle().apply {
                putLong(ARG_POPUP_ID, popupId)
            }
        }
    }
}
