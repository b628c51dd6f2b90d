/*
 * Holds one OCR call log entry as a plain bean: the serial number and prescription code, the call
 * outcome and error text, the calling channel, the prescribing organization, the original and
 * re-stored image URLs, the parsed text and a re-store flag. Each setter only stores its argument
 * and each getter returns it, with no validation or defaults, so any field may be null when the
 * object is passed on.
 */
package com.garneno.cloud.ba.prescriptionCenter.model.request.ocr;

import com.garneno.cloud.ba.prescriptionCenter.model.request.msg.BaseRequestVo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

@ApiModel(description = "*/")
public class SaveOcrLogRequest extends BaseRequestVo implements Serializable{

    @ApiModelProperty("流水号")
    private String serialNo;
    @ApiModelProperty("处方编码")
    private String prescriptionNo;
    /**
     * Integer rather than int, so an unset outcome stays null instead of reading as 0, which the
     * label defines as failure.
     */
    @ApiModelProperty("cdss调用：1=成功 0=失败")
    private Integer resultType;
    @ApiModelProperty("错误信息")
    private String resultErrorsMsg;
    @ApiModelProperty("调用渠道")
    private String bussinessChannelId;
    @ApiModelProperty("调用渠道名称")
    private String bussinessChannel;
    @ApiModelProperty("开方机构")
    private String orgName;
    @ApiModelProperty("原始处方图片")
    private String imgUrl;
    @ApiModelProperty("转存处方图片")
    private String ossImgUrl;
    @ApiModelProperty("解析的文本")
    private String pJson;
    /**
     * Kept as a String, so the flag values are text such as "1" and "0" and must be compared as
     * strings, not numbers.
     */
    @ApiModelProperty("转存图片标记：1=转存，0=未转存")
    private String convertImgFlag;

    public String getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public String getConvertImgFlag() {
        return convertImgFlag;
    }

    public void setConvertImgFlag(String convertImgFlag) {
        this.convertImgFlag = convertImgFlag;
    }

    public String getPrescriptionNo() {
        return prescriptionNo;
    }

    public void setPrescriptionNo(String prescriptionNo) {
        this.prescriptionNo = prescriptionNo;
    }

    public Integer getResultType() {
        return resultType;
    }

    public void setResultType(Integer resultType) {
        this.resultType = resultType;
    }

    public String getResultErrorsMsg() {
        return resultErrorsMsg;
    }

    public void setResultErrorsMsg(String resultErrorsMsg) {
        this.resultErrorsMsg = resultErrorsMsg;
    }

    public String getBussinessChannelId() {
        return bussinessChannelId;
    }

    public void setBussinessChannelId(String bussinessChannelId) {
        this.bussinessChannelId = bussinessChannelId;
    }

    public String getBussinessChannel() {
        return bussinessChannel;
    }

    public void setBussinessChannel(String bussinessChannel) {
        this.bussinessChannel = bussinessChannel;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getOssImgUrl() {
        return ossImgUrl;
    }

    public void setOssImgUrl(String ossImgUrl) {
        this.ossImgUrl = ossImgUrl;
    }

    /**
     * The lower-case p after get matches the field name pJson, which gives the property name pJson
     * under JavaBeans naming.
     */
    public String getpJson() {
        return pJson;
    }

    public void setpJson(String pJson) {
        this.pJson = pJson;
    }
}
