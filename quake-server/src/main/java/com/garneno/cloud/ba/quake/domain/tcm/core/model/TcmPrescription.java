/*
 * Models a traditional Chinese medicine prescription: patient, prescriber, billing and validity
 * fields, a dosage rule of x days per y doses, and a list of herb line items. The getters below
 * derive further values from this data: days of treatment from fuAmount and dosage, and the
 * distinct herb count, total weight, narcotic and toxic flags and a per-code merged list from
 * tcmSkus. The methods that read tcmSkus iterate it directly, so it must be set before they are
 * called.
 */
package com.garneno.cloud.ba.quake.domain.tcm.core.model;

import cn.hutool.core.util.NumberUtil;

import com.beust.jcommander.internal.Sets;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.imedcloud.common.util.BeanUtils;
import com.garneno.cloud.ba.quake.domain.tcm.entity.TcmBasicSku;
import com.garneno.cloud.ba.quake.domain.tcm.enums.DictEnums;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import lombok.Data;

import org.springframework.format.annotation.DateTimeFormat;

@Data
public class TcmPrescription {
    /**号别*/
    private String prescriptionType;
    /**平台理赔号*/
    private String jztClaimNo;
    private String hisEpCode;
    /**性别*/
    private String gender;
    /**身份证号码*/
    private String patientIDNumber;
    /**出生日期*/
    private String birthday;
    /**身高 厘米*/
    private int height;
    /**体重 公斤*/
    private float bodyWeight;
    /**费用合计 元*/
    private float amount;
    /**开立处方机构编码 */
    private String hospitalCode;
    /**开立处方科室编码*/
    private String departmentCode;
    /**处方描述*/
    private String description;
    /**处方医生编码*/
    private String doctorCode;
    /**处方医生职称*/
    private String doctorTitle;
    /**处方来源类型*/
    private Integer prescriptionSource;
    /**兑付机构编码*/
    private String preAppCode;
    /**兑付机构名称*/
    private String preAppName;
    /**平台渠道编码*/
    private String businesschannelId;
    /**平台渠道描述*/
    private String businesschannel;
    /**过敏信息类型*/
    private String allergyInformationType;
    /**患者慢病*/
    private int chronicDiseaseFlag;
    /**处方时间*/
    private String prescriptioTime;
    /**用法编码*/
    @ApiModelProperty(value = "用法编码",required = true)
    private List<String> usageCode;
    /**用药频次*/
    @ApiModelProperty(value = "用药频次")
    private String frequencyCode;
    /**用量: x日y剂,默认 1日1剂*/
    @ApiModelProperty(value = "用量: x日y剂,默认 1日1剂")
    private Dosage dosage = new Dosage();

    /**数量：x付/剂*/
    @ApiModelProperty(value = "数量：x付/剂", required = true)
    private Integer fuAmount;
    /**处方开始有效时间*/
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @JsonFormat(pattern="yyyy-MM-dd HH:mm:ss", timezone="GMT+8")
    private Date beginDate;
    /**处方结束有效时间*/
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @JsonFormat(pattern="yyyy-MM-dd HH:mm:ss", timezone="GMT+8")
    private Date endDate;

    /**
     * Line items may repeat the same skuCode, and getTotalSkus and getMergedTcmSkus collapse such
     * repeats while getTotalSkuWeight does not.
     */
    private List<TcmSku> tcmSkus;

    public BigDecimal getUseDays() {
        // Days covered = fuAmount × x ÷ y, rounded half-up to one decimal. 2日1剂 with 7 doses
        // gives 7 × 2 ÷ 1 = 14.0, and 3日1剂 gives 7 × 3 ÷ 1 = 21.0. A null fuAmount or a zero
        // dosageJi throws.
        return BigDecimal.valueOf(fuAmount).multiply(BigDecimal.valueOf(dosage.getDosageDay()))
                .divide(BigDecimal.valueOf(dosage.getDosageJi()), 1, BigDecimal.ROUND_HALF_UP);
    }

