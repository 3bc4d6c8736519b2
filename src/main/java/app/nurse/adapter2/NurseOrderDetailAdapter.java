/*
 * Binds the services of one order to recycler rows in one of two layouts, chosen for all rows at
 * once by layoutMode. The per-person layout (type 111) shows up to four name tabs and the details
 * of the person at selectedIndex. The grouped layout (type 112) lists every person of a service
 * and shows service-level details. Setters store the order ids, order number and status strings
 * and request a rebind; onBindViewHolder reads subStatus to decide whether the refund button
 * shows. getItemViewType turns layoutMode into a view type, onCreateViewHolder inflates the
 * matching holder, and onBindViewHolder branches on the holder's class, building fresh nested
 * adapters and click handlers on each bind.
 */
package app.nurse.adapter2;

import android.app.Activity;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.res9.DrawableResources;
import com.lorleren.pat.R;
import app.res9.ViewIds;
import dranodor.net.res.nurse.PersonRes;
import dranodor.net.res.nurse2.GetNurseOrderListRes;
import ui.adapter.PicsAdapter;
import app.image.ImageLoader2;
import app.util.Logger;

/**
 * This adapter shows one row per service. All rows use the same layout, chosen by layoutMode.
 * Status and order values are read at bind time, which is why every setter triggers a full
 * rebind.
 */
