/*
 * Holds the package-qualified permission name as a string constant.
 */
package com.mivivex.babyplay;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.mivivex.babyplay.permission.C2D_MESSAGE";
    }
}
