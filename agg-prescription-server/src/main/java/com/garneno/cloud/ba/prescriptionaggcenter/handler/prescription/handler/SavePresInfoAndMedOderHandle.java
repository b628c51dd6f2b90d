/*
 * Contract for chain handlers: link a successor, then process a request, which the abstract base
 * forwards along the chain.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.handler.prescription.handler;

import com.garneno.cloud.ba.prescriptionaggcenter.handler.prescription.req.AbstractPresInfoAndMedOderReq;

public interface SavePresInfoAndMedOderHandle {
    // 设置下一个处理程序
    void setNextHandle(AbstractSaveInfoAndMedOdHandle h);
    // 执行
    void handleReq(AbstractPresInfoAndMedOderReq req);

}
