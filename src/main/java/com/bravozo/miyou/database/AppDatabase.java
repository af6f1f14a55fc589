/*
 * Keeps one shared handle on the app's local SQLite database, reached through ShopDatabaseHelper,
 * and stores user, shop, account, goods, order, article and help data in one table per feature.
 * Each method asks the helper for its readable or writable database and runs one statement or one
 * batch. For reads, it copies each row into a HashMap keyed by column name and closes the cursor,
 * so callers never hold a Cursor. Lists are kept fresh in two ways: a delete method clears a table
 * or one category and an insert method then adds the new rows in one transaction, or a replace
 * method does both in one call. Most reads filter on a user column, and several list reads also
 * take a LIMIT string for paging.
 */
package com.bravozo.miyou.database;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bravozo.miyou.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Shared by all callers through getInstance; it holds no cached rows of its own beyond the helper,
 * so every read goes back to the database.
 */
public class AppDatabase
{
	
	/**
	 * Created lazily on the first getInstance call and then returned for the life of the process.
	 */
	private static AppDatabase instance = null;

	/**
	 * Set once in the constructor; every read and write below gets its SQLiteDatabase from it.
	 */
	private ShopDatabaseHelper dbHelper = null;		//数据库连接对象

	/**
	 * Private so that getInstance is the only way to build one; the context is only handed on to
	 * ShopDatabaseHelper.getInstance.
	 */
	private AppDatabase(Context context)
	{
		if (dbHelper == null)
		{
			dbHelper = ShopDatabaseHelper.getInstance(context);
		}
		
	}

	/**
	 * Double-checked: the outer test skips the lock once the instance exists, and the inner test
	 * inside the class lock stops two threads that both saw null from building two instances. The
	 * context matters only on the first call; later calls return the existing instance and ignore
	 * it.
	 */
	public static AppDatabase getInstance(Context context)
	{
		if(instance == null)
		{
			synchronized(AppDatabase.class)
			{
				if(instance == null)
				{
					instance = new AppDatabase(context);
				}
			}
		}
		return instance;
	}
	
	/**
	 * Synchronized on the singleton, so two threads never run the helper's getReadableDatabase at
	 * the same time; the handle it returns is then used outside the lock.
	 */
	public synchronized SQLiteDatabase readableDatabase()
	{
		return dbHelper.getReadableDatabase();
	}
	
	/**
	 * Same locking as readableDatabase; every write method in this class starts here.
	 */
	public synchronized SQLiteDatabase writableDatabase()
	{
		return dbHelper.getWritableDatabase();
	}
	
	//将用户登录信息保存在User表中
	public void replaceUser(ContentValues cv)
	{
		SQLiteDatabase dbWrite = writableDatabase();
		// replace inserts the row, or, when it clashes with a unique or primary key of User,
		// deletes the old row and inserts this one, so columns missing from cv are not carried
		// over from the old row.
		dbWrite.replace("User", null, cv);
	}

	//根据用户名取得用户基本信息
	public HashMap<String, String> getUser(String phoneNumber)
	{
		SQLiteDatabase dbRead = readableDatabase();
		HashMap<String, String> map = new HashMap<String, String>();
		// Matches on the username column, although the argument is named phoneNumber. Only the
		// first matching row is read; with no match the returned map is empty rather than null, so
		// callers should test isEmpty before reading keys.
		Cursor cursor = dbRead.query("User", null, "username = ?", new String[]{phoneNumber}, null, null, null);
		if (cursor.moveToFirst())
		{
			// Each column is found by name with getColumnIndex, so the mapping does not depend on
			// the column order in the table.
			map.put("username", cursor.getString(cursor.getColumnIndex("username")));
			map.put("uid", cursor.getString(cursor.getColumnIndex("uid")));
			map.put("photo", cursor.getString(cursor.getColumnIndex("photo")));
			map.put("email", cursor.getString(cursor.getColumnIndex("email")));
			map.put("nickname", cursor.getString(cursor.getColumnIndex("nickname")));
			map.put("recommcode", cursor.getString(cursor.getColumnIndex("recommcode")));
			map.put("upperRecommcode", cursor.getString(cursor.getColumnIndex("upperRecommcode")));
			map.put("createDate", cursor.getString(cursor.getColumnIndex("createDate")));
			map.put("dateUpdate", cursor.getString(cursor.getColumnIndex("dateUpdate")));
			map.put("hasShop", cursor.getString(cursor.getColumnIndex("hasShop")));
		}
		cursor.close();
		return map;
	}

	//将用户店铺基本信息保存在Shop表中
	public void replaceShop(ContentValues cv)
	{
		SQLiteDatabase dbWrite = writableDatabase();
		// Same replace rule as replaceUser, applied to Shop: a conflicting row is replaced whole,
		// so cv should carry the full row.
		dbWrite.replace("Shop", null, cv);
	}

	//修改店铺名称
	public void updateShopName(String id, String value)
	{
		// Changes only the name column of rows whose user column equals id; if no Shop row exists
		// yet, nothing is inserted, so replaceShop must have stored the row first. The five update
		// methods below follow the same pattern for one column each.
		SQLiteDatabase dbWrite = writableDatabase();
		ContentValues cv = new ContentValues();
		cv.put("name", value);
		dbWrite.update("Shop", cv, "user = ? ", new String[]{id});
	}
	
