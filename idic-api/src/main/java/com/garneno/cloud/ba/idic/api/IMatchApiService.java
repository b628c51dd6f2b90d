package com.garneno.cloud.ba.idic.api;

import com.garneno.cloud.ba.idic.model.response.ResponeListData;

/**
 * Smart code matching: the platform dictionary entries whose names best match a given name, one
 * page at a time (page number p, page size size).
 */
public interface IMatchApiService {

    ResponeListData matchPlatformAllergyInfo(String name, Integer p, Integer size);

    ResponeListData matchPlatformDiagnosis(String name, Integer p, Integer size);

    ResponeListData matchPlatformDisease(String name, Integer p, Integer size);

    ResponeListData matchHumanClass(String name, Integer p, Integer size);

    ResponeListData matchPlatformUseDrugFrequency(String name, Integer p, Integer size);

    ResponeListData matchPlatformUseDrugRoute(String name, Integer p, Integer size);
}
