/*
 * Looks up resource ids by name in the context's own package through Resources.getIdentifier, with
 * one thin wrapper each for the layout, id and drawable types.
 */
package com.android.gemstone.sdk.offline.utils;

import android.content.Context;

/**
 * Finds resources by name in the context's package; 0 when there is none.
 */
public class GemIdentifierGetter {

    /**
     * Only static helpers, so no instances are made.
     */
    private GemIdentifierGetter() {
    }

    public static int getLayoutIdentifier(Context context, String name) {
        return getIdentifier(context, name, "layout");
    }

    /**
     * Uses the resource type "id", the kind that findViewById takes.
     */
    public static int getViewIdentifier(Context context, String name) {
        return getIdentifier(context, name, "id");
    }

    public static int getDrawableIdentifier(Context context, String name) {
        return getIdentifier(context, name, "drawable");
    }

    private static int getIdentifier(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
