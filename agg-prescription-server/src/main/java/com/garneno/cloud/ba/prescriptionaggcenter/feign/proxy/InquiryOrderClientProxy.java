/*
 * Fetches an inquiry order by number from the inquiry API and flattens selected parts into a
 * string map keyed by MsgTemplateEnum property names. getInquirySimpleInfo calls getInquiryInfo
 * and starts from the map that genAllProMap builds. It then overwrites entries from the first
 * listed employee, the patient and the expand info, each only when that section is present.
 * getGender turns the numeric gender code into display text. Exceptions from the remote call are
 * not caught in this class.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.feign.proxy;

import com.alibaba.fastjson.JSON;
import com.garneno.cloud.ba.prescriptionaggcenter.common.enums.MsgTemplateEnum;
import com.garneno.cloud.ba.prescriptionaggcenter.common.util.MsgContext;
import com.garneno.jk.center.inquiry.api.InquiryOrderApi;
import com.garneno.jk.center.inquiry.model.inquiry.req.InquiryOrderQueryReq;
import com.garneno.jk.center.inquiry.model.inquiry.res.InquiryEmployeeResp;
import com.garneno.jk.center.inquiry.model.inquiry.res.InquiryExpandInfoResp;
import com.garneno.jk.center.inquiry.model.inquiry.res.InquiryOrderQueryResp;
import com.garneno.jk.center.inquiry.model.inquiry.res.InquiryPatientResp;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.collections4.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class InquiryOrderClientProxy {

    private static final Logger log = LoggerFactory.getLogger(InquiryOrderClientProxy.class);

    @Resource
    private InquiryOrderApi inquiryOrderApi;


    static final String tag = "消息发送-查询[【问诊中心】的问诊信息";

    public InquiryOrderQueryResp getInquiryInfo(String inquiryNo) {
        InquiryOrderQueryReq inquiryOrder = new InquiryOrderQueryReq();
        inquiryOrder.setInquiryNo(inquiryNo);
        log.info("消息发送-查询[【问诊中心】的问诊信息,reqId={},入参={}", MsgContext.get().getReqId(), JSON.toJSONString(inquiryOrder));
        // Any exception from queryOrder propagates to the caller, and a null reply is returned
        // unchanged.
        InquiryOrderQueryResp inquiryOrderQueryResp = inquiryOrderApi.queryOrder(inquiryOrder);
        log.info("消息发送-查询[【问诊中心】的问诊信息,reqId={},出参={}", MsgContext.get().getReqId(), JSON.toJSONString(inquiryOrderQueryResp));
        return inquiryOrderQueryResp;
    }

    public Map<String, String> getInquirySimpleInfo(String inquiryNo) {
        InquiryOrderQueryResp inquiryInfo = getInquiryInfo(inquiryNo);
        if (inquiryInfo == null) {
            // A missing inquiry yields null rather than an empty map, so callers must check for
            // null.
            return null;
        }

        // Keys whose section is absent from the response keep whatever value genAllProMap gave
        // them.
        Map<String, String> infoMap = MsgTemplateEnum.genAllProMap();
        infoMap.put(MsgTemplateEnum.INQUIRY_NO.propertyName, inquiryInfo.getInquiryNo());

        List<InquiryEmployeeResp> inquiryEmployees = inquiryInfo.getInquiryEmployees();
        // Only the first employee is used. With two employees, for example, the second one's
        // institution code, name and id are ignored.
        if (inquiryEmployees != null && CollectionUtils.isNotEmpty(inquiryEmployees)) {
            InquiryEmployeeResp inquiryEmployeeResp = inquiryEmployees.get(0);
            infoMap.put(MsgTemplateEnum.INSTITUTION_CODE.propertyName, inquiryEmployeeResp.getInstitutionCode());
            infoMap.put(MsgTemplateEnum.DOCTOR_NAME.propertyName, inquiryEmployeeResp.getName());
            infoMap.put(MsgTemplateEnum.EMPLOYING_ID.propertyName, inquiryEmployeeResp.getCenterEmployeeId());
        }

        InquiryPatientResp inquiryPatient = inquiryInfo.getInquiryPatient();
        if (inquiryPatient != null) {
            infoMap.put(MsgTemplateEnum.PATIENT_NAME.propertyName, inquiryPatient.getName());
            infoMap.put(MsgTemplateEnum.PATIENT_GENDER.propertyName, getGender(inquiryPatient));
            // Age and unit are joined with no separator, so age 30 with unit "Y" gives "30Y". A
            // null part renders as the text "null".
            infoMap.put(MsgTemplateEnum.PATIENT_AGE.propertyName, String.format("%s%s", inquiryPatient.getAge(), inquiryPatient.getAgeUnit()));
        }

        InquiryExpandInfoResp inquiryExpandInfo = inquiryInfo.getInquiryExpandInfo();
        if (inquiryExpandInfo != null) {
            infoMap.put(MsgTemplateEnum.DISEASE_DESC.propertyName, inquiryExpandInfo.getExpandDiagnosis());
            infoMap.put(MsgTemplateEnum.FILE_IMAGE.propertyName, inquiryExpandInfo.getExpandPics());
        }

        return infoMap;
    }

    /**
     * Returns the Chinese words for male and female for codes 1 and 2, an empty string for 0, and
     * null for a null code or any other value.
     */
    private String getGender(InquiryPatientResp inquiryPatient) {
        Integer gender = inquiryPatient.getGender();
        if (gender == null) {
            return null;
        }

        // The null check above is required, because switching on a null Integer would throw
        // NullPointerException when it is unboxed.
        switch (gender) {
            case 0:
                return "";
            case 1:
                return "男";
            case 2:
                return "女";
            default:
                return null;
        }

    }
}
