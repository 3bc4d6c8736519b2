// Stand-in for the Baidu Search SDK's BikingRoutePlanOption (not served here): the two ends of the route.
package com.baidu.mapapi.search.route;

public class BikingRoutePlanOption {
    PlanNode from;
    PlanNode to;

    public BikingRoutePlanOption from(PlanNode from) {
        this.from = from;
        return this;
    }

    public BikingRoutePlanOption to(PlanNode to) {
        this.to = to;
        return this;
    }
}
