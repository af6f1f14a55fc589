/*
 * Shows four main-body templates in a grid and saves the one tapped, together with the top
 * template number (1 or 2) from the "top_template" extra, through a TemplateSetTask thread.
 * Results of that thread reach the UI through the ShopTemplateHandler; the adapter is told the
 * stored decorate choice from AppPreferences.
 */
package com.bravozo.miyou.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bravozo.miyou.R;
import com.bravozo.miyou.adapter.TemplateAdapter;
import com.bravozo.miyou.database.AppDatabase;
import com.bravozo.miyou.utils.AppPreferences;
import com.bravozo.miyou.utils.ShopApi;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 模板更换页
 * 
 */
public class ShopDecorateTemplateActivity extends Activity implements TemplateAdapter.OnTemplateClickListener{

	ShopApi configManager;
	AppPreferences resourceManager;
	private AppDatabase database;
	private TextView titleView;// 页面标题
	private ImageView backView;// 返回
	private GridView gridView;// 表格
	TemplateAdapter adapter;// 适配器
	private ArrayList<HashMap<String, String>> templateList;
	private String[] templateNames = { "双列大图", "瀑布流","明细列表一","明细列表二"};// 模板名称
	private int[] templateIcons = { R.drawable.icon_template1,
			R.drawable.icon_template2, R.drawable.icon_template3,
			R.drawable.icon_template4};// 模板图片
	private int templateType;
	int selectedIndex;
	@SuppressLint("HandlerLeak")
	Handler handler = new ShopTemplateHandler(this);
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shop_decorate_template);		
		configManager = ShopApi.getInstance(this);
		database = AppDatabase.getInstance(this);
		resourceManager = AppPreferences.getInstance(this);
		titleView = (TextView) findViewById(R.id.activity_shop_decorate_template_title_tv);
		backView = (ImageView) findViewById(R.id.activity_shop_decorate_template_back_iv);
		gridView = (GridView) findViewById(R.id.activity_shop_decorate_template_gridview);
		// Defaults to 1 when the extra is absent; values other than 1 or 2 get the generic title.
		templateType = this.getIntent().getIntExtra("top_template", 1);
		if (templateType == 1) {
			titleView.setText("模板一");
		} else if (templateType == 2) {
			titleView.setText("模板二");
		} else {
			titleView.setText("模板");
		}
		backView.setOnClickListener(new BackClickListener(this));		
		// Names and icons are parallel arrays; each map stores the drawable id as a string.
		templateList = new ArrayList<HashMap<String, String>>();
		templateList.clear();
		for (int i = 0; i < templateNames.length; i++) {
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("template_name", templateNames[i]);			
			map.put("template_image", templateIcons[i]+"");
			templateList.add(map);
		}
		adapter = new TemplateAdapter(this,this,templateList,resourceManager.getDecorateMid());
		gridView.setAdapter(adapter);
		adapter.notifyDataSetChanged();
		gridView.setOnItemClickListener(new TemplateItemClickListener(this));
	}
	//修改店铺模板
	private void saveTemplate(String imagePath,String imageUrl,int topTemplate,int mainTemplate) {
		// Runs the save off the main thread; its outcome is posted to the handler.
		new Thread(new TemplateSetTask(this,imagePath,imageUrl,topTemplate,mainTemplate)).start();

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// 返回操作
		if (keyCode == KeyEvent.KEYCODE_BACK) {  //•返回至上一个Activity
			finish();
			this.overridePendingTransition(R.anim.push_right_in,
					R.anim.push_right_out);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onTemplateClick(int templateId) {
		// Adds one to the tapped index, so the first template (0) is saved as main template 1;
		// image path and URL are sent empty.
		saveTemplate("", "", templateType, templateId+1);
	}

}
