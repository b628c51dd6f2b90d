/*
 * Carries the result of checking one order's frozen stock: the order code, a pass flag and an
 * error text.
 */
package ody.soa.product.response;

import ody.soa.util.IBaseModel;

public class OrderFreezeStockVerifyResponse implements IBaseModel<OrderFreezeStockVerifyResponse> {

    private String orderCode;
    private Boolean isVerify;
    /**
     * 错误信息
     */
    private String errMsg;

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    /**
     * The flag is exposed as getVerify/setVerify, so bean tools see a property named verify, and
     * it is null until set.
     */
    public Boolean getVerify() {
        return isVerify;
    }

    public void setVerify(Boolean verify) {
        isVerify = verify;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }
}
