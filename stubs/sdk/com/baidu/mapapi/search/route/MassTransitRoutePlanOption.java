// Stand-in for the Baidu Search SDK's MassTransitRoutePlanOption (not served here): the two ends of the route.
package com.baidu.mapapi.search.route;

public class MassTransitRoutePlanOption {
    PlanNode from;
    PlanNode to;

    public MassTransitRoutePlanOption from(PlanNode from) {
        this.from = from;
        return this;
    }

    public MassTransitRoutePlanOption to(PlanNode to) {
        this.to = to;
        return this;
    }
}
