/*
 * Diff callback for lists of color strings, where both identity and content are decided by plain
 * string equality.
 */
package com.ellaro.base.adapter

import androidx.recyclerview.widget.DiffUtil

class ColorDiffUtil : DiffUtil.ItemCallback<String>() {
    override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
        return oldItem == newItem
    }

    /**
     * Identity is the whole string, so items judged the same always have equal contents.
     */
    override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
        return oldItem == newItem
    }
}
