/*
 * Keeps the sale-price field in money form while the user types, by rewriting the text inside
 * onTextChanged.
 */
package com.bravozo.miyou.activities;

import android.text.Editable;
import android.text.TextWatcher;

class GoodsInshopSalePriceWatcher implements TextWatcher {

  final GoodsInshopActivity activity;

  GoodsInshopSalePriceWatcher(GoodsInshopActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    // Drops digits after the second decimal: "12.345" has 6-1-2 = 3 digits after the point, so it
    // becomes "12.34" and the cursor moves to the end.
    if (s.toString().contains(".")) {
      if (s.length() - 1 - s.toString().indexOf(".") > 2) {
        s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
        activity.salePriceEdit.setText(s);
        activity.salePriceEdit.setSelection(s.length());
      }
    }
    // A lone "." becomes "0." and the cursor is placed after the point.
    if (s.toString().trim().substring(0).equals(".")) {
      s = "0" + s;
      activity.salePriceEdit.setText(s);
      activity.salePriceEdit.setSelection(2);
    }
    // A leading zero followed by anything other than a point is cut back to "0", so "05" becomes
    // "0". Each setText call re-enters this watcher with the shortened text.
    if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
      if (!s.toString().substring(1, 2).equals(".")) {
        activity.salePriceEdit.setText(s.subSequence(0, 1));
        activity.salePriceEdit.setSelection(1);
        return;
      }
    }
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {

  }

  @Override
  public void afterTextChanged(Editable s) {

  }

}
