/*
 * ImageView subclass with no added behavior; its two-argument constructor lets layout XML inflate
 * it.
 */
package com.ellaro.base.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

class HeaderImageView(context: Context, attrs: AttributeSet?) : ImageView(context, attrs)
