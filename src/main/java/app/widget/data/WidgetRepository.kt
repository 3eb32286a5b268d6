/*
 * Reads and writes element widgets and their child rows (text, picture, progress, simple shape and
 * background elements, plus the images that pictures and backgrounds refer to) through a
 * WidgetXDatabase session obtained from openSession(). Reads fetch the widget rows first and then
 * attach the children. Children are attached either in bulk, by grouping on widgetId, or per
 * widget by id, and go into the widget's own element lists. Writes and deletes are done by
 * companion functions that take an open database; instance methods wrap them in runInTransaction,
 * and Ref holders carry results out of the transaction lambda. Saving writes the widget row before
 * its elements so each element can take the widget's id.
 */
package app.widget.data

import android.content.Context
import app.action.parseAction
import app.action.toInt
import app.action.toJson
import app.model2.Action
import app.model2.ElementBackground
import app.model2.ElementItem
import app.model2.ElementWidgetEntity
import app.model2.PictureElement
import app.model2.ProgressElement
import app.model2.SimpleShapeElement
import app.model2.TextElement
import kotlin.jvm.internal.Ref
import me.sysavan.widgetx.data.db.WidgetXDatabase

/**
 * 负责 widget 以及和 widget 关联的组件在数据库中的读写
 */
class WidgetRepository : WidgetPartDao() {

    /**
     * Returns widgets with all their children attached. When deleted is given, only widgets whose
     * deleted flag equals it are kept; when it is null, every widget is returned.
     */
    fun queryWidgets(deleted: Int? = null): List<ElementWidgetEntity> {
        // openSession().use closes the session when the block returns, so attachElements must run
        // inside it, as here in also.
        return openSession().use { session ->
            val elementWidgetDao = session.elementWidgetDao()
            elementWidgetDao.getAllElementWidgets()
                .let {
                    if (deleted != null) {
                        it.filter { widget ->
                            val d = widget.deleted
                            // A widget with a null deleted flag is compared as false.toInt(), so
                            // it matches only when deleted equals that value.
                            deleted == (d ?: false.toInt())
                        }
                    } else it
                }.also { widgetList ->
                    attachElements(widgetList, session)
                }
        }
    }

    /**
     * Loads widgets whose temp flag equals isTemp.toInt() and attaches their children in the same
     * session before it closes.
     */
    fun queryTempWidgets(isTemp: Boolean): List<ElementWidgetEntity> {
        return openSession().use { session ->
            session.elementWidgetDao().getElementWidgetsByTemp(isTemp.toInt()).also { widgetList ->
                attachElements(widgetList, session)
            }
        }
    }

    /**
     * Fills every widget in widgetList with its children using one query per element kind for the
     * whole list rather than per widget. Results are appended with +=, so a widget whose lists are
     * already filled ends up with duplicates. Image rows are fetched with one getImageById call
     * per picture or background that has a non-null imageId.
     */
    fun attachElements(
        widgetList: List<ElementWidgetEntity>,
        session: WidgetXDatabase,
    ) {
        // Widgets without an id are left out of the queries and so receive no children.
        val widgetIds = widgetList.mapNotNull { it.id }
        // Grouping by widgetId lets each widget look up its own bucket. A widget with no rows of a
        // kind gets null from the map and is skipped by ?.let.
        val textElements =
            session.textElementDao().getTextElementsByWidgetIds(widgetIds).groupBy { it.widgetId }
        val pictureElements =
            session.pictureElementDao().getByWidgetIds(widgetIds).groupBy { it.widgetId }
        val progressElements =
            session.progressElementDao().getByWidgetIds(widgetIds).groupBy { it.widgetId }
        val simpleShapeElements =
            session.simpleShapeElementDao().getElementsByWidgetIds(widgetIds).groupBy { it.widgetId }
        val elementBackgrounds =
            session.elementBackgroundDao().getBackgroundsByWidgetIds(widgetIds)
                .groupBy { it.widgetId }
        val imageDao = session.imageDao()
        widgetList.forEach { widget ->
            textElements[widget.id]?.let { widget.textElements += it }
            pictureElements[widget.id]?.let { elements ->
                widget.pictureElements += elements
                // Picture rows hold only imageId; the image object is looked up and set on each
                // element here, and likewise for backgrounds below.
                elements.forEach { element ->
                    element.imageId?.let {
                        element.image = imageDao.getImageById(it)
                    }
                }
            }
            progressElements[widget.id]?.let { widget.progressElements += it }
            simpleShapeElements[widget.id]?.let { widget.simpleShapeElements += it }
            elementBackgrounds[widget.id]?.let { elements ->
                widget.elementBackgrounds += elements
                elements.forEach { background ->
                    background.imageId?.let {
                        background.image = imageDao.getImageById(it)
                    }
                }
            }
        }
    }

