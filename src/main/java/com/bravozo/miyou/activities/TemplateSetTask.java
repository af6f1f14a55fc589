/*
 * Background job that saves the chosen template as the shop style, with the given title, content,
 * type and template id. On success it marks the template as selected in the adapter and posts
 * 20000. Otherwise it posts 40000, with an error code in selectedIndex.
 */
package com.bravozo.miyou.activities;

import org.json.JSONObject;

class TemplateSetTask implements Runnable {

    final ShopDecorateTemplateActivity activity;
    private final String title;
    private final String content;
    private final int typeId;
    private final int templateId;

    TemplateSetTask(ShopDecorateTemplateActivity act, String t, String c, int type, int id) {
        activity = act;
        title = t;
        content = c;
        typeId = type;
        templateId = id;
    }

    @Override
    public void run() {
        // Reset to -1 so that an exception reports this code instead of an earlier fail_code.
        activity.selectedIndex = -1;
        try {
            String rs = activity.configManager.updateShopStyle(
                    activity.resourceManager.getSessionId(),
                    activity.resourceManager.getShopId(),
                    title, content, typeId, templateId);

            JSONObject result = new JSONObject(rs);
            if(result.getBoolean("success")) {
                // The adapter is updated from this worker thread before 20000 asks the handler's
                // thread to redraw it.
                activity.adapter.setSelectedIndex(templateId);
                activity.handler.sendEmptyMessage(20000);
            } else {
                activity.selectedIndex = result.getInt("fail_code");
                // The 40000 handler reads the server fail_code from selectedIndex.
                activity.handler.sendEmptyMessage(40000);
            }
        } catch (Exception e) {
            e.printStackTrace();
            activity.handler.sendEmptyMessage(40000);
        }
    }
}
