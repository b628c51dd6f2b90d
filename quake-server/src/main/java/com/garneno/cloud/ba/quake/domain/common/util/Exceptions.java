/*
 * Renders a full stack trace, causes included, into a string by printing it to an in-memory
 * writer.
 */
package com.garneno.cloud.ba.quake.domain.common.util;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Stack trace of an exception as text.
 */
public class Exceptions {

    public static String getStackTraceAsString(Throwable e) {
        // A null exception gives an empty string instead of a NullPointerException.
        if (e == null) {
            return "";
        }
        StringWriter writer = new StringWriter();
        e.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }
}
