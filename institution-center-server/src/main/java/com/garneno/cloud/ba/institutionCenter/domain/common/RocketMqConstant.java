/*
 * Holds two shared string constants, a message topic name and a report-state key.
 */
package com.garneno.cloud.ba.institutionCenter.domain.common;

public class RocketMqConstant {

    public static final String INSTITUTION_TOPIC = "zyy_institution_topic";

    public static final String REPORT_STATE = "report_state";


}
