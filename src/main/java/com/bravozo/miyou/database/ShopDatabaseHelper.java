/*
 * Defines the app's local SQLite schema and hands out one shared helper that opens it. Each
 * CREATE_* string is executed by onCreate when the database file is first created. The nested
 * *Table classes repeat the same table and column names as constants, so the model classes can
 * build ContentValues without retyping them. Callers get the helper through getInstance and open
 * the database through the inherited SQLiteOpenHelper methods; deleteDatabase removes the whole
 * file. All columns other than _id and Settings.background are declared varchar, so amounts,
 * counts and dates are kept as text.
 */
package com.bravozo.miyou.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class ShopDatabaseHelper extends  SQLiteOpenHelper{
	/**
	 * username is both the primary key and declared unique, so the table holds at most one row per
	 * username; inserting the same username a second time violates the constraint.
	 */
	String CREATE_USER_TABLE="create table User("+
			"username varchar primary key," +
			"uid varchar," +
			"photo varchar NULL," +
			"email varchar," +
			"recommcode varchar," +
			"upperRecommcode varchar," +
			"nickname varchar," +
			"dateUpdate varchar," +
			"createDate varchar," +
			"hasShop varchar, " +
			"unique(username))";
	/**
	 * unique(user) allows one Shop row per user. The text defaults such as '0.00' apply only when
	 * an insert omits the column. ShopInfo.toContentValues never puts totalProfit, so that column
	 * keeps its '0.00' default.
	 */
	String CREATE_SHOP_TABLE="create table Shop("+
			"_id integer primary key autoincrement," +
			"logo varchar NULL," +
			"cover varchar NULL," +
			"shopUrl varchar," +
			"dateCreated varchar," +
			"grade varchar," +
			"otherWeight varchar," +
			"weight varchar," +
			"shopid varchar," +
			"user varchar," +
			"qq varchar NULL," +
			"mobile varchar," +
			"address varchar," +
			"contactName varchar," +
			"name varchar," +
			"levelName varchar," +
			"points varchar default '0.00'," +
			"orderSize varchar default '0'," +
			"sales varchar default '0.0'," +
			"lastUpdated varchar," +
			"commission varchar default '0.00'," +
			"offerCommis varchar default '0.00'," +
			"frozenCapital varchar default '0.00'," +
			"totalProfit varchar default '0.00'," +
			"monthProfit varchar default '0.00', " +
			"unique(user))";
	/**
	 * Also limited to one row per user; background is the only BLOB column in the schema.
	 */
	String CREATE_SETTINGS_TABLE="create table Settings(" +
			"_id integer primary key autoincrement," +
			"user varchar," +
			"background BLOB,"+
			"shareText varchar, " +
			"unique(user))";

	/**
	 * Apart from _id there is no key here. Inserting the same server id again adds a duplicate row
	 * unless the old rows are deleted first; the same holds for every table below.
	 */
	String CREATE_WITHDRAWAL_TABLE="create table Withdrawal(" +
			"_id integer primary key autoincrement," +
			"id varchar," +
			"user varchar," +
			"bankNum varchar," +
			"bankName varchar," +
			"status varchar," +
			"money varchar," +
			"datecreated varchar)";

	String CREATE_GOODS_TYPE_TABLE="create table GoodsType(" +
			"_id integer primary key autoincrement," +
			"id varchar," +
			"type varchar," +
			"image varchar NULL)";

	/**
	 * The id column receives ChoiceGoodsInfo.recommendFlag ('1' or '0'), not a server id. type is
	 * whatever the caller passes to toContentValues.
	 */
	String CREATE_CHOICE_GOODS_TABLE="create table ChoiceGoods(" +
			"_id integer primary key autoincrement," +
			"id varchar,"+
			"goodsId varchar," +
			"goodsFn varchar," +
			"goodsPrice varchar," +
			"commissPrice varchar," +
			"lowPrice varchar," +
			"highPrice varchar," +
			"user varchar," +
			"salesCount varchar," +
			"storage varchar," +
			"type varchar," +
			"inOutStatus varchar,"+
			"profit varchar,"+
			"supplyPrice varchar,"+
			"categoryName varchar,"+
			"forceType varchar,"+
			"image varchar NULL)";

	String CREATE_GOODS_TABLE="create table Goods(" +
			"_id integer primary key autoincrement," +
			"id varchar," +
			"fn varchar," +
			"price varchar,"+
			"user varchar,"+
			"commissPrice varchar," +
			"lowPrice varchar," +
			"highPrice varchar," +
			"salesCount varchar," +
			"storage varchar," +
			"image varchar NULL)";

	String CREATE_ADVERTORIAL_TYPE_TABLE="create table AdvertorialType(" +
			"_id integer primary key autoincrement," +
			"id varchar," +
			"type varchar," +
			"image varchar NULL)";

	String CREATE_CHOICE_ADVERTORIAL_TABLE="create table ChoiceAdvertorial(" +
			"_id integer primary key autoincrement," +
			"id varchar," +
			"advertorialId varchar," +
			"status varchar," +
			"title varchar,"+
			"user varchar,"+
			"type varchar," +
			"image varchar NULL)";

	String CREATE_ADVERTORIAL_TABLE="create table Advertorial(" +
			"_id integer primary key autoincrement," +
			"id varchar," +
			"title varchar,"+
			"user varchar," +
			"image varchar NULL)";

	/**
	 * classify holds the type argument given to OrderInfo.toContentValues. Each row describes only
	 * the first item of an order, as parsed by OrderInfo.fromJson.
	 */
	String CREATE_ORDER_LIST_TABLE="create table OrderList(" +
			"_id integer primary key autoincrement," +
			"id varchar," +
			"goodsAmount varchar," +
			"totalAmount varchar," +
			"goodsId varchar," +
			"goodsFn varchar," +
			"count varchar," +
			"price varchar," +
			"mainPic varchar," +
			"orderNumber varchar," +
			"user varchar," +
			"status varchar," +
			"classify varchar)";


	String CREATE_BANK_CARD_TABLE="create table BankCard(" +
			"_id integer primary key autoincrement," +
			"id varchar," +
			"accountName varchar," +
			"accountNum varchar," +
			"user varchar,"+
			"openBank varchar NULL," +
			"bankName varchar)";

	/**
	 * CouponInfo.fromJson can leave the date and coupon-type fields unset, and those are stored as
	 * NULL. None of the columns in this schema is declared NOT NULL, so SQLite accepts NULL
	 * anywhere.
	 */
	String CREATE_COUPON_TABLE="create table Coupon(" +
			"_id integer primary key autoincrement," +
			"id varchar," +
			"couponCode varchar," +
			"couponStatus varchar,"+
			"content varchar NULL," +
			"dateCreated varchar NULL," +
			"dateStart varchar," +
			"dateStop varchar," +
			"dateUsed varchar NULL," +
			"typeId varchar," +
			"imgUrl varchar," +
			"user varchar," +
			"shopId varchar," +
			"couponNote varchar)";

	/**
	 * The table is named Commisssion, and CommissionTable.TABLE_NAME repeats that exact spelling.
	 * The two must change together, or queries will name a table that does not exist.
	 */
	String CREATE_COMMISSION_TABLE="create table Commisssion(" +
			"_id integer primary key autoincrement," +
			"id varchar," +
			"amount varchar," +
			"dateCreate varchar," +
			"name varchar,"+
			"orderNum varchar," +
			"type varchar," +
			"user varchar,"+
			"swiftNumber varchar)";

	/**
	 * Same two-column layout as Help, kept as a separate table.
	 */
	String CREATE_ABOUT_UGE_TABLE="create table AboutUge(" +
			"_id integer primary key autoincrement," +
			"name varchar," +
			"url varchar)";

	String CREATE_HELP_TABLE="create table Help(" +
			"_id integer primary key autoincrement," +
			"name varchar," +
			"url varchar)";


	/**
	 * Passed both to SQLiteOpenHelper and to Context.deleteDatabase. Changing it makes the app
	 * open a new, empty database and leaves the old file on disk.
	 */
	private static final String DATABASE_NAME = "ugeshop.sqlite";
	/**
	 * SQLiteOpenHelper calls onCreate when no file exists, and onUpgrade when the stored version
	 * is lower than this value.
	 */
	private static final int DATABASE_VERSION = 1;
	/**
	 * The one helper shared by the whole process, created lazily by getInstance.
	 */
	private static ShopDatabaseHelper instance=null;
	/**
	 * Private, so instances come only from getInstance; the null argument selects the default
	 * cursor factory.
	 */
	private ShopDatabaseHelper(Context context)
	{
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}


	/**
	 * The outer null test skips the lock once the helper exists. The inner test, made while
	 * holding the class lock, stops two threads that both saw null from each creating a helper.
	 * Only the context from the first call is used; contexts passed later are ignored.
	 */
	public static ShopDatabaseHelper getInstance(Context context) {
		if (null == instance) {
			synchronized(ShopDatabaseHelper.class)
			{
				if (null == instance) {
					instance = new ShopDatabaseHelper(context);
				}
			}
		}
		return instance;
	}
	
	/**
	 * Returns true only if the file named DATABASE_NAME was removed; the singleton instance itself
	 * is left in place.
	 */
	public boolean deleteDatabase(Context context) {
		return context.deleteDatabase(DATABASE_NAME);
	}

	/**
	 * Runs when the database file does not yet exist. No table references another, so the order of
	 * these statements does not matter. A new CREATE_* string must also be executed here, or fresh
	 * installs will lack that table.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(CREATE_USER_TABLE);
		db.execSQL(CREATE_SHOP_TABLE);
		db.execSQL(CREATE_WITHDRAWAL_TABLE);
		db.execSQL(CREATE_GOODS_TYPE_TABLE);
		db.execSQL(CREATE_CHOICE_GOODS_TABLE);
		db.execSQL(CREATE_GOODS_TABLE);
		db.execSQL(CREATE_ADVERTORIAL_TYPE_TABLE);
		db.execSQL(CREATE_CHOICE_ADVERTORIAL_TABLE);
		db.execSQL(CREATE_ADVERTORIAL_TABLE);
		db.execSQL(CREATE_ORDER_LIST_TABLE);
		db.execSQL(CREATE_BANK_CARD_TABLE);
		db.execSQL(CREATE_COMMISSION_TABLE);
		db.execSQL(CREATE_ABOUT_UGE_TABLE);
		db.execSQL(CREATE_HELP_TABLE);
		db.execSQL(CREATE_SETTINGS_TABLE);
		db.execSQL(CREATE_COUPON_TABLE);
	}

	/**
	 * With DATABASE_VERSION at 1 the stored version is never lower, so this is not reached yet.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Visits each version step from oldVersion up to newVersion - 1, so each step could apply
		// its own case. With only a default branch, no step changes the schema: for example, old 1
		// to new 3 visits 1 and 2 and does nothing. Raising DATABASE_VERSION without adding cases
		// leaves existing tables untouched, so changes to the CREATE_* strings reach only fresh
		// installs.
		for (int version = oldVersion; version < newVersion; ++version) {		
			switch (version) {
			default:
				break;
		}
	  }		
	}
	
    
    /**
     * Each value must match the column text in CREATE_USER_TABLE exactly, because SQLite resolves
     * these names at query time.
     */
    public static final class UserTable {
        public static final String TABLE_NAME = "User";
    
       
        public static final String USERNAME = "username";
        public static final String UID = "uid";
        public static final String PHOTO = "photo";
        public static final String EMAIL = "email";
        public static final String RECOMMCODE = "recommcode";
        public static final String UPPER_RECOMMCODE = "upperRecommcode";
        public static final String NICKNAME = "nickname";
        public static final String DATE_UPDATE = "dateUpdate";
        public static final String CREATE_DATE = "createDate";
        public static final String HAS_SHOP = "hasShop";}
    

    /**
     * There is no constant for _id, and SHOP_ID names the lower-case column shopid.
     */
    public static final class ShopTable {
        public static final String TABLE_NAME = "Shop";


        public static final String LOGO = "logo";
        public static final String COVER = "cover";
        public static final String SHOP_URL = "shopUrl";
        public static final String SHOP_ID = "shopid";
        public static final String DATE_CREATED = "dateCreated";
        public static final String OTHER_WEIGHT = "otherWeight";
        public static final String WEIGHT = "weight";
        public static final String GRADE = "grade";
        public static final String USER = "user";
        public static final String QQ = "qq";
        public static final String MOBILE = "mobile";
        public static final String ADDRESS = "address";
        public static final String CONTACT_NAME = "contactName";
        public static final String NAME = "name";
        public static final String LEVEL_NAME = "levelName";
        public static final String POINTS = "points";
        public static final String ORDER_SIZE = "orderSize";
        public static final String SALES = "sales";
        public static final String LAST_UPDATED = "lastUpdated";
        public static final String COMMISSION = "commission";
        public static final String OFFER_COMMIS = "offerCommis";
        public static final String FROZEN_CAPITAL = "frozenCapital";
        public static final String TOTAL_PROFIT = "totalProfit";
        public static final String MONTH_PROFIT = "monthProfit";
    }

	public static final class SettingsTable {
		public static final String TABLE_NAME = "Settings";
		public static final String USER = "user";
		public static final String BACKGROUND = "background";
		public static final String SHARE_TEXT = "shareText";
	}

	/**
	 * DATE_CREATED here is the all-lower-case column datecreated, unlike dateCreated in Shop and
	 * Coupon.
	 */
	public static final class WithdrawalTable {
		public static final String TABLE_NAME = "Withdrawal";
		public static final String ID = "id";
		public static final String USER = "user";
		public static final String BANK_NUM = "bankNum";
		public static final String BANK_NAME = "bankName";
		public static final String STATUS = "status";
		public static final String MONEY = "money";
		public static final String DATE_CREATED = "datecreated";
	}

	public static final class GoodsTypeTable {
		public static final String TABLE_NAME = "GoodsType";
		public static final String ID = "id";
		public static final String TYPE = "type";
		public static final String IMAGE = "image";
	}

	/**
	 * ID names the column that ChoiceGoodsInfo fills with its recommend flag.
	 */
	public static final class ChoiceGoodsTable {
		public static final String TABLE_NAME = "ChoiceGoods";
		public static final String ID = "id";
		public static final String GOODS_ID = "goodsId";
		public static final String GOODS_FN = "goodsFn";
		public static final String GOODS_PRICE = "goodsPrice";
		public static final String COMMISS_PRICE = "commissPrice";
		public static final String LOW_PRICE = "lowPrice";
		public static final String HIGH_PRICE = "highPrice";
		public static final String SALES_COUNT = "salesCount";
		public static final String STORAGE = "storage";
		public static final String USER = "user";
		public static final String TYPE = "type";
		public static final String IMAGE = "image";
		public static final String IN_OUT_STATUS = "inOutStatus";
		public static final String PROFIT = "profit";
		public static final String SUPPLY_PRICE = "supplyPrice";
		public static final String CATEGORY_NAME = "categoryName";
		public static final String FORCE_TYPE = "forceType";
	}

	public static final class GoodsTable {
		public static final String TABLE_NAME = "Goods";
		public static final String ID = "id";
		public static final String FN = "fn";
		public static final String USER = "user";
		public static final String PRICE = "price";
		public static final String COMMISS_PRICE = "commissPrice";
		public static final String LOW_PRICE = "lowPrice";
		public static final String HIGH_PRICE = "highPrice";
		public static final String SALES_COUNT = "salesCount";
		public static final String STORAGE = "storage";
		public static final String IMAGE = "image";
	}

	public static final class AdvertorialTypeTable {
		public static final String TABLE_NAME = "AdvertorialType";
		public static final String ID = "id";
		public static final String TYPE = "type";
		public static final String IMAGE = "image";
	}

	public static final class ChoiceAdvertorialTable {
		public static final String TABLE_NAME = "ChoiceAdvertorial";
		public static final String ID = "id";
		public static final String ADVERTORIAL_ID = "advertorialId";
		public static final String STATUS = "status";
		public static final String TITLE = "title";
		public static final String USER = "user";
		public static final String TYPE = "type";
		public static final String IMAGE = "image";
	}

	public static final class AdvertorialTable {
		public static final String TABLE_NAME = "Advertorial";
		public static final String ID = "id";
		public static final String TITLE = "title";
		public static final String USER = "user";
		public static final String IMAGE = "image";
	}

	/**
	 * CLASSIFY is the column that receives the caller-supplied type.
	 */
	public static final class OrderListTable {
		public static final String TABLE_NAME = "OrderList";
		public static final String ID = "id";
		public static final String STATUS = "status";
		public static final String GOODS_AMOUNT = "goodsAmount";
		public static final String TOTAL_AMOUNT = "totalAmount";
		public static final String ORDER_NUMBER = "orderNumber";
		public static final String PRICE = "price";
		public static final String COUNT = "count";
		public static final String GOODS_ID = "goodsId";
		public static final String GOODS_FN = "goodsFn";
		public static final String MAIN_PIC = "mainPic";
		public static final String USER = "user";
		public static final String CLASSIFY = "classify";
	}

	public static final class BankCardTable {
		public static final String TABLE_NAME = "BankCard";
		public static final String ID = "id";
		public static final String ACCOUNT_NAME = "accountName";
		public static final String BANK_NAME = "bankName";
		public static final String ACCOUNT_NUM = "accountNum";
		public static final String OPEN_BANK = "openBank";
		public static final String USER = "user";
	}

	public static final class CouponTable {
		public static final String TABLE_NAME = "Coupon";
		public static final String ID = "id";
		public static final String COUPON_CODE = "couponCode";
		public static final String COUPON_STATUS = "couponStatus";
		public static final String CONTENT = "content";
		public static final String DATE_CREATED = "dateCreated";
		public static final String DATE_START = "dateStart";
		public static final String DATE_STOP = "dateStop";
		public static final String DATE_USED = "dateUsed";
		public static final String TYPE_ID = "typeId";
		public static final String IMG_URL = "imgUrl";
		public static final String COUPON_NOTE = "couponNote";
		public static final String SHOP_ID = "shopId";
		public static final String USER = "user";
	}

	public static final class CommissionTable {
		public static final String TABLE_NAME = "Commisssion";
		public static final String ID = "id";
		public static final String AMOUNT = "amount";
		public static final String NAME = "name";
		public static final String ORDER_NUM = "orderNum";
		public static final String TYPE = "type";
		public static final String DATE_CREATE = "dateCreate";
		public static final String SWIFT_NUMBER = "swiftNumber";
		public static final String USER = "user";
	}

	public static final class AboutUgeTable {
		public static final String TABLE_NAME = "AboutUge";
		public static final String NAME = "name";
		public static final String URL = "url";
	}

	public static final class HelpTable {
		public static final String TABLE_NAME = "Help";
		public static final String NAME = "name";
		public static final String URL = "url";
	}

}
