// Stand-in for the outside com.imedcloud common library: exact decimal multiplication and division.
package com.imedcloud.common.util;

import java.math.BigDecimal;
import java.math.MathContext;

public final class BigDecimalUtils {

    private BigDecimalUtils() {
    }

    public static double mul(double a, double b) {
        return new BigDecimal(Double.toString(a)).multiply(new BigDecimal(Double.toString(b))).doubleValue();
    }

    public static Double div(Double a, Double b) {
        if (a == null || b == null) {
            return null;
        }
        return new BigDecimal(Double.toString(a)).divide(new BigDecimal(Double.toString(b)), MathContext.DECIMAL64).doubleValue();
    }
}
