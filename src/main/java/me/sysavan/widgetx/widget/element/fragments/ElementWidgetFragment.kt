/*
 * Edits a widget built from text, picture, progress, shape and background elements, and saves it.
 * widgetElementAdapter holds the element list and also backs the pager. Pages 0 and 1 are the
 * widget options and the element list, so element i sits at pager position i + 2. After each add,
 * the canvas, binding.elementView, is given the adapter's full list. The option-page callbacks
 * send each change to a preview redraw, a reorder or a removal. onPostInit loads a stored widget
 * off the main thread and keeps its rows in storedElements; saveWidget compares against that list
 * to delete rows that are gone, then replaces it.
 */
package me.sysavan.widgetx.widget.element.fragments

import android.app.AlertDialog
import android.appwidget.AppWidgetManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Point
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import app.action.ImageFiles
import app.action.parseAction
import app.action.toInt
import app.element.BaseElement
import app.image.HashUtils
import app.model2.ElementBackground
import app.model2.ElementItem
import app.model2.ElementWidgetEntity
import app.model2.ImageItem
import app.model2.PictureElement
import app.model2.ProgressElement
import app.model2.SimpleShapeElement
import app.model2.TextElement
import app.telemetry.AnalyticsWrapper
import app.util.AsyncLoader
import app.widget.constants.WidgetInfo
import app.widget.data.WidgetInfoRepository
import app.widget.data.WidgetRepository
import app.widget.element.ElementWidgetProvider
import com.google.android.material.tabs.TabLayoutMediator
import com.zhihu.matisse.MimeType
import elementoptions.ElementOptionsPanel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.sysavan.leafwidget.R
import me.sysavan.widgetx.databinding.FragmentElementWidgetBinding
import me.sysavan.widgetx.ui.common.adapters.WidgetElementAdapter
import me.sysavan.widgetx.ui.common.fragments.TextElementEditDialog
import me.sysavan.widgetx.view.ElementView
import me.sysavan.widgetx.widget.BaseWidgetFragment
import kotlin.math.min

/**
 * The element widget editor: the canvas on top, and below it a pager with the widget options, the
 * element list and one option page per element. Edits stay in memory until the widget is
 * confirmed, when the widget, its elements and their pictures are saved.
 */
