/*
 * Lists the reasons a store product cannot be put on sale. Each constant pairs a five-digit code
 * with a message template whose {0} slot is filled through java.text.MessageFormat. Callers pick a
 * constant and read getErrorCode and getErrorMessage together.
 */
package ody.soa.product.enums;

import java.text.MessageFormat;

/**
 * 可售异常
 *
 */
public enum CanSaleExceptionEnum {
    PRODUCT_FORBID_SALE("50001", "商品属于网络禁售商品，无法操作上架！"),
    SUB_PRODUCT_FORBID_SALE("50002", "组合品中包含网络禁售子品[{0}]，无法操作上架"),
    MERCHANT_PRODUCT_CAN_SALE_NO("50003", "商家商品已禁售，无法上架"),
    STORE_PRODUCT_NOT_EXISTS("50004", "店铺商品不存在"),
    STORE_NOT_EXISTS("50005", "店铺不存在"),
    STORE_BAN("50006", "店铺{0}已禁用，无法上下架"),
    STANDARD_PRODUCT_CAN_SALE_NO("50007", "SPU编码{0}是运营强制下架不能上架"),
    DELIVERY_CODE_NOT_EXISTS("50008", "此商品无发货码，无法上架!"),
    PRESCRIPTION_BAN("50009", "{0}暂未开通处方服务，暂不可上架处方药商品。请先联系平台商务人员，开通处方服务！"),
    PRICE_ZERO_BAN("50010", "价格为0，店铺商品禁止上架！"),
    GIFT_BAN("50011", "此商品是赠品，无法上架！"),
    BRIEF_CODE_BAN("50012", "此商品不在店铺经营范围内，无法上架，如有疑问请联系质管！"),
    BRIEF_CODE_NOT_EXISTS("50013", "此商品无经营简码，请联系主数据产品进行补充！"),
    COMBINE_BRIEF_CODE_BAN("50013", "子品{0}不在店铺经营范围内，组合品无法上架，如有疑问请联系质管！");

    CanSaleExceptionEnum(String errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    /**
     * Copies the arguments into a new array and formats the template with them, so STORE_BAN with
     * "S1" gives 店铺S1已禁用，无法上下架. A missing argument leaves {0} in the text, extra ones are ignored,
     * and numbers get locale grouping, so 12345 may show as 12,345.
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
     * Setters change the enum constant itself, which every caller in the JVM shares.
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
