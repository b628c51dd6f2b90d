/*
 * Lists the errors raised when building combination products. The 1xxxx codes cover store and file
 * checks, 2xxxx cover main and sub product and business-scope checks, and 3xxxx cover default
 * category mapping. Each constant holds a code and a MessageFormat template whose {0} usually
 * names the offending sub product.
 */
package ody.soa.product.enums;

import java.text.MessageFormat;

/**
 * 组合条码异常
 *
 */
public enum CombineExceptionEnum {
    STORE_REQUIRE("10001", "店铺不存在"),
    FILE_LINE_INVALID("10002", "文件格式校验不通过"),
    STORE_PRODUCT_EXISTS("20001", "此店铺已有店铺商品，无法重复创建！"),
    MASTER_ONLY("20002", "有且只有1个主品"),
    SUB_PRODUCT_NOT_EXISTS("20003", "子品不存在"),
    SUB_PRODUCT_NOT_SAME_STORE("20004", "子品与子品不属于同一店铺"),
    DELIVERY_CODE_INVALID("20005", "发货码找不到子品"),
    PRODUCT_FORBID_SALE("20006", "子品{0}对应商品是网络禁售品，无法加入组合品"),
    BRIEF_CODE_NOT_EXISTS("20007", "此商品无经营简码，请联系主数据产品进行补充！"),
    BRIEF_CODE_BAN("20008", "此商品不在店铺经营范围内，无法上架，如有疑问请联系质管！"),
    COMBINE_BRIEF_CODE_NOT_EXISTS("20009", "子品{0}无经营简码，请联系主数据产品进行补充！"),
    COMBINE_BRIEF_CODE_BAN("20010", "子品{0}不在店铺经营范围内，组合品无法上架，如有疑问请联系质管！"),
    // 3xxx 后台默认类目
    BACK_CATEGORY_NOT_EXISTS("30001","运营后台类目不存在"),
    DEFAULT_CATEGORY_NOT_EXISTS("30002","平台默认类目不存在"),
    DEFAULT_CATEGORY_NOT_MATCH("30003","平台默认类目匹配不到店铺类目"),
    DEFAULT_CATEGORY_NOT_LEAVES("30004","平台默认类目非叶子结点"),
    /**
     * The lone semicolon ends the constant list, so constants can be added above it without
     * editing punctuation.
     */
    ;

    CombineExceptionEnum(String errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    /**
     * A call with no arguments resolves to the plain getter instead, so it returns the raw
     * template with {0} still in it. Otherwise the arguments are copied and formatted, so
     * PRODUCT_FORBID_SALE with "A01" gives 子品A01对应商品是网络禁售品，无法加入组合品.
     */
    public String getErrorMessage(Object... params) {
        Object[] tempParams = new Object[params.length];

        if (params.length > 0) {
            for (int i = 0; i < params.length; i++) {
                tempParams[i] = params[i];
            }
        }
        return MessageFormat.format(this.getErrorMessage(), tempParams);
    }

    private String errorCode;
    private String errorMessage;

    public String getErrorCode() {
        return errorCode;
    }

    /**
     * Setters mutate the shared constant, so a changed code or template applies to every later
     * caller.
     */
    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

}
