/*
 * Lists saved credentials in a RecyclerView, one data-bound row each, and reports user actions
 * through one callback. Tapping a row sends Select. Tapping its remove button sends Remove,
 * deletes that entry from the list passed in, then redraws every row, or sends Dismiss once the
 * list is empty.
 */
package com.quatefen.solarapp.android.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.quatefen.solarapp.android.R
import com.quatefen.solarapp.android.databinding.ItemListUserBinding
import com.quatefen.solarapp.android.features.authentication.Credentials

class UsersAdapter(
    private val credentials: MutableList<Credentials>,
    private val callback: (Action) -> Unit
) : RecyclerView.Adapter<UsersAdapter.UserHolder>() {

    /**
     * These are the events passed to callback; Dismiss carries no credentials because it means
     * nothing is left.
     */
    sealed class Action {
        data class Select(val credentials: Credentials) : Action()
        data class Remove(val credentials: Credentials) : Action()
        object Dismiss : Action()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserHolder {
        val binding = DataBindingUtil.inflate<ItemListUserBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_list_user,
            parent,
            false
        )
        return UserHolder(binding)
    }

    override fun getItemCount() = credentials.size

    override fun onBindViewHolder(holder: UserHolder, position: Int) {
        holder.bind(credentials[position])
    }

    inner class UserHolder(private val binding: ItemListUserBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(credential: Credentials) {
            with(binding) {
                // Inside with, this is the binding, so the adapter's list further down needs the
                // qualified reference.
                this.credentials = credential
                root.setOnClickListener {
                    callback(Action.Select(credential))
                }
                remove.setOnClickListener {
                    callback(Action.Remove(credential))
                    // Removal is by equality and changes the caller's own list, so a later
                    // getItemCount sees the smaller size.
                    this@UsersAdapter.credentials.remove(credential)
                    if (this@UsersAdapter.credentials.isNotEmpty()) {
                        // A full refresh is used because the removed row's position is not tracked
                        // here.
                        notifyDataSetChanged()
                    } else {
                        callback(Action.Dismiss)
                    }
                }
            }
        }
    }
}
