/*
 * Lets the user choose one of three carriers from rows that act like a radio group, then reports
 * the choice as a code string. Tapping a row checks its box and clears the other two. OK maps the
 * checked box to "KT", "SKT" or "LGU", passes it to onISPSelected, and closes the dialog.
 */
package melneren.companyuser.mobileapp.custom

import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import melneren.companyuser.mobileapp.R
import melneren.companyuser.mobileapp.databinding.LayoutIdVerifyMvnoSelectDialogBinding
import melneren.companyuser.mobileapp.ui.base.BaseActivity

class IdVerifyMvnoSelectDialog(
    activity: BaseActivity,
    private val onISPSelected: (isp: String) -> Unit,
    private val onDismiss: () -> Unit
) : AlertDialog(activity) {
    private val binding: LayoutIdVerifyMvnoSelectDialogBinding = DataBindingUtil.inflate<LayoutIdVerifyMvnoSelectDialogBinding>(
        LayoutInflater.from(activity),
        R.layout.layout_id_verify_mvno_select_dialog,
        null,
        false
    )

    init {
        setView(binding.root)

        // Each row handler sets all three boxes, so after any row tap exactly one is checked.
        binding.mvnoTypeKTLayout.root.setOnClickListener {
            binding.mvnoTypeKTLayout.ispTypeCheckbox.isChecked = true
            binding.mvnoTypeSKTLayout.ispTypeCheckbox.isChecked = false
            binding.mvnoTypeLGLayout.ispTypeCheckbox.isChecked = false
        }
        binding.mvnoTypeSKTLayout.root.setOnClickListener {
            binding.mvnoTypeKTLayout.ispTypeCheckbox.isChecked = false
            binding.mvnoTypeSKTLayout.ispTypeCheckbox.isChecked = true
            binding.mvnoTypeLGLayout.ispTypeCheckbox.isChecked = false
        }
        binding.mvnoTypeLGLayout.root.setOnClickListener {
            binding.mvnoTypeKTLayout.ispTypeCheckbox.isChecked = false
            binding.mvnoTypeSKTLayout.ispTypeCheckbox.isChecked = false
            binding.mvnoTypeLGLayout.ispTypeCheckbox.isChecked = true
        }

        binding.btnOk.setOnClickListener {
            // Checked in KT, SKT, LG order, so the first checked box wins.
            val isp = when {
                binding.mvnoTypeKTLayout.ispTypeCheckbox.isChecked -> "KT"
                binding.mvnoTypeSKTLayout.ispTypeCheckbox.isChecked -> "SKT"
                binding.mvnoTypeLGLayout.ispTypeCheckbox.isChecked -> "LGU"
                else -> return@setOnClickListener
            }
            onISPSelected(isp)
            dismiss()
        }
    }
}
