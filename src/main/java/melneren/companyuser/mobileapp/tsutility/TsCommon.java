package melneren.companyuser.mobileapp.tsutility;

import android.content.Context;
import android.util.TypedValue;

public class TsCommon {
    /**
     * Converts a size in dp to pixels for the device's density.
     */
    public static int getDimension(Context _context, int _dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _dp, _context.getResources().getDisplayMetrics()));
    }
}
