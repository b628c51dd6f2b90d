/*
 * Maps between the string codes "fail" and "success" and the two call-outcome constants, each of
 * which also carries a description text.
 */
package com.garneno.cloud.ba.prescriptionCenter.common.enums;

import org.springframework.util.StringUtils;

public enum InvokeResultType {
    INVOKE_FAIL("fail", "失败"), INVOKE_SUCCESS("success", "成功");

    private String type;
    private String desc;

    /**
     * Matches the code case-sensitively: "success" returns INVOKE_SUCCESS, while null or empty
     * input and unknown codes such as "SUCCESS" return null.
     */
    public static InvokeResultType getByType(String type) {
        if (StringUtils.isEmpty(type)) {
            return null;
        }
        for (InvokeResultType itemType : InvokeResultType.values()) {
            if (itemType.getType().equals(type)) {
                return itemType;
            }
        }
        return null;
    }
    private InvokeResultType (String type, String desc) {
        this.type = type;
        this.desc = desc;
    }

    /**
     * Returns the argument's own type string, because the argument is among values() and matches
     * itself; only a null argument returns null.
     */
    public static String getType(InvokeResultType operationType) {
        if (null == operationType) {
            return null;
        }
        for(InvokeResultType itemType: InvokeResultType.values()) {
            if (itemType.getType().equals(operationType.type)) {
                return operationType.type;
            }
        }
        return null;
    }

    public String getType() {
        return type;
    }

    /**
     * The constants are shared, so changing type here changes what getByType matches for every
     * caller.
     */
    public void setType(String type) {
        this.type = type;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

}
