package app.yoga.preload

/**
 * Items with equal id, loading flag and progress are equal even when other dto fields differ.
 */
data class Item(
    val item: PreloadingDto,
    val isLoading: Boolean,
    val progress: Float
) {
    // Entries are compared by id only, together with the loading state
    override fun equals(other: Any?): Boolean = other is Item &&
            other.item.id == item.id &&
            other.isLoading == isLoading &&
            other.progress == progress

    override fun hashCode(): Int = 31 * item.id.hashCode() + isLoading.hashCode()
}
