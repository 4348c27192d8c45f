/*
 * Shows a list of String paths in a RecyclerView, each row inflated from
 * AdapterFullPreviewItemBinding. New lists go to the ListAdapter, which diffs them with
 * ColorDiffUtil and rebinds changed rows. Every holder gets the same Int-taking click lambda, and
 * bind gives the binding the path and the holder.
 */
package com.ellaro.base.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ellaro.base.databinding.AdapterFullPreviewItemBinding

class PreviewFullAdapter(
        private val onPreviewClickListener: (Int) -> Unit
) : ListAdapter<String, PreviewFullAdapter.PreviewHolder>(ColorDiffUtil()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PreviewHolder {
        return PreviewHolder.getInstance(parent, onPreviewClickListener)
    }

    override fun onBindViewHolder(holder: PreviewHolder, position: Int) {
        // A null entry is skipped, so the holder keeps its earlier content.
        getItem(position)?.let {
            holder.bind(it)
        }
    }

    class PreviewHolder private constructor(
            private val binding: AdapterFullPreviewItemBinding,
            val onPreviewClickListener: (Int) -> Unit,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(path: String) {
            binding.apply {
                assetPath = path
                viewHolder = this@PreviewHolder

                executePendingBindings()
            }
        }

        companion object {
            fun getInstance(parent: ViewGroup, onPreviewClickListener: (Int) -> Unit): PreviewHolder {
                return PreviewHolder(
                        AdapterFullPreviewItemBinding.inflate(
                                LayoutInflater.from(parent.context),
                                parent,
                                false
                        ), onPreviewClickListener
                )
            }
        }
    }
}
