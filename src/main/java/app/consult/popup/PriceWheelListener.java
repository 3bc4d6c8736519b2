/*
 * Wheel change listener for PricePopup. On each change it copies the price at the wheel's current
 * item into selectedPrice, which the confirm button later reports.
 */
package app.consult.popup;

import lorrizo.ui.wheelview.OnWheelChangedListener;
import lorrizo.ui.wheelview.WheelView;

class PriceWheelListener implements OnWheelChangedListener {
				final PricePopup pricePopup;
				
				 PriceWheelListener(PricePopup scProvincePopup) {
					  this.pricePopup = scProvincePopup;
				}
				
				@Override
				public void onChanged(WheelView wheel, int oldValue, int newValue) {
					 this.pricePopup.selectedPrice = this.pricePopup.wheelAdapter.prices.get(wheel.getCurrentItem());
				}
		 }
