/*
 * Chain step that sets the prescription's effective time. It computes this as the prescription
 * time plus the numeric range, passed to DateUtils.addDayToDate and formatted as yyyy-MM-dd
 * HH:mm:ss. Any failure becomes callback error info instead of being thrown.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.handler.prescription.handler;

import com.garneno.cloud.ba.prescriptionaggcenter.handler.prescription.req.AbstractPresInfoAndMedOderReq;
import com.garneno.cloud.ba.prescriptionaggcenter.util.CallBackUtils;
import com.garneno.cloud.ba.prescriptionaggcenter.util.DateUtils;

import java.util.Date;

import org.springframework.util.StringUtils;

/**
 * @Description
 * 计算持续开药时间
 */
public class CalPrescriptionLastTimeHandle extends  AbstractSaveInfoAndMedOdHandle{
    @Override
    void excutor(AbstractPresInfoAndMedOderReq req) {
        try{
            // 持续时间
            int lastTime = 0;
            String presTime = req.getPrespAndMedOrderVO().getPresciptionInfoVO().getPrescriptionTime();
            // If the prescription time or the range is missing, the effective time is left unset
            // and no error is recorded.
            if(StringUtils.isEmpty(presTime)||StringUtils.isEmpty(req.getPrespAndMedOrderVO().getRange())){ return;}
            // A range of "7" gives lastTime 7. A non-numeric range throws NumberFormatException,
            // which is caught and reported below.
            lastTime = Integer.valueOf(req.getPrespAndMedOrderVO().getRange());
            // 计算处方失效时间
            Date date = DateUtils.StrToDate(presTime);
            String endTime = DateUtils.addDayToDate(lastTime,date,"yyyy-MM-dd HH:mm:ss");
            req.getPrespAndMedOrderVO().getPresciptionInfoVO().setPrescriptionEffectiveTime(endTime);
        }catch (Exception e){
            StringBuffer sb = new StringBuffer();
            sb.append("计算处方有效时间出错，原因是:").append(e.getMessage());
            // Because the error is recorded rather than rethrown, handleReq still passes the
            // request on to the next handler.
            CallBackUtils.setCallBackErrorInfo(this,sb.toString());
        }
    }
}
