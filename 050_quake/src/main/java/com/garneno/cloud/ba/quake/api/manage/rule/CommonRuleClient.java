package com.garneno.cloud.ba.quake.api.manage.rule;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.calnevel.cloud.api.JustThrowFallbackFactory;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.quake.api.user.annotate.OperateInfoAnt;
import com.garneno.cloud.ba.quake.model.request.dic.AuditVO;
import com.garneno.cloud.ba.quake.model.request.userInfo.OperateInfo;
import com.garneno.cloud.ba.quake.model.response.dic.DrugContentDTO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.servlet.http.HttpServletResponse;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.multipart.MultipartFile;

/**
 * 合理用药-审方规则-药品规则管理
 */

@FeignClient(value = "quake", fallbackFactory= JustThrowFallbackFactory.class)
@Api(tags = "合理用药-审方规则-通用规则管理", description = "通用药品规则管理")
public interface CommonRuleClient {
    /**
     * 分页获取通用药品规则列表
     * @param current 页码
     * @param size 页的数量
     */
    @GetMapping(value = "/commonRule/page")
    @ApiOperation(value = "分页获取通用药品规则列表", notes = "分页获取通用药品规则列表")
    Result<Page<DrugContentDTO>> page(@RequestParam(required = false) String filter1, @RequestParam(required = false) String filter2
            , @RequestParam(required = false) String searchKey, @RequestParam(required = false) String filter4
            , @RequestParam(required = false) String filter5, @RequestParam(required = false) String filter6
            , @RequestParam(required = false) String filter7, @RequestParam(required = false) String filter8
            , @RequestParam(required = false) Integer current, @RequestParam(required = false) Integer size);
    /**
     * 分页获取通用药品规则列表
     * @param current 页码
     * @param size 页的数量
     */
    @GetMapping(value = "/commonRule/pageCommonRule")
    @ApiOperation(value = "分页获取通用药品规则列表", notes = "分页获取通用药品规则列表")
    Result<Page<DrugContentDTO>> pageCommonRule(@RequestParam(required = false) String filter1, @RequestParam(required = false) String filter2
            , @RequestParam(required = false) String filter3, @RequestParam(required = false) String filter4
            , @RequestParam(required = false) String filter5, @RequestParam(required = false) String filter6
            , @RequestParam(required = false) String filter7, @RequestParam(required = false) String filter8
            , @RequestParam(required = false) Integer current, @RequestParam(required = false) Integer size);
    /**
     * 上传通用药品规则
     * @param file
     * @return
     */
    @PostMapping(value = "/commonRule/upload")
    @ResponseBody
    Result upload(MultipartFile file);
    /**
     * 下载导入模板
     * @param response
     */
    @GetMapping(value = "/commonRule/download")
    @ResponseBody
    void download(HttpServletResponse response);
    /**
     * 下载导入历史错误
     * @param response
     */
    @GetMapping(value = "/commonRule/downloaderror")
    @ResponseBody
    void downloaderror(HttpServletResponse response, @RequestParam(required = false) String key);

    /**
     * 查看日志
     * @param id
     * @return
     */

    @GetMapping(value = "/commonRule/getLog")
    @ApiOperation(value = "查看操作日志", notes = "查看操作日志")
    Result getLog(@RequestParam(required = true) String id);

    /**
     * 审核
     * @param operateInfo 操作人信息
     * @param auditVO 审核vo
     * @return
     */
    @PostMapping(value = "/commonRule/audit")
    @ApiOperation(value = "审核", notes = "审核")
    Result audit(@OperateInfoAnt OperateInfo operateInfo, @RequestBody AuditVO auditVO);

    /**
     * 规则数
     * @param organCode 机构code
     * @return
     */
    @GetMapping(value = "/commonRule/ruleCount")
    @ApiOperation(value = "规则数", notes = "规则数")
    Result ruleCount(@RequestParam(required = true) String organCode);
}
