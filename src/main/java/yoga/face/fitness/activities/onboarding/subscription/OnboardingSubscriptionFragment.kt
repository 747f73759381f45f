/*
 * Shows the onboarding plan picker and keeps its price labels in step with the selected plan. The
 * view model's selection state drives the screen. Each value it emits notifies the host listener,
 * underlines and colors the chosen option, greys the others, and starts setPriceFor, which fetches
 * product details and writes the description and price views. Clicks on the three option views
 * only write a new value into that state, so styling and prices change in the collector, not in
 * the click handlers. A second flow sets whether the options and the cover layout are visible.
 * Both collectors and every price job run in the view lifecycle scope, so they stop when the view
 * is destroyed.
 */
package yoga.face.fitness.activities.onboarding.subscription

import android.content.Context
import android.graphics.Paint
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import java.util.Locale
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import app.yoga.model.SubscriptionPlan
import app.orientation.addSystemTopMargin
import yoga.face.fitness.base.util.viewBinding
import app.texts.SelectionMode
import app.onboarding.subscription.SubscriptionPlan as SubscriptionOption
import app.onboarding.subscription.SubscriptionSelectionListener
import yoga.face.fitness.R
import yoga.face.fitness.activities.onboarding.OnboardingViewModel
import yoga.face.fitness.activities.subscription.def.SubscriptionActivity
import yoga.face.fitness.databinding.FragmentOnboardingSubscriptionBinding

class OnboardingSubscriptionFragment : Hilt_OnboardingSubscriptionFragment(R.layout.fragment_onboarding_subscription) {

    private val binding by viewBinding(FragmentOnboardingSubscriptionBinding::bind)
    /**
     * Scoped to the activity, so the selection and mode state are shared with anything else in
     * that activity that reads this view model.
     */
    private val viewModel by activityViewModels<OnboardingViewModel>()
    /**
     * Null when the host context does not implement the listener; the safe call below then skips
     * reporting selection changes.
     */
    private var delegate: SubscriptionSelectionListener? = null
    /**
     * Holds the one price lookup in flight; a new selection cancels it before starting another.
     */
    private var priceJob: Job? = null

