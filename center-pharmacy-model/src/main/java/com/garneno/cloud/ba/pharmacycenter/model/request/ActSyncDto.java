/*
 * Carries one ATC code, bound from the JSON key atc_code, plus a hot-data flag.
 */
package com.garneno.cloud.ba.pharmacycenter.model.request;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@Data
public class ActSyncDto {
    @JsonProperty("atc_code")
    private String    actCode;
    /**
     * Starts false unless set.
     */
    boolean isHotData = false;
}
