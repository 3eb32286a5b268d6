package adapter

/**
 * A row of a LegacyRecyclerAdapter; the view type picks the binder registered for it.
 */
interface ItemModel {
    /**
     * Must equal the key a binder was registered under in the adapter.
     */
    fun itemViewType(): Int
}