    /**
     * Finds every widget whose picture or background elements refer to an image with the given md5
     * and returns those widgets with all children loaded. Image ids and the widgetId of each
     * matching picture and background are dereferenced with !!, so a null in any of them throws.
     */
    fun findWidgetsByMd5(md5: String): List<ElementWidgetEntity> {
        return openSession().use { db ->
            val elementWidgetDao = db.elementWidgetDao()
            val imageDao = db.imageDao()
            // Widget ids from pictures and backgrounds are concatenated without removing
            // duplicates. For example, if image 7 has this md5 and widget 3 uses it both as a
            // picture and as a background, widgetIds is [3, 3].
            val widgetIds =
                imageDao.getImagesByMd5(md5).associateBy { it.id!! }.let { images ->
                    db.pictureElementDao().getByImageIds(images.keys).map { it.widgetId!! } +
                            db.elementBackgroundDao().getBackgroundsByImageIds(images.keys)
                                .map { it.widgetId!! }
                }
            // Children are fetched once per kind for all found widgets and grouped by widgetId
            // below, as in attachElements, but appended with addAll.
            val elementWidgetList = elementWidgetDao.getElementWidgetsByIds(widgetIds)
            val textElementList = db.textElementDao().getTextElementsByWidgetIds(widgetIds)
            val pictureElementList = db.pictureElementDao().getByWidgetIds(widgetIds)
            val progressElementList = db.progressElementDao().getByWidgetIds(widgetIds)
            val simpleShapeElementList = db.simpleShapeElementDao().getElementsByWidgetIds(widgetIds)
            val elementBackgroundList =
                db.elementBackgroundDao().getBackgroundsByWidgetIds(widgetIds)
            val textMap = textElementList.groupBy { it.widgetId }
            val pictureMap = pictureElementList.groupBy { it.widgetId }
            val progressMap = progressElementList.groupBy { it.widgetId }
            val simpleMap = simpleShapeElementList.groupBy { it.widgetId }
            val backgroundMap = elementBackgroundList.groupBy { it.widgetId }
            elementWidgetList.forEach { widget ->
                textMap[widget.id]?.let { widget.textElements.addAll(it) }
                // also hands back the same list, so the following forEach sets image objects on
                // exactly the pictures just added to the widget.
                pictureMap[widget.id]?.also {
                    widget.pictureElements.addAll(it)
                }?.forEach {
                    if (null != it.imageId) {
                        it.image = imageDao.getImageById(it.imageId!!)
                    }
                }
                progressMap[widget.id]?.let { widget.progressElements.addAll(it) }
                simpleMap[widget.id]?.let { widget.simpleShapeElements.addAll(it) }
                backgroundMap[widget.id]
                    ?.also { widget.elementBackgrounds.addAll(it) }
                    ?.forEach {
                        if (null != it.imageId) {
                            it.image = imageDao.getImageById(it.imageId!!)
                        }
                    }
            }
            elementWidgetList
        }
    }

    /**
     * Looks up the widget bound to the given app widget id and returns null if there is none.
     * Children are loaded by loadElements, which may also refresh stale text from the origin cache
     * and write it back to the database.
     */
    fun getWidgetWithElements(appWidgetId: Int): ElementWidgetEntity? {
        return openSession().use { db ->
            db.elementWidgetDao().getElementWidgetByAppWidgetId(appWidgetId)?.also { widget ->
                loadElements(db, widget)
            }
        }
    }

    /**
     * Same as getWidgetWithElements, but the widget is looked up by its own row id instead of the
     * app widget id.
     */
    fun getWidgetWithElementsById(widgetId: Long): ElementWidgetEntity? {
        return openSession().use { db ->
            db.elementWidgetDao().getElementWidgetById(widgetId)?.also { widget ->
                loadElements(db, widget)
            }
        }
    }

