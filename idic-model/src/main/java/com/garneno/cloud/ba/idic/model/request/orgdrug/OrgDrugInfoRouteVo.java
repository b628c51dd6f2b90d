/*
 * Request body pairing a list of organization drug records with one organization code; Lombok adds
 * getters and setters that return this for chaining.
 */
package com.garneno.cloud.ba.idic.model.request.orgdrug;

import io.swagger.annotations.ApiModel;
import lombok.Data;
import lombok.experimental.Accessors;

import java.io.Serializable;
import java.util.List;

/**
 * 机构特色药品信息入参
 */
@ApiModel(value="OrgDrugBaseInfo对象", description="机构药品信息表")
@Data
@Accessors(chain = true)
public class OrgDrugInfoRouteVo implements Serializable {

    /**
     * Explicit serialization version id, so none is derived from the class shape.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 机构特色药品信息
     */
    private List<OrgDrugBaseInfoVo> vos;
    /**
     * 机构编码
     */
    private String orgCode;
}
