/*
 * Routes a one-argument callback to one of many behaviours picked by the integer kind fixed at
 * construction, pairing the runtime argument with the captured target. invoke casts both to the
 * types that kind expects and either handles the case inline or forwards to a helper grouped by
 * argument type: applyScope, the Throwable overload, bindHolder, setTimestamp or
 * addLifecycleObserver. Each helper switches on kind again, so kind and target must be built as a
 * matching pair, or a ClassCastException follows.
 */
package io.sentry.android.okhttp

import adapters.ItemCallback
import androidx.lifecycle.LifecycleOwner
import com.elrono.show.repository.util.recycler.AdapterDelegateViewBindingViewHolder
import com.facebook.login.t_2
import disposables.Disposable
import futures.ResultFuture
import http.HttpResponse
import io.sentry.SpanStatus
import io.sentry.k0_2
import io.sentry.protocol.n_2
import io.sentry.protocol.o_2
import jobs.CompletionCallback
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import listeners.ListenerHolder
import preloading.PreloadingTarget
import yoga.face.fitness.activities.onboarding.facetype.FaceType
import yoga.face.fitness.activities.onboarding.facetype.OnboardingFaceTypeFragment
import yoga.face.fitness.activities.onboarding.skin.OnboardingSkinTypeFragment
import yoga.face.fitness.activities.onboarding.skin.SkinItemCallback
import yoga.face.fitness.activities.onboarding.skin.SkinType
import yoga.face.fitness.base.util.`FragmentViewBindingDelegate$1$onCreate$1$1`
import yoga.face.fitness.base.util.ViewBindingDelegate
import yoga.face.fitness.base.util.`ViewLifecycleKt$viewLifecycle$1`
import yoga.face.fitness.base.util.`ViewLifecycleKt$viewLifecycle$1$1$onCreate$1$1`
import yoga.face.fitness.feature.preloading.ui.AbstractPreloadingActivity

/**
 * Callback shared by several call sites; [kind] selects the behaviour and [target] is the captured value.
 */
