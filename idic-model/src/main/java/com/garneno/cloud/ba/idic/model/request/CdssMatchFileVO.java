/*
 * Carries one required businessChannelId for a request. Lombok builds toString, equals and
 * hashCode from that field alone, and the hand-written setter returns this so calls can chain.
 */
package com.garneno.cloud.ba.idic.model.request;

import com.imedcloud.common.model.AbstractBaseEntity;

import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotBlank;

import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;
import lombok.experimental.Accessors;

@NoArgsConstructor
@ToString
@EqualsAndHashCode
@Accessors(chain = true)
public class CdssMatchFileVO extends AbstractBaseEntity {

    @ApiModelProperty(value = "渠道id", required = true)
    @NotBlank
    private String businessChannelId;

    public String getBusinessChannelId() {
        return businessChannelId;
    }

    public CdssMatchFileVO setBusinessChannelId(String businessChannelId) {
        this.businessChannelId = businessChannelId;
        return this;
    }
}
