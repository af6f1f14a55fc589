package com.bravozo.miyou.activities;

import org.json.JSONObject;

class ThreeGuideSubmitTask implements Runnable
{
	final ThreeGuideActivity activity;
	private final String content;

	ThreeGuideSubmitTask(ThreeGuideActivity activity, String content) {
		this.activity = activity;
		this.content = content;
	}

	@Override
	public void run() {
		// Every goods is taken off the shelf first, and all are listed again at the ratio only if
		// that succeeds, so the ratio applies to every goods, as the dialog says.
		activity.handler.sendEmptyMessage(30001);
		activity.pendingValue = -1;
		try {
			String res = activity.sessionHelper.removeAllGoodsFromShop(
					activity.userManager.getSessionId(), "");
			JSONObject obj = new JSONObject(res);
			if (obj.getBoolean("success")) {
				String res1 = activity.sessionHelper.addAllGoodsToShop(
						activity.userManager.getSessionId(), "", content);
				JSONObject obj1 = new JSONObject(res1);
				if (obj1.getBoolean("success")) {
					activity.handler.sendEmptyMessage(20007);
				} else {
					activity.pendingValue = obj1.getInt("fail_code");
					activity.handler.sendEmptyMessage(40000);
				}
			} else {
				activity.pendingValue = obj.getInt("fail_code");
				activity.handler.sendEmptyMessage(40000);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			// No fail_code was read on this path, so the error is looked up with -1.
			activity.handler.sendEmptyMessage(40000);
		}
		// Always sent, so the loading dialog closes on every path.
		activity.handler.sendEmptyMessage(30000);
	}
}
