/*
 * Walks the cause chain to its innermost throwable and returns that class name and message. Null
 * gives an empty string, and a cause pointing to itself ends the walk.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.util;

/**
 * 异常信息工具
 */
public final class Exceptions {

    private Exceptions() {
    }

    /**
     * 最内层原因的类名与消息
     */
    public static String getCauseMsg(Exception e) {
        if (e == null) {
            return "";
        }
        Throwable cause = e;
        while (cause.getCause() != null && cause.getCause() != cause) {
            cause = cause.getCause();
        }
        return cause.getClass().getName() + ": " + cause.getMessage();
    }
}
