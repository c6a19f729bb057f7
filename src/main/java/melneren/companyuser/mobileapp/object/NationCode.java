/*
 * Nation and stay codes held in two static lists, each looked up by exact code match through the
 * Predicate test.
 */
package melneren.companyuser.mobileapp.object;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.NoSuchElementException;
import java.util.function.Predicate;

public class NationCode extends DialogItem implements Predicate<String> {
    @SerializedName("code") public String code;

    public static List<NationCode> list;
    public static List<NationCode> stayCodeList;

    /**
     * Falls back to the first entry for a null key or when nothing matches, so the list must be
     * non-empty; returns null only when the list is unset.
     */
    public static NationCode getNation(String _key) {
        if (NationCode.list == null) return null;

        if (_key == null)
            return NationCode.list.get(0);

        try {
            return NationCode.list.stream().filter(n -> n.test(_key)).findFirst().get();
        } catch (NoSuchElementException _e) {
            /* not found */
        }

        return NationCode.list.get(0);
    }

    /**
     * Unlike getNation, returns null for an unset list, a null key, or no match.
     */
    public static NationCode getStayCode(String _key) {
        if (NationCode.stayCodeList == null) return null;

        if (_key == null) {
            return null;
        }

        try {
            return NationCode.stayCodeList.stream().filter(n -> n.test(_key)).findFirst().get();
        } catch (NoSuchElementException _e) {
            /* not found */
        }

        return null;
    }

    @Override
    public boolean test(String code) {
        return this.code.contentEquals(code);
    }
}
