/*
 * Carries a batch of third-party product sync results so that a javax.validation validator can
 * check them. The outer object holds an operation type and a list of per-item CallbackInfo
 * records. Because of @Valid, validation also runs each record's own @NotNull checks. The
 * constraints take effect only when a validator is invoked on the object, since the setters
 * themselves check nothing.
 */
package ody.soa.product.request.model;

import java.util.List;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import ody.soa.util.IBaseModel;

public class ThirdMpSyncCallbackDTO implements IBaseModel<ThirdMpSyncCallbackDTO> {

    @NotNull(message = "同步类型不能为空")
    private Integer opType;

    @Valid
    @NotNull(message = "callbackList 不能为空")
    @Size(min = 1, max = 2000, message = "callbackList 个数支持[1-2000]个")
    private List<CallbackInfo> callbackList;

    public Integer getOpType() {
        return opType;
    }

    public void setOpType(Integer opType) {
        this.opType = opType;
    }

    public List<CallbackInfo> getCallbackList() {
        return callbackList;
    }

    public void setCallbackList(List<CallbackInfo> callbackList) {
        this.callbackList = callbackList;
    }

    /**
     * Only thirdMpSyncId, storeMpId, platformShopId, platformSkuId and status are required.
     * merchantSkuId, platformGoodsId, isSyncProduct, updateTime and errMsg may be left null.
     */
    public static class CallbackInfo {
        @NotNull(message = "三方商品同步id不能为空")
        private Long thirdMpSyncId;

        @NotNull(message = "店铺商品Id不能为空")
        private Long storeMpId;

        @NotNull(message = "pop平台商家店铺ID不能为空")
        private String platformShopId;

        @NotNull(message = "pop平台商家商品ID不能为空")
        private String platformSkuId;

        private String merchantSkuId;

        private String platformGoodsId;

        @NotNull(message = "同步状态不能为空")
        private Integer status;

        private Integer isSyncProduct;

        /**
         * updateTime is kept as a raw String with no format constraint, so any text passes
         * validation and parsing it is left to whoever reads it.
         */
        private String updateTime;
        private String errMsg;

        public Integer getIsSyncProduct() {
            return isSyncProduct;
        }

        public void setIsSyncProduct(Integer isSyncProduct) {
            this.isSyncProduct = isSyncProduct;
        }

        public Long getThirdMpSyncId() {
            return thirdMpSyncId;
        }

        public void setThirdMpSyncId(Long thirdMpSyncId) {
            this.thirdMpSyncId = thirdMpSyncId;
        }

        public Long getStoreMpId() {
            return storeMpId;
        }

        public void setStoreMpId(Long storeMpId) {
            this.storeMpId = storeMpId;
        }

        public String getPlatformShopId() {
            return platformShopId;
        }

        public void setPlatformShopId(String platformShopId) {
            this.platformShopId = platformShopId;
        }

        public String getPlatformSkuId() {
            return platformSkuId;
        }

        public void setPlatformSkuId(String platformSkuId) {
            this.platformSkuId = platformSkuId;
        }

        public String getMerchantSkuId() {
            return merchantSkuId;
        }

        public void setMerchantSkuId(String merchantSkuId) {
            this.merchantSkuId = merchantSkuId;
        }

        public String getPlatformGoodsId() {
            return platformGoodsId;
        }

        public void setPlatformGoodsId(String platformGoodsId) {
            this.platformGoodsId = platformGoodsId;
        }

        public Integer getStatus() {
            return status;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getErrMsg() {
            return errMsg;
        }

        public void setErrMsg(String errMsg) {
            this.errMsg = errMsg;
        }
    }
}
