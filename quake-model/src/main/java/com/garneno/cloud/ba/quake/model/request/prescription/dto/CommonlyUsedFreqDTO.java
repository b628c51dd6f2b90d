/*
 * Bundles two FreqCountVO lists, orgFrequcyInfo and platFrequcyInfo, with Lombok-generated
 * accessors; each list stays null until it is set.
 */
package com.garneno.cloud.ba.quake.model.request.prescription.dto;

import com.garneno.cloud.ba.quake.model.request.dic.FreqCountVO;
import java.util.List;

import lombok.Data;

@Data
public class CommonlyUsedFreqDTO {

    private List<FreqCountVO> orgFrequcyInfo;
    private List<FreqCountVO> platFrequcyInfo;
}
