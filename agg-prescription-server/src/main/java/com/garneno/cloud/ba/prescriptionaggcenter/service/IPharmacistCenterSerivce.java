/*
 * Declares pharmacist-center lookups: a pharmacist's status by id, an ID number from a
 * pharmacist's name and organization id, and signature sync information by pharmacist id.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.service;

import com.garneno.jk.center.employee.model.PharmacistStatusDTO;
import com.garneno.jk.center.employee.model.SyncSignInfoVO;

public interface IPharmacistCenterSerivce {

    /**
     * 查询药师状态
     *
     * @param id
     * @return
     */
    PharmacistStatusDTO queryPharmacistStatus(String id);

    String getIDNumber(String pharmacistName, String organId);

    SyncSignInfoVO getSignSyncInfo(String pharmacistId);
}
