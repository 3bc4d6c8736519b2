/*
 * Base for events addressed to chosen receivers. A sender sets cls or fills clsNames through
 * setClsName. A receiver passes itself, its class or a name to toCompareTag to learn whether it is
 * a target. Matching tries the full name first, then the part after the last dot.
 */
package modulebase.ui.event;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 用个来接收通知 的基类
 */

public class MBaseEvent {

    private String className = MBaseEvent.class.getName();

    /**
     * Created on the first setClsName call, so null means no names were added. Repeated calls
     * append, and duplicates are kept.
     */
    public List<String> clsNames;
    /**
     * A single target class, compared only by its full getName().
     */
    public Class<?> cls;

    public MBaseEvent() {
    }

    /**
     * Stores strings unchanged, so "HomeActivity" matches a receiver named a.b.HomeActivity only
     * through the short-name fallback.
     */
    public void setClsName(String... names) {
        if (clsNames == null) {
            clsNames = new ArrayList();
        }
        for (int i = 0; i < names.length; i++) {
            clsNames.add(names[i]);
        }
    }

    /**
     * Stores getName() values, so a nested class is stored as Outer$Inner with its package prefix.
     */
    public void setClsName(List<Class<?>> clss) {
        if (clsNames == null) {
            clsNames = new ArrayList();
        }
        for (int i = 0; i < clss.size(); i++) {
            String name = clss.get(i).getName();
            clsNames.add(name);
        }
    }

    public void setClsName(Class<?>... names) {
        if (clsNames == null) {
            clsNames = new ArrayList();
        }
        for (int i = 0; i < names.length; i++) {
            clsNames.add(names[i].getName());
        }
    }


    /**
     * Uses the runtime class of the argument, so a receiver can pass this.
     */
    public boolean toCompareTag(Object cls) {
        String name = cls.getClass().getName();
        return toCompareTag(name);
    }

    public boolean toCompareTag(Class<?> cls) {
        String name = cls.getName();
        return toCompareTag(name);
    }

    public boolean toCompareTag(String name) {
        if (!className.equals(MBaseEvent.class.getName())) {
            return true;
        }

        // Example: receiver a.b.HomeActivity with clsNames ["HomeActivity"] fails the full match,
        // then the short name HomeActivity matches.
        boolean is = toCompare(name);
        if (!is) {
            is = toCompareTagShort(name);
        }
        return is;
    }

    private boolean toCompareTagShort(String name) {//短名称匹配
        // A name without dots splits to itself. A name made only of dots splits to an empty array,
        // which the check below turns into false.
        String[] ss = name.split("\\.");
        if (ss == null || ss.length == 0) {
            return false;
        }
        name = ss[ss.length - 1];
        return toCompare(name);
    }

    private boolean toCompare(String name) {//字符串全匹配
        // Null or empty names never match.
        if (TextUtils.isEmpty(name)) {
            return false;
        }
        boolean is = false;
        // A short name can match cls only if cls has no package, because cls is compared by its
        // full name.
        if (cls != null) {
            is = name.equals(cls.getName());
        }
        if (!is && clsNames != null) {
            is = clsNames.contains(name);
        }
        return is;
    }

}
