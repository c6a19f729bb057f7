/*
 * Snackbar with a message, a never-show-again button and a close button, created only through
 * make(), which by default stays until closed. The never-show-again button stores true under
 * preferenceKey in the private "PrefData" preferences, then dismisses; the close button only
 * dismisses.
 */
package melneren.companyuser.mobileapp.custom

import android.content.Context
import android.content.SharedPreferences
import android.view.View
import com.google.android.material.snackbar.Snackbar
import melneren.companyuser.mobileapp.R
import melneren.companyuser.mobileapp.databinding.NeverShowAgainSnackbarBinding

/**
 * 한 번 누르면 다시 보지 않는 스낵바
 *
 * [make]로 사용하면 됨
 *
 */

class NeverShowAgainSnackbar private constructor(
    parent: View,
    message: CharSequence,
    private val preferenceKey: String,
    duration: Int
) : BindingSnackbar<NeverShowAgainSnackbarBinding>(parent, duration) {
    /**
     * Declared above init so it is already assigned when init first reads binding, whose lazy
     * inflation uses this value.
     */
    override val layoutResId: Int = R.layout.never_show_again_snackbar

    init {
        binding.btnNeverShowAgain.setOnClickListener {
            val sharedPreferences: SharedPreferences =
                parent.context.getSharedPreferences("PrefData", Context.MODE_PRIVATE)
            val editor = sharedPreferences.edit()
            editor.putBoolean(preferenceKey, true)
            // apply() updates memory at once and writes to disk in the background.
            editor.apply()

            this.dismiss()
        }

        binding.btnClose.setOnClickListener {
            this.dismiss()
        }

        binding.tvMessage.text = message
    }

    companion object {
        fun make(
            parent: View,
            message: CharSequence,
            preferenceKey: String,
            duration: Int = Snackbar.LENGTH_INDEFINITE
        ): NeverShowAgainSnackbar {
            return NeverShowAgainSnackbar(parent, message, preferenceKey, duration)
        }
    }
}
