/*
 * Copies images and documents into a fixed OBS bucket and returns each stored object's URL. Remote
 * sources are read through openRemoteStream, which follows redirects by hand and passes every hop
 * through checkRemoteUrl so only public http or https hosts are reached. getSuffixNew picks the
 * object's extension from the URL text or, failing that, fetches the source a second time and
 * sniffs its header through a temp file. Each upload call builds an ObsClient, writes to a key
 * made of a configured prefix, the day, '/', the current millis and an extension, then decodes the
 * returned URL and closes the client. The methods are static but read config from a static field
 * that Spring fills through init, so none may run before the bean exists.
 */
package com.garneno.cloud.ba.prescriptionCenter.util;

import cn.hutool.core.io.FileUtil;

import com.google.common.collect.Lists;
import com.garneno.cloud.ba.prescriptionCenter.config.ObsConfig;
import com.obs.services.ObsClient;
import com.obs.services.model.PutObjectResult;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Locale;

import org.apache.commons.io.FileUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;


/**
 * 华为云obs上传文件工具类
 */
@Component
public class ObsUtil {

    private static final Logger log = LoggerFactory.getLogger(ObsUtil.class);

    /**
     * Static so the static helpers can reach it; set by init and read at the start of every
     * upload.
     */
    private static ObsConfig obsConfig;


    /**
     * Spring calls this setter when it builds the component, copying the injected config into the
     * static field; any static upload called before that fails with a NullPointerException on its
     * first obsConfig read.
     */
    @Autowired
    public void init(ObsConfig obsConfig) {
        this.obsConfig = obsConfig;
    }

    /**
     * Lookup uses the lowercased extension, so entries must stay lowercase; an extension found
     * here is taken from the URL text and skips the second download in getSuffixNew.
     */
    public static final List<String> imgSuffixList = Lists.newArrayList(
            "jpg", "jpeg", "png", "tif", "bmp", "pdf", "gig", "svg", "psd", "ai", "tiff", "webp", "eps");

    /**
     * Accepts one URL or a comma-separated list. Each URL is downloaded and stored under a new
     * object key. A failure is logged and the result is empty, so a shorter list is never
     * returned. An empty argument returns null.
     */
    public static String upLoadPic(String url) throws Exception {
        log.info("配置信息："+obsConfig.getEndPoint()+" "+obsConfig.getPath());
        // Callers can tell this null apart from the empty string that a failed upload returns.
        if(StringUtils.isEmpty(url)){
            return null;
        }
        log.info("url===="+url);
        String newUrl ="";
        // Any comma sends the input down the list path, even a single URL followed by one comma.
        if(url.contains(",")){
            // split drops trailing empty pieces, so "a,b," yields two URLs, but an empty middle
            // piece as in "a,,b" reaches new URL("") and its exception empties the whole result.
            String[] imgUrl = url.split(",");
            // One client serves the whole loop and is closed after it.
            ObsClient obsClient = new ObsClient(obsConfig.getAk(), obsConfig.getSk(), obsConfig.getEndPoint());
            InputStream inputStream = null;
            for (int j = 0; j < imgUrl.length; j++) {
                try {
                    inputStream = openRemoteStream(imgUrl[j]);

                    String now = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd"));
                    String suffix = getSuffixNew(imgUrl[j]);
                    // Key is path, day, '/', current millis and suffix; with path "p/", millis 123
                    // and ".png" it becomes p/<day>/123.png.
                    String way = obsConfig.getPath() + now + "/" + System.currentTimeMillis() + suffix;
                    PutObjectResult result = obsClient.putObject("zyy-ehospital-public", way, inputStream);
                    String objectUrl = result.getObjectUrl();
                    newUrl += URLDecoder.decode(objectUrl, "UTF-8") + ",";
                    System.out.println("newUrl=" + newUrl);
                } catch (Exception e) {
                    log.error("uplaod error", e);
                    // Clearing and breaking on the first failure means earlier uploads in this
                    // call stay in the bucket but are not reported to the caller.
                    newUrl = "";
                    break;
                } finally {
                    // Closes the current stream before the next iteration reuses the variable.
                    if (inputStream != null) {
                        inputStream.close();
                    }
                }
            }
            if(obsClient != null){
                obsClient.close();
            }
            // 有图片上传失败时结果为空，没有末尾逗号可去
            if (newUrl.isEmpty()) {
                return newUrl;
            }
            // Cuts the single trailing comma, turning "u1,u2," into "u1,u2".
            return newUrl.substring(0, newUrl.length()-1);
        }else{
            // Same key layout as the loop, but a failure leaves newUrl empty instead of breaking,
            // and the client is closed in finally.
            ObsClient obsClient = new ObsClient(obsConfig.getAk(), obsConfig.getSk(), obsConfig.getEndPoint());
            InputStream inputStream = null;
            try {
                inputStream = openRemoteStream(url);

                String now = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd"));
                String suffix = getSuffixNew(url);
                String way = obsConfig.getPath() + now + "/" + System.currentTimeMillis() + suffix;
                PutObjectResult result = obsClient.putObject("zyy-ehospital-public", way, inputStream);
                String objectUrl = result.getObjectUrl();
                newUrl = URLDecoder.decode(objectUrl, "UTF-8");
            } catch (Exception e) {
                log.error("upload error.", e);
            } finally {
                if (inputStream != null) {
                    inputStream.close();
                }
                if(obsClient != null){
                    obsClient.close();
                }
            }
            log.info("newUrl=="+newUrl);
            return newUrl;
        }
    }


