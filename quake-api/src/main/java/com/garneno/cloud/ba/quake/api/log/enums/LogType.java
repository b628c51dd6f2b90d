package com.garneno.cloud.ba.quake.api.log.enums;

/**
 * Kind of operation an invoke log records.
 */
public enum LogType {

    INSERT,
    UPDATE,
    DELETE,
    SELECT
}
