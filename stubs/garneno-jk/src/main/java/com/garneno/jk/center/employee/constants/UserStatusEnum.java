// Stand-in for the outside com.garneno.jk service APIs: employee user status (SyncSignInfoVO.userStatus).
package com.garneno.jk.center.employee.constants;

public enum UserStatusEnum {
    SET_SIGNATURE(1, "已设置签名");

    private final Integer code;
    private final String desc;

    UserStatusEnum(Integer code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public Integer getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }
}
