package com.garneno.cloud.ba.idic.model.response.orgdisease;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * Data object of Count; fields shared with its counterparts.
 */
@Data
@Accessors(chain = true)
public class CountDTO {

    private Long current;

    private String orgCode;

    private String orgName;

    private Long size;

    /** number of rows counted for this group */
    private Integer num;
}
