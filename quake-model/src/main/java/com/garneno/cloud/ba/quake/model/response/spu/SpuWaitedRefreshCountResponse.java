/*
 * Wraps one set of string identifiers in a response body. Unlike the refresh result, the set has
 * no default and stays null until setSpuIds runs, so it serializes as null. equals, hashCode and
 * toString depend only on that set.
 */
package com.garneno.cloud.ba.quake.model.response.spu;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Set;

@ApiModel(description = "*/")
public class SpuWaitedRefreshCountResponse {

    /**
     * 等待刷新的 spu_id
     */
    @ApiModelProperty(value = "spu_id 集合")
    private Set<String> spuIds;

    public Set<String> getSpuIds() {
        return spuIds;
    }

    /**
     * The given set is stored by reference, so later changes the caller makes to it show up in
     * this response.
     */
    public void setSpuIds(Set<String> spuIds) {
        this.spuIds = spuIds;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof SpuWaitedRefreshCountResponse)) return false;
        final SpuWaitedRefreshCountResponse other = (SpuWaitedRefreshCountResponse) o;
        if (!other.canEqual((Object) this)) return false;
        final Object this$spuIds = this.getSpuIds();
        final Object other$spuIds = other.getSpuIds();
        // Set.equals ignores order and the set's implementation type, so a HashSet and a TreeSet
        // holding the same ids compare equal.
        if (this$spuIds == null ? other$spuIds != null : !this$spuIds.equals(other$spuIds)) return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof SpuWaitedRefreshCountResponse;
    }

    @Override
    public int hashCode() {
        // With spuIds null the result is 1 * 59 + 43 = 102. With an empty set it is 59.
        final int PRIME = 59;
        int result = 1;
        final Object $spuIds = this.getSpuIds();
        result = result * PRIME + ($spuIds == null ? 43 : $spuIds.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "SpuWaitedRefreshCountResponse(spuIds=" + this.getSpuIds() + ")";
    }
}
