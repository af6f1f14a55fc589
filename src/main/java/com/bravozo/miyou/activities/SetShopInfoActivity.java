/*
 * Collects a shop's name, QQ, contact person, phone, one or more shop types and a
 * province/city/district area, checks them, and sends them from a background ShopInfoSubmitTask.
 * The area comes from three linked wheels whose data is parsed once in onCreate from an asset XML
 * into a province name array and maps keyed by province, by city, and by "city,district". Types
 * come from the JSONArray shopTypes, which a ShopInfoLoadTask thread loads each time the type
 * field is tapped; showTypeDialog then builds a multi-choice dialog from it. Results of the worker
 * threads come back through the SetShopInfoHandler. The back button and the back key both reopen
 * ThreeGuideActivity with the same "type" extra this page received.
 */
package com.bravozo.miyou.activities;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bravozo.miyou.R;
import com.bravozo.miyou.utils.AppPreferences;
import com.bravozo.miyou.utils.InputValidator;
import com.bravozo.miyou.utils.ShopApi;
import com.bravozo.miyou.views.ToastHelper;
import com.bravozo.miyou.views.kankan.wheel.widget.OnWheelChangedListener;
import com.bravozo.miyou.views.kankan.wheel.widget.ProvinceXmlParser;
import com.bravozo.miyou.views.kankan.wheel.widget.WheelView;
import com.bravozo.miyou.views.kankan.wheel.widget.adapter.ArrayWheelAdapter;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 信息完善页  
 *
 */
public class SetShopInfoActivity extends FragmentActivity implements View.OnClickListener,OnWheelChangedListener{
	
	private ImageView backView;
	private Button submitButton;	
	private EditText nameEditText;//店铺名称
	private EditText qqEditText;//店铺QQ
	private EditText contactsEditText;//联系人
	private EditText phoneEditText;//手机号
	/**
	 * Shows the chosen type names; tapping it hides the area wheels and starts a fresh type load.
	 */
	TextView typeTextView;//店铺类型
	private TextView areaTextView;//地区
	private Animation shakeAnimation;//展示动画
	private WheelView provinceWheel;//省份
	private WheelView cityWheel;//市
	private WheelView districtWheel;//县

	/**
	 * Dismissed in onDestroy if still showing; showTypeDialog uses its own local dialog, so this
	 * field does not refer to that one.
	 */
	Dialog dialog = null;
	private Button confirmButton;//地址确定按钮
	private RelativeLayout wheelLayout;//选择地址控件布局
	/**
	 * Read from the "type" extra (0 if absent) and handed back to ThreeGuideActivity on leaving.
	 */
	int pageType;
	
