/*
 * Lets layouts bind srcCompat on AppCompatImageView to either a Drawable or a drawable resource
 * id, chosen by the bound value's type.
 */
package melneren.companyuser.mobileapp

import android.graphics.drawable.Drawable

import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.BindingAdapter

@BindingAdapter("srcCompat")
fun AppCompatImageView.srcCompat(drawable: Drawable?) { setImageDrawable(drawable) }

@BindingAdapter("srcCompat")
fun AppCompatImageView.srcCompat(@DrawableRes id: Int) { setImageResource(id) }
