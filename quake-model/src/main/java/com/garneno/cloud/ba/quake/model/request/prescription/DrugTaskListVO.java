/*
 * Carries the filters, sort flag and paging for a pharmacist task-list query, with Lombok @Data
 * generating the accessors and Swagger annotations describing each field. Which fields are
 * required depends on the validation group the caller picks. Under TaskListForAudit, auditTeam
 * must be non-null with at least one entry. Under TaskListForNotAudit, pharmacistCode must be
 * non-blank. Paging starts at page 1 with 10 rows unless the caller sets other values.
 */
package com.garneno.cloud.ba.quake.model.request.prescription;

import com.garneno.cloud.ba.quake.model.enums.EnumValid;
import com.garneno.cloud.ba.quake.model.enums.ValidEnum;
import com.garneno.cloud.ba.quake.model.request.common.BaseRequestVO;
import com.garneno.cloud.ba.quake.model.request.prescription.valid.TaskListForAudit;
import com.garneno.cloud.ba.quake.model.request.prescription.valid.TaskListForNotAudit;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import lombok.Data;

/**
 * 描述: 药师任务列表请求入参
 */
@ApiModel(value = "DrugTaskListVO对象", description = "药师任务列表请求")
@Data
public class DrugTaskListVO extends BaseRequestVO {

    /**
     * 审方团队
     */
    @NotNull(message = "auditTeam  至少需要一个审方团队", groups = {TaskListForAudit.class})
    @Size(min = 1, message = "auditTeam  至少需要一个审方团队", groups = {TaskListForAudit.class})
    @ApiModelProperty(value = "审方团队")
    private List<String> auditTeam;


    /**
     * 当前页码
     */
    @ApiModelProperty(value = "当前页码")
    private Integer currentPage = 1;

    /**
     * 每页条数
     */
    @ApiModelProperty(value = "每页条数")
    private Integer pageSize = 10;


    /**
     * 药师编码
     */
    @NotBlank(message = "pharmacistCode  不能为空", groups = {TaskListForNotAudit.class})
    @ApiModelProperty(value = "药师编码")
    private String pharmacistCode;

    /**
     * 状态： 0 待处理，1 已处理
     */
    @EnumValid(target = ValidEnum.PrescriptionStatus.class, message = "status 处理状态必须为 0，1", ignoreEmpty = false)
    @ApiModelProperty(value = " status 状态： 0 待处理， 1 已处理")
    private Integer status;

    /**
     * 患者姓名
     */
    @ApiModelProperty(value = "患者姓名")
    private String patientName;

    /**
     * 医院编码
     */
    @ApiModelProperty(value = "医院编码")
    private String hosCode;

    /**
     * 科室编码
     */
    @ApiModelProperty(value = "科室编码")
    private String deptCode;

    /**
     * 处方编号
     */
    @ApiModelProperty(value = "处方编号")
    private String prescriptionNo;

    /**
     * 开具时间
     */
    @ApiModelProperty(value = "开具时间")
    private String prescriptionTime;

    /**
     * 是否双签
     */
    @ApiModelProperty(value = "是否双签")
    private Boolean doubleSign;

    /**
     * 是否降序,false:asc  true:desc
     */
    @ApiModelProperty(value = "是否降序,false:asc  true:desc")
    private Boolean sortType;

    /**
     * 科室名称
     */
    @ApiModelProperty(value = "科室名称")
    private String deptName;

    /**
     * 医院名称
     */
    @ApiModelProperty(value = "医院名称")
    private String hosName;

    /**
     * Prescription status filter kept apart from status; unlike status it has no constraint, so
     * any integer or null passes validation here.
     */
    @ApiModelProperty("处方状态")
    private Integer prescription;

    /**
     * Lower bound of the prescribing-time range, held as free text; no format or ordering against
     * prescriptionTimeEnd is checked in this class.
     */
    @ApiModelProperty("开方时间起")
    private String prescriptionTimeStart;

    /**
     * Upper bound of that range, also unvalidated text, so either end may be left null.
     */
    @ApiModelProperty("开方时间止")
    private String prescriptionTimeEnd;

}
