// Stand-in for the Baidu Search SDK's RoutePlanSearch (not served here). There is no road network: a plan
// between two located nodes answers one route, the straight line between them, whose time is its length at
// a nominal speed of the mode; a node without a location, and mass transit (whose cities are not known
// here), answer RESULT_NOT_FOUND. Answers come on the main thread after the call.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchAnswer;
import com.baidu.mapapi.search.core.SearchResult.ERRORNO;
import com.baidu.mapapi.utils.DistanceUtil;

import java.util.function.BiConsumer;

public class RoutePlanSearch {
    private static final double WALKING_M_PER_S = 1.2;
    private static final double BIKING_M_PER_S = 4.0;
    private static final double DRIVING_M_PER_S = 10.0;
    private static final double TRANSIT_M_PER_S = 6.0;

    private OnGetRoutePlanResultListener listener;

    private RoutePlanSearch() {
    }

    public static RoutePlanSearch newInstance() {
        return new RoutePlanSearch();
    }

    public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
        this.listener = listener;
    }

    /** {distance m, duration s} of the straight line, or null when a node has no location. */
    private static int[] straightLine(PlanNode from, PlanNode to, double metresPerSecond) {
        if (from == null || to == null || from.getLocation() == null || to.getLocation() == null) {
            return null;
        }
        double metres = DistanceUtil.getDistance(from.getLocation(), to.getLocation());
        return new int[]{(int) Math.round(metres), (int) Math.round(metres / metresPerSecond)};
    }

    private static ERRORNO errorOf(int[] line) {
        return line == null ? ERRORNO.RESULT_NOT_FOUND : ERRORNO.NO_ERROR;
    }

    private <R> boolean answer(R result, BiConsumer<OnGetRoutePlanResultListener, R> deliver) {
        OnGetRoutePlanResultListener target = listener;
        SearchAnswer.post(() -> {
            if (target != null) {
                deliver.accept(target, result);
            }
        });
        return true;
    }

    public boolean walkingSearch(WalkingRoutePlanOption option) {
        int[] l = straightLine(option.from, option.to, WALKING_M_PER_S);
        return answer(new WalkingRouteResult(errorOf(l), l == null ? null : new WalkingRouteLine(l[0], l[1])),
                OnGetRoutePlanResultListener::onGetWalkingRouteResult);
    }

    public boolean bikingSearch(BikingRoutePlanOption option) {
        int[] l = straightLine(option.from, option.to, BIKING_M_PER_S);
        return answer(new BikingRouteResult(errorOf(l), l == null ? null : new BikingRouteLine(l[0], l[1])),
                OnGetRoutePlanResultListener::onGetBikingRouteResult);
    }

    public boolean drivingSearch(DrivingRoutePlanOption option) {
        int[] l = straightLine(option.from, option.to, DRIVING_M_PER_S);
        return answer(new DrivingRouteResult(errorOf(l), l == null ? null : new DrivingRouteLine(l[0], l[1])),
                OnGetRoutePlanResultListener::onGetDrivingRouteResult);
    }

    public boolean transitSearch(TransitRoutePlanOption option) {
        int[] l = straightLine(option.from, option.to, TRANSIT_M_PER_S);
        return answer(new TransitRouteResult(errorOf(l), l == null ? null : new TransitRouteLine(l[0], l[1])),
                OnGetRoutePlanResultListener::onGetTransitRouteResult);
    }

    public boolean masstransitSearch(MassTransitRoutePlanOption option) {
        return answer(new MassTransitRouteResult(ERRORNO.RESULT_NOT_FOUND, null),
                OnGetRoutePlanResultListener::onGetMassTransitRouteResult);
    }

    public void destroy() {
        listener = null;
    }
}
