/*
 * Names the two drug modes, each with a type string, a one-digit letter code and a description,
 * and finds a mode by its type string.
 */
package com.garneno.cloud.ba.quake.domain.common.enums;

import org.springframework.util.StringUtils;

/**
* 药品模式枚举
*
*
*/
public enum AuditTypeEnum {

    SPUTYTPE("Spu_Type","1","spu模式"),
    SKUTYPE("Sku_Type","2","sku模式");
	
    private String type;
    private String letterType;
    private String desc;

    
    /**
     * 根据type，获取枚举
     *
     * @param type
     * @return
     */
    public static AuditTypeEnum AuditTypeEnum(String type) {
        // Matches on the type string only, so passing a letter code such as "1" returns null, as
        // do null and empty input.
        if (StringUtils.isEmpty(type)) {
            return null;
        }
        for (AuditTypeEnum itemType : AuditTypeEnum.values()) {
            if (itemType.getType().equals(type)) {
                return itemType;
            }
        }
        return null;
    }

    private AuditTypeEnum(String type, String letterType,String desc) {
        this.type = type;
        this.desc = desc;
        this.letterType = letterType;
    }

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getLetterType() {
		return letterType;
	}

}
