/*
 * Exposes string values for operation logging; implementers supply five getters and inherit a
 * default for the prescription image.
 */
package com.garneno.cloud.ba.prescriptionCenter.model.request.prescription;

/**
 * 操作日志接口
 */
public interface IOperationLog {

    public String getErrType();
    public String getBussinessChannelId();
    public String getBussinessChannel();
    public String getChannelStr();
    public String getJztClaimNoStr();
    /**
     * Returns "2" unless an implementer overrides it.
     */
    default String  getPrescriptionImage(){
        return "2";
    }

}