	//修改店铺手机号码
	public void updateShopMobile(String id, String value)
	{
		SQLiteDatabase dbWrite = writableDatabase();
		ContentValues cv = new ContentValues();
		cv.put("mobile", value);
		dbWrite.update("Shop", cv, "user = ? ", new String[]{id});
	}

	//修改店铺qq
	public void updateShopQq(String id, String value)
	{
		SQLiteDatabase dbWrite = writableDatabase();
		ContentValues cv = new ContentValues();
		cv.put("qq", value);
		dbWrite.update("Shop", cv, "user = ? ", new String[]{id});
	}
	
	//修改店铺LOGO
	public void updateShopLogo(String id, String value)
	{
		SQLiteDatabase dbWrite = writableDatabase();
		ContentValues cv = new ContentValues();
		cv.put("logo", value);
		dbWrite.update("Shop", cv, "user = ? ", new String[]{id});
	}

	//修改店铺封面
	public void updateShopCover(String id, String value)
	{
		SQLiteDatabase dbWrite = writableDatabase();
		ContentValues cv = new ContentValues();
		cv.put("cover", value);
		dbWrite.update("Shop", cv, "user = ? ", new String[]{id});
	}
	
	//修改店铺Url
	public void updateShopUrl(String id, String value)
	{
		SQLiteDatabase dbWrite = writableDatabase();
		ContentValues cv = new ContentValues();
		cv.put("shopUrl", value);
		dbWrite.update("Shop", cv, "user = ? ", new String[]{id});
	}

	//查询店铺基本信息
	public HashMap<String, String> getShop(String id)
	{
		SQLiteDatabase dbRead = readableDatabase();
		HashMap<String, String> map = new HashMap<String, String>();
		// Looks the shop up by its owning user, not by shopid, and returns an empty map when the
		// user has no Shop row. All 22 columns are read with getString whatever their stored type,
		// so an integer 12 comes back as the string "12" and callers parse it.
		Cursor cursor = dbRead.query("Shop", null, "user = ?", new String[]{id}, null, null, null);
		if (cursor.moveToFirst())
		{
			map.put("logo", cursor.getString(cursor.getColumnIndex("logo")));
			map.put("cover", cursor.getString(cursor.getColumnIndex("cover")));
			map.put("shopUrl", cursor.getString(cursor.getColumnIndex("shopUrl")));
			map.put("shopid", cursor.getString(cursor.getColumnIndex("shopid")));
			map.put("qq", cursor.getString(cursor.getColumnIndex("qq")));
			map.put("name", cursor.getString(cursor.getColumnIndex("name")));
			map.put("mobile", cursor.getString(cursor.getColumnIndex("mobile")));
			map.put("address", cursor.getString(cursor.getColumnIndex("address")));
			map.put("commission", cursor.getString(cursor.getColumnIndex("commission")));
			map.put("monthProfit", cursor.getString(cursor.getColumnIndex("monthProfit")));
			map.put("contactName", cursor.getString(cursor.getColumnIndex("contactName")));
			map.put("frozenCapital", cursor.getString(cursor.getColumnIndex("frozenCapital")));
			map.put("offerCommis", cursor.getString(cursor.getColumnIndex("offerCommis")));
			map.put("lastUpdated", cursor.getString(cursor.getColumnIndex("lastUpdated")));
			map.put("levelName", cursor.getString(cursor.getColumnIndex("levelName")));
			map.put("points", cursor.getString(cursor.getColumnIndex("points")));
			map.put("sales", cursor.getString(cursor.getColumnIndex("sales")));
			map.put("orderSize", cursor.getString(cursor.getColumnIndex("orderSize")));
			map.put("dateCreated", cursor.getString(cursor.getColumnIndex("dateCreated")));
			map.put("otherWeight", cursor.getString(cursor.getColumnIndex("otherWeight")));
			map.put("weight", cursor.getString(cursor.getColumnIndex("weight")));
			map.put("grade", cursor.getString(cursor.getColumnIndex("grade")));
		}
		cursor.close();
		return map;
	}
	
	//将店铺背景照片保存在Settings表中
	public void replaceSettings(ContentValues cv)
	{
		SQLiteDatabase dbWrite = writableDatabase();
		// Stores the background image; getSettingsBackground expects it as a blob in the
		// background column, keyed by the user column.
		dbWrite.replace("Settings", null, cv);
	}
	
	//从本地数据库Settings表中获取背景图片，没有时使用默认封面
	public Bitmap getSettingsBackground(Activity activity, String phoneNumber)
	{
		SQLiteDatabase dbRead = readableDatabase();
		Bitmap shopBackground;
		// Only the first row found for the user is used.
		Cursor cursor = dbRead.query("Settings", null, "user = ?", new String[]{phoneNumber}, null, null, null);
		if (cursor.moveToFirst())
		{
			byte[] img = cursor.getBlob(cursor.getColumnIndex("background"));
			// The blob is decoded at full size; BitmapFactory returns null when the bytes are not
			// a supported image, and that null is passed on to the caller.
			shopBackground = BitmapFactory.decodeByteArray(img, 0, img.length);
		}
		else
		{
			// No Settings row for this user: the bundled default_cover drawable is decoded
			// instead, which is why an Activity is needed here.
			Resources res = activity.getResources();
			shopBackground = BitmapFactory.decodeResource(res, R.drawable.default_cover);
		}
		cursor.close();
		return shopBackground;
	}
	
