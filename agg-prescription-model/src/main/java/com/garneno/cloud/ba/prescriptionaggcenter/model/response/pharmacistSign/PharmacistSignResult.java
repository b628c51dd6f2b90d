/*
 * Generic reply holding a status code, a message and a payload of type T. The three-argument
 * constructor sets all three fields, and the Lombok no-argument constructor leaves them all null.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.model.response.pharmacistSign;

import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;

/**
 * 医网信（POP）签名结果：status "0" 为成功，其余为失败；也是 POP 同步接口的应答格式
 */
@Data
@NoArgsConstructor
public class PharmacistSignResult<T> implements Serializable {

    public static final String SUCCESS = "0";
    public static final String FAILURE = "1";

    private String status;
    private String msg;
    private T data;

    public PharmacistSignResult(String status, String msg, T data) {
        this.status = status;
        this.msg = msg;
        this.data = data;
    }

    /**
     * Both factories leave data null, so a reply that must carry a payload has to use the
     * constructor.
     */
    public static <T> PharmacistSignResult<T> success(String msg) {
        return new PharmacistSignResult<>(SUCCESS, msg, null);
    }

    public static <T> PharmacistSignResult<T> failure(String msg) {
        return new PharmacistSignResult<>(FAILURE, msg, null);
    }
}
