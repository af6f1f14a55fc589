/*
 * Turns the shop server's HTTP endpoints into blocking Java calls that each build a GET URL, run
 * it and return the response body as a String. One lazily created instance, obtained through
 * getInstance, owns a single pooled, thread-safe HttpClient that the constructor sets up, and
 * every request method reuses it. Each request method fills a fixed query template with
 * String.format, URL-encodes some free-text fields with UTF-8, executes the request with a
 * BasicResponseHandler and passes any failure on to the caller. A second group of methods only
 * builds URL strings for callers to load themselves, and three helpers normalise string values.
 */
package com.bravozo.miyou.utils;

import android.content.Context;

import java.net.URLEncoder;

import org.apache.http.HttpVersion;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpProtocolParams;

public class ShopApi {
	
    /**
     * Root for every URL the class builds, either directly or through SHOP_API_URL.
     */
    public static final String HOST_URL = "http://m.mall.example";
    
    /**
     * Used as the value that request methods compare against to pick a URL variant, and as the
     * result of the normalising helpers for missing values.
     */
    public static final String EMPTY = "";
    
    /**
     * Prefix for every request method except getTrackInfo, which builds its own path under
     * HOST_URL.
     */
    private final static String SHOP_API_URL = HOST_URL+"/amall/appShop";
    /**
     * Volatile is what makes the double-checked locking in getInstance sound. A thread that reads
     * a non-null reference without taking the lock is guaranteed to see a fully constructed
     * object.
     */
    private static volatile ShopApi instance = null;
    /**
     * Assigned once in the constructor and shared by all request methods, so they all get the same
     * pool, timeouts and schemes.
     */
    private HttpClient httpClient = null;

    
    private ShopApi(Context context) {  
        // The same params object goes to both the connection manager and the client, so the pool
        // limits and timeouts below apply to every request.
        BasicHttpParams params = new BasicHttpParams();  
        //设置基本参数
        HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);  
        HttpProtocolParams.setContentCharset(params, "UTF-8");  
        HttpProtocolParams.setUseExpectContinue(params, true);  
        // A fixed mobile-browser user-agent string is sent with every request made through this
        // client.
        HttpProtocolParams.setUserAgent(params, "Mozilla/5.0(Linux;U;Android 2.2.1;en-us;Nexus One Build.FRG83) AppleWebKit/553.1(KHTML,like Gecko) Version/4.0 Mobile Safari/533.1");
        //超时设置  
        /* 从连接池中取连接的超时时间 */  
        ConnManagerParams.setTimeout(params, 5000);  
        /* 最大连接数 */  
        ConnManagerParams.setMaxTotalConnections(params, 100); 
        // Worked limits: a request can wait up to 5000 ms for a free pooled connection and 5000 ms
        // to connect. After that, each socket read may block up to 10000 ms without data before a
        // timeout exception is thrown.
        HttpConnectionParams.setConnectionTimeout(params, 5000);  
        /* 请求超时 */  
        HttpConnectionParams.setSoTimeout(params, 10000);   
        //设置HttpClient支持HTTP和HTTPS两种模式  
        SchemeRegistry schReg = new SchemeRegistry();  
        // Registering both schemes lets the same client serve http URLs on port 80 and https URLs
        // on port 443, using the default SSL socket factory.
        schReg.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));  
        schReg.register(new Scheme("https", SSLSocketFactory.getSocketFactory(), 443));  
          
        //使用线程安全的连接管理来创建HttpClient  
        ThreadSafeClientConnManager conMgr = new ThreadSafeClientConnManager(params, schReg);   
        // The thread-safe manager lets concurrent callers share this client, with at most 100 open
        // connections in total. The per-route limit is left at the library default.
        httpClient = new DefaultHttpClient(conMgr, params);  
    }  
  
    /**
     * Double-checked locking: the first null test skips the lock once the instance exists, and the
     * second test inside the lock stops two racing threads from both constructing one. The context
     * argument only matters on the very first call; later arguments are ignored.
     */
    public static ShopApi getInstance(Context context) {  
        if (instance == null) {  
            synchronized (ShopApi.class) {  
                if (instance == null) {  
                    instance = new ShopApi(context);  
                }  
            }  
        }  
        return instance;  
    }

	/**
	 * Sends phone as the username parameter and codeType as sign. Neither is URL-encoded, so
	 * callers must pass values that are already safe in a query string, such as plain digits and
	 * letters.
	 */
	public String getActiveCode(String phone, String codeType) throws Exception {
	
		String url = SHOP_API_URL + String.format("/getActiveCode?username=%s&sign=%s", phone, codeType);
		HttpGet httpGet = new HttpGet(url);
        BasicResponseHandler responseHandler = new BasicResponseHandler();
        // With a BasicResponseHandler, execute returns the body only for a status below 300; a
        // higher status throws HttpResponseException. Connection errors and timeouts surface as
        // IOException, and the connection goes back to the pool once the handler has run.
        String response = httpClient.execute(httpGet, responseHandler);
        return response;
	}

	public String validateCode(String phone, String activeCode, String password, String signType, String invite) throws Exception {
		// Only the password is encoded; for example "a b&c" becomes "a+b%26c", so an ampersand in
		// it cannot split off a new parameter. Phone, code, sign and invite are inserted as given,
		// and a null value among them is written as the text null.
		String url = SHOP_API_URL + String.format("/validateCode?phone=%s&code=%s&password=%s&sign=%s&invite=%s", phone, activeCode, URLEncoder.encode(password, "UTF-8"), signType,invite);
		
		HttpGet httpGet = new HttpGet(url);
        BasicResponseHandler responseHandler = new BasicResponseHandler();
        String response = httpClient.execute(httpGet, responseHandler);
        return response;	
	}

	public String login(String phone, String password) throws Exception {
		// Phone goes out as username; the password is UTF-8 encoded the same way as in
		// validateCode.
		String url = SHOP_API_URL + String.format("/login?username=%s&password=%s", phone, URLEncoder.encode(password, "UTF-8"));
		HttpGet httpGet = new HttpGet(url);
        BasicResponseHandler responseHandler = new BasicResponseHandler();
        String response = httpClient.execute(httpGet, responseHandler);
        return response;
	}

	public String getShopTypeList(String sessionId) throws Exception {
		// Every session-based method passes sessionId raw as the first query value, so it must
		// already be URL-safe.
		String url = SHOP_API_URL + String.format("/getShopTypeList?sessionId=%s", sessionId);
		HttpGet httpGet = new HttpGet(url);
        BasicResponseHandler responseHandler = new BasicResponseHandler();
        String response = httpClient.execute(httpGet, responseHandler);
        return response;
	}

	public String addShop(String sessionId, String name, String contactName,
			String mobile, String qq, String shopTypeIds, String area) throws Exception {
		
		// contactName is replaced by its encoded form before formatting. Name, qq, shopTypeIds and
		// area are encoded inline, while sessionId and mobile go out raw. Encoding a null argument
		// throws NullPointerException before any request is sent.
		contactName = URLEncoder.encode(contactName, "UTF-8");
		String url = SHOP_API_URL + String.format("/addShop?sessionId=%s&name=%s&contactName=%s&mobile=%s&qq=%s&shopTypeIds=%s&area=%s",
                sessionId, 
                URLEncoder.encode(name,"UTF-8"), 
                contactName, 
                mobile, 
                URLEncoder.encode(qq,"UTF-8"), 
                URLEncoder.encode(shopTypeIds,"UTF-8"),
                URLEncoder.encode(area,"UTF-8"));
		HttpGet httpGet = new HttpGet(url);
        BasicResponseHandler responseHandler = new BasicResponseHandler();
        String response = httpClient.execute(httpGet, responseHandler);
        return response;
	}

	public String updateShop(String sessionId, String shopId, String shopName,
			String contactName, String mobile, String qq) throws Exception {
		// Takes the same /updateShop path as updateShopStyle but with a different parameter set.
		// Here shopId is sent as sid and the three free-text fields are encoded.
		String url = SHOP_API_URL + String.format("/updateShop?sessionId=%s&sid=%s&name=%s&contactName=%s&mobile=%s&qq=%s",
				sessionId, shopId, URLEncoder.encode(shopName,"UTF-8"), 
				URLEncoder.encode(contactName,"UTF-8"), mobile,
				URLEncoder.encode(qq, "UTF-8"));
		HttpGet httpGet = new HttpGet(url);
        BasicResponseHandler responseHandler = new BasicResponseHandler();
        String response = httpClient.execute(httpGet, responseHandler);
        return response;
	}

	/**
	 * 更新shop的style属性
	 * @param sessionId
	 * @param shopId
	 * @param name_color_value
	 * @param phone_color_value
	 * @param model
	 * @param is_show_no_recom_goods
	 * @return
	 * @throws Exception 
	 */
	public String updateShopStyle(String sessionId, String shopId,
			String name_color_value, String phone_color_value, int model,
			int is_show_no_recom_goods) throws Exception {
		// Both ints are formatted by %s as decimal text, so model 2 gives indexTopPart=2. The
		// colour strings are encoded so that "#ff0000" becomes "%23ff0000"; a bare '#' would
		// otherwise end the query and start a fragment.
		String url = SHOP_API_URL + String.format("/updateShop?sessionId=%s&sid=%s&nameColor=%s&mobileColor=%s&indexTopPart=%s&indexShowGoods=%s",
				sessionId, shopId, 
				URLEncoder.encode(name_color_value,"UTF-8"),
				URLEncoder.encode(phone_color_value,"UTF-8"),
				model,
				is_show_no_recom_goods);
		HttpGet httpGet = new HttpGet(url);
        BasicResponseHandler responseHandler = new BasicResponseHandler();
        String response = httpClient.execute(httpGet, responseHandler);
        return response;
	}

	/**
	 * 获取店铺样式
	 * @param sessionId
	 * @param shopId
	 * @return
	 * @throws Exception 
	 */
	public String getIndexShopDecorate(String sessionId, String shopId) throws Exception {
		// Read-only counterpart of updateShopStyle, addressed by the same sessionId and sid pair.
		String url = SHOP_API_URL + String.format("/getIndexShopDecorate?sessionId=%s&sid=%s",
				sessionId, shopId);
		HttpGet httpGet = new HttpGet(url);
        BasicResponseHandler responseHandler = new BasicResponseHandler();
        String response = httpClient.execute(httpGet, responseHandler);
        return response;
	}
	
	
	/**
	 * 修改最新公告
	 * @param sessionId
	 * @param content
	 * @return
	 * @throws Exception 
	 */
	public String updateNotice(String sessionId, String content) throws Exception {
		// The notice text is encoded, so spaces become '+' and a line break becomes "%0A" and
		// survive the trip in the query string.
		String url = SHOP_API_URL + String.format("/updateNotice?sessionId=%s&notice=%s",
				sessionId, URLEncoder.encode(content, "UTF-8"));
		HttpGet httpGet = new HttpGet(url);
        BasicResponseHandler responseHandler = new BasicResponseHandler();
        String response = httpClient.execute(httpGet, responseHandler);
        return response;
	}
	
	/**
	 * 获取店铺最新公告
	 * @param sessionId
	 * @return 
	 * @throws Exception 
	 */
	public String getNotice(String sessionId) throws Exception {
		// Needs only the session; the server derives the shop from it.
		String url = SHOP_API_URL + String.format("/getNotice?sessionId=%s",
				sessionId);
		HttpGet httpGet = new HttpGet(url);
        BasicResponseHandler responseHandler = new BasicResponseHandler();
        String response = httpClient.execute(httpGet, responseHandler);
        return response;
	}
	
	/**
	 * 获取店铺首页
	 * @param sessionId
	 * @return 
	 * @throws Exception 
	 */
	public String getShopInfo(String sessionId) throws Exception {
		// Same single-parameter pattern as getNotice, against the getShopInfo path.
		String url = SHOP_API_URL + String.format("/getShopInfo?sessionId=%s",
				sessionId);
		HttpGet httpGet = new HttpGet(url);
        BasicResponseHandler responseHandler = new BasicResponseHandler();
        String response = httpClient.execute(httpGet, responseHandler);
        return response;
	}
	
	
	/**
	 * 对shopid加密
	 * @param sessionId
	 * @param shopId
	 * @return 
	 * @throws Exception 
	 */
	public String encryptShopId(String sessionId, String shopId) throws Exception {
		// The request path is shopIdEncrypt and the id goes in a lower-case shopid parameter. Both
		// values are sent raw, and the result is whatever body the server returns.
		String url = SHOP_API_URL + String.format("/shopIdEncrypt?sessionId=%s&shopid=%s",
				sessionId, shopId);
		HttpGet httpGet = new HttpGet(url);
        BasicResponseHandler responseHandler = new BasicResponseHandler();
        String response = httpClient.execute(httpGet, responseHandler);
        return response;
	}
	
	/**
	 * 获取预期收益
	 * @param sessionId
	 * @return 
	 */
	public String getExpectProfit(final String sessionId) throws Exception{
		// The final modifier on sessionId has no effect here; the value is only formatted into the
		// URL.
		String url = SHOP_API_URL+ String.format("/getExpectProfit?sessionId=%s", sessionId);
		HttpGet httpGet = new HttpGet(url);
        BasicResponseHandler responseHandler = new BasicResponseHandler();
        String response= httpClient.execute(httpGet, responseHandler);  
		return response;
	}
	
	/**
	 * 获取自定义颜色
	 * @param sessionId
	 * @param shopId
	 * @return
	 * @throws Exception
	 */
	public String getNameAndMobileColor(String sessionId, String shopId) throws Exception{
		// Uses the sid parameter name like the other shop-style calls.
		String url = SHOP_API_URL + String.format("/getNameAndMobileColor?sessionId=%s&sid=%s",
				sessionId, shopId);
		HttpGet httpGet = new HttpGet(url);
        BasicResponseHandler responseHandler = new BasicResponseHandler();
        String response = httpClient.execute(httpGet, responseHandler);
        return response;
	}
	
	/**
	 * 获取未推荐商品列表，按商品分类Id过滤
	 * @param sessionId
	 * @param max
	 * @param offset
	 * @param cid
	 * @return
	 * @throws Exception 
	 */
	public String getNoRecommGoods(String sessionId, int max, int offset, String cid) throws Exception{
		// Paging is passed through unchanged. For example, max 20 with offset 40 asks for the
		// third page of twenty. cid is not encoded, and the path spelling differs from the method
		// name.
		String url = SHOP_API_URL + String.format("/getNoRecommsGoods?sessionId=%s&max=%s&offset=%s&cid=%s",
				sessionId, max, offset, cid);
		HttpGet httpGet = new HttpGet(url);
        BasicResponseHandler responseHandler = new BasicResponseHandler();
        String response = httpClient.execute(httpGet, responseHandler);
        return response;
	}
	
	/**
	 * 返回本店的广播列表
	 * @param sessionId
	 * @param max
	 * @param offset
	 * @return
	 * @throws Exception 
	 */
	public String getShopAdvertorialList(String sessionId, int max, int offset) throws Exception{
		// Same max/offset paging as getNoRecommGoods, limited to the current shop's own list.
		String url = SHOP_API_URL + String.format("/getShopAdvertorialList?sessionId=%s&max=%s&offset=%s",
				sessionId, max, offset);
		HttpGet httpGet = new HttpGet(url);
        BasicResponseHandler responseHandler = new BasicResponseHandler();
        String response = httpClient.execute(httpGet, responseHandler);
        return response;
	}
	
	/**
	 * 增加一个商品到商店
	 * @param sessionId
	 * @param goodsId
	 * @return 
	 * @throws Exception 
	 */
	public String addGoodToShop(String sessionId, String goodsId) throws Exception {
		// The goods id goes first, as gid, followed by the session.
		String url = SHOP_API_URL + String.format("/addGoodToShop?gid=%s&sessionId=%s",
				goodsId, sessionId);
		HttpGet httpGet = new HttpGet(url);
        BasicResponseHandler responseHandler = new BasicResponseHandler();
        String response = httpClient.execute(httpGet, responseHandler);
        return response;
	}
	
	/**
	 * 取消一个商品从商店
	 * @param sessionId
	 * @param goodsId
	 * @return 
	 * @throws Exception 
	 */
	public String removeGoodFromShop(String sessionId, String goodsId) throws Exception {
		// Mirror of addGoodToShop, with the same parameter order and names.
		String url = SHOP_API_URL + String.format("/removeGoodFromShop?gid=%s&sessionId=%s",
				goodsId, sessionId);
		HttpGet httpGet = new HttpGet(url);
        BasicResponseHandler responseHandler = new BasicResponseHandler();
        String response = httpClient.execute(httpGet, responseHandler);
        return response;
	}
	
	/**
	 * 全部添加商品到商店
	 * @param sessionId
	 * @return 
	 * @throws Exception 
	 */
	public String addAllGoodsToShop(String sessionId, String cid, String propertion) throws Exception {
		// cid and propertion are sent raw. An empty string still produces a parameter with no
		// value, for example "cid=".
		String url = SHOP_API_URL + String.format("/addAllGoodsToShop?cid=%s&sessionId=%s&propertion=%s", cid, sessionId, propertion);
		HttpGet httpGet = new HttpGet(url);
        BasicResponseHandler responseHandler = new BasicResponseHandler();
        String response = httpClient.execute(httpGet, responseHandler);
        return response;
	}
	
	/**
	 * 取消商店添加的全部商品
	 * @param sessionId
	 * @return 
	 * @throws Exception 
	 */
	public String removeAllGoodsFromShop(String sessionId, String cid) throws Exception {
		// An empty cid drops the cid parameter altogether. A null cid does not count as empty: it
		// takes the second branch and String.format writes the text null.
		String url = ShopApi.EMPTY.equals(cid) ? 
				SHOP_API_URL + String.format("/removeAllGoodsFromShop?sessionId=%s", sessionId)
				: SHOP_API_URL + String.format("/removeAllGoodsFromShop?cid=%s&sessionId=%s",cid, sessionId);
		HttpGet httpGet = new HttpGet(url);
        BasicResponseHandler responseHandler = new BasicResponseHandler();
        String response = httpClient.execute(httpGet, responseHandler);
        return response;
	}
	
	/**
	 * 全部添加广播到商店
	 * @param sessionId
	 * @return 
	 * @throws Exception 
	 */
	public String addAllAdvToShop(String sessionId, String cid) throws Exception {
		// Unlike removeAllGoodsFromShop, cid is always included, even when empty.
		String url = SHOP_API_URL + String.format("/addAllAdvToShop?sessionId=%s&cid=%s", sessionId, cid);
		HttpGet httpGet = new HttpGet(url);
        BasicResponseHandler responseHandler = new BasicResponseHandler();
        String response = httpClient.execute(httpGet, responseHandler);
        return response;
	}
	
	/**
	 * 取消商店添加的全部广播
	 * @param sessionId
	 * @return 
	 * @throws Exception 
	 */
	public String deleteAllShopAdv(String sessionId, String cid) throws Exception {
		// Also always sends cid, matching addAllAdvToShop.
		String url = SHOP_API_URL + String.format("/deleteAllShopAdv?sessionId=%s&cid=%s", sessionId, cid);
		HttpGet httpGet = new HttpGet(url);
        BasicResponseHandler responseHandler = new BasicResponseHandler();
        String response = httpClient.execute(httpGet, responseHandler);
        return response;
	}
	
	/**
	 * 添加广播到商店
	 * @param sessionId
	 * @param id
	 * @return 
	 * @throws Exception 
	 */
	public String addAdvToShop(String sessionId, String id) throws Exception {
		// The advert is addressed by id rather than gid.
		String url = SHOP_API_URL + String.format("/addAdvToShop?sessionId=%s&id=%s", sessionId, id);
		HttpGet httpGet = new HttpGet(url);
        BasicResponseHandler responseHandler = new BasicResponseHandler();
        String response = httpClient.execute(httpGet, responseHandler);
        return response;
	}
	
	/**
	 * 删除商店一个商店广播
	 * @param sessionId
	 * @param id
	 * @return 
	 * @throws Exception 
	 */
	public String deleteShopAdv(String sessionId, String id) throws Exception {
		// Uses the same id parameter as addAdvToShop.
		String url = SHOP_API_URL + String.format("/deleteShopAdv?sessionId=%s&id=%s", sessionId, id);
		HttpGet httpGet = new HttpGet(url);
        BasicResponseHandler responseHandler = new BasicResponseHandler();
        String response = httpClient.execute(httpGet, responseHandler);
        return response;
	}
	
	/**
	 * 修改密码
	 * @param sessionId
	 * @param oldPwd
	 * @param newPwd
	 * @return 
	 * @throws Exception 
	 */
	public String resetPassword(String sessionId, String oldPwd, String newPwd) throws Exception {
		// Both passwords are encoded, so special characters in either reach the server intact.
		String url = SHOP_API_URL + String.format("/resetPassword?sessionId=%s&oldPwd=%s&newPwd=%s", sessionId, URLEncoder.encode(oldPwd, "UTF-8"), URLEncoder.encode(newPwd, "UTF-8"));
		HttpGet httpGet = new HttpGet(url);
        BasicResponseHandler responseHandler = new BasicResponseHandler();
        String response = httpClient.execute(httpGet, responseHandler);
        return response;
	}
	
	

	public String getCommissionFlows(String sessionId, int max,
			int offset) throws Exception{
		
		// Paged with max/offset like the other flow lists; the path text differs from the method
		// name.
		String url = SHOP_API_URL + String.format("/getCommisssionFlows?sessionId=%s&max=%s&offset=%s", sessionId, max, offset);
		HttpGet httpGet = new HttpGet(url);
        BasicResponseHandler responseHandler = new BasicResponseHandler();
        String response = httpClient.execute(httpGet, responseHandler);
        return response;
	}
	
	/**
	 * 获取预期收益流
	 * @param sessionId
	 * @param max
	 * @param offset
	 * @return 
	 * @throws Exception 
	 */
	public String getExpectProfitList(String sessionId, int max, int offset) throws Exception{
		
		// Same paging parameters as getCommissionFlows, against the expected-profit list.
		String url = SHOP_API_URL + String.format("/getExpectProfitList?sessionId=%s&max=%s&offset=%s", sessionId, max, offset);
		HttpGet httpGet = new HttpGet(url);
        BasicResponseHandler responseHandler = new BasicResponseHandler();
        String response = httpClient.execute(httpGet, responseHandler);
        return response;
	}

	public String getWithdrawalList(String sessionId, int max, int offset) throws Exception {
		
		// Plain paged list, built the same way as getExpectProfitList.
		String url = SHOP_API_URL + String.format("/getWithdrawalList?sessionId=%s&max=%s&offset=%s", sessionId, max, offset);
		HttpGet httpGet = new HttpGet(url);
        BasicResponseHandler responseHandler = new BasicResponseHandler();
        String response = httpClient.execute(httpGet, responseHandler);
        return response;
	
	}

	public String getWithdrawal(String sessionId, String wid) throws Exception {
		
		// Fetches one record, addressed by wid.
		String url = SHOP_API_URL + String.format("/getWithdrawal?sessionId=%s&wid=%s", sessionId, wid);
		HttpGet httpGet = new HttpGet(url);
        BasicResponseHandler responseHandler = new BasicResponseHandler();
        String response = httpClient.execute(httpGet, responseHandler);
        return response;
	}

	public String getOrderDetail(String sessionId, String oid) throws Exception {
		// Fetches one order, addressed by oid; both values are sent raw.
		String url = SHOP_API_URL + String.format("/getOrderDetail?sessionId=%s&oid=%s", sessionId, oid);
		HttpGet httpGet = new HttpGet(url);
        BasicResponseHandler responseHandler = new BasicResponseHandler();
        String response = httpClient.execute(httpGet, responseHandler);
        return response;
	}

	/**
	 * 获取订单列表
	 * @param sessionId
	 * @param status
	 * @param max
	 * @param offset
	 * @return
	 * @throws Exception 
	 */
	public String getOrderList(String sessionId, String status, int max,
			int offset) throws Exception {
			// status is encoded in place; a null status throws NullPointerException before any
			// request is made.
			status = URLEncoder.encode(status, "utf-8");
			// The sort field and direction are fixed, so orders always come back by dateUpdate,
			// descending. Encoding these plain-letter constants leaves them unchanged.
			String orderField = URLEncoder.encode("dateUpdate", "utf-8");
			String order = URLEncoder.encode("desc", "utf-8");
			
			String url = SHOP_API_URL + String.format("/getOrderList?sessionId=%s&status=%s&max=%s&offset=%s&order=%s&sort=%s", 
										sessionId, status, max, offset, order, orderField);
			HttpGet httpGet = new HttpGet(url);
	        BasicResponseHandler responseHandler = new BasicResponseHandler();
	        String response = httpClient.execute(httpGet, responseHandler);
	        return response;
	}
	
	/**
	 * 添加推荐商品
	 * @param sessionId
	 * @param gid
	 * @return
	 * @throws Exception 
	 */
	public String addRecommGoods(String sessionId, String gid) throws Exception{
		// Recommends a goods item identified by gid.
		String url = SHOP_API_URL + String.format("/addRecommGoods?sessionId=%s&gid=%s", sessionId, gid);
		HttpGet httpGet = new HttpGet(url);
        BasicResponseHandler responseHandler = new BasicResponseHandler();
        String response = httpClient.execute(httpGet, responseHandler);
        return response;
	}

	/**
	 * 取消推荐商品
	 * @param sessionId
	 * @param id
	 * @return
	 * @throws Exception 
	 */
	public String cancelRecommGoods(String sessionId, String id) throws Exception{
		// Cancels by id, not gid, against the cancleRecommGoods path.
		String url = SHOP_API_URL + String.format("/cancleRecommGoods?sessionId=%s&id=%s", sessionId, id);
		HttpGet httpGet = new HttpGet(url);
        BasicResponseHandler responseHandler = new BasicResponseHandler();
        String response = httpClient.execute(httpGet, responseHandler);
        return response;
	}
	
	/**
	 * 添加银行卡
	 */
	public String addBankCard(String sessionId, String accountName,
			String accountNum, String accountAddr, String bName, String cardModel) throws Exception{
		// Values map to query names by position: accountName goes to bankName, accountAddr to
		// accountName, bName to openBank and cardModel to cardId. The three text fields in the
		// second, fourth and fifth positions are encoded, while accountNum and cardModel are sent
		// raw.
		String url = SHOP_API_URL + String.format("/addBankCard?sessionId=%s&bankName=%s&accountNum=%s&accountName=%s&openBank=%s&cardId=%s",
				sessionId, URLEncoder.encode(accountName,"UTF-8"), accountNum, URLEncoder.encode(accountAddr,"UTF-8"), URLEncoder.encode(bName,"UTF-8"), cardModel);
		HttpGet httpGet = new HttpGet(url);
        BasicResponseHandler responseHandler = new BasicResponseHandler();
        String response = httpClient.execute(httpGet, responseHandler);
        return response;
		
	}
	
	/**
	 * 获取银行卡
	 * @throws Exception 
	 */
	public String getBankCards(String sessionId) throws Exception{
		// Lists the cards for the session, with no paging.
		String url = SHOP_API_URL + String.format("/getBankCards?sessionId=%s", sessionId);
		HttpGet httpGet = new HttpGet(url);
        BasicResponseHandler responseHandler = new BasicResponseHandler();
        String response = httpClient.execute(httpGet, responseHandler);
        return response;
	}
	
	/**
	 * 添加提现申请
	 * @param money
	 * @param bid
	 * @throws Exception 
	 */
	public String addWithdrawal(String sessionId, String money, String bid, String code) throws Exception{
		// Only code is encoded. money and bid go out raw, so an amount such as "12.50" is sent
		// exactly as written.
		String url = SHOP_API_URL + String.format("/addWithdrawal?sessionId=%s&money=%s&bid=%s&code=%s",
				sessionId, money, bid, URLEncoder.encode(code,"UTF-8"));
		HttpGet httpGet = new HttpGet(url);
        BasicResponseHandler responseHandler = new BasicResponseHandler();
        String response = httpClient.execute(httpGet, responseHandler);
        return response;
	}
	
	/**
	 * 删除提现申请
	 * @param sessionId
	 * @param wid
	 * @throws Exception 
	 */
	public String removeWithdrawal(String sessionId, String wid) throws Exception{
		// Removes one withdrawal, addressed by wid.
		String url = SHOP_API_URL + String.format("/removeWithdrawal?sessionId=%s&wid=%s", sessionId, wid);
		HttpGet httpGet = new HttpGet(url);
        BasicResponseHandler responseHandler = new BasicResponseHandler();
        String response = httpClient.execute(httpGet, responseHandler);
        return response;
	}
	
	
	/**
	 * 删除银行卡
	 * @param sessionId
	 * @param bid
	 * @throws Exception 
	 */
	public String removeBankCard(String sessionId, String bid) throws Exception{
		// Removes one bank card, addressed by bid.
		String url = SHOP_API_URL + String.format("/removeBankCard?sessionId=%s&bid=%s", sessionId, bid);
		HttpGet httpGet = new HttpGet(url);
        BasicResponseHandler responseHandler = new BasicResponseHandler();
        String response = httpClient.execute(httpGet, responseHandler);
        return response;
	}
	
	/**
	 * 获取分类列表（一级）
	 * @param sessionId
	 * @throws Exception 
	 */
	public String getCategoryList(String sessionId) throws Exception {
		// Leaving out pid asks the getCategoryList endpoint for the first level.
		String url = SHOP_API_URL + String.format("/getCategoryList?sessionId=%s", sessionId);
		HttpGet httpGet = new HttpGet(url);
        BasicResponseHandler responseHandler = new BasicResponseHandler();
        String response = httpClient.execute(httpGet, responseHandler);
        return response;
	}
	
	/**
	 * 根据一级（母分类id）列表获取二级分类列表
	 * @param sessionId
	 * @param pid
	 * @return
	 * @throws Exception
	 */
	public String getSubCategoryList(String sessionId, String pid) throws Exception {
		// Same endpoint as getCategoryList; adding pid selects the children of that parent.
		String url = SHOP_API_URL + String.format("/getCategoryList?sessionId=%s&pid=%s", sessionId,pid);
		HttpGet httpGet = new HttpGet(url);
        BasicResponseHandler responseHandler = new BasicResponseHandler();
        String response = httpClient.execute(httpGet, responseHandler);
        return response;
	}
	
	/**
	 * 根据一级id获取二级列表
	 * @param sessionId
	 * @param pid
	 * @param fromId
	 * @return
	 * @throws Exception
	 */
	public String getCategoryListFromId(String sessionId, String pid, String fromId)throws Exception{
		// Same endpoint again, with both pid and fromId added.
		String url = SHOP_API_URL + String.format("/getCategoryList?sessionId=%s&pid=%s&fromId=%s", sessionId,pid,fromId);
		HttpGet httpGet = new HttpGet(url);
        BasicResponseHandler responseHandler = new BasicResponseHandler();
        String response = httpClient.execute(httpGet, responseHandler);
        return response;
	}
	
	/**
	 * 获取广播商品列表（一级）
	 * @param sessionId
	 * @return
	 * @throws Exception
	 */
	public String getAdvCategoryList(String sessionId) throws Exception {
		// The page size is fixed at 30 and no offset is sent, so only one page can be requested.
		String url = SHOP_API_URL + String.format("/getAdvCategoryList?sessionId=%s&max=%s", sessionId,30);
		HttpGet httpGet = new HttpGet(url);
        BasicResponseHandler responseHandler = new BasicResponseHandler();
        String response = httpClient.execute(httpGet, responseHandler);
        return response;
	}

	/**
	 * 修改商品的销售价格
	 * @param sessionId
	 * @param goodsId
	 * @param price
	 * @return 
	 * @throws Exception 
	 */
	public String updateSalePrice(String sessionId, String goodsId, String price) throws Exception {
		// The price is sent raw, so its decimal text must already be URL-safe.
		String url = SHOP_API_URL + String.format("/updateSalePrice?sessionId=%s&gid=%s&price=%s", sessionId,goodsId,price);
		HttpGet httpGet = new HttpGet(url);
        BasicResponseHandler responseHandler = new BasicResponseHandler();
        String response = httpClient.execute(httpGet, responseHandler);
        return response;
	}

	public String saveFeedback(String sessionId, String shopId, String message,
			String mailAddress) throws Exception {
		// message and mailAddress are encoded, so '@' becomes "%40" and spaces become '+'. The
		// shop id goes in a parameter spelled shopID.
		String url = SHOP_API_URL + String.format("/saveFeedback?sessionId=%s&shopID=%s&message=%s&mailAddress=%s",sessionId,shopId,URLEncoder.encode(message, "UTF-8"),URLEncoder.encode(mailAddress, "UTF-8"));
		HttpGet httpGet = new HttpGet(url);
        BasicResponseHandler responseHandler = new BasicResponseHandler();
        String response = httpClient.execute(httpGet, responseHandler);
        return response;
	}

	/**
	 * 获取订货商品列表
	 * @param sessionId
	 * @param cid
	 * @param orderField
	 * @param order
	 * @param max
	 * @param offset
	 * @return
	 * @throws Exception 
	 */
	public String getForceGoods(String sessionId, String cid,
			String orderField, String order, int max, int offset) throws Exception {

		// cid is encoded in place before the URL is formatted.
		cid = URLEncoder.encode(cid,"UTF-8");
		orderField = URLEncoder.encode(orderField,"UTF-8");
		
		// The order argument is what goes out as priceSort.
		String url = SHOP_API_URL + String.format("/getForceGoods?sessionId=%s&cid=%s&priceSort=%s&max=%s&offset=%s",
				sessionId, cid, URLEncoder.encode(order,"UTF-8"), max, offset);
		HttpGet httpGet = new HttpGet(url);
        BasicResponseHandler responseHandler = new BasicResponseHandler();
        String response = httpClient.execute(httpGet, responseHandler);
        return response;
	}

	/**
	 * 推荐的商品
	 * @param sessionId
	 * @param cid
	 * @param order
	 * @param orderField
	 * @param max
	 * @param offset
	 * @param fromId
	 * @param isGetRecom//0不获取推荐商品，1需要获取推荐商品
	 * @return
	 * @throws Exception 
	 */
	public String getRecommGoods(String sessionId, String cid,
			String order, String orderField, int max, int offset, String fromId, String isGetRecom) throws Exception {
		// In this method the value sent as priceSort is the fourth argument, orderField, which is
		// the reverse of getForceGoods; callers must pass arguments in this method's order.
		cid = URLEncoder.encode(cid,"UTF-8");
		order = URLEncoder.encode(order,"UTF-8");
		String url = SHOP_API_URL + String.format("/getRecommGoods?sessionId=%s&cid=%s&priceSort=%s&max=%s&offset=%s&fromId=%s&isGetRecom=%s",
				sessionId, cid, URLEncoder.encode(orderField,"UTF-8"), max, offset,fromId, isGetRecom);
		HttpGet httpGet = new HttpGet(url);
        BasicResponseHandler responseHandler = new BasicResponseHandler();
        String response = httpClient.execute(httpGet, responseHandler);
        return response;
	}

	/**
	 * 获取搜索商品列表
	 * @param sessionId
	 * @param name
	 * @param max
	 * @param offset
	 * @return
	 * @throws Exception 
	 */
	public String searchGoods(String sessionId, String name, int max, int offset) throws Exception {
		// Only the search name is encoded; paging is passed through as decimal text.
		String url = SHOP_API_URL + String.format("/searchGoods?sessionId=%s&name=%s&max=%s&offset=%s",
				sessionId, URLEncoder.encode(name,"UTF-8"), max, offset);
		HttpGet httpGet = new HttpGet(url);
        BasicResponseHandler responseHandler = new BasicResponseHandler();
        String response = httpClient.execute(httpGet, responseHandler);
        return response;
	}

	/**
	 * 根据id列表获取搜索商品列表
	 * @param sessionId
	 * @param cid
	 * @param name
	 * @param max
	 * @param offset
	 * @param fromId
	 * @return
	 * @throws Exception 
	 */
	public String searchGoodsFromId(String sessionId, String cid, String name, int max, int offset, String fromId) throws Exception {
		String url;
		// The name is encoded once, up front, because both branches use it.
		name = URLEncoder.encode(name,"UTF-8");
		// An empty cid leaves out the cid parameter, searching across categories. A null cid takes
		// the second branch and is written as null.
		if(ShopApi.EMPTY.equals(cid)){
			url = SHOP_API_URL + String.format("/searchGoods?sessionId=%s&name=%s&max=%s&offset=%s&fromId=%s",
					sessionId, name, max, offset, fromId);
		}else{
			url = SHOP_API_URL + String.format("/searchGoods?sessionId=%s&cid=%s&name=%s&max=%s&offset=%s&fromId=%s",
					sessionId, cid, name, max, offset, fromId);
		}
		HttpGet httpGet = new HttpGet(url);
        BasicResponseHandler responseHandler = new BasicResponseHandler();
        String response = httpClient.execute(httpGet, responseHandler);
        return response;
	}

	/**
	 * 获取订货分类商品列表
	 * @param sessionId
	 * @param cid
	 * @param order
	 * @param orderField
	 * @param max
	 * @param offset
	 * @param fromId
	 * @return
	 * @throws Exception 
	 */
	public String getGoodsList(String sessionId, String cid, String orderField,
			String order, int max, int offset, String fromId) throws Exception {
		// All three text fields are encoded first. Encoding "" gives "", so the empty test below
		// behaves the same as it would on the raw value.
		cid = URLEncoder.encode(cid,"UTF-8");
		orderField = URLEncoder.encode(orderField, "UTF-8");
		order = URLEncoder.encode(order,"UTF-8");
		String url;
		// A non-empty orderField switches to a name query sent as fn, dropping cid, order and
		// fromId. For example, orderField "shoes" gives fn=shoes. An empty orderField lists the
		// category with priceSort set to order.
		if(!orderField.equals(ShopApi.EMPTY)){
			url = SHOP_API_URL + String.format("/getGoodsList?sessionId=%s&fn=%s&max=%s&offset=%s",
					sessionId, orderField, max, offset);
		}else{
			url = SHOP_API_URL + String.format("/getGoodsList?sessionId=%s&cid=%s&priceSort=%s&max=%s&offset=%s&fromId=%s",
					sessionId, cid, order, max, offset,fromId);
		}
		HttpGet httpGet = new HttpGet(url);
        BasicResponseHandler responseHandler = new BasicResponseHandler();
        String response = httpClient.execute(httpGet, responseHandler);
        return response;
	}

	/**
	 * 根据名称获取订货商品列表
	 * @param sessionId
	 * @param fn
	 * @param max
	 * @param offset
	 * @return
	 * @throws Exception
	 */
	public String getGoodsListByName(String sessionId, String fn, int max, int offset) throws Exception {
		// Builds the same fn form as the first branch of getGoodsList, but encodes fn itself.
		String url = SHOP_API_URL + String.format("/getGoodsList?sessionId=%s&fn=%s&max=%s&offset=%s",
				sessionId, URLEncoder.encode(fn, "UTF-8"), max, offset);
		HttpGet httpGet = new HttpGet(url);
        BasicResponseHandler responseHandler = new BasicResponseHandler();
        String response = httpClient.execute(httpGet, responseHandler);
        return response;
	}
	
	/**
	 * 获取推广消息（轮播广播，为广播分类）
	 * @param sessionId
	 * @param advCategoryId
	 * @param name
	 * @param isRecommends
	 * @param max
	 * @param offset
	 * @return
	 * @throws Exception 
	 */
	public String getAdvertorials(String sessionId, String advCategoryId, String name, String isRecommends,
			int max, int offset) throws Exception {
		String url;
		// A non-empty name means a title search that ignores advCategoryId and isRecommends.
		// Otherwise the category form is used with those values raw. A null name throws
		// NullPointerException here.
		if(!name.equals(ShopApi.EMPTY)){
			url = SHOP_API_URL + String.format("/getAdvertorials?sessionId=%s&title=%s&max=%s&offset=%s",
					sessionId,URLEncoder.encode(name,"UTF-8"), max,  offset);
		}else{
			url = SHOP_API_URL + String.format("/getAdvertorials?sessionId=%s&advCategoryId=%s&isRecommend=%s&max=%s&offset=%s",
					sessionId, advCategoryId, isRecommends,  max, offset);
		}
		HttpGet httpGet = new HttpGet(url);
        BasicResponseHandler responseHandler = new BasicResponseHandler();
        String response = httpClient.execute(httpGet, responseHandler);
        return response;
	}

	/**
	 * 根据名称获取广播
	 * @param sessionId
	 * @param title
	 * @param max
	 * @param offset
	 * @return
	 * @throws Exception
	 */
	public String getAdvertorialListByTitle(String sessionId, String title, int max, int offset) throws Exception {
		// Uses the getAdvertorialList path, not getAdvertorials, with the title placed last and
		// encoded.
		title = URLEncoder.encode(title, "UTF-8");
		String url = SHOP_API_URL + String.format("/getAdvertorialList?sessionId=%s&max=%s&offset=%s&title=%s",
				sessionId,  max, offset, title);
		HttpGet httpGet = new HttpGet(url);
        BasicResponseHandler responseHandler = new BasicResponseHandler();
        String response = httpClient.execute(httpGet, responseHandler);
        return response;
	}

	/**
	 * 获取优惠券列表
	 * @param sessionId
	 * @param max
	 * @param offset
	 * @return
	 * @throws Exception 
	 */
	public String getCouponInfo(String sessionId, int max, int offset) throws Exception {
		
		// Plain paged list of coupons.
		String url = SHOP_API_URL + String.format("/getCouponInfo?sessionId=%s&max=%s&offset=%s",
				sessionId,  max, offset);
		HttpGet httpGet = new HttpGet(url);
        BasicResponseHandler responseHandler = new BasicResponseHandler();
        String response = httpClient.execute(httpGet, responseHandler);
        return response;
	}

	public String getTrackInfo(String no) throws Exception {
		// Builds its URL under HOST_URL on a separate appLogistics path with no session id; the
		// tracking number is sent raw.
		String url = HOST_URL + String.format("/amall/appLogistics/getTrackInfo?no=%s",
				no);
		HttpGet httpGet = new HttpGet(url);
        BasicResponseHandler responseHandler = new BasicResponseHandler();
        String response = httpClient.execute(httpGet, responseHandler);
        return response;
	}

	public String getAboutList(String sessionId, int max, int offset) throws Exception {
		// Paged list with the same max/offset parameters as the other list calls.
		String url = SHOP_API_URL + String.format("/getAboutList?sessionId=%s&max=%s&offset=%s",
				sessionId,  max, offset);
		HttpGet httpGet = new HttpGet(url);
        BasicResponseHandler responseHandler = new BasicResponseHandler();
        String response = httpClient.execute(httpGet, responseHandler);
        return response;
	}

	public String getHelpList(String sessionId, int max, int offset) throws Exception {
		// Built the same way as getAboutList, against the help path.
		String url = SHOP_API_URL + String.format("/getHelpList?sessionId=%s&max=%s&offset=%s",
				sessionId,  max, offset);
		HttpGet httpGet = new HttpGet(url);
        BasicResponseHandler responseHandler = new BasicResponseHandler();
        String response = httpClient.execute(httpGet, responseHandler);
        return response;
	}
	
	/**
	 * 获取商品详情
	 * @param sessionId
	 * @param goodId
	 * @return
	 * @throws Exception
	 */
	public String getGoodsGrass(String sessionId, String goodId) throws Exception {
		// The goods id goes in a parameter spelled goodsID.
		String url = SHOP_API_URL + String.format("/getGoodsGrass?sessionId=%s&goodsID=%s",
				sessionId,  goodId);
		HttpGet httpGet = new HttpGet(url);
        BasicResponseHandler responseHandler = new BasicResponseHandler();
        String response = httpClient.execute(httpGet, responseHandler);
        return response;
	}

	/**
	 * 商品详情url
	 * @param sessionId
	 * @param goodId
	 * @return
	 */
	public String goodsDetailUrl(String sessionId, String goodId) {
		// Makes no request and only returns the URL. The session id is embedded in it, so the
		// string is only as valid as that session.
		String url = SHOP_API_URL + String.format("/goodsDetail?sessionId=%s&gid=%s",
				sessionId,goodId);
		return url;
	}

	/**
	 * 广播url
	 * @param sessionId
	 * @param messageId
	 * @return
	 */
	public String advertorialUrl(String sessionId, String messageId) {
		// Also returns a URL only; the advert id goes in the id parameter.
		return SHOP_API_URL + String.format("/advertorial?sessionId=%s&id=%s",
				sessionId, messageId);
	}
	
	/**
	 * 商品详情
	 * @param shopId
	 * @param goodsId
	 * @return
	 */
	public String goodDetailUrl(String shopId, String goodsId){
		// Path-style URL with no session: for shop 7 and goods 42 the path ends
		// /amall/shop/7/goodDetail/42.
		return HOST_URL + String.format("/amall/shop/%s/goodDetail/%s",
				shopId, goodsId);
	}

	/**
	 * 广播详情
	 * @param shopId
	 * @param messageId
	 * @return
	 */
	public String showAdvertorialUrl(String shopId, String messageId){
		// Mixes styles, with the shop id in the path and the advert id in the adverId query
		// parameter.
		return HOST_URL + String.format("/amall/shop/%s/showAdvertorial?adverId=%s",
				shopId, messageId);
	}
	
	/**
	 * Maps null, the four-letter text "null" and "" to EMPTY, and otherwise returns the same
	 * characters. filterValue("null") gives "" and filterValue("abc") gives "abc".
	 */
	public String filterValue(String value){
		if(value == null || value.equals("null") || value.equals("")){
			return ShopApi.EMPTY;
		}
		
		return ShopApi.EMPTY + value;
	}
	
	public String toSafeString(String value){
		// String concatenation turns a null value into the text "null"; other values come back
		// unchanged.
		return ShopApi.EMPTY + value;
	}
	
	public String sanitizeAndPrint(String value){
		String ret = new String();
		// Applies the same three rules as filterValue before printing.
		if(value == null || value.equals("null") || value.equals("")){
			ret = ShopApi.EMPTY;
		}else{		
			ret = ShopApi.EMPTY + value;
		}
		
		// Writes the normalised value to standard output, so a null input prints an empty line.
		System.out.println(ret);
		
		return ret;
	}
	
	/**
	 * 根据店铺的id获取店铺的url
	 * @param shopId
	 * @return
	 */
	public String shopUrl(String shopId){
		// shopId is appended as a path segment without encoding, and a null becomes the text null.
		return HOST_URL+ "/amall/shop/" + shopId;
	}
	
	/**
	 * 获取上传头像的url
	 * @return
	 */
	public String appLogoUrl(){
		// Returns the upload endpoint only; the caller performs the upload itself.
		return HOST_URL+ "/amall/appInterface/saveAppLogo";
	}	
	
	/**
	 * 获取上传封面的url
	 * @return
	 */
	public String shopCoverUrl(){
		// Same pattern as appLogoUrl, for the shop cover endpoint.
		return HOST_URL+ "/amall/appInterface/saveShopCover";
	}	
	
	/** 获取amall东西的url
	 * @return
	 */
	public String amallUrl(String subUrl){
		// Appends subUrl after "/amall/" with no slash handling, so "a/b" gives HOST_URL/amall/a/b
		// and a leading slash yields a double slash.
		return HOST_URL+ "/amall/" + subUrl;
	}
	
	public String amallResourceUrl(String resourceUrl){		
		// Built exactly as in amallUrl, so the two return equal strings for the same argument.
		return HOST_URL+ "/amall/" + resourceUrl;
	}
	
	public String versionUrl(){
		// Fixed path outside /amall that takes no parameters.
		return HOST_URL + "/version/version.xml";
	}
}
