/*
 * Holds a single permission string constant under a nested permission class.
 */
package com.belnovio.phoneinfo;

public final class Manifest {

    public static final class permission {
        public static final String C2D_MESSAGE = "com.belnovio.phoneinfo.permission.C2D_MESSAGE";
    }
}
