/*
 * Serializable holder that pairs a prescription's identifiers with one rule hint's title, message
 * text and code; Lombok @Data generates the accessors.
 */
package com.garneno.cloud.ba.quake.model.request.prescription;

import java.io.Serializable;

import lombok.Data;

@Data
public class PrescriptionResultTranscoding implements Serializable {

 
	//int转码ID
   private int id;

  // 原处方长编码
   private String jZTClaimNo;

  // 处方号
   private String prescriptionNo;

  // 标题字符
   private String titleValue;

  // 标题名称
   private String title;

  // 提示内容
   private String ruleMsg;

  // 提示文字
   private String ruleMsgText;

  // 提示代码
   private String ruleMsgCode;

}
