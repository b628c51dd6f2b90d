/*
 * Implements every MsgCenterClient call with a body that ignores its argument and returns null.
 * When Feign falls back after a failed request, the caller therefore receives null instead of a
 * Result carrying an error code. Nothing here retries, logs or reads the request beans. Any code
 * using MsgCenterClient has to treat a null Result as the failed-call case before reading data or
 * page fields from it.
 */
package com.garneno.cloud.msgcenter.ba.common.api;

import com.calnevel.cloud.api.FallBackBaseComponent;
import com.garneno.cloud.msgcenter.ba.common.model.dto.bean.AppUserBean;
import com.garneno.cloud.msgcenter.ba.common.model.dto.bean.ChargePayBean;
import com.garneno.cloud.msgcenter.ba.common.model.dto.bean.IdBean;
import com.garneno.cloud.msgcenter.ba.common.model.dto.bean.PushBean;
import com.garneno.cloud.msgcenter.ba.common.model.dto.bean.PushReadBean;
import com.garneno.cloud.msgcenter.ba.common.model.dto.bean.PushStatsBean;
import com.garneno.cloud.msgcenter.ba.common.model.dto.bean.PushUserBean;
import com.garneno.cloud.msgcenter.ba.common.model.dto.bean.SmsBean;
import com.garneno.cloud.msgcenter.ba.common.model.dto.bean.SocketBean;
import com.garneno.cloud.msgcenter.ba.common.model.dto.bean.TemplateBean;
import com.garneno.cloud.msgcenter.ba.common.model.dto.common.PageResult;
import com.garneno.cloud.msgcenter.ba.common.model.dto.common.Result;
import com.garneno.cloud.msgcenter.ba.common.model.dto.query.AppUserQuery;
import com.garneno.cloud.msgcenter.ba.common.model.dto.query.ChargeQuery;
import com.garneno.cloud.msgcenter.ba.common.model.dto.query.PushQuery;
import com.garneno.cloud.msgcenter.ba.common.model.dto.query.PushUserQuery;
import com.garneno.cloud.msgcenter.ba.common.model.dto.query.SmsDetailQuery;
import com.garneno.cloud.msgcenter.ba.common.model.dto.query.SmsListQuery;
import com.garneno.cloud.msgcenter.ba.common.model.dto.query.TemplateQuery;
import com.garneno.cloud.msgcenter.ba.common.model.dto.result.PushResult;
import com.garneno.cloud.msgcenter.ba.common.model.dto.result.PushStats;
import com.garneno.cloud.msgcenter.ba.common.model.dto.socket.SocketParams;
import com.garneno.cloud.msgcenter.ba.common.model.dto.socket.SocketResult;
import com.garneno.cloud.msgcenter.ba.common.model.entity.pojo.AppCharge;
import com.garneno.cloud.msgcenter.ba.common.model.entity.pojo.AppInfo;
import com.garneno.cloud.msgcenter.ba.common.model.entity.pojo.AppUser;
import com.garneno.cloud.msgcenter.ba.common.model.entity.pojo.MsgSmsDetail;
import com.garneno.cloud.msgcenter.ba.common.model.entity.pojo.MsgSmsList;
import com.garneno.cloud.msgcenter.ba.common.model.entity.pojo.MsgTemplate;
import com.garneno.cloud.msgcenter.ba.common.model.entity.pojo.PushList;
import com.garneno.cloud.msgcenter.ba.common.model.entity.pojo.PushUser;
import com.garneno.cloud.msgcenter.ba.common.model.entity.pojo.SocketPush;

import java.util.List;
import java.util.Map;

import javax.validation.Valid;

import org.springframework.boot.autoconfigure.condition.ConditionalOnMissingBean;

@FallBackBaseComponent
@ConditionalOnMissingBean(MsgCenterClientFallback.class)
public class MsgCenterClientFallback implements MsgCenterClient {

    /**
     * Returns null rather than a Result describing a failed send, so sendSms callers get no
     * MsgSmsList batch and must check for null before using it.
     */
    @Override
    public Result<MsgSmsList> sendSms(@Valid SmsBean query) {
        return null;
    }

    @Override
    public Result<String> smsCancel(IdBean idBean) {
        return null;
    }

    @Override
    public Result<PageResult<MsgSmsList>> queryPageSmsList(SmsListQuery query) {
        return null;
    }

    @Override
    public Result<PageResult<MsgSmsDetail>> queryPageSms(SmsDetailQuery query) {
        return null;
    }

    @Override
    public Result<PageResult<MsgTemplate>> queryPageTemplate(TemplateQuery query) {
        return null;
    }

    @Override
    public Result<MsgTemplate> saveOrUpdateTemplate(TemplateBean query) {
        return null;
    }

    @Override
    public Result<String> deleteTemplate(IdBean idBean) {
        return null;
    }

    @Override
    public Result<AppUser> saveOrUpdateAppUser(AppUserBean query) {
        return null;
    }

    /**
     * Paged queries also get null, not a Result wrapping an empty PageResult, so callers that loop
     * over page records need a null guard first.
     */
    @Override
    public Result<PageResult<AppUser>> appUserQuery(AppUserQuery bean) {
        return null;
    }

    @Override
    public Result<Map<String, Object>> appUserStatisQuery(AppUserQuery bean) {
        return null;
    }

    @Override
    public Result<AppUser> appUserGetById(IdBean bean) {
        return null;
    }

    @Override
    public Result<AppInfo> appGetById(IdBean bean) {
        return null;
    }

    @Override
    public Result<PageResult<AppCharge>> appChargeQuery(ChargeQuery bean) {
        return null;
    }

    @Override
    public Result<AppCharge> appChargePay(ChargePayBean bean) {
        return null;
    }

    /**
     * For socketPush and socketPull, null means no SocketPush record or SocketResult list came
     * back, and callers cannot tell this apart from any other failure routed here.
     */
    @Override
    public Result<SocketPush> socketPush(@Valid SocketBean bean) {
        return null;
    }

    @Override
    public Result<List<SocketResult>> socketPull(@Valid SocketParams bean) {
        return null;
    }

    @Override
    public Result<PushUser> saveOrUpdatePushUser(PushUserBean bean) {
        return null;
    }

    @Override
    public Result<PushResult> sendPush(@Valid PushBean bean) {
        return null;
    }

    @Override
    public Result<String> pushRead(@Valid PushReadBean bean) {
        return null;
    }

    @Override
    public Result<PageResult<PushList>> queryPagePushList(PushQuery bean) {
        return null;
    }

    @Override
    public Result<PushStats> pushStats(PushStatsBean bean) {
        return null;
    }

    /**
     * The three push-user methods sit after pushStats here, while the interface declares them
     * earlier. Java matches overrides by signature, so this order has no effect, and a new
     * interface method can be implemented anywhere in this class.
     */
    @Override
    public Result<PushUser> queryPushUser(IdBean bean) {
        return null;
    }

    @Override
    public Result<PageResult<PushUser>> queryPagePushUser(PushUserQuery bean) {
        return null;
    }

    @Override
    public Result<String> deletePushUser(IdBean bean) {
        return null;
    }

}