class ClosureDispatcher(
    @JvmField val kind: Int,
    @JvmField val target: Any?
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(invoker: Any?): Any? {
        // Kind 0 ignores its argument and returns the holder's listener. Any kind not listed falls
        // through to bindHolder, whose own else branch then expects a SkinItemCallback target.
        return when (kind) {
            0 -> (target as ListenerHolder).listener
            1 -> applyScope(invoker as k0_2)
            2 -> applyScope(invoker as k0_2)
            3 -> setTimestamp((invoker as Number).toLong())
            4 -> setTimestamp((invoker as Number).toLong())
            // The cast selects the Throwable overload below instead of recursing, so kinds 5, 6, 8
            // and 9 all end there and return Unit.
            5 -> invoke(invoker as Throwable)
            6 -> invoke(invoker as Throwable)
            7 -> {
                val error = invoker as Throwable
                val f = target as Function1<Throwable, Throwable>
                // The copy is only accepted if it keeps the original message
                runCatching {
                    // Any exception thrown by f is swallowed by runCatching and yields null, the
                    // same result as a rejected copy.
                    val copy = f.invoke(error)
                    // A copy whose message equals error.toString() is also kept: for
                    // IOException("timeout"), a copy with message "timeout" or
                    // "java.io.IOException: timeout" is returned, while one with message "other"
                    // gives null.
                    if (error.message != copy.message && copy.message != error.toString()) null else copy
                }.getOrNull()
            }
            8 -> invoke(invoker as Throwable)
            9 -> invoke(invoker as Throwable)
            10, 11, 12, 13, 14, 15, 16, 18 -> bindHolder(invoker as AdapterDelegateViewBindingViewHolder)
            17 -> {
                val faceType = invoker as FaceType
                val fragment = target as OnboardingFaceTypeFragment
                // Both view models receive the same FaceType, the activity's first.
                fragment.activityViewModel.setFaceType(faceType)
                fragment.viewModel.setSelection(faceType)
                Unit
            }
            19 -> {
                val skin = invoker as SkinType
                val fragment = target as OnboardingSkinTypeFragment
                fragment.activityViewModel.setSkin(skin)
                fragment.viewModel.setSelection(skin)
                Unit
            }
            20, 21 -> addLifecycleObserver(invoker as LifecycleOwner)
            22 -> {
                val item = invoker as PreloadingTarget
                val activity = target as AbstractPreloadingActivity
                // The session UUID is read from the view model each time the callback fires, not
                // when it was built.
                activity.openDetails(item.id, activity.viewModel.sessionUuid)
                Unit
            }
            else -> bindHolder(invoker as AdapterDelegateViewBindingViewHolder)
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun applyScope(scope: k0_2) {
        // Kind 1 handles a list of proxies and every other kind, in practice 2, an HttpResponse.
        when (kind) {
            1 -> {
                val proxies = target as List<*>
                // An empty list makes no call to m at all; two proxies are joined with the default
                // ", " separator into one string.
                if (proxies.isNotEmpty()) {
                    scope.m(
                        proxies.joinToString(
                            transform = DelegateFunction.PROXY_STRINGIFIER as (Any?) -> CharSequence
                        ),
                        "proxies"
                    )
                }
            }
            else -> {
                val response = target as HttpResponse
                // The same code is passed both raw under "status_code" and converted through
                // SpanStatus.fromHttpStatusCode to a.
                scope.m(response.code, "status_code")
                scope.a(SpanStatus.fromHttpStatusCode(response.code))
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun invoke(error: Throwable) {
        // The Throwable is never read; only the kind decides which target is resumed, cancelled
        // with false, disposed, or, for kind 9 and any other kind, completed.
        when (kind) {
            5 -> (target as Continuation<Unit>).resume(Unit)
            6 -> (target as ResultFuture).cancel(false)
            8 -> (target as Disposable).dispose()
            else -> (target as CompletionCallback).onComplete()
        }
    }

    fun bindHolder(holder: AdapterDelegateViewBindingViewHolder) {
        // Each kind passes its own fixed number to t_2 along with the holder and target, and the
        // expected target type changes between kinds.
        when (kind) {
            10 -> holder.bind(t_2(4, holder, target as ItemCallback))
            11 -> holder.bind(t_2(5, holder, target as com.google.android.material.appbar.c_2))
            12 -> holder.bind(t_2(6, holder, target as ItemCallback))
            13 -> holder.bind(t_2(7, holder, target as com.google.android.material.appbar.c_2))
            14 -> holder.bind(t_2(8, holder, target as ItemCallback))
            15 -> holder.bind(t_2(9, holder, target as com.google.android.material.appbar.c_2))
            16 -> holder.bind(t_2(10, holder, target as ItemCallback))
            18 -> holder.bind(t_2(11, holder, target as SkinItemCallback))
            else -> holder.bind(t_2(13, holder, target as SkinItemCallback))
        }
    }

    fun setTimestamp(timestamp: Long) {
        // The Number is truncated by toLong, so 1.9 stores 1; kind 3 writes x on an n_2 target and
        // every other kind writes t on an o_2.
        when (kind) {
            3 -> (target as n_2).x = timestamp
            else -> (target as o_2).t = timestamp
        }
    }

    fun addLifecycleObserver(lifecycle: LifecycleOwner) {
        // A fresh observer is built on every call, so invoking this twice with the same owner adds
        // two observers.
        lifecycle.lifecycle.addObserver(when (kind) {
            20 -> `FragmentViewBindingDelegate$1$onCreate$1$1`(target as ViewBindingDelegate)
            else -> `ViewLifecycleKt$viewLifecycle$1$1$onCreate$1$1`(target as `ViewLifecycleKt$viewLifecycle$1`)
        })
    }
}
