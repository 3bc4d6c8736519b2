package app.consult.popup;

import dranodor.ui.view.wheelview.OnWheelChangedListener;
import dranodor.ui.view.wheelview.WheelView;

class PriceWheelListener implements OnWheelChangedListener {
				final PricePopup pricePopup;
				
				 PriceWheelListener(PricePopup scProvincePopup) {
					  this.pricePopup = scProvincePopup;
				}
				
				@Override
				public void onChanged(WheelView wheel, int oldValue, int newValue) {
					 // Reads the wheel's current item rather than newValue. The index must fall
					 // within wheelAdapter.prices.
					 this.pricePopup.selectedPrice = this.pricePopup.wheelAdapter.prices.get(wheel.getCurrentItem());
				}
		 }
