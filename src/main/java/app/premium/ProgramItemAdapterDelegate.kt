/*
 * Builds the view-binding adapter delegate for the premium tab's ProgramItem rows. The row is
 * inflated once per view holder, then bind fills it from the item currently held.
 */
package app.premium

import android.view.LayoutInflater
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import yoga.face.fitness.databinding.ItemMainProgramBinding

/**
 * The program row of the premium tab: the program's name, details and icon; a tap is reported to
 * the listener.
 */
class ProgramItemAdapterDelegate(private val listener: ProgramClickListener) {
    fun createDelegate(): AdapterDelegate<List<ProgramListItem>> =
        adapterDelegateViewBinding<ProgramListItem.ProgramItem, ProgramListItem, ItemMainProgramBinding>(
            { inflater: LayoutInflater, parent -> ItemMainProgramBinding.inflate(inflater, parent, false) }
        ) {
            // This listener is set once per holder, but item is read when the tap happens, so the
            // event carries the program bound at that moment.
            binding.root.setOnClickListener { view ->
                listener.didReceive(ProgramClickEvent.ProgramClicked(view, item.yogaProgram))
            }
            bind {
                binding.titleLabel.text = item.yogaProgram.translation.name
                binding.detailsLabel.text = item.yogaProgram.translation.details
                binding.imageView.setImageResource(item.yogaProgram.program.programType.drawable)
            }
        }
}
