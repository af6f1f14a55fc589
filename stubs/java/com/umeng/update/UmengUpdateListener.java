// Stand-in for the umeng update SDK's listener (com.umeng.update.UmengUpdateListener).
// Status: 0 = update available, 1 = no update, 3 = timeout.
package com.umeng.update;

public interface UmengUpdateListener {
    void onUpdateReturned(int updateStatus, UpdateResponse updateInfo);
}
