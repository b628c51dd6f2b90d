package com.garneno.cloud.ba.idic.model.response;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * Data object of OrgHumanStatistics; fields shared with its counterparts.
 */
@Data
@Accessors(chain = true)
public class OrgHumanStatisticsDTO {

    private Long current;

    private String orgCode;

    private String orgHumanNum;

    private String orgName;

    private Long size;
}
