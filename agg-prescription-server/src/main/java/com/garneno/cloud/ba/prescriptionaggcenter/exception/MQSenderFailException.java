/*
 * Unchecked exception that carries only a message; callers need not declare it.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.exception;

public class MQSenderFailException extends RuntimeException {

    public MQSenderFailException(String message) {
        super(message);
    }
}
