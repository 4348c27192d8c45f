/*
 * Lets DiffUtil treat two themes as one item when their package names match, and as unchanged when
 * equals holds between them.
 */
package com.ellaro.base.adapter

import androidx.recyclerview.widget.DiffUtil
import com.ellaro.base.model.Theme

class ThemeDiffUtil : DiffUtil.ItemCallback<Theme>() {
    override fun areItemsTheSame(oldItem: Theme, newItem: Theme): Boolean {
        return oldItem.packageName == newItem.packageName
    }

    override fun areContentsTheSame(oldItem: Theme, newItem: Theme): Boolean {
        return oldItem == newItem
    }
}
