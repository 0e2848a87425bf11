/*
 * Groups the app's custom permission name strings as constants in one nested holder class.
 */
package com.dranevo.env;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.dranevo.env.permission.C2D_MESSAGE";
        public static final String MIPUSH_RECEIVE="com.dranevo.env.permission.MIPUSH_RECEIVE";
    }
}
