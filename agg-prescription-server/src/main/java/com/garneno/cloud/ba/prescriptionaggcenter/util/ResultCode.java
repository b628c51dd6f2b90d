/*
 * Fixed response codes, each paired with a message, for prescription review results: 0 is success,
 * -1 a network failure, 10xxx covers login and parameter errors, and 20xxx covers missing cache
 * data, missing required request values and invalid prescriptions.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.util;

public enum ResultCode {
    /**
     * 处方审方的返回码：
     */
    SUCCESS(0, "The request is successful"),

    WEAK_NET_WORK(-1, "The network is abnormal, please try again later"),


    PASSWORD_ERROR(10001, "Incorrect user name or password"),
    PARAMETER_ERROR(10101, "Request parameter error"),

    DrugKey_ERROR(20001, "Platform drug cache information not found"),
    FrequencyKey_ERROR(20002, "Platform frequency cache information not found"),
    DrugRouteKey_ERROR(20003, "Platform drug delivery route cache information not found"),
    PRESCRIPTION_ERROR(20004, "this prescription is emtity"),
    Engine_ERROR(20005, "Please select audit engine"),

    DATA_INFO(20007, "no data"),

    /**
     * Declared after 20007, so ordinal order does not follow code order, and lookups must match on
     * the code value.
     */
    Prescription_Yfzl_ERROR(20006, "The medical party zhonglian audit party is not authorized"),

    NetCode(20008, "Code service exception"),

    HOSPITALCODE_IS_NULL(20009, "医院编码为空"),
    INTERVAL_OF_MONTH(20010, "时间间隔应该小于等于三个月"),

    VERIFICATIONFLAG_IS_NULL(20011, "处方验证唯一标志为空"),
    CLIENTCARDCODE_IS_NULL(20012, "患者就诊卡号为空"),
    JZTCLAIMNO_IS_NULL(20013, "处方唯一编号为空"),
    PHARMACISTCODE_IS_NULL(20014, "药师编号为空"),
    YEAR_IS_NULL(20015, "年份为空"),
    UNIQUEID_IS_NULL(20016, "签名id为空"),
    EXPORTLIST_IS_NULL(20017, "导出数据为空，无法导出"),
    Prescriptionstate_INVALID(20018, "该处方医生已作废，无需审方"),
    ;

    private int code;
    private String msg;

    ResultCode(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    /**
     * ResultException places this value before the @ in its message.
     */
    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
