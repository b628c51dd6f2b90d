/*
 * Carries an uploaded file plus channel and reporter identifiers as one request; Lombok generates
 * accessors, equals, hashCode and toString, and chained setters return the object itself.
 */
package com.garneno.cloud.ba.quake.model.request.cdss;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.Accessors;

import org.springframework.web.multipart.MultipartFile;

/**
 * 上传cdss的文件
 *
 */
@Data
@Setter
@Getter
@Accessors(chain = true)
@ToString
@EqualsAndHashCode
public class UploadCdssWordFileVo implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "内部来源id")
    private String businessChannelId;


    @ApiModelProperty(value = "内部来源名称")
    private String businessChannel;

    @ApiModelProperty(value = "题词人id")
    private String reporterId;

    @ApiModelProperty(value = "题词人姓名")
    private String reporterName;

    /**
     * Holds the uploaded multipart content; no field has validation annotations, so any may arrive
     * null.
     */
    @ApiModelProperty(value = "上传文件")
    private MultipartFile file;

}
