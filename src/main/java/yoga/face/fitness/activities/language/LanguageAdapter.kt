/*
 * Shows a list of language items in a RecyclerView, where each item supplies its own view type,
 * layout resource and holder class. Holders are built by reflection from that holder class, then
 * bound either as a language row wired to the selection listener or as a header. submitList diffs
 * the held list against the new one before replacing it, so only changed rows are updated.
 */
package yoga.face.fitness.activities.language

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.core.language.LanguageItem
import app.core.language.LanguageSelectionListener

class LanguageAdapter(private val actionInterface: LanguageSelectionListener) : RecyclerView.Adapter<ViewHolder>() {
    private var layoutInflater: LayoutInflater? = null
    private val dataSet = mutableListOf<LanguageItem>()

    override fun getItemCount() = dataSet.size

    override fun getItemViewType(i: Int) = dataSet[i].viewType

    override fun onBindViewHolder(holder: ViewHolder, i: Int) {
        when (holder) {
            is LanguageViewHolder -> {
                // Any item whose view type maps to LanguageViewHolder must be a
                // LanguageItem.Language, or this cast throws ClassCastException.
                val position = dataSet[i] as LanguageItem.Language
                holder.bind(position, actionInterface)
            }
            is LanguageHeaderViewHolder ->
                holder.bind()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        if (layoutInflater == null) {
            layoutInflater = LayoutInflater.from(parent.context)
        }
        // Uses the first item with this view type, so all items sharing a view type must share
        // layout and holder class; if none matches, first throws NoSuchElementException.
        val entry = dataSet.first { it.viewType == viewType }
        val view = layoutInflater!!.inflate(entry.layoutRes, parent, false)

        // Each holder class is created through its (View) constructor
        return entry.holderClass.getDeclaredConstructor(View::class.java).newInstance(view) as ViewHolder
    }

    fun submitList(it: List<LanguageItem>) {
        // The diff must run before dataSet is cleared, because it reads the old contents; move
        // detection is on.
        val result = DiffUtil.calculateDiff(LanguageDiffUtil(dataSet, it), true)

        dataSet.clear()
        dataSet.addAll(it)

        result.dispatchUpdatesTo(this)
    }
}
