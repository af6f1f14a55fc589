/*
 * Shows one order's full details. onCreate reads the order id from the Intent, binds every text
 * view, gives the ListView an adapter over an empty item list and starts OrderLoadTask on a new
 * thread. When loading completes, fillViews formats the prices, copies the order and consignee
 * fields into the text views, swaps the loaded rows into the adapter's list and resizes the
 * ListView to the total height of those rows. Only after that does it show the scroll view, which
 * stays invisible until then. Back, from the key or the icon, closes the screen with a slide-right
 * animation.
 */
package com.bravozo.miyou.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.bravozo.miyou.R;
import com.bravozo.miyou.adapter.OrderDetailAdapter;
import com.bravozo.miyou.utils.AppPreferences;
import com.bravozo.miyou.utils.ShopApi;
import com.bravozo.miyou.views.ReboundScrollView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

public class OrderDetailActivity extends Activity implements View.OnClickListener {

    /**
     * Apart from orderId, none of these strings is assigned in this class. fillViews copies them
     * straight into the matching text views, so they must be set before it runs.
     */
    String consigneeName, consigneePhone, consigneeAddress, consigneeMessage;
    String orderTime, orderNum, statusText;
    /**
     * These two keep the "none" placeholder on screen unless a value is stored before fillViews
     * runs.
     */
    String payPlatform = "暂无", payNum = "暂无";
    /**
     * Money and count values are held as strings. fillViews parses each price with
     * Double.parseDouble, so every price must hold a decimal number by then. A malformed value
     * throws NumberFormatException, and a null one throws NullPointerException.
     */
    String goodsPrice, totalPrice, goodsCount, transportPrice, taxPrice;
    String logisticsDetail;
    String orderId, orderStatus, unusedText;
    int unusedCount;
    private ImageView backIv;
    private TextView orderNumTv, statusTv, consigneeNameTv, consigneePhoneTv, consigneeAddressTv,
            consigneeMessageTv, orderTimeTv, goodsNumTv, goodsPriceTv, transportPriceTv, taxPriceTv, totalPriceTv, payPlatformTv, payNumTv;
    private TextView logisticsTv;
    private ListView orderListView;
    private ReboundScrollView scrollView;
    ShopApi userManager;
    AppPreferences appConfig;

    Dialog dialog = null;
    private OrderDetailAdapter adapter;
    /**
     * The adapter keeps a reference to this exact list, so fillViews clears and refills it in
     * place rather than replacing it.
     */
    ArrayList<HashMap<String, String>> orderItems;
    /** The rows OrderLoadTask read, moved into orderItems by fillViews on the UI thread. */
    ArrayList<HashMap<String, String>> loadedItems = new ArrayList<HashMap<String, String>>();

