/*
 * Gives SPU refresh states integer codes: DONE is 1, NOT_DONE is 0.
 */
package com.garneno.cloud.ba.quake.model.enums;

/**
 * <p>
 * 说明：SPU刷新状态码
 *
 */
public enum SpuRefreshStatus {
    DONE(1),
    NOT_DONE(0);
    public final Integer code;
    SpuRefreshStatus(Integer code){
        this.code = code;
    }

}
