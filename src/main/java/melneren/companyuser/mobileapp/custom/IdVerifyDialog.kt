/*
 * Offers identity-verification channels from a bit mask: each channel's button is wired only if
 * its bit is set in channelFlag, and hidden otherwise. Picking a channel reports it through
 * onVerifyChannelSelected and closes the dialog, while the close button calls onDismiss first.
 */
package melneren.companyuser.mobileapp.custom

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import melneren.companyuser.mobileapp.R
import melneren.companyuser.mobileapp.databinding.LayoutIdVerifyDialogBinding
import melneren.companyuser.mobileapp.event.IdentityVerificationChannel
import melneren.companyuser.mobileapp.ui.base.BaseActivity

class IdVerifyDialog(
    activity: BaseActivity,
    private val channelFlag: Int,
    private val onVerifyChannelSelected: (channel: IdentityVerificationChannel) -> Unit,
    private val onDismiss: () -> Unit
) : AlertDialog(activity) {
    private val binding: LayoutIdVerifyDialogBinding =
        DataBindingUtil.inflate<LayoutIdVerifyDialogBinding>(
            LayoutInflater.from(activity),
            R.layout.layout_id_verify_dialog,
            null,
            false
        )

    init {
        setView(binding.root)

        // 카카오 인증이 켜진 경우
        if (channelFlag and IdentityVerificationChannel.KAKAO.flagValue > 0) {
            binding.btnVerifyChannelKakao.root.setOnClickListener {
                // The callback runs before dismiss(), and onDismiss is not called on this path.
                this.onVerifyChannelSelected(IdentityVerificationChannel.KAKAO)
                dismiss()
            }
        } else { // 카카오 인증이 꺼진 경우
            binding.btnVerifyChannelKakao.root.visibility = View.GONE
        }

        // 네이버 인증이 켜진 경우
        if (channelFlag and IdentityVerificationChannel.NAVER.flagValue > 0) {
            binding.btnVerifyChannelNaver.root.setOnClickListener {
                this.onVerifyChannelSelected(IdentityVerificationChannel.NAVER)
                dismiss()
            }
        } else { // 네이버 인증이 꺼진 경우
            binding.btnVerifyChannelNaver.root.visibility = View.GONE
        }

        // 패스 인증이 켜진 경우
        if (channelFlag and IdentityVerificationChannel.PASS.flagValue > 0) {
            binding.btnVerifyChannelPass.root.setOnClickListener {
                this.onVerifyChannelSelected(IdentityVerificationChannel.PASS)
                dismiss()
            }
        } else { // 패스 인증이 꺼진 경우
            binding.btnVerifyChannelPass.root.visibility = View.GONE
        }

        // onDismiss fires from this button, not after a channel is chosen.
        binding.btnClose.setOnClickListener {
            onDismiss()
            dismiss()
        }
    }
}
