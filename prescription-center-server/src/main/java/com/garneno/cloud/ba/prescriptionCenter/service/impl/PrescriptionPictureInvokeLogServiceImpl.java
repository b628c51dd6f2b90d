/*
 * Records and queries calls that produce prescription images, stored as invoke log rows. Paged
 * listing applies optional filters and maps rows to DTOs, and the detail view adds the earlier
 * history of the same claim number. savePrescriptionLog turns a signature call's Result into a
 * success or failure row. saveOrUpdatePictureInvoke requires an existing prescription, validates
 * the image URL by scheme, resolved host and file suffix, uploads it through ObsUtil, then updates
 * the first matching success row or creates one.
 */
package com.garneno.cloud.ba.prescriptionCenter.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.imedcloud.common.exception.BusinessException;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.prescriptionCenter.common.PictureInvokeLogAssembler;
import com.garneno.cloud.ba.prescriptionCenter.common.enums.InvokeResultType;
import com.garneno.cloud.ba.prescriptionCenter.entity.PrescriptionInfo;
import com.garneno.cloud.ba.prescriptionCenter.entity.PrescriptionPictureInvokeLog;
import com.garneno.cloud.ba.prescriptionCenter.mapper.PrescriptionInfoMapper;
import com.garneno.cloud.ba.prescriptionCenter.mapper.PrescriptionPictureInvokeLogMapper;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.PictureInvokeLogVO;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.PictureInvokeUpdateVO;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.PictureInvokeVO;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.PrescriptionSignatureVO;
import com.garneno.cloud.ba.prescriptionCenter.model.response.PictureInvokeLogDTO;
import com.garneno.cloud.ba.prescriptionCenter.model.response.PictureInvokeLogDetailDTO;
import com.garneno.cloud.ba.prescriptionCenter.model.response.PictureInvokeLogProcessDTO;
import com.garneno.cloud.ba.prescriptionCenter.service.IPrescriptionPictureInvokeLogService;
import com.garneno.cloud.ba.prescriptionCenter.util.ObsUtil;
import com.garneno.cloud.ba.prescriptionCenter.util.StringUtils;

import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.ObjectUtils;

