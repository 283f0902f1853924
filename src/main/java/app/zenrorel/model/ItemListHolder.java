/*
 * Holds, by reference, the item list passed to its constructor.
 */
package app.zenrorel.model;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.widget.c0_2;

import java.util.List;

import service.ServiceContext;

public class ItemListHolder {

    public final List items;

    public ItemListHolder(Context context, List<c0_2> items, Bundle bundle, ServiceContext serviceContext) {
        // The list is not copied, so later changes the caller makes show through items.
        this.items = items;
    }
}
