/*
 * Declares pharmacist signature operations: signing a prescription, reading a prescription's
 * signature status, and saving a signature image from a PharmacistImageRequest, which returns a
 * String. The sign call is typed with a PharmacistSignDTO payload, while the status call returns a
 * raw PharmacistSignResult whose payload type is left open.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.service;

import com.garneno.cloud.ba.prescriptionaggcenter.model.request.ocr.PharmacistImageRequest;
import com.garneno.cloud.ba.prescriptionaggcenter.model.request.pharmacistsign.PharmacistSignRequest;
import com.garneno.cloud.ba.prescriptionaggcenter.model.request.pharmacistsign.PharmacistSignStatusRequest;
import com.garneno.cloud.ba.prescriptionaggcenter.model.response.pharmacistSign.PharmacistSignDTO;
import com.garneno.cloud.ba.prescriptionaggcenter.model.response.pharmacistSign.PharmacistSignResult;

public interface IPharmacistSignService {
    /**
     * 药师签名
     */
     PharmacistSignResult<PharmacistSignDTO> pharmacistSign(PharmacistSignRequest request);

    /**
     * 查询药师处方签名状态
     */
     PharmacistSignResult getPharmacistPrescriptionSignStatus(PharmacistSignStatusRequest request);

    /**
     * 保存处方签名
     *
     * @param request
     */
    String savePrescriptionSign(PharmacistImageRequest request);
}
