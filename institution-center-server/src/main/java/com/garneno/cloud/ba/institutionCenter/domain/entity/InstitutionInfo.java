/*
 * Maps one row of the institution_info table to a MyBatis-Plus entity and documents each field for
 * Swagger; Lombok generates getters, setters that return this so calls can chain, toString, and
 * equals/hashCode over every non-static field, including timestamps and the non-column names. The
 * id is assigned by the database's auto-increment on insert. provinceName, cityName and areaName
 * are marked exist = false, so they are never read from or written to the table and stay null
 * unless a caller sets them beside the stored codes. isDelete carries @TableLogic, so MyBatis-Plus
 * turns deletes into an update of that column and adds a filter on it to generated queries. The
 * Integer flags follow their comments, 1 for true and 0 for false.
 */
package com.garneno.cloud.ba.institutionCenter.domain.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableLogic;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

import java.io.Serializable;
import java.util.Date;

/**
 * 机构信息
 *
 */
@TableName("institution_info")
@ApiModel(value="InstitutionInfo对象", description="机构信息")
@Data
@Accessors(chain = true)
@ToString
@EqualsAndHashCode
public class InstitutionInfo implements Serializable {

        /**
         * Fixed explicitly so Java serialization does not derive the version from the class
         * layout; adding or removing fields keeps old serialized forms readable unless this number
         * is changed.
         */
        private static final long serialVersionUID=1L;

        /**
        * 主键
        */
        @ApiModelProperty(value = "主键")
        @TableId(type = IdType.AUTO)
        private Long id;

        /**
        * 机构编码
        */
        @ApiModelProperty(value = "机构编码")
        private String institutionCode;

        /**
        * 机构名称
        */
        @ApiModelProperty(value = "机构名称")
        private String institutionName;

        /**
        * 机构别称
        */
        @ApiModelProperty(value = "机构别称")
        private String institutionNickName;

        /**
        * 执业许可证登记号
        */
        @ApiModelProperty(value = "执业许可证登记号")
        private String serviceLicenceNo;

        /**
        * 统一社会信用代码
        */
        @ApiModelProperty(value = "统一社会信用代码")
        private String socialNo;

        /**
        * 机构类型编码
        */
        @ApiModelProperty(value = "机构类型编码")
        private String institutionTypeCode;

        /**
        * 医院类型编码
        */
        @ApiModelProperty(value = "医院类型编码")
        private String hospitalTypeCode;

        /**
        * 医院等级编码
        */
        @ApiModelProperty(value = "医院等级编码")
        private String hospitalLevelCode;

        /**
        * 所有制形式编码
        */
        @ApiModelProperty(value = "所有制形式编码")
        private String fromTypeCode;

        /**
        * 服务对象编码
        */
        @ApiModelProperty(value = "服务对象编码")
        private String servicerTypeCode;

        /**
        * 机构性质编码
        */
        @ApiModelProperty(value = "机构性质编码")
        private String institutionWayCode;

        /**
        * 隶属关系编码
        */
        @ApiModelProperty(value = "隶属关系编码")
        private String relationTypeCode;

        /**
        * 1 true 0 flase  是否分院
        */
        @ApiModelProperty(value = "1 true 0 flase 是否分院")
        private Integer isShareHosptial;

        /**
        * 1 true 0 flase 是否是互联网医院
        */
        @ApiModelProperty(value = " 1 true 0 flase 是否是互联网医院")
        private Integer isNetHosptial;

        /**
        * 1 true 0 flase 是否有门店
        */
        @ApiModelProperty(value = "1 true 0 flase 是否有门店")
        private Integer isShareShop;

        /**
        * 营业许可证图片
        */
        @ApiModelProperty(value = "营业许可证图片")
        private String businessLicensePic;

        /**
        * 互联网医院牌照
        */
        @ApiModelProperty(value = "互联网医院牌照")
        private String netHospitalLicensePic;

        /**
        * 执业许可证
        */
        @ApiModelProperty(value = "执业许可证")
        private String practiceLincensePic;

        /**
        * 其他图片
        */
        @ApiModelProperty(value = "其他图片")
        private String otherLincesePic;

        /**
        * 机构描述
        */
        @ApiModelProperty(value = "机构描述")
        private String institutionDescribe;

        /**
        * 机构官网
        */
        @ApiModelProperty(value = "机构官网")
        private String institutionWeb;

        /**
        * 联系 电话
        */
        @ApiModelProperty(value = "联系 电话")
        private String tel;

        /**
        * 乘车路线
        */
        @ApiModelProperty(value = "乘车路线")
        private String carWay;

        /**
        * 地址
        */
        @ApiModelProperty(value = "地址")
        private String address;

        /**
        * 经度
        */
        @ApiModelProperty(value = "经度")
        private String longitude;

        /**
        * 纬度
        */
        @ApiModelProperty(value = "纬度")
        private String latitude;

        /**
        * 经营范围
        */
        @ApiModelProperty(value = "经营范围")
        private String bussinessSpace;

        /**
        * 医生团队介绍
        */
        @ApiModelProperty(value = "医生团队介绍")
        private String doctorTeamIntroduce;

        /**
        * 省份编码
        */
        @ApiModelProperty(value = "省份编码")
        private String provinceCode;

        /**
        * 省份编码
        */
        @TableField(exist = false)
        @ApiModelProperty(value = "省份编码")
        private String provinceName;

        /**
        * 市区编码
        */
        @ApiModelProperty(value = "市区编码")
        private String cityCode;

        /**
        * 市区编码
        */
        @TableField(exist = false)
        @ApiModelProperty(value = "市区编码")
        private String cityName;

        /**
        * 区域编码
        */
        @ApiModelProperty(value = "区域编码")
        private String areaCode;

        /**
        * 区域
        */

        @TableField(exist = false)
        @ApiModelProperty(value = "区域")
        private String areaName;

        /**
         * Has no fill attribute, so MyBatis-Plus auto-fill does not set it; the value comes from
         * whoever builds the entity or from the database. Unlike the other columns it has no
         * ApiModelProperty description.
         */
        private Date createTime;

        /**
         * Like createTime, nothing in this class updates it on change; a caller must set it before
         * an update for the new time to be written. Because equals includes it, two otherwise
         * equal rows with different update times compare unequal.
         */
        private Date updateTime;


        /**
        * 逻辑删除
        */
        @TableLogic
        @ApiModelProperty(value = "逻辑删除")
        private String isDelete;

        /**
        * 1 true 0 flase 是否是测试医院
        */
        @ApiModelProperty(value = "1 true 0 flase 是否是测试医院")
        private Integer isTest;


}
