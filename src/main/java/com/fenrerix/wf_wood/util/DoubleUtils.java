/*
 * Lenient string-to-double parsing for numbers that arrive as text.
 */
package com.fenrerix.wf_wood.util;

public class DoubleUtils {
    // 空或非数字时为 0
    public static double str2Double(String s) {
        if (s == null || s.trim().isEmpty()) {
            return 0;
        }
        try {
            // Surrounding spaces are trimmed, so " 3.5 " gives 3.5.
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
