/*
 * Integration tests that drive the running application through helpers inherited from
 * IdicTestBase: ok and call send HTTP requests, one reads a single database value, and approvalApi
 * is a mocked approval client. They cover CDSS words saved singly or imported from a sheet, the
 * CDSS exception log, the standard product message consumer, the operation log and the Dubbo
 * registry setting. Names written by a test end in RUN, and the database checks filter on those
 * names.
 */
package com.garneno.cloud.ba.idic;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.fasterxml.jackson.databind.JsonNode;
import com.garneno.cloud.ba.idic.api.cdss.CdssWordExceptionClient;
import com.garneno.cloud.ba.idic.config.rocketmq.MqConsumeMsgListenerProcessor;
import com.garneno.cloud.ba.idic.model.request.cdss.CdssWordExceptionQueryVo;
import com.garneno.jk.common.api.BaseResponse;
import com.garneno.jk.intelligence.range.response.SubmitFailResp;
import com.imedcloud.common.protocol.Result;

import io.jsonwebtoken.Jwts;
import io.jsonwebtoken.SignatureAlgorithm;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;

import org.apache.dubbo.common.utils.ConfigUtils;
import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.apache.rocketmq.common.message.MessageExt;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mock.web.MockMultipartFile;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.when;
import static org.springframework.http.HttpMethod.GET;
import static org.springframework.http.HttpMethod.POST;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;

/** CDSS new words, their import and their exception log, the standard product message consumer and the wired background parts: the operator read from the token, the operation log and the Dubbo registry copy. */
class CdssAndBackgroundJobsTest extends IdicTestBase {

    /**
     * The consumer is taken from the context and called directly in the tests, without a message
     * broker.
     */
    @Autowired
    private MqConsumeMsgListenerProcessor standardProductListener;

    /**
     * Builds an HS256-signed JWT whose user_id claim is 7. Later checks expect "7" as the reporter
     * and the user code because of this claim.
     */
    private String bearer() {
        return "Bearer " + Jwts.builder().claim("user_id", 7).claim("name", "tester").claim("organ_code", "ORG" + RUN)
                .signWith(SignatureAlgorithm.HS256, "idic-local-jwt-secret".getBytes(StandardCharsets.UTF_8)).compact();
    }

    /**
     * The name is put into the JSON without escaping, so it must not contain quotes. Every field
     * except the name is fixed.
     */
    private String word(String name) {
        return "{\"wordName\":\"" + name + "\",\"organCode\":\"ORG\",\"dictionaryType\":\"diagnosis\",\"rangeCode\":\"R\",\"rangeName\":\"r\"}";
    }

    @Test
    void operatorReadFromTheToken() throws Exception {
        JsonNode info = ok(GET, "/client/getUserInfoByToken?token=" + bearer(), null);
        // The user_id claim from the token comes back as userCode.
        assertEquals("7", info.get("userCode").asText());
        // A bearer value that is not a valid signed token gets an error message instead of a page.
        assertEquals("请求的内容不存在", call(POST, "/reviewLog/page", "{}", "Authorization", "Bearer x.y.z").get("message").asText());
    }

    @Test
    void wordSubmittedForApprovalOrRolledBackWhenRefused() throws Exception {
        // With the approval call answering success, the save goes through and stores the token's
        // user as reporter.
        when(approvalApi.submitData(any())).thenReturn(BaseResponse.success());
        ok(POST, "/cdss/word/save", word("word" + RUN), "Authorization", bearer());
        assertEquals("7", one("select reporter_id from cdss_word where word_name=?", "word" + RUN));
        // The body carries only a remark and no code, so the check after it expects no row to hold
        // that remark.
        call(POST, "/cdss/word/updateCdssWordByIcdCode", "{\"remark\":\"all" + RUN + "\"}");
        assertEquals("0", one("select count(*) from cdss_word where remark=?", "all" + RUN));

        SubmitFailResp refused = new SubmitFailResp();
        refused.setFailMsg("refused");
        BaseResponse<java.util.List<SubmitFailResp>> no = new BaseResponse<>();
        no.setCode("500");
        no.setData(Collections.singletonList(refused));
        // The approval call now answers with code "500" and one fail entry, so the word must not
        // be stored.
        when(approvalApi.submitData(any())).thenReturn(no);
        call(POST, "/cdss/word/save", word("bad" + RUN), "Authorization", bearer());
        assertEquals("0", one("select count(*) from cdss_word where word_name=?", "bad" + RUN));
    }

