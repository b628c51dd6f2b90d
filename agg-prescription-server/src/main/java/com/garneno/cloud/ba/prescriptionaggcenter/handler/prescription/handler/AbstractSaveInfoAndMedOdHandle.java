/*
 * Base link of a handler chain. Each handler stores the request and runs its own excutor step
 * unless the request's callback exception flag is set. It then hands the same request to the next
 * handler if one is linked. Lombok @Data supplies the setNextHandle the interface requires.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.handler.prescription.handler;

import com.garneno.cloud.ba.prescriptionaggcenter.handler.prescription.req.AbstractPresInfoAndMedOderReq;

import lombok.Data;

import org.springframework.util.ObjectUtils;

@Data
public abstract class AbstractSaveInfoAndMedOdHandle implements SavePresInfoAndMedOderHandle{
    // 下一个处理
    private AbstractSaveInfoAndMedOdHandle nextHandle;
    // 处理的请求参数
    private AbstractPresInfoAndMedOderReq abstractPresInfoAndMedOderReq;

    @Override
    public void handleReq(AbstractPresInfoAndMedOderReq req) {
        setAbstractPresInfoAndMedOderReq(req);
        // 若回调入参异常，不进入处理
        if(!req.getCallBackExceptionFlag()) excutor(req);
        // Forwarding happens even when the flag is set, so later handlers are still visited but
        // each skips its excutor.
        if(!ObjectUtils.isEmpty(req)&&!ObjectUtils.isEmpty(getNextHandle())){
            getNextHandle().handleReq(req);
        }
    }

    abstract void excutor(AbstractPresInfoAndMedOderReq req);
}
