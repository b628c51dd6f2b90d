/*
 * Reply of drugsTransHisToDur: a boxed success flag that may be null, per-drug error entries in
 * msg, and the converted drug list.
 */
package com.garneno.cloud.ba.quake.model.request.platformdic.po;

import com.garneno.cloud.ba.quake.model.request.platformdic.dto.PlaDrugDTO;
import com.prirovio.api.pojo.durprescription.DrugErrorInfo;
import java.util.List;

import lombok.Data;

@Data
public class DrugTransResp {

    private Boolean successful;
    private List<DrugErrorInfo> msg;
    private List<PlaDrugDTO> drugList;
}
