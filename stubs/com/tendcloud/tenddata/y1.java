/*
 * Stand-in for the maker's user-status service: whether the user is blacklisted, and the user's
 * id. The game's part or a test sets both; the game supplies the real service.
 */
package com.tendcloud.tenddata;

import java.util.UUID;

public class y1 {

    /** Whether the user is blacklisted; false until set. */
    public static boolean blacklisted;

    /** The user's id; while null, u() gives one made at random once. */
    public static String userId;

    private static final String RANDOM_ID = UUID.randomUUID().toString().replace("-", "");

    public static boolean v() {
        return blacklisted;
    }

    public static String u() {
        return userId != null ? userId : RANDOM_ID;
    }
}
