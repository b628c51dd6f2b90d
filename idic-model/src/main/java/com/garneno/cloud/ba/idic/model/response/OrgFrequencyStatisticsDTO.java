package com.garneno.cloud.ba.idic.model.response;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * Data object of OrgFrequencyStatistics; fields shared with its counterparts.
 */
@Data
@Accessors(chain = true)
public class OrgFrequencyStatisticsDTO {

    private Long current;

    private String frequencyNum;

    private String orgCode;

    private String orgName;

    private Long size;
}
