/*
 * Binding adapters that turn integers into TextView text, with a 건 count suffix, or as money
 * through TsUtil.formatMoney with or without a 원 suffix. They also switch a Button between
 * selected and disabled background selectors and map a target-type code to a label.
 */
package melneren.companyuser.mobileapp.binding

import android.widget.Button
import android.widget.TextView

import androidx.databinding.BindingAdapter

import melneren.companyuser.mobileapp.R
import melneren.companyuser.mobileapp.tsutility.TsUtil

object ItemBinding {
    //총 주문 카운트 UI
    @BindingAdapter("setTextCount")
    @JvmStatic
    fun bindSetTextCount(view: TextView, result : Int) {
        // For example, 3 becomes "3건".
        view.text = result.toString() + "건"
    }

    @BindingAdapter("setTextInt")
    @JvmStatic
    fun bindSetTextInt(view: TextView, result : Int) {
        view.text = result.toString()
    }

    //총 주문 금액 UI
    @BindingAdapter("setTextMoney")
    @JvmStatic
    fun bindSetTextMoney(view: TextView, result : Int) {
        // This is the same text as setTextMoneyS with 원 appended.
        view.text = TsUtil.formatMoney(result) + "원"
    }

    @BindingAdapter("setTextMoneyS")
    @JvmStatic
    fun bindSetTextMoneyS(view: TextView, result : Int) {
        view.text = TsUtil.formatMoney(result)
    }

    @BindingAdapter("setUserTargetTypeBackGround")
    @JvmStatic
    fun bindSetUserTargetTypeBackGround(view: Button, isCheck : Boolean) {
        // Each call replaces the whole background, so a corner radius set earlier through
        // setBackgroundCornerRadius is lost.
        if(isCheck) {
            view.setBackgroundResource(R.drawable.selector_basic_button_01_sel)
        } else {
            view.setBackgroundResource(R.drawable.selector_basic_button_01_disable)
        }
    }

    //대상 차량 UI
    @BindingAdapter("setUserTargetTypeText")
    @JvmStatic
    fun bindSetUserTargetTypeText(view: TextView, userTypeCode : Int) {
        // Codes 0, 1 and 2 pick the three setup_02 strings. Any other code clears the text instead
        // of leaving the previous label in place.
        when(userTypeCode) {
            0 -> {
                view.text = view.context.getString(R.string.company_delivery_locate_setup_02)
            }
            1 -> {
                view.text = view.context.getString(R.string.company_delivery_locate_setup_02_01)
            }
            2 -> {
                view.text = view.context.getString(R.string.company_delivery_locate_setup_02_02)
            }
            else -> {
                view.text = ""
            }
        }
    }
}
