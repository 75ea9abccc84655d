// Stand-in for FastAdapter's view-binding extension (com.mikepenz:fastadapter-extensions-binding
// is not served): an item whose row is a ViewBinding, created by createBinding and filled by
// bindView(binding, payloads). It sits on the served FastAdapter's AbstractItem.
package com.mikepenz.fastadapter.binding

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.mikepenz.fastadapter.items.AbstractItem

/** The row's holder, keeping the binding it was made from. */
open class BindingViewHolder<Binding : ViewBinding>(val binding: Binding) : RecyclerView.ViewHolder(binding.root)

abstract class AbstractBindingItem<Binding : ViewBinding> : AbstractItem<BindingViewHolder<Binding>>() {

    /** Rows come from createBinding, not from a layout id. */
    override val layoutRes: Int get() = 0

    abstract fun createBinding(inflater: LayoutInflater, parent: ViewGroup? = null): Binding

    open fun bindView(binding: Binding, payloads: List<Any>) = Unit

    open fun unbindView(binding: Binding) = Unit

    override fun bindView(holder: BindingViewHolder<Binding>, payloads: List<Any>) {
        super.bindView(holder, payloads)
        bindView(holder.binding, payloads)
    }

    override fun unbindView(holder: BindingViewHolder<Binding>) {
        super.unbindView(holder)
        unbindView(holder.binding)
    }

    override fun createView(ctx: Context, parent: ViewGroup?): View = createBinding(LayoutInflater.from(ctx), parent).root

    override fun getViewHolder(parent: ViewGroup): BindingViewHolder<Binding> =
        BindingViewHolder(createBinding(LayoutInflater.from(parent.context), parent))

    @Suppress("UNCHECKED_CAST")
    override fun getViewHolder(v: View): BindingViewHolder<Binding> =
        throw UnsupportedOperationException("A binding item makes its holder from its parent")
}
