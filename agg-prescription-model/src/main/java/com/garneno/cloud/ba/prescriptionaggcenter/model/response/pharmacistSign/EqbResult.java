package com.garneno.cloud.ba.prescriptionaggcenter.model.response.pharmacistSign;

import lombok.Data;

import java.io.Serializable;

/**
 * e签宝回调应答（ESignClient.eqbNotice）
 */
@Data
public class EqbResult implements Serializable {
}
