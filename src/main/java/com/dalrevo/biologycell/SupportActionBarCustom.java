/*
 * Holds only a private Context field, with no constructor or methods of its own.
 */
package com.dalrevo.biologycell;

import android.content.Context;

public class SupportActionBarCustom {

    private Context context;

}
