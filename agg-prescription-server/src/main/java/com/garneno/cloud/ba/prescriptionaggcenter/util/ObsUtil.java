/*
 * Uploads files to OBS object storage and returns their URL-decoded object URLs. Each object key
 * is a configured prefix, a folder named after today's date, the current epoch milliseconds and a
 * suffix, and every upload goes to one fixed bucket. Sources can be an http(s) URL, a
 * comma-separated URL list, a Base64 string or a caller's stream. When a URL has no known
 * extension, the file type is found by downloading the file. The static methods read configuration
 * that Spring stores through init, and most upload failures are logged and give an empty string.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.util;

import cn.hutool.core.io.FileUtil;

import com.google.common.collect.Lists;
import com.garneno.cloud.ba.prescriptionaggcenter.config.ObsConfig;
import com.obs.services.ObsClient;
import com.obs.services.model.PutObjectResult;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLDecoder;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Base64;
import java.util.List;
import java.util.Locale;

import org.apache.commons.io.FileUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class ObsUtil {
    private static final Logger log = LoggerFactory.getLogger(ObsUtil.class);

    /**
     * This field is shared by all static methods. It stays null until Spring calls init, so any
     * earlier call fails at its first configuration read.
     */
    private static ObsConfig obsConfig;

    /**
     * Spring injects the config bean here, and this instance method copies it into the static
     * field used by the static API.
     */
    @Autowired
    public void init(ObsConfig obsConfig) {
        ObsUtil.obsConfig = obsConfig;
    }

    /**
     * getSuffixNew accepts these extensions straight from the URL without downloading anything.
     * The extension is lower-cased before the lookup.
     */
    public static final List<String> imgSuffixList = Lists
        .newArrayList("jpg", "jpeg", "png", "tif", "bmp", "pdf", "gig", "svg", "psd", "ai", "tiff", "webp", "eps");

    /**
     * Accepts one URL or a comma-separated list, for example "a.jpg,b.png" gives "urlA,urlB" in
     * input order. For a list, the first failing item ends the loop and the whole result becomes
     * an empty string, even if earlier items were already uploaded. Null or empty input returns
     * null.
     */
    public static String upLoadPic(String url) throws Exception {
        log.info("配置信息：" + obsConfig.toString());
        if (StringUtils.isEmpty(url)) {
            return null;
        }
        log.info("url====" + url);
        String newUrl = "";
        if (url.contains(",")) {
            String[] imgUrl = url.split(",");
            // One client serves every item in the list and is closed after the loop.
            ObsClient obsClient = new ObsClient(obsConfig.getAk(), obsConfig.getSk(), obsConfig.getEndPoint());
            InputStream inputStream = null;
            for (int j = 0; j < imgUrl.length; j++) {
                try {
                    // Each item gets its own stream, and the finally block of the same iteration
                    // closes it before the next one opens.
                    inputStream = openUrlStream(imgUrl[j]);
                    String now = LocalDateTime.now()
                        .format(DateTimeFormatter.ofPattern("yyyy-MM-dd"));
                    // 当前日期做为文件夹名称
                    String suffix = getSuffixNew(imgUrl[j]);
                    // With path "rx/" and a URL ending in ".png", the key is
                    // "rx/<today>/<millis>.png".
                    String way = obsConfig.getPath() + now + "/" + System.currentTimeMillis() + suffix;
                    PutObjectResult result = obsClient
                        .putObject("zyy-ehospital-public", way, inputStream);
                    String objectUrl = result.getObjectUrl();
                    // The object URL is percent-decoded before it is appended, so encoded
                    // characters appear literally in the result.
                    newUrl = newUrl + URLDecoder.decode(objectUrl, "UTF-8") + ",";
                    System.out.println("newUrl=" + newUrl);
                } catch (Exception e) {
                    log.error("uplaod error", e);
                    // Clearing the collected URLs makes a list upload all-or-nothing.
                    newUrl = "";
                    break;
                } finally {
                    if (inputStream != null) {
                        inputStream.close();
                    }
                }
            }
            if (obsClient != null) {
                obsClient.close();
            }
            // 去掉末尾的逗号
            return newUrl.isEmpty() ? newUrl : newUrl.substring(0, newUrl.length() - 1);
        } else {
            ObsClient obsClient = new ObsClient(obsConfig.getAk(), obsConfig.getSk(), obsConfig.getEndPoint());
            InputStream inputStream = null;
            try {
                inputStream = openUrlStream(url);
                String now = LocalDateTime.now()
                    .format(DateTimeFormatter.ofPattern("yyyy-MM-dd"));
                // 当前日期做为文件夹名称
                String suffix = getSuffixNew(url);
                String way = obsConfig.getPath() + now + "/" + System.currentTimeMillis() + suffix;
                PutObjectResult result = obsClient
                    .putObject("zyy-ehospital-public", way, inputStream);
                String objectUrl = result.getObjectUrl();
                newUrl = URLDecoder.decode(objectUrl, "UTF-8");
            } catch (Exception e) {
                log.error("upload error.", e);
            } finally {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (obsClient != null) {
                    obsClient.close();
                }
            }
        }
        log.info("newUrl==" + newUrl);
        return newUrl;
    }

    /**
     * 地址是否已在本服务的 OBS 上（主机含配置的 endPoint 主机名）
     */
    public static boolean isObsUrl(String url) {
        if (StringUtils.isBlank(url) || StringUtils.isBlank(obsConfig.getEndPoint())) {
            return false;
        }
        // Reduces the endpoint to host[:port] by removing the http(s) scheme and everything from
        // the first slash. The port is then stripped before the compare.
        String endPointHost = obsConfig.getEndPoint().replaceFirst("^https?://", "").replaceAll("/.*$", "");
        try {
            String host = new URL(url).getHost();
            String endHost = endPointHost.replaceAll(":.*$", "");
            // Both the bare host and any subdomain of it match, so a bucket-style host
            // "<bucket>.<host>" counts as OBS.
            return host.equals(endHost) || host.endsWith("." + endHost);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Returns the extension with its dot, taken from the part before any '?'. The path must
     * contain a dot, because lastIndexOf returning -1 makes substring throw.
     */
    public static String getSuffix(String url) {
        String[] split = url.split("\\?");
        return split[0].substring(split[0].lastIndexOf("."));
    }

    /**
     * Trusts only known extensions: "scan.JPG?x=1" gives ".JPG", keeping the case while the lookup
     * uses lower case. With no dot, lastIndexOf+1 is 0, so the whole path is tested and fails the
     * check. Unknown extensions lead to a download that detects the type, and a failed detection
     * gives an empty suffix.
     */
    public static String getSuffixNew(String url) {
        String[] split = url.split("\\?");
        String suffix = split[0].substring(split[0].lastIndexOf(".") + 1);
        if (imgSuffixList.contains(suffix.toLowerCase(Locale.ROOT))) {
            return "." + suffix;
        }
        String type = getTypeByInputStream(url);
        return type == null ? "" : "." + type;
    }

    /**
     * Stores the caller's stream under uploadPath with a fixed .png extension. The caller owns the
     * stream, which is not closed here. The client is always closed, and a failed upload returns
     * an empty string.
     */
    public static String uploadPictures(InputStream inputStream, String fileName)
        throws Exception {
        String newUrl = "";
        ObsClient obsClient = new ObsClient(obsConfig.getAk(), obsConfig.getSk(), obsConfig.getEndPoint());
        try {
            String now = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd"));
            // 当前日期做为文件夹名称
            String way = obsConfig.getUploadPath() + now + "/" + System.currentTimeMillis()
                + ".png";
            PutObjectResult result = obsClient.putObject("zyy-ehospital-public", way, inputStream);
            String objectUrl = result.getObjectUrl();
            newUrl = URLDecoder.decode(objectUrl, "UTF-8");
        } catch (Exception e) {
            log.error("uploadPic error", e);
        } finally {
            obsClient.close();
        }
        return newUrl;
    }

    /**
     * Same as uploadPictures but with a .pdf key, the same stream ownership and the same
     * empty-string result on failure.
     */
    public static String uploadPDF(InputStream inputStream)
        throws Exception {
        String newUrl = "";
        ObsClient obsClient = new ObsClient(obsConfig.getAk(), obsConfig.getSk(), obsConfig.getEndPoint());
        try {
            String now = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd"));
            // 当前日期做为文件夹名称
            String way = obsConfig.getUploadPath() + now + "/" + System.currentTimeMillis()
                + ".pdf";
            PutObjectResult result = obsClient.putObject("zyy-ehospital-public", way, inputStream);
            String objectUrl = result.getObjectUrl();
            newUrl = URLDecoder.decode(objectUrl, "UTF-8");
        } catch (Exception e) {
            log.error("uploadPic error", e);
        } finally {
            obsClient.close();
        }
        return newUrl;
    }

    public static void main(String[] args) throws Exception {
        String url= "https://img2.baidu.com/it/u=4042285454,1458785321&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=500";
        String suffix = getSuffixNew(url);
        System.out.println(suffix);
    }

    /**
     * Copies the whole resource to a temp file and lets hutool's FileUtil.getType identify it. The
     * temp file is deleted in finally. An I/O failure is logged and returns null.
     */
    private static String getTypeByInputStream(String url) {
        long start = System.currentTimeMillis();
        File targetFile = null;
        try {
            InputStream inputStream = openUrlStream(url);
            targetFile = File.createTempFile("type", ".tmp");
            FileUtils.copyInputStreamToFile(inputStream, targetFile);
            String mimeType = FileUtil.getType(targetFile);
            log.info("getTypeByInputStream耗时:" + (System.currentTimeMillis() - start));
            return mimeType;
        } catch (IOException e) {
            log.error("getTypeByInputStream error.", e);
        } finally {
            if (targetFile != null) {
                FileUtil.del(targetFile);
            }
        }
        return null;
    }

    /**
     * Only http and https are allowed, and other schemes are rejected before any connection is
     * made. Every URL download in this class goes through this check.
     */
    private static InputStream openUrlStream(String url) throws IOException {
        URL target = new URL(url);
        String protocol = target.getProtocol();
        if (!"http".equalsIgnoreCase(protocol) && !"https".equalsIgnoreCase(protocol)) {
            throw new IOException("unsupported url protocol: " + protocol);
        }
        return target.openStream();
    }

    /**
     * Uploads exactly one URL, and commas are not treated as separators. Null or empty input gives
     * null, and a failed upload gives an empty string.
     */
    public static String upLoadSinglePic(String url) throws Exception {
        log.info("配置信息：" + obsConfig.toString());

        if (StringUtils.isEmpty(url)) {
            return null;
        }
        log.info("url====" + url);
        String newUrl = "";

        ObsClient obsClient = new ObsClient(obsConfig.getAk(), obsConfig.getSk(), obsConfig.getEndPoint());
        InputStream inputStream = null;
        try {

            inputStream = openUrlStream(url);
            String now = LocalDateTime.now()
                    .format(DateTimeFormatter.ofPattern("yyyy-MM-dd"));
            // 当前日期做为文件夹名称
            String suffix = getSuffixNew(url);
            String way = obsConfig.getPath() + now + "/" + System.currentTimeMillis() + suffix;
            PutObjectResult result = obsClient
                    .putObject("zyy-ehospital-public", way, inputStream);
            String objectUrl = result.getObjectUrl();
            newUrl = URLDecoder.decode(objectUrl, "UTF-8");
        } catch (Exception e) {
            log.error("upload error.", e);
        } finally {
            if (inputStream != null) {
                inputStream.close();
            }
            obsClient.close();

        }
        log.info("newUrl==" + newUrl);
        return newUrl;
    }

    /**
     * Uses the MIME decoder, which ignores line breaks, and uploads the decoded bytes. imageName
     * only supplies the suffix: "x.png" gives ".png", while "photo" is tried as a URL, fails, and
     * gives no suffix.
     */
    public static String upLoadPicByBase64(String imageBase64, String imageName) throws Exception {
        log.info("配置信息：" + obsConfig.toString());

        if (StringUtils.isBlank(imageBase64) || StringUtils.isBlank(imageName)) {
            return null;
        }
        String newUrl = "";

        ObsClient obsClient = null;
        InputStream inputStream = null;
        try {

            obsClient = new ObsClient(obsConfig.getAk(), obsConfig.getSk(), obsConfig.getEndPoint());

            byte[] imgDecoder = Base64.getMimeDecoder().decode(imageBase64);
            inputStream = new ByteArrayInputStream(imgDecoder);
            String now = LocalDateTime.now()
                    .format(DateTimeFormatter.ofPattern("yyyy-MM-dd"));
            // 当前日期做为文件夹名称
            String suffix = getSuffixNew(imageName);
            String way = obsConfig.getPath() + now + "/" + System.currentTimeMillis() + suffix;
            PutObjectResult result = obsClient
                    .putObject("zyy-ehospital-public", way, inputStream);
            String objectUrl = result.getObjectUrl();
            newUrl = URLDecoder.decode(objectUrl, "UTF-8");
        } catch (Exception e) {
            log.error("upload error.", e);
        } finally {
            if (inputStream != null) {
                inputStream.close();
            }
            obsClient.close();
        }
        log.info("newUrl==" + newUrl);
        return newUrl;
    }



}
