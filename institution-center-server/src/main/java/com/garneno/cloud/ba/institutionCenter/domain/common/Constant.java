/*
 * Holds shared constants: the integers 0 and 1, a page-size cap of 2000, the default not-deleted
 * flag, the institution code prefix, and several sysCode strings. institutionTypeCode and
 * hospitalTypeCode carry the same value, so lookups through either name use the same sysCode.
 */
package com.garneno.cloud.ba.institutionCenter.domain.common;

public class Constant {
    public static final int ZERO = 0;
    public static final int ONE = 1;
    public static final int CDSS_PAGE_SIZE_MAX = 2000;
    //默认的删除标识
    public static final String NO_DEL_FLAG = "no";
    //机构编码前缀：H
    public static final String INSTITUTION_CODE_PREFIX = "H";
    //等级标准sysCode
    public static final String hospitallevelCode = "D0312003";
    //来源渠道sysCode
    public static final String fromTypeCode = "D0312012";
    // 机构层级
    public static final String servicerTypeCode = "D0312013";
    // 服务方式
    public static final String institutionWayCode = "D0312016";
    //关系类型
    public static final String relationTypeCode = "D0312014";
    //机构类别
    public static final String institutionTypeCode = "D0312004";
    //机构类别
    public static final String hospitalTypeCode = "D0312004";
    //城市
    public static final String cityCode = "D0303002";

}