	//用户佣金
	//保存用户佣金信息
	public void replaceCommissions(ArrayList<ContentValues> commissions)
	{
		// Rows are appended; nothing here removes older ones, which is the job of
		// deleteCommissions.
		SQLiteDatabase dbWrite = writableDatabase();
		// One transaction commits all inserts together at endTransaction instead of one commit per
		// row. setTransactionSuccessful must run before endTransaction, or the whole batch is
		// rolled back.
		dbWrite.beginTransaction();
		for (ContentValues cv : commissions)
		{
			// insert returns -1 instead of throwing when a row cannot be added, so one bad row
			// does not stop the loop or the commit.
			dbWrite.insert("Commisssion", null, cv);
		}
		dbWrite.setTransactionSuccessful();
		dbWrite.endTransaction();
	}

	//删除佣金信息
	public void deleteCommissions()
	{
		SQLiteDatabase dbWrite = writableDatabase();
		// There is no where clause, so this clears the commissions of every user, not just one.
		dbWrite.delete("Commisssion", null, null);
	}

	//查询用户佣金信息
	public ArrayList<HashMap<String, String>> getCommissions(String id, String limit)
	{
		SQLiteDatabase dbRead = readableDatabase();
		ArrayList<HashMap<String, String>> commissions = new ArrayList<HashMap<String, String>>();
		HashMap<String, String> map;
		// limit is the query's row limit: callers pass the count shown so far plus one page. The
		// rows come back in no defined order.
		Cursor cursor = dbRead.query("Commisssion", null, "user = ?", new String[]{id}, null, null, null, limit);
		// moveToFirst is false for an empty result, so the caller gets an empty list, never null.
		if (cursor.moveToFirst())
		{
			do
			{
				map = new HashMap<String, String>();
				map.put("id", cursor.getString(cursor.getColumnIndex("id")));
				map.put("type", cursor.getString(cursor.getColumnIndex("type")));
				map.put("name", cursor.getString(cursor.getColumnIndex("name")));
				map.put("amount", cursor.getString(cursor.getColumnIndex("amount")));
				map.put("dateCreate", cursor.getString(cursor.getColumnIndex("dateCreate")));
				map.put("orderNum", cursor.getString(cursor.getColumnIndex("orderNum")));
				map.put("swiftNumber", cursor.getString(cursor.getColumnIndex("swiftNumber")));
				commissions.add(map);
			} while (cursor.moveToNext());
		}
		cursor.close();
		return commissions;
	}

	//银行卡
	//删除银行卡列表
	public void deleteBankCards()
	{
		SQLiteDatabase dbWrite = writableDatabase();
		// Clears the cards of every user; replaceBankCards below does the same before inserting.
		dbWrite.delete("BankCard", null, null);
	}
	
	//保存银行卡列表
	public void replaceBankCards(ArrayList<ContentValues> bankCards)
	{
		SQLiteDatabase dbWrite = writableDatabase();
		// The delete runs before beginTransaction, so it commits on its own, and the inserts that
		// follow commit together. An empty list leaves the table empty.
		dbWrite.delete("BankCard", null, null);
		dbWrite.beginTransaction();
		for (ContentValues cv : bankCards)
		{
			dbWrite.insert("BankCard", null, cv);
		}
		dbWrite.setTransactionSuccessful();
		dbWrite.endTransaction();
	}

	//查询银行卡列表
	public ArrayList<HashMap<String, String>> getBankCards(String id, String limit)
	{
		SQLiteDatabase dbRead = readableDatabase();
		ArrayList<HashMap<String, String>> bankCards = new ArrayList<HashMap<String, String>>();
		HashMap<String, String> map;
		// Cards for one user, up to limit rows; a null limit adds no LIMIT clause and returns them
		// all.
		Cursor cursor = dbRead.query("BankCard", null, "user = ?", new String[]{id}, null, null, null, limit);
		if (cursor.moveToFirst())
		{
			do
			{
				map = new HashMap<String, String>();
				map.put("id", cursor.getString(cursor.getColumnIndex("id")));
				map.put("accountName", cursor.getString(cursor.getColumnIndex("accountName")));
				map.put("accountNum", cursor.getString(cursor.getColumnIndex("accountNum")));
				map.put("bankName", cursor.getString(cursor.getColumnIndex("bankName")));
				map.put("openBank", cursor.getString(cursor.getColumnIndex("openBank")));
				bankCards.add(map);
			} while (cursor.moveToNext());
		}
		cursor.close();
		return bankCards;
	}

	//查询单个银行卡
	public HashMap<String, String> getBankCard(String id, String bankId)
	{
		SQLiteDatabase dbRead = readableDatabase();
		HashMap<String, String> map = new HashMap<String, String>();
		// Both the owner and the card id must match, so a card id that belongs to another user
		// yields an empty map.
		Cursor cursor = dbRead.query("BankCard", null, "user = ? and id = ? ", new String[]{id, bankId}, null, null, null);
		if (cursor.moveToFirst())
		{
			map.put("id", cursor.getString(cursor.getColumnIndex("id")));
			map.put("accountName", cursor.getString(cursor.getColumnIndex("accountName")));
			map.put("accountNum", cursor.getString(cursor.getColumnIndex("accountNum")));
			map.put("bankName", cursor.getString(cursor.getColumnIndex("bankName")));
			map.put("openBank", cursor.getString(cursor.getColumnIndex("openBank")));
		}
		cursor.close();
		return map;
	}

