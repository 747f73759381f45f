/*
 * Builds a RecyclerView adapter delegate that inflates ItemPreloadingBinding rows for
 * PreloadingState.Item entries and binds title, repeat text, preview image, loading highlight and
 * progress. createDelegate hands three function objects to the adapterDelegateViewBinding DSL: one
 * claims list entries, one inflates the binding, and ItemBinder registers the bind callback. On
 * each bind, ItemUpdater either applies a progress payload whose id matches the item with
 * animation, or, on a full bind, sets highlight and progress from the item itself. Row clicks pass
 * the item's PreloadingDto to openListener.
 */
package app.preloading.viewmodel

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate as ItemAdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding as ViewBindingAdapterDelegate
import app.preloading.model.PreloadingDto
import app.preloading.model.PreloadingState
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import kotlin.math.roundToInt
import yoga.face.fitness.feature.preloading.PreloadingDiffUtil
import yoga.face.fitness.feature.preloading.databinding.ItemPreloadingBinding

class PreloadingDelegate(
    private val openListener: (PreloadingDto) -> Unit,
) {

    fun createDelegate(): ItemAdapterDelegate<List<PreloadingState>> = ViewBindingAdapterDelegate(
        viewBinding = ItemBindingFactory,
        on = IsPreloadingItem,
        block = ItemBinder(),
        layoutInflater = LayoutInflaterFactory
    )

    private inner class ItemBinder :
        (AdapterDelegateViewBindingViewHolder<PreloadingState.Item, ItemPreloadingBinding>) -> Unit {

        override fun invoke(
            delegates: AdapterDelegateViewBindingViewHolder<PreloadingState.Item, ItemPreloadingBinding>
        ) {
            delegates.bindItem()
        }

        private fun AdapterDelegateViewBindingViewHolder<PreloadingState.Item, ItemPreloadingBinding>.bindItem() {

            // bind registers the callback once per view holder; the adapter then calls it on each
            // bind with that bind's payloads, which is an empty list on a full bind.
            bind(ItemUpdater(this))

        }

        private inner class ItemUpdater(
            private val holder: AdapterDelegateViewBindingViewHolder<PreloadingState.Item, ItemPreloadingBinding>
        ) : (List<Any>) -> Unit {
            override fun invoke(diffs: List<Any>) {

                val item = holder.item.item

                holder.binding.titleView.text = item.title

                holder.binding.bodyView.text = item.repeats

                Glide.with(holder.context.applicationContext)
                    .asBitmap()
                    .load(item.previewUrl)
                    .transition(BitmapTransitionOptions.withCrossFade())
                    .into(holder.binding.previewView)

                val hasDiff = diffs.any {
                    it is PreloadingDiffUtil.PreloadingDiffPayload && it.id == item.id
                }

                if (hasDiff) {
                    // Searching again with the same condition fetches the payload that made
                    // hasDiff true, so only the first payload with this item's id is applied.
                    val payload = diffs.first {
                        it is PreloadingDiffUtil.PreloadingDiffPayload && it.id == item.id
                    } as PreloadingDiffUtil.PreloadingDiffPayload

                    // newProgress is scaled to the bar's max and rounded, so 0.25 with a max of
                    // 100 gives 25, animated from the current value.
                    holder.binding.progressView.setProgressCompat(
                        (payload.newProgress * holder.binding.progressView.max).roundToInt(),
                        true
                    )

                    // Highlight is changed only when the loading flag flipped, so a payload that
                    // only moves progress leaves shadow and bar selection as they are.
                    if (payload.previousLoadingState != payload.isLoading) {
                        holder.binding.shadowView.isSelected = payload.isLoading
                        holder.binding.progressView.isSelected = payload.isLoading
                    }
                } else {

                    val itemWithoutProgress = holder.item

                    holder.binding.shadowView.isSelected = itemWithoutProgress.isLoading
                    holder.binding.progressView.isSelected = itemWithoutProgress.isLoading
                    // The row's own progress too: a new or recycled row would otherwise keep the
                    // progress of whatever it showed before.
                    holder.binding.progressView.progress =
                        (itemWithoutProgress.progress * holder.binding.progressView.max).roundToInt()

                }

                // The listener is set again on every bind, so a recycled row opens the DTO it
                // currently shows.
                holder.itemView.setOnClickListener {
                    openListener(item)
                }

            }
        }

    }

    private object ItemBindingFactory :
        (LayoutInflater, ViewGroup) -> ItemPreloadingBinding {
        override fun invoke(layoutInflater: LayoutInflater, viewGroup: ViewGroup) =
            ItemPreloadingBinding.inflate(layoutInflater, viewGroup, false)
    }

    private object LayoutInflaterFactory : (ViewGroup) -> LayoutInflater {
        override fun invoke(viewGroup: ViewGroup) = LayoutInflater.from(viewGroup.context)
    }

    private object IsPreloadingItem :
        (Any, List<Any>, Int) -> Boolean {
        /**
         * Only PreloadingState.Item entries are claimed; the list and position are not consulted.
         */
        override fun invoke(item: Any, items: List<Any>, position: Int) =
            item is PreloadingState.Item
    }

}
