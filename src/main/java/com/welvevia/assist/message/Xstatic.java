/*
 * Only isVm is set by the constructor; the other flags start false and the two strings start null
 * until assigned.
 */
package com.welvevia.assist.message;

public class Xstatic {

    public Xstatic(boolean isVm) {
        this.isVm = isVm;
    }

    public boolean isVm;
    public boolean isSumma;
    public boolean isOnline;
    public boolean isDebug;
    public boolean isRouting;
    public String  mcsVersion;
    public String  created;

}
