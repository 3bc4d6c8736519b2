// Stand-in for the Baidu Search SDK's DrivingRoutePlanOption (not served here): the two ends of the route.
package com.baidu.mapapi.search.route;

public class DrivingRoutePlanOption {
    PlanNode from;
    PlanNode to;

    public DrivingRoutePlanOption from(PlanNode from) {
        this.from = from;
        return this;
    }

    public DrivingRoutePlanOption to(PlanNode to) {
        this.to = to;
        return this;
    }
}
