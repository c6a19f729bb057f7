package melneren.companyuser.mobileapp.tsutility;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

/**
 * Accepts a number with at most the given digits before and after the decimal point, e.g.
 * (3, 1) allows "100" and "12.5" but not "1234" or "1.25".
 */
public class DecimalDigitsInputFilter implements InputFilter {
    private final Pattern m_pattern;

    public DecimalDigitsInputFilter(int _digits_before, int _digits_after) {
        m_pattern = Pattern.compile("[0-9]{0," + _digits_before + "}(\\.[0-9]{0," + _digits_after + "})?");
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // The text as it would read after the edit must still match, otherwise the edit is refused.
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length());
        return m_pattern.matcher(result).matches() ? null : "";
    }
}
