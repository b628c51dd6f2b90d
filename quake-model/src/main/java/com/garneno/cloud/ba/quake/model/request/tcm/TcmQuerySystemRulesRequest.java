/*
 * Carries the list of rule codes a caller asks about. Bean Validation rejects a null or empty
 * list, but only when a validator runs on the object. Equality, hashing and the text form all come
 * from that one list, and Serializable lets Java serialization write the object.
 */
package com.garneno.cloud.ba.quake.model.request.tcm;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

import javax.validation.constraints.NotEmpty;

@ApiModel("处方规则查询结果")
public class TcmQuerySystemRulesRequest implements Serializable {

    @ApiModelProperty(value = "规则类型",required = true)
    @NotEmpty(message = "规则类型不能为空")
    private List<String> ruleCodes;

    public List<String> getRuleCodes() {
        return ruleCodes;
    }

    public void setRuleCodes(List<String> ruleCodes) {
        this.ruleCodes = ruleCodes;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof TcmQuerySystemRulesRequest)) return false;
        TcmQuerySystemRulesRequest other = (TcmQuerySystemRulesRequest) o;
        if (!other.canEqual((Object) this)) return false;
        Object this$ruleCodes = this.getRuleCodes();
        Object other$ruleCodes = other.getRuleCodes();
        if (this$ruleCodes == null ? other$ruleCodes != null : !this$ruleCodes.equals(other$ruleCodes)) return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof TcmQuerySystemRulesRequest;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        Object $ruleCodes = this.getRuleCodes();
        // A null list adds 43, giving 1*59+43 = 102. An empty list hashes to 1 under the List
        // contract, giving 59+1 = 60, so null and empty stay apart.
        result = result * PRIME + ($ruleCodes == null ? 43 : $ruleCodes.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "TcmQuerySystemRulesRequest(ruleCodes=" + this.getRuleCodes() + ")";
    }
}
