/*
 * One department suggested for a symptom; isNormDept returns the normDept flag, false unless set.
 */
package mhos.net.res.guide;

import java.io.Serializable;

public class SymptomDeptRes implements Serializable {

    public String deptName;
    public String stdDeptId;
    public String yymc;
    public String yyid;
    public boolean normDept;

    public boolean isNormDept() {
        return normDept;
    }
}
