/*
 * Copies institution images from their source address into a fixed public OBS bucket and returns
 * the new object URLs; it can also check that this bucket is reachable. upLoadPic handles one URL
 * or a comma-separated list. It opens each source through openImageStream, which follows redirects
 * itself and refuses local or private hosts at every hop. The OBS settings live in a static field
 * set when Spring calls init, so the static methods work only after the component has been
 * created.
 */
package com.garneno.cloud.ba.institutionCenter.util;

import com.alibaba.excel.util.StringUtils;
import com.garneno.cloud.ba.institutionCenter.config.ObsConfig;
import com.obs.services.ObsClient;
import com.obs.services.model.PutObjectResult;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class ObsUtil {

    private static final Logger log = LoggerFactory.getLogger(ObsUtil.class);


    private static ObsConfig obsConfig;

    @Autowired
    public void init(ObsConfig obsConfig) {
        this.obsConfig = obsConfig;
    }


    /**
     * 上传机构图片到OBS
     *
     * @param url 原始图片地址
     * @return 新地址
     */
    public static String upLoadPic(String url) {

        try {
            if (StringUtils.isEmpty(url)) {
                return null;
            }
            // If the endpoint appears anywhere in the string, even in one part of a list, the
            // whole string is returned unchanged.
            if (url.contains(obsConfig.getEndPoint())){
                return url;
            }

            String newUrl = "";
            //判断是不是多图
            if (url.contains(",")){
                StringBuffer sb =new StringBuffer();
                String[] imgUrl = url.split(",");
                for (int j = 0; j < imgUrl.length; j++) {
                    // Each image gets its own client and stream, both closed by try-with-resources
                    // before the next image is handled.
                    try (ObsClient obsClient = new ObsClient(obsConfig.getAk(), obsConfig.getSk(), obsConfig.getEndPoint());
                         InputStream inputStream = openImageStream(imgUrl[j])) {

                    String now = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd"));
                    String suffix = imgUrl[j].substring(imgUrl[j].lastIndexOf("."));
                    if (suffix.contains("?")){
                        suffix = suffix.split("\\?")[0];
                    }
                    // The object key is the configured path, today's date, a slash, the current
                    // millisecond and the suffix.
                    String way = obsConfig.getPath() + now + "/" + System.currentTimeMillis() + suffix;
                    PutObjectResult result = obsClient.putObject("zyy-ehospital-public", way, inputStream);
                    String objectUrl = result.getObjectUrl();

                    newUrl += URLDecoder.decode(objectUrl, "UTF-8") + ",";
                    }
                }
                // Drops the trailing comma. A failure on any one image makes the whole call return
                // null instead.
                return newUrl.substring(0,newUrl.length()-1);
            }


            try (ObsClient obsClient = new ObsClient(obsConfig.getAk(), obsConfig.getSk(), obsConfig.getEndPoint());
                 InputStream inputStream = openImageStream(url)) {

            String now = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd"));
            String suffix = url.substring(url.lastIndexOf("."));
            if (suffix.contains("?")){
                suffix = suffix.split("\\?")[0];
            }
            System.out.println(suffix);
            String way = obsConfig.getPath() + now + "/" + System.currentTimeMillis() + suffix;
            PutObjectResult result = obsClient.putObject("zyy-ehospital-public", way, inputStream);
            String objectUrl = result.getObjectUrl();
            newUrl = URLDecoder.decode(objectUrl, "UTF-8");
            return newUrl;
            }
        } catch (Exception e) {
            // Every failure, whether in fetching or in uploading, is logged at info level and
            // reported to the caller as null.
            log.info("上传机构图片信息失败：{}原始机构图片信息为：{}", e.getMessage(), url);
            return null;
        }
    }

    private static InputStream openImageStream(String imageUrl) throws IOException {
        URL target = new URL(imageUrl);
        // Redirects are followed here, so that every hop's host is checked.
        for (int redirects = 0; ; redirects++) {
            String protocol = target.getProtocol();
            if (!"http".equalsIgnoreCase(protocol) && !"https".equalsIgnoreCase(protocol)) {
                throw new IOException("不支持的图片地址协议：" + protocol);
            }
            // Every address of the host is checked, so one private address among several rejects
            // the URL. The IPv6 mask keeps the top seven bits: a first byte of 0xfd gives 0xfc and
            // is refused, while 0x20 stays 0x20 and passes; this covers the fc00::/7 unique local
            // range.
            for (InetAddress address : InetAddress.getAllByName(target.getHost())) {
                if (address.isLoopbackAddress() || address.isLinkLocalAddress() || address.isAnyLocalAddress()
                        || address.isSiteLocalAddress() || address.isMulticastAddress()
                        || (address instanceof Inet6Address && (address.getAddress()[0] & 0xfe) == 0xfc)) {
                    throw new IOException("不支持的图片地址：" + target.getHost());
                }
            }
            HttpURLConnection http = (HttpURLConnection) target.openConnection();
            // Automatic redirects are off so that each Location goes back through the protocol and
            // address checks above.
            http.setInstanceFollowRedirects(false);
            int status = http.getResponseCode();
            String location = http.getHeaderField("Location");
            // Any non-3xx status, or a 3xx without Location, ends the loop; for error statuses
            // getInputStream throws an IOException.
            if (status < 300 || status >= 400 || location == null) {
                return http.getInputStream();
            }
            http.disconnect();
            // The limit comes from the http.maxRedirects system property, defaulting to 20, so
            // twenty redirects are followed and a twenty-first is refused.
            if (redirects >= Integer.getInteger("http.maxRedirects", 20)) {
                throw new IOException("图片地址重定向次数过多：" + imageUrl);
            }
            // A relative Location is resolved against the current URL.
            target = new URL(target, location);
        }
    }

    /**
     * 检查 OBS 连接：公共桶是否存在
     */
    public static boolean bucketExists() {
        ObsClient obsClient = new ObsClient(obsConfig.getAk(), obsConfig.getSk(), obsConfig.getEndPoint());
        // Unlike upLoadPic, exceptions from headBucket reach the caller; only a failure to close
        // the client is logged and swallowed.
        try {
            return obsClient.headBucket("zyy-ehospital-public");
        } finally {
            try {
                obsClient.close();
            } catch (IOException e) {
                log.warn("关闭OBS客户端失败：{}", e.getMessage());
            }
        }
    }
}