    /**
     * Loads every child kind for one widget and appends them to its lists; a widget without an id
     * is returned from unchanged. During the read, text elements linked to an origin are refreshed
     * when stale, which writes to both the text element row and the cache row.
     */
    fun loadElements(db: WidgetXDatabase, widget: ElementWidgetEntity) {
        val id = widget.id ?: return
        val textElementDao = db.textElementDao()
        val textElements = textElementDao.getTextElementsByWidgetId(id).also {
            val textOriginDao = db.textOriginCacheDao()
            // A text element is stale when now minus modifyTime exceeds 1 * 60 * 60 * 1000 =
            // 3,600,000 ms, and a null modifyTime counts as 0, so it is always stale. For example,
            // a text edited 30 minutes ago gives 1,800,000 ms and is kept; one edited two hours
            // ago gives 7,200,000 ms and is refreshed.
            for (textElement in it) {
                // 尝试更新文案
                if ((System.currentTimeMillis() - (textElement.modifyTime
                        ?: 0) > (1 * 60 * 60 * 1000)) && null != textElement.originId
                ) {
                    // Only the first entry returned for the originId with arguments 0 and 10 is
                    // used. An empty result leaves the text element untouched.
                    textOriginDao.getTextOriginCachesPage(textElement.originId!!, 0, 10)
                        .firstOrNull()?.let { textOriginCache ->
                            // 修改文字元素
                            textElement.author = textOriginCache.author
                            textElement.text = textOriginCache.content
                            textElement.modifyTime = System.currentTimeMillis()
                            textElementDao.updateTextElement(textElement)

                            // 修改缓存文字
                            textOriginCache.used = true.toInt()
                            // The cache entry is marked used with true.toInt() and gets its own
                            // new modifyTime, so the change is recorded on both rows.
                            textOriginCache.modifyTime = System.currentTimeMillis()
                            textOriginDao.updateTextOriginCache(textOriginCache)
                        }
                }
            }
        }
        val pictureElementDao = db.pictureElementDao()
        val pictureElements = pictureElementDao.getByWidgetId(id).also { list ->
            list.forEach { element ->
                element.imageId?.let { element.image = db.imageDao().getImageById(it) }
            }
        }
        val progressElements = db.progressElementDao().getByWidgetId(id)
        val simpleShapeElements = db.simpleShapeElementDao().getElementsByWidgetId(id)
        val backgroundElements =
            db.elementBackgroundDao().getBackgroundsByWidgetId(id).also { elements ->
                elements.forEach { element ->
                    if (null != element.imageId) {
                        element.image = db.imageDao().getImageById(element.imageId!!)
                    }
                }
            }
        // Children are appended only after every query has run, so the widget's lists are not
        // changed if a query throws before this point.
        widget.textElements.addAll(textElements)
        widget.pictureElements.addAll(pictureElements)
        widget.progressElements.addAll(progressElements)
        widget.simpleShapeElements.addAll(simpleShapeElements)
        widget.elementBackgrounds.addAll(backgroundElements)
    }

    /**
     * Returns the widget's children as one flat list in the order text, picture, progress, simple
     * shape, background. It leaves the widget's own lists unchanged and does not do the text
     * refresh that loadElements does. A widget with a null id gives an empty list through
     * return@use, so the session is still closed.
     */
    fun getAllElements(widget: ElementWidgetEntity): List<ElementItem> {
        return openSession().use { db ->
            val widgetId = widget.id ?: return@use emptyList()
            val textElements = db.textElementDao().getTextElementsByWidgetId(widgetId)
            val pictureElements = db.pictureElementDao().getByWidgetId(widgetId).also { list ->
                val imageDao = db.imageDao()
                list.forEach { element ->
                    element.imageId?.let { element.image = imageDao.getImageById(it) }
                }
            }
            val progressElements = db.progressElementDao().getByWidgetId(widgetId)
            val simpleShapeElements = db.simpleShapeElementDao().getElementsByWidgetId(widgetId)
            val backgroundElements =
                db.elementBackgroundDao().getBackgroundsByWidgetId(widgetId).also { elements ->
                    val imageDao = db.imageDao()
                    elements.forEach { element ->
                        if (null != element.imageId) {
                            element.image = imageDao.getImageById(element.imageId!!)
                        }
                    }
                }
            textElements + pictureElements + progressElements + simpleShapeElements + backgroundElements
        }
    }

