/*
 * Holds one medical institution's profile (codes, names, licences, pictures, contact, region)
 * together with query inputs such as code lists, paging and a time range, so a single object can
 * carry both a record and the filters used to look records up. The class has no logic of its own:
 * Lombok generates its accessors, equality and string form. Swagger reads the property annotations
 * to describe each field, and Jackson formats the two timestamps.
 */
package com.garneno.cloud.ba.institutionCenter.entity.request;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.imedcloud.common.base.ToString;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.Date;
import java.util.List;

/**
 * Lombok generates getters, setters, toString, equals and hashCode over every field declared here;
 * callSuper = false makes two instances equal when these fields match, whatever state the ToString
 * superclass holds.
 */
@Data
@lombok.ToString
@EqualsAndHashCode(callSuper = false)
public class InstitutionInfoVO extends ToString {
    /**
     * Fixes the serialization version id, so instances serialized under this class version stay
     * readable while the fields stay compatible.
     */
    private static final long serialVersionUID = 1L;

    @ApiModelProperty("机构编码")
    private String institutionCode;
    @ApiModelProperty("机构名称")
    private String institutionName;

    @ApiModelProperty("机构别称")
    private String institutionNickName;

    @ApiModelProperty("执业许可证登记号")
    private String serviceLicenceNo;

    @ApiModelProperty("统一社会信用代码")
    private String socialNo;

    @ApiModelProperty("机构类型编码")
    private String institutionTypeCode;

    @ApiModelProperty("机构类型")
    private String institutionTypeName;

    @ApiModelProperty("医院类型编码")
    private String hospitalTypeCode;

    @ApiModelProperty("医院类型名称")
    private String hospitalTypeName;

    @ApiModelProperty("医院等级编码")
    private String hospitalLevelCode;

    @ApiModelProperty("医院等级")
    private String hospitalLevelName;

    @ApiModelProperty("所有制形式编码")
    private String fromTypeCode;

    @ApiModelProperty("所有制形式")
    private String fromTypeName;

    @ApiModelProperty("服务对象编码")
    private String servicerTypeCode;

    @ApiModelProperty("服务对象")
    private String servicerTypeName;

    @ApiModelProperty("机构性质编码")
    private String institutionWayCode;

    @ApiModelProperty("机构性质")
    private String institutionWayName;

    @ApiModelProperty("隶属关系编码")
    private String relationTypeCode;
    @ApiModelProperty("隶属关系")
    private String relationTypeName;

    /**
     * The yes/no flags use 1 and 0 as Integer rather than boolean, so null can stand for a value
     * the caller did not set, which a primitive could not express.
     */
    @ApiModelProperty("1 true 0 flase 是否分院")
    private Integer isShareHosptial;
    @ApiModelProperty(" 1 true 0 flase 是否是互联网医院")
    private Integer isNetHosptial;
    @ApiModelProperty("1 true 0 flase 是否有门店")
    private Integer isShareShop;

    @ApiModelProperty("营业许可证图片")
    private String businessLicensePic;
    @ApiModelProperty("互联网医院牌照")
    private String netHospitalLicensePic;
    @ApiModelProperty("执业许可证")
    private String practiceLincensePic;
    @ApiModelProperty("其他图片")
    private String otherLincesePic;
    @ApiModelProperty("机构描述")
    private String institutionDescribe;
    @ApiModelProperty("机构官网")
    private String institutionWeb;
    @ApiModelProperty("联系 电话")
    private String tel;
    @ApiModelProperty("乘车路线")
    private String carWay;
    @ApiModelProperty("地址")
    private String address;
    @ApiModelProperty("经度")
    private String longitude;
    @ApiModelProperty("纬度")
    private String latitude;
    @ApiModelProperty("经营范围")
    private String bussinessSpace;
    @ApiModelProperty("医生团队介绍")
    private String doctorTeamIntroduce;