	//查询用户第一张银行卡的Id，没有时返回空字符串
	public String getBankCardId(String id)
	{
		String bankCardId = "";
		SQLiteDatabase dbRead = readableDatabase();
		// Fetches every card of the user but keeps only the first row's id; with no cards, the
		// initial empty string is returned. No ORDER BY is given, so which card counts as first is
		// left to SQLite.
		Cursor cursor = dbRead.query("BankCard", null, "user = ?", new String[]{id}, null, null, null);
		if (cursor.moveToFirst())
		{
			bankCardId = cursor.getString(cursor.getColumnIndex("id"));
		}
		cursor.close();
		return bankCardId;
	}

	//优惠券
	//删除优惠券列表
	public void deleteCoupons()
	{
		SQLiteDatabase dbWrite = writableDatabase();
		// No where clause: every user's coupons are removed.
		dbWrite.delete("Coupon", null, null);
	}
	
	//将优惠券列表保存在本地数据库
	public void replaceCoupons(ArrayList<ContentValues> coupons)
	{
		SQLiteDatabase dbWrite = writableDatabase();
		// The table is emptied for all users outside the transaction, then the new list is
		// inserted in one transaction; insertCoupons below appends without clearing.
		dbWrite.delete("Coupon", null, null);
		dbWrite.beginTransaction();
		for (ContentValues cv : coupons)
		{
			dbWrite.insert("Coupon", null, cv);
		}
		dbWrite.setTransactionSuccessful();
		dbWrite.endTransaction();
	}
	
	//追加优惠券列表
	public void insertCoupons(ArrayList<ContentValues> coupons)
	{
		SQLiteDatabase dbWrite = writableDatabase();
		// Same batch-insert pattern as replaceCoupons, minus the delete, so existing coupons stay.
		dbWrite.beginTransaction();
		for (ContentValues cv : coupons)
		{
			dbWrite.insert("Coupon", null, cv);
		}
		dbWrite.setTransactionSuccessful();
		dbWrite.endTransaction();
	}
	
	//从本地数据库取得优惠券列表
	public ArrayList<HashMap<String, String>> getCoupons(String id, String limit)
	{
		SQLiteDatabase dbRead = readableDatabase();
		ArrayList<HashMap<String, String>> coupons = new ArrayList<HashMap<String, String>>();
		HashMap<String, String> map;
		// Coupons for one user, capped by limit; with no ORDER BY, the rows come back in SQLite's
		// own order.
		Cursor cursor = dbRead.query("Coupon", null, "user = ?", new String[]{id}, null, null, null, limit);
		if (cursor.moveToFirst())
		{
			do
			{
				map = new HashMap<String, String>();
				map.put("id", cursor.getString(cursor.getColumnIndex("id")));
				map.put("couponCode", cursor.getString(cursor.getColumnIndex("couponCode")));
				map.put("content", cursor.getString(cursor.getColumnIndex("content")));
				map.put("dateCreated", cursor.getString(cursor.getColumnIndex("dateCreated")));
				map.put("dateStart", cursor.getString(cursor.getColumnIndex("dateStart")));
				map.put("dateStop", cursor.getString(cursor.getColumnIndex("dateStop")));
				map.put("dateUsed", cursor.getString(cursor.getColumnIndex("dateUsed")));
				map.put("imgUrl", cursor.getString(cursor.getColumnIndex("imgUrl")));
				map.put("couponNote", cursor.getString(cursor.getColumnIndex("couponNote")));
				map.put("typeId", cursor.getString(cursor.getColumnIndex("typeId")));
				map.put("couponStatus", cursor.getString(cursor.getColumnIndex("couponStatus")));
				coupons.add(map);
			} while (cursor.moveToNext());
		}
		cursor.close();
		return coupons;
	}
	
	//订单
	//删除对应订单列表
	public void deleteOrders(String classify)
	{
		SQLiteDatabase dbWrite = writableDatabase();
		// Removes only the orders with this classify value and leaves other categories in place;
		// calling this and then insertOrders refreshes one category.
		dbWrite.delete("OrderList", "classify = ? ", new String[]{classify});
	}
	
	//插入订单列表
	public void insertOrders(ArrayList<ContentValues> orders)
	{
		SQLiteDatabase dbWrite = writableDatabase();
		// All orders in the list are committed together, whatever classify values they carry.
		dbWrite.beginTransaction();
		for (ContentValues cv : orders)
		{
			dbWrite.insert("OrderList", null, cv);
		}
		dbWrite.setTransactionSuccessful();
		dbWrite.endTransaction();
	}
	
	//查询对应订单列表
	public ArrayList<HashMap<String, String>> getOrders(String id, String classify, String limit)
	{
		SQLiteDatabase dbRead = readableDatabase();
		ArrayList<HashMap<String, String>> orders = new ArrayList<HashMap<String, String>>();
		HashMap<String, String> map;
		// Both user and classify must match; limit caps the row count.
		Cursor cursor = dbRead.query("OrderList", null, "user = ? and classify = ? ", new String[]{id, classify}, null, null, null, limit);
		if (cursor.moveToFirst())
		{
			do
			{
				map = new HashMap<String, String>();
				map.put("id", cursor.getString(cursor.getColumnIndex("id")));
				map.put("goodsAmount", cursor.getString(cursor.getColumnIndex("goodsAmount")));
				map.put("totalAmount", cursor.getString(cursor.getColumnIndex("totalAmount")));
				map.put("orderNumber", cursor.getString(cursor.getColumnIndex("orderNumber")));
				map.put("status", cursor.getString(cursor.getColumnIndex("status")));
				map.put("goodsFn", cursor.getString(cursor.getColumnIndex("goodsFn")));
				map.put("mainPic", cursor.getString(cursor.getColumnIndex("mainPic")));
				map.put("count", cursor.getString(cursor.getColumnIndex("count")));
				map.put("price", cursor.getString(cursor.getColumnIndex("price")));
				orders.add(map);
			} while (cursor.moveToNext());
		}
		cursor.close();
		return orders;
	}
	