    /**
     * Opens a session just for this single lookup of a progress element by row id.
     */
    fun getProgressElement(id: Long): ProgressElement? {
        return openSession().use { db ->
            db.progressElementDao().getById(id)
        }
    }

    /**
     * The DAO receives newName first and originName second; the call touches only the text element
     * table.
     */
    fun rename(originName: String, newName: String) {
        openSession().use { db ->
            db.textElementDao().replaceTypeface(newName, originName)
        }
    }

    /**
     * These functions take an already open database and do no transaction handling of their own;
     * the instance methods below call them inside runInTransaction. Results come back through Ref
     * holders that the caller reads after the transaction.
     */
    companion object {

        /**
         * Detaches the widget bound to appWidgetId by setting its appWidgetId to null and updating
         * the row; the widget row and its elements stay in place. The widget, or null if none was
         * bound, is stored in refWidget.
         */
        fun unbindAppWidgetInDatabase(
            db: WidgetXDatabase,
            refWidget: Ref.ObjectRef<ElementWidgetEntity?>,
            appWidgetId: Int,
        ) {
            val elementWidgetDao = db.elementWidgetDao()
            val widget = elementWidgetDao.getElementWidgetByAppWidgetId(appWidgetId)
            if (null != widget) {
                widget.appWidgetId = null
                elementWidgetDao.updateElementWidget(widget)
            }
            refWidget.element = widget
        }

        /**
         * Deletes the widget row bound to appWidgetId and then its text, picture, progress, shape
         * and background rows, leaving the deleted widget (or null) in refWidget. Image rows that
         * pictures and backgrounds refer to are not deleted here.
         */
        fun loadWidgetIntoHolder(
            db: WidgetXDatabase,
            refWidget: Ref.ObjectRef<ElementWidgetEntity?>,
            appWidgetId: Int,
        ) {
            val elementWidgetDao = db.elementWidgetDao()
            val widget = elementWidgetDao.getElementWidgetByAppWidgetId(appWidgetId)
            if (null != widget) {
                elementWidgetDao.deleteElementWidget(widget)
            }
            refWidget.element = widget

            // With no matching widget, -1L is used as the id for the child queries.
            val widgetId = refWidget.element?.id ?: -1L
            val textElementDao = db.textElementDao()
            val textList = textElementDao.getTextElementsByWidgetId(widgetId)
            val pictureElementDao = db.pictureElementDao()
            val pictureList = pictureElementDao.getByWidgetId(widgetId)
            pictureList.forEach { element ->
                val imageDao = db.imageDao()
                element.imageId?.let { element.image = imageDao.getImageById(it) }
            }
            val progressElementDao = db.progressElementDao()
            val progressList = progressElementDao.getByWidgetId(widgetId)
            val simpleShapeElementDao = db.simpleShapeElementDao()
            val elementShapeList = simpleShapeElementDao.getElementsByWidgetId(widgetId)
            val elementBackgroundDao = db.elementBackgroundDao()
            val elementBackgroundList = elementBackgroundDao.getBackgroundsByWidgetId(widgetId)
            elementBackgroundList.forEach { element ->
                val imageDao = db.imageDao()
                element.imageId?.let { element.image = imageDao.getImageById(it) }
            }
            // Here child rows are deleted after the widget row, the reverse of the order used in
            // deleteWidgetRecords.
            textElementDao.deleteTextElements(textList)
            pictureElementDao.delete(pictureList)
            progressElementDao.delete(progressList)
            simpleShapeElementDao.deleteElements(elementShapeList)
            elementBackgroundDao.deleteBackgrounds(elementBackgroundList)
        }

        /**
         * widgetId is given separately from widget. deleteWidget passes -1L when widget.id is
         * null, and that value is what the child queries use.
         */
        fun deleteWidgetRecords(
            db: WidgetXDatabase,
            widgetId: Long,
            widget: ElementWidgetEntity,
        ) {
            val textElementDao = db.textElementDao()
            val textList = textElementDao.getTextElementsByWidgetId(widgetId)
            val pictureElementDao = db.pictureElementDao()
            val pictureList = pictureElementDao.getByWidgetId(widgetId)
            val progressElementDao = db.progressElementDao()
            val progressList = progressElementDao.getByWidgetId(widgetId)
            val simpleShapeElementDao = db.simpleShapeElementDao()
            val elementShapeList = simpleShapeElementDao.getElementsByWidgetId(widgetId)
            val elementBackgroundDao = db.elementBackgroundDao()
            val elementBackgroundList = elementBackgroundDao.getBackgroundsByWidgetId(widgetId)
            // Text, picture, progress, shape and background rows are deleted before the widget row itself.
            textElementDao.deleteTextElements(textList)
            pictureElementDao.delete(pictureList)
            progressElementDao.delete(progressList)
            simpleShapeElementDao.deleteElements(elementShapeList)
            elementBackgroundDao.deleteBackgrounds(elementBackgroundList)
            db.elementWidgetDao().deleteElementWidget(widget)
        }

        /**
         * Writes the widget row first: a widget without an id is inserted and takes the generated
         * id, and otherwise it is updated. Each element is then saved through the repository's
         * saver for its type. Elements of any ElementItem type other than the five listed match no
         * branch and are silently not saved. refId holds the widget id for saveWidgetAndElements
         * to return.
         */
        fun saveWidgetWithElements(
            db: WidgetXDatabase,
            widget: ElementWidgetEntity,
            action: Action?,
            refId: Ref.LongRef,
            elements: List<ElementItem>,
            repository: WidgetRepository,
        ) {
            val elementWidgetDao = db.elementWidgetDao()
            // The action is stored on the widget as JSON of action?.clearCopy() before the row is
            // written, so both insert and update carry it.
            widget.action = action?.clearCopy().toJson()
            if (widget.id == null) {
                refId.element = elementWidgetDao.insertElementWidget(widget)
                widget.id = refId.element
            } else {
                elementWidgetDao.updateElementWidget(widget)
                val id = widget.id ?: return
                refId.element = id
            }
            // 保存组件
            elements.forEach { element ->
                when (element) {
                    is TextElement -> {
                        // Each element gets the widget id before its save, so elements of a newly
                        // inserted widget link to the fresh id.
                        element.widgetId = refId.element
                        repository.saveTextElement(db, element)
                    }

                    is PictureElement -> {
                        element.widgetId = refId.element
                        repository.savePictureElement(db, element)
                    }

                    is ProgressElement -> {
                        element.widgetId = refId.element
                        repository.saveProgressElement(db, element)
                    }

                    is SimpleShapeElement -> {
                        element.widgetId = refId.element
                        repository.saveSimpleShapeElement(db, element)
                    }

                    is ElementBackground -> {
                        element.widgetId = refId.element
                        repository.saveBackgroundElement(db, element)
                    }
                }
            }
            // The action itself goes to saveActionIfNeeded after all elements, within the same
            // database session.
            repository.saveActionIfNeeded(db, action)
        }

        /**
         * Splits the list by element type and deletes each group with its own DAO. A DAO is called
         * only when its group is non-empty, and items of other types are ignored.
         */
        fun deleteElementsByType(db: WidgetXDatabase, elements: List<ElementItem>) {
            val textElements = elements.filterIsInstance<TextElement>()
            if (textElements.isNotEmpty()) {
                db.textElementDao().deleteTextElements(textElements)
            }
            val pictureElements = elements.filterIsInstance<PictureElement>()
            if (pictureElements.isNotEmpty()) {
                db.pictureElementDao().delete(pictureElements)
            }
            val progressElements = elements.filterIsInstance<ProgressElement>()
            if (progressElements.isNotEmpty()) {
                db.progressElementDao().delete(progressElements)
            }
            val simpleShapeElements = elements.filterIsInstance<SimpleShapeElement>()
            if (simpleShapeElements.isNotEmpty()) {
                db.simpleShapeElementDao().deleteElements(simpleShapeElements)
            }
            val backgroundElements = elements.filterIsInstance<ElementBackground>()
            if (backgroundElements.isNotEmpty()) {
                db.elementBackgroundDao().deleteBackgrounds(backgroundElements)
            }
        }
    }

