/*
 * Stand-in for the maker's string decoder, which the game carries. It decodes nothing: it gives
 * one '*' for each value after the first, so hidden texts of the same length compare equal.
 */
package com.common;

public class decrypt_string {

    public static String decrypt(int[] values) {
        StringBuilder text = new StringBuilder();
        for (int i = 1; i < values.length; i++) {
            text.append('*');
        }
        return text.toString();
    }
}