	ShopApi configManager;
	AppPreferences resourceManager;
	String shopName;
	String shopQq;
	String shopPhone;
	String shopContacts;
	/**
	 * Must be set before showTypeDialog runs, which sizes its arrays from its length.
	 */
	JSONArray shopTypes;
	int shopTypeIndex;
	String shopTypeName="";//店铺类型名称
	/**
	 * Stays empty until a type is confirmed; submit refuses an empty id.
	 */
	String shopTypeId="";//店铺类型ID
	/**
	 * Empty until the wheel confirm button is pressed, so submit refuses an area that was only
	 * scrolled but not confirmed.
	 */
	String areaText="";
	/**
	 * Cleared at the start of every showTypeDialog, so picks from an earlier dialog don't carry
	 * over.
	 */
	ArrayList<Integer> selectedTypes = new ArrayList<Integer>();
	@SuppressLint("HandlerLeak")
	Handler handler = new SetShopInfoHandler(this);
	//地址级联用参数
	protected String[] provinceNames;
	/**
	 * Province name to its city names, in XML order, which is also wheel order.
	 */
	protected Map<String, String[]> citiesByProvince =new HashMap<String, String[]>();
	/**
	 * City name to its district names; keyed by city name alone, so two cities with the same name
	 * in different provinces share one entry.
	 */
	protected Map<String, String[]> districtsByCity = new HashMap<String, String[]>();
	/**
	 * Keyed "city,district", e.g. city "C" and district "D" give "C,D".
	 */
	protected Map<String, String> districtIds = new HashMap<String, String>();
	protected String selectedProvince;//选中的省
	protected String selectedCity;//选中的市
	protected String selectedDistrict="";//选中的区
	protected String selectedDistrictId ="";//选中的县的ID
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setshopinfo);
		configManager = ShopApi.getInstance(this);
		shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.shake);
		resourceManager = AppPreferences.getInstance(this);
		Intent thisIntent = getIntent();
		pageType = thisIntent.getIntExtra("type", 0);		
		backView = (ImageView) findViewById(R.id.activity_setshopinfo_back);
		submitButton = (Button) findViewById(R.id.activity_setshopinfo_bt);
		nameEditText = (EditText) findViewById(R.id.activity_setshopinfo_name_et);
		qqEditText = (EditText) findViewById(R.id.activity_setshopinfo_qq_et);
		contactsEditText = (EditText) findViewById(R.id.activity_setshopinfo_contacts_et);
		phoneEditText = (EditText) findViewById(R.id.activity_setshopinfo_phone_et);
		typeTextView = (TextView) findViewById(R.id.activity_setshopinfo_type_et);
		provinceWheel = (WheelView) findViewById(R.id.id_province);
		cityWheel = (WheelView) findViewById(R.id.id_city);
		districtWheel = (WheelView) findViewById(R.id.id_district);
		confirmButton = (Button) findViewById(R.id.wheelview_bt);
		wheelLayout = (RelativeLayout) findViewById(R.id.activity_setshopinfo_invitation_wheelview_ll);
		areaTextView = (TextView) findViewById(R.id.activity_setshopinfo_area_et);		
		submitButton.setOnClickListener(this);
		backView.setOnClickListener(this);				
		typeTextView.setOnClickListener(this);
		areaTextView.setOnClickListener(this);
		confirmButton.setOnClickListener(this);
		// Listeners are added before setUpData fills the wheels.
		setUpListener();//初始化地址监听
		// Parses the area XML and fills the wheels with the first province, city and district
		// selected.
		setUpData();
	}

	/**
	 * 加载店铺类型数据
	 */
	private void loadShopTypes(){
		// A new thread per tap; nothing stops two loads running at once.
		new Thread(new ShopInfoLoadTask(this)).start();
	}
	
	//店铺类型多选对话框
	final void showTypeDialog(){
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		selectedTypes.clear();			
		// Names and ids are parallel arrays by JSON index; if reading entry i throws, both slots i
		// stay null.
		final String[] shopTypeNames = new String[shopTypes.length()];
		final String[] shopTypeIds= new String[shopTypes.length()];
		for (int i = 0; i < shopTypes.length(); i++) {
			String shopTypesId = "";
			try {
				shopTypesId = shopTypes.getJSONObject(i).getString("id");
				shopTypeNames[i] =shopTypes.getJSONObject(i).getString("name"); 
				shopTypeIds[i] = shopTypesId;
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		builder.setTitle("店铺类型");
		// A fresh all-false array, so every opening starts with nothing checked.
		builder.setMultiChoiceItems(shopTypeNames, new boolean[shopTypes.length()], new MultiChoiceListener(this));
		// The confirm listener gets both arrays so it can map checked positions to ids.
		builder.setPositiveButton("确定", new ConfirmSelectionListener(this, shopTypeNames, shopTypeIds));
		builder.setNegativeButton("取消", new ClearSelectionListener(this));
		
		AlertDialog dialog = builder.create();
		dialog.show();
	}
		
	/**
	 * 控件点击事件监听
	 */
	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		case R.id.activity_setshopinfo_back://返回按钮	
			Intent intent=new Intent(this,ThreeGuideActivity.class);
			intent.putExtra("type", pageType);
			this.startActivity(intent);
			this.overridePendingTransition(R.anim.push_right_in,
					R.anim.push_right_out);
			this.finish();
			break;
		case R.id.activity_setshopinfo_type_et: //店铺类型		
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			// Hides the keyboard so it does not cover the dialog about to appear.
			imm.hideSoftInputFromWindow(typeTextView.getWindowToken(), 0); 
			wheelLayout.setAnimation(AnimationUtils.loadAnimation(this, R.anim.dialer_hide)); 
			wheelLayout.setVisibility(View.GONE);
			loadShopTypes();			
			break;
		case R.id.activity_setshopinfo_area_et://选择店铺地区
			InputMethodManager imm2 = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm2.hideSoftInputFromWindow(areaTextView.getWindowToken(), 0); 
			// The wheel panel lives in this layout and is only shown or hidden, never rebuilt.
			wheelLayout.setAnimation(AnimationUtils.loadAnimation(this, R.anim.dialer_show)); 
			wheelLayout.setVisibility(View.VISIBLE);
			break;			
		case R.id.wheelview_bt://地区控件确定按钮
			wheelLayout.setAnimation(AnimationUtils.loadAnimation(this, R.anim.dialer_hide)); 
			wheelLayout.setVisibility(View.GONE);
			//以地区组合为单位获取名称
			areaText = new StringBuilder(String.valueOf(selectedProvince))
					.append(",").append(selectedCity)
					.append(",").append(selectedDistrict).toString();
			areaTextView.setText(areaText);
			break;
		case R.id.activity_setshopinfo_bt:	//提交按钮

			// Fields are checked in order name, emoji in name, contact, phone, type id, area; the
			// first failure shakes its field, shows a toast and returns, so later fields go
			// unchecked. The QQ value is read but not checked.
			shopQq = qqEditText.getText().toString();
			shopName = nameEditText.getText().toString();  
			shopPhone = phoneEditText.getText().toString();
			shopContacts = contactsEditText.getText().toString();  
			if ((shopName==null)||("".equals(shopName))){  
				nameEditText.startAnimation(shakeAnimation);              
				ToastHelper.getInstance().show(this, "店铺名称不能为空");  
				return;  
			}
			else{
				boolean isSpecialName=InputValidator
						.containsEmoji(shopName);//验证输入的店铺名字是否包含表情字符
				if (isSpecialName) {
					ToastHelper.getInstance().show(this, "暂不支持表情哦~");
					return;
				}
			}
			if ((shopContacts==null)||("".equals(shopContacts))) {
				contactsEditText.startAnimation(shakeAnimation);    
				ToastHelper.getInstance().show(this, "联系人不能为空");  
				return; 
			}
	        if ((shopPhone==null)||("".equals(shopPhone))){  
				phoneEditText.startAnimation(shakeAnimation);   
				ToastHelper.getInstance().show(this, "联系手机不能为空");  
				return;  
	        } 
	        if ((shopTypeId==null)||("".equals(shopTypeId))){  
	        	typeTextView.startAnimation(shakeAnimation);    
	        	ToastHelper.getInstance().show(this, "类型不能为空"); 
	        	return;  
	        }
	        if ((areaText==null)||("".equals(areaText))){  
	        	areaTextView.startAnimation(shakeAnimation);   
	        	ToastHelper.getInstance().show(this, "地区不能为空"); 
	        	return;  
	        }	        
	        // The checked values are already stored in the fields above when the thread starts.
	        new Thread(new ShopInfoSubmitTask(this)).start();
			break;
		}
	}	

	@Override
	protected void onDestroy() {
		// Drops every pending message so nothing queued by the worker threads reaches this
		// destroyed activity.
		handler.removeCallbacksAndMessages(null);
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
		super.onDestroy();
	}
	

	/**
	 * 点击返回按钮
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// 返回操作
		if (keyCode == KeyEvent.KEYCODE_BACK) {  //•返回至上一个Activity
			// Same navigation as the on-screen back button, so both exits return to
			// ThreeGuideActivity with pageType.
			Intent intent=new Intent(this,ThreeGuideActivity.class);
			intent.putExtra("type", pageType);
			this.startActivity(intent);
			this.overridePendingTransition(R.anim.push_right_in,
					R.anim.push_right_out);
			this.finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	//地址级联选择控件的监听及适配
	/**
	 * 地址级联选择控件的监听
	 */
	private void setUpListener() {
		provinceWheel.addChangingListener(this);
		cityWheel.addChangingListener(this);
		districtWheel.addChangingListener(this);
	}
	/**
	 * 地址级联选择控件的适配
	 */
	private void setUpData() {
		// Fills provinceNames and the maps; if parsing fails, provinceNames stays null and the
		// adapter below gets null.
		initProvinceData();
		provinceWheel.setViewAdapter(new ArrayWheelAdapter<String>(this, provinceNames));
		// 设置可见条目数量
		provinceWheel.setVisibleItems(7);
		cityWheel.setVisibleItems(7);
		districtWheel.setVisibleItems(7);
		// updateCities already ends by calling updateDistricts, so districts are filled before the
		// next line runs.
		updateCities();
		updateDistricts();
	}
	/**
	 * 级联控件改变触发事件
	 */
	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		// A province change refreshes cities and, through updateCities, districts; a city change
		// refreshes only districts; a district change only updates the selected name and id.
		if (wheel == provinceWheel) {
			updateCities();
		} else if (wheel == cityWheel) {
			updateDistricts();
		}  else if (wheel == districtWheel) {
			// newValue is the district wheel's index into the current city's district array.
			selectedDistrict = districtsByCity.get(selectedCity)[newValue];
		    selectedDistrictId = districtIds.get(selectedCity + "," + selectedDistrict);
		}
	}
	/**
	 * 每次改变县的级联数据
	 */
	private void updateDistricts() {
		// Relies on selectedProvince having been set by updateCities first.
		int pCurrent = cityWheel.getCurrentItem();
		selectedCity = citiesByProvince.get(selectedProvince)[pCurrent];
		String districts[] = districtsByCity.get(selectedCity);
		if (districts == null) {
			// A city with no districts gets a single blank entry; its id lookup key is then "C,"
			// and the id becomes whatever the map holds for that key.
			districts = new String[] { "" };
		}
		selectedDistrict = districts[0];
		// Resetting to index 0 keeps name, id and wheel position in step after every city change.
		selectedDistrictId = districtIds.get(selectedCity + "," + selectedDistrict);
		districtWheel.setViewAdapter(new ArrayWheelAdapter<String>(this, districts));
		districtWheel.setCurrentItem(0);
	}
	/**
	 * 每次改变市的级联数据
	 */
	private void updateCities() {
		int pCurrent = provinceWheel.getCurrentItem();
		selectedProvince = provinceNames[pCurrent];
		String cities[] = citiesByProvince.get(selectedProvince);
		if (cities == null) {
			// A province with no cities gets a single blank entry on the wheel.
			cities = new String[] { "" };
		}
		cityWheel.setViewAdapter(new ArrayWheelAdapter<String>(this, cities));
		// Resets the city wheel to its first row so updateDistricts reads index 0.
		cityWheel.setCurrentItem(0);
		updateDistricts();
	}
	/**
	 * 解析地区XML文件，为provinceNames、cititesByProvince、districtsByCity、districtIds赋值
	 * 赋值完成后，即完成了省市县的级联选择功能
	 */
	protected void initProvinceData() {		
		AssetManager asset = getAssets();
		try {
			// The asset is parsed with SAX; ProvinceXmlParser collects a list of provinces with
			// nested cities and districts.
			InputStream input = asset.open("province_data.xml");
			SAXParserFactory spf = SAXParserFactory.newInstance();
			SAXParser parser = spf.newSAXParser();
			ProvinceXmlParser handler = new ProvinceXmlParser();
			parser.parse(input, handler);
			input.close();
			List<com.bravozo.miyou.views.kankan.wheel.widget.model.Province> provinceList = handler.getProvinceList();
			// Preselects the first province, city and district so the area has values before any
			// wheel moves.
			if (provinceList != null && !provinceList.isEmpty()) {
				selectedProvince = provinceList.get(0).getName();
				List<com.bravozo.miyou.views.kankan.wheel.widget.model.City> cityList = provinceList.get(0).getCityList();
				if (cityList != null && !cityList.isEmpty()) {
					selectedCity = cityList.get(0).getName();
					List<com.bravozo.miyou.views.kankan.wheel.widget.model.District> districtList = cityList.get(0).getDistrictList();
					selectedDistrict = districtList.get(0).getName();
					selectedDistrictId = districtList.get(0).getId();
				}
			}

			// Fills the name array and maps province by province in XML order, the same order the
			// wheels show.
			provinceNames = new String[provinceList.size()];
			//初始化省市县数据
			for (int i = 0; i < provinceList.size(); i++) {
				provinceNames[i] = provinceList.get(i).getName();
				List<com.bravozo.miyou.views.kankan.wheel.widget.model.City> cityList = provinceList.get(i).getCityList();

				String[] cityNames = new String[cityList.size()];
				for (int j = 0; j < cityList.size(); j++) {
					cityNames[j] = cityList.get(j).getName();
					List<com.bravozo.miyou.views.kankan.wheel.widget.model.District> districtList = cityList.get(j).getDistrictList();
					String[] distrinctNameArray = new String[districtList.size()];
					com.bravozo.miyou.views.kankan.wheel.widget.model.District[] distrinctArray = new com.bravozo.miyou.views.kankan.wheel.widget.model.District[districtList.size()];
					for (int k = 0; k < districtList.size(); k++) {
						com.bravozo.miyou.views.kankan.wheel.widget.model.District districtModel = new com.bravozo.miyou.views.kankan.wheel.widget.model.District(districtList.get(k).getName(), districtList.get(k).getId());
						// Ids are keyed by city and district name, the same key onChanged uses to
						// look them up.
						districtIds.put(cityNames[j] + "," + districtList.get(k).getName(), districtList.get(k).getId());
						distrinctArray[k] = districtModel;
						distrinctNameArray[k] = districtModel.getName();
					}
					// A later city with the same name overwrites this entry.
					districtsByCity.put(cityNames[j], distrinctNameArray);
				}
				citiesByProvince.put(provinceList.get(i).getName(), cityNames);
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}
}
