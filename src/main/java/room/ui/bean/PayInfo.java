package room.ui.bean;

import modulebase.net.res.pat.IllPatRes;

/**
 * The filled-in consult form handed to the department and doctor picker, which reads it as a SubmitInfo.
 */
public class PayInfo extends SubmitInfo {

    public String bundleArg0;
    public String bundleArg1;
    public String bundleArg2;
    public String bundleArg3;
    public String bundleArg4;
    public String bundleArg5;
    public String bundleArg6;
    public String bundleArg7;
    public String bundleArg8;
    public String bundleArg9;
    public String disease;
    public String drug;
    public String uploadedUrl;
    public String selectedIds;
    public IllPatRes patientInfo;
    public String agreement1;
    public String agreement2;
}