    /**
     * Only a host that implements SubscriptionSelectionListener becomes the delegate.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is SubscriptionSelectionListener) {
            this.delegate = context
        }
    }

    /**
     * Gets the plan's product from the suspending getDetails, then fills the description and price
     * views according to the plan. The monthly, quarter and annual branches split the price into a
     * per-week figure, shown as a smaller second line. If a branch fails, it clears the price and
     * shows the basic-subscription description.
     */
    private fun setPriceFor(plan: SubscriptionPlan) {
        // Cancelling first stops a slow lookup for an earlier selection from overwriting the
        // labels of the current one.
        priceJob?.cancel()
        priceJob = viewLifecycleOwner.lifecycleScope.launch {
            try {
                val product = viewModel.getDetails(plan)
                // The lookup suspends, so the job may have been cancelled in the meantime;
                // returning here drops the stale result.
                if (!isActive) {
                    return@launch
                }
                when (plan) {
                    SubscriptionPlan.WEEKLY_SUBSCRIPTION -> {
                        binding.periodDescriptionView.text = getString(R.string.label_days_free_then).uppercase(Locale.getDefault())
                        binding.periodPriceView.text = String.format(getString(R.string.label_price_per_week), product.price)
                    }
                    SubscriptionPlan.MONTHLY_SUBSCRIPTION -> {
                        binding.periodDescriptionView.text = getString(R.string.label_days_free_then).uppercase(Locale.getDefault())

                        try {
                            // Only the numeric first element is used. The monthly price is divided
                            // by 4, so 10 gives "2.5". Formatting uses the default locale, so the
                            // decimal separator may be a comma.
                            val priceAsNumber = viewModel.priceFrom(product).first
                            val weeklyPrice = String.format("%.1f", priceAsNumber.toFloat() / 4f)

                            // The product and the formatted weekly figure go to replacePrice, and
                            // its result fills the per-week string.
                            val originalPrice = viewModel.replacePrice(product, weeklyPrice)
                            val finalString = product.price
                            val priceText = String.format(getString(R.string.suffix_then_per_week), originalPrice)
                            val text = String.format("%s\n%s", finalString, priceText)
                            val spannableString = SpannableString(text)
                            // The text is the price, a newline, then the per-week line. indexOf
                            // finds where the second line starts; for "$10.00" it is index 7. The
                            // span shrinks the text from there to the end to 70% size. If the line
                            // is not found (-1), the text is shown unscaled.
                            val startIndex = spannableString.toString().indexOf(priceText)
                            if (startIndex != -1) {
                                spannableString.setSpan(RelativeSizeSpan(0.7f), startIndex, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                            }
                            binding.periodPriceView.text = spannableString
                        } catch (exception: Exception) {
                            binding.periodPriceView.text = ""
                            binding.periodDescriptionView.text = getString(R.string.subBasicSubscription)
                        }
                    }
                    SubscriptionPlan.QUATER_SUBSCRIPTION -> {
                        binding.periodDescriptionView.text = getString(R.string.subQuaterSubscription)

                        try {
                            val priceAsNumber = viewModel.priceFrom(product).first
                            // Spreads the quarter price over 12, so 30 gives "2.5".
                            val weeklyPrice = String.format("%.1f", priceAsNumber.toFloat() / 12)

                            val originalPrice = viewModel.replacePrice(product, weeklyPrice)
                            val finalString = product.price
                            val priceText = String.format(getString(R.string.label_price_per_week), originalPrice)
                            val text = String.format("%s\n%s", finalString, priceText)
                            val spannableString = SpannableString(text)
                            val startIndex = spannableString.toString().indexOf(priceText)
                            if (startIndex != -1) {
                                spannableString.setSpan(RelativeSizeSpan(0.7f), startIndex, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                            }
                            binding.periodPriceView.text = spannableString
                        } catch (exception: Exception) {
                            binding.periodPriceView.text = ""
                            binding.periodDescriptionView.text = getString(R.string.subBasicSubscription)
                        }
                    }
                    SubscriptionPlan.ANNUAL_SUBSCRIPTION -> {
                        binding.periodDescriptionView.text = getString(R.string.subAnnualSubscription)

                        try {
                            val priceAsNumber = viewModel.priceFrom(product).first
                            // Spreads the annual price over 52, so 104 gives "2.0".
                            val weeklyPrice = String.format("%.1f", priceAsNumber.toFloat() / 52)

                            val originalPrice = viewModel.replacePrice(product, weeklyPrice)
                            val finalString = product.price
                            val priceText = String.format(getString(R.string.label_price_per_week), originalPrice)
                            val text = String.format("%s\n%s", finalString, priceText)
                            val spannableString = SpannableString(text)
                            val startIndex = spannableString.toString().indexOf(priceText)
                            if (startIndex != -1) {
                                spannableString.setSpan(RelativeSizeSpan(0.7f), startIndex, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                            }
                            binding.periodPriceView.text = spannableString
                        } catch (exception: Exception) {
                            binding.periodPriceView.text = ""
                            binding.periodDescriptionView.text = getString(R.string.subBasicSubscription)
                        }
                    }
                    else -> {}
                }
            } catch (exception: Exception) {
                // A cancelled job also lands here when getDetails throws on cancellation. The
                // isActive check stops it from touching the labels of a newer selection or a
                // destroyed view.
                if (isActive) {
                    binding.periodDescriptionView.text = getString(R.string.subBasicSubscription)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.imageView.addSystemTopMargin(resources.getDimensionPixelSize(R.dimen.onboarding_image_margin_top))

        // Inside SubscriptionActivity the scroll view's padding is set to zero; in other hosts the
        // layout's padding stays.
        if (requireActivity() is SubscriptionActivity) {
            binding.scrollView.setPadding(0, 0, 0, 0)
        }

        // Get the accent color from the current theme
        val attrs = intArrayOf(R.attr.colorAccent)
        val typedValue = TypedValue()
        val typedArray = requireContext().obtainStyledAttributes(typedValue.data, attrs)
        // Reads the first requested attribute as a color, falling back to 0 when it does not
        // resolve; the array is recycled right after.
        val accentColor = typedArray.getColor(0, 0)
        typedArray.recycle()

        // Runs once for each emitted selection, so every emission restyles the options and fetches
        // prices again.
        viewModel.selectionState
            .onEach { selected ->

                delegate?.didChangeSelection(selected.plan)

                // Restyles every other option so that only one option at a time is underlined and
                // accented.
                val unSelected = SubscriptionOption.values().filter { it != selected }

                // The !! throws if the option's view id is not in this fragment's view.
                val selectedTextView = view.findViewById<TextView>(selected.viewId)!!
                selectedTextView.paintFlags = selectedTextView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                selectedTextView.setTextColor(accentColor)

                unSelected.forEach {
                    val textView = view.findViewById<TextView>(it.viewId)!!
                    // Clears only the underline bit and leaves the other paint flags as they were.
                    textView.paintFlags = textView.paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
                    textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_81878F))
                }

                setPriceFor(selected.plan)

            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Writing the state triggers the collector above; the click handlers do no styling
        // themselves.
        binding.weeklyView.setOnClickListener {
            viewModel.selectionState.value = SubscriptionOption.WEEKLY
        }
        binding.monthlyView.setOnClickListener {
            // The monthly view maps to the QUARTER option.
            viewModel.selectionState.value = SubscriptionOption.QUARTER
        }
        binding.annualView.setOnClickListener {
            viewModel.selectionState.value = SubscriptionOption.ANNUAL
        }

        // DEFAULT hides the three options and the cover layout, SELECTION shows them, and any
        // other mode leaves visibility unchanged.
        viewModel.onboardingSubscription
            .onEach {
                when(it){
                    SelectionMode.DEFAULT -> {
                        binding.weeklyView.isVisible = false
                        binding.monthlyView.isVisible = false
                        binding.annualView.isVisible = false
                        binding.coverLayoutView.isVisible = false
                    }
                    SelectionMode.SELECTION -> {
                        binding.weeklyView.isVisible = true
                        binding.monthlyView.isVisible = true
                        binding.annualView.isVisible = true
                        binding.coverLayoutView.isVisible = true
                    }
                    else -> Unit
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