@Service
public class PrescriptionPictureInvokeLogServiceImpl extends
		ServiceImpl<PrescriptionPictureInvokeLogMapper, PrescriptionPictureInvokeLog>
		implements IPrescriptionPictureInvokeLogService {
	/**
	 * Used only to confirm a prescription exists before an image upload is recorded.
	 */
	@Autowired
	private PrescriptionInfoMapper prescriptionInfoMapper;

	@Override
	public Result<IPage<PictureInvokeLogDTO>> getPictureInvokeLogList(PictureInvokeLogVO pictureInvokeLogVO) {
		// The raw page object is passed to page() and later reused as the response, with its
		// records swapped from entities to DTOs.
		IPage iPage = new Page();
		iPage.setSize(pictureInvokeLogVO.getSize());
		iPage.setCurrent(pictureInvokeLogVO.getP());
		QueryWrapper<PrescriptionPictureInvokeLog> queryWrapper = new QueryWrapper<>();
		if (!StringUtils.isEmpty(pictureInvokeLogVO.getJztClaimNo())) {
			queryWrapper.eq("jzt_claim_no", pictureInvokeLogVO.getJztClaimNo());
		}
		if (!StringUtils.isEmpty(pictureInvokeLogVO.getBussinessChannel())) {
			// The single channel value is matched against either the channel name or the channel
			// id column, grouped in parentheses so the OR does not escape the other AND filters.
			queryWrapper.and(wrapper -> wrapper.eq("bussiness_channel", pictureInvokeLogVO.getBussinessChannel()).or()
					.eq("bussiness_channel_id", pictureInvokeLogVO.getBussinessChannel()));
		}
		if (!StringUtils.isEmpty(pictureInvokeLogVO.getServiceType())) {
			queryWrapper.eq("service_type", pictureInvokeLogVO.getServiceType());
		}
		if (!StringUtils.isEmpty(pictureInvokeLogVO.getInvokeResult())) {
			queryWrapper.eq("invoke_result", pictureInvokeLogVO.getInvokeResult());
		}
		if (!StringUtils.isEmpty(pictureInvokeLogVO.getStartTime())) {
			// Start and end are date strings widened to whole days: the start gets 00:00:00 and
			// the end 23:59:59, so both days are included.
			queryWrapper.ge("create_time", pictureInvokeLogVO.getStartTime()  + " 00:00:00");
		}
		if (!StringUtils.isEmpty(pictureInvokeLogVO.getEndTime())) {
			queryWrapper.le("create_time", pictureInvokeLogVO.getEndTime() + " 23:59:59");
		}
		queryWrapper.orderByDesc("create_time");
		IPage<PrescriptionPictureInvokeLog> result = this.page(iPage, queryWrapper);
		List<PrescriptionPictureInvokeLog> logPO = result.getRecords();
		List<PictureInvokeLogDTO> pictureInvokeLogDetailDTOS = new ArrayList<>();
		logPO.forEach(i -> {
			pictureInvokeLogDetailDTOS.add(PictureInvokeLogAssembler.toDTO(i));
		});
		iPage.setRecords(pictureInvokeLogDetailDTOS);
		return Result.success(iPage);
	}

	@Override
	public Result<PictureInvokeLogDetailDTO> getPictureLogDetails(String id) {
		// A missing id gives a successful result with null data rather than an error.
		PrescriptionPictureInvokeLog pictureInvokeLogPO = getById(id);
		if (ObjectUtils.isEmpty(pictureInvokeLogPO)) {
			return Result.success(null);
		}
		PictureInvokeLogDetailDTO respDTO = PictureInvokeLogAssembler.toDetailDTO(pictureInvokeLogPO);
		// Without a claim number there is no history to gather, so the detail is returned without
		// a process list.
		if (StringUtils.isEmpty(pictureInvokeLogPO.getJztClaimNo())) {
			return Result.success(respDTO);
		}
		QueryWrapper<PrescriptionPictureInvokeLog> queryWrapper = new QueryWrapper<>();
		queryWrapper.eq("jzt_claim_no", pictureInvokeLogPO.getJztClaimNo());
		if (!ObjectUtils.isEmpty(pictureInvokeLogPO.getCreateTime())) {
			// Using le on the log's own time makes the history include this log and every earlier
			// call for the claim number, listed newest first.
			queryWrapper.le("create_time", pictureInvokeLogPO.getCreateTime());
		}
		queryWrapper.orderByDesc("create_time");
		List<PrescriptionPictureInvokeLog> prescriptionPictureInvokeLogs = list(queryWrapper);
		List<PictureInvokeLogProcessDTO> processDTOList = new ArrayList<>();
		for (PrescriptionPictureInvokeLog pictureInvokeLog : prescriptionPictureInvokeLogs) {
			PictureInvokeLogProcessDTO processDTO = PictureInvokeLogAssembler.toProcessDTO(pictureInvokeLog);
			processDTOList.add(processDTO);
		}
		respDTO.setProcessDTOList(processDTOList);
		return Result.success(respDTO);
	}
	/**
	 *
	 * @param result 老签名接口返回
	 * @param prescriptionSignatureVO 老签名接口参数
	 */
	@Override
	public void savePrescriptionLog(Result result, PrescriptionSignatureVO  prescriptionSignatureVO) {
		PrescriptionPictureInvokeLog pictureInvokeLog = new PrescriptionPictureInvokeLog();
		pictureInvokeLog.setJztClaimNo(prescriptionSignatureVO.getJztClaimNo());
		pictureInvokeLog.setBussinessChannelId(prescriptionSignatureVO.getBusinessChannelId());
		pictureInvokeLog.setBussinessChannel(prescriptionSignatureVO.getBusinessChannel());
		// Success is decided by comparing the code with that of a fresh Result.success(); the data
		// is then cast to String as the image URL, while any other code records the message as the
		// error.
		if (result.getCode().equals(Result.success().getCode())) {
			pictureInvokeLog.setInvokeResult(InvokeResultType.INVOKE_SUCCESS.getType());
			pictureInvokeLog.setImgUrl((String)result.getData());
		} else {
			pictureInvokeLog.setInvokeResult(InvokeResultType.INVOKE_FAIL.getType());
			pictureInvokeLog.setErrorMsg(result.getMessage());
		}
		pictureInvokeLog.setServiceType(prescriptionSignatureVO.getSignatureType());
		// Both the request and the whole Result are stored as JSON alongside the parsed fields.
		pictureInvokeLog.setRequestMsg(JSONObject.toJSONString(prescriptionSignatureVO));
		pictureInvokeLog.setResponseMsg(JSONObject.toJSONString(result));
		save(pictureInvokeLog);
	}
	/**
	 *
	 * @param pictureInvokeVO 图片调用入参bo
	 */
	@Override
	public List<PrescriptionPictureInvokeLog> getPictureInvokes(PictureInvokeVO pictureInvokeVO) {
		LambdaQueryWrapper<PrescriptionPictureInvokeLog> queryWrapper = new LambdaQueryWrapper<>();
		// Channel id and claim number are always filtered on, service type only when it is not
		// blank, and only rows whose result is "success" are returned.
		queryWrapper.eq(PrescriptionPictureInvokeLog::getBussinessChannelId, pictureInvokeVO.getBussinessChannelId());
		queryWrapper.eq(PrescriptionPictureInvokeLog::getJztClaimNo, pictureInvokeVO.getJztClaimNo());
		queryWrapper.eq(StringUtils.isNotBlank(pictureInvokeVO.getServiceType()), PrescriptionPictureInvokeLog::getServiceType, pictureInvokeVO.getServiceType());
		queryWrapper.eq(PrescriptionPictureInvokeLog::getInvokeResult, "success");
		return list(queryWrapper);
	}
	/**
	 * 返回处方图片链接
	 * @param pictureInvokeVO 图片调用入参bo
	 */
	@Override
	public PrescriptionPictureInvokeLog saveOrUpdatePictureInvoke(PictureInvokeUpdateVO pictureInvokeVO) {
		//检查处方信息是否存在
		LambdaQueryWrapper<PrescriptionInfo> queryWrapper= new LambdaQueryWrapper<>();
		queryWrapper.eq(PrescriptionInfo::getBussinessChannelId, pictureInvokeVO.getBussinessChannelId());
		queryWrapper.eq(PrescriptionInfo::getJztClaimNo, pictureInvokeVO.getJztClaimNo());
		// selectOne expects at most one prescription for this channel id and claim number.
		PrescriptionInfo prescriptionInfo =  prescriptionInfoMapper.selectOne(queryWrapper);
		if(prescriptionInfo == null){
			throw new BusinessException("处方笺不存在");
		}
        //检查是否有效的处方笺url,顺便检查图片类型
		if(!vaildImagUrl(pictureInvokeVO.getImagUrl())){
			throw new BusinessException("不是有效的处方笺地址" + "business:" +pictureInvokeVO.getBussinessChannelId() + " jztClaimNo:" + pictureInvokeVO.getJztClaimNo());
		}
		String upLoadPicUrl;
		try {
			upLoadPicUrl = ObsUtil.upLoadPic(pictureInvokeVO.getImagUrl());
			if(StringUtils.isBlank(upLoadPicUrl)){
				throw new BusinessException("不是有效的处方笺地址" + "business:" +pictureInvokeVO.getBussinessChannelId() + " jztClaimNo:" + pictureInvokeVO.getJztClaimNo());
			}
		} catch (Exception e) {
			throw new BusinessException("不是有效的处方笺地址" + "business:" +pictureInvokeVO.getBussinessChannelId() + " jztClaimNo:" + pictureInvokeVO.getJztClaimNo());
		}
		//查询已有的成功调用记录，有则更新第一条，无则新建
		List<PrescriptionPictureInvokeLog> pictureInvokes =  getPictureInvokes(pictureInvokeVO);
		PrescriptionPictureInvokeLog prescriptionPictureInvokeLog;
		if(CollectionUtils.isEmpty(pictureInvokes)){
			prescriptionPictureInvokeLog = new PrescriptionPictureInvokeLog();
			prescriptionPictureInvokeLog.setInvokeResult("success");
			prescriptionPictureInvokeLog.setImgUrl(upLoadPicUrl);
			prescriptionPictureInvokeLog.setBussinessChannel(pictureInvokeVO.getBussinessChannel());
			prescriptionPictureInvokeLog.setBussinessChannelId(pictureInvokeVO.getBussinessChannelId());
			prescriptionPictureInvokeLog.setJztClaimNo(pictureInvokeVO.getJztClaimNo());
			prescriptionPictureInvokeLog.setRequestMsg(JSONObject.toJSONString(pictureInvokeVO));
			prescriptionPictureInvokeLog.setServiceType(pictureInvokeVO.getServiceType());
		}
		else{
			// Only the first matching success row is updated; any further matching rows stay
			// unchanged.
			prescriptionPictureInvokeLog = pictureInvokes.get(0);
			prescriptionPictureInvokeLog.setImgUrl(upLoadPicUrl);
			prescriptionPictureInvokeLog.setResponseMsg(JSONObject.toJSONString(Result.success(pictureInvokeVO.getImagUrl())));
			prescriptionPictureInvokeLog.setRequestMsg(JSONObject.toJSONString(pictureInvokeVO));
			prescriptionPictureInvokeLog.setUpdateTime(new Date());
		}
		// Both branches end with the response message set to a success Result wrapping the
		// caller's original URL, while imgUrl holds the uploaded copy's URL.
		prescriptionPictureInvokeLog.setResponseMsg(JSONObject.toJSONString(Result.success(pictureInvokeVO.getImagUrl())));
		// saveOrUpdate inserts the new entity or updates the existing row chosen above.
		saveOrUpdate(prescriptionPictureInvokeLog);
		return prescriptionPictureInvokeLog;
	}

	/**
	 * The URL must parse, use http or https, resolve to public addresses only and end in a listed
	 * image suffix.
	 */
	private boolean vaildImagUrl(String url) {
			try {
				URL imgUrl = new URL(url);
				String protocol = imgUrl.getProtocol();
				if (!"http".equalsIgnoreCase(protocol) && !"https".equalsIgnoreCase(protocol)) {
					return false;
				}
				if (!isPublicHost(imgUrl.getHost())) {
					return false;
				}
				// The suffix is taken from the part before the first '?', after its last '.': a
				// path ending in rx.PNG followed by ?v=2 gives PNG, which is lowercased to png
				// before checking ObsUtil.imgSuffixList.
				String[] split = url.split("\\?");
				String suffix = split[0].substring(split[0].lastIndexOf(".") + 1);
				if (!ObsUtil.imgSuffixList.contains(suffix.toLowerCase(Locale.ROOT))){
					return false;
				}
			} catch (MalformedURLException e) {
				return false;
			}

		return true;
	}

	/**
	 * Resolves the host and rejects it if any resolved address is wildcard, loopback, link-local,
	 * site-local, multicast, or IPv6 with a first byte of 0xfc or 0xfd, found by masking with
	 * 0xfe.
	 */
	private boolean isPublicHost(String host) {
		// A blank host, as in a URL with no authority, is rejected before any resolution.
		if (StringUtils.isBlank(host)) {
			return false;
		}
		try {
			// Every address the name resolves to is checked, so one private address among several
			// public ones is enough to reject the host.
			for (InetAddress address : InetAddress.getAllByName(host)) {
				if (address.isAnyLocalAddress() || address.isLoopbackAddress() || address.isLinkLocalAddress()
						|| address.isSiteLocalAddress() || address.isMulticastAddress()
						|| (address instanceof Inet6Address && (address.getAddress()[0] & 0xfe) == 0xfc)) {
					return false;
				}
			}
		} catch (UnknownHostException e) {
			// A host that cannot be resolved is treated as not public.
			return false;
		}
		return true;
	}
}
