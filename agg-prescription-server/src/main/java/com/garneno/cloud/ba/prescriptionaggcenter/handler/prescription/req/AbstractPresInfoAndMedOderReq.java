/*
 * Holds the parameters of a real-time prescription and medical-order request: a VO and a DTO form
 * of the same request, plus a flag and message recording whether a callback failed. The getters
 * and setters give direct field access. equals, hashCode and toString all cover the same four
 * fields, so two requests match exactly when all four values match. Subclasses override canEqual
 * to decide which types may compare equal. The flag starts as false, not null.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.handler.prescription.req;

import com.garneno.cloud.ba.prescriptionaggcenter.model.request.prescription.dto.PrespAndMedOrderDTO;
import com.garneno.cloud.ba.prescriptionaggcenter.model.request.prescription.vo.PrespAndMedOrderVO;

/**
 * 实时处方及医嘱的抽象父类
 */
public abstract class AbstractPresInfoAndMedOderReq implements PresInfoAndMedOderReq {
    /**
     * VO参数
     */
    private PrespAndMedOrderVO prespAndMedOrderVO;
    /**
     * DTO参数
     */
    private PrespAndMedOrderDTO prespAndMedOrderDTO;

    /**
     * 是否为回调执行异常回调
     */
    private Boolean callBackExceptionFlag=false;

    /**
     * 回调执行异常
     */
    private String callBackExceptionMsg;



    public PrespAndMedOrderVO getPrespAndMedOrderVO() {
        return this.prespAndMedOrderVO;
    }

    public PrespAndMedOrderDTO getPrespAndMedOrderDTO() {
        return this.prespAndMedOrderDTO;
    }

    /**
     * The flag is a boxed Boolean. Its setter also accepts null, and equals and hashCode treat
     * null as a value distinct from false.
     */
    public Boolean getCallBackExceptionFlag() {
        return this.callBackExceptionFlag;
    }

    public String getCallBackExceptionMsg() {
        return this.callBackExceptionMsg;
    }

    public void setPrespAndMedOrderVO(PrespAndMedOrderVO prespAndMedOrderVO) {
        this.prespAndMedOrderVO = prespAndMedOrderVO;
    }

    public void setPrespAndMedOrderDTO(PrespAndMedOrderDTO prespAndMedOrderDTO) {
        this.prespAndMedOrderDTO = prespAndMedOrderDTO;
    }

    public void setCallBackExceptionFlag(Boolean callBackExceptionFlag) {
        this.callBackExceptionFlag = callBackExceptionFlag;
    }

    public void setCallBackExceptionMsg(String callBackExceptionMsg) {
        this.callBackExceptionMsg = callBackExceptionMsg;
    }

    /**
     * Fields are compared in the order flag, VO, DTO, message, and a null field equals only
     * another null. Calling other.canEqual(this) keeps the check symmetric: a subclass that
     * narrows canEqual will not compare equal to a plain instance of this type.
     */
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof AbstractPresInfoAndMedOderReq)) return false;
        AbstractPresInfoAndMedOderReq other = (AbstractPresInfoAndMedOderReq) o;
        if (!other.canEqual(this)) return false;
        Object this$callBackExceptionFlag = this.getCallBackExceptionFlag();
        Object other$callBackExceptionFlag = other.getCallBackExceptionFlag();
        if (this$callBackExceptionFlag == null ? other$callBackExceptionFlag != null : !this$callBackExceptionFlag.equals(other$callBackExceptionFlag))
            return false;
        Object this$prespAndMedOrderVO = this.getPrespAndMedOrderVO();
        Object other$prespAndMedOrderVO = other.getPrespAndMedOrderVO();
        if (this$prespAndMedOrderVO == null ? other$prespAndMedOrderVO != null : !this$prespAndMedOrderVO.equals(other$prespAndMedOrderVO))
            return false;
        Object this$prespAndMedOrderDTO = this.getPrespAndMedOrderDTO();
        Object other$prespAndMedOrderDTO = other.getPrespAndMedOrderDTO();
        if (this$prespAndMedOrderDTO == null ? other$prespAndMedOrderDTO != null : !this$prespAndMedOrderDTO.equals(other$prespAndMedOrderDTO))
            return false;
        Object this$callBackExceptionMsg = this.getCallBackExceptionMsg();
        Object other$callBackExceptionMsg = other.getCallBackExceptionMsg();
        if (this$callBackExceptionMsg == null ? other$callBackExceptionMsg != null : !this$callBackExceptionMsg.equals(other$callBackExceptionMsg))
            return false;
        return true;
    }

    /**
     * Subclasses that add their own equality rules override this so that only their own type is
     * accepted.
     */
    protected boolean canEqual(Object other) {
        return other instanceof AbstractPresInfoAndMedOderReq;
    }

    /**
     * Each field folds into the result as result * 59 plus the field's hash, or plus 43 if the
     * field is null. For a fresh object with flag false (Boolean hash 1237) and the other three
     * fields null: 1*59+1237=1296, 1296*59+43=76507, 76507*59+43=4513956, 4513956*59+43=266323447.
     */
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        Object $callBackExceptionFlag = this.getCallBackExceptionFlag();
        result = result * PRIME + ($callBackExceptionFlag == null ? 43 : $callBackExceptionFlag.hashCode());
        Object $prespAndMedOrderVO = this.getPrespAndMedOrderVO();
        result = result * PRIME + ($prespAndMedOrderVO == null ? 43 : $prespAndMedOrderVO.hashCode());
        Object $prespAndMedOrderDTO = this.getPrespAndMedOrderDTO();
        result = result * PRIME + ($prespAndMedOrderDTO == null ? 43 : $prespAndMedOrderDTO.hashCode());
        Object $callBackExceptionMsg = this.getCallBackExceptionMsg();
        result = result * PRIME + ($callBackExceptionMsg == null ? 43 : $callBackExceptionMsg.hashCode());
        return result;
    }

    /**
     * Null fields appear as the text null, and the VO and DTO are rendered through their own
     * toString.
     */
    public String toString() {
        return "AbstractPresInfoAndMedOderReq(prespAndMedOrderVO=" + this.getPrespAndMedOrderVO() + ", prespAndMedOrderDTO=" + this.getPrespAndMedOrderDTO() + ", callBackExceptionFlag=" + this.getCallBackExceptionFlag() + ", callBackExceptionMsg=" + this.getCallBackExceptionMsg() + ")";
    }
}
