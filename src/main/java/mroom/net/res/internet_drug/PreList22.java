/*
 * One page of prescription-record history: pageNum, amout, a lastPage flag and the
 * DrugPreHistoryRes entries.
 */
package mroom.net.res.internet_drug;

import java.util.ArrayList;

/**
 * 处方记录data Res 返回数值
 */
public class PreList22 {
    public int pageNum;
    public int amout;
    public boolean lastPage;
    public ArrayList<DrugPreHistoryRes> userBookCaseHistoryList;
}
