/*
 * Holds the app's custom permission name as a constant that code can refer to when requesting or
 * checking it.
 */
package com.ralvomex.enterprise;

public final class Manifest {
    public static final class permission {

        public static final String JPUSH_MESSAGE = "com.ralvomex.enterprise.permission.JPUSH_MESSAGE";
    }
}
