/*
 * Applies the price filter popup: it closes the shared popup, reads the optional typed minimum and
 * maximum and the 200/300 quick options, and passes them with the check button's state to
 * ChoosePriceWindowCallBack.choose.
 */
package talmero.baobaowd.util;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import talmero.baobaowd.interfaces.ChoosePriceWindowCallBack;

final class PriceChooseListener implements View.OnClickListener {


	private final EditText minPriceEdit;

	private final EditText maxPriceEdit;

	private final Button option200Button;

	private final Button option300Button;

	private final ChoosePriceWindowCallBack callBack;

	private final Button checkButton;

	PriceChooseListener(EditText minPriceEdit,EditText maxPriceEdit ,Button option200Button, Button option300Button,ChoosePriceWindowCallBack callBack,Button checkButton) {
		this.minPriceEdit = minPriceEdit;
		this.maxPriceEdit = maxPriceEdit;
		this.option200Button = option200Button;
		this.option300Button = option300Button;
		this.callBack = callBack;
		this.checkButton = checkButton;
	}

	@Override
	public final void onClick(View view) {
		ToastHelper.mPopupWindow.dismiss();
		ToastHelper.mPopupWindow = null;
		try {
			// -1 stands for "not given" in all three price values.
			int minPrice = -1;
			int maxPrice = -1;
			// An empty field keeps -1, while "150" gives 150; text parseInt cannot read throws,
			// the catch below only prints it, and choose is then not called although the popup is
			// already closed.
			if(!TextUtils.isEmpty(this.minPriceEdit.getText())){
				minPrice = Integer.parseInt(this.minPriceEdit.getText().toString());
			}
			if(!TextUtils.isEmpty(this.maxPriceEdit.getText())){
				maxPrice = Integer.parseInt(this.maxPriceEdit.getText().toString());
			}
			int maxPriceOption = -1;
			// If both option buttons are selected, 200 wins; if neither is, maxPriceOption stays
			// -1.
			if(this.option200Button.isSelected()){
				maxPriceOption = 200;
			}else {
				if(this.option300Button.isSelected()){
					maxPriceOption = 300;
				}
			}

			this.callBack.choose(this.checkButton.isSelected(), minPrice,maxPrice,maxPriceOption);
		} catch (Exception e) {
			e.printStackTrace();
		}



	}
}
