package com.bravozo.miyou.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bravozo.miyou.R;

/**
 * A ListView with pull-to-refresh and load-more. The constructor adds one header (the pull header,
 * so adapter rows start at position 1) and one footer (the load-more row). Pulling the header down
 * past its full height and letting go calls onRefresh; tapping the footer, or pulling the list up
 * at its end, calls onLoadMore. The screen calls stopRefresh / stopLoadMore when its data arrives.
 */
public class XListView extends ListView {

	/** Finger travel is divided by this, so the header follows the finger at a slower pace. */
	private static final float OFFSET_RADIO = 1.8f;
	/** How far (px) the list must be pulled up at its end to load more. */
	private static final int PULL_LOAD_MORE_DELTA = 50;

	private static final int STATE_NORMAL = 0;
	private static final int STATE_READY = 1;
	private static final int STATE_LOADING = 2;

	private float lastY = -1;
	private ListRefreshListener listener;

	private LinearLayout headerView;
	private View headerContent;
	private TextView headerHint;
	private ImageView headerArrow;
	private ProgressBar headerProgress;
	/** How much of the header shows: 0 at rest, more while pulled or refreshing. */
	private int headerHeight = 0;
	private boolean enablePullRefresh = true;
	private boolean pullRefreshing = false;

	private LinearLayout footerView;
	private View footerContent;
	private TextView footerHint;
	private ProgressBar footerProgress;
	private boolean enablePullLoad = false;
	private boolean pullLoading = false;
	private int footerPull = 0;

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater inflater = LayoutInflater.from(context);

		headerView = (LinearLayout) inflater.inflate(R.layout.xlistview_header, null);
		headerContent = headerView.findViewById(R.id.xlistview_header_content);
		headerHint = (TextView) headerView.findViewById(R.id.xlistview_header_hint_textview);
		headerArrow = (ImageView) headerView.findViewById(R.id.xlistview_header_arrow);
		headerProgress = (ProgressBar) headerView.findViewById(R.id.xlistview_header_progressbar);
		setHeaderHeight(0);
		addHeaderView(headerView, null, false);

		footerView = (LinearLayout) inflater.inflate(R.layout.xlistview_footer, null);
		footerContent = footerView.findViewById(R.id.xlistview_footer_content);
		footerHint = (TextView) footerView.findViewById(R.id.xlistview_footer_hint_textview);
		footerProgress = (ProgressBar) footerView.findViewById(R.id.xlistview_footer_progressbar);
		footerView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startLoadMore();
			}
		});
		addFooterView(footerView, null, false);
		footerContent.setVisibility(View.GONE);
	}

	public void setPullRefreshEnable(boolean enable) {
		enablePullRefresh = enable;
		headerContent.setVisibility(enable ? View.VISIBLE : View.INVISIBLE);
	}

	public void setPullLoadEnable(boolean enable) {
		enablePullLoad = enable;
		if (enable) {
			pullLoading = false;
			footerContent.setVisibility(View.VISIBLE);
			setFooterState(STATE_NORMAL);
		} else {
			footerContent.setVisibility(View.GONE);
		}
	}

	public void stopRefresh() {
		if (pullRefreshing) {
			pullRefreshing = false;
			setHeaderHeight(0);
			setHeaderState(STATE_NORMAL);
		}
	}

	public void stopLoadMore() {
		if (pullLoading) {
			pullLoading = false;
			setFooterState(STATE_NORMAL);
		}
	}

	public void setXListViewListener(ListRefreshListener listener) {
		this.listener = listener;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (lastY == -1) {
			lastY = ev.getRawY();
		}
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = ev.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:
			float deltaY = ev.getRawY() - lastY;
			lastY = ev.getRawY();
			if (getFirstVisiblePosition() == 0 && (headerHeight > 0 || deltaY > 0)) {
				// At the top: the header opens with the pull.
				updateHeaderHeight(deltaY / OFFSET_RADIO);
			} else if (getLastVisiblePosition() == getCount() - 1 && (footerPull > 0 || deltaY < 0)) {
				// At the end: the footer is pulled up.
				updateFooterPull(-deltaY / OFFSET_RADIO);
			}
			break;
		default:
			lastY = -1;
			if (getFirstVisiblePosition() == 0) {
				if (enablePullRefresh && !pullRefreshing && headerHeight > headerContent.getHeight()) {
					pullRefreshing = true;
					setHeaderState(STATE_LOADING);
					if (listener != null) {
						listener.onRefresh();
					}
				}
				// A refresh keeps the header fully open until stopRefresh().
				setHeaderHeight(pullRefreshing ? headerContent.getHeight() : 0);
			}
			if (footerPull > 0) {
				if (footerPull > PULL_LOAD_MORE_DELTA) {
					startLoadMore();
				}
				footerPull = 0;
				footerView.setPadding(0, 0, 0, 0);
			}
			break;
		}
		return super.onTouchEvent(ev);
	}

	private void updateHeaderHeight(float delta) {
		setHeaderHeight((int) delta + headerHeight);
		if (enablePullRefresh && !pullRefreshing) {
			setHeaderState(headerHeight > headerContent.getHeight() ? STATE_READY : STATE_NORMAL);
		}
		setSelection(0);
	}

	private void setHeaderHeight(int height) {
		if (height < 0) {
			height = 0;
		}
		headerHeight = height;
		// A list measures its header as wrap content, whatever height its layout params give: a negative top
		// padding leaves only the lower part of the header's content in sight.
		headerView.setPadding(0, height - headerContent.getLayoutParams().height, 0, 0);
	}

	private void setHeaderState(int state) {
		headerArrow.setVisibility(state == STATE_LOADING ? View.INVISIBLE : View.VISIBLE);
		headerProgress.setVisibility(state == STATE_LOADING ? View.VISIBLE : View.INVISIBLE);
		headerArrow.setRotation(state == STATE_READY ? 180 : 0);
		if (state == STATE_NORMAL) {
			headerHint.setText(R.string.xlistview_header_hint_normal);
		} else if (state == STATE_READY) {
			headerHint.setText(R.string.xlistview_header_hint_ready);
		} else {
			headerHint.setText(R.string.xlistview_header_hint_loading);
		}
	}

	private void updateFooterPull(float delta) {
		footerPull += (int) delta;
		if (footerPull < 0) {
			footerPull = 0;
		}
		if (enablePullLoad && !pullLoading) {
			setFooterState(footerPull > PULL_LOAD_MORE_DELTA ? STATE_READY : STATE_NORMAL);
		}
		footerView.setPadding(0, 0, 0, footerPull);
	}

	private void setFooterState(int state) {
		footerHint.setVisibility(state == STATE_LOADING ? View.INVISIBLE : View.VISIBLE);
		footerProgress.setVisibility(state == STATE_LOADING ? View.VISIBLE : View.INVISIBLE);
		footerHint.setText(state == STATE_READY ? R.string.xlistview_footer_hint_ready
				: R.string.xlistview_footer_hint_normal);
	}

	private void startLoadMore() {
		if (enablePullLoad && !pullLoading) {
			pullLoading = true;
			setFooterState(STATE_LOADING);
			if (listener != null) {
				listener.onLoadMore();
			}
		}
	}

	/**
	 * Told when the list is pulled down to refresh, and when it asks for the next page.
	 */
	public interface ListRefreshListener {
		void onRefresh();

		void onLoadMore();
	}
}