    public static String getSuffix(String url) {
        String[] split = url.split("\\?");
        return split[0].substring(split[0].lastIndexOf("."));
    }

    /**
     * Strips the query, then takes the text after the last dot. A listed extension comes back with
     * its original case, so "x.JPG" gives ".JPG". Any other extension makes the URL be fetched
     * again and its content sniffed. If sniffing yields null, the result is empty.
     */
    public static String getSuffixNew(String url){
        String[] split = url.split("\\?");
        String suffix = split[0].substring(split[0].lastIndexOf(".")+1);
        if(imgSuffixList.contains(suffix.toLowerCase(Locale.ROOT))){
            return "." + suffix;
        }
        // Opens the URL again, apart from the caller's upload stream, so an unlisted extension
        // costs an extra download.
        String type = getTypeByInputStream(url);
        return type == null ? "" : "." + type;
    }

    /**
     * 文件上传
     *
     * @param inputStream 文件流
     * @return 返回图片url
     * @throws Exception
     */
    public static String uploadPictures(InputStream inputStream, String fileName) throws Exception {
        //默认返回类型
        String newUrl="";
        //初始化ObsClient
        ObsClient obsClient = new ObsClient(obsConfig.getAk(), obsConfig.getSk(), obsConfig.getEndPoint());
        try {
            String now = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd"));
            // The extension is always .png and the prefix comes from getUploadPath rather than
            // getPath, whatever the stream holds.
            String way = obsConfig.getUploadPath() + now + "/" + System.currentTimeMillis()+".png";
            PutObjectResult result = obsClient.putObject("zyy-ehospital-public", way, inputStream);
            String objectUrl = result.getObjectUrl();
            newUrl=URLDecoder.decode(objectUrl,"UTF-8");
        } catch (Exception oe) {
            log.error("uploadPic error", oe);

        } finally {
            //关闭client
            obsClient.close();
        }
        // On failure the exception is only logged and the empty default is returned.
        return newUrl;
    }

