/*
 * Carries the request for a pharmacist to sign a prescription: patient and prescription details,
 * the PDF to seal, and where to place the seal. Swagger annotations document each field for the
 * API, and the class is Serializable.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.model.request.pharmacistsign;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

/**
 * Lombok generates getters, setters, equals, hashCode and toString for every field.
 */
@Data
public class PharmacistSignVo implements Serializable {
    @ApiModelProperty(value = "来源", required = true)
    private String source;
    @ApiModelProperty(value = "处方ID", required = true)
    private String prescriptionId;
    @ApiModelProperty(value = "业务方医师唯一标识", required = true)
    private String doctorId;

    @ApiModelProperty(value = "患者姓名", required = true)
    private String patientName;
    @ApiModelProperty(value = "患者年纪", required = true)
    private String patientAge;
    @ApiModelProperty(value = "患者性别", required = true)
    private String patientSex;
    @ApiModelProperty(value = "患者身份证号", required = true)
    private String patientCardNo;
//    证件类型:YB：患者医保号SF：身份证HZ：护照QT：其它
    @ApiModelProperty(value = "证件类型YB：患者医保号SF：身份证HZ：护照QT：其它", required = true)
    private String patientCardType;
    @ApiModelProperty(value = "开具时间，格式：yyyy-MM-dd HH:mm:ss", required = true)
    private String recipeTime;
    /**
     * The PDF travels as Base64 text, limited to 2M per the annotation.
     */
    @ApiModelProperty(value = "pdf文件的base64格式 限制2M", required = true)
    private String pdfBase64;
    @ApiModelProperty(value = "印章位置（相对于盖章关键字,默认居右） 1:居右 2: 居下 3:重叠", required = true)
    private String moveType;
    /**
     * Seal placement uses either this keyword or the locationPage/x/y coordinates.
     */
    @ApiModelProperty("如传x、y，则为否，盖章区域定位关键字，连续字符，中间不能含有空格")
    private String keyword;
    @ApiModelProperty("如传keyword，可为否,通过坐标定位时，需指定盖章位置在第几页，最小1，最大不超过pdf页数")
    private String locationPage;
    /**
     * The coordinate ranges in these annotations are only documented; nothing in this class checks
     * them.
     */
    @ApiModelProperty("如传keyword，可为否 ,x坐标 大于50，小于pdf宽度")
    private String x;
    @ApiModelProperty("如传keyword，可为否,Y坐标 大于50，小于pdf高度")
    private String y;
    @ApiModelProperty("签章图片缩放比例 eg:0.5 （50%缩小）")
    private String scale;
    /**
     * Without this tag, every record is auto-signed with no per-system isolation.
     */
    @ApiModelProperty("系统类型，同步签名数据带着次标记才被自动签名，不传递标记，默认不做授权的系统隔离限制，全部自动签名")
    private String sysTag;

}
