/*
 * Fetches a prescription's details as a map by claim number.
 */
package com.garneno.cloud.ba.quake.domain.prescription.service;

import java.util.Map;

/**
 * 获取处方的服务接口
 *
 */
public interface PrescriptionSelectService {

    Map<String, Object> getPrescriptionDetail(String jztClaimNo);
}
