/*
 * Serializable view of a doctor within an organization, with string fields for the doctor's id,
 * department name, name and title. Lombok generates accessors whose setters return this, so a
 * doctor can be built in one chained expression.
 */
package com.garneno.cloud.ba.idic.model.response.dict;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

import java.io.Serializable;

/**
* 机构医生对象
*/
@Data
@Accessors(chain = true)
@ApiModel(value="机构医生对象", description="机构医生对象")
public class OrgCustDoctorDTO  implements Serializable {

    private static final long serialVersionUID=1L;

    @ApiModelProperty(value = "医生id")
    private String doctorId;

    @ApiModelProperty(value = "科室名称")
    private String deptName;

    @ApiModelProperty(value = "医生名称")
    private String doctorName;

    @ApiModelProperty(value = "医生职称")
    private String doctorTitle;

}
