/*
 * Pairs a word's synonym names with range detail responses from the intelligence modeling library;
 * nothing here ties the two lists to each other.
 */
package com.garneno.cloud.ba.quake.model.response.cdss;

import com.garneno.jk.intelligence.modeling.range.response.RangeDetailsResp;
import java.util.List;

import lombok.Data;

@Data
public class SynonymDTO {

    private List<String> synonymNames;
    private List<RangeDetailsResp> rangeDetailsResps;
}
