/*
 * Maps one row of the institution_dic_org_drug table through MyBatis-Plus. The row links a drug's
 * descriptive, packaging, dosing and insurance data to an institution code, and the id is assigned
 * by the database's auto-increment on insert. Lombok generates the accessors, equals, hashCode and
 * toString. Its chained accessors make each setter return this, so calls like new
 * OrgDrug().setCode(c).setStatus(1) can be strung together. Jackson writes both timestamps as
 * "yyyy-MM-dd HH:mm:ss" in GMT+8. The three fields at the end travel with the object but are not
 * table columns.
 */
package com.garneno.cloud.ba.institutionCenter.domain.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.experimental.Accessors;

import java.io.Serializable;
import java.util.Date;

/**
 * 机构药品关联表(InstitutionDicOrgDrug)表实体类
 *
 */
@Data
@Accessors(chain = true)
@TableName("institution_dic_org_drug")
@ApiModel(value = "机构药品表", description = "机构药品表")
public class OrgDrug implements Serializable {

    /**
     * 版本号
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主键id
     */
    @ApiModelProperty("主键id")
    @TableId(value = "id", type = IdType.AUTO)
    private Long id;
    /**
     * 药品编码
     */
    @ApiModelProperty("药品编码")
    private String code;
    /**
     * 药品通用名称
     */
    @ApiModelProperty("药品通用名称")
    private String name;
    /**
     * 机构编码
     */
    @ApiModelProperty("机构编码")
    private String institutionCode;
    /**
     * 来源编码
     */
    @ApiModelProperty("来源编码")
    private String applicationCode;
    /**
     * 药品商品名
     */
    @ApiModelProperty("药品商品名")
    private String productName;
    /**
     * 药品规格
     */
    @ApiModelProperty("药品规格")
    private String drugSpecifications;
    /**
     * 最小单位
     */
    @ApiModelProperty("最小单位")
    private String minUnit;
    /**
     * 药品价格
     */
    @ApiModelProperty("药品价格")
    private String price;
    /**
     * 基本剂量
     */
    @ApiModelProperty("基本剂量")
    private String baseDose;
    /**
     * 剂量单位
     */
    @ApiModelProperty("剂量单位")
    private String doseUnit;
    /**
     * 药品本位码
     */
    @ApiModelProperty("药品本位码")
    private String drugCscCode;
    /**
     * 剂型
     */
    @ApiModelProperty("剂型")
    private String drugDosageForm;
    /**
     * 生产厂家
     */
    @ApiModelProperty("生产厂家")
    private String enterpriseCnName;
    /**
     * 批准文号
     */
    @ApiModelProperty("批准文号")
    private String approvalNo;
    /**
     * 使用状态 1启用 2禁用
     */
    @ApiModelProperty("使用状态 1启用 2禁用")
    private Integer status;
    /**
     * 药品来源
     */
    @ApiModelProperty("药品来源")
    private String drugSourceName;
    /**
     * 医保目录
     */
    @ApiModelProperty("医保目录")
    private String medicalInsuranceCatalogue;
    /**
     * 医保编码
     */
    @ApiModelProperty("医保编码")
    private String medicalInsuranceCode;
    /**
     * 包装单位
     */
    @ApiModelProperty("包装单位")
    private String packageUnit;

    /**
     * 包装数量
     */
    @ApiModelProperty("包装数量")
    private String packageNum;

    /**
     * 推荐给药途径
     */
    @ApiModelProperty("推荐给药途径")
    private String recommendRouteCode;

    /**
     * 推荐给药频次
     */
    @ApiModelProperty("推荐给药频次")
    private String recommendFrequencyCode;

    /**
     * 推荐单次用量单位
     */
    @ApiModelProperty("推荐单次用量单位")
    private String recommendSingleDoseUnit;

    /**
     * 推荐单次用量数值
     */
    @ApiModelProperty("推荐单次用量数值")
    private String recommendSingleDose;

    /**
     * 储存条件
     */
    @ApiModelProperty("储存条件")
    private String storageConditions;

    /**
     * 1 是 2否
     */
    @ApiModelProperty("1 是 2否")
    private Integer isApart;

    /**
     * 助记码
     */
    @ApiModelProperty("助记码")
    private String mnemonics;

    /**
     * 商品类型 0、中西成药；1、中药；2、器械；3、保健食品；4、食品百货；5、化妆品；6、消毒用品；7、进口其他；8、原料药
     */
    @ApiModelProperty("商品类型 0、中西成药；1、中药；2、器械；3、保健食品；4、食品百货；5、化妆品；6、消毒用品；7、进口其他；8、原料药")
    private String productTypeValue;

    /**
     * 药品类型 药品类型：1=处方药；2=OTC甲；3=OTC乙；4=其他，5=OTC甲类双跨；6=OTC乙类双跨
     */
    @ApiModelProperty("药品类型 药品类型：1=处方药；2=OTC甲；3=OTC乙；4=其他，5=OTC甲类双跨；6=OTC乙类双跨")
    private String drugTypeValue;
    /**
     * 处方药属性
     */
    @ApiModelProperty("处方药属性")
    private String prescriptionTypeValue;
    /**
     * 最小单位code
     */
    @ApiModelProperty("最小单位code")
    private String minUnitCode;
    /**
     * 剂量单位code
     */
    @ApiModelProperty("剂量单位code")
    private String doseUnitCode;
    /**
     * 剂型code
     */
    @ApiModelProperty("剂型code")
    private String drugDosageFormCode;
    /**
     * 包装单位code
     */
    @ApiModelProperty("包装单位code")
    private String packageUnitCode;
    /**
     * 推荐给药途径
     */
    @ApiModelProperty("推荐给药途径")
    private String recommendRoute;

    /**
     * 推荐给药频次
     */
    @ApiModelProperty("推荐给药频次")
    private String recommendFrequency;
    /**
     * 推荐单次用量单位code
     */
    @ApiModelProperty("推荐单次用量单位code")
    private String recommendSingleDoseUnitCode;
    /**
     * Master-data identifier, held as a String rather than the Long type of the table's own id. It
     * has no exclusion annotation, so unlike the last three fields it is read and written as a
     * column.
     */
    @ApiModelProperty("主数据ID")
    private String drugPrimaryId;

    /**
     * 创建时间
     */
    @ApiModelProperty("创建时间")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date createTime;
    /**
     * 更新时间
     */
    @ApiModelProperty("更新时间")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date updateTime;
    /**
     * 逻辑删除
     */
    @ApiModelProperty("逻辑删除")
    private String isDelete;

    /**
     * Marked exist = false, so MyBatis-Plus leaves it out of generated insert, update and select
     * SQL. A value set here is never stored, and an entity loaded from the database always has it
     * null, while Jackson still reads and writes it.
     */
    @ApiModelProperty("修改json值")
    @TableField(exist = false)
    private String json;

    /**
     * Also excluded from SQL, but the Lombok equals and hashCode include it. Two objects holding
     * the same row data with different operateType values therefore compare unequal.
     */
    @ApiModelProperty("修改json值")
    @TableField(exist = false)
    private String operateType;

    /**
     * Source of the operation, carried only in memory like the two fields above it. Code that
     * needs it must set it on each object it passes along, since a query result never fills it.
     */
    @ApiModelProperty("操作来源信息")
    @TableField(exist = false)
    private String operateApp;

}
