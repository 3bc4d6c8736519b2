/*
 * A popup listener that calls openMapNavigation on the owner with the popup's state and the stored
 * route; result and message are ignored.
 */
package map.activity;

import app.popup4.BasePopup;

import mapbase.location.NaviTarget;

class RouteCallback implements BasePopup.PopupListener {
    final BaseMapActivity owner;
    final NaviTarget route;

    RouteCallback(BaseMapActivity owner, NaviTarget route) {
        this.owner = owner;
        this.route = route;
    }

    @Override
    public void onCallback(int result, int state, Object message) {
        owner.openMapNavigation(state,route);
    }
}
