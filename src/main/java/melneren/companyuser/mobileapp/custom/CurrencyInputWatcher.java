package melneren.companyuser.mobileapp.custom;

import android.text.Editable;
import android.text.TextWatcher;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

/**
 * Reformats typed text as digit groups in the Korean locale and can cap the amount at a limit. For
 * example, "1234567" becomes "1,234,567".
 */
public class CurrencyInputWatcher implements TextWatcher {
    boolean formatting;
    int limit;
    long value;

    public CurrencyInputWatcher() {
        limit = -1;
    }

    public CurrencyInputWatcher(int limit) {
        this.limit = limit;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // DO NOTHING
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Make sure we don't go into recursion
        if( formatting ) {
            return;
        }

        // SET CONTROL VARIABLE
        formatting = true;

        // GET AMOUNT FROM CURRENT EDITTEXT FIELD
        String amt = s.toString().replaceAll( "[^\\d]", "" );

        // IF IT IS EMPTY, LEAVE THE TEXT AS IT IS AND RETURN
        if( amt.isEmpty() ) {
            // The flag must be cleared before returning, or every later edit would be skipped.
            value = 0;
            formatting = false;
            return;
        }

        // GET THE LONG VALUE, CAPPED AT THE LIMIT
        long amount;
        try {
            amount = Long.parseLong(amt);
        } catch (NumberFormatException e) {
            // Only digits remain, so the text is too large for a long; keep the largest value.
            amount = Long.MAX_VALUE;
        }
        // A limit of -1 means no cap. With a limit of 1000, typing 5000 shows "1,000".
        if (limit != -1 && amount > limit) {
            amount = limit;
        }
        value = amount;
        NumberFormat formatter = NumberFormat.getInstance(Locale.KOREA);
        ((DecimalFormat)formatter).applyPattern("###,###,###");
        String formatted = formatter.format(amount);

        // SET s TO THE CURRENCY FORMATTED VALUE
        s.replace( 0, s.length(), formatted );

        // SET CONTROL BACK TO false
        formatting = false;
    }

    public long getValue() {
        return value;
    }
}
