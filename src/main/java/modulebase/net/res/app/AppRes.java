package modulebase.net.res.app;

import java.io.Serializable;

/**
 * The newest release of the app: version name and build, download URL, size, notes and whether the
 * upgrade is forced ("1").
 */
public class AppRes implements Serializable {
    public String appVersion;
    public String appBuildVersion;
    public String appUrl;
    public String appSize;
    public String releaseNotes;
    public String forcedUpgrade;
}
