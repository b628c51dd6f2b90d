/*
 * Unchecked exception that carries only a message, so callers need not declare it.
 */
package com.garneno.cloud.ba.quake.domain.tcm.core.model;

import lombok.Data;

/**
 * @className TcmCheckErrorException
 */
@Data
public class TcmCheckErrorException extends RuntimeException {

    public TcmCheckErrorException(String message) {
        super(message);
    }
}