    /**
     * Same flow as uploadPictures with a fixed .pdf extension; the stream passed in is not closed
     * here.
     */
    public static String uploadPDF(InputStream inputStream) throws Exception {
        //默认返回类型
        String newUrl="";
        //初始化ObsClient
        ObsClient obsClient = new ObsClient(obsConfig.getAk(), obsConfig.getSk(), obsConfig.getEndPoint());
        try {
            String now = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd"));
            String way = obsConfig.getUploadPath() + now + "/" + System.currentTimeMillis() + ".pdf";
            PutObjectResult result = obsClient.putObject("zyy-ehospital-public", way, inputStream);
            String objectUrl = result.getObjectUrl();
            newUrl=URLDecoder.decode(objectUrl,"UTF-8");
        } catch (Exception oe) {
            log.error("uploadPic error", oe);

        } finally {
            //关闭client
            obsClient.close();
        }
        return newUrl;
    }

    /**
     * Prints getSuffixNew for a hard-coded URL; its last dot before the query sits in the host, so
     * a run performs a network fetch and sniff.
     */
    public static void main(String[] args) throws Exception {
        String url= "https://img2.baidu.com/it/u=4042285454,1458785321&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=500";
         String suffix = getSuffixNew(url);
        System.out.println(suffix);
    }

    /**
     * 通过inputStream获取文件类型
     * @param url
     * @return
     */
    private static String getTypeByInputStream(String url) {
        long start = System.currentTimeMillis();
        File targetFile = null;
        try {
            // Goes through openRemoteStream, so the upload's host checks and redirect rules apply
            // here too; a rejected host surfaces as an IOException and a null result.
            InputStream inputStream = openRemoteStream(url);
            // The stream is copied to a file because hutool's FileUtil.getType reads the file
            // header. The start millis prefixes the file name and also times the log line. Any
            // IOException returns null.
            targetFile = File.createTempFile(String.valueOf(start), ".tmp", new File("/tmp"));
            org.apache.commons.io.FileUtils.copyInputStreamToFile(inputStream, targetFile);
            String mimeType = FileUtil.getType(targetFile);
            log.info("getTypeByInputStream耗时:"+(System.currentTimeMillis()-start));
            return mimeType;
        } catch (IOException e) {
            log.error("getTypeByInputStream error.", e);
            return null;
        } finally {
            // targetFile stays null when opening the stream or createTempFile fails, so only a
            // file actually created is deleted.
            if (targetFile != null) {
                FileUtil.del(targetFile);
            }
        }
    }

    /**
     * Redirects are followed here rather than by HttpURLConnection so that each Location target
     * passes checkRemoteUrl before any connection is made to it.
     */
    private static InputStream openRemoteStream(String url) throws IOException {
        URL target = new URL(url);
        int redirects = 0;
        while (true) {
            checkRemoteUrl(target);
            URLConnection conn = target.openConnection();
            if (!(conn instanceof HttpURLConnection)) {
                throw new IOException("unsupported url: " + target);
            }
            HttpURLConnection http = (HttpURLConnection) conn;
            http.setInstanceFollowRedirects(false);
            // getResponseCode sends the request; the status decides between following a redirect
            // and returning the body.
            int status = http.getResponseCode();
            String location = http.getHeaderField("Location");
            // A 3xx with no Location falls through and its body is returned; for 4xx and 5xx
            // getInputStream throws an IOException.
            if (status >= 300 && status < 400 && location != null) {
                http.disconnect();
                // The limit comes from the http.maxRedirects system property, default 20; the
                // counter is bumped before the check, so with 20 the 21st redirect throws.
                if (++redirects > Integer.getInteger("http.maxRedirects", 20)) {
                    throw new IOException("too many redirects: " + url);
                }
                target = new URL(target, location);
                continue;
            }
            return http.getInputStream();
        }
    }

