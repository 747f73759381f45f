/*
 * Produces a ViewModelProvider.Factory on demand as a zero-argument function object, so it can be
 * passed wherever a () -> ViewModelProvider.Factory producer is expected. Control always goes from
 * invoke to createFactory: invoke only picks a branch by caseIndex, and createFactory does the
 * lookup. The fragment, storeProducer and caseIndex fields are set at construction and only read
 * afterwards, so no state changes between calls. Nothing is cached, so each invoke repeats the
 * lookup and reads whichever factories are current at that moment.
 */
package yoga.face.fitness.activities.exercisesset

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentViewModelLazyKt
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import viewmodelstore.LazyValue
import kotlin.jvm.internal.Lambda

/**
 * Supplies the ViewModel factory for a fragment: the owner's default factory when the owner
 * provides one, otherwise the fragment's own. Every case index yields the same result.
 */
class FragmentViewModelFactoryProducer(
    @JvmField val fragment: Fragment, @JvmField val storeProducer: LazyValue, @JvmField val caseIndex: Int) :
    Lambda<ViewModelProvider.Factory>(0), () -> ViewModelProvider.Factory {

    /**
     * Each branch only delegates to createFactory with no extra work, so the returned factory
     * depends only on storeProducer and fragment. For example, caseIndex 4 takes the fifth test
     * and returns exactly what createFactory returns for 4.
     */
    override fun invoke(): ViewModelProvider.Factory {
        // caseIndex is not range-checked, so values such as -1 or 20 skip every numbered test and
        // reach the final else instead of failing.
        if (caseIndex == 0) {
            return createFactory()
        } else if (caseIndex == 1) {
            return createFactory()
        } else if (caseIndex == 2) {
            return createFactory()
        } else if (caseIndex == 3) {
            return createFactory()
        } else if (caseIndex == 4) {
            return createFactory()
        } else if (caseIndex == 5) {
            return createFactory()
        } else if (caseIndex == 6) {
            return createFactory()
        } else if (caseIndex == 7) {
            return createFactory()
        } else if (caseIndex == 8) {
            return createFactory()
        } else if (caseIndex == 9) {
            return createFactory()
        } else if (caseIndex == 10) {
            return createFactory()
        } else if (caseIndex == 11) {
            return createFactory()
        } else if (caseIndex == 12) {
            return createFactory()
        } else if (caseIndex == 13) {
            return createFactory()
        } else {
            // The final else catches any caseIndex other than 0 through 13, including negative
            // values.
            return createFactory()
        }
    }

    /**
     * Resolves the factory in two steps. First, the value obtained from storeProducer through the
     * accessor is tested with a safe cast. If that does not yield a factory, the fragment is used
     * as the fallback. caseIndex again selects among branches whose bodies are identical.
     */
    fun createFactory(): androidx.lifecycle.ViewModelProvider.Factory {
        if (caseIndex == 0) {

            // The safe cast as? gives null when the value from storeProducer does not implement
            // HasDefaultViewModelProviderFactory, and the ?. then keeps that null. The elvis then
            // falls back to the fragment's own default factory. When the value does implement the
            // interface, its factory is used and the fragment is not consulted.
            val factoryPromise =
                (FragmentViewModelLazyKt.`_access$viewModels$lambda_1`(storeProducer) as? androidx.lifecycle.HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: fragment.defaultViewModelProviderFactory
            // The declared return type is non-null, and the elvis fallback to the fragment's
            // default factory is what satisfies it when the cast fails.
            return factoryPromise


        } else if (caseIndex == 1) {

            val factoryPromise =
                (FragmentViewModelLazyKt.`_access$viewModels$lambda_1`(storeProducer) as? androidx.lifecycle.HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: fragment.defaultViewModelProviderFactory
            return factoryPromise


        } else if (caseIndex == 2) {

            val factoryPromise =
                (FragmentViewModelLazyKt.`_access$viewModels$lambda_1`(storeProducer) as? androidx.lifecycle.HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: fragment.defaultViewModelProviderFactory
            return factoryPromise


        } else if (caseIndex == 3) {

            val factoryPromise =
                (FragmentViewModelLazyKt.`_access$viewModels$lambda_1`(storeProducer) as? androidx.lifecycle.HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: fragment.defaultViewModelProviderFactory
            return factoryPromise


        } else if (caseIndex == 4) {

            val factoryPromise =
                (FragmentViewModelLazyKt.`_access$viewModels$lambda_1`(storeProducer) as? androidx.lifecycle.HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: fragment.defaultViewModelProviderFactory
            return factoryPromise


        } else if (caseIndex == 5) {

            val factoryPromise =
                (FragmentViewModelLazyKt.`_access$viewModels$lambda_1`(storeProducer) as? androidx.lifecycle.HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: fragment.defaultViewModelProviderFactory
            return factoryPromise


        } else if (caseIndex == 6) {

            val factoryPromise =
                (FragmentViewModelLazyKt.`_access$viewModels$lambda_1`(storeProducer) as? androidx.lifecycle.HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: fragment.defaultViewModelProviderFactory
            return factoryPromise


        } else if (caseIndex == 7) {

            val factoryPromise =
                (FragmentViewModelLazyKt.`_access$viewModels$lambda_1`(storeProducer) as? androidx.lifecycle.HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: fragment.defaultViewModelProviderFactory
            return factoryPromise


        } else if (caseIndex == 8) {

            val factoryPromise =
                (FragmentViewModelLazyKt.`_access$viewModels$lambda_1`(storeProducer) as? androidx.lifecycle.HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: fragment.defaultViewModelProviderFactory
            return factoryPromise


        } else if (caseIndex == 9) {

            val factoryPromise =
                (FragmentViewModelLazyKt.`_access$viewModels$lambda_1`(storeProducer) as? androidx.lifecycle.HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: fragment.defaultViewModelProviderFactory
            return factoryPromise


        } else if (caseIndex == 10) {

            val factoryPromise =
                (FragmentViewModelLazyKt.`_access$viewModels$lambda_1`(storeProducer) as? androidx.lifecycle.HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: fragment.defaultViewModelProviderFactory
            return factoryPromise


        } else if (caseIndex == 11) {

            val factoryPromise =
                (FragmentViewModelLazyKt.`_access$viewModels$lambda_1`(storeProducer) as? androidx.lifecycle.HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: fragment.defaultViewModelProviderFactory
            return factoryPromise


        } else if (caseIndex == 12) {

            val factoryPromise =
                (FragmentViewModelLazyKt.`_access$viewModels$lambda_1`(storeProducer) as? androidx.lifecycle.HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: fragment.defaultViewModelProviderFactory
            return factoryPromise


        } else if (caseIndex == 13) {

            // HasDefaultViewModelProviderFactory here is the imported name of the same interface
            // that earlier branches write fully qualified, so this branch behaves the same as they
            // do.
            val factoryPromise =
                (FragmentViewModelLazyKt.`_access$viewModels$lambda_1`(storeProducer) as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: fragment.defaultViewModelProviderFactory
            return factoryPromise


        } else {

            // Reached for every caseIndex outside 0 through 13. The lookup and fallback match the
            // numbered branches, so an unexpected index still yields a factory chosen by the same
            // owner-first rule.
            val factoryPromise =
                (FragmentViewModelLazyKt.`_access$viewModels$lambda_1`(storeProducer) as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: fragment.defaultViewModelProviderFactory
            return factoryPromise


        }
    }
}