    @SuppressLint("HandlerLeak")
    Handler handler = new OrderDetailHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);

        orderId = getIntent().getStringExtra("id");
        appConfig = AppPreferences.getInstance(this);
        userManager = ShopApi.getInstance(this);
        backIv = (ImageView) findViewById(R.id.activity_order_detail_back_iv);

        orderNumTv = (TextView) findViewById(R.id.activity_order_detail_orderNum_tv);
        statusTv = (TextView) findViewById(R.id.activity_order_detail_status_tv);
        goodsNumTv = (TextView) findViewById(R.id.activity_order_detail_goodsNum_tv);
        goodsPriceTv = (TextView) findViewById(R.id.activity_order_detail_goodsPrice_tv);
        // 运费
        transportPriceTv = (TextView) findViewById(R.id.activity_order_detail_transportPrice_tv);
        // 税
        taxPriceTv = (TextView) findViewById(R.id.activity_order_detail_taxPrice_tv);
        totalPriceTv = (TextView) findViewById(R.id.activity_order_detail_totalPrice_tv);
        // 支付订单号
        payNumTv = (TextView) findViewById(R.id.activity_order_detail_payNum_tv);
        // 支付平台
        payPlatformTv = (TextView) findViewById(R.id.activity_order_detail_payPlatform_tv);
        consigneeNameTv = (TextView) findViewById(R.id.activity_order_detail_consignee_name_tv);
        consigneePhoneTv = (TextView) findViewById(R.id.activity_order_detail_consignee_phone_tv);
        consigneeAddressTv = (TextView) findViewById(R.id.activity_order_detail_consignee_address_tv);
        consigneeMessageTv = (TextView) findViewById(R.id.activity_order_detail_consignee_message_tv);
        orderTimeTv = (TextView) findViewById(R.id.activity_order_detail_orderTime_tv);
        logisticsTv = (TextView) findViewById(R.id.activity_order_detail_logisDetail_tv);

        orderListView = (ListView) findViewById(R.id.activity_order_detail_lv);

        // 数据填充完毕并设置好ListView高度之后再显示scrollView
        scrollView = (ReboundScrollView) findViewById(R.id.activity_order_detail_scrollview);
        scrollView.setVisibility(View.INVISIBLE);

        orderItems = new ArrayList<>();
        adapter = new OrderDetailAdapter(this, orderItems);
        orderListView.setAdapter(adapter);
        // Measured now while the list has no rows, and measured again in fillViews after the rows
        // arrive.
        setListViewHeight(orderListView);


        orderListView.setOnItemClickListener(new OrderItemClickListener(this));

        // The load runs on a separate thread, so nothing on screen changes until fillViews is
        // called.
        fetchOrderDetail();


        backIv.setOnClickListener(this);
    }

    private void fetchOrderDetail() {
        Thread t = new Thread(new OrderLoadTask(this));
        t.start();
    }

    /**
     * Package-private and touches views, so it must be called on the UI thread after the load has
     * stored every field. Called earlier, it fails at the first parseDouble of a missing price.
     */
    final void fillViews() {
        Double price = Double.parseDouble(goodsPrice);
        // "##0.00" always prints two decimals and at least one integer digit. For example, 12.5
        // becomes "12.50", 3 becomes "3.00" and 0.456 becomes "0.46".
        DecimalFormat dcmFmt = new DecimalFormat("##0.00"); //得到两位小数点的精度
        goodsPriceTv.setText("￥"+ dcmFmt.format(price));

        // 运费
        Double item = Double.parseDouble(transportPrice);
        transportPriceTv.setText("￥" + dcmFmt.format(item));

        // 税
        Double item2 = Double.parseDouble(taxPrice);
        taxPriceTv.setText("￥" + dcmFmt.format(item2));

        Double totalMoney = Double.parseDouble(totalPrice);
        totalPriceTv.setText("￥"+dcmFmt.format(totalMoney));


        // For example, a goodsCount of "3" is shown as "共3件商品".
        goodsNumTv.setText("共" + goodsCount + "件商品");
        // 支付订单号
        payNumTv.setText(payNum);
        // 支付平台
        payPlatformTv.setText(payPlatform);
        orderTimeTv.setText(orderTime);
        orderNumTv.setText(orderNum);
        statusTv.setText(statusText);
        consigneeNameTv.setText(consigneeName);
        consigneePhoneTv.setText(consigneePhone);
        consigneeAddressTv.setText(consigneeAddress);
        consigneeMessageTv.setText(consigneeMessage);

        // 物流详情
        logisticsTv.setText(logisticsDetail);

        // Copies the rows rather than assigning a new list, so the adapter keeps its list
        // reference. Setting the adapter again makes the ListView redraw with the new rows.
        orderItems.clear();
        orderItems.addAll(loadedItems);
        orderListView.setAdapter(adapter);
        // The height must be measured after the new rows are in place. The scroll view is revealed
        // last, so the list never appears at its old size.
        setListViewHeight(orderListView);
        scrollView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag = false;
        // Back always closes this screen and consumes the key. Other keys get the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            overridePendingTransition(R.anim.push_right_in,
                    R.anim.push_right_out);
            flag = true;
        } else
            flag = super.onKeyDown(keyCode, event);
        return flag;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_order_detail_back_iv:
                finish();
                overridePendingTransition(R.anim.push_right_in,
                        R.anim.push_right_out);
                break;

            default:
                break;
        }
    }

    /**
     * 根据所有子项的高度设置ListView的高度，使其在ScrollView中完整显示
     * @param listView
     */
    public void setListViewHeight(ListView listView) {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();

        if (listAdapter != null) {
            int totalHeight = 0;
            for (int i = 0, len = listAdapter.getCount(); i < len; i++) { // listAdapter.getCount()返回数据项的数目
                View listItem = listAdapter.getView(i, null, listView);
                // measure(0, 0) passes unspecified size limits, so each row reports the height it
                // wants with no constraint.
                listItem.measure(0, 0); // 计算子项View的宽高
                totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
            }

            ViewGroup.LayoutParams params = listView.getLayoutParams();
            // Worked example: 3 rows of 120 px with a 2 px divider give 360 + 2 × 2 = 364 px,
            // because dividers sit only between rows.
            params.height = totalHeight
                    + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
            // listView.getDividerHeight()获取子项间分隔符占用的高度
            // params.height最后得到整个ListView完整显示需要的高度
            listView.setLayoutParams(params);
        }

    }
}
