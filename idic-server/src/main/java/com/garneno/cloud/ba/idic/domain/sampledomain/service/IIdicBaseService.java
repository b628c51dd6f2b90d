/*
 * Contract for one lookup that turns an IdicBaseVo request into an IdicBaseDTO response.
 */
package com.garneno.cloud.ba.idic.domain.sampledomain.service;

import com.garneno.cloud.ba.idic.model.request.IdicBaseVo;
import com.garneno.cloud.ba.idic.model.response.IdicBaseDTO;

public interface IIdicBaseService {
    IdicBaseDTO selectData(IdicBaseVo idicBaseVo);
}
