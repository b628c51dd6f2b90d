/*
 * Declares a single operation that caches a batch of prescription records and reports success as a
 * boolean.
 */
package com.garneno.cloud.ba.prescriptionCenter.service;

import com.garneno.cloud.ba.prescriptionCenter.entity.PrescriptionInfo;

import java.util.List;

public interface CachePrescriptionService {
    /**
     * 缓存处方
     * @param prescriptionInfos
     * @return
     */
    boolean cachePrescriptions(List<PrescriptionInfo> prescriptionInfos);
}
