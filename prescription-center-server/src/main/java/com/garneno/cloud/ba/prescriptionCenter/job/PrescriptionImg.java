/*
 * Scheduled image sync that pages through the prescriptions returned by getPrescriptionImgInfo, up
 * to limitPage at a time. For each page it stores the encrypted original URLs of six image fields,
 * replaces each field with what ObsUtil.upLoadPic returns, and writes the page back through
 * updatePrescriptionList. Paging stops at the first empty page. The storage configuration is held
 * in a static field that Spring fills through init, so the job method depends on that injection
 * having run first.
 */
package com.garneno.cloud.ba.prescriptionCenter.job;

import com.garneno.cloud.ba.prescriptionCenter.config.ObsConfig;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.OriginImgUrlVO;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.PrescriptionImageVO;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.PrescriptionInfoVO;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.PrescriptionListVO;
import com.garneno.cloud.ba.prescriptionCenter.service.IPrescriptionInfoService;
import com.garneno.cloud.ba.prescriptionCenter.util.EncryptUtils;
import com.garneno.cloud.ba.prescriptionCenter.util.ObsUtil;
import com.xxl.job.core.biz.model.ReturnT;
import com.xxl.job.core.handler.annotation.XxlJob;

import java.util.Date;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class PrescriptionImg {
    private static final Logger log = LoggerFactory.getLogger(PrescriptionImg.class);

    /**
     * Static, so the handler reads it without an instance field; it stays null until Spring calls
     * init.
     */
    private static ObsConfig obsConfig;

    @Autowired
    public void init(ObsConfig obsConfig) {
        PrescriptionImg.obsConfig = obsConfig;
    }

    /**
     * Page size read at the start of every loop pass; it is public and static, so a change made
     * anywhere applies to every later page.
     */
    public static int limitPage = 100;

    @Autowired
    private IPrescriptionInfoService iPrescriptionInfoService;

    /**
     * Registers the method with XXL-JOB under this handler name; the param argument is never read.
     */
    @XxlJob("PrescriptionImg")
    public ReturnT<String> PrescriptionImg(String param) {
        long startTime = System.currentTimeMillis();
        // Starts at 1 and rises once per pass, including the pass that finds the empty page. With
        // three full pages, page 4 comes back empty and the final log shows pageNo=5.
        Integer pageNo = 1;
        try {
            log.info("处方图片同步JOB执行开始");
            PrescriptionImageVO prescriptionImageVO = new PrescriptionImageVO();
            // Carries the configured endpoint into every page query; it is set once because it
            // stays the same for all pages.
            prescriptionImageVO.setPrescriptionImageUrl(obsConfig.getEndPoint());
            boolean flag = true;
            while (flag) {
                prescriptionImageVO.setCurrent(pageNo);
                prescriptionImageVO.setSize(limitPage);
                // The upper time bound is refreshed on every pass, so each page query uses the
                // current time.
                prescriptionImageVO.setMaxDate(new Date());
                List<PrescriptionInfoVO> prescriptionInfoVOS = iPrescriptionInfoService.getPrescriptionImgInfo(prescriptionImageVO);
                if (CollectionUtils.isNotEmpty(prescriptionInfoVOS)) {
                    handleImgs(prescriptionInfoVOS);
                } else {
                    flag = false;
                }
                pageNo += 1;
            }
        } catch (Exception e) {
            // Any failure ends paging early, and the job reports FAIL to the scheduler.
            log.error("PrescriptionImg 错误日志 ", e);
            return ReturnT.FAIL;
        }
        log.info("处方图片同步JOB执行结束，pageNo={},耗时：{}", pageNo, System.currentTimeMillis() - startTime);
        return ReturnT.SUCCESS;
    }

    /**
     * Processes one page. Failures are caught per record, so one bad record is logged and the rest
     * still go through. The whole list, including a record that failed partway, is then sent in a
     * single updatePrescriptionList call.
     */
    public void handleImgs(List<PrescriptionInfoVO> prescriptionInfoVOS) {
        if (CollectionUtils.isNotEmpty(prescriptionInfoVOS)) {
            for (PrescriptionInfoVO prescriptionInfoVO : prescriptionInfoVOS) {
                try {
                    // The originals are encrypted into this object before any field is overwritten
                    // below; reversing the order would store the upload results instead of the
                    // source URLs.
                    OriginImgUrlVO originImgUrl = new OriginImgUrlVO();
                    originImgUrl.setCheckPharmacistImage(EncryptUtils.encrypt(prescriptionInfoVO.getCheckPharmacistImage()));
                    originImgUrl.setDispensemeDicineImage(EncryptUtils.encrypt(prescriptionInfoVO.getDispensemeDicineImage()));
                    originImgUrl.setDispensingPharmacistImage(EncryptUtils.encrypt(prescriptionInfoVO.getDispensingPharmacistImage()));
                    originImgUrl.setDoctorImage(EncryptUtils.encrypt(prescriptionInfoVO.getDoctorImage()));
                    originImgUrl.setPharmacistImage(EncryptUtils.encrypt(prescriptionInfoVO.getPharmacistImage()));
                    originImgUrl.setPrescriptionImageUrl(EncryptUtils.encrypt(prescriptionInfoVO.getPrescriptionImageUrl()));
                    prescriptionInfoVO.setOriginImgUrl(originImgUrl);
                    // Each image field is replaced in place by what upLoadPic returns for its
                    // current value.
                    prescriptionInfoVO.setPrescriptionImageUrl(ObsUtil.upLoadPic(prescriptionInfoVO.getPrescriptionImageUrl()));
                    prescriptionInfoVO.setPharmacistImage(ObsUtil.upLoadPic(prescriptionInfoVO.getPharmacistImage()));
                    prescriptionInfoVO.setDispensemeDicineImage(ObsUtil.upLoadPic(prescriptionInfoVO.getDispensemeDicineImage()));
                    prescriptionInfoVO.setDispensingPharmacistImage(ObsUtil.upLoadPic(prescriptionInfoVO.getDispensingPharmacistImage()));
                    prescriptionInfoVO.setCheckPharmacistImage(ObsUtil.upLoadPic(prescriptionInfoVO.getCheckPharmacistImage()));
                    prescriptionInfoVO.setDoctorImage(ObsUtil.upLoadPic(prescriptionInfoVO.getDoctorImage()));
                } catch (Exception e) {
                    // Logs the prescription number with the exception and moves on to the next
                    // record.
                    log.error(String.format("上传图片信息失败，处方号:%s. PrescriptionImg job error." , prescriptionInfoVO.getPrescriptionNo()), e);
                }
            }
            PrescriptionListVO prescriptionListVO = new PrescriptionListVO();
            prescriptionListVO.setPrescriptionListVo(prescriptionInfoVOS);
            iPrescriptionInfoService.updatePrescriptionList(prescriptionListVO);
        }
    }
}
