/*
 * Reports the outcome of a refresh batch as two string sets, one of identifiers that succeeded and
 * one of those that failed. Both sets start empty, so a fresh instance serializes as two empty
 * collections rather than nulls. equals, hashCode and toString cover both sets.
 */
package com.garneno.cloud.ba.quake.model.response.spu;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.HashSet;
import java.util.Set;

@ApiModel(description = "*/")
public class SpuRefreshResultResponse {

    /**
     * 刷新成功的 spu_id
     */
    @ApiModelProperty(value = "成功 spu_id 集合")
    private Set<String> successList = new HashSet<>();

    /**
     * 刷新失败的 spu_id
     */
    @ApiModelProperty(value = "失败 spu_id 集合")
    private Set<String> failList = new HashSet<>();

    /**
     * This returns the stored set itself, so callers can add ids to it directly without a setter
     * call.
     */
    public Set<String> getSuccessList() {
        return successList;
    }

    public Set<String> getFailList() {
        return failList;
    }

    /**
     * This replaces the default empty set. Passing null is accepted, and equals and hashCode then
     * treat that field as null.
     */
    public void setSuccessList(Set<String> successList) {
        this.successList = successList;
    }

    public void setFailList(Set<String> failList) {
        this.failList = failList;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof SpuRefreshResultResponse)) return false;
        final SpuRefreshResultResponse other = (SpuRefreshResultResponse) o;
        if (!other.canEqual((Object) this)) return false;
        final Object this$successList = this.getSuccessList();
        final Object other$successList = other.getSuccessList();
        if (this$successList == null ? other$successList != null : !this$successList.equals(other$successList))
            return false;
        final Object this$failList = this.getFailList();
        final Object other$failList = other.getFailList();
        if (this$failList == null ? other$failList != null : !this$failList.equals(other$failList)) return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof SpuRefreshResultResponse;
    }

    @Override
    public int hashCode() {
        // For a fresh instance, each empty HashSet hashes to 0, so the result is (1 * 59 + 0) * 59
        // + 0 = 3481. With both sets null it is (59 + 43) * 59 + 43 = 6061.
        final int PRIME = 59;
        int result = 1;
        final Object $successList = this.getSuccessList();
        result = result * PRIME + ($successList == null ? 43 : $successList.hashCode());
        final Object $failList = this.getFailList();
        result = result * PRIME + ($failList == null ? 43 : $failList.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "SpuRefreshResultResponse(successList=" + this.getSuccessList() + ", failList=" + this.getFailList() + ")";
    }
}
