/*
 * Adds two view helpers: equal vertical spacing between RecyclerView items through
 * RecyclerViewDecoration, and rounded corners in dp for a view's solid-color or gradient
 * background. The dp value is converted to pixels with the screen's display metrics.
 */
package melneren.companyuser.mobileapp

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import melneren.companyuser.mobileapp.tsutility.RecyclerViewDecoration

// 동일한 아이템 데코레이션 적용
fun RecyclerView.addVerticalItemDecoration(dp: Int) {
    addItemDecoration(RecyclerViewDecoration(context, 0, dp, 0, 0))
}

// 배경이 GradientDrawable 또는 ColorDrawable일 때 모서리를 dp 단위로 둥글게 한다.
fun View.setBackgroundCornerRadius(radius : Float) {
   val radiusPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, radius, context.resources.displayMetrics)
   // A ColorDrawable cannot hold a corner radius, so its color and alpha are copied into a new
   // GradientDrawable. A null background or any other drawable type returns early and leaves the
   // view unchanged.
   val drawable = background.run {
      when(this) {
         is GradientDrawable -> {
            this
         }
         is ColorDrawable -> {
            GradientDrawable()
                .also { newDrawable ->
                   newDrawable.alpha = alpha
                   newDrawable.setColor(color)
                }
         }
         else -> return
      }
   }
   drawable.cornerRadius = radiusPx
   background = drawable
}