    @ApiModelProperty("省份编码")
    private String provinceCode;
    @ApiModelProperty("省份编码")
    private String provinceName;
    @ApiModelProperty("市区编码")
    private String cityCode;
    @ApiModelProperty("市区编码")
    private String cityName;
    @ApiModelProperty("区域编码")
    private String areaCode;
    @ApiModelProperty("区域")
    private String areaName;

    /**
     * Jackson writes and parses this Date with the given pattern in GMT+8, so an instant at
     * midnight UTC appears with hour 08 in JSON.
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date createTime;

    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date updateTime;

    @ApiModelProperty("逻辑删除")
    private String isDelete;

    /**
     * Page number and page size as nullable Integers, so a request that leaves them out arrives as
     * null rather than zero.
     */
    @ApiModelProperty("页码")
    private Integer p;

    @ApiModelProperty("每页条数")
    private Integer size;

    @ApiModelProperty("应用编码")
    private String applicationCode;

    /**
     * Has no Swagger description, unlike the annotated applicationCodeList beside it, so it does
     * not appear in the generated API docs.
     */
    private List<String> applicationCodes;


    @ApiModelProperty("应用编码集合")
    private List<String> applicationCodeList;

    @ApiModelProperty("机构编码集合")
    private List<String> institutionCodes;

    @ApiModelProperty("执业许可证登记号集合")
    private List<String> serviceLicenceNos;

    @ApiModelProperty("审核状态")
    private String auditStatus;

    @ApiModelProperty("应用来源")
    private String sourceCode;

    @ApiModelProperty("1 true 0 flase 是否是测试医院")
    private Integer isTest;

    /**
     * Primitive ints default to 0 when never set, unlike the nullable Integer paging fields above.
     */
    private int startNum;
    private int endNum;
    /**
     * Time bounds are kept as plain strings with no JsonFormat, so Jackson passes them through as
     * given rather than parsing them into dates.
     */
    private String startTime;
    private String endTime;



    @ApiModelProperty("机构图片")
    private String institutionPic;

    /**
     * A numeric code whose meanings are listed in the annotation; institutionClassifyName further
     * down carries the display text for the front end.
     */
    @ApiModelProperty("机构分类：1、机构总部；2、医疗机构；3、普通企业&医疗机构")
    private Integer institutionClassify;

    @ApiModelProperty("总部机构编码")
    private String headInstitutionCode;

    @ApiModelProperty("总部机构名称")
    private String headInstitutionName;

    @ApiModelProperty("总院机构编码：分院时必传")
    private String headHosptialCode;

    @ApiModelProperty("总院机构名称")
    private String headHosptialName;

    @ApiModelProperty("1 true 0 flase 是否总部")
    private Integer isHeadquarter;

    @ApiModelProperty("经营性质：1、公立；2、民营")
    private Integer businessNature;

    @ApiModelProperty("1 true 0 flase 是否医保定点")
    private Integer isMedicalInsurance;

    @ApiModelProperty("1 true 0 flase 是否直接提供服务")
    private Integer isProvisionService;

    /**
     * A single string holding the selected service categories, since the annotation allows
     * choosing more than one.
     */
    @ApiModelProperty("可提供服务类别 1 实物商品、 2服务商品 多选 ,")
    private String provisionServiceTypes;

    @ApiModelProperty("提供前端名称->机构分类：1、普通企业；2、医疗机构；3、普通企业&医疗机构")
    private String institutionClassifyName;

    @ApiModelProperty("提供前端名称->可提供服务类别 1 实物商品、 2服务商品: 多选 ; ")
    private String provisionServiceTypesName;

    @ApiModelProperty("提供前端名称->经营性质：1、公立；2、民营 ")
    private String businessNatureName;

    /**
     * Sits beside institutionName, and the annotation marks this one for exact-name lookup.
     */
    @ApiModelProperty("机构名称,精确查询")
    private String institutionNameExact;
}
