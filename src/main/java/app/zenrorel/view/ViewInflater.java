/*
 * Inflates a layout resource through the parent's context, passing root and attachToRoot unchanged
 * to LayoutInflater.inflate.
 */
package app.zenrorel.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Создаём View при помощи инфлейтера.
 */
public final class ViewInflater {
    public static View inflate(ViewGroup parent, int resource, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(parent.getContext()).inflate(resource, root, attachToRoot);
    }
}
