/*
 * One row per package recording whether its notifications are blocked: 0 means allowed, and any
 * other value makes NotificationListener block them.
 */
package com.brinenex.phonebooster.zenrorel.model;

import annotation.Column;

public class NotificationBlock extends BaseRecord {
    @Column
    public String packageName;
    public String displayName;
    public short blocked;

    public NotificationBlock(){
        super();
    }

    public NotificationBlock(String packageName, String displayName, short blocked){
        this.packageName = packageName;
        this.displayName = displayName;
        this.blocked = blocked;
    }
}
