/*
 * Fetches practitioner data from the employee center: signature status and signing-seal info
 * through the injected sign API, and a doctor's ID number through an API obtained from
 * BeanManualUtils. Each method builds a request, makes one remote call and unwraps its data.
 * Exceptions from the remote calls are logged rather than rethrown, so failure, missing data or
 * blank input comes back as null or, for the ID number, as the value from an empty response
 * object.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.service.impl;

import com.alibaba.fastjson.JSON;
import com.garneno.cloud.ba.prescriptionaggcenter.common.util.BeanManualUtils;
import com.garneno.cloud.ba.prescriptionaggcenter.service.IPharmacistCenterSerivce;
import com.garneno.jk.center.common.api.BaseResponse;
import com.garneno.jk.center.employee.api.DocAndPharmacistSignApi;
import com.garneno.jk.center.employee.model.PharmacistSignResp;
import com.garneno.jk.center.employee.model.PharmacistStatusDTO;
import com.garneno.jk.center.employee.model.PharmacistStatusReq;
import com.garneno.jk.center.employee.model.QueryPrescriptionRightReq;
import com.garneno.jk.center.employee.model.QueryPrescriptionRightResp;
import com.garneno.jk.center.employee.model.SyncSignInfoVO;
import com.garneno.jk.common.error.BusinessException;

import java.util.Optional;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 从业者中心
 */
@Service
public class PharmacistCenterSerivceImpl implements IPharmacistCenterSerivce {

    private static final Logger log = LoggerFactory.getLogger(PharmacistCenterSerivceImpl.class);

    /**
     * Sign API shared by the status and seal-info lookups.
     */
    @Autowired
    private DocAndPharmacistSignApi docAndPharmacistSignApi;

    @Override
    public PharmacistStatusDTO queryPharmacistStatus(String doctorId) {

        PharmacistStatusReq pharmacistStatusReq = new PharmacistStatusReq();
        pharmacistStatusReq.setDoctorId(doctorId);
        try {
            PharmacistSignResp<PharmacistStatusDTO> pharmacistStatusDTOPharmacistSignResp = docAndPharmacistSignApi.queryPharmacistStatus(pharmacistStatusReq);
            // A null data field counts as failure; the BusinessException carrying the remote
            // message is caught just below and logged, so the caller sees only null.
            if (pharmacistStatusDTOPharmacistSignResp.getData() == null){
                throw new BusinessException(pharmacistStatusDTOPharmacistSignResp.getMsg());
            }
            else{
                return pharmacistStatusDTOPharmacistSignResp.getData();
            }
        } catch (Exception e) {
            log.info("查询从业者签名状态报错err:{}",e);
        }
        return null;
    }

    /**
     * 查询从业人员中心用户身份证号
     */
    @Override
    public String getIDNumber(String mechanismCode,String doctorCode) {
        QueryPrescriptionRightReq req=new QueryPrescriptionRightReq();
        // The doctor code is sent as the employee number and the mechanism code as the online
        // hospital code.
        req.setEmployeeNo(doctorCode);
        req.setOnlineHospitalCode(mechanismCode);
        log.info("查询从业人员中心-医生身份证号.入参={}", JSON.toJSONString(req));
        QueryPrescriptionRightResp queryPrescriptionRightResp=null;
        try{
            // The API is fetched through BeanManualUtils on every call rather than injected; a
            // thrown exception leaves the response null.
            queryPrescriptionRightResp=BeanManualUtils.getEmployeeCloudApi().queryPrescriptionRight(req);
        }catch (Exception e){
            log.error("查询从业人员中心-医生身份证号异常.入参="+JSON.toJSONString(req),e);
        }
        log.info("查询从业人员中心-医生身份证号.出参参={}", JSON.toJSONString(queryPrescriptionRightResp));
        // A null response is replaced by a freshly built empty one, so a failed call does not
        // throw here.
        return Optional.ofNullable(queryPrescriptionRightResp).orElse(new QueryPrescriptionRightResp()).getIdNo();
    }

    /**
     * 查询从业者签章相关信息
     *
     * @param doctorCode
     */
    @Override
    public SyncSignInfoVO getSignSyncInfo(String doctorCode) {
        try {
            // A blank code returns null without making a remote call.
            if (StringUtils.isBlank(doctorCode)){
                return null;
            }
            BaseResponse<SyncSignInfoVO> syncSignInfoVOBaseResponse = docAndPharmacistSignApi.getSignSyncInfo(doctorCode);
            log.info("查询从业者签章相关信息，入参={}; 出参：{}", doctorCode, JSON.toJSONString(syncSignInfoVOBaseResponse));
            // Missing data and a caught exception both produce null.
            if (syncSignInfoVOBaseResponse.getData() == null){
                return null;
            }
            else{
                return syncSignInfoVOBaseResponse.getData();
            }
        } catch (Exception e) {
            log.info("查询从业者签章相关信息err:{}",e);
        }
        return null;
    }
}