    /**
     * Throws IOException for any protocol other than http or https, an empty host, or a host whose
     * resolved addresses include a non-public one.
     */
    private static void checkRemoteUrl(URL url) throws IOException {
        String protocol = url.getProtocol();
        if (!"http".equalsIgnoreCase(protocol) && !"https".equalsIgnoreCase(protocol)) {
            throw new IOException("unsupported url protocol: " + protocol);
        }
        String host = url.getHost();
        if (host == null || host.isEmpty()) {
            throw new IOException("url host is empty: " + url);
        }
        // Every resolved address is tested, so one private record blocks the host; an unresolvable
        // host throws UnknownHostException, which is an IOException.
        for (InetAddress address : InetAddress.getAllByName(host)) {
            // Rejects wildcard, loopback, link-local, site-local (10/8, 172.16/12, 192.168/16) and
            // multicast addresses, plus IPv6 fc00::/7 found by masking the first byte: fd12::1
            // gives 0xfd & 0xfe = 0xfc.
            if (address.isAnyLocalAddress() || address.isLoopbackAddress()
                    || address.isLinkLocalAddress() || address.isSiteLocalAddress()
                    || address.isMulticastAddress()
                    || (address instanceof Inet6Address && (address.getAddress()[0] & 0xfe) == 0xfc)) {
                throw new IOException("url host not allowed: " + host);
            }
        }
    }


    /**
     * Like the single-URL branch of upLoadPic but with no comma splitting, so a URL that contains
     * commas is fetched as one address.
     */
    public static String upLoadSinglePic(String url) throws Exception {
        log.info("配置信息："+obsConfig.getEndPoint()+" "+obsConfig.getPath());
        if(StringUtils.isEmpty(url)){
            return null;
        }
        log.info("url===="+url);
        String newUrl ="";
        ObsClient obsClient = new ObsClient(obsConfig.getAk(), obsConfig.getSk(), obsConfig.getEndPoint());
        InputStream inputStream =null;
        try {
            inputStream = openRemoteStream(url);
            String now = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd"));
            String suffix = getSuffixNew(url);
            String way = obsConfig.getPath() + now + "/" + System.currentTimeMillis() + suffix;
            PutObjectResult result = obsClient.putObject("zyy-ehospital-public", way, inputStream);
            String objectUrl = result.getObjectUrl();
            newUrl=URLDecoder.decode(objectUrl,"UTF-8");
        } catch (Exception e) {
            log.error("upload error.", e);
        } finally {
            if (inputStream != null) {
                inputStream.close();
            }
            obsClient.close();
        }
        log.info("newUrl=="+newUrl);
        return newUrl;
    }

    public static String upLoadPicByBase64(String imageBase64, String imageName) throws Exception {
        log.info("配置信息："+obsConfig.getEndPoint()+" "+obsConfig.getPath());
        // Returns null only when both arguments are blank; with one blank the call goes on, and an
        // empty payload decodes to zero bytes that are still sent.
        if(StringUtils.isBlank(imageBase64) && StringUtils.isBlank(imageName)){
            return null;
        }
        //默认返回类型
        String newUrl="";
        ObsClient obsClient = null;
        InputStream inputStream =null;
        //初始化ObsClient
        try {
            obsClient = new ObsClient(obsConfig.getAk(), obsConfig.getSk(), obsConfig.getEndPoint());
            // The MIME decoder skips line breaks and other non-alphabet characters, so wrapped
            // base64 decodes; bad padding throws IllegalArgumentException, caught below as an
            // empty result.
            byte[] imgDecoder = java.util.Base64.getMimeDecoder().decode(imageBase64);
            inputStream = new ByteArrayInputStream(imgDecoder);
            String now = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd"));
            // imageName is handled like a URL: "a.jpg" gives ".jpg", but a name like "photo" has
            // no listed extension, getTypeByInputStream fails to parse it as a URL, and the key
            // gets no extension.
            String suffix = getSuffixNew(imageName);
            String way = obsConfig.getPath() + now + "/" + System.currentTimeMillis() + suffix;
            PutObjectResult result = obsClient.putObject("zyy-ehospital-public", way, inputStream);
            String objectUrl = result.getObjectUrl();
            newUrl=URLDecoder.decode(objectUrl,"UTF-8");
        } catch (Exception oe) {
            log.error("upload error.", oe);
        } finally {
            //关闭client
            if (inputStream != null) {
                inputStream.close();
            }
            obsClient.close();
        }
        log.info("newUrl=="+newUrl);
        return newUrl;
    }

}
