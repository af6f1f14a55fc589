/*
 * Opens the advertorial detail screen when a list row is tapped. The row position selects an entry
 * in the fragment's advList, and that entry's id, title and image URL travel as intent extras. A
 * left-push transition follows, and any exception is printed and ignored.
 */
package com.bravozo.miyou.fragments;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.bravozo.miyou.R;
import com.bravozo.miyou.activities.AdvDetailActivity;

import java.util.HashMap;

class AdvItemClickListener implements AdapterView.OnItemClickListener {
    final AdvFragment fragment;

    AdvItemClickListener(AdvFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        try {
            // Positions run one above advList indexes: position 1 reads entry 0, and a position
            // equal to the size reads the last entry; position 0 reaches get(-1), which throws and
            // is caught below.
            if (position <= fragment.advList.size()) {
                HashMap<String, String> advItem = fragment.advList
                        .get(position - 1);
                String ad_id = advItem.get("advertorialId");
                String ad_title = advItem.get("title");
                String ad_image = advItem.get("image");
                Intent intent = new Intent(fragment.getActivity(), AdvDetailActivity.class);
                intent.putExtra("ad_id", ad_id);
                intent.putExtra("ad_imageUrl", ad_image);
                intent.putExtra("ad_title", ad_title);
                fragment.startActivity(intent);
                fragment.getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
