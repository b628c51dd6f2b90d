/*
 * Holds one doctor's profile, account, status and department data as a request or view object.
 * Lombok generates the accessors, and Swagger annotations describe each field for the API docs.
 */
package com.garneno.cloud.ba.idic.model.request;

import com.imedcloud.common.model.AbstractBaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * With chain = true, each generated setter returns this object, so calls can be chained, as in new
 * IdicDoctorVo().setName(n).setStatus(1).
 */
@ApiModel(value = "IdicDoctor对象", description = "医生表")
@Data
@Accessors(chain = true)
public class IdicDoctorVo extends AbstractBaseEntity {

    @ApiModelProperty(value = "主键ID")
    private Long id;

    /**
     * Kept separate from the Long id: doctorId is a string key that points to another doctor
     * table.
     */
    @ApiModelProperty(value = "医生ID（对应PHP机构医生表主键ID）")
    private String doctorId;

    @ApiModelProperty(value = "电话号码")
    private String tel;

    @ApiModelProperty(value = "性别 男 女")
    private String sex;

    @ApiModelProperty(value = "医生姓名")
    private String name;

    @ApiModelProperty(value = "头像")
    private String avartor;

    @ApiModelProperty(value = "简介")
    private String summary;

    @ApiModelProperty(value = "特长")
    private String specialSkill;

    /**
     * This field has no ApiModelProperty, so the generated API docs give it no description.
     */
    private Integer weixinNo;

    @ApiModelProperty(value = "账号体系的ID")
    private String uid;

    /**
     * Nothing here limits status, imStatus or workStatus to their listed codes; any Integer,
     * including null, is accepted.
     */
    @ApiModelProperty(value = "医生状态  1 上架  0  下架")
    private Integer status;

    @ApiModelProperty(value = "im登录状态 0:离线  1:在线")
    private Integer imStatus;

    @ApiModelProperty(value = "设备id")
    private String registerId;

    @ApiModelProperty(value = "工作状态（1、接诊中 2、休息中）")
    private Integer workStatus;

    @ApiModelProperty(value = "密码")
    private String passwd;

    @ApiModelProperty(value = "盐")
    private String saltCode;

    @ApiModelProperty(value = "医院名称")
    private String hospitalName;

    @ApiModelProperty(value = "医院级别")
    private String hospitalLevel;

    @ApiModelProperty(value = "真实一级科室ID")
    private String depNameId;

    @ApiModelProperty(value = "真实科室名称")
    private String depName;

    @ApiModelProperty(value = "真实二级科室ID")
    private String depChildId;

    @ApiModelProperty(value = "真实二级科室名称")
    private String depChild;

    /**
     * A text code gives three review states (wait, off, on), not a true/false flag.
     */
    @ApiModelProperty(value = "审核状态 wait 等待审核  off  驳回 on 通过  ")
    private String isPass;

    @ApiModelProperty(value = "证书文件 json格式 ")
    private String certFile;

    @ApiModelProperty(value = "医生职称")
    private String doctorTitle;

    /**
     * doctorLevel is a number from 1 to 4, while doctorTitle is free text; nothing in this class
     * keeps the two in step.
     */
    @ApiModelProperty(value = "1医师 2主治医师 3副主任医师 4主任医师 ")
    private Integer doctorLevel;

    @ApiModelProperty(value = "证书编码")
    private String certNo;

    @ApiModelProperty(value = "医生所在互联网医院ID（对应idic_organ表net_hospital_id）")
    private String netHospitalId;

    @ApiModelProperty(value = "互联网医院一级科室ID（对应idic_department表net_dept_id）")
    private String netDeptNameId;

    @ApiModelProperty(value = "互联网医院二级科室ID（对应idic_department表net_dept_id）")
    private String netDeptChildId;

    @ApiModelProperty(value = "医生来源(1:导入  2:注册)")
    private Integer source;

    /**
     * Times are carried as plain strings, so this object does no date parsing or format checking.
     */
    @ApiModelProperty(value = "创建时间")
    private String createTime;

    /**
     * Like createTime, this class never sets this value; callers must fill it in.
     */
    @ApiModelProperty(value = "更新时间")
    private String updateTime;

    /**
     * A deleted doctor is flagged by the text yes or no rather than by removing the record.
     */
    @ApiModelProperty(value = "是否删除 yes/no  default:no")
    private String isDeleted;

}
