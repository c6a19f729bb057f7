/*
 * Maps a bank's code and name from JSON and looks up a bank by code in a static list shared across
 * the app.
 */
package melneren.companyuser.mobileapp.object;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.NoSuchElementException;

public class Bank {
    public static List<Bank> list;

    @SerializedName("bank_code")
    public String code;

    @SerializedName("bank_name")
    public String name;

    /**
     * Returns null when the list is unset, the code is null or empty, or no bank matches.
     */
    public static Bank get(final String code) {
        if (Bank.list == null) return null;
        if (code == null || code.isEmpty()) return null;

        try {
            // contentEquals compares characters exactly, so the match is case-sensitive, and the
            // first entry that matches wins.
            return Bank.list.stream().filter(b -> b.code.contentEquals(code)).findFirst().get();
        } catch (NoSuchElementException _e) {
            /* not found */
        }

        return null;
    }
}
