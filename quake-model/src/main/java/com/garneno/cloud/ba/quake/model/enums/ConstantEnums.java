/*
 * Groups constant enums. NarcosisEnum maps keys 1 and 0 to yes and no labels and implements
 * EnumTypeInterface, so EnumValidtor can read its keys.
 */
package com.garneno.cloud.ba.quake.model.enums;

/**
 * @className ConstantEnums
 * @description 常量枚举类
 **/
public interface ConstantEnums {

    /**
     * 　　* @description 麻醉
     */
    enum NarcosisEnum implements EnumTypeInterface<Integer>{

        YES(1, "是"),
        NO(0, "否");

        private Integer key;

        private String value;

        NarcosisEnum(int key, String value){
            this.key = key;
            this.value = value;
        }

        @Override
        public Integer getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }

        /**
         * Compares with Integer.equals, so 1 gives YES and 0 gives NO, while null or any other
         * value gives null.
         */
        public static NarcosisEnum getValueByKey(Integer key){
            for(NarcosisEnum value : NarcosisEnum.values()){
                if(value.getKey().equals(key))
                    return value;
            }
            return null;
        }
    }
}