    /**
     * 按类型删除给定的元素
     */
    fun deleteElements(elements: List<ElementItem>) {
        // The deletes for all types run inside a single runInTransaction block on the session.
        openSession().use { db ->
            db.runInTransaction {
                deleteElementsByType(db, elements)
            }
        }
    }

    /**
     * Binds widget to appWidgetId. If the widget has no app widget yet, its own row just gets the
     * id. If it is already bound, a copy made by clearCopy(context) gets the new appWidgetId and
     * is marked ready with true.toInt(). That copy is then saved together with its
     * elementsWithBackground and its parsed action.
     */
    fun bindWidget(context: Context, widget: ElementWidgetEntity, appWidgetId: Int) {
        if (null == widget.appWidgetId) {
            insertWidget(appWidgetId, widget)
        } else {
            val tempWidget = widget.clearCopy(context)
            tempWidget.appWidgetId = appWidgetId
            tempWidget.ready = true.toInt()
            val elements = tempWidget.elementsWithBackground
            saveWidgetAndElements(
                tempWidget.action?.parseAction(),
                elements,
                tempWidget
            )
        }
        // The widget type is recorded in both branches, after the database write.
        replaceWidgetType(appWidgetId, "element")
    }

    /**
     * Sets appWidgetId on the given widget and calls only updateElementWidget, so the existing row
     * is changed in place rather than inserted.
     */
    fun insertWidget(appWidgetId: Int, widget: ElementWidgetEntity) {
        openSession().use { db ->
            widget.appWidgetId = appWidgetId
            db.elementWidgetDao().updateElementWidget(widget)
        }
    }

