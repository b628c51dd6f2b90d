/*
 * A static check that accepts an uploaded Excel template only when the file is non-empty, its
 * original name has an extension, the part before the last dot contains the expected fileName, and
 * the extension is exactly "xls" or "xlsx". Every rejection logs a message and returns false
 * rather than throwing.
 */
package com.garneno.cloud.ba.quake.domain.common.cdss;

import com.garneno.cloud.ba.quake.domain.cdss.service.impl.CdssWordServiceImpl;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.multipart.MultipartFile;

public class FileFormatCheck {
    /**
     * Log lines from this class are recorded under the CdssWordServiceImpl logger category.
     */
    private static final Logger logger = LoggerFactory.getLogger(CdssWordServiceImpl.class);
    public static boolean ExcelFileType(MultipartFile file, String fileName) {
        if (file.isEmpty()){ logger.info("导入文件为空......"); return false;}
        // 无扩展名的文件名视为模板错误
        if (file.getOriginalFilename() == null || file.getOriginalFilename().lastIndexOf(".") < 0) {
            logger.info("模板错误，请使用系统指定上传模板");
            return false;
        }
        // The name is split at the last dot, so for "drugTemplate_v2.xlsx" with fileName
        // "drugTemplate" the base is "drugTemplate_v2", which passes the contains check.
        String baseName =  file.getOriginalFilename().substring(0, file.getOriginalFilename().lastIndexOf("."));
        if(!baseName.contains(fileName)){
            logger.info("模板错误，请使用系统指定上传模板");
            return false;
        }
        String fileExt = file.getOriginalFilename().substring(file.getOriginalFilename().lastIndexOf(".") + 1);
        // The comparison is case-sensitive, so "a.XLSX" is rejected.
        if ("xls".equals(fileExt) || "xlsx".equals(fileExt)) {
            return true;
        } else {
            logger.info("模板错误，请使用系统指定上传模板");
            return false;
        }
    }

}
