/*
 * Shows Theme items in a RecyclerView using AdapterQuickItemBinding rows. Lists handed to the
 * ListAdapter are diffed with ThemeDiffUtil, so only changed rows rebind. The Theme-taking click
 * lambda goes into each holder through getInstance, and bind gives the binding the Theme plus the
 * holder.
 */
package com.ellaro.base.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ellaro.base.databinding.AdapterQuickItemBinding
import com.ellaro.base.model.Theme

class ThemeAdapter(
        private val onThemeClickListener: (Theme) -> Unit
) : ListAdapter<Theme, ThemeAdapter.ThemeHolder>(ThemeDiffUtil()) {

    /**
     * viewType is ignored; every row uses the same layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThemeHolder {
        return ThemeHolder.getInstance(parent, onThemeClickListener)
    }

    override fun onBindViewHolder(holder: ThemeHolder, position: Int) {
        getItem(position)?.let {
            holder.bind(it)
        }
    }

    class ThemeHolder private constructor(
            private val binding: AdapterQuickItemBinding,
            val onThemeClickListener: (Theme) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(theme: Theme) {
            binding.apply {
                this.theme = theme
                viewHolder = this@ThemeHolder

                // Applies the bound values at once so a recycled row never briefly shows a
                // previous theme.
                executePendingBindings()
            }
        }

        companion object {
            fun getInstance(parent: ViewGroup, onThemeClickListener: (Theme) -> Unit): ThemeHolder {
                return ThemeHolder(
                        AdapterQuickItemBinding.inflate(
                                LayoutInflater.from(parent.context),
                                parent,
                                false
                        ), onThemeClickListener
                )
            }
        }
    }
}
