/*
 * Response model for the pharmacist review teams an organisation can use, held as one string of
 * codes and one string of names.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.model.response;

import com.imedcloud.common.base.ToString;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
@ApiModel
public class OrgRefPreCheckDTO extends ToString {

    @ApiModelProperty(value = "可审药师团队编码")
    private String orgsRefPreCheckTeams;
    @ApiModelProperty(value = "可审药师团队名称")
    private String orgsRefPreCheckTeamNames;

}
