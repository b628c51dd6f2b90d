/*
 * Declares Spring MVC endpoints under /unionCheckPrescription for two parallel rule families in
 * combined prescription review: duplicate-therapy rules and Ddi interaction rules. Each family
 * offers five operations: add and update, which take the rule as a raw JSON string body; a paged
 * list query; a lookup by integer rule id; and a status update, which takes the typed VO. Write
 * calls receive an OperateInfo through the @OperateInfoAnt annotation, and reads receive none. The
 * interface has no @FeignClient annotation, and the calls share no state beyond the path prefix.
 */
package com.garneno.cloud.ba.quake.api.manage.rule;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.quake.api.user.annotate.OperateInfoAnt;
import com.garneno.cloud.ba.quake.model.request.rule.DdiRuleVO;
import com.garneno.cloud.ba.quake.model.request.rule.DuplicatetherapyRuleVO;
import com.garneno.cloud.ba.quake.model.request.userInfo.OperateInfo;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@Api(tags = "合理用药-通用重复用药和相互作用", description = "通用重复用药和相互作用")
public interface UnionCheckPrescriptionClient {

    /**
     * The body is bound as a plain String, not as DuplicatetherapyRuleVO, so this layer neither
     * maps nor validates the rule fields and parsing falls to the implementing code.
     */
    @ApiOperation(value = "添加联合审方新增重复用药规则", notes = "添加联合审方新增重复用药规则")
    @ResponseBody
    @PostMapping("/unionCheckPrescription/addDupRule")
    Result addDupRule(@OperateInfoAnt OperateInfo operateInfo, @RequestBody String ruleJson);


    @ApiOperation(value = "更新联合审方新增重复用药规则", notes = "更新联合审方新增重复用药规则")
    @ResponseBody
    @PostMapping("/unionCheckPrescription/updateDupRule")
    Result updateDupRule(@OperateInfoAnt OperateInfo operateInfo, @RequestBody String ruleJson);


    /**
     * The current and size parameters are required, and the four filters are optional and arrive
     * as null when absent. isDelete is a String rather than a boolean. With the MyBatis-Plus Page
     * convention, current=2 and size=10 asks for rows 11 to 20.
     */
    @ApiOperation(value = "查询联合审方重复用药规则列表", notes = "查询联合审方重复用药规则列表")
    @ResponseBody
    @GetMapping("/unionCheckPrescription/getDupRuleList")
    Result<Page<DuplicatetherapyRuleVO>> getDupRuleList(@RequestParam("current")  Integer current,
                                                           @RequestParam("size") Integer size,
                                                           @RequestParam(value = "name", required = false) String name,
                                                           @RequestParam(value = "warningLevel", required = false) String warningLevel,
                                                           @RequestParam(value = "description", required = false) String description,
                                                        @RequestParam(value = "isDelete", required = false) String isDelete);

    /**
     * ruleId is required, and unlike the list call the result is an untyped Result.
     */
    @ApiOperation(value = "根据规则id查询联合审方重复用药规则详情", notes = "根据规则id查询联合审方重复用药规则详情")
    @ResponseBody
    @GetMapping("/unionCheckPrescription/getDupRuleInfoById")
    Result getDupRuleInfoById(@RequestParam("ruleId")  Integer ruleId);

    /**
     * Unlike add and update, the status change binds the body to the typed DuplicatetherapyRuleVO,
     * so only fields present on that VO reach the handler.
     */
    @ApiOperation(value = "更新联合审方重复用药规则列表", notes = "更新联合审方重复用药规则列表")
    @ResponseBody
    @PostMapping("/unionCheckPrescription/updateDupRuleStatusById")
    Result updateDupRuleStatusById(@OperateInfoAnt OperateInfo operateInfo, @RequestBody  DuplicatetherapyRuleVO duplicatetherapyRuleVO);


    /**
     * Mirrors addDupRule for interaction rules: the rule arrives as raw JSON text beside the
     * operator info.
     */
    @ApiOperation(value = "添加联合审方新增相互作用规则", notes = "添加联合审方新增相互作用规则")
    @ResponseBody
    @PostMapping("/unionCheckPrescription/addDdiRule")
    Result addDdiRule(@OperateInfoAnt OperateInfo operateInfo, @RequestBody String ruleJson);

    /**
     * Mirrors updateDupRule for interaction rules and posts to updateDdiRule with a raw JSON
     * string body.
     */
    @ApiOperation(value = "添加联合审方新增相互作用规则", notes = "添加联合审方新增相互作用规则")
    @ResponseBody
    @PostMapping("/unionCheckPrescription/updateDdiRule")
    Result updateDdiRule(@OperateInfoAnt OperateInfo operateInfo, @RequestBody String ruleJson);

    /**
     * Takes the same paging and filter parameters as getDupRuleList but yields a Page of
     * DdiRuleVO.
     */
    @ApiOperation(value = "查询联合审方相互作用规则列表", notes = "查询联合审方相互作用规则列表")
    @ResponseBody
    @GetMapping("/unionCheckPrescription/getDdiRuleList")
    Result<Page<DdiRuleVO>> getDdiRuleList(@RequestParam("current")  Integer current,
                                                        @RequestParam("size") Integer size,
                                                        @RequestParam(value = "name", required = false) String name,
                                                        @RequestParam(value = "warningLevel", required = false) String warningLevel,
                                                        @RequestParam(value = "description", required = false) String description,
                                           @RequestParam(value = "isDelete", required = false) String isDelete);

    @ApiOperation(value = "联合审方相互作用规则详情", notes = "联合审方相互作用规则详情")
    @ResponseBody
    @GetMapping("/unionCheckPrescription/getDdiRuleInfoById")
    Result getDdiRuleInfoById(@RequestParam("ruleId")  Integer ruleId);

    /**
     * Status change for interaction rules, taking a typed DdiRuleVO body together with the
     * operator info.
     */
    @ApiOperation(value = "更新规则状态", notes = "更新规则状态")
    @ResponseBody
    @PostMapping("/unionCheckPrescription/updateDdiRuleStatusById")
    Result updateDdiRuleStatusById(@OperateInfoAnt OperateInfo operateInfo, @RequestBody  DdiRuleVO ddiRuleVO);

}
