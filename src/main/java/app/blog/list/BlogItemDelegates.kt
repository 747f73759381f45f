/*
 * Builds the adapter delegate for the blog tab's post rows. It matches Item entries in a
 * BlogListItem list and inflates ItemBlogBinding without attaching it. The row click reports an
 * OpenBlogEvent carrying the post id to the listener, and each bind fills in the title, type and
 * image.
 */
package app.blog.list

import android.view.LayoutInflater
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import yoga.face.fitness.activities.main.blog.BlogListItem
import yoga.face.fitness.activities.main.blog.Item
import yoga.face.fitness.databinding.ItemBlogBinding

/**
 * The post row of the blog tab: image, title and type; a tap asks the listener to open the post.
 */
class BlogItemDelegates(private val listener: BlogActionListener) {
    fun createDelegate(): AdapterDelegate<List<BlogListItem>> =
        adapterDelegateViewBinding<Item, BlogListItem, ItemBlogBinding>(
            { inflater: LayoutInflater, parent -> ItemBlogBinding.inflate(inflater, parent, false) }
        ) {
            // The click listener is set once per view holder and reads item when the click
            // happens, so after the holder is rebound it reports the id of the post it currently
            // shows.
            binding.root.setOnClickListener {
                listener.didReceive(BlogEvent.OpenBlogEvent(item.blogDto.id))
            }
            bind {
                binding.titleLabel.text = item.blogDto.title
                binding.typeLabel.text = item.blogDto.type
                // Loading into the image view cancels that view's earlier Glide request, so a
                // recycled row does not end up showing the previous post's image.
                Glide.with(binding.imageView)
                    .asBitmap()
                    .load(item.blogDto.imageUrl)
                    .transition(BitmapTransitionOptions.withCrossFade())
                    .into(binding.imageView)
            }
        }
}
