/*
 * Reaches the idic service's /cdss/word endpoints. It pages and fetches words, saves them, and
 * updates them through updateCdssWordByIcdCode. It also uploads a file as multipart form data and
 * queries versions and suggested words through query values.
 */
package com.garneno.cloud.ba.idic.api.cdss;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.calnevel.cloud.api.JustThrowFallbackFactory;
import com.garneno.cloud.ba.idic.model.request.cdss.CdssWordQueryVo;
import com.garneno.cloud.ba.idic.model.request.cdss.CdssWordVo;
import com.imedcloud.common.protocol.Result;
import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RequestPart;
import org.springframework.web.multipart.MultipartFile;

/**
 * Feign client of the CdssWordController endpoints of the idic service.
 */
@FeignClient(value = "idic", fallbackFactory = JustThrowFallbackFactory.class)
public interface CdssWordClient {

    /**
     * The answer is a raw IPage, so the record type of the page is not declared.
     */
    @PostMapping("/cdss/word/queryPage")
    Result<IPage> queryPage(@RequestBody CdssWordQueryVo vo);

    /**
     * The id is a primitive long, so callers cannot pass null.
     */
    @GetMapping("/cdss/word/get")
    Result<CdssWordVo> get(@RequestParam("id") long id);

    /**
     * Declares a checked Exception, so each caller must catch or rethrow it.
     */
    @PostMapping("/cdss/word/save")
    Result save(@RequestBody CdssWordVo vo) throws Exception;

    @PostMapping("/cdss/word/updateCdssWordByIcdCode")
    Result updateCdssWordByIcdCode(@RequestBody CdssWordVo cdssWordVo);

    /**
     * consumes sets the outgoing Content-Type to multipart/form-data, and "file" is the part name
     * the receiving side reads.
     */
    @PostMapping(value = "/cdss/word/upload", consumes = MediaType.MULTIPART_FORM_DATA_VALUE)
    Result upload(@RequestPart("file") MultipartFile file);

    @GetMapping("/cdss/word/queryIcdVersion")
    Result queryIcdVersion(@RequestParam("channelCode") String channelCode);

    /**
     * Here the page number goes under the key "page", unlike the "p" key of the platform match
     * calls.
     */
    @GetMapping("/cdss/word/querySuggestWord")
    Result querySuggestWord(@RequestParam("keyWord") String keyWord, @RequestParam("page") Integer page, @RequestParam("size") Integer size);
}