	//选货中心
	//修改商品信息中的零售价
	public void updateChoiceGoodsPrice(String goodsId, String goodsPrice, String profit)
	{
		// Rows are found by goodsId and both price and profit are overwritten;
		// updateChoiceGoodsPriceById below finds rows by id and changes only the price.
		SQLiteDatabase dbWrite = writableDatabase();
		ContentValues cv = new ContentValues();
		cv.put("goodsPrice", goodsPrice);
		cv.put("profit", profit);
		dbWrite.update("ChoiceGoods", cv, "goodsId = ? ", new String[]{goodsId});
	}
	
	//修改商品信息中的零售价
	public void updateChoiceGoodsPriceById(String id, String goodsPrice)
	{
		SQLiteDatabase dbWrite = writableDatabase();
		ContentValues cv = new ContentValues();
		cv.put("goodsPrice", goodsPrice);
		dbWrite.update("ChoiceGoods", cv, "id = ? ", new String[]{id});
	}

	//将选货中心商品列表保存在选货中心表中
	public void insertChoiceGoods(ArrayList<ContentValues> choiceGoods)
	{
		SQLiteDatabase dbWrite = writableDatabase();
		// Appends rows; clearing a category first is left to deleteChoiceGoodsByType.
		dbWrite.beginTransaction();
		for (ContentValues cv : choiceGoods)
		{
			dbWrite.insert("ChoiceGoods", null, cv);
		}
		dbWrite.setTransactionSuccessful();
		dbWrite.endTransaction();
	}
	
	//从商品列表中按分类删除商品
	public void deleteChoiceGoodsByType(String type)
	{
		SQLiteDatabase dbWrite = writableDatabase();
		// Deletes every ChoiceGoods row of this type, for all users.
		dbWrite.delete("ChoiceGoods", "type = ? ", new String[]{type});
	}
	
	//根据Id删除选货中心商品信息
	public void deleteChoiceGoodsById(String id)
	{
		SQLiteDatabase dbWrite = writableDatabase();
		dbWrite.delete("ChoiceGoods", "id = ? ", new String[]{id});
	}
	
	//更新商品Id
	public void updateChoiceGoodsId(String id, String goodsId)
	{
		SQLiteDatabase dbWrite = writableDatabase();
		ContentValues cv = new ContentValues();
		// Overwrites the id column of each row whose goodsId matches; after this,
		// deleteChoiceGoodsById and updateChoiceGoodsPriceById reach the row through the new id.
		cv.put("id", id);
		dbWrite.update("ChoiceGoods", cv, "goodsId = ? ", new String[]{goodsId});
	}
	
	//修改商品的上下架状态
	public void updateChoiceGoodsInOutStatus(String inOutStatus, String id)
	{
		// The status comes first and the key second; the key is matched against goodsId, not id.
		SQLiteDatabase dbWrite = writableDatabase();
		ContentValues cv = new ContentValues();
		cv.put("inOutStatus", inOutStatus);
		dbWrite.update("ChoiceGoods", cv, "goodsId = ? ", new String[]{id});
	}

	//根据分类查询选货中心商品列表
	public ArrayList<HashMap<String, String>> getChoiceGoods(String id, String type, String limit)
	{
		SQLiteDatabase dbRead = readableDatabase();
		ArrayList<HashMap<String, String>> goods = new ArrayList<HashMap<String, String>>();
		HashMap<String, String> map;
		// Both user and type must match; limit caps the result, and rows come back with no defined
		// order.
		Cursor cursor = dbRead.query("ChoiceGoods", null, "user = ? and type = ? ", new String[]{id, type}, null, null, null, limit);
		if (cursor.moveToFirst())
		{
			do
			{
				map = new HashMap<String, String>();
				map.put("id", cursor.getString(cursor.getColumnIndex("id")));
				map.put("goodsId", cursor.getString(cursor.getColumnIndex("goodsId")));
				map.put("goodsFn", cursor.getString(cursor.getColumnIndex("goodsFn")));
				map.put("commissPrice", cursor.getString(cursor.getColumnIndex("commissPrice")));
				map.put("goodsPrice", cursor.getString(cursor.getColumnIndex("goodsPrice")));
				map.put("lowPrice", cursor.getString(cursor.getColumnIndex("lowPrice")));
				map.put("highPrice", cursor.getString(cursor.getColumnIndex("highPrice")));
				map.put("salesCount", cursor.getString(cursor.getColumnIndex("salesCount")));
				map.put("storage", cursor.getString(cursor.getColumnIndex("storage")));
				map.put("image", cursor.getString(cursor.getColumnIndex("image")));
				map.put("inOutStatus", cursor.getString(cursor.getColumnIndex("inOutStatus")));
				map.put("profit", cursor.getString(cursor.getColumnIndex("profit")));
				map.put("supplyPrice", cursor.getString(cursor.getColumnIndex("supplyPrice")));
				map.put("categoryName", cursor.getString(cursor.getColumnIndex("categoryName")));
				map.put("forceType", cursor.getString(cursor.getColumnIndex("forceType")));
				goods.add(map);
			} while (cursor.moveToNext());
		}
		cursor.close();
		return goods;
	}
	