    /**
     * Deletes the widget bound to appWidgetId, and its children, in one transaction. Returns the
     * deleted widget, or null if none was bound.
     */
    fun deleteWidgetByAppWidgetId(appWidgetId: Int): ElementWidgetEntity? {
        val refWidget = Ref.ObjectRef<ElementWidgetEntity?>()
        openSession().use { db ->
            db.runInTransaction {
                loadWidgetIntoHolder(db, refWidget, appWidgetId)
            }
        }
        return refWidget.element
    }

    /**
     * Deletes the widget's children and its row in one transaction. A null widget does nothing,
     * and a widget with a null id uses -1L for the child lookups.
     */
    fun deleteWidget(widget: ElementWidgetEntity?) {
        if (widget == null) {
            return
        }
        openSession().use { db ->
            val widgetId = widget.id ?: -1L
            db.runInTransaction {
                deleteWidgetRecords(db, widgetId, widget)
            }
        }
    }

    /**
     * Clears the app widget binding for appWidgetId in a transaction and returns the widget that
     * was bound, or null.
     */
    fun unbindAppWidget(appWidgetId: Int): ElementWidgetEntity? {
        val refWidget = Ref.ObjectRef<ElementWidgetEntity?>()
        openSession().use { db ->
            db.runInTransaction {
                unbindAppWidgetInDatabase(db, refWidget, appWidgetId)
            }
        }
        return refWidget.element
    }

    /**
     * Saves the background's image first, if there is one, so imageId points at the stored image
     * before the background row is written. Without an image, imageId keeps its current value. A
     * new row (null id) gets both timestamps and its generated id; an existing row gets only a new
     * modifyTime.
     */
    fun saveBackgroundElement(db: WidgetXDatabase, elements: ElementBackground) {
        // 保存背景图片
        val image = elements.image
        if (image != null) {
            val imageId = saveImage(db, image)
            elements.imageId = imageId
        }
        db.elementBackgroundDao().let {
            if (null == elements.id) {
                elements.createTime = System.currentTimeMillis()
                elements.modifyTime = System.currentTimeMillis()
                elements.id = it.insertBackground(elements)
            } else {
                elements.modifyTime = System.currentTimeMillis()
                it.updateBackground(elements)
            }
        }
    }

    /**
     * Inserts when id is null, stamping createTime and modifyTime and storing the generated id on
     * the element; otherwise it updates with a new modifyTime. The two timestamps come from
     * separate clock reads and can differ by a millisecond.
     */
    fun saveSimpleShapeElement(db: WidgetXDatabase, elements: SimpleShapeElement) {
        db.simpleShapeElementDao().let {
            if (null == elements.id) {
                elements.createTime = System.currentTimeMillis()
                elements.modifyTime = System.currentTimeMillis()
                elements.id = it.insertElement(elements)
            } else {
                elements.modifyTime = System.currentTimeMillis()
                it.updateElement(elements)
            }
        }
    }

