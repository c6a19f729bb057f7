/*
 * Hosts a data-bound layout inside a Material Snackbar, with the layout chosen by the subclass
 * through layoutResId. Subclasses set up the binding in their own init blocks, and show() then
 * places its root in the snackbar. show() and dismiss() also update isShowing and call the
 * optional listeners.
 */
package melneren.companyuser.mobileapp.custom

import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.google.android.material.snackbar.Snackbar

/**
 * 바인딩 하여 스낵바에 넣기위한 기본 클래스
 */

abstract class BindingSnackbar<VBD : ViewDataBinding>(parent: View, duration: Int) {
    abstract val layoutResId: Int

    private val snackbar: Snackbar = Snackbar.make(parent, "", duration)
    private var onShowListener: (() -> Unit)? = null
    private var onDismissListener: (() -> Unit)? = null
    var isShowing: Boolean = false
        private set

    /**
     * Lazy because layoutResId is set by the subclass after this constructor runs; reading it here
     * eagerly would happen too early.
     */
    val binding: VBD by lazy {
        DataBindingUtil.inflate<VBD>(
            LayoutInflater.from(parent.context),
            layoutResId,
            null,
            false
        )
    }

    fun dismiss() {
        this.snackbar.dismiss()
        this.isShowing = false
        onDismissListener?.invoke()
    }

    fun show() {
        val layout = this.snackbar.view as Snackbar.SnackbarLayout
        // Removes the default text and action views, and any root added by an earlier show(), so
        // the root is never added twice.
        layout.removeAllViews()
        layout.setPadding(0, 0, 0, 0)
        layout.addView(binding.root)
        this.snackbar.show()
        this.isShowing = true
        onShowListener?.invoke()
    }

    fun setOnShowListener(listener: (() -> Unit)?) {
        this.onShowListener = listener
    }

    fun setOnDismissListener(listener: (() -> Unit)?) {
        this.onDismissListener = listener
    }
}
