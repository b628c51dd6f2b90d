/*
 * Carries a request for the disease entries of one ICD version, selected by code, optionally
 * narrowed by icdName, and paged by p and size. An instance comes from the no-arg constructor plus
 * setters, from the all-args constructor, or from the nested builder. The no-arg constructor and
 * the builder both fall back to page 1 and size 10 through defaultP and defaultSize, while the
 * all-args constructor stores whatever it is given. The @NotEmpty rule on code only takes effect
 * when a Bean Validation validator checks the object. equals, hashCode and toString cover all four
 * fields.
 */
package com.garneno.cloud.ba.institutionCenter.entity.request;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotEmpty;

@ApiModel("平台icd疾病详情信息查询")
public class SyncPlaIcdDetailsVo {
    /**
     * 疾病名称
     */
    @ApiModelProperty("疾病名称")
    private String icdName;


    /**
     * icd版本code
     */
    @ApiModelProperty(value = "icd版本code", required = true)
    @NotEmpty(message = "icd版本code不能为空")
    private String code;

    /**
     * 页码
     */
    @ApiModelProperty("页码")
    private Integer p;


    /**
     * 每页条数
     */
    @ApiModelProperty("每页条数")
    private Integer size;

    /**
     * Shared by the no-arg constructor and by build(), so changing this value moves the default
     * page for both ways of creating the object.
     */
    private static Integer defaultP() {
        return 1;
    }

    private static Integer defaultSize() {
        return 10;
    }

    /**
     * Each call returns a new builder, so values set on one builder never leak into another.
     */
    public static SyncPlaIcdDetailsVoBuilder builder() {
        return new SyncPlaIcdDetailsVoBuilder();
    }

    /**
     * No defaults are applied here. Passing null for p or size leaves that field null, unlike the
     * no-arg constructor.
     */
    public SyncPlaIcdDetailsVo(String icdName, String code, Integer p, Integer size) {
        this.icdName = icdName;
        this.code = code;
        this.p = p;
        this.size = size;
    }

    public SyncPlaIcdDetailsVo() {
        this.p = defaultP();
        this.size = defaultSize();
    }

    public String getIcdName() {
        return this.icdName;
    }

    public String getCode() {
        return this.code;
    }

    public Integer getP() {
        return this.p;
    }

    public Integer getSize() {
        return this.size;
    }

    public void setIcdName(String icdName) {
        this.icdName = icdName;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setP(Integer p) {
        this.p = p;
    }

    public void setSize(Integer size) {
        this.size = size;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SyncPlaIcdDetailsVo)) {
            return false;
        }
        SyncPlaIcdDetailsVo other = (SyncPlaIcdDetailsVo) o;
        // The argument's canEqual is consulted so that a subclass overriding canEqual can refuse
        // equality in both directions and keep equals symmetric.
        if (!other.canEqual(this)) {
            return false;
        }
        Object this$p = this.getP();
        Object other$p = other.getP();
        // This is a null-safe comparison: two nulls count as equal, and null against a value
        // counts as different.
        if (this$p == null ? other$p != null : !this$p.equals(other$p)) {
            return false;
        }
        Object this$size = this.getSize();
        Object other$size = other.getSize();
        if (this$size == null ? other$size != null : !this$size.equals(other$size)) {
            return false;
        }
        Object this$icdName = this.getIcdName();
        Object other$icdName = other.getIcdName();
        if (this$icdName == null ? other$icdName != null : !this$icdName.equals(other$icdName)) {
            return false;
        }
        Object this$code = this.getCode();
        Object other$code = other.getCode();
        return !(this$code == null ? other$code != null : !this$code.equals(other$code));
    }

    protected boolean canEqual(Object other) {
        return other instanceof SyncPlaIcdDetailsVo;
    }

    @Override
    public int hashCode() {
        // The result starts at 1; for each field it is multiplied by 59 and that field's hash is
        // added, with 43 standing in for null. With all fields null the result is 1*59+43=102,
        // then 6061, then 357642, then 21100921. The fields are hashed in the same order equals
        // compares them.
        int PRIME = 59;
        int result = 1;
        Object $p = this.getP();
        result = result * PRIME + ($p == null ? 43 : $p.hashCode());
        Object $size = this.getSize();
        result = result * PRIME + ($size == null ? 43 : $size.hashCode());
        Object $icdName = this.getIcdName();
        result = result * PRIME + ($icdName == null ? 43 : $icdName.hashCode());
        Object $code = this.getCode();
        result = result * PRIME + ($code == null ? 43 : $code.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "SyncPlaIcdDetailsVo(icdName=" + this.getIcdName() + ", code=" + this.getCode() + ", p=" + this.getP() + ", size=" + this.getSize() + ")";
    }

    public static class SyncPlaIcdDetailsVoBuilder {
        private String icdName;
        private String code;
        /**
         * The flag tells "p() never called" apart from "p(null) called". Only the first case gets
         * the default, so p(null) builds an object whose p is null.
         */
        private boolean pSet;
        private Integer pValue;
        private boolean sizeSet;
        private Integer sizeValue;

        SyncPlaIcdDetailsVoBuilder() {
        }

        public SyncPlaIcdDetailsVoBuilder icdName(String icdName) {
            this.icdName = icdName;
            return this;
        }

        public SyncPlaIcdDetailsVoBuilder code(String code) {
            this.code = code;
            return this;
        }

        public SyncPlaIcdDetailsVoBuilder p(Integer p) {
            this.pValue = p;
            this.pSet = true;
            return this;
        }

        public SyncPlaIcdDetailsVoBuilder size(Integer size) {
            this.sizeValue = size;
            this.sizeSet = true;
            return this;
        }

        public SyncPlaIcdDetailsVo build() {
            Integer pValue = this.pValue;
            // builder().code("A").build() yields p=1 and size=10, while builder().p(3).build()
            // keeps 3 and still defaults size to 10.
            if (!this.pSet) {
                pValue = SyncPlaIcdDetailsVo.defaultP();
            }
            Integer sizeValue = this.sizeValue;
            if (!this.sizeSet) {
                sizeValue = SyncPlaIcdDetailsVo.defaultSize();
            }
            return new SyncPlaIcdDetailsVo(this.icdName, this.code, pValue, sizeValue);
        }

        @Override
        public String toString() {
            // pValue and sizeValue are printed raw, so this shows null for an unset page even
            // though build() would use 1.
            return "SyncPlaIcdDetailsVo.SyncPlaIcdDetailsVoBuilder(icdName=" + this.icdName + ", code=" + this.code + ", p$value=" + this.pValue + ", size$value=" + this.sizeValue + ")";
        }
    }
}
