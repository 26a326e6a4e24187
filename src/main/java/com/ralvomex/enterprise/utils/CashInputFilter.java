/*
 * Limits an amount field to digits and at most one decimal place by approving or rejecting each
 * edit. It blocks an edit by returning "" or the untouched destination range, and accepts one by
 * returning the new text.
 */
package com.ralvomex.enterprise.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 金额输入过滤（只保留一位小数，最大值为Integer.MAX_VALUE）
 */
public class CashInputFilter implements InputFilter {
    private static final int POINTER_LENGTH = 1;  //小数点后保留位数
    private static final String POINTER = ".";
    private static final String ZERO = "0";
    private static final int MAX_VALUE = Integer.MAX_VALUE;
    /**
     * The pattern also matches the empty string and text with several dots; a second dot is
     * blocked by the separate contains check.
     */
    Pattern mPattern = Pattern.compile("([0-9]|\\.)*");

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String sourceText = source.toString();
        String destText = dest.toString();
        //验证删除等按键
        if (TextUtils.isEmpty(sourceText)) {
            return "";
        }
        Matcher matcher = mPattern.matcher(source);
        //已经存在小数点的情况下，只能输入小数点后一位数字
        if (destText.contains(POINTER)) {
            //只能输入数字和小数点
            if (!matcher.matches()) {
                return "";
            } else {
                if (POINTER.equals(sourceText)) {
                    //已经输入小数点的情况下，只能输入数字
                    return "";
                }
                //验证小数位精度是否正确
                if ((dend - destText.indexOf(POINTER)) > POINTER_LENGTH) {
                    return dest.subSequence(dstart, dend);
                }
            }
        } else {
            //没有输入小数点的情况下，只能输入0-9数字，小数点
            if (!matcher.matches()) {
                return "";
            } else {
                if ((POINTER.equals(sourceText)) && TextUtils.isEmpty(destText)) {
                    return "";
                }
                // A lone "0" may only be followed by ".", which stops input such as "05".
                if (ZERO.equals(destText) && !POINTER.equals(sourceText)) {
                    return "";
                }
            }
        }
        //验证输入金额的大小
        if (Double.parseDouble(destText + sourceText) > MAX_VALUE) {
            return dest.subSequence(dstart, dend);
        }

        return dest.subSequence(dstart, dend) + sourceText;
    }
}
