/*
 * Lombok @Data holder for the current prescription, the history prescriptions and the drug, which
 * DrugCheckTask passes to the pre-check in that order.
 */
package com.garneno.cloud.ba.quake.domain.rule.task.rulerequset;

import com.garneno.cloud.ba.quake.domain.dic.drug.entity.Drug;
import com.garneno.cloud.ba.quake.domain.dic.prescription.entity.Prescription;

import java.util.List;

import lombok.Data;

@Data
public class DrugRequest {
    private Prescription px;
    private List<Prescription> hisPx;
    private Drug drug;
    public DrugRequest(Prescription px, List<Prescription> hisPx, Drug drug) {
        this.drug = drug;
        this.hisPx = hisPx;
        this.px = px;
    }
}
