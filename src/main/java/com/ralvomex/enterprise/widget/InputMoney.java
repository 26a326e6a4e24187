package com.ralvomex.enterprise.widget;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Money input filter: digits with at most one point, at most the given number of digits before
 * the point and two after it. An edit that would break these rules is dropped; deletions always
 * pass.
 */
public class InputMoney implements InputFilter {
    private static final int POINTER_LENGTH = 2;  //小数点后保留位数
    private static final String POINTER = ".";
    private final int mIntegerLength;

    /**
     * @param integerLength the most digits allowed before the point
     */
    public InputMoney(int integerLength) {
        this.mIntegerLength = integerLength;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (start == end) {
            return null;
        }
        // Checks the text as it would read after the edit. For example, with a limit of 10, "12.3"
        // followed by "4" gives "12.34" and passes, while a further "5" would give "12.345" and is
        // dropped.
        String result = dest.subSequence(0, dstart).toString()
                + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        if (!result.matches("[0-9]*(\\.[0-9]*)?")) {
            return "";
        }
        int pointIndex = result.indexOf(POINTER);
        String integerPart = pointIndex < 0 ? result : result.substring(0, pointIndex);
        // A point needs a digit in front of it, and a leading 0 may only be followed by the point.
        if (integerPart.isEmpty()) {
            return "";
        }
        if (integerPart.length() > 1 && integerPart.startsWith("0")) {
            return "";
        }
        if (integerPart.length() > mIntegerLength) {
            return "";
        }
        if (pointIndex >= 0 && result.length() - pointIndex - 1 > POINTER_LENGTH) {
            return "";
        }
        return null;
    }
}
