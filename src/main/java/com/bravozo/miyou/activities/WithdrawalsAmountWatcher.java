/*
 * Filters input on the withdrawal amount field, rewriting the text as it is typed to keep a money
 * format.
 */
package com.bravozo.miyou.activities;

import android.text.Editable;
import android.text.TextWatcher;

class WithdrawalsAmountWatcher implements TextWatcher{
	
	final WithdrawalsActivity withdrawalsActivity;

	WithdrawalsAmountWatcher(WithdrawalsActivity activity){
		super();
		this.withdrawalsActivity=activity;
	}
	
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// keep at most two digits after the decimal point
		if(s.toString().contains(".")){
			// For "12.345", the dot is at 2 and the length is 6, so 6-1-2=3 digits follow it, and
			// the text is cut to "12.34".
			if(s.length()-1-s.toString().indexOf(".")>2){
				s = s.toString().subSequence(0, s.toString().indexOf(".")+3);
				withdrawalsActivity.amountEdit.setText(s);
				withdrawalsActivity.amountEdit.setSelection(s.length());
			}  
		} 
		
		// a lone "." becomes "0."
		if(s.toString().trim().substring(0).equals(".")) {
			// setText re-enters onTextChanged with the new text, and "0." passes every check
			// there.
			s = "0"+s;
			withdrawalsActivity.amountEdit.setText(s);
			withdrawalsActivity.amountEdit.setSelection(2);
		}  
		
		// a leading 0 may only be followed by "."
		if(s.toString().startsWith("0")&&s.toString().trim().length()>1) {
			// "05" is reset to "0" with the cursor after it, while "0.5" is kept.
			if(!s.toString().substring(1, 2).equals(".")){
				withdrawalsActivity.amountEdit.setText(s.subSequence(0, 1));
				withdrawalsActivity.amountEdit.setSelection(1);
				return;
			}
		}  
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
	
}
