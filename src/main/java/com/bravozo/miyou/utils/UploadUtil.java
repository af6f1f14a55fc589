/*
 * Posts a multipart form, made of string parameters and an optional file part, with Apache
 * HttpClient, and reports the outcome through an UploadCallback. Control flows from upload to
 * postForm to notifyMessage. The shared instance holds the callback, the timeouts and the failed
 * flag, so setCallback must be called before any upload. Results carry the HTTP status as the
 * flag, 400 after an I/O or protocol exception, or FLAG_TWO when upload itself rejects the call.
 */
package com.bravozo.miyou.utils;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.nio.charset.Charset;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.EntityUtils;

public class UploadUtil {
	
	private static final String TAG = "UploadUtil";

    /**
     * Both timeouts are in milliseconds and are applied to each new client in postForm.
     */
    private int connectTimeout = 30000;// 30秒

    private int readTimeout = 10000;// 10秒

    private UploadCallback callback; // 回调接口

    /**
     * postForm reports HTTP status codes such as 200 as the flag, so they do not clash with these
     * small values.
     */
    public static final int FLAG_ONE = 1;
    // 上传失败
    public static final int FLAG_TWO = 2;
    public static final int FLAG_THREE = 3;

    protected static final int STATE_ONE = 1;
    protected static final int STATE_TWO = 2;

    private static int uploadTimeMillis = 0;

    private static UploadUtil instance;

    /**
     * Every caller gets the same instance, so a callback or timeout set by one caller applies to
     * all of them.
     */
    public static UploadUtil getInstance() {
        if (instance == null) {
            instance = new UploadUtil();
        }
        return instance;
    }

    /**
     * 上传文件
     * @param file 文件
     * @param RequestURL 请求URL
     * @param params 请求参数
     */
    public void upload(String file, String RequestURL, Map<String, String> params, String place) {
    	// A null path is reported as FLAG_TWO and sends no request.
    	if(file==null) {
    		notifyMessage(UploadUtil.FLAG_TWO, "文件不存在");
    	}else {
            // postForm handles its own I/O and protocol errors, so this catch sees other runtime
            // exceptions, such as a null params map, and reports them as FLAG_TWO.
            try {
				// Creating a File does not touch the disk; a missing file surfaces only when the
				// body is written, and postForm then reports it as 400.
				new File(file);
				postForm(RequestURL , file, params , place);
			} catch (Exception e) {
				notifyMessage(UploadUtil.FLAG_TWO, "文件不存在");
				e.printStackTrace();
			}
        }
    }
   
    /**
     * Returns the body on 200, "" on any other status and null after a caught exception, and
     * notifies the callback in every one of these cases.
     */
    public String postForm(String RequestURL, String file, Map<String, String> params, String place)   
    {  
        String result=null;
        // A new client is made per call, and the finally block shuts its connection manager down.
        DefaultHttpClient httpClient = new DefaultHttpClient();
        HttpConnectionParams.setConnectionTimeout(httpClient.getParams(), connectTimeout);
        HttpConnectionParams.setSoTimeout(httpClient.getParams(), readTimeout);
        HttpPost httpPost = new HttpPost(RequestURL);   
        try   
        {  
            MultipartEntity reqEntity  = new MultipartEntity();    
            // Each parameter becomes a UTF-8 string part, so params must not be null.
            for(Map.Entry<String, String> entry : params.entrySet()){
                reqEntity.addPart(entry.getKey(),new StringBody(entry.getValue(), Charset.forName("UTF-8"))); 
            }  
            
            // The file part uses place as its form field name; this null check matters only when
            // postForm is called directly, since upload already rejects null.
            if(file!=null) { 
	            //上传文件
	            File f=new File(file);  
	            FileBody cbin=new FileBody(f);  
	            reqEntity.addPart(place,cbin);  
            }

            httpPost.setEntity(reqEntity);  
            HttpResponse response = httpClient.execute(httpPost);   
            System.out.println("状态码="+response.getStatusLine().getStatusCode());
            // Only 200 counts as success; a 201 response, for example, takes the else branch and
            // reports 201 with an empty message.
            if(response.getStatusLine().getStatusCode() == HttpURLConnection.HTTP_OK)   
            
            {
            	failed = false;
            	result=EntityUtils.toString(response.getEntity());   
                notifyMessage(response.getStatusLine().getStatusCode(),result);
            }else{
            	failed = true;
            	result="";
            	notifyMessage(response.getStatusLine().getStatusCode(),"");
            }
        }
        catch(ClientProtocolException e)
        {
        	// Exceptions are reported as 400 with "Error", which a callback can tell from a real
        	// 400 response only by that message.
        	failed = true;
        	notifyMessage(400,"Error");	
        } catch (UnsupportedEncodingException e) {
        	failed = true;
			notifyMessage(400,"Error");	
		} catch (IOException e) {
			failed = true;
			notifyMessage(400,"Error");	
		} finally {
			httpClient.getConnectionManager().shutdown();
		}
        return result;   
    } 
    /**
     * Each postForm outcome overwrites this flag, with false only after a 200 response; an
     * exception not caught in postForm leaves the earlier value.
     */
    Boolean failed = true ;
    


    // 通知上传结果
    private void notifyMessage(int flag, String message) {
        // With no callback set, this throws NullPointerException.
        callback.onMessage(flag, message);
    }


    // 进度
    private void notifyProgress(long progress) {
        callback.onProgress(progress);
    }

    /** 链接状态 */
    private void notifyCode(int code) {
		callback.onCode(code);
	}

    public void setCallback(UploadCallback callback) {
        this.callback = callback;
    }

    

    /**
     * 获取文件链接超时时间，单位为：毫秒
     * @return
     */
    public int getConnectTimeout() {
        return connectTimeout;
    }

    /**
     * 设置文件链接超时时间，单位为：毫秒
     * @param connectTimeout
     */
    public void setConnectTimeout(int connectTimeout) {
        this.connectTimeout = connectTimeout;
    }

    /**
     * 获取读取文件超时时间，单位为：毫秒
     * @return
     */
    public int getReadTimeout() {
        return readTimeout;
    }

    /**
     * 设置读取文件超时时间，单位为：毫秒
     * @param readTimeout
     */
    public void setReadTimeout(int readTimeout) {
        this.readTimeout = readTimeout;
    }

    /**
     * 获取上传时间
     * @return
     */
    public static int getUploadTimeMillis() {
        System.out.println("上传使用的时间: "+uploadTimeMillis);
        return uploadTimeMillis;
    }

    /**
     * 获取文件大小
     *
     * @param file
     * @return
     * @throws Exception
     */
    private static long getFileSize(File file) throws Exception {
        // A missing file is created empty and reported as size 0; an existing file's size comes
        // from available() on a newly opened stream.
        long size = 0;
        if (file.exists()) {
            FileInputStream fis = null;
            fis = new FileInputStream(file);
            size = fis.available();
        } else {
            file.createNewFile();
            Log.e("获取文件大小", "文件不存在!");
        }
        return size;
    }

    /**
     * 上传回调接口
     *
     */
    public interface UploadCallback {

        /**
         * 上传文件状态
         * @param code
         */
        public void onCode(int code);

        /**
         * 上传文件结果
         * @param flag
         * @param message
         */
        public void onMessage(int flag, String message);

        /**
         * 上传进度
         * @param progress
         */
        public void onProgress(long progress);
    }

}
