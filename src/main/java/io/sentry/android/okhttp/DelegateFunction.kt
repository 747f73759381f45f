/*
 * Supplies one-argument functions that keep no state beyond kind, with shared companion instances
 * so callers reuse one object per behaviour. invoke turns an address or proxy into a string,
 * returns its argument or null, binds a blog item to a view holder, formats a byte as hex, or gets
 * a LayoutInflater from a ViewGroup's context.
 */
package io.sentry.android.okhttp

import android.view.LayoutInflater
import android.view.ViewGroup
import com.elrono.show.repository.util.recycler.AdapterDelegateViewBindingViewHolder
import java.net.InetAddress
import java.net.Proxy
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import yoga.face.fitness.activities.main.blog.BlogItemBinder

/**
 * Stateless function shared by several call sites; [kind] selects the behaviour.
 */
class DelegateFunction(@JvmField val kind: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {

    fun inflaterFor(group: ViewGroup): LayoutInflater = LayoutInflater.from(group.context)

    /**
     * Kind 6 passes 0 to BlogItemBinder and any other kind, in practice 11 from invoke, passes 1;
     * the result reaching invoke is Unit.
     */
    fun bindItem(holder: AdapterDelegateViewBindingViewHolder) {
        when (kind) {
            6 -> holder.bind(BlogItemBinder(holder, 0))
            else -> holder.bind(BlogItemBinder(holder, 1))
        }
    }

    override fun invoke(invoker: Any?): Any? {
        // Kinds 4, 5, 7 to 10, 12 to 15 and 18, and any unlisted kind, take the inflater branch
        // and need a ViewGroup argument.
        return when (kind) {
            0 -> (invoker as InetAddress).toString()
            1 -> (invoker as Proxy).toString()
            // Kind 2 returns its argument unchanged and kind 3 discards it and returns null.
            2 -> invoker
            3 -> null
            6, 11 -> bindItem(invoker as AdapterDelegateViewBindingViewHolder)
            // The number is narrowed to a byte first, so 255 becomes -1 and prints as "ff", 10
            // prints as "0a", and 300 keeps only its low eight bits and prints "2c".
            16 -> "%02x".format((invoker as Number).toByte())
            17 -> invoker as Boolean
            else -> inflaterFor(invoker as ViewGroup)
        }
    }

    /**
     * Kind 3 has no shared instance here, and kinds 6 and 11 bind rather than inflate.
     */
    companion object {
        @JvmField
        val ADDRESS_STRINGIFIER = DelegateFunction(0)

        @JvmField
        val PROXY_STRINGIFIER = DelegateFunction(1)

        @JvmField
        val STATUS_CODE_TAGGER = DelegateFunction(2)

        @JvmField
        val ITEM_INFLATER = DelegateFunction(4)

        @JvmField
        val FIVE_INFLATER = DelegateFunction(5)

        @JvmField
        val MAIN_BLOG_BINDER = DelegateFunction(6)

        @JvmField
        val SEVEN_INFLATER = DelegateFunction(7)

        @JvmField
        val EIGHT_INFLATER = DelegateFunction(8)

        @JvmField
        val NINE_INFLATER = DelegateFunction(9)

        @JvmField
        val TEN_INFLATER = DelegateFunction(10)

        @JvmField
        val ELEVEN_BINDER = DelegateFunction(11)

        @JvmField
        val TWELVE_INFLATER = DelegateFunction(12)

        @JvmField
        val THIRTEEN_INFLATER = DelegateFunction(13)

        @JvmField
        val FOURTEEN_INFLATER = DelegateFunction(14)

        @JvmField
        val FIFTEEN_INFLATER = DelegateFunction(15)

        @JvmField
        val SIXTEEN_BYTE_FORMATTER = DelegateFunction(16)

        @JvmField
        val SEVENTEEN_BOOLEAN_READER = DelegateFunction(17)

        @JvmField
        val EIGHTEEN_INFLATER = DelegateFunction(18)
    }
}