class ElementWidgetFragment : BaseWidgetFragment<FragmentElementWidgetBinding>(),
    ElementListFragment.ElementListHost, ElementOptionsPanel.ElementOptionsCallback {

    /**
     * The widget being edited. Null for a new widget until the editor creates it in onInit.
     */
    var widgetEntity: ElementWidgetEntity? = null

    /**
     * The element rows as they were last stored. A saved widget replaces those that are no longer
     * among the edited elements.
     */
    private var storedElements: List<ElementItem> = emptyList()

    /**
     * Lazy, so it is first built once the fragment exists. The size lambda reads entity each time
     * it is called rather than once, so it returns the current width and height.
     */
    val widgetElementAdapter by lazy {
        WidgetElementAdapter(this) { Point(entity.width, entity.height) }
    }

    /**
     * Created on first use, which is the first updateElementOrder call.
     */
    private val optionsPanel by lazy { ElementOptionsPanel(this, binding) }

    /**
     * Lazy because a View needs a context, which requireContext gives only once the fragment is
     * attached; onInit adds it over the preview.
     */
    private val guideOverlay by lazy { GuideOverlay(requireContext()) }

    /**
     * When widgetEntity is null, reading this creates a new entity for appWidgetId and stores it.
     * Every later read, and widgetEntity itself, then return that same object.
     */
    private val entity: ElementWidgetEntity
        get() = widgetEntity ?: ElementWidgetEntity(appWidgetId = appWidgetId).also { widgetEntity = it }

    /**
     * The frame the background picture is cropped to: the widget's background size.
     */
    val widgetRect: Rect
        get() = Rect(0, 0, entity.getBackgroundWidth(), entity.getBackgroundHeight())

    override fun getLayoutId(): Int = R.layout.fragment_element_widget

    /**
     * True while widgetEntity is null or has no id, that is, until a widget with an id is handed
     * over or loaded.
     */
    override fun isRunInBackground(): Boolean = widgetEntity?.id == null

    /**
     * True once the adapter holds at least one element.
     */
    override fun needsProgress(): Boolean = widgetElementAdapter.getElements().isNotEmpty()

    override fun processInBackground(isRunInBackground: Boolean) {
        EmptyElementsCheckAction(this).invoke()
    }

    override fun loadItems(itemSelectCallback: (Int, Boolean) -> Unit) {
        // Progress is dismissed first. ElementWidgetProvider then loads and updates the widget
        // bound to appWidgetId, and only after that is the id reported to the callback with true.
        dismissProgress()
        val context = requireContext()
        ElementWidgetProvider.loadWidgetAndUpdate(context, AppWidgetManager.getInstance(context), appWidgetId)
        itemSelectCallback(appWidgetId, true)
    }

    override fun onCancel(): Int {
        AnalyticsWrapper.trackEventLabel(hostActivity, "element_widget_cancel", "label_element_widget")
        return appWidgetId
    }

    override fun setSelectionCallback(callback: (Int, Boolean) -> Unit) {
        super.setSelectionCallback(callback)
        // The confirm event is recorded after the base class has taken the callback.
        AnalyticsWrapper.trackEventLabel(hostActivity, "element_widget_confirm", "label_element_widget")
    }

    override fun onInit(savedInstanceState: Bundle?) {
        // The transition name is the widget id as text, and the screen that opens the editor must
        // use the same string for the shared preview. The postponed enter transition is started
        // right after it is set.
        ViewCompat.setTransitionName(binding.layoutPreview, appWidgetId.toString())
        hostActivity.supportStartPostponedEnterTransition()
        // Reading entity here is where a new widget's entity gets created; a null background type
        // counts as 0.
        binding.layoutPreview.setBackgroundType(entity.background ?: 0)
        // Added after the preview's own children, so the overlay is drawn above them and covers
        // the whole preview.
        binding.layoutPreview.addView(
            guideOverlay,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        binding.viewPager.adapter = widgetElementAdapter
        // Positions 0 and 1 name the two fixed pages. Every later tab takes the title of element
        // position - 2, so tab 3 shows the title of element 1.
        TabLayoutMediator(binding.tab, binding.viewPager) { tab, position ->
            tab.text = when (position) {
                0 -> getString(R.string.tab_widget_options)
                1 -> getString(R.string.tab_elements)
                else -> widgetElementAdapter.getElement(position - 2).title
            }
        }.attach()
        // A press on an element in the canvas opens its page; a finished drag refreshes the
        // controls of the moved element.
        binding.elementView.onSelectionChanged = { manager ->
            manager?.let { updateElementTab(it.element()) }
        }
        // A tap on the canvas calls notifyUpdate on the selected element; nothing happens when no
        // element is selected.
        binding.elementView.setOnClickListener {
            binding.elementView.selectedElement?.element()?.notifyUpdate()
        }
        // true marks the left button and false the right; each listener also gets the button it is
        // attached to.
        binding.ibScrollToLeft.setOnDragListener(DragListener(true, this, binding.ibScrollToLeft))
        binding.ibScrollToRight.setOnDragListener(DragListener(false, this, binding.ibScrollToRight))
        binding.ibAdd.setOnClickListener { showAddElementDialog() }
    }

    override fun onPostInit(savedInstanceState: Bundle?) {
        // The id is read before the coroutine starts, so the query uses the widget handed over at
        // creation even if widgetEntity changes meanwhile.
        val id = widgetEntity?.id
        lifecycleScope.launch(Dispatchers.Main) {
            // A stored widget handed over is read again with its elements; otherwise the widget
            // already bound to this id, if any, is edited.
            val stored = withContext(Dispatchers.IO) {
                val repository = WidgetRepository()
                if (id != null) repository.getWidgetWithElementsById(id)
                else repository.getWidgetWithElements(appWidgetId)
            }
            // The load may finish after the fragment has left its activity; returning then keeps
            // the code below from touching binding and hostActivity.
            if (!isAdded) return@launch
            // With no stored widget, the entity created in onInit stays and no elements are added.
            if (stored == null) {
                AnalyticsWrapper.trackEventLabel(hostActivity, "element_widget_new", "label_element_widget")
                return@launch
            }
            AnalyticsWrapper.trackEventLabel(hostActivity, "element_widget_edit", "label_element_widget")
            // The loaded widget replaces any entity onInit created. Its rows, background included,
            // become the baseline that saveWidget deletes against.
            widgetEntity = stored
            storedElements = stored.elementsWithBackground
            binding.layoutPreview.setBackgroundType(stored.background ?: 0)
            // Here this is the launch's own CoroutineScope, not the fragment; it is passed to
            // ProcessElementsCoroutine together with the stored widget.
            ProcessElementsCoroutine(this@ElementWidgetFragment, stored)(this)
        }
    }

    /**
     * Saves the widget with its elements and their pictures, on a worker thread. hasSaved marks
     * the widget ready to be shown; needSpan records a new widget in the widget list.
     */
    fun saveWidget(hasSaved: Boolean, needSpan: Boolean) {
        val context = requireContext()
        // The local copy makes every write below go to one object, even if widgetEntity is
        // replaced meanwhile; reading entity also creates the widget object when none exists yet.
        val entity = entity
        val elements = widgetElementAdapter.getElements()
        // Pictures are written first, so each element's ImageItem already carries its file paths
        // when the elements are saved below.
        elements.forEach { storePicture(context, it) }
        entity.appWidgetId = appWidgetId
        entity.variables = variablesIn(context, elements)
        entity.ready = hasSaved.toInt()
        entity.modifyTime = System.currentTimeMillis()
        // createTime is set only on the first save, to the same instant as modifyTime; later saves
        // change only modifyTime.
        if (entity.createTime == null) entity.createTime = entity.modifyTime
        val repository = WidgetRepository()
        // rows of elements that were removed or replaced since the last save
        val removed = storedElements.filter { stored -> elements.none { it === stored } }
        // Deletion runs before the save, and only when something was removed.
        if (removed.isNotEmpty()) repository.deleteElements(removed)
        repository.saveWidgetAndElements(entity.action.parseAction(), elements, entity)
        // The saved list becomes the new baseline, so a second save deletes only what was removed
        // after the first one.
        storedElements = elements
        if (needSpan) {
            // Only when needSpan is true is the id recorded, with the type "element".
            WidgetInfoRepository().insertWidget(appWidgetId, "element")
        }
    }

    /**
     * The variables the elements show, comma separated, so that the widget is redrawn when one of
     * them changes. A variable is shown as {symbol} in a text, a progress value or a rotation.
     */
    private fun variablesIn(context: Context, elements: List<ElementItem>): String {
        // Collects every string field that can hold a variable. Null fields are dropped by
        // filterNotNull, and element kinds not listed add nothing.
        val texts = elements.flatMap {
            when (it) {
                is TextElement -> listOf(it.text, it.rotationVariable)
                is ProgressElement -> listOf(it.progress, it.max, it.min, it.rotationVariable)
                is PictureElement -> listOf(it.rotationVariable)
                is SimpleShapeElement -> listOf(it.rotationVariable)
                else -> emptyList()
            }
        }.filterNotNull()
        // A key matches when a text contains it in braces or a whole field equals the bare key.
        // With keys "a" and "b" and the texts "x {a}" and "b", the result is "a,b", in the map's
        // key order. With no match the result is empty.
        return WidgetInfo.getInstance(context).itemMap.keys
            .filter { key -> texts.any { it.contains("{$key}") || it == key } }
            .joinToString(",")
    }

    /**
     * Writes a picture chosen or cropped in the editor to files: the original under its MD5 and
     * the shown bitmap under a new name. Pictures of the resource library (imageKey) keep theirs.
     */
    private fun storePicture(context: Context, element: ElementItem) {
        // Only pictures and the background hold images. A picture passes its imageKey, so a
        // library picture is left alone; the background always passes null.
        when (element) {
            is PictureElement -> element.image =
                storeImage(context, element.image, element.uri, element.bitmap, element.imageKey)

            is ElementBackground -> element.image =
                storeImage(context, element.image, element.uri, element.bitmap, null)
        }
    }

    private fun storeImage(context: Context, image: ImageItem?, uri: Uri?, bitmap: Bitmap?, imageKey: String?): ImageItem? {
        // The image comes back unchanged unless both uri and bitmap are set, as showImage sets
        // them, and imageKey is null.
        if (uri == null || bitmap == null || imageKey != null) return image
        // A missing ImageItem is created here.
        val item = image ?: ImageItem()
        // The MD5 of the source content decides whether the original has to be copied again.
        val md5 = HashUtils.md5Stream(context.contentResolver.openInputStream(uri))
        // The original is copied only the first time or when different content was picked. Saving
        // the same picture twice therefore keeps a single copy under its MD5.
        if (item.originPath == null || item.md5 != md5) {
            item.originPath = ImageFiles.copyUriToFile(context, md5, uri)
            item.md5 = md5
        }
        // The shown bitmap is written on every save under the current time in milliseconds, so
        // path changes with each save.
        item.path = ImageFiles.saveBitmapToFile(context, System.currentTimeMillis().toString(), bitmap)
        item.modifyTime = System.currentTimeMillis()
        // createTime keeps the value from the first store.
        if (item.createTime == null) item.createTime = item.modifyTime
        return item
    }

    // region elements

    /**
     * Gives each element without a title one like "Text 2", numbered per kind.
     */
    fun assignTitlesOf(elements: List<ElementItem>) {
        // Existing and new elements are counted together. Titles set earlier in this loop count as
        // well, since they change the same objects.
        val all = widgetElementAdapter.getElements() + elements
        elements.forEach { element ->
            if (element.title.isNotEmpty()) return@forEach
            // Only elements of the exact same class that already have a title are counted.
            // Example: with "Text 1" present and two untitled text elements added, the first gets
            // number 2 and the second 3.
            val number = all.count { it.javaClass == element.javaClass && it.title.isNotEmpty() } + 1
            // Any kind not listed, the background among them, gets the single unnumbered
            // background title.
            element.title = when (element) {
                is TextElement -> getString(R.string.element_text_n, number)
                is PictureElement -> getString(R.string.element_picture_n, number)
                is ProgressElement -> getString(R.string.element_progress_n, number)
                is SimpleShapeElement -> getString(R.string.element_shape_n, number)
                else -> getString(R.string.element_background)
            }
        }
    }

    fun addElements(elements: List<ElementItem>) {
        // No titles are assigned here, so callers that need them run assignTitlesOf first. The
        // canvas then receives the adapter's whole list, not only the new elements.
        widgetElementAdapter.addElements(elements)
        binding.elementView.setElements(widgetElementAdapter.getElements())
        widgetElementAdapter.sortAndRefresh()
    }

    fun addElement(element: ElementItem) {
        assignTitlesOf(listOf(element))
        widgetElementAdapter.addElement(element)
        binding.elementView.setElements(widgetElementAdapter.getElements())
        // The canvas wraps each element in a manager. The one whose element() is this exact object
        // is selected, or none if there is no such manager.
        binding.elementView.selectedElement = binding.elementView.elements.firstOrNull { it.element() === element }
        widgetElementAdapter.sortAndRefresh()
        // Posted to the pager's queue, so the tab update runs after the current add and refresh
        // have finished.
        binding.viewPager.post { updateElementTab(element) }
    }

    fun removeElementFor(element: ElementItem) {
        widgetElementAdapter.removeElement(element)
        // Removed from both the adapter and the canvas, which keep separate lists.
        binding.elementView.removeElement(element)
        widgetElementAdapter.sortAndRefresh()
    }

    /**
     * Opens the element's option page and refreshes its tab title.
     */
    fun updateElementTab(item: ElementItem) {
        val index = widgetElementAdapter.indexOf(item)
        // An element not in the adapter gives -1, and nothing changes.
        if (index < 0) return
        // The two fixed pages come first, so element 0 is tab and page 2.
        binding.tab.getTabAt(index + 2)?.text = item.title
        binding.viewPager.currentItem = index + 2
    }

    /**
     * The order after the top-most element, so a new element is drawn above the others.
     */
    private fun nextOrder(): Int {
        // The background is left out, so it never raises the order of new elements. With a
        // top-most index of 3 the result is 4; with no other element it is 0.
        val top = widgetElementAdapter.getElements().filterNot { it.isBackground() }
            .sortedWith(IndexComparator()).lastOrNull()
        return (top?.index() ?: -1) + 1
    }

    /**
     * Moves the element one step up or down (delta 1 or -1), or to the top or bottom (delta
     * Int.MAX_VALUE or Int.MIN_VALUE), then numbers all elements again from 0.
     */
    private fun reorder(element: ElementItem, delta: Int) {
        // The moved element and the background are taken out, the rest are sorted, and the element
        // is then inserted at the computed position.
        val others = widgetElementAdapter.getElements()
            .filter { !it.isBackground() && it !== element }
            .sortedWith(IndexOrderComparator())
        // The two extremes are handled before the arithmetic, where element.index() - delta would
        // overflow for Int.MIN_VALUE. With three other elements, Int.MAX_VALUE inserts at 3, the
        // top, and Int.MIN_VALUE at 0.
        val position = when (delta) {
            Int.MAX_VALUE -> others.size
            Int.MIN_VALUE -> 0
            else -> (others.count { it.index() < element.index() - delta } + delta).coerceIn(0, others.size)
        }
        // The coerceIn above keeps the position within 0..others.size, the range that add accepts.
        val ordered = others.toMutableList().apply { add(position, element) }
        // Every non-background element, the moved one included, is numbered again by list position
        // from 0; the background keeps its order.
        ordered.forEachIndexed { index, item -> item.resetOrder(index) }
        // Resorts the pages and redraws the canvas; the moved element's page is opened once the
        // pager queue gets to the posted call.
        onItemsChanged()
        binding.viewPager.post { updateElementTab(element) }
    }

    private fun refreshPreview() {
        binding.elementView.refresh()
    }

    /**
     * Gives the top-left corner that centres a box of the given size on the canvas. On a canvas
     * 200 wide, a box 150 wide gets x = 25; a height of 0 puts y at the vertical middle.
     */
    private fun canvasCenter(width: Float, height: Float) =
        Pair((entity.width - width) / 2, (entity.height - height) / 2)

    private fun showAddElementDialog() {
        // The row index picks the kind, so the entries of R.array.element_types must stay in this
        // order; any index past 3 adds a background.
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.add_element)
            .setItems(R.array.element_types) { _, which ->
                when (which) {
                    0 -> addTextElement()
                    1 -> addPictureElement()
                    2 -> addProgressElement()
                    3 -> addShapeElement()
                    else -> addBackgroundElement()
                }
            }
            .show()
    }

    private fun addTextElement() {
        // Centred as if the text were 150 wide and 0 high.
        val (x, y) = canvasCenter(150f, 0f)
        val element = TextElement(text = getString(R.string.click_and_edit), order = nextOrder(), x = x, y = y)
        addElement(element)
        // The dialog works on an element that is already in the adapter and on the canvas;
        // SelectionConfirmAction is given that same element.
        TextElementEditDialog.newInstance(element, SelectionConfirmAction(this, element))
            .show(childFragmentManager, null)
        AnalyticsWrapper.trackEventLabel(hostActivity, "element_widget_add_text", "label_element_widget")
    }

    private fun addPictureElement() {
        // The picked uri is loaded into a bitmap. On success ShowBitmapCallback receives it; load
        // errors go to IgnoreShowErrorCallback.
        requestSelection(MimeType.ofImage()) { uri ->
            AsyncLoader(hostActivity, LoadBitmapFromUriAction(this, uri))
                .onSuccess(ShowBitmapCallback(this, uri))
                .onError(IgnoreShowErrorCallback)
        }
        // Recorded when the picker is requested, before any picture is chosen.
        AnalyticsWrapper.trackEventLabel(hostActivity, "element_widget_add_picture", "label_element_widget")
    }

    private fun addProgressElement() {
        // Progress and shape elements are both centred as an 80 by 30 box.
        val (x, y) = canvasCenter(80f, 30f)
        addElement(ProgressElement(order = nextOrder(), x = x, y = y))
        AnalyticsWrapper.trackEventLabel(hostActivity, "element_widget_add_progress", "label_element_widget")
    }

    private fun addShapeElement() {
        val (x, y) = canvasCenter(80f, 30f)
        addElement(SimpleShapeElement(order = nextOrder(), x = x, y = y))
        AnalyticsWrapper.trackEventLabel(hostActivity, "element_widget_add_shape", "label_element_widget")
    }

    /**
     * A widget has one background; asking for another opens the one it has.
     */
    private fun addBackgroundElement() {
        // Found by isBackground, so this dialog never adds a second background.
        val existing = widgetElementAdapter.getElements().firstOrNull { it.isBackground() }
        if (existing != null) {
            updateElementTab(existing)
            return
        }
        // White, fully opaque and with no corner radius; unlike the other kinds, it gets no order
        // from nextOrder.
        addElement(ElementBackground(color = Color.WHITE, alpha = 255, radius = 0))
        AnalyticsWrapper.trackEventLabel(hostActivity, "element_widget_add_background", "label_element_widget")
    }

    /**
     * Adds a picture element showing the loaded bitmap, at most half the canvas in size, centred.
     */
    fun showImage(bitmap: Bitmap, uri: Uri) {
        // The bitmap is never enlarged: the scale stays 1 unless the bitmap is larger than half
        // the canvas on either side. A 400 by 200 canvas and a 1000 by 500 bitmap give min(0.2,
        // 0.2) = 0.2, so the element is 200 by 100 at (100, 50).
        val scale = min(1f, min(entity.width / 2f / bitmap.width, entity.height / 2f / bitmap.height))
        val width = bitmap.width * scale
        val height = bitmap.height * scale
        val (x, y) = canvasCenter(width, height)
        val element = PictureElement(x = x, y = y, width = width, height = height, order = nextOrder())
        // A fresh ImageItem plus uri and bitmap are what storeImage needs to write the files at
        // the next save.
        element.image = ImageItem()
        element.uri = uri
        element.bitmap = bitmap
        addElement(element)
    }

    /**
     * Replaces the picture of an element with a newly chosen one.
     */
    fun pickImageForElement(element: PictureElement) {
        // Works like adding a picture, but uses LoadBitmapAction and ApplyBitmapCallback, which is
        // given the element to update.
        requestSelection(MimeType.ofImage()) { uri ->
            AsyncLoader(hostActivity, LoadBitmapAction(this, uri))
                .onSuccess(ApplyBitmapCallback(this, element, uri))
                .onError(IgnoreLoadErrorCallback)
        }
    }

    fun requestSelection(mimeTypes: Set<MimeType>, callback: (Uri) -> Unit) {
        // Hands the mime types and the callback on to the base class's selectImage.
        selectImage(mimeTypes, callback)
    }

    /**
     * Opens the advanced editor, where variables can be put into the text.
     */
    fun editTextElementFor(element: TextElement) {
        // When the advanced editor returns, the canvas is redrawn first and the returned element
        // is notified after.
        AdvancedTextElementFragment.newInstance(element) {
            refreshPreview()
            it.notifyUpdate()
        }.addToManager(hostActivity.supportFragmentManager)
    }

    fun showDisplayStateDialog(state: Int?, callback: (Int?) -> Unit) {
        SelectDisplayStateFragment.newInstance(callback).show(childFragmentManager, null)
    }

    // endregion

    // region element list

    override val elements: List<ElementView.ElementManager>
        get() = binding.elementView.elements.toList()

    override fun updateElementOrder(fragment: ElementListFragment, elements: List<BaseElement>) {
        // An empty selection hides the options panel; otherwise the panel is shown for the
        // selected elements, with the list fragment.
        if (elements.isEmpty()) {
            optionsPanel.hidePanel()
        } else {
            optionsPanel.showPanel(fragment, elements)
        }
    }

    override fun onItemsChanged() {
        widgetElementAdapter.sortAndRefresh()
        refreshPreview()
    }

    override fun onElementsChanged() {
        refreshPreview()
        // Unlike onItemsChanged, this leaves the pages unsorted and notifies every element after
        // the redraw.
        widgetElementAdapter.getElements().forEach { it.notifyUpdate() }
    }

    override fun onDeleteElements(elements: List<ElementView.ElementManager>) {
        // Each element goes through removeElementFor, which resorts the pages after every single
        // removal.
        elements.forEach { removeElementFor(it.element()) }
    }

    // endregion

    // region option pages

    val widgetOptionCallback = object : ElementWidgetOptionFragment.WidgetOptionCallback {
        override val widget: ElementWidgetEntity
            get() = entity

        override fun onBackgroundChanged(type: Int) {
            // Kept in the entity, so it is saved, and shown on the preview at once.
            entity.background = type
            binding.layoutPreview.setBackgroundType(type)
        }

        override fun onSizeChanged() {
            refreshPreview()
        }

        override fun onGuidesChanged(centerPoint: Boolean, horizontalLines: List<Int>, verticalLines: List<Int>) {
            guideOverlay.centerPoint = centerPoint
            // Guide positions arrive in canvas units and are stored as fractions, so the overlay
            // draws them in the same place whatever its own pixel size. A line at 50 on a canvas
            // 200 high becomes 0.25, drawn 200 px down in an overlay 800 px high.
            guideOverlay.horizontalLines = horizontalLines.map { it / entity.height.toFloat() }
            guideOverlay.verticalLines = verticalLines.map { it / entity.width.toFloat() }
            guideOverlay.invalidate()
        }
    }

    val textOptionCallback = object : TextElementOptionFragment.Listener {
        // The cast throws if the id names an element of another kind.
        override fun getElement(uniqueId: Long): TextElement =
            widgetElementAdapter.findElementById(uniqueId) as TextElement

        // Each change here only redraws the canvas; order changes and removal go through reorder
        // and removeElementFor.
        override fun onTextSizeChanged(element: TextElement) = refreshPreview()
        override fun onTextChanged(element: TextElement) = refreshPreview()
        override fun onWidthChanged(element: TextElement) = refreshPreview()
        override fun onColorChanged(element: TextElement) = refreshPreview()
        override fun onShadowChanged(element: TextElement) = refreshPreview()
        override fun onRotationChanged(element: TextElement) = refreshPreview()
        override fun onDisplayStateChanged(element: TextElement) = refreshPreview()
        override fun onAlignChanged(element: TextElement) = refreshPreview()
        override fun onPivotChanged(element: TextElement) = refreshPreview()
        override fun onPositionChanged(element: TextElement) = refreshPreview()
        override fun onStyleChanged(element: TextElement, oldStyle: Int) = refreshPreview()
        override fun onTypefaceChanged(element: TextElement) = refreshPreview()
        override fun onOrderChanged(element: TextElement, delta: Int) = reorder(element, delta)
        override fun onRemove(element: TextElement) = removeElementFor(element)
    }

    val pictureOptionCallback = object : PictureElementOptionFragment.ElementEditorCallbacks {
        override val canvasRect: Rect
            get() = Rect(0, 0, entity.width, entity.height)

        override fun findElement(uniqueId: Long): PictureElement =
            widgetElementAdapter.findElementById(uniqueId) as PictureElement

        // The value passed as order is used as reorder's delta.
        override fun reorderElement(element: PictureElement, order: Int) = reorder(element, order)
        override fun notifySizeChanged(element: PictureElement) = refreshPreview()
        override fun notifyPositionChanged(element: PictureElement) = refreshPreview()
        override fun notifyRotationChanged(element: PictureElement) = refreshPreview()
        override fun notifyPivotChanged(element: PictureElement) = refreshPreview()
        override fun notifyAlphaChanged(element: PictureElement) = refreshPreview()
        override fun notifyShadowChanged(element: PictureElement) = refreshPreview()
        override fun notifyRadiusChanged(element: PictureElement) = refreshPreview()
        override fun notifyCropped(element: PictureElement) = refreshPreview()
        override fun refreshElement(element: PictureElement) = refreshPreview()
        override fun deleteElement(element: PictureElement) = removeElementFor(element)
    }

    val progressOptionCallback = object : ProgressElementOptionFragment.ElementActions {
        override fun findElement(uniqueId: Long): ProgressElement =
            widgetElementAdapter.findElementById(uniqueId) as ProgressElement

        override fun onTypeChanged(element: ProgressElement) = refreshPreview()
        override fun onWidthChanged(element: ProgressElement) = refreshPreview()
        override fun onHeightChanged(element: ProgressElement) = refreshPreview()
        override fun onPositionChanged(element: ProgressElement) = refreshPreview()
        override fun onColorChanged(element: ProgressElement) = refreshPreview()
        override fun onRadiusChanged(element: ProgressElement) = refreshPreview()
        override fun onBorderWidthChanged(element: ProgressElement) = refreshPreview()
        override fun onAutoCornerChanged(element: ProgressElement) = refreshPreview()
        override fun onPivotChanged(element: ProgressElement) = refreshPreview()
        override fun onRotationChanged(element: ProgressElement) = refreshPreview()
        override fun onOrderChanged(element: ProgressElement, delta: Int) = reorder(element, delta)
        override fun onDeleteElement(element: ProgressElement) = removeElementFor(element)
        // A copied element goes through addElement, so it gets a title if it has none, is
        // selected, and has its page opened.
        override fun onElementCopied(element: ProgressElement) = addElement(element)
        override fun applyChanges(element: ProgressElement) = refreshPreview()
    }

    val simpleShapeOptionCallback = object : SimpleShapeElementOptionFragment.ElementChangeListener {
        override fun removeElement(element: SimpleShapeElement) = removeElementFor(element)

        override fun findElement(uniqueId: Long): SimpleShapeElement =
            widgetElementAdapter.findElementById(uniqueId) as SimpleShapeElement

        override fun onPositionChanged(element: SimpleShapeElement) = refreshPreview()
        override fun onWidthChanged(element: SimpleShapeElement) = refreshPreview()
        override fun onHeightChanged(element: SimpleShapeElement) = refreshPreview()
        override fun onOrderChanged(element: SimpleShapeElement, delta: Int) = reorder(element, delta)
        override fun onSideChanged(element: SimpleShapeElement) = refreshPreview()
        override fun onColorChanged(element: SimpleShapeElement) = refreshPreview()
        override fun onRadiusChanged(element: SimpleShapeElement) = refreshPreview()
        override fun onBorderWidthChanged(element: SimpleShapeElement) = refreshPreview()
        override fun onRotationChanged(element: SimpleShapeElement) = refreshPreview()
        override fun onPivotChanged(element: SimpleShapeElement) = refreshPreview()
    }

    // endregion

    /**
     * Draws the centre point and the reference lines over the canvas; positions are fractions of
     * the canvas size. It takes no touches, so they reach the canvas below.
     */
    private class GuideOverlay(context: Context) : View(context) {
        var centerPoint = false
        var horizontalLines: List<Float> = emptyList()
        var verticalLines: List<Float> = emptyList()

        /**
         * A dashed red stroke one density-independent pixel wide, drawn 8 px on and 6 px off.
         */
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.RED
            style = Paint.Style.STROKE
            strokeWidth = resources.displayMetrics.density
            pathEffect = DashPathEffect(floatArrayOf(8f, 6f), 0f)
        }

        override fun onDraw(canvas: Canvas) {
            super.onDraw(canvas)
            val w = width.toFloat()
            val h = height.toFloat()
            // The centre point is drawn as two full lines that cross at the middle of the view.
            if (centerPoint) {
                canvas.drawLine(w / 2, 0f, w / 2, h, paint)
                canvas.drawLine(0f, h / 2, w, h / 2, paint)
            }
            // Each fraction times the view size gives a pixel position, so 0.5 draws through the
            // middle.
            horizontalLines.forEach { canvas.drawLine(0f, it * h, w, it * h, paint) }
            verticalLines.forEach { canvas.drawLine(it * w, 0f, it * w, h, paint) }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(appWidgetId: Int): ElementWidgetFragment {
            // The id travels in the arguments under ARG_APP_WIDGET_ID.
            return ElementWidgetFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_APP_WIDGET_ID, appWidgetId)
                }
            }
        }

        @JvmStatic
        fun newInstance(widget: ElementWidgetEntity): ElementWidgetFragment {
            return ElementWidgetFragment().apply {
                // The entity is set on the field only. The arguments carry just its appWidgetId,
                // or -1 when it has none.
                widgetEntity = widget
                arguments = Bundle().apply {
                    putInt(ARG_APP_WIDGET_ID, widget.appWidgetId ?: -1)
                }
            }
        }
    }
}
