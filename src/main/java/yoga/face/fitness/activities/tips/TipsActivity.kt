/*
 * Shows one of two fixed tip lists, chosen by a boolean intent extra that falls back to the
 * daytime set when it is absent. onCreate reads the extra, asks TipsViewModel for the heading and
 * the items, and inflates one numbered block per item into the binding's block container. The up
 * arrow in the action bar closes the screen.
 */
package yoga.face.fitness.activities.tips

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.widget.TextView
import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint
import yoga.face.fitness.R
import yoga.face.fitness.databinding.ActivityTipsBinding

@AndroidEntryPoint
class TipsActivity : Hilt_TipsActivity() {

    private val viewModel: TipsViewModel by viewModels()
    private lateinit var binding: ActivityTipsBinding

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTipsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        binding.titleLabel.text = viewModel.getTitle(intent.getBooleanExtra(PARAM_DAY_NIGHT, true))
        val layoutInflater = LayoutInflater.from(this)
        val parent = binding.blockLayout

        // The shown numbers start at 1, so the third item reads 3. Each block is inflated without
        // being attached and is then added in list order.
        viewModel.getBodies(intent.getBooleanExtra(PARAM_DAY_NIGHT, true)).forEachIndexed { index, item ->
            val pos = index + 1
            val block = layoutInflater.inflate(R.layout.view_item_tips, parent, false)
            val textTitle: TextView = block.findViewById(R.id.header)
            val textValue: TextView = block.findViewById(R.id.value)
            val textNumber: TextView = block.findViewById(R.id.number)
            textNumber.text = "" + pos
            textValue.text = item.text
            textTitle.text = item.title

            parent.addView(block)
        }
    }

    companion object {
        private const val PARAM_DAY_NIGHT = ":param:day:night"
    }

    /**
     * finish() runs first, and super still receives the call; its result is what gets returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> finish()
        }
        return super.onOptionsItemSelected(item)
    }
}
