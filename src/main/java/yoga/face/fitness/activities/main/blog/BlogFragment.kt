/*
 * Shows the blog list. It builds a delegation adapter from item and header delegates, collects the
 * view model's list flow while the view exists, diffs each emission against the adapter's current
 * items and dispatches the changes. A share button sends a plain-text link through the system
 * chooser. The fragment passes itself to BlogItemDelegates as the listener, so an open event from
 * a row starts BlogActivity for that blog id.
 */
package yoga.face.fitness.activities.main.blog

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.orientation.addSystemBottomMargin
import app.orientation.addSystemTopMargin
import yoga.face.fitness.base.util.viewBinding
import app.blog.list.BlogActionListener
import app.blog.list.BlogEvent
import app.blog.list.BlogItemDelegates
import app.blog.list.ExerciseHeaderDelegates
import yoga.face.fitness.R
import yoga.face.fitness.activities.blog.BlogActivity
import yoga.face.fitness.databinding.FragmentBlogBinding

@AndroidEntryPoint
class BlogFragment: Hilt_BlogFragment(R.layout.fragment_blog),
    BlogActionListener {

    private val binding by viewBinding(FragmentBlogBinding::bind)

    private val viewModel by viewModels<BlogViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Change animations are off so updated rows rebind in place instead of crossfading.
        binding.recyclerView.itemAnimator = DefaultItemAnimator().apply { supportsChangeAnimations = false }
        binding.recyclerView.layoutManager = object : LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false) {}

        val adapter = ListDelegationAdapter(
            BlogItemDelegates(this).createDelegate(),
            ExerciseHeaderDelegates().createDelegate()
        )

        binding.recyclerView.adapter = adapter

        // Collection is bound to the view lifecycle, so it stops in onDestroyView and never
        // touches the binding after the view is gone.
        viewModel.dataState
            .onEach {

                // Items are null before the first emission, so the first diff treats the list as
                // empty and inserts every row.
                val oldList = adapter.items ?: emptyList()
                // toMutableList copies the emission, so the adapter keeps its own list.
                val newList = it.toMutableList()
                // Diff against the old items before replacing them, then dispatch, so the notified
                // changes match the new list.
                val result = DiffUtil.calculateDiff(BlogDiffUtil(oldList, newList), true)
                adapter.items = newList
                result.dispatchUpdatesTo(adapter)
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        binding.appNameView.addSystemTopMargin(
            resources.getDimensionPixelSize(R.dimen.space_tiny)
        )

        binding.recyclerView.addSystemBottomMargin(resources.getDimensionPixelSize(R.dimen.bottom_nav_bottom_space))

        binding.buttonShare.setOnClickListener {
            // Any exception from building or starting the chooser is caught and dropped.
            try {
                val shareIntent = Intent(Intent.ACTION_SEND)
                shareIntent.type = "text/plain"
                val shareMessage = "https://link.example/share"
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage)
                startActivity(Intent.createChooser(shareIntent, viewModel.getString(R.string.share_using)))
            } catch (e: Exception) { }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * OpenBlogEvent is the only event handled.
     */
    override fun didReceive(action: BlogEvent) {
        when (action) {
            is BlogEvent.OpenBlogEvent -> {
                startActivity(BlogActivity.createIntent(requireActivity(), action.blogId))

                return
            }
        }
    }
}
