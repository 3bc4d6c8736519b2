/*
 * Holds the two tab titles, "basic situation" and "medical records", in the same order as the
 * pages.
 */
package mmine.ui.activity.record;

import java.util.ArrayList;

class TabTitleList extends ArrayList<String> {
    final MMineRecordsActivity activity ;
    TabTitleList(MMineRecordsActivity activity) {
        this.activity = activity ;
        add("基本情况");
        add("诊疗记录");
    }
}