    /**
     * Same insert-or-update rule as saveSimpleShapeElement, applied to the progress table.
     */
    fun saveProgressElement(db: WidgetXDatabase, elements: ProgressElement) {
        db.progressElementDao().let {
            if (null == elements.id) {
                elements.createTime = System.currentTimeMillis()
                elements.modifyTime = System.currentTimeMillis()
                elements.id = it.insert(elements)
            } else {
                elements.modifyTime = System.currentTimeMillis()
                it.update(elements)
            }
        }
    }

    /**
     * A picture without an image object returns at once, so it is neither inserted nor updated,
     * and a new one keeps a null id. Otherwise the image is saved on every call, insert or update,
     * and its id is set before the picture row is written.
     */
    fun savePictureElement(db: WidgetXDatabase, elements: PictureElement) {
        db.pictureElementDao().let {
            // 保存需要的图片，没有图片的元素不保存
            val image = elements.image ?: return
            val imageId = saveImage(db, image)
            elements.imageId = imageId
            if (null == elements.id) {
                elements.createTime = System.currentTimeMillis()
                elements.modifyTime = System.currentTimeMillis()
                elements.id = it.insert(elements)
            } else {
                elements.modifyTime = System.currentTimeMillis()
                it.update(elements)
            }
        }
    }

    /**
     * Same insert-or-update rule as the other element savers; text elements have no image step.
     */
    fun saveTextElement(db: WidgetXDatabase, elements: TextElement) {
        db.textElementDao().let {
            if (null == elements.id) {
                elements.createTime = System.currentTimeMillis()
                elements.modifyTime = System.currentTimeMillis()
                elements.id = it.insertTextElement(elements)
            } else {
                elements.modifyTime = System.currentTimeMillis()
                it.updateTextElement(elements)
            }
        }
    }

    /**
     * 保存 widget 和 和 widget 关联的元素
     * 返回 widget 的 id, 用来标志是否保存成功
     */
    fun saveWidgetAndElements(
        action: Action?,
        elements: List<ElementItem>,
        widgetBean: ElementWidgetEntity,
    ): Long {
        // refId starts at -1L and is overwritten with the widget's id by saveWidgetWithElements.
        // -1L is returned only when no id was assigned.
        val refId = Ref.LongRef()
        refId.element = -1L
        openSession().use { db ->
            db.runInTransaction {
                saveWidgetWithElements(db, widgetBean, action, refId, elements, this)
            }
        }
        return refId.element
    }

    /**
     * Writes the widget row only; its elements are not touched.
     */
    fun updateWidget(widget: ElementWidgetEntity) {
        openSession().use { db ->
            db.elementWidgetDao().updateElementWidget(widget)
        }
    }

    /**
     * 刷新文字元素的文字
     */
    fun refreshTextFromOrigin(id: Int) {
        // Refreshes every origin-linked text element of the widget bound to app widget id id.
        // Unlike loadElements, there is no one-hour age check, so each linked element is refreshed
        // whenever a cache entry exists. Nothing happens if no widget is bound or if the widget
        // has no id.
        openSession().use { db ->
            db.elementWidgetDao().getElementWidgetByAppWidgetId(id)?.let { widget ->
                val textElementDao = db.textElementDao()
                widget.id?.let { widgetId ->
                    val textElements = textElementDao.getTextElementsByWidgetId(widgetId)
                    val textOriginDao = db.textOriginCacheDao()
                    textElements.forEach { textElement ->
                        // 尝试更新文案
                        if (null != textElement.originId) {
                            // Uses the first entry returned for the originId with arguments 0 and
                            // 10. The text element's author, text and modifyTime are overwritten,
                            // and the cache entry is marked used.
                            textOriginDao.getTextOriginCachesPage(textElement.originId!!, 0, 10)
                                .firstOrNull()?.let { textOriginCache ->
                                    // 修改文字元素
                                    textElement.author = textOriginCache.author
                                    textElement.text = textOriginCache.content
                                    textElement.modifyTime = System.currentTimeMillis()
                                    textElementDao.updateTextElement(textElement)

                                    // 修改缓存文字
                                    textOriginCache.used = true.toInt()
                                    textOriginCache.modifyTime = System.currentTimeMillis()
                                    textOriginDao.updateTextOriginCache(textOriginCache)
                                }
                        }
                    }
                }
            }
        }
    }

}