    /** the sheet of the downloaded template, checked row by row: a word already stored rejects the import */
    @Test
    void wordsImportedFromTheTemplateSheet() throws Exception {
        // Builds an xlsx workbook in memory: a header row with four titles, then a single data
        // row.
        XSSFWorkbook book = new XSSFWorkbook();
        XSSFSheet sheet = book.createSheet();
        String[] head = {"主要编码", "附加编码", "诊断名称", "补充说明"};
        XSSFRow top = sheet.createRow(0);
        for (int i = 0; i < head.length; i++) {
            top.createCell(i).setCellValue(head[i]);
        }
        // The word name sits in column index 2, under the third header title.
        sheet.createRow(1).createCell(2).setCellValue("imported" + RUN);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        book.write(out);
        MockMultipartFile file = new MockMultipartFile("file", "w.xlsx", null, out.toByteArray());
        mvc.perform(multipart("/cdss/word/upload").file(file).header("Authorization", bearer()));
        // The imported row is expected to carry reporter 7 from the token and the REPORT status
        // that CdssWordListener sets on every accepted row.
        assertEquals("7/REPORT", one("select concat(reporter_id,'/',word_status) from cdss_word where word_name=?", "imported" + RUN));
        // The second upload of the same file is checked by CdssWordListener's per-row lookup,
        // which now finds the stored name, so the first error returned is the already-exists
        // message.
        JsonNode again = om.readTree(mvc.perform(multipart("/cdss/word/upload").file(file).header("Authorization", bearer()))
                .andReturn().getResponse().getContentAsByteArray());
        assertEquals("此题词数据库中已存在!", again.get("data").get(0).get("errMsg").asText());
    }

    @Test
    void exceptionLogBatchSavedAndPaged() throws Exception {
        ok(POST, "/cdss/exception/batchSave", "[{\"wordName\":\"ex" + RUN + "\",\"organCode\":\"O\",\"exceptionType\":\"NO_RESULT\",\"exceptionWay\":\"CUSTOM_RULE\"}]");
        // Asks for page 1 with size 5, filtered by the name saved just above.
        JsonNode page = ok(POST, "/cdss/exception/queryPage", "{\"current\":1,\"size\":5,\"wordName\":\"ex" + RUN + "\"}");
        assertEquals("NO_RESULT", page.get("records").get(0).get("exceptionType").asText());
        // the whole answer read into the client's declared return type, as a Feign caller's decoder reads it
        Result<?> decoded = om.convertValue(call(POST, "/cdss/exception/queryPage", "{\"current\":1,\"size\":5,\"wordName\":\"ex" + RUN + "\"}"),
                om.constructType(CdssWordExceptionClient.class.getMethod("queryPage", CdssWordExceptionQueryVo.class).getGenericReturnType()));
        // After decoding into the client's declared return type, each record is a Map, so the
        // field is read by key.
        assertEquals("NO_RESULT", ((Map<?, ?>) ((IPage<?>) decoded.getData()).getRecords().get(0)).get("exceptionType"));
    }

    @Test
    void standardProductMessageStoresBaseAndExtInfo() throws Exception {
        String sku = "SKU" + RUN;
        // One content item holds a product and a spu. The product code is the SKU that the later
        // queries use.
        String body = "{\"content\":[{\"product\":{\"code\":\"" + sku + "\",\"medicalName\":\"m\",\"medicalGeneralName\":\"g\",\"medicalStandard\":\"25mg\","
                + "\"medicalCenteredCode\":\"9" + RUN + "\",\"saleCalcUnitCodeLabel\":\"box\",\"medicalManufacturer\":\"f\",\"medicalProductType\":\"1\"},"
                + "\"spu\":{\"totalDose\":\"100\",\"totalDoseUnitLabel\":\"t\"}}]}";
        MessageExt message = new MessageExt();
        message.setBody(body.getBytes(StandardCharsets.UTF_8));
        // The message list is passed straight to consumeMessage, with null as the context.
        standardProductListener.consumeMessage(Collections.singletonList(message), null);
        String code = one("select platform_drug_code from platform_drug_base_info where sku_id=?", sku);
        // Exactly one ext row must be linked to the platform code that was created for the SKU.
        assertEquals("1", one("select count(*) from platform_drugs_ext_info where platform_drug_code=?", code));
        // POSTED holds the bodies sent to outbound paths. The SKU must appear in the drug sync
        // request.
        assertTrue(POSTED.get("/JntDrug/SynJntDrugInfo").contains(sku));

        // an update that fails (no ext row) is undone and kept in the error log
        jdbc.update("insert into platform_drug_base_info(sku_id,platform_drug_code,drug_name) values(?,?,'old')", "U" + RUN, "PU" + RUN);
        // The same body is sent again under a SKU that already has a base row but no ext row,
        // which is the failing-update case.
        message.setBody(body.replace(sku, "U" + RUN).getBytes(StandardCharsets.UTF_8));
        standardProductListener.consumeMessage(Collections.singletonList(message), null);
        // The base row keeps its old name, and an error log row of type 1 is joined to it by SKU.
        assertEquals("old/1", one("select concat(b.drug_name,'/',e.error_type) from platform_drug_base_info b join idic_msg_consumption_error_log e on e.sku_id=b.sku_id where b.sku_id=?", "U" + RUN));
    }

    @Test
    void operationsLoggedAndDubboRegistryCopied() throws Exception {
        ok(POST, "/platformUnitDic/page", "{\"name\":\"log" + RUN + "\"}");
        // Paging the unit dictionary must write an idic_log row whose parameter holds the name and
        // whose method is POST.
        assertEquals("POST", one("select method from idic_log where parameter like ? limit 1", "%log" + RUN + "%"));
        // Reads the registry address from Dubbo's ConfigUtils properties to check that the
        // configured value was copied there.
        assertEquals("zookeeper://127.0.0.1:2181", ConfigUtils.getProperties().getProperty("dubbo.registry.address"));
    }
}
