/*
 * Follows an exception's cause chain to its last link and reports that link's message.
 */
package com.garneno.cloud.ba.quake.domain.common.util;

/**
 * Message of the innermost cause of an exception.
 */
public class ExceptionUtils {

    public static String getCauseMsg(Throwable e) {
        Throwable cause = e;
        // This stops at a cause that refers to itself. An exception with no cause is used as it
        // is.
        while (cause.getCause() != null && cause.getCause() != cause) {
            cause = cause.getCause();
        }
        return cause.getMessage() == null ? cause.getClass().getName() : cause.getMessage();
    }
}
