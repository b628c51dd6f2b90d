/*
 * Records callback failures on a prescription request. One helper marks the request as failed,
 * stores the message and unlinks the handler's successor so the chain stops at this node. The
 * other appends an error entry, tagged with the type code of its source, to the request's callback
 * error list.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.util;

import com.garneno.cloud.ba.prescriptionaggcenter.common.enums.ErrorCallBackFromEnum;
import com.garneno.cloud.ba.prescriptionaggcenter.handler.prescription.handler.AbstractSaveInfoAndMedOdHandle;
import com.garneno.cloud.ba.prescriptionaggcenter.handler.prescription.req.AbstractPresInfoAndMedOderReq;
import com.garneno.cloud.ba.prescriptionaggcenter.model.request.prescription.dto.ErrorInfoDTO;

/**
 * @Description: 回调结果工具类
 */
public class CallBackUtils {

    /**
     * @Description: 处理回调回调处理节点的异常信息
     */
    public static void setCallBackErrorInfo(AbstractSaveInfoAndMedOdHandle abstractSaveInfoAndMedOdHandle , String errorMsg ){
        abstractSaveInfoAndMedOdHandle.getAbstractPresInfoAndMedOderReq().setCallBackExceptionFlag( true );
        abstractSaveInfoAndMedOdHandle.getAbstractPresInfoAndMedOderReq().setCallBackExceptionMsg( errorMsg );
        // Clearing the next handler is what ends the chain here, so no later node runs for this
        // request.
        abstractSaveInfoAndMedOdHandle.setNextHandle( null );
    }

    /**
     * @Description: 添加错误回调列表
     */
    public static void addErrorCallBackInfo(AbstractPresInfoAndMedOderReq abstractPresInfoAndMedOderReq , String errorMsg , ErrorCallBackFromEnum errorCallBackFromEnum){
        ErrorInfoDTO errorInfoDTO = new ErrorInfoDTO();
        errorInfoDTO.setCallBackErrorMsg(errorMsg);
        errorInfoDTO.setCallBackFrom(errorCallBackFromEnum.getType());
        // The error list must already exist on the DTO. Entries are appended, so repeated calls
        // keep every message in call order.
        abstractPresInfoAndMedOderReq.getPrespAndMedOrderDTO().getCallBackErrorInfo().add( errorInfoDTO );
    }

}
