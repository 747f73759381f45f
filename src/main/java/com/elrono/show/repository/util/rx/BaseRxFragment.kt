/*
 * Provides a Fragment base that owns a CompositeDisposable tied to the view's lifetime. It also
 * renders the view on a hardware layer while a transition animation runs.
 */
package com.elrono.show.repository.util.rx

import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.fragment.app.Fragment
import app.animation.AnimationEndListener
import io.reactivex.rxjava3.disposables.CompositeDisposable
open class BaseRxFragment :

    Fragment{
    constructor() : super()
    constructor(layoutId: Int) : super(layoutId)

    var disposable = CompositeDisposable()

    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        var animation = super.onCreateAnimation(transit, enter, nextAnim)
        // When super supplies none, load the nextAnim resource; 0 means no animation was
        // requested.
        if (animation == null && nextAnim != 0) {
            animation = AnimationUtils.loadAnimation(requireActivity(), nextAnim)
        }
        if (animation != null) {
            // The layer is set before the animation starts, and the listener receives this
            // fragment.
            view?.setLayerType(View.LAYER_TYPE_HARDWARE, null)
            animation.setAnimationListener(AnimationEndListener(this))
        }
        return animation
    }

    override fun onDestroyView() {
        // Cleared before super tears the view down, so subscriptions stop while views still exist.
        disposable.clear()
        super.onDestroyView()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A fresh container for each view, so subclasses should add subscriptions after calling
        // super.
        disposable = CompositeDisposable()
    }
}
