/*
 * Enum of four fixed constants with no fields or behavior.
 */
package com.garneno.cloud.ba.quake.domain.rule.data.check.util;

public enum  RuleFailEnum {
    EMPTY,
    CODE_NOT_EXISTS,
    NOT_IMPERFECT,
    REPEAT;

}