public class NurseOrderDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The constructor replaces this initial list with the caller's list and keeps that reference
     * without copying it, so changes the caller makes to it appear after a notify call. The list
     * must not be null, because getItemCount calls size() on it.
     */
    ArrayList<GetNurseOrderListRes.OrganizationServiceObj2> services = new ArrayList<>();
    /**
     * Index of the person whose details fill a per-person row, shared by every row. Values 0 to 3
     * each have a highlight case in bind. It is also used directly as an index into each row's
     * detail list, so it must be below that list's size.
     */
    int selectedIndex = 0;
    private Activity activity;
    ActionListener listener;
    /**
     * A value of 1 selects the grouped layout (type 112); any other value, including the default
     * 0, selects the per-person layout (type 111). The field is public, so writing it directly
     * skips the rebind that setLayoutMode triggers.
     */
    public int layoutMode = 0;
    /**
     * Of these fields, the binding code here reads only subStatus, where it decides the refund
     * button's visibility. The other fields are stored by the setters and exposed, but no bind
     * step in this class reads them.
     */
    public String mainOrderId, orderId, mainStatus, subStatus, orderNumber;
    /**
     * Public flag that starts true; the binding code in this class does not read it.
     */
    public boolean expanded = true;

    /**
     * Both statuses are stored together before the rebind, because every row's refund visibility
     * depends on subStatus at bind time. Only mainStatus is written to the log.
     */
    public void setMainStatus(String mainStatus, String subStatus) {
        this.mainStatus = mainStatus;
        this.subStatus = subStatus;
        notifyDataSetChanged();
        Logger.log("mMainStatus "+mainStatus);
    }

    /**
     * Stores both ids and rebinds every row. The binding code here does not read them.
     */
    public void setOrderIds(String mainOrderId, String orderId) {
        this.mainOrderId = mainOrderId;
        this.orderId = orderId;
        notifyDataSetChanged();
    }

    /**
     * Like the other setters, this triggers a full rebind even though no shown bind step reads
     * orderNumber.
     */
    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
        notifyDataSetChanged();
    }

    /**
     * notifyDataSetChanged makes RecyclerView ask getItemViewType again for every row, so visible
     * rows move to the other holder type. Assigning layoutMode directly would leave rows in their
     * old layout until something else rebinds them.
     */
    public void setLayoutMode(int mode) {
        layoutMode = mode;
        notifyDataSetChanged();
    }

    /**
     * Passed to every ToolAdapter, PicsAdapter and PersonListAdapter2 that is created during bind.
     */
    Resources resources;

    /**
     * No listener is set here; it stays null until setListener is called.
     */
    public NurseOrderDetailAdapter(ArrayList<GetNurseOrderListRes.OrganizationServiceObj2> services, Resources res, Activity activity) {
        this.services = services;
        this.activity = activity;
        resources = res;
    }

    @Override
    public int getItemCount() {
        // One row per service, whatever layout is active.
        return services.size();
    }

    // 111: per-person detail layout, 112: grouped layout
    @Override
    public int getItemViewType(int position) {
        // The position is ignored, so at any moment every row has the same type and holder class.
        if (layoutMode == 1) {
            return 112;
        } else {
            return 111;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder's class, which follows from layoutMode through getItemViewType, decides the
        // branch.
        if (holder instanceof DetailViewHolder) {
            GetNurseOrderListRes.OrganizationServiceObj2 item = services.get(position);
            DetailViewHolder detailViewHolder = (DetailViewHolder) holder;
            detailViewHolder.nameText.setText(item.serviceName);
            // A new horizontal layout manager is created on every bind, and this method gives
            // dataList no adapter.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            detailViewHolder.dataList.setLayoutManager(linearLayoutManager);
            ImageLoader2.loadImage(activity, item.icon, DrawableResources.icon_service_default, detailViewHolder.iconImage);

            // This list must not be null, because size() is called on it directly, unlike the null
            // checks used for the tool and picture lists below.
            ArrayList<GetNurseOrderListRes.OrganizationServiceObj3> detailServiceList = item.detailServiceList;
            int size = detailServiceList.size();
            // one tab per person, up to four
            switch (size) {
                // One person hides tabs 2 to 4 and view3 to view5. A size of 0 or above 4 matches
                // no case, so tab visibility and names stay as this recycled holder last had them,
                // and resetDetailLayout is not called.
                case 1: {
                    detailViewHolder.text3.setVisibility(View.GONE);
                    detailViewHolder.text4.setVisibility(View.GONE);
                    detailViewHolder.text2.setVisibility(View.GONE);

                    detailViewHolder.view3.setVisibility(View.GONE);
                    detailViewHolder.view4.setVisibility(View.GONE);
                    detailViewHolder.view5.setVisibility(View.GONE);

                    detailViewHolder.text1.setText(detailServiceList.get(0).userInfo.getName());
                    resetDetailLayout(detailViewHolder);
                    break;
                }
                // Two persons show the second tab and view3 and hide the rest.
                case 2: {
                    detailViewHolder.view3.setVisibility(View.VISIBLE);
                    detailViewHolder.view4.setVisibility(View.GONE);
                    detailViewHolder.view5.setVisibility(View.GONE);
                    detailViewHolder.text3.setVisibility(View.GONE);
                    detailViewHolder.text4.setVisibility(View.GONE);
                    detailViewHolder.text2.setVisibility(View.VISIBLE);

                    detailViewHolder.text1.setText(detailServiceList.get(0).userInfo.getName());
                    detailViewHolder.text2.setText(detailServiceList.get(1).userInfo.getName());

                    resetDetailLayout(detailViewHolder);
                    break;
                }
                // Three persons set the fourth tab and view5 to INVISIBLE instead of GONE, so
                // those views still take up their space in the layout.
                case 3: {
                    detailViewHolder.view3.setVisibility(View.VISIBLE);
                    detailViewHolder.view5.setVisibility(View.INVISIBLE);
                    detailViewHolder.text4.setVisibility(View.INVISIBLE);
                    detailViewHolder.view4.setVisibility(View.VISIBLE);
                    detailViewHolder.text3.setVisibility(View.VISIBLE);
                    detailViewHolder.text2.setVisibility(View.VISIBLE);

                    detailViewHolder.text1.setText(detailServiceList.get(0).userInfo.getName());
                    detailViewHolder.text2.setText(detailServiceList.get(1).userInfo.getName());
                    detailViewHolder.text3.setText(detailServiceList.get(2).userInfo.getName());

                    resetDetailLayout(detailViewHolder);
                    break;
                }
                // Four persons show every tab and view3 to view5, with one name in each tab.
                case 4: {
                    detailViewHolder.view3.setVisibility(View.VISIBLE);
                    detailViewHolder.view4.setVisibility(View.VISIBLE);
                    detailViewHolder.view5.setVisibility(View.VISIBLE);
                    detailViewHolder.text3.setVisibility(View.VISIBLE);
                    detailViewHolder.text2.setVisibility(View.VISIBLE);
                    detailViewHolder.text4.setVisibility(View.VISIBLE);

                    detailViewHolder.text1.setText(detailServiceList.get(0).userInfo.getName());
                    detailViewHolder.text2.setText(detailServiceList.get(1).userInfo.getName());
                    detailViewHolder.text3.setText(detailServiceList.get(2).userInfo.getName());
                    detailViewHolder.text4.setText(detailServiceList.get(3).userInfo.getName());

                    resetDetailLayout(detailViewHolder);
                    break;
                }
            }

            // Every step in this block needs at least one person. With an empty list, none of the
            // details below are set and only the refund click at the end is attached.
            if (detailServiceList.size() > 0) {
                PersonRes.PersonDetails firstPerson = detailServiceList.get(0).userInfo;
                // Only the first person's consent PDF URL decides whether the consent text shows,
                // whichever person is selected.
                if (TextUtils.isEmpty(firstPerson.informedConsentPdfUrl)) {
                    detailViewHolder.evaluationText.setVisibility(View.GONE);
                } else {
                    detailViewHolder.evaluationText.setVisibility(View.VISIBLE);
                    // A new handler is built on each bind, so it carries this row's first person
                    // and current position and not those of an earlier row the holder served.
                    detailViewHolder.evaluationText.setOnClickListener(new ConsentPdfClickListener(this, firstPerson, position));
                }

                // highlight the tab of the selected person
                switch (selectedIndex) {
                    case 0:{
                        resetDetailLayout(detailViewHolder);
                        break;
                    }
                    // Each case swaps the basic/optional pair of the chosen tab, so its optional
                    // view shows and its basic view hides, while the other tabs show the reverse.
                    // For example, selectedIndex 2 hides basicView3 and shows optionalView3. A
                    // value above 3 matches no case and leaves the first tab highlighted, as the
                    // size switch set it.
                    case 1:{
                        detailViewHolder.basicView1.setVisibility(View.VISIBLE);
                        detailViewHolder.optionalView1.setVisibility(View.INVISIBLE);
                        detailViewHolder.basicView2.setVisibility(View.INVISIBLE);
                        detailViewHolder.optionalView2.setVisibility(View.VISIBLE);
                        detailViewHolder.basicView3.setVisibility(View.VISIBLE);
                        detailViewHolder.optionalView3.setVisibility(View.INVISIBLE);
                        detailViewHolder.basicView4.setVisibility(View.VISIBLE);
                        detailViewHolder.optionalView4.setVisibility(View.INVISIBLE);
                        break;
                    }
                    case 2:{
                        detailViewHolder.basicView1.setVisibility(View.VISIBLE);
                        detailViewHolder.optionalView1.setVisibility(View.INVISIBLE);
                        detailViewHolder.basicView2.setVisibility(View.VISIBLE);
                        detailViewHolder.optionalView2.setVisibility(View.INVISIBLE);
                        detailViewHolder.basicView3.setVisibility(View.INVISIBLE);
                        detailViewHolder.optionalView3.setVisibility(View.VISIBLE);
                        detailViewHolder.basicView4.setVisibility(View.VISIBLE);
                        detailViewHolder.optionalView4.setVisibility(View.INVISIBLE);
                        break;
                    }
                    case 3:{
                        detailViewHolder.basicView1.setVisibility(View.VISIBLE);
                        detailViewHolder.optionalView1.setVisibility(View.INVISIBLE);
                        detailViewHolder.basicView2.setVisibility(View.VISIBLE);
                        detailViewHolder.optionalView2.setVisibility(View.INVISIBLE);
                        detailViewHolder.basicView3.setVisibility(View.VISIBLE);
                        detailViewHolder.optionalView3.setVisibility(View.INVISIBLE);
                        detailViewHolder.basicView4.setVisibility(View.INVISIBLE);
                        detailViewHolder.optionalView4.setVisibility(View.VISIBLE);
                        break;
                    }
                }

                // This index needs selectedIndex below the list size. A row with two persons and
                // selectedIndex 2 would throw here.
                GetNurseOrderListRes.OrganizationServiceObj3 currentPerson = detailServiceList.get(selectedIndex);
                PersonRes.PersonDetails person = currentPerson.userInfo;
                // Sex "1" gives 男. Any other value, including null (TextUtils.equals accepts
                // null), gives 女.
                String sex = TextUtils.equals("1", person.getSex()) ? "男" : "女";
                // The info line is sex, age and phone joined by two spaces. For example, sex "1"
                // and age 30 start the text "男  30  ".
                if (TextUtils.equals("1", person.mainOrderFlag))
                    detailViewHolder.personInfoText.setText(sex+"  "+person.getAge()+"  "+person.getPhone());
                else
                    detailViewHolder.personInfoText.setText(sex+"  "+person.getAge()+"  "+person.getPhone());

                // A refundFlag of "0" hides the badge, "7" shows 退款中 and "9" shows 已退款. Any other
                // value, including null, makes the badge visible and then hides it again, so only
                // 7 and 9 ever display.
                String refundFlag = person.refundFlag;
                if (TextUtils.equals("0", refundFlag)) {
                    detailViewHolder.isRefundText.setVisibility(View.GONE);
                } else {
                    detailViewHolder.isRefundText.setVisibility(View.VISIBLE);
                    if (TextUtils.equals("7", refundFlag)) {
                        detailViewHolder.isRefundText.setText("退款中");
                    } else if (TextUtils.equals("9", refundFlag)) {
                        detailViewHolder.isRefundText.setText("已退款");
                    } else {
                        detailViewHolder.isRefundText.setVisibility(View.GONE);
                    }
                }

                // Any of these seven subStatus values hides the refund button for the row. Any
                // other value, including null, goes on to the per-person checks below.
                if (TextUtils.equals("0", subStatus) ||
                        TextUtils.equals("5", subStatus) ||
                        TextUtils.equals("3", subStatus) ||
                        TextUtils.equals("4", subStatus) ||
                        TextUtils.equals("10", subStatus) ||
                        TextUtils.equals("12", subStatus) ||
                        TextUtils.equals("6", subStatus)) {
                    detailViewHolder.refundText.setVisibility(View.GONE);
                } else {
                    // When the selected person cannot be refunded, the button still shows if any
                    // person in the row has refundFlag "0". For example, flags ["9", "0"] give a
                    // visible button and ["9", "7"] a hidden one.
                    if (currentPerson.canRefundFlag == false) {
                        boolean foundOne = false;
                        for (GetNurseOrderListRes.OrganizationServiceObj3 personRes : detailServiceList) {
                            if (TextUtils.equals("0", personRes.userInfo.refundFlag)) {
                                foundOne = true;
                                break;
                            }
                        }
                        if (foundOne) {
                            detailViewHolder.refundText.setVisibility(View.VISIBLE);
                        } else {
                            detailViewHolder.refundText.setVisibility(View.GONE);
                        }

                    } else {
                        // When the person can be refunded, subStatus 7 or 9 falls back to the same
                        // scan for a refundFlag of "0". Any other subStatus outside the hidden set
                        // always shows the button.
                        if (TextUtils.equals("7", subStatus) || TextUtils.equals("9", subStatus)) {
                            detailViewHolder.refundText.setVisibility(View.GONE);
                            boolean foundOne = false;
                            for (GetNurseOrderListRes.OrganizationServiceObj3 personRes : detailServiceList) {
                                if (TextUtils.equals("0", personRes.userInfo.refundFlag)) {
                                    foundOne = true;
                                    break;
                                }
                            }
                            if (foundOne) {
                                detailViewHolder.refundText.setVisibility(View.VISIBLE);
                            } else {
                                detailViewHolder.refundText.setVisibility(View.GONE);
                            }
                        } else {
                            detailViewHolder.refundText.setVisibility(View.VISIBLE);
                        }
                    }
                }

                // isTransportService "1" shows the transport row with sampleDeliveryFee divided by
                // 100.00 inside the text. For example, 500 becomes "需要（5.0）".
                if (TextUtils.equals("1", currentPerson.isTransportService)){
                    detailViewHolder.bloodTransportView.setVisibility(View.VISIBLE);
                    detailViewHolder.bloodTransportText.setText("需要（"+currentPerson.sampleDeliveryFee/100.00+"）");
                } else {
                    detailViewHolder.bloodTransportView.setVisibility(View.GONE);
                }

                detailViewHolder.descText.setText(currentPerson.description);
                // Each fee is divided by 100.00 and appended as a double, with no fixed decimal
                // places. For example, 1250 shows "￥12.5" and 1200 shows "￥12.0".
                detailViewHolder.priceText.setText("￥"+currentPerson.payableFee/100.00);
                detailViewHolder.actualFeeText.setText("￥"+currentPerson.actuallyFee/100.00);
                detailViewHolder.deductionPriceText.setText("￥"+currentPerson.deductionFee/100.00);

                // A null or empty list hides the section. Otherwise a new adapter, layout manager
                // and item listener are built on each bind, and the listener is given the same
                // list the adapter shows.
                if (currentPerson.selectedConsumeList != null && currentPerson.selectedConsumeList.size() > 0) {
                    detailViewHolder.basicToolsLayout.setVisibility(View.VISIBLE);
                    ToolAdapter toolAdapter = new ToolAdapter(currentPerson.selectedConsumeList, resources, activity);
                    detailViewHolder.basicToolsList.setLayoutManager(new NonScrollLinearLayoutManager3(this, activity));
                    detailViewHolder.basicToolsList.setAdapter(toolAdapter);
                    toolAdapter.setListener(new ToolItemClickListener(this, currentPerson.selectedConsumeList));
                }else{
                    detailViewHolder.basicToolsLayout.setVisibility(View.GONE);
                }

                // Same rule for the optional list: a new adapter, a ToolsLinearLayoutManager and a
                // ToolItemClickListener2 over optionConsumeList are built on each bind.
                if (currentPerson.optionConsumeList != null && currentPerson.optionConsumeList.size() > 0) {
                    detailViewHolder.optionalToolsLayout.setVisibility(View.VISIBLE);
                    detailViewHolder.optionalToolsList.setLayoutManager(new ToolsLinearLayoutManager(this, activity));
                    ToolAdapter toolAdapter = new ToolAdapter(currentPerson.optionConsumeList, resources, activity);
                    detailViewHolder.optionalToolsList.setAdapter(toolAdapter);
                    toolAdapter.setListener(new ToolItemClickListener2(this, currentPerson.optionConsumeList));
                }else{
                    detailViewHolder.optionalToolsLayout.setVisibility(View.GONE);
                }

                ArrayList<String> urls = currentPerson.imageUrls;
                // Pictures show only when the selected person has at least one URL. The staggered
                // manager is created with this adapter and the values 3 and 1 on every bind.
                if (urls != null && urls.size() > 0) {
                    detailViewHolder.picsLayout.setVisibility(View.VISIBLE);
                    ToolsStaggeredLayoutManager layoutManager = new ToolsStaggeredLayoutManager(this, 3, 1);
                    detailViewHolder.picsList.setLayoutManager(layoutManager);
                    PicsAdapter toolAdapter = new PicsAdapter(urls, resources, activity);
                    detailViewHolder.picsList.setAdapter(toolAdapter);
                }else{
                    detailViewHolder.picsLayout.setVisibility(View.GONE);
                }
                // The tab, expand, fold, name and arrow handlers are rebuilt on each bind, so they
                // hold this row's person list, position and holder. The first tab's handler
                // receives only the adapter.
                detailViewHolder.rowView1.setOnClickListener(new ToolsResetClickListener(this));
                detailViewHolder.rowView2.setOnClickListener(new ToolsLevelOneClickListener(this, detailServiceList, position));
                detailViewHolder.rowView3.setOnClickListener(new ToolsLevelTwoClickListener(this, detailServiceList, position));
                detailViewHolder.rowView4.setOnClickListener(new ShowMoreClick(this, detailServiceList, position));
                detailViewHolder.extendText.setOnClickListener(new OrderDetailExpandClick(this, holder));
                detailViewHolder.extendIcon.setOnClickListener(new OrderDetailFoldClick(this, holder));
                detailViewHolder.nameText.setOnClickListener(new DetailItemClick(this, position));
                detailViewHolder.arrowImage.setOnClickListener(new ServiceClickListener(this, position));
            }
            // This is set outside the person check, so the refund handler is attached with the
            // service and position even when the detail list is empty.
            detailViewHolder.refundText.setOnClickListener(new RefundClickListener(this, item, position));

        } else if (holder instanceof GroupViewHolder) {
            // The grouped layout reads prices, tools, pictures and refund rules from the service
            // itself, not from one selected person.
            GetNurseOrderListRes.OrganizationServiceObj2 item = services.get(position);
            GroupViewHolder groupViewHolder = (GroupViewHolder) holder;
            groupViewHolder.nameText.setText(item.serviceName);
            // A default, vertical layout manager is used here, and PersonListAdapter2 is told to
            // show every person of the service.
            groupViewHolder.dataList.setLayoutManager(new LinearLayoutManager(activity));
            ImageLoader2.loadImage(activity, item.icon, DrawableResources.icon_service_default, groupViewHolder.iconImage);
            // A null userInfoList becomes an empty list, so the nested adapter and the refund
            // scans below always get a list. The null test that follows is then only a size test.
            ArrayList<PersonRes.PersonDetails> userInfoList = item.userInfoList != null ? item.userInfoList : new ArrayList<PersonRes.PersonDetails>();
            PersonListAdapter2 adapter = new PersonListAdapter2(userInfoList, resources, activity);
            adapter.setAllShown(true);
            groupViewHolder.dataList.setAdapter(adapter);

            if (userInfoList != null && userInfoList.size() > 0) {
                PersonRes.PersonDetails firstPerson = userInfoList.get(0);
                // As in the per-person layout, only the first person's consent URL is checked.
                if (TextUtils.isEmpty(firstPerson.informedConsentPdfUrl)) {
                    groupViewHolder.evaluationText.setVisibility(View.GONE);
                } else {
                    groupViewHolder.evaluationText.setVisibility(View.VISIBLE);
                    groupViewHolder.evaluationText.setOnClickListener(new ConsentClickListener(this, firstPerson, position));
                }
            }

            // These are the same seven subStatus values that hide the button in the per-person
            // layout. In this case payView is not set, so it keeps the state this holder last had.
            if (TextUtils.equals("0", subStatus) ||
                    TextUtils.equals("5", subStatus) ||
                    TextUtils.equals("3", subStatus) ||
                    TextUtils.equals("4", subStatus) ||
                    TextUtils.equals("10", subStatus) ||
                    TextUtils.equals("12", subStatus) ||
                    TextUtils.equals("6", subStatus)) {
                groupViewHolder.refundText.setVisibility(View.GONE);

            } else {

                // From here on, userInfoList is iterated; a missing list was taken as empty above.
                if (item.canRefundFlag == false) {
                    // This scan covers every person of the service and shows both the refund
                    // button and payView only if at least one person has refundFlag "0".
                    boolean foundOne = false;
                    for (PersonRes.PersonDetails person : userInfoList) {
                        if (TextUtils.equals("0", person.refundFlag)) {
                            foundOne = true;
                            break;
                        }
                    }
                    if (foundOne) {
                        groupViewHolder.refundText.setVisibility(View.VISIBLE);
                        groupViewHolder.payView.setVisibility(View.VISIBLE);
                    } else {
                        groupViewHolder.refundText.setVisibility(View.GONE);
                        groupViewHolder.payView.setVisibility(View.GONE);
                    }

                } else {
                    // subStatus 7 or 9 repeats the scan for a refundFlag of "0". Any other
                    // subStatus shows the refund button directly.
                    if (TextUtils.equals("7", subStatus) || TextUtils.equals("9", subStatus)) {
                        groupViewHolder.refundText.setVisibility(View.GONE);
                        boolean foundOne = false;
                        for (PersonRes.PersonDetails person : userInfoList) {
                            if (TextUtils.equals("0", person.refundFlag)) {
                                foundOne = true;
                                break;
                            }
                        }
                        if (foundOne) {
                            groupViewHolder.refundText.setVisibility(View.VISIBLE);
                            groupViewHolder.payView.setVisibility(View.VISIBLE);
                        } else {
                            groupViewHolder.refundText.setVisibility(View.GONE);
                            groupViewHolder.payView.setVisibility(View.GONE);
                        }
                    } else {
                        groupViewHolder.refundText.setVisibility(View.VISIBLE);
                    }
                    // After either inner path, payView ends up visible whenever the service's
                    // canRefundFlag is true. It is hidden only on the non-refundable path when no
                    // person has flag "0".
                    groupViewHolder.payView.setVisibility(View.VISIBLE);
                }


            }

            // Uses the service's own transport flag and fee, in the same format as the per-person
            // layout. For example, 500 becomes "需要（5.0）".
            if (TextUtils.equals("1", item.isTransportService)){
                groupViewHolder.bloodTransportView.setVisibility(View.VISIBLE);
                groupViewHolder.bloodTransportText.setText("需要（"+item.sampleDeliveryFee/100.00+"）");
            } else {
                groupViewHolder.bloodTransportView.setVisibility(View.GONE);
            }
            // The service-level fees use the same divide-by-100.00 formatting. For example,
            // payableFee 990 shows "￥9.9".
            groupViewHolder.descText.setText(item.description);
            groupViewHolder.priceText.setText("￥"+item.payableFee/100.00);
            groupViewHolder.actualFeeText.setText("￥"+item.actuallyFee/100.00);
            groupViewHolder.deductionPriceText.setText("￥"+item.deductionFee/100.00);

            // As in the per-person layout, a null or empty list hides the section, and otherwise a
            // new adapter, layout manager and listener are built over the service's selected list.
            if (item.selectedConsumeList != null && item.selectedConsumeList.size() > 0) {
                groupViewHolder.basicToolsLayout.setVisibility(View.VISIBLE);
                ToolAdapter toolAdapter = new ToolAdapter(item.selectedConsumeList, resources, activity);
                groupViewHolder.basicToolsList.setLayoutManager(new NonScrollLinearLayoutManager(this, activity));
                groupViewHolder.basicToolsList.setAdapter(toolAdapter);
                toolAdapter.setListener(new ToolSelectListener(this, item.selectedConsumeList));
            }else{
                groupViewHolder.basicToolsLayout.setVisibility(View.GONE);
            }

            // The optional list follows the same rule with NonScrollLinearLayoutManager2 and
            // ToolDetailListener.
            if (item.optionConsumeList != null && item.optionConsumeList.size() > 0) {
                groupViewHolder.optionalToolsLayout.setVisibility(View.VISIBLE);
                groupViewHolder.optionalToolsList.setLayoutManager(new NonScrollLinearLayoutManager2(this, activity));
                ToolAdapter toolAdapter = new ToolAdapter(item.optionConsumeList, resources, activity);
                groupViewHolder.optionalToolsList.setAdapter(toolAdapter);
                toolAdapter.setListener(new ToolDetailListener(this, item.optionConsumeList));
            }else{
                groupViewHolder.optionalToolsLayout.setVisibility(View.GONE);
            }


            // Pictures come from the service rather than a person. A
            // NonScrollStaggeredLayoutManager built with this adapter, 3 and 1 replaces the
            // previous one on each bind.
            ArrayList<String> urls = item.imageUrls;
            if (urls != null && urls.size() > 0) {
                groupViewHolder.picsLayout.setVisibility(View.VISIBLE);
                NonScrollStaggeredLayoutManager layoutManager = new NonScrollStaggeredLayoutManager(this, 3, 1);
                groupViewHolder.picsList.setLayoutManager(layoutManager);
                PicsAdapter toolAdapter = new PicsAdapter(urls, resources, activity);
                groupViewHolder.picsList.setAdapter(toolAdapter);
            }else{
                groupViewHolder.picsLayout.setVisibility(View.GONE);
            }
            // The handlers are rebuilt on each bind with this holder and position, so a recycled
            // holder does not keep handlers from an earlier row.
            groupViewHolder.extendText.setOnClickListener(new ExpandClickListener(this, holder));
            groupViewHolder.extendIcon.setOnClickListener(new ExpandToggleListener(this, holder));
            groupViewHolder.nameText.setOnClickListener(new OrgServiceClickListener(this, position));
            groupViewHolder.arrowImage.setOnClickListener(new OrgServiceTapListener(this, position));
            groupViewHolder.refundText.setOnClickListener(new RefundClickListener2(this, item, position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType only returns 111 or 112, so these two branches cover every type it
        // produces. The layouts are inflated without a parent.
        if (viewType == 111) {
            return new DetailViewHolder(View.inflate(activity, R.layout.item_nurse_ordert_details_list2, null));
        } else if (viewType == 112) {
            return new GroupViewHolder(View.inflate(activity, R.layout.item_nurse_ordert_details_list2_2, null));
        }
        return null;
    }

    // marks the first person's tab as selected
    private void resetDetailLayout(DetailViewHolder detailViewHolder) {
        // Called in every size case and again for selectedIndex 0. For selectedIndex 1 to 3, the
        // highlight switch then overrides this pattern.
        detailViewHolder.basicView1.setVisibility(View.INVISIBLE);
        detailViewHolder.optionalView1.setVisibility(View.VISIBLE);
        detailViewHolder.basicView2.setVisibility(View.VISIBLE);
        detailViewHolder.optionalView2.setVisibility(View.INVISIBLE);
        detailViewHolder.basicView3.setVisibility(View.VISIBLE);
        detailViewHolder.optionalView3.setVisibility(View.INVISIBLE);
        detailViewHolder.optionalView4.setVisibility(View.INVISIBLE);
        detailViewHolder.basicView4.setVisibility(View.VISIBLE);
    }

    /**
     * Stores the callback. No rebind is requested, because the binding code here does not read the
     * listener.
     */
    public void setListener(ActionListener listener) {
        this.listener = listener;
    }

    /**
     * Two callbacks, each carrying a row position: one with a list of persons and one with the
     * service object.
     */
    public interface ActionListener {
        void onPersonsSelected(int position, ArrayList<PersonRes.PersonDetails> persons);

        void onServiceSelected(int position, GetNurseOrderListRes.OrganizationServiceObj2 service);
    }

    /**
     * Looks up all views once, when the holder is created, so binding only sets text, visibility,
     * adapters and listeners on these fields.
     */
    public static class DetailViewHolder extends RecyclerView.ViewHolder {
        private final TextView evaluationText;
        private final TextView refundText;
        private final TextView nameText;
        private final TextView numText;
        private final TextView priceText;
        private final ImageView iconImage;
        private final ImageView arrowImage;
        private final ImageView deleteImage;
        private final RecyclerView dataList;
        private final RecyclerView basicToolsList;
        private final RecyclerView optionalToolsList;
        private final RecyclerView picsList;
        private final View optionalToolsLayout, basicToolsLayout, picsLayout;
        /**
         * These three fields are package-private, unlike most others, so classes in this package
         * that receive the holder can reach them.
         */
        final View contentView;
        final ImageView extendIcon;
        private final TextView personInfoText;
        final TextView extendText;
        private final TextView isRefundText;
        private final TextView bloodTransportText;
        private final TextView descText;
        private final TextView deductionPriceText;
        private final TextView actualFeeText;
        private final TextView text1;
        private final TextView text2;
        private final TextView text3;
        private final TextView text4;
        private final View bloodTransportView;
        /**
         * rowView1 to rowView4 are the tap areas of the four tabs. Each tab also has a
         * basic/optional pair, and after the size and highlight switches run exactly one view of
         * each pair is visible.
         */
        private final View rowView1, rowView2, rowView3, rowView4;
        private final View basicView1, optionalView1;
        private final View basicView2, optionalView2;
        private final View basicView3, optionalView3;
        private final View basicView4, optionalView4;
        /**
         * view3, view4 and view5 are shown together with the second, third and fourth tab.
         */
        private final View view3;
        private final View view4;
        private final View view5;

        /**
         * Every view is found through ViewIds on the inflated layout. findViewById returns null
         * for an id the layout lacks, so the layout must contain each id that onBindViewHolder
         * uses.
         */
        public DetailViewHolder(View view) {
            super(view);
            evaluationText = view.findViewById(ViewIds.tv_evaluation);
            refundText = view.findViewById(ViewIds.tv_refund);
            nameText = view.findViewById(ViewIds.tv_name);
            numText = view.findViewById(ViewIds.tv_num);
            priceText = view.findViewById(ViewIds.tv_price);
            iconImage = view.findViewById(ViewIds.iv_icon);
            arrowImage = view.findViewById(ViewIds.iv_arrow);
            deleteImage = view.findViewById(ViewIds.iv_delete);
            dataList = view.findViewById(ViewIds.rc_data);
            basicToolsList = view.findViewById(ViewIds.rc_basic_tools);
            optionalToolsList = view.findViewById(ViewIds.rc_optional_tools);
            picsList = view.findViewById(ViewIds.rc_pics);
            extendIcon = view.findViewById(ViewIds.iv_extend);
            personInfoText = view.findViewById(ViewIds.tv_person_info);
            extendText = view.findViewById(ViewIds.tv_extend);
            isRefundText = view.findViewById(ViewIds.tv_is_refund);
            bloodTransportText = view.findViewById(ViewIds.tv_blood_transport);
            descText = view.findViewById(ViewIds.tv_des);
            deductionPriceText = view.findViewById(ViewIds.tv_deduction_price);
            actualFeeText = view.findViewById(ViewIds.tv_actual_fee);
            text1 = view.findViewById(ViewIds.tv1);
            text2 = view.findViewById(ViewIds.tv2);
            text3 = view.findViewById(ViewIds.tv3);
            text4 = view.findViewById(ViewIds.tv4);
            bloodTransportView = view.findViewById(ViewIds.rv_blood_transport);
            contentView = view.findViewById(ViewIds.ll_content_show);
            rowView1 = view.findViewById(ViewIds.rl1);
            rowView2 = view.findViewById(ViewIds.rl2);
            rowView3 = view.findViewById(ViewIds.rl3);
            rowView4 = view.findViewById(ViewIds.rl4);
            basicView1 = view.findViewById(ViewIds.view1_b);
            basicView2 = view.findViewById(ViewIds.view2_b);
            basicView3 = view.findViewById(ViewIds.view3_b);
            basicView4 = view.findViewById(ViewIds.view4_b);
            optionalView1 = view.findViewById(ViewIds.view1_u);
            optionalView2 = view.findViewById(ViewIds.view2_u);
            optionalView3 = view.findViewById(ViewIds.view3_u);
            optionalView4 = view.findViewById(ViewIds.view4_u);
            view3 = view.findViewById(ViewIds.view_3);
            view4 = view.findViewById(ViewIds.view_4);
            view5 = view.findViewById(ViewIds.view_5);
            optionalToolsLayout = view.findViewById(ViewIds.rl_optional_tools);
            basicToolsLayout = view.findViewById(ViewIds.rl_basic_tools);
            picsLayout = view.findViewById(ViewIds.rl_pics);
        }
    }
    /**
     * Holds the views of the grouped layout. It adds payView, which the refund rules toggle, and
     * has no fourth tab or basic/optional pairs, because bind fills it from service-level fields.
     */
    public static class GroupViewHolder extends RecyclerView.ViewHolder {
        private final TextView evaluationText;
        private final View payView;
        private final TextView refundText;
        private final TextView nameText;
        private final TextView numText;
        private final TextView priceText;
        private final ImageView iconImage;
        private final ImageView arrowImage;
        private final ImageView deleteImage;
        private final RecyclerView dataList;
        private final RecyclerView basicToolsList;
        private final RecyclerView optionalToolsList;
        private final RecyclerView picsList;
        private final View optionalToolsLayout, basicToolsLayout, picsLayout;
        final View contentView;
        final ImageView extendIcon;
        private final TextView personInfoText;
        final TextView extendText;
        private final TextView isRefundText;
        private final TextView bloodTransportText;
        private final TextView descText;
        private final TextView deductionPriceText;
        private final TextView actualFeeText;
        private final TextView text1;
        private final TextView text2;
        private final TextView text3;
        private final View bloodTransportView;
        private final View view3;

        /**
         * Uses the same ViewIds constants as DetailViewHolder, plus the pay view id, against the
         * grouped layout inflated for type 112.
         */
        public GroupViewHolder(View view) {
            super(view);
            evaluationText = view.findViewById(ViewIds.tv_evaluation);
            payView = view.findViewById(ViewIds.rv_pay);
            refundText = view.findViewById(ViewIds.tv_refund);
            nameText = view.findViewById(ViewIds.tv_name);
            numText = view.findViewById(ViewIds.tv_num);
            priceText = view.findViewById(ViewIds.tv_price);
            iconImage = view.findViewById(ViewIds.iv_icon);
            arrowImage = view.findViewById(ViewIds.iv_arrow);
            deleteImage = view.findViewById(ViewIds.iv_delete);
            dataList = view.findViewById(ViewIds.rc_data);
            basicToolsList = view.findViewById(ViewIds.rc_basic_tools);
            optionalToolsList = view.findViewById(ViewIds.rc_optional_tools);
            picsList = view.findViewById(ViewIds.rc_pics);
            extendIcon = view.findViewById(ViewIds.iv_extend);
            personInfoText = view.findViewById(ViewIds.tv_person_info);
            extendText = view.findViewById(ViewIds.tv_extend);
            isRefundText = view.findViewById(ViewIds.tv_is_refund);
            bloodTransportText = view.findViewById(ViewIds.tv_blood_transport);
            descText = view.findViewById(ViewIds.tv_des);
            deductionPriceText = view.findViewById(ViewIds.tv_deduction_price);
            actualFeeText = view.findViewById(ViewIds.tv_actual_fee);
            text1 = view.findViewById(ViewIds.tv1);
            text2 = view.findViewById(ViewIds.tv2);
            text3 = view.findViewById(ViewIds.tv3);
            bloodTransportView = view.findViewById(ViewIds.rv_blood_transport);
            contentView = view.findViewById(ViewIds.ll_content_show);
            view3 = view.findViewById(ViewIds.view_3);
            optionalToolsLayout = view.findViewById(ViewIds.rl_optional_tools);
            basicToolsLayout = view.findViewById(ViewIds.rl_basic_tools);
            picsLayout = view.findViewById(ViewIds.rl_pics);
        }
    }
}
