package com.garneno.cloud.ba.idic.exception;

/**
 * @Description 异常提示信息
 */
public class ExceptionMessage {
	
	/**
	 * 模板错误，请使用系统指定上传模板
	 */
	public static final String ERR_TEMPLATE = "模板错误，请使用系统指定上传模板！";
	
	/**
	 * 数据导入失败！
	 */
	public static final String ERR_INPORT_FAIL = "数据导入失败！";
	
	/**
	 * 题词名称为空
	 */
	public static final String ERR_WORD_NAME_NULL = "此题词不能为空！";
	
	/**
	 * 数据库题词名称已存在
	 */
	public static final String ERR_WORD_NAME_EXIST = "此题词数据库中已存在!";
	
	/**
	 * excel 题词名称重复
	 */
	public static final String ERR_WORD_NAME_REDO = "此行数据题词重复";
	
	/**
	 * 更新题词失败
	 */
	public static final String ERR_UPDATE_WORD_NAME = "更新题词失败！";
	
	/**
	 * 导入数据数量超出1000
	 */
	public static final String ERR_IMPORT_DATE_OVERTOP = "导入的数据超出1000条！";
}
