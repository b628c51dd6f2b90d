package com.garneno.cloud.ba.idic.domain.common.enums;

/**
 * Dictionary whose change an event or a sync annotation reports.
 */
public enum EventTypeEnum {
    DIAGNOSIS("diagnosis"),
    ALLERGY_INFO("allergyInfo"),
    DISEASE("disease"),
    HUMAN_CLASS("humanClass");

    private final String type;

    EventTypeEnum(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
