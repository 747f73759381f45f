/*
 * Shows the subscription screen: static labels, a price for each offered plan, and a highlight on
 * the chosen plan. Prices come from a coroutine that fetches product details, keeps only plans in
 * subscriptionsList and writes a formatted, styled price into the matching label. Selection goes
 * through the view model's selectionSubject: buttons push plans by fixed index, and one RxJava
 * subscription restyles every plan on each emission. The view model is activity-scoped, so the
 * plan list and subject are shared with the host activity and outlive this view. The subscription
 * is held in disposable, created in onViewCreated and cleared in onDestroyView.
 */
package yoga.face.fitness.activities.subscription.def

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.yoga.model.SubscriptionPlan
import yoga.face.fitness.base.util.viewBinding
import app.subscription.di.keys.SubscriptionItem
import app.util.AppColors
import com.elrono.show.repository.util.CustomTypefaceSpan
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import yoga.face.fitness.R
import yoga.face.fitness.databinding.FragmentSubscriptionBinding

@AndroidEntryPoint
class SubscriptionFragment : Hilt_SubscriptionFragment(R.layout.fragment_subscription) {
    /**
     * Built from the fragment's root view with the generated bind function; used only between
     * onViewCreated and onDestroyView.
     */
    private val binding: FragmentSubscriptionBinding by viewBinding(FragmentSubscriptionBinding::bind)

    /**
     * Holds the selection subscription so it can be disposed with the view; replaced on every
     * onViewCreated.
     */
    private var disposable: CompositeDisposable = CompositeDisposable()

    /**
     * Scoped to the host activity, so selectionSubject and subscriptionsList keep their state when
     * this view is recreated.
     */
    private val viewModel: SubscriptionViewModel by activityViewModels()

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A fresh container per view, so a recreated view never adds to one cleared earlier.
        disposable = CompositeDisposable()

        // Label texts come through viewModel.getString with the same R.string ids the layout would
        // use.
        binding.run {
            textLabel.text = viewModel.getString(R.string.subscription_top_label)
            ratingLabel.text = viewModel.getString(R.string.your_feedback_very_imp)
            firstLabel.text = viewModel.getString(R.string.unlocks_all_exercise)
            labelAnnual.text = viewModel.getString(R.string.label_annual)
            labelQuarter.text = viewModel.getString(R.string.label_quarter)
            labelSubscriptionTrial.text = viewModel.getString(R.string.label_subscriptions_trial)
        }

        // Runs in the fragment's lifecycleScope; getSubscriptionsDetails suspends here. Any
        // failure in fetching or formatting falls to the catch below, leaving the price labels as
        // the layout set them.
        lifecycleScope.launch {
            try {
                val allDetails = viewModel.getSubscriptionsDetails()
                // Skips all view updates if the scope was cancelled while the fetch was suspended.
                if (isActive) {
                    // Only show prices for products that are offered on this screen
                    val subscriptions = allDetails.filter { details ->
                        viewModel.subscriptionsList.any { it.sku == details.product }
                    }
                    // Each plan picks a target label. MONTHLY, ANNUAL_FREE_TRIAL and WEEKLY all
                    // write labelTrialPricing, so if several are offered, the last one in the list
                    // is the one shown.
                    subscriptions.forEach { details ->
                        when (details.product) {
                            SubscriptionPlan.MONTHLY_SUBSCRIPTION -> {
                                // productType is passed to getString like the R.string ids above,
                                // and its template gets the price. For a template "%s per month"
                                // and price "4.99", the text becomes "4.99 per month". If a
                                // template has no placeholder, the price is dropped.
                                val strText = String.format(viewModel.getString(details.product.productType), details.price)
                                // Both spans cover the whole text, from 0 to length. The text gets
                                // the OpenSans typeface at 0.8 of the TextView's text size, so a
                                // 20sp label shows its price at 16sp.
                                val spannable = SpannableString(strText).apply {
                                    // First Span: OpenSans family
                                    setSpan(
                                            CustomTypefaceSpan(
                                                    "OpenSans",
                                                    ResourcesCompat.getFont(requireContext(), R.font.opensans)
                                            ),
                                            0,
                                            length,
                                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                    )
                                    // Second Span: Relative size (0.8 scale)
                                    setSpan(
                                            RelativeSizeSpan(0.8f),
                                            0,
                                            length,
                                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                    )
                                }
                                // The label becomes visible only once its price is known, so a
                                // plan with no returned details keeps its layout visibility.
                                binding.labelTrialPricing.apply {
                                    text = spannable
                                    visibility = View.VISIBLE
                                }
                            }

                            SubscriptionPlan.QUATER_SUBSCRIPTION -> {
                                // Same formatting as the monthly case; the result goes to the
                                // quarter price label.
                                val strText = String.format(viewModel.getString(details.product.productType), details.price)
                                val spannable = SpannableString(strText).apply {
                                    // First Span: OpenSans family
                                    setSpan(
                                            CustomTypefaceSpan(
                                                    "OpenSans",
                                                    ResourcesCompat.getFont(requireContext(), R.font.opensans)
                                            ),
                                            0,
                                            length,
                                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                    )
                                    // Second Span: Relative size (0.8 scale)
                                    setSpan(
                                            RelativeSizeSpan(0.8f),
                                            0,
                                            length,
                                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                    )
                                }
                                binding.labelQuarterPricing.apply {
                                    text = spannable
                                    visibility = View.VISIBLE
                                }

                            }

                            SubscriptionPlan.ANNUAL_SUBSCRIPTION -> {

                                // Same formatting; the result goes to the annual price label.
                                val strText = String.format(viewModel.getString(details.product.productType), details.price)
                                val spannable = SpannableString(strText).apply {
                                    // First Span: OpenSans family
                                    setSpan(
                                            CustomTypefaceSpan(
                                                    "OpenSans",
                                                    ResourcesCompat.getFont(requireContext(), R.font.opensans)
                                            ),
                                            0,
                                            length,
                                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                    )
                                    // Second Span: Relative size (0.8 scale)
                                    setSpan(
                                            RelativeSizeSpan(0.8f),
                                            0,
                                            length,
                                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                    )
                                }
                                binding.labelAnnualPricing.apply {
                                    text = spannable
                                    visibility = View.VISIBLE
                                }


                            }

                            SubscriptionPlan.ANNUAL_FREE_TRIAL -> {
                                // The free trial shares labelTrialPricing with the monthly and
                                // weekly plans.
                                val strText = String.format(viewModel.getString(details.product.productType), details.price)
                                val spannable = SpannableString(strText).apply {
                                    // First Span: OpenSans family
                                    setSpan(
                                            CustomTypefaceSpan(
                                                    "OpenSans",
                                                    ResourcesCompat.getFont(requireContext(), R.font.opensans)
                                            ),
                                            0,
                                            length,
                                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                    )
                                    // Second Span: Relative size (0.8 scale)
                                    setSpan(
                                            RelativeSizeSpan(0.8f),
                                            0,
                                            length,
                                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                    )
                                }
                                binding.labelTrialPricing.apply {
                                    text = spannable
                                    visibility = View.VISIBLE
                                }
                            }

                            SubscriptionPlan.WEEKLY_SUBSCRIPTION -> {
                                // The weekly price also goes to labelTrialPricing, overwriting any
                                // earlier monthly or trial text.
                                val strText = String.format(viewModel.getString(details.product.productType), details.price)
                                val spannable = SpannableString(strText).apply {
                                    // First Span: OpenSans family
                                    setSpan(
                                            CustomTypefaceSpan(
                                                    "OpenSans",
                                                    ResourcesCompat.getFont(requireContext(), R.font.opensans)
                                            ),
                                            0,
                                            length,
                                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                    )
                                    // Second Span: Relative size (0.8 scale)
                                    setSpan(
                                            RelativeSizeSpan(0.8f),
                                            0,
                                            length,
                                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                    )
                                }
                                binding.labelTrialPricing.apply {
                                    text = spannable
                                    visibility = View.VISIBLE
                                }
                            }
                            // This plan is matched so the when covers it, but no price is shown
                            // for it.
                            SubscriptionPlan.ONE_SUBSCRIPTION -> {

                            }

                        }
                    }
                }
            } catch (ex: Exception) {
                // Every Exception ends here, including coroutine cancellation, with only a debug
                // log; nothing is retried or shown.
                Log.d("TAG", "tag")
            }
        }