	//商品
	//保存分类列表到本地数据库
	public void replaceGoodsTypes(ArrayList<ContentValues> types)
	{
		SQLiteDatabase dbWrite = writableDatabase();
		// All types are replaced at once: the delete commits before the insert transaction begins.
		dbWrite.delete("GoodsType", null, null);
		dbWrite.beginTransaction();
		for (ContentValues cv : types)
		{
			dbWrite.insert("GoodsType", null, cv);
		}
		dbWrite.setTransactionSuccessful();
		dbWrite.endTransaction();
	}
	
	//查询商品分类列表
	public ArrayList<HashMap<String, String>> getGoodsTypes()
	{
		SQLiteDatabase dbRead = readableDatabase();
		ArrayList<HashMap<String, String>> types = new ArrayList<HashMap<String, String>>();
		HashMap<String, String> hm;
		// No filter and no limit: every stored type row is returned, for any user.
		Cursor cursor = dbRead.query("GoodsType", null, null, null, null, null, null);
		if (cursor.moveToFirst())
		{
			do
			{
				hm = new HashMap<String, String>();
				hm.put("id", cursor.getString(cursor.getColumnIndex("id")));
				hm.put("type", cursor.getString(cursor.getColumnIndex("type")));
				hm.put("image", cursor.getString(cursor.getColumnIndex("image")));
				types.add(hm);
			} while (cursor.moveToNext());
		}
		cursor.close();
		return types;
	}
	
	//将商品信息保存到本地数据库
	public void insertGoods(ArrayList<ContentValues> goods)
	{
		SQLiteDatabase dbWrite = writableDatabase();
		// Appends goods in one transaction; deleteGoods or deleteGoodsById remove them.
		dbWrite.beginTransaction();
		for (ContentValues cv : goods)
		{
			dbWrite.insert("Goods", null, cv);
		}
		dbWrite.setTransactionSuccessful();
		dbWrite.endTransaction();
	}

	//删除全部商品信息
	public void deleteGoods()
	{
		SQLiteDatabase dbWrite = writableDatabase();
		// Empties Goods for all users; since insertGoods only appends, this is how the list is
		// reset.
		dbWrite.delete("Goods", null, null);
	}
	
	//将商品从商品列表中删除(根据Id)
	public void deleteGoodsById(String id)
	{
		SQLiteDatabase dbWrite = writableDatabase();
		dbWrite.delete("Goods", "id = ? ", new String[]{id});
	}
	
	//查询商品列表
	public ArrayList<HashMap<String, String>> getGoods(String id, String limit)
	{
		SQLiteDatabase dbRead = readableDatabase();
		ArrayList<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
		HashMap<String, String> map;
		// Goods for one user, up to limit rows; the price column is read here, while ChoiceGoods
		// rows use goodsPrice.
		Cursor cursor = dbRead.query("Goods", null, "user = ?", new String[]{id}, null, null, null, limit);
		if (cursor.moveToFirst())
		{
			do
			{
				map = new HashMap<String, String>();
				map.put("id", cursor.getString(cursor.getColumnIndex("id")));
				map.put("fn", cursor.getString(cursor.getColumnIndex("fn")));
				map.put("commissPrice", cursor.getString(cursor.getColumnIndex("commissPrice")));
				map.put("lowPrice", cursor.getString(cursor.getColumnIndex("lowPrice")));
				map.put("highPrice", cursor.getString(cursor.getColumnIndex("highPrice")));
				map.put("price", cursor.getString(cursor.getColumnIndex("price")));
				map.put("salesCount", cursor.getString(cursor.getColumnIndex("salesCount")));
				map.put("storage", cursor.getString(cursor.getColumnIndex("storage")));
				map.put("image", cursor.getString(cursor.getColumnIndex("image")));
				list.add(map);
			} while (cursor.moveToNext());
		}
		cursor.close();
		return list;
	}
	
	//软文
	//将软文信息添加到数据库
	public void insertChoiceAdvertorials(ArrayList<ContentValues> goods)
	{
		SQLiteDatabase dbWrite = writableDatabase();
		// Appends articles in one transaction; the by-type delete below clears a category first
		// when needed.
		dbWrite.beginTransaction();
		for (ContentValues cv : goods)
		{
			dbWrite.insert("ChoiceAdvertorial", null, cv);
		}
		dbWrite.setTransactionSuccessful();
		dbWrite.endTransaction();
	}

	//按分类删除软文列表
	public void deleteChoiceAdvertorialsByType(String type)
	{
		SQLiteDatabase dbWrite = writableDatabase();
		// Mirrors deleteChoiceGoodsByType for ChoiceAdvertorial: every row of this type goes, for
		// all users.
		dbWrite.delete("ChoiceAdvertorial", "type = ? ", new String[]{type});
	}
	
	//删除软文
	public void deleteChoiceAdvertorialById(String id)
	{
		SQLiteDatabase dbWrite = writableDatabase();
		dbWrite.delete("ChoiceAdvertorial", "id = ? ", new String[]{id});
	}
	
	//更新软文ID
	public void updateChoiceAdvertorialId(String id, String advertorialId)
	{
		SQLiteDatabase dbWrite = writableDatabase();
		ContentValues cv = new ContentValues();
		// Same re-keying as updateChoiceGoodsId: rows are found by advertorialId and their id
		// column is overwritten, after which deleteChoiceAdvertorialById finds them by the new id.
		cv.put("id", id);
		dbWrite.update("ChoiceAdvertorial", cv, "advertorialId = ? ", new String[]{advertorialId});
	}
	
