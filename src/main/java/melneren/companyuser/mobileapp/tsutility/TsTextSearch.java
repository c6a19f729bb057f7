package melneren.companyuser.mobileapp.tsutility;

/**
 * Name search used by every list filter. The search text matches a run of the name character by
 * character, where a lone initial consonant (ㄱ..ㅎ) also matches any syllable that starts with
 * it, so "ㅁㄴ" and "멜ㄴ" both find "멜네렌".
 */
public class TsTextSearch {
    // Initial consonants in Unicode syllable order: syllable = 0xAC00 + (initial * 21 + medial) * 28 + final
    private static final String CHOSUNG = "ㄱㄲㄴㄷㄸㄹㅁㅂㅃㅅㅆㅇㅈㅉㅊㅋㅌㅍㅎ";

    public static boolean matchString(String _text, String _search) {
        for (int i = 0; i + _search.length() <= _text.length(); i++) {
            int j = 0;
            while (j < _search.length() && matchChar(_text.charAt(i + j), _search.charAt(j))) {
                j++;
            }
            if (j == _search.length()) {
                return true;
            }
        }
        return false;
    }

    private static boolean matchChar(char _c, char _s) {
        if (_c == _s) {
            return true;
        }
        if (_c >= 0xAC00 && _c <= 0xD7A3) {
            return CHOSUNG.charAt((_c - 0xAC00) / (21 * 28)) == _s;
        }
        return false;
    }
}
