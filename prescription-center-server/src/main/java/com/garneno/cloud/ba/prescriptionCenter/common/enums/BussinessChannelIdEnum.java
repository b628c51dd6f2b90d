/*
 * Declares an enum with no constants, so values() returns an empty array.
 */
package com.garneno.cloud.ba.prescriptionCenter.common.enums;

public enum BussinessChannelIdEnum {

}
