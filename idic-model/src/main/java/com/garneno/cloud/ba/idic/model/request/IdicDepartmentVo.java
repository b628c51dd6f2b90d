package com.garneno.cloud.ba.idic.model.request;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * Data object of IdicDepartment; fields shared with its counterparts.
 */
@Data
@Accessors(chain = true)
public class IdicDepartmentVo {

    private Long id;

    private String code;

    private String name;

    private String organId;

    private String pId;

    private String updateTime;
}