	//查询软文列表
	public ArrayList<HashMap<String, String>> getChoiceAdvertorials(String id, String type, String limit)
	{
		SQLiteDatabase dbRead = readableDatabase();
		ArrayList<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
		HashMap<String, String> map;
		// Both user and type must match; limit caps the rows.
		Cursor cursor = dbRead.query("ChoiceAdvertorial", null, "user = ? and type = ? ", new String[]{id, type}, null, null, null, limit);
		if (cursor.moveToFirst())
		{
			do
			{
				map = new HashMap<String, String>();
				map.put("id", cursor.getString(cursor.getColumnIndex("id")));
				map.put("advertorialId", cursor.getString(cursor.getColumnIndex("advertorialId")));
				map.put("status", cursor.getString(cursor.getColumnIndex("status")));
				map.put("title", cursor.getString(cursor.getColumnIndex("title")));
				map.put("image", cursor.getString(cursor.getColumnIndex("image")));
				list.add(map);
			} while (cursor.moveToNext());
		}
		cursor.close();
		return list;
	}
	
	//保存软文分类列表到本地数据库
	public void replaceAdvertorialTypes(ArrayList<ContentValues> types)
	{
		SQLiteDatabase dbWrite = writableDatabase();
		// Same delete-then-batch-insert pattern as replaceGoodsTypes, for AdvertorialType.
		dbWrite.delete("AdvertorialType", null, null);
		dbWrite.beginTransaction();
		for (ContentValues cv : types)
		{
			dbWrite.insert("AdvertorialType", null, cv);
		}
		dbWrite.setTransactionSuccessful();
		dbWrite.endTransaction();
	}
	
	//查询软文分类列表
	public ArrayList<HashMap<String, String>> getAdvertorialTypes()
	{
		SQLiteDatabase dbRead = readableDatabase();
		ArrayList<HashMap<String, String>> types = new ArrayList<HashMap<String, String>>();
		HashMap<String, String> hm;
		// Returns every stored type, unfiltered and unlimited.
		Cursor cursor = dbRead.query("AdvertorialType", null, null, null, null, null, null);
		if (cursor.moveToFirst())
		{
			do
			{
				hm = new HashMap<String, String>();
				hm.put("id", cursor.getString(cursor.getColumnIndex("id")));
				hm.put("type", cursor.getString(cursor.getColumnIndex("type")));
				hm.put("image", cursor.getString(cursor.getColumnIndex("image")));
				types.add(hm);
			} while (cursor.moveToNext());
		}
		cursor.close();
		return types;
	}
	
	//将软文信息保存到本地数据库
	public void insertAdvertorials(ArrayList<ContentValues> advertorials)
	{
		SQLiteDatabase dbWrite = writableDatabase();
		dbWrite.beginTransaction();
		for (ContentValues cv : advertorials)
		{
			dbWrite.insert("Advertorial", null, cv);
		}
		dbWrite.setTransactionSuccessful();
		dbWrite.endTransaction();
	}

	//删除全部软文信息
	public void deleteAdvertorials()
	{
		SQLiteDatabase dbWrite = writableDatabase();
		// Empties Advertorial for all users; insertAdvertorials only appends.
		dbWrite.delete("Advertorial", null, null);
	}
	
	//将软文从软文列表中删除(根据Id)
	public void deleteAdvertorialById(String id)
	{
		SQLiteDatabase dbWrite = writableDatabase();
		dbWrite.delete("Advertorial", "id = ? ", new String[]{id});
	}
	
	//查询软文列表
	public ArrayList<HashMap<String, String>> getAdvertorials(String id, String limit)
	{
		SQLiteDatabase dbRead = readableDatabase();
		ArrayList<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
		HashMap<String, String> map;
		// Only id, title and image are copied out, although the query fetches all columns.
		Cursor cursor = dbRead.query("Advertorial", null, "user = ?", new String[]{id}, null, null, null, limit);
		if (cursor.moveToFirst())
		{
			do
			{
				map = new HashMap<String, String>();
				map.put("id", cursor.getString(cursor.getColumnIndex("id")));
				map.put("title", cursor.getString(cursor.getColumnIndex("title")));
				map.put("image", cursor.getString(cursor.getColumnIndex("image")));
				list.add(map);
			} while (cursor.moveToNext());
		}
		cursor.close();
		return list;
	}

	//提现
	//从本地数据库中清空提现记录
	public void deleteWithdrawals()
	{
		SQLiteDatabase dbWrite = writableDatabase();
		// Withdrawal history is rebuilt by calling this and then insertWithdrawals; the delete has
		// no where clause, so all users' records go.
		dbWrite.delete("Withdrawal", null, null);
	}

	//将提现记录保存到本地数据库
	public void insertWithdrawals(ArrayList<ContentValues> withdrawals)
	{
		SQLiteDatabase dbWrite = writableDatabase();
		dbWrite.beginTransaction();
		for (ContentValues cv : withdrawals)
		{
			dbWrite.insert("Withdrawal", null, cv);
		}
		dbWrite.setTransactionSuccessful();
		dbWrite.endTransaction();
	}
	
