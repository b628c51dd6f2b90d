/*
 * Carries a paged query over the list of ICD versions, filtered by icdVersionCode and icdName and
 * paged by p and size. The no-arg constructor and the nested builder both default the page to 1
 * and the size to 10 through defaultP and defaultSize, while the all-args constructor stores its
 * arguments unchanged. No validation annotation sits on any field; the required flags only mark
 * fields in the generated API description. equals and hashCode use all four fields, comparing them
 * null-safely.
 */
package com.garneno.cloud.ba.institutionCenter.entity.request;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * icd版本model
 *
 */
@ApiModel("平台icd版本列表信息")
public class SyncPlaIcdListVo {
    /**
     * icd 版本code
     */
    @ApiModelProperty(value = "icd 版本号", required = true)
    private String icdVersionCode;

    /**
     * icd 版本名称
     */
    @ApiModelProperty(value = "icd 版本名称", required = true)
    private String icdName;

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
     * Both the no-arg constructor and build() read this value, so the default page stays the same
     * whichever way the object is made.
     */
    private static Integer defaultP() {
        return 1;
    }

    private static Integer defaultSize() {
        return 10;
    }

    /**
     * A fresh builder is returned each time, so builders hold independent state.
     */
    public static SyncPlaIcdListVoBuilder builder() {
        return new SyncPlaIcdListVoBuilder();
    }

    /**
     * Nulls pass straight through, so new SyncPlaIcdListVo(null, null, null, null) has a null page
     * and size, with no fallback to 1 and 10.
     */
    public SyncPlaIcdListVo(String icdVersionCode, String icdName, Integer p, Integer size) {
        this.icdVersionCode = icdVersionCode;
        this.icdName = icdName;
        this.p = p;
        this.size = size;
    }

    /**
     * Both filters start as null, and the paging fields start at 1 and 10.
     */
    public SyncPlaIcdListVo() {
        this.p = defaultP();
        this.size = defaultSize();
    }

    public String getIcdVersionCode() {
        return this.icdVersionCode;
    }

    public String getIcdName() {
        return this.icdName;
    }

    public Integer getP() {
        return this.p;
    }

    public Integer getSize() {
        return this.size;
    }

    public void setIcdVersionCode(String icdVersionCode) {
        this.icdVersionCode = icdVersionCode;
    }

    public void setIcdName(String icdName) {
        this.icdName = icdName;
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
        if (!(o instanceof SyncPlaIcdListVo)) {
            return false;
        }
        SyncPlaIcdListVo other = (SyncPlaIcdListVo) o;
        // Asking the other object's canEqual lets a subclass that overrides it decline equality,
        // so a.equals(b) and b.equals(a) give the same answer.
        if (!other.canEqual(this)) {
            return false;
        }
        Object this$p = this.getP();
        Object other$p = other.getP();
        // A field matches when both sides are null or when equals holds, so an object with p=1
        // never equals one with p=null.
        if (this$p == null ? other$p != null : !this$p.equals(other$p)) {
            return false;
        }
        Object this$size = this.getSize();
        Object other$size = other.getSize();
        if (this$size == null ? other$size != null : !this$size.equals(other$size)) {
            return false;
        }
        Object this$icdVersionCode = this.getIcdVersionCode();
        Object other$icdVersionCode = other.getIcdVersionCode();
        if (this$icdVersionCode == null ? other$icdVersionCode != null : !this$icdVersionCode.equals(other$icdVersionCode)) {
            return false;
        }
        Object this$icdName = this.getIcdName();
        Object other$icdName = other.getIcdName();
        return !(this$icdName == null ? other$icdName != null : !this$icdName.equals(other$icdName));
    }

    protected boolean canEqual(Object other) {
        return other instanceof SyncPlaIcdListVo;
    }

    @Override
    public int hashCode() {
        // The fields are combined in the same order as in equals: p, size, icdVersionCode,
        // icdName. Each step multiplies by 59 and adds the field's hash, or 43 for null. For a
        // default object (p=1, size=10, both names null) the result is 1*59+1=60, 60*59+10=3550,
        // 3550*59+43=209493, then 209493*59+43=12360130.
        int PRIME = 59;
        int result = 1;
        Object $p = this.getP();
        result = result * PRIME + ($p == null ? 43 : $p.hashCode());
        Object $size = this.getSize();
        result = result * PRIME + ($size == null ? 43 : $size.hashCode());
        Object $icdVersionCode = this.getIcdVersionCode();
        result = result * PRIME + ($icdVersionCode == null ? 43 : $icdVersionCode.hashCode());
        Object $icdName = this.getIcdName();
        result = result * PRIME + ($icdName == null ? 43 : $icdName.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "SyncPlaIcdListVo(icdVersionCode=" + this.getIcdVersionCode() + ", icdName=" + this.getIcdName() + ", p=" + this.getP() + ", size=" + this.getSize() + ")";
    }

    public static class SyncPlaIcdListVoBuilder {
        private String icdVersionCode;
        private String icdName;
        /**
         * pSet records whether p() was called at all, so an explicit p(null) survives build() as
         * null instead of turning into 1.
         */
        private boolean pSet;
        private Integer pValue;
        private boolean sizeSet;
        private Integer sizeValue;

        SyncPlaIcdListVoBuilder() {

        }

        public SyncPlaIcdListVoBuilder icdVersionCode(String icdVersionCode) {
            this.icdVersionCode = icdVersionCode;
            return this;
        }

        public SyncPlaIcdListVoBuilder icdName(String icdName) {
            this.icdName = icdName;
            return this;
        }

        public SyncPlaIcdListVoBuilder p(Integer p) {
            this.pValue = p;
            this.pSet = true;
            return this;
        }

        public SyncPlaIcdListVoBuilder size(Integer size) {
            this.sizeValue = size;
            this.sizeSet = true;
            return this;
        }

        public SyncPlaIcdListVo build() {
            Integer pValue = this.pValue;
            // If p() or size() was never called, the default is filled in here at build time
            // rather than being stored in the builder, which is why toString shows null for them.
            if (!this.pSet) {
                pValue = SyncPlaIcdListVo.defaultP();
            }
            Integer sizeValue = this.sizeValue;
            if (!this.sizeSet) {
                sizeValue = SyncPlaIcdListVo.defaultSize();
            }
            // Everything goes through the all-args constructor, which applies no defaults of its
            // own, so the choice made just above is final.
            return new SyncPlaIcdListVo(this.icdVersionCode, this.icdName, pValue, sizeValue);
        }

        @Override
        public String toString() {
            // This prints the builder's raw pending values, which can differ from what build()
            // produces for p and size.
            return "SyncPlaIcdListVo.SyncPlaIcdListVoBuilder(icdVersionCode=" + this.icdVersionCode + ", icdName=" + this.icdName + ", p$value=" + this.pValue + ", size$value=" + this.sizeValue + ")";
        }
    }
}