    /**
     * Counts distinct skuCode values by collecting them into a set: lines with codes A, B, A give
     * 2. An empty list gives 0.
     */
    public Integer getTotalSkus() {
        Set<String> set = Sets.newHashSet();
        for (TcmSku skus : this.tcmSkus) {
            set.add(skus.getSkuCode());
        }
        return set.size();
    }

    /**
     * Sums skuWeight over every line, repeats included, in float. Since skuWeight is a boxed
     * Float, a line with a null weight throws on unboxing.
     */
    public float getTotalSkuWeight() {
        float totalWeight = 0;
        for (TcmSku skus : this.tcmSkus) {
            totalWeight += skus.getSkuWeight();
        }
        return totalWeight;
    }

    /**
     * True when at least one line has isNarcosis equal to 1. A null or any other value counts as
     * not narcotic, and an empty list gives false.
     */
    public boolean isNarcosis() {
        return this.tcmSkus.stream().filter(tcmSku -> Integer.valueOf(1).equals(tcmSku.getIsNarcosis())).count() > 0;
    }

    /**
     * True when at least one line's virulenceCode is not reported as non-virulent by
     * DictEnums.VirulenceEnum.notVirulence. An empty list gives false.
     */
    public boolean isVirulence() {
        return this.tcmSkus.stream().filter(tcmSku -> !DictEnums.VirulenceEnum.notVirulence(tcmSku.getVirulenceCode())).count() > 0;
    }

    /**
     * Groups lines by skuCode. The first line of each code is passed through BeanUtils.copy into a
     * new TcmSku, and later lines with that code add their weight into it: A 10 and A 5 give one A
     * of 15. Only skuWeight is summed, so other fields come from the first line. Because the merge
     * writes into the new object, the weights in tcmSkus are left as they were. Output follows map
     * order, not input order.
     */
    public List<TcmSku> getMergedTcmSkus() {
        List<TcmSku> collect = this.tcmSkus.stream().collect(Collectors.toMap(TcmSku::getSkuCode, tcmSku -> {
            TcmSku copySku = new TcmSku();
            BeanUtils.copy(tcmSku, copySku);
            return copySku;
        }, (o1, o2) -> {
            float v = (o1.getSkuWeight() + o2.getSkuWeight());
            o1.setSkuWeight(v);
            return o1;
        })).values().stream().collect(Collectors.toList());
        return collect;
    }

    /**
     * One herb line of the prescription. skuWeight is counted in skuWeightUnit, which defaults to
     * grams.
     */
    @Data
    public static class TcmSku extends TcmBasicSku {
        /**处方药品唯一编码,主数据下发*/
        @ApiModelProperty(value = "处方药品唯一编码,主数据下发", required = true)
        private String skuCode;
        /**处方药品名称*/
        @ApiModelProperty(value = "处方药品名称", required = true)
        private String skuName;
        /**处方药品数量*/
        @ApiModelProperty(value = "处方药品数量", required = true)
        private Float skuWeight;
        /**处方药品数量单位*/
        @ApiModelProperty(value = "处方药品数量单位")
        private String skuWeightUnit= "g";
        private String smallCategoryName;
        private String categoryCodeName;

        private Integer isNarcosis;
        private String virulenceCode;

    }

    /**
     * The x日y剂 rule, defaulting to one dose per day. getUseDays divides by dosageJi and
     * getJiEveryDay divides by dosageDay, so each value must be non-null and non-zero where it is
     * used as a divisor.
     */
    @Data
    public static class Dosage {
        @ApiModelProperty(value = "x日")
        private Integer dosageDay = 1;
        @ApiModelProperty(value = "y剂")
        private Integer dosageJi = 1;

        public BigDecimal getJiEveryDay() {
            // Doses per day to ten decimals, rounded no further: 3日1剂 gives 0.3333333333.
            return NumberUtil.div(dosageJi, dosageDay);
        }
    }

}
