/*
 * Shows a list of Theme items in a RecyclerView, one row per item inflated from
 * AdapterThemeItemBinding. New lists go to the ListAdapter, which diffs them with ThemeDiffUtil
 * and rebinds only the rows that changed. The click lambda passes from the constructor through
 * getInstance into every holder.
 */
package com.ellaro.base.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ellaro.base.databinding.AdapterThemeItemBinding
import com.ellaro.base.model.Theme

class MoreThemeAdapter(
        private val onThemeClickListener: (Theme) -> Unit
) : ListAdapter<Theme, MoreThemeAdapter.ThemeHolder>(ThemeDiffUtil()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThemeHolder {
        return ThemeHolder.getInstance(parent, onThemeClickListener)
    }

    override fun onBindViewHolder(holder: ThemeHolder, position: Int) {
        // A null entry is skipped, so the holder keeps whatever it showed before.
        getItem(position)?.let {
            holder.bind(it)
        }
    }

    class ThemeHolder private constructor(
            private val binding: AdapterThemeItemBinding,
            val onThemeClickListener: (Theme) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(theme: Theme) {
            binding.apply {
                this.theme = theme
                // The holder, with its public listener, is handed to the binding; the holder
                // itself never calls the listener.
                viewHolder = this@ThemeHolder

                // Applies the values now rather than on the next frame, so a recycled row never
                // briefly shows its old theme.
                executePendingBindings()
            }
        }

        companion object {
            fun getInstance(parent: ViewGroup, onThemeClickListener: (Theme) -> Unit): ThemeHolder {
                return ThemeHolder(
                        AdapterThemeItemBinding.inflate(
                                LayoutInflater.from(parent.context),
                                parent,
                                false
                        ), onThemeClickListener
                )
            }
        }
    }
}
