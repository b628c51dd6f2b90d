/*
 * Turns a stored picture-invoke log entity into one of three response DTO shapes: list, process
 * and detail. Each static method follows the same steps. It creates an empty DTO and lets
 * BeanUtils.copyProperties fill it from the entity. It then resolves the entity's service-type and
 * invoke-result codes through their enums and writes each enum's description text into the DTO.
 * The three methods share no state and can be called in any order, so a change to the code-to-text
 * rule has to be made in all three.
 */
package com.garneno.cloud.ba.prescriptionCenter.common;

import com.imedcloud.common.util.BeanUtils;
import com.garneno.cloud.ba.prescriptionCenter.common.enums.InvokeResultType;
import com.garneno.cloud.ba.prescriptionCenter.common.enums.PrescriptionServiceType;
import com.garneno.cloud.ba.prescriptionCenter.entity.PrescriptionPictureInvokeLog;
import com.garneno.cloud.ba.prescriptionCenter.model.response.PictureInvokeLogDTO;
import com.garneno.cloud.ba.prescriptionCenter.model.response.PictureInvokeLogDetailDTO;
import com.garneno.cloud.ba.prescriptionCenter.model.response.PictureInvokeLogProcessDTO;

public class PictureInvokeLogAssembler {

    /**
     *  转成 PictureInvokeLogDTO
     * @param prescriptionPictureInvokeLog
     * @return com.garneno.cloud.ba.prescriptionCenter.model.response.PictureInvokeLogDTO
     */
    public static PictureInvokeLogDTO toDTO(PrescriptionPictureInvokeLog prescriptionPictureInvokeLog) {

        PictureInvokeLogDTO p = new PictureInvokeLogDTO();
        BeanUtils.copyProperties(prescriptionPictureInvokeLog,p);

        // Both codes are looked up before any DTO field is overwritten. The null checks below
        // treat getByType as able to return null when a code has no matching enum constant.
        PrescriptionServiceType serviceType = PrescriptionServiceType.getByType(prescriptionPictureInvokeLog.getServiceType());
        InvokeResultType typeResult = InvokeResultType.getByType(prescriptionPictureInvokeLog.getInvokeResult());
        // When the service-type code has no enum match, the DTO keeps whatever the property copy
        // left in serviceType instead of a description.
        if (serviceType!=null) {
            p.setServiceType(PrescriptionServiceType.getByType(prescriptionPictureInvokeLog.getServiceType()).getDesc());
        }
        // The invoke-result code follows the same rule: with no enum match, the copied value stays
        // in place.
        if (typeResult!=null) {
            p.setInvokeResult(InvokeResultType.getByType(prescriptionPictureInvokeLog.getInvokeResult()).getDesc());
        }
        return p;
    }

    /**
     * Same steps as toDTO, but the target is the process-view DTO.
     */
    public static PictureInvokeLogProcessDTO toProcessDTO(PrescriptionPictureInvokeLog prescriptionPictureInvokeLog) {

        PictureInvokeLogProcessDTO p = new PictureInvokeLogProcessDTO();
        BeanUtils.copyProperties(prescriptionPictureInvokeLog,p);

        PrescriptionServiceType serviceType = PrescriptionServiceType.getByType(prescriptionPictureInvokeLog.getServiceType());
        InvokeResultType typeResult = InvokeResultType.getByType(prescriptionPictureInvokeLog.getInvokeResult());
        if (serviceType!=null) {
            p.setServiceType(PrescriptionServiceType.getByType(prescriptionPictureInvokeLog.getServiceType()).getDesc());
        }
        if (typeResult!=null) {
            p.setInvokeResult(InvokeResultType.getByType(prescriptionPictureInvokeLog.getInvokeResult()).getDesc());
        }
        return p;
    }

    /**
     * Same steps again, this time for the detail-view DTO.
     */
    public static PictureInvokeLogDetailDTO toDetailDTO(PrescriptionPictureInvokeLog prescriptionPictureInvokeLog) {

        PictureInvokeLogDetailDTO p = new PictureInvokeLogDetailDTO();
        BeanUtils.copyProperties(prescriptionPictureInvokeLog,p);

        PrescriptionServiceType serviceType = PrescriptionServiceType.getByType(prescriptionPictureInvokeLog.getServiceType());
        InvokeResultType typeResult = InvokeResultType.getByType(prescriptionPictureInvokeLog.getInvokeResult());
        if (serviceType!=null) {
            p.setServiceType(PrescriptionServiceType.getByType(prescriptionPictureInvokeLog.getServiceType()).getDesc());
        }
        if (typeResult!=null) {
            p.setInvokeResult(InvokeResultType.getByType(prescriptionPictureInvokeLog.getInvokeResult()).getDesc());
        }
        return p;
    }

}