	//查询提现记录
	public ArrayList<HashMap<String, String>> getWithdrawals(String id)
	{
		SQLiteDatabase dbRead = readableDatabase();
		ArrayList<HashMap<String, String>> withdrawals = new ArrayList<HashMap<String, String>>();
		HashMap<String, String> map;
		// No limit: every withdrawal of the user is returned, sorted descending on datecreated, so
		// newest first provided the stored values sort in time order.
		Cursor cursor = dbRead.query("Withdrawal", null, "user = ?", new String[]{id}, null, null, "datecreated desc ");
		if (cursor.moveToFirst())
		{
			do
			{
				map = new HashMap<String, String>();
				map.put("id", cursor.getString(cursor.getColumnIndex("id")));
				map.put("user", cursor.getString(cursor.getColumnIndex("user")));
				map.put("bankNum", cursor.getString(cursor.getColumnIndex("bankNum")));
				map.put("bankName", cursor.getString(cursor.getColumnIndex("bankName")));
				map.put("money", cursor.getString(cursor.getColumnIndex("money")));
				map.put("status", cursor.getString(cursor.getColumnIndex("status")));
				map.put("datecreated", cursor.getString(cursor.getColumnIndex("datecreated")));
				withdrawals.add(map);
			} while (cursor.moveToNext());
		}
		cursor.close();
		return withdrawals;
	}
	
	//查询待提现记录
	public ArrayList<HashMap<String, String>> getPendingWithdrawals(String id)
	{
		SQLiteDatabase dbRead = readableDatabase();
		ArrayList<HashMap<String, String>> withdrawals = new ArrayList<HashMap<String, String>>();
		HashMap<String, String> map;
		// Keeps only records whose status equals one of the two exact stored strings meaning
		// "applying" and "bank processing". The parentheses keep the OR inside the user filter;
		// without them, another user's rows with the second status would also match.
		Cursor cursor = dbRead.query("Withdrawal", null, "user = ? and ( status = ? or status = ? )", new String[]{id, "申请中", "银行处理中"}, null, null, "datecreated desc ");
		if (cursor.moveToFirst())
		{
			do
			{
				map = new HashMap<String, String>();
				map.put("id", cursor.getString(cursor.getColumnIndex("id")));
				map.put("user", cursor.getString(cursor.getColumnIndex("user")));
				map.put("bankNum", cursor.getString(cursor.getColumnIndex("bankNum")));
				map.put("bankName", cursor.getString(cursor.getColumnIndex("bankName")));
				map.put("money", cursor.getString(cursor.getColumnIndex("money")));
				map.put("status", cursor.getString(cursor.getColumnIndex("status")));
				map.put("datecreated", cursor.getString(cursor.getColumnIndex("datecreated")));
				withdrawals.add(map);
			} while (cursor.moveToNext());
		}
		cursor.close();
		return withdrawals;
	}
	
	//关于我们
	//保存“关于我们”到本地数据库
	public void replaceAboutUs(ArrayList<ContentValues> about)
	{
		SQLiteDatabase dbWrite = writableDatabase();
		// The table is named AboutUge; it is emptied on its own, then the new entries are inserted
		// in one transaction.
		dbWrite.delete("AboutUge", null, null);
		dbWrite.beginTransaction();
		for (ContentValues cv : about)
		{
			dbWrite.insert("AboutUge", null, cv);
		}
		dbWrite.setTransactionSuccessful();
		dbWrite.endTransaction();
	}
	
	//查询“关于我们”
	public ArrayList<HashMap<String, String>> getAboutUs()
	{
		SQLiteDatabase dbRead = readableDatabase();
		ArrayList<HashMap<String, String>> types = new ArrayList<HashMap<String, String>>();
		HashMap<String, String> hm;
		// Every row, unfiltered; each entry holds only a name and a url.
		Cursor cursor = dbRead.query("AboutUge", null, null, null, null, null, null);
		if (cursor.moveToFirst())
		{
			do
			{
				hm = new HashMap<String, String>();
				hm.put("name", cursor.getString(cursor.getColumnIndex("name")));
				hm.put("url", cursor.getString(cursor.getColumnIndex("url")));
				types.add(hm);
			} while (cursor.moveToNext());
		}
		cursor.close();
		return types;
	}

	//帮助
	//保存“帮助”到本地数据库
	public void replaceHelp(ArrayList<ContentValues> help)
	{
		SQLiteDatabase dbWrite = writableDatabase();
		// Same pattern as replaceAboutUs, for the Help table.
		dbWrite.delete("Help", null, null);
		dbWrite.beginTransaction();
		for (ContentValues cv : help)
		{
			dbWrite.insert("Help", null, cv);
		}
		dbWrite.setTransactionSuccessful();
		dbWrite.endTransaction();
	}

	//查询“帮助”
	public ArrayList<HashMap<String, String>> getHelp()
	{
		SQLiteDatabase dbRead = readableDatabase();
		ArrayList<HashMap<String, String>> helps = new ArrayList<HashMap<String, String>>();
		HashMap<String, String> map;
		// Returns all Help rows with name and url, in SQLite's row order, since no ORDER BY is
		// set.
		Cursor cursor = dbRead.query("Help", null, null, null, null, null, null);
		if (cursor.moveToFirst())
		{
			do
			{
				map = new HashMap<String, String>();
				map.put("name", cursor.getString(cursor.getColumnIndex("name")));
				map.put("url", cursor.getString(cursor.getColumnIndex("url")));
				helps.add(map);
			} while (cursor.moveToNext());
		}
		cursor.close();
		return helps;
	}

}
