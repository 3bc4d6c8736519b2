// Stand-in for the Baidu Search SDK's WalkingRoutePlanOption (not served here): the two ends of the route.
package com.baidu.mapapi.search.route;

public class WalkingRoutePlanOption {
    PlanNode from;
    PlanNode to;

    public WalkingRoutePlanOption from(PlanNode from) {
        this.from = from;
        return this;
    }

    public WalkingRoutePlanOption to(PlanNode to) {
        this.to = to;
        return this;
    }
}
