/*
 * Maps one row of the prescription_center_prescription_info table through MyBatis-Plus, carrying
 * the prescription's platform number and image, patient and guardian identity and phone data, the
 * names and signature images of the doctor and pharmacists, timestamps and an encryption flag.
 * Lombok generates accessors, equals, hashCode and toString, and chained accessors make each
 * setter return the object, so `new PrescriptionEncryptInfo().setPatientName(a).setPhone(b)`
 * builds a row in one expression. Because isDelete carries @TableLogic, MyBatis-Plus turns deletes
 * into updates of that column and adds a filter on it to its generated queries.
 */
package com.garneno.cloud.ba.prescriptionCenter.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableLogic;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

import java.io.Serializable;
import java.util.Date;

/**
 * 处方加密存表
 */
@Data
@NoArgsConstructor
@Accessors(chain = true)
@TableName("prescription_center_prescription_info")
@ApiModel(value = "PrescriptionInfo对象", description = "PrescriptionInfo对象")
public class PrescriptionEncryptInfo implements Serializable {

    /**
     * Fixed at 1 so serialized copies stay readable after recompiling; changing it makes older
     * serialized instances fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * With IdType.AUTO the database's auto-increment generates the key, so id should be left null
     * before insert; MyBatis-Plus then writes the generated value back into this field.
     */
    @ApiModelProperty(value = "主键")
    @TableId(type = IdType.AUTO)
    private Long id;

    /**
     * 平台的统一处方编号
     */
    @ApiModelProperty(value = "平台的统一处方编号")
    @TableField("jzt_claim_no")
    private String jztClaimNo;

    /**
     * 处方图片地址
     */
    @ApiModelProperty(value = "处方图片地址")
    private String prescriptionImageUrl;


    /**
     * 患者姓名
     */
    @ApiModelProperty(value = "患者姓名")
    private String patientName;

    /**
     * 患者身份证号
     */
    @ApiModelProperty(value = "患者身份证号")
    private String patientIdNumber;

    /**
     * 监护人身份证号
     */
    @ApiModelProperty(value = "监护人身份证号")
    private String guarderIdNumber;

    /**
     * 监护人姓名
     */
    @ApiModelProperty(value = "监护人姓名")
    private String guarderName;

    /**
     * 医院名称
     */
    @ApiModelProperty(value = "医院名称")
    private String hosName;

    /**
     * 科室名称
     */
    @ApiModelProperty(value = "科室名称")
    private String deptName;

    /**
     * 医生名称
     */
    @ApiModelProperty(value = "医生名称")
    private String doctorName;

    /**
     * 开方医生签名图片
     */
    @ApiModelProperty(value = "开方医生签名图片")
    private String doctorImage;

    /**
     * 审方药师名称
     */
    @ApiModelProperty(value = "审方药师名称")
    private String pharmacistName;

    /**
     * 配药药师名字(调配药师)
     */
    @ApiModelProperty(value = "配药药师名字(调配药师)")
    private String dispensemeDicineName;

    /**
     * 配药药师名字(调配药师)签名图片
     */
    @ApiModelProperty(value = "配药药师名字(调配药师)签名图片")
    private String dispensemeDicineImage;

    /**
     * 药师签名图片
     */
    @ApiModelProperty(value = "药师签名图片")
    private String pharmacistImage;

    /**
     * 发药药师名字(复核药师)
     */
    @ApiModelProperty(value = "发药药师名字(复核药师)")
    private String dispensingPharmacistName;

    /**
     * 发药药师名字签名图片
     */
    @ApiModelProperty(value = "发药药师名字签名图片\t")
    private String dispensingPharmacistImage;

    /**
     * 核对药师名字
     */
    @ApiModelProperty(value = "核对药师名字\t")
    private String checkPharmacistName;

    /**
     * 核对药师签名图片
     */
    @ApiModelProperty(value = "核对药师签名图片\t")
    private String checkPharmacistImage;

    /**
     * 患者手机号码
     */
    @ApiModelProperty(value = "患者手机号码")
    private String phone;

    /**
     * 监护人手机号码
     */
    @ApiModelProperty(value = "监护人手机号码")
    private String guardianPhone;

    /**
     * 逻辑删除
     */
    @ApiModelProperty(value = "逻辑删除")
    @TableLogic
    private String isDelete;

    /**
     * 创建时间
     */
    @ApiModelProperty(value = "创建时间")
    private Date createTime;

    /**
     * 修改时间
     */
    @ApiModelProperty(value = "修改时间")
    private Date updateTime;

    /**
     * 加密标识
     */
    @ApiModelProperty(value = "加密标识")
    private String isEncrypt;

}
