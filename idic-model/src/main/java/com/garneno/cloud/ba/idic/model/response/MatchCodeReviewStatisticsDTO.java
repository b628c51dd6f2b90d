package com.garneno.cloud.ba.idic.model.response;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * Data object of MatchCodeReviewStatistics; fields shared with its counterparts.
 */
@Data
@Accessors(chain = true)
public class MatchCodeReviewStatisticsDTO {

    private Long current;

    private String orgCode;

    private String orgName;

    private Long size;
}
