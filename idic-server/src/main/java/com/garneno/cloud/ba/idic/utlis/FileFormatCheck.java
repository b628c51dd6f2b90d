/*
 * Validates an uploaded spreadsheet against an expected template name, checking in order that it
 * is non-empty, has an extension, has the expected base name and ends in xls or xlsx, logging and
 * returning false at the first failure.
 */
package com.garneno.cloud.ba.idic.utlis;

import com.garneno.cloud.ba.idic.domain.cdss.service.impl.CdssWordServiceImpl;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.multipart.MultipartFile;

/**
 * @Description: 文件校验
 */
public class FileFormatCheck {
	/**
	 * Log lines are recorded under the CdssWordServiceImpl logger name, not this class.
	 */
	private static final Logger logger = LoggerFactory.getLogger(CdssWordServiceImpl.class);

	public static boolean ExcelFileType(MultipartFile file, String fileName) {
		//判断文件是否为空
		if (file.isEmpty()) {
			logger.info("导入文件为空......");
			return false;
		}
		//文件名缺失或没有扩展名时不是指定模板
		if (file.getOriginalFilename() == null || file.getOriginalFilename().lastIndexOf(".") < 0) {
			logger.info("模板错误，请使用系统指定上传模板");
			return false;
		}
		//判断是否是系统指定上传的模板
		String baseName = file.getOriginalFilename().substring(0, file.getOriginalFilename().lastIndexOf("."));	
		// For "word.xlsx", baseName is "word"; the null-safe comparison never matches a null
		// fileName.
		if(!StringUtils.equals(fileName, baseName)) {
			logger.info("模板错误，请使用系统指定上传模板");
			return false;
		}
		
	   //判断是否是excel文件
		String fileExt = file.getOriginalFilename().substring(file.getOriginalFilename().lastIndexOf(".")+1);		
		// The comparison is case-sensitive, so "XLSX" fails.
		if(!"xls".equals(fileExt) && !"xlsx".equals(fileExt)) {
			logger.info("模板错误，请使用系统指定上传模板");
			return false;
		}
		
		return true;
	}
}
