/*
 * Starts a handler chain by giving the head handler the request it already stores.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.handler.prescription.handler;

/**
 * @Description
 * 处理上下文
 */
public class DealHandleContext {
    public void dealPresInfoAndMedOrderHandle(AbstractSaveInfoAndMedOdHandle h){
        h.handleReq(h.getAbstractPresInfoAndMedOderReq());
    }
}