        // observeOn moves each emission to the main thread, so views are changed there whatever
        // thread calls onNext.
        disposable.plusAssign(
                viewModel.selectionSubject
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            // Every plan that is not equal to the emitted one is reset: check
                            // image hidden, black background, button text in the background color.
                            // Styling the selected plan after this loop makes sure it ends
                            // selected.
                            viewModel.subscriptionsList.onEach { each ->
                                if (each != it) {
                                    // Each plan's labelResId, iconResId and buttonIds must exist
                                    // in this layout with these view types. A missing id gives
                                    // null, and the cast then throws inside the subscriber.
                                    val label = binding.root.findViewById(each.labelResId) as ImageView
                                    label.visibility = View.GONE
                                    val icon = binding.root.findViewById(each.iconResId) as View
                                    icon.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_rect_radius_10_black)
                                    each.buttonIds.onEach {
                                        val btn = binding.root.findViewById(it) as TextView
                                        btn.setTextColor(AppColors.INSTANCE.backgroundColor)
                                    }
                                }
                            }
                            // The selected plan gets a visible check image, a green background and
                            // accent-colored button text.
                            val label = binding.root.findViewById(it.labelResId) as ImageView
                            label.visibility = View.VISIBLE
                            val icon = binding.root.findViewById(it.iconResId) as View
                            icon.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_rect_radius_10_green)
                            it.buttonIds.onEach {
                                val btn = binding.root.findViewById(it) as TextView
                                btn.setTextColor(AppColors.INSTANCE.accentColor)
                            }
                        }
        )
        // Buttons map to fixed list positions: trial to 0, quarter to 1, annual to 2. A click
        // throws if the list is shorter than the index it needs.
        binding.buttonTrial.setOnClickListener {
            viewModel.selectionSubject.onNext(viewModel.subscriptionsList[0])
        }
        // Reads index 0 unconditionally, so subscriptionsList must not be empty when the view is
        // created. If the first plan is the annual free trial, only the trial button stays
        // visible; the other listeners are still attached.
        if(viewModel.subscriptionsList[0].sku==SubscriptionPlan.ANNUAL_FREE_TRIAL){
            binding.buttonQuarter.visibility=View.GONE
            binding.buttonAnnual.visibility=View.GONE
        }
        binding.buttonQuarter.setOnClickListener {
            viewModel.selectionSubject.onNext(viewModel.subscriptionsList[1])
        }
        binding.buttonAnnual.setOnClickListener {
            viewModel.selectionSubject.onNext(viewModel.subscriptionsList[2])
        }

    }

    /**
     * Disposing before super stops the selection subscriber from reaching views of a destroyed
     * binding. Clear keeps the container usable, though onViewCreated replaces it anyway.
     */
    override fun onDestroyView() {
        disposable.clear()
        super.onDestroyView()
    }

}
