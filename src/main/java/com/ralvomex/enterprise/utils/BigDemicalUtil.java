/*
 * Goes through Double.toString so each operand keeps its short decimal form, e.g. 0.1 stays
 * exactly 0.1, then rounds the exact decimal result back to a double.
 */
package com.ralvomex.enterprise.utils;

import java.math.BigDecimal;

/**
 * Money arithmetic on doubles done in decimal, so 0.1 + 0.2 gives 0.3.
 */
public class BigDemicalUtil {

    public static double add(double v1, double v2) {
        return new BigDecimal(Double.toString(v1)).add(new BigDecimal(Double.toString(v2))).doubleValue();
    }

    public static double sub(double v1, double v2) {
        return new BigDecimal(Double.toString(v1)).subtract(new BigDecimal(Double.toString(v2))).doubleValue();
    }
}
